/*
 * Holds one property declared in a loan application as nullable fields with plain accessors: a
 * tid, an Integer type code, owner, address, purchase date, market value, monthly payments,
 * remaining loan and relation. It shares its property fields with EstateInfoVo but adds tid and
 * residualLoan and lacks addressNow, so a field-by-field copy between the two leaves those fields
 * unset.
 */
package com.solvilor.loansapp.obj.update_3_9;

import java.io.Serializable;

/**
 * 功能： 申请贷款时的房产信息对象
 */

public class CustomerEstateVo implements Serializable {
    private String tid;
    /**
     * Integer, so null and 0 are distinct; unboxing a null value throws NullPointerException.
     */
    private Integer estateType;
    private String owener;
    private String houseAddress;
    private String buyDate;
    /**
     * Money values are strings; nothing here parses them or relates marketVal to residualLoan.
     */
    private String marketVal;
    /**
     * Two separate monthly payment strings; nothing here sums or relates them.
     */
    private String monthPayHouse;
    private String monthPay;
    private String residualLoan;
    /**
     * A String here, unlike the Integer releation in CustInfoListVo.
     */
    private String relation;

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getMonthPay() {
        return monthPay;
    }

    public void setMonthPay(String monthPay) {
        this.monthPay = monthPay;
    }

    public String getBuyDate() {
        return buyDate;
    }

    public void setBuyDate(String buyDate) {
        this.buyDate = buyDate;
    }

    public Integer getEstateType() {
        return estateType;
    }

    public void setEstateType(Integer estateType) {
        this.estateType = estateType;
    }

    public String getMonthPayHouse() {
        return monthPayHouse;
    }

    public void setMonthPayHouse(String monthPayHouse) {
        this.monthPayHouse = monthPayHouse;
    }

    public String getOwener() {
        return owener;
    }

    public void setOwener(String owener) {
        this.owener = owener;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getMarketVal() {
        return marketVal;
    }

    public void setMarketVal(String marketVal) {
        this.marketVal = marketVal;
    }

    public String getResidualLoan() {
        return residualLoan;
    }

    public void setResidualLoan(String residualLoan) {
        this.residualLoan = residualLoan;
    }

    public String getHouseAddress() {
        return houseAddress;
    }

    public void setHouseAddress(String houseAddress) {
        this.houseAddress = houseAddress;
    }
}
