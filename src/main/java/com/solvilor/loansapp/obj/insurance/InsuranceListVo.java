/*
 * Wraps an ArrayList of InsuranceListObj entries; the getter returns that list itself, which may
 * be null.
 */
package com.solvilor.loansapp.obj.insurance;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 保险订单列表
 */
public class InsuranceListVo implements Serializable {

    private ArrayList<InsuranceListObj> content;

    public ArrayList<InsuranceListObj> getContent() {
        return content;
    }
}
