/*
 * Serializable bank record with an id and a name, readable only through getters.
 */
package com.solvilor.loansapp.obj;

import java.io.Serializable;

/**
 * 面签银行
 */
public class BankVo implements Serializable {

    private String tid; // 银行id
    private String bankName; // 银行名称

    public String getTid() {
        return tid;
    }

    public String getBankName() {
        return bankName;
    }
}
