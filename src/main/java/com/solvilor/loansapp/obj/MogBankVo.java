/*
 * Holds a bank choice as an id and one information string, both with plain getters and setters and
 * no validation.
 */
package com.solvilor.loansapp.obj;

import java.io.Serializable;

/**
 * 征信查询银行
 */
public class MogBankVo implements Serializable {

    private String tid; // 银行id
    private String bankInfo; // 银行信息

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getBankInfo() {
        return bankInfo;
    }

    public void setBankInfo(String bankInfo) {
        this.bankInfo = bankInfo;
    }
}
