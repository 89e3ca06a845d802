/*
 * Holds one fee item of a loan product. String setters trim non-null input and keep null as null.
 * BigDecimal and Integer setters store the value as given. The calculation fields only carry data:
 * no method here works out a fee from calcType, calcVal, calcVal2 or involveType, so that logic
 * belongs to the callers.
 */
package com.solvilor.loansapp.obj;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Implements Serializable with no explicit serialVersionUID, so the JVM derives one from the class
 * shape and adding or removing a field changes it.
 */
public class PrdBizfeeVo implements Serializable {

    /**
     * 主键
     */
    private String tid;

    /**
     * fk:biz_prd_def
     */
    private String productId;

    /**
     * 费用项名称
     */
    private String feeName;

    /**
     * 费用项收取要求
     */
    private String feeDemand;

    /**
     * 0-费用固定1-比例
     */
    private String calcType;

    /**
     * 费用数量%/固定值
     */
    private BigDecimal calcVal;

    /**
     * 0 不能修改  1可修改
     */
    private Integer beAjust;

    /**
     * cal_type和cal_val 条件时使用，
     0,不参与，1参与
     */
    private Integer involveType;
    /**
     * cal_type和cal_val 条件时使用，
     cal_val2>0的时候 ，，计算方式取大值
     */
    private BigDecimal calcVal2;


    //下面是存储数据库里没有的字段
    /**
     * 提交保存过来的数值
     */
    private BigDecimal feeVal;

    /**
     * Returns the submitted amount as stored, with no rounding or scale change, and null if it was
     * never set.
     */
    public BigDecimal getFeeVal() {
        return feeVal;
    }

    /**
     * Stores the amount as given, with no range or sign check.
     */
    public void setFeeVal(BigDecimal feeVal) {
        this.feeVal = feeVal;
    }

    public String getTid() {
        return tid;
    }

    /**
     * Trimming turns " 12 " into "12", and a blank string such as "  " becomes "" rather than
     * null.
     */
    public void setTid(String tid) {
        this.tid = tid == null ? null : tid.trim();
    }

    public String getProductId() {
        return productId;
    }

    /**
     * The product key is trimmed like tid, so lookups that compare it to a stored key are not
     * thrown off by padding.
     */
    public void setProductId(String productId) {
        this.productId = productId == null ? null : productId.trim();
    }

    public String getFeeName() {
        return feeName;
    }

    public void setFeeName(String feeName) {
        this.feeName = feeName == null ? null : feeName.trim();
    }

    public String getFeeDemand() {
        return feeDemand;
    }

    public void setFeeDemand(String feeDemand) {
        this.feeDemand = feeDemand == null ? null : feeDemand.trim();
    }

    public String getCalcType() {
        return calcType;
    }

    /**
     * calcType is a String, so the 0/1 codes have to be compared as text; the trim lets " 1"
     * compare equal to "1".
     */
    public void setCalcType(String calcType) {
        this.calcType = calcType == null ? null : calcType.trim();
    }

    public BigDecimal getCalcVal() {
        return calcVal;
    }

    /**
     * Not trimmed or scaled; BigDecimal is immutable, so sharing the reference with the caller is
     * harmless.
     */
    public void setCalcVal(BigDecimal calcVal) {
        this.calcVal = calcVal;
    }

    public Integer getBeAjust() {
        return beAjust;
    }

    /**
     * Boxed Integer, so it can be null; unboxing it in a comparison such as beAjust == 1 throws
     * NullPointerException when it is unset.
     */
    public void setBeAjust(Integer beAjust) {
        this.beAjust = beAjust;
    }

    public BigDecimal getCalcVal2() {
        return calcVal2;
    }

    /**
     * Stored without checking that it is positive; any comparison with calcVal has to be done by
     * the caller.
     */
    public void setCalcVal2(BigDecimal calcVal2) {
        this.calcVal2 = calcVal2;
    }

    public Integer getInvolveType() {
        return involveType;
    }

    /**
     * Stored as given; null, 0 and 1 are all accepted.
     */
    public void setInvolveType(Integer involveType) {
        this.involveType = involveType;
    }
}
