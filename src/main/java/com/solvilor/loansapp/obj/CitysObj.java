/*
 * Serializable city record, linked to its province by provId, with getters only.
 */
package com.solvilor.loansapp.obj;

import java.io.Serializable;

/**
 * 城市
 */
public class CitysObj implements Serializable {

    private String provId; // 省份id
    private String cityId; // 城市id
    private String cityName; // 城市名称

    public String getProvId() {
        return provId;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }
}
