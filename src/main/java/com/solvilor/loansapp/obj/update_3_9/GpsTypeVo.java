/*
 * Read-only GPS type option: a value string and a device model string.
 */
package com.solvilor.loansapp.obj.update_3_9;

import java.io.Serializable;

/**
 * GPS类型
 */
public class GpsTypeVo implements Serializable {

    private String value; // 值
    private String gpsModel; // 型号

    public String getValue() {
        return value;
    }

    public String getGpsModel() {
        return gpsModel;
    }
}
