/*
 * Describes one GPS device fitted to an order: its number, state, supplier, signal type, install
 * date, installer details and position, main-device flag, model and a photo list of
 * OrderBiztemplateItemVo. Only tid can be set from outside; every other field is read through its
 * getter.
 */
package com.solvilor.loansapp.obj.gps;

import com.solvilor.loansapp.obj.order.OrderBiztemplateItemVo;

import java.io.Serializable;
import java.util.List;

/**
 * 订单GPS
 */
public class OrderGpsVo implements Serializable {

    private String tid; // id
    private String gpsNo; // GPS编号
    /**
     * A boxed Integer, so it is null when no state was given, and unboxing it to int would throw
     * NullPointerException.
     */
    private Integer gpsState; // 状态 1:初始状态 2:已激活 3:已拆除
    private String gpsSupplier; // 厂商
    /**
     * Signal type is a String while gpsState is an Integer, so the two codes need different
     * comparisons: equals for this one, a null-checked numeric test for the other.
     */
    private String signalType; // 信号类型 1:有线 2:无线
    private String installDate; // 安装日期
    private String installer; // 安装人
    private String installerPhone; // 安装人电话
    private String installerPostion; // 安装位置
    private String installerAdress; // 安装地址
    /**
     * Boxed like gpsState, so check it for null before comparing it with an int.
     */
    private Integer beMainGps; // 是否主GPS 1:是
    private String gpsModel; // GPS型号
    /**
     * The getter returns this list itself rather than a copy, and it may be null.
     */
    private List<OrderBiztemplateItemVo> orderBiztemplateItemList; // 照片

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getGpsNo() {
        return gpsNo;
    }

    public Integer getGpsState() {
        return gpsState;
    }

    public String getGpsSupplier() {
        return gpsSupplier;
    }

    public String getSignalType() {
        return signalType;
    }

    public String getInstallDate() {
        return installDate;
    }

    public String getInstaller() {
        return installer;
    }

    public String getInstallerPhone() {
        return installerPhone;
    }

    public String getInstallerPostion() {
        return installerPostion;
    }

    public String getInstallerAdress() {
        return installerAdress;
    }

    public Integer getBeMainGps() {
        return beMainGps;
    }

    public String getGpsModel() {
        return gpsModel;
    }

    public List<OrderBiztemplateItemVo> getOrderBiztemplateItemList() {
        return orderBiztemplateItemList;
    }
}
