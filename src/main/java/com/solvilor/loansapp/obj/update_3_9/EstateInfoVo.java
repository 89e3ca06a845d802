/*
 * Holds one property record as nullable fields with plain getters and setters: an Integer type
 * code, owner, address, purchase date, market value, monthly payments, relation and the holder's
 * living address. Compared with CustomerEstateVo, it has no tid or residualLoan but adds
 * addressNow.
 */
package com.solvilor.loansapp.obj.update_3_9;

import java.io.Serializable;

/**
 * 功能： 房产信息对象
 */

public class EstateInfoVo implements Serializable {
    /**
     * Integer type code; null when unset, and no allowed values are checked.
     */
    private Integer estateType;
    private String owener;
    private String houseAddress;
    /**
     * Date and money values are strings; no format is parsed here.
     */
    private String buyDate;
    private String marketVal;
    private String monthPayHouse;
    private String monthPay;
    private String relation;

    /**
     * Not tied to houseAddress; both are stored independently.
     */
    private String addressNow;//居住地址

    public String getOwener() {
        return owener;
    }

    public void setOwener(String owener) {
        this.owener = owener;
    }

    public String getMarketVal() {
        return marketVal;
    }

    public void setMarketVal(String marketVal) {
        this.marketVal = marketVal;
    }

    public String getBuyDate() {
        return buyDate;
    }

    public void setBuyDate(String buyDate) {
        this.buyDate = buyDate;
    }

    public String getMonthPay() {
        return monthPay;
    }

    public void setMonthPay(String monthPay) {
        this.monthPay = monthPay;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getHouseAddress() {
        return houseAddress;
    }

    public void setHouseAddress(String houseAddress) {
        this.houseAddress = houseAddress;
    }

    public String getMonthPayHouse() {
        return monthPayHouse;
    }

    public void setMonthPayHouse(String monthPayHouse) {
        this.monthPayHouse = monthPayHouse;
    }

    public String getAddressNow() {
        return addressNow;
    }

    public void setAddressNow(String addressNow) {
        this.addressNow = addressNow;
    }

    /**
     * May return null; unboxing it to an int throws NullPointerException.
     */
    public Integer getEstateType() {
        return estateType;
    }

    public void setEstateType(Integer estateType) {
        this.estateType = estateType;
    }
}
