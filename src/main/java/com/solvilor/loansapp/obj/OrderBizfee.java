/*
 * Describes one fee line of an order: its name, demand level, calculation method, up to two
 * calculation values, the resulting amount and two integer flags. Money and ratio values are
 * BigDecimal, which keeps exact decimals. Every field has a paired getter and setter, and nothing
 * here ties calcType to calcVal, calcVal2 or feeVal, so callers keep them consistent.
 */
package com.solvilor.loansapp.obj;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 订单费用项
 */
public class OrderBizfee implements Serializable {

    private String feeName; // 费用名称
    private String feeDemand; // 费用要求 SUG:建议 MIN:最低
    private String calcType; // 计算方式 RAT:比例 COM:组合
    /**
     * BigDecimal values should be compared with compareTo, because equals also compares scale, so
     * 1.0 and 1.00 are not equal under equals.
     */
    private BigDecimal calcVal; // 计算值
    private BigDecimal calcVal2; // 计算值2
    private BigDecimal feeVal; // 费用金额
    /**
     * This is a boxed Integer and may be null; unboxing a null value into an int throws
     * NullPointerException.
     */
    private Integer involveType; // 是否参与融资 1:参融 2:加融 3:调E
    /**
     * Also boxed, so check it for null before comparing it with an int.
     */
    private Integer beAjust; // 是否可修改 0:不能修改 1:可修改

    public String getFeeName() {
        return feeName;
    }

    public void setFeeName(String feeName) {
        this.feeName = feeName;
    }

    public String getFeeDemand() {
        return feeDemand;
    }

    public void setFeeDemand(String feeDemand) {
        this.feeDemand = feeDemand;
    }

    public String getCalcType() {
        return calcType;
    }

    public void setCalcType(String calcType) {
        this.calcType = calcType;
    }

    public BigDecimal getCalcVal() {
        return calcVal;
    }

    public void setCalcVal(BigDecimal calcVal) {
        this.calcVal = calcVal;
    }

    public BigDecimal getCalcVal2() {
        return calcVal2;
    }

    public void setCalcVal2(BigDecimal calcVal2) {
        this.calcVal2 = calcVal2;
    }

    public BigDecimal getFeeVal() {
        return feeVal;
    }

    public void setFeeVal(BigDecimal feeVal) {
        this.feeVal = feeVal;
    }

    public Integer getInvolveType() {
        return involveType;
    }

    public void setInvolveType(Integer involveType) {
        this.involveType = involveType;
    }

    public Integer getBeAjust() {
        return beAjust;
    }

    public void setBeAjust(Integer beAjust) {
        this.beAjust = beAjust;
    }
}
