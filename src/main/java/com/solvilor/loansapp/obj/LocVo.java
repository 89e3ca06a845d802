/*
 * Collects a location as longitude, latitude and address text; coordinates are stored as strings,
 * so any numeric use must parse them first.
 */
package com.solvilor.loansapp.obj;

import java.io.Serializable;

/**
 * 定位信息
 */
public class LocVo implements Serializable {

    private String longitude; // 经度
    private String latitude; // 纬度
    private String addrStr; // 地址

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setAddrStr(String addrStr) {
        this.addrStr = addrStr;
    }
}
