/*
 * Read-only snapshot of one GPS position message: a name, date and time as separate strings,
 * longitude and latitude, ACC state, location text and alarm type.
 */
package com.solvilor.loansapp.obj.update_2_3_1;

import java.io.Serializable;

/**
 * GPS定位信息
 */
public class GPSMessageObj implements Serializable {

    private String paramEight; // 名称
    private String paramOne1Date; // 日期
    private String paramOne2Time; // 时间
    /**
     * Longitude and latitude stay strings, so any conversion to numbers is left to the caller.
     */
    private String paramOne5BaidJd; // 经度
    private String paramOne6BaidWd; // 纬度
    private String paramOne16AccStat; // ACC状态
    private String paramOne28LocationInfo; // 位置
    private String alarmType; // 报警类型

    public String getParamEight() {
        return paramEight;
    }

    public String getParamOne1Date() {
        return paramOne1Date;
    }

    public String getParamOne2Time() {
        return paramOne2Time;
    }

    public String getParamOne5BaidJd() {
        return paramOne5BaidJd;
    }

    public String getParamOne6BaidWd() {
        return paramOne6BaidWd;
    }

    public String getParamOne16AccStat() {
        return paramOne16AccStat;
    }

    public String getParamOne28LocationInfo() {
        return paramOne28LocationInfo;
    }

    public String getAlarmType() {
        return alarmType;
    }
}
