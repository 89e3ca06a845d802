/*
 * One node of an order's process guide: the order state, the operator, and a current-node marker.
 * The marker is a String, not a boolean, so it is compared as text.
 */
package com.solvilor.loansapp.obj.update_2_9;

import java.io.Serializable;

/**
 * 流程节点
 */
public class GuideVo implements Serializable {

    private String orderState; // 订单状态
    private String creator; // 操作人
    private String isPresent; // 当前节点标记

    public String getOrderState() {
        return orderState;
    }

    public String getCreator() {
        return creator;
    }

    public String getIsPresent() {
        return isPresent;
    }
}
