/*
 * Identifies one payee by id, name, account number and a distributor flag, all strings readable
 * only through getters.
 */
package com.solvilor.loansapp.obj;

import java.io.Serializable;

/**
 * 收款人
 */
public class PayeeObj implements Serializable {

    private String tid; // id
    private String name; // 收款人
    private String bankNo; // 银行账号
    /**
     * The flag is a String, so test it with equals on its text; == compares object identity, not
     * content.
     */
    private String isDistributor; // 是否经销商 1:是

    public String getTid() {
        return tid;
    }

    public String getName() {
        return name;
    }

    public String getBankNo() {
        return bankNo;
    }

    public String getIsDistributor() {
        return isDistributor;
    }
}
