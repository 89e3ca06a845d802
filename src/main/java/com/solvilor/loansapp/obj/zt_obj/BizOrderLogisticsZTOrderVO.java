/*
 * Read-only holder for a logistics order's serial number and remarks, both plain strings with
 * getters only.
 */
package com.solvilor.loansapp.obj.zt_obj;

import java.io.Serializable;

/**
 * 物流订单
 */
public class BizOrderLogisticsZTOrderVO implements Serializable {

    private String serialNo; // 流水号
    private String comments; // 备注

    public String getSerialNo() {
        return serialNo;
    }

    public String getComments() {
        return comments;
    }
}
