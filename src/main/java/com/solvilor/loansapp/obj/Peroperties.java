/*
 * Carries a single company id string that can be set, but this class declares no getter for it.
 */
package com.solvilor.loansapp.obj;

import java.io.Serializable;

/**
 * 人员属性
 */
public class Peroperties implements Serializable {

    private String mortgagecorpTid; // 所属公司id

    public void setMortgagecorpTid(String mortgagecorpTid) {
        this.mortgagecorpTid = mortgagecorpTid;
    }
}
