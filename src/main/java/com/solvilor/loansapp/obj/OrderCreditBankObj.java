/*
 * Holds a credit result as a status string and a description string, both readable only through
 * getters.
 */
package com.solvilor.loansapp.obj;

import java.io.Serializable;

/**
 * 银行授信结果
 */
public class OrderCreditBankObj implements Serializable {

    private String creditStatus; // 授信状态
    private String creditDiscription; // 授信说明

    public String getCreditStatus() {
        return creditStatus;
    }

    public String getCreditDiscription() {
        return creditDiscription;
    }
}
