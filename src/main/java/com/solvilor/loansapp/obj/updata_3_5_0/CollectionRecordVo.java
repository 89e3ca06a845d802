/*
 * Describes one debt-collection visit: when and by whom, typed and GPS-derived addresses,
 * coordinates, a remark and attached photos. urgeDate and urgeRecorder have getters only.
 * longitude and latitude have setters but no getters, so they can be written but not read back
 * through this class.
 */
package com.solvilor.loansapp.obj.updata_3_5_0;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 催收记录
 */
public class CollectionRecordVo implements Serializable {

    private String urgeDate; // 催收日期
    private String urgeRecorder; // 催收人
    private String address; // 地址
    private String gpsAddress; // GPS定位地址
    /**
     * Coordinates are kept as strings, so any numeric parsing or range check happens outside this
     * class.
     */
    private String longitude; // 经度
    private String latitude; // 纬度
    private String remark; // 备注
    /**
     * Holds VisitRecDatasVo photo entries. The getter returns this list itself, not a copy.
     */
    private ArrayList<VisitRecDatasVo> visitRecDatas; // 照片

    public String getUrgeDate() {
        return urgeDate;
    }

    public String getUrgeRecorder() {
        return urgeRecorder;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getGpsAddress() {
        return gpsAddress;
    }

    public void setGpsAddress(String gpsAddress) {
        this.gpsAddress = gpsAddress;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public ArrayList<VisitRecDatasVo> getVisitRecDatas() {
        return visitRecDatas;
    }

    public void setVisitRecDatas(ArrayList<VisitRecDatasVo> visitRecDatas) {
        this.visitRecDatas = visitRecDatas;
    }
}
