/*
 * Holds the vehicle section of a visit: tid, whether the car was seen, its position and address,
 * the user's name, phone and address, a remark, a condition text and a list of condition entries,
 * all set and read through plain accessors.
 */
package com.solvilor.loansapp.obj.update_3_9;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @title  车辆信息模块各项数据
 */
public class VisitCarVo implements Serializable {
    private String tid;  //任务编号
    /**
     * A string flag, so the seen and not-seen cases differ only by a text value that writer and
     * reader agree on; the user and remark fields are not cleared when the flag changes.
     */
    private String whetherSeeCar; //是否见车
    private String carLoaction;  //车辆位置
    private String carAddress;//车辆地址

    private String useCarName;//使用人姓名
    private String useCarPhone;//使用人电话
    private String useCarAddress;//使用人地址
    private String useCarRemark;//未见车原因

    /**
     * The single text and the list are independent, so setting one does not update the other.
     */
    private String vehicleCondition;//车辆实际情况
    private ArrayList<InfoListVo> vehicleConditionList;//车辆状况列表

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getWhetherSeeCar() {
        return whetherSeeCar;
    }

    public void setWhetherSeeCar(String whetherSeeCar) {
        this.whetherSeeCar = whetherSeeCar;
    }

    public String getCarLoaction() {
        return carLoaction;
    }

    public void setCarLoaction(String carLoaction) {
        this.carLoaction = carLoaction;
    }

    public String getCarAddress() {
        return carAddress;
    }

    public void setCarAddress(String carAddress) {
        this.carAddress = carAddress;
    }

    public String getUseCarName() {
        return useCarName;
    }

    public void setUseCarName(String useCarName) {
        this.useCarName = useCarName;
    }

    public String getUseCarPhone() {
        return useCarPhone;
    }

    public void setUseCarPhone(String useCarPhone) {
        this.useCarPhone = useCarPhone;
    }

    public String getUseCarAddress() {
        return useCarAddress;
    }

    public void setUseCarAddress(String useCarAddress) {
        this.useCarAddress = useCarAddress;
    }

    public String getUseCarRemark() {
        return useCarRemark;
    }

    public void setUseCarRemark(String useCarRemark) {
        this.useCarRemark = useCarRemark;
    }

    public String getVehicleCondition() {
        return vehicleCondition;
    }

    public void setVehicleCondition(String vehicleCondition) {
        this.vehicleCondition = vehicleCondition;
    }

    /**
     * Returns the stored list itself, null until set, so callers must test for null, and any edits
     * change this object.
     */
    public ArrayList<InfoListVo> getVehicleConditionList() {
        return vehicleConditionList;
    }

    public void setVehicleConditionList(ArrayList<InfoListVo> vehicleConditionList) {
        this.vehicleConditionList = vehicleConditionList;
    }
}
