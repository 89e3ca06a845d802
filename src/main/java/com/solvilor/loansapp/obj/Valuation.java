/*
 * Holds one vehicle valuation: an id, two price strings, brand, series, model, city, licence date,
 * mileage, colour and a price link. The fields are public and also have accessors, so callers can
 * skip the setters. Prices and mileage are strings and need parsing before any arithmetic.
 */
package com.solvilor.loansapp.obj;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so one is derived from the public field layout.
 */
public class Valuation implements Serializable {
    /**
     * 车ID
     */
    public int Vid;
    /**
     * 新车价格
     */
    public String Vprices;
    /**
     * A second price string; nothing in this class relates it to Vprices.
     */
    public String Vprices2;
    public String Vbrand;
    public String Vserise;
    public String Vmodel;

    /**
     * City text, stored raw.
     */
    public String Vcity;
    /**
     * 上牌时间
     */
    public String VlicenseDate;

    /**
     * 表显里程
     */
    public String Vmileage;

    /**
     * Unlike the other fields it has no V prefix, and its accessors are getColor and setColor.
     */
    public String color;

    /**
     * A link kept as text, the same as in VehPriceVo.
     */
    public String  priceUrl;

    /**
     * Vid is a primitive int, so this returns 0, not null, when it was never set.
     */
    public int getVid() {
        return Vid;
    }

    /**
     * Java names are case-sensitive, so the parameter vid is distinct from the field Vid; renaming
     * the parameter to Vid would make this line assign the parameter to itself and leave the field
     * unchanged.
     */
    public void setVid(int vid) {
        Vid = vid;
    }

    public String getVprices() {
        return Vprices;
    }

    /**
     * Stores the price text as given, without parsing.
     */
    public void setVprices(String vprices) {
        Vprices = vprices;
    }

    public String getVprices2() {
        return Vprices2;
    }

    public void setVprices2(String vprices2) {
        Vprices2 = vprices2;
    }

    public String getVbrand() {
        return Vbrand;
    }

    public void setVbrand(String vbrand) {
        Vbrand = vbrand;
    }

    public String getVserise() {
        return Vserise;
    }

    public void setVserise(String vserise) {
        Vserise = vserise;
    }

    public String getVmodel() {
        return Vmodel;
    }

    public void setVmodel(String vmodel) {
        Vmodel = vmodel;
    }

    public String getVcity() {
        return Vcity;
    }

    public void setVcity(String vcity) {
        Vcity = vcity;
    }

    public String getVlicenseDate() {
        return VlicenseDate;
    }

    /**
     * The date is kept as text with no format check.
     */
    public void setVlicenseDate(String vlicenseDate) {
        VlicenseDate = vlicenseDate;
    }

    public String getVmileage() {
        return Vmileage;
    }

    /**
     * Mileage is a String, so "12,000" and "12000" are both accepted unchanged.
     */
    public void setVmileage(String vmileage) {
        Vmileage = vmileage;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getPriceUrl() {
        return priceUrl;
    }

    public void setPriceUrl(String priceUrl) {
        this.priceUrl = priceUrl;
    }
}
