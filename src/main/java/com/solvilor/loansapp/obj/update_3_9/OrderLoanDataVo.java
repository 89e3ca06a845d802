/*
 * Holds the data of one loan order in memory: an estate record, a vehicle record, a list of
 * customer records and six lists of strings, stored and handed back by reference through getter
 * and setter pairs with no checks, copies or defaults, so every field reads null until its setter
 * runs.
 */
package com.solvilor.loansapp.obj.update_3_9;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @title 订单相关业务数据
 */
public class OrderLoanDataVo implements Serializable {

    /**
     * 我要贷款所填写的房产信息
     */
    private EstateInfoVo estateInfo;                // 房产信息

    /**
     * 我要贷款所填写的客户信息
     */
    private ArrayList<CustInfoListVo> custInfoList;  // 客户信息

    /**
     * 对应车辆信息
     */
    private VehicleIInfoVo vehicleIInfo;             // 车辆信息

    /**
     * 房产类型
     */
    private ArrayList<String> houseTypeArray;        //房产类型

    /**
     * 我要贷款-从事行业
     */
    private ArrayList<String> doIndustryArray;      //从事行业

    /**
     * 我要贷款-单位性质
     */
    private ArrayList<String> unitPropertiesArray;  //单位性质

    /**
     * 我要贷款-最高学历
     */
    private ArrayList<String> mostEducationArray;   //最高学历

    /**
     * 我要贷款-房屋来源
     */
    private ArrayList<String> housingSourceArray;   //房屋来源

    /**
     * 我要贷款-房屋形式
     */
    private ArrayList<String> housingMoldArray;     //房屋形式

    /**
     * 我要贷款-房产Vo
     *
     * @return EstateInfoVo
     */
    public EstateInfoVo getEstateInfo() {
        // Returns the stored reference itself, so changes made through it are seen by every holder
        // of this object.
        return estateInfo;
    }

    /**
     * Accepts null and keeps the passed object without copying it; a later call replaces it.
     */
    public void setEstateInfo(EstateInfoVo estateInfo) {
        this.estateInfo = estateInfo;
    }

    /**
     * The same ArrayList instance is returned, not a copy, so adding or removing customers through
     * it edits this object's list directly.
     */
    public ArrayList<CustInfoListVo> getCustInfoList() {
        return custInfoList;
    }

    /**
     * Keeps the caller's list as is, so the caller's later changes show up here; to serialize this
     * object every element must implement Serializable, or writing it throws
     * NotSerializableException.
     */
    public void setCustInfoList(ArrayList<CustInfoListVo> custInfoList) {
        this.custInfoList = custInfoList;
    }


    public VehicleIInfoVo getVehicleIInfo() {
        return vehicleIInfo;
    }

    public void setVehicleIInfo(VehicleIInfoVo vehicleIInfo) {
        this.vehicleIInfo = vehicleIInfo;
    }


    /**
     * Like the other string lists, this returns null until set, so callers that iterate it must
     * test for null first.
     */
    public ArrayList<String> getHouseTypeArray() {
        return houseTypeArray;
    }

    public void setHouseTypeArray(ArrayList<String> houseTypeArray) {
        this.houseTypeArray = houseTypeArray;
    }

    public ArrayList<String> getDoIndustryArray() {
        return doIndustryArray;
    }

    public void setDoIndustryArray(ArrayList<String> doIndustryArray) {
        this.doIndustryArray = doIndustryArray;
    }


    public ArrayList<String> getUnitPropertiesArray() {
        return unitPropertiesArray;
    }

    public void setUnitPropertiesArray(ArrayList<String> unitPropertiesArray) {
        this.unitPropertiesArray = unitPropertiesArray;
    }


    public ArrayList<String> getMostEducationArray() {
        return mostEducationArray;
    }

    public void setMostEducationArray(ArrayList<String> mostEducationArray) {
        this.mostEducationArray = mostEducationArray;
    }


    public ArrayList<String> getHousingSourceArray() {
        return housingSourceArray;
    }

    public void setHousingSourceArray(ArrayList<String> housingSourceArray) {
        this.housingSourceArray = housingSourceArray;
    }


    public ArrayList<String> getHousingMoldArray() {
        return housingMoldArray;
    }

    public void setHousingMoldArray(ArrayList<String> housingMoldArray) {
        this.housingMoldArray = housingMoldArray;
    }
}
