/*
 * Result of checking whether an order can be revoked: an int state code and a notice text, both
 * read-only.
 */
package com.solvilor.loansapp.obj.update_2_9;

import java.io.Serializable;

/**
 * 订单撤销校验
 */
public class CheckOrderRevokeObj implements Serializable {

    private int rState; // 校验结果
    private String rNotice; // 提示信息

    public int getrState() {
        return rState;
    }

    public String getrNotice() {
        return rNotice;
    }
}
