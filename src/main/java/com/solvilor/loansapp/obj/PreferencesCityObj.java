/*
 * Records a preferred city together with its province as ids and names in four mutable string
 * fields, each with a plain getter and setter.
 */
package com.solvilor.loansapp.obj;

import java.io.Serializable;

/**
 * 常用城市
 */
public class PreferencesCityObj implements Serializable {

    private String provincesId; // 省份id
    private String provincesName; // 省份名称
    /**
     * Nothing in this class ties cityId to provincesId or the names to the ids, so a caller that
     * sets one value must keep the others matching.
     */
    private String cityId; // 城市id
    private String cityName; // 城市名称

    public String getProvincesId() {
        return provincesId;
    }

    public void setProvincesId(String provincesId) {
        this.provincesId = provincesId;
    }

    public String getProvincesName() {
        return provincesName;
    }

    public void setProvincesName(String provincesName) {
        this.provincesName = provincesName;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
