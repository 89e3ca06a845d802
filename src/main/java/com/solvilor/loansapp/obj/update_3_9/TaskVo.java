/*
 * Carries one collection task as sixteen strings (identifiers, status, dates, place, contract,
 * three recorder slots and coordinates) with plain getter and setter pairs and no logic, so each
 * value is null until set and is kept exactly as given.
 */
package com.solvilor.loansapp.obj.update_3_9;

import java.io.Serializable;

/**
 * @title 任务信息
 */
public class TaskVo implements Serializable {

    /**
     * Both values are free text; nothing here checks their format or limits the status to a fixed
     * set of values.
     */
    private String urgeNumber;  //催收编号
    private String urgeStatus;  //审批状态

    /**
     * Dates are kept as text, so ordering them with String.compareTo matches time order only when
     * every value uses the same zero-padded layout.
     */
    private String businessDate;  //立案日期


    private String dispatchDate;  //委派日期

    private String firstUrgeDate;  //首次催收日期

    /**
     * The address is stored apart from longitude and latitude, and nothing keeps the three
     * consistent when one of them changes.
     */
    private String gpsAddress;  //实时GPS定位地址

    private String finalFeedbackDate;  //最终反馈日期


    private String province;  //省份

    private String city;        //城市

    private String contract;        //合同号

    /**
     * Three separate slots rather than a list, so at most three recorders fit and any unused slot
     * stays null.
     */
    private String urgeRecorderFrist;  //催收人一
    private String urgeRecorderSecond;  //催收人二
    private String urgeRecorderThird;   //催收人三


    private String assignNumber;  //分配编号

    /**
     * Coordinates are strings, so a caller that needs numbers must parse them, for example with
     * Double.parseDouble, which throws NullPointerException on null and NumberFormatException on
     * non-numeric text.
     */
    private String longitude;  //经度


    private String latitude;  //纬度

    public String getUrgeNumber() {
        return urgeNumber;
    }

    public void setUrgeNumber(String urgeNumber) {
        this.urgeNumber = urgeNumber;
    }

    public String getUrgeStatus() {
        return urgeStatus;
    }

    public void setUrgeStatus(String urgeStatus) {
        this.urgeStatus = urgeStatus;
    }

    public String getBusinessDate() {
        return businessDate;
    }

    public void setBusinessDate(String businessDate) {
        this.businessDate = businessDate;
    }

    public String getDispatchDate() {
        return dispatchDate;
    }

    public void setDispatchDate(String dispatchDate) {
        this.dispatchDate = dispatchDate;
    }

    public String getFirstUrgeDate() {
        return firstUrgeDate;
    }

    public void setFirstUrgeDate(String firstUrgeDate) {
        this.firstUrgeDate = firstUrgeDate;
    }

    public String getFinalFeedbackDate() {
        return finalFeedbackDate;
    }

    public void setFinalFeedbackDate(String finalFeedbackDate) {
        this.finalFeedbackDate = finalFeedbackDate;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getContract() {
        return contract;
    }

    public void setContract(String contract) {
        this.contract = contract;
    }


    public String getAssignNumber() {
        return assignNumber;
    }

    public void setAssignNumber(String assignNumber) {
        this.assignNumber = assignNumber;
    }


    public String getGpsAddress() {
        return gpsAddress;
    }

    public void setGpsAddress(String gpsAddress) {
        this.gpsAddress = gpsAddress;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    /**
     * The getter and setter keep the field's spelling, so the pair still forms one property under
     * JavaBeans naming.
     */
    public String getUrgeRecorderFrist() {
        return urgeRecorderFrist;
    }

    public void setUrgeRecorderFrist(String urgeRecorderFrist) {
        this.urgeRecorderFrist = urgeRecorderFrist;
    }

    public String getUrgeRecorderSecond() {
        return urgeRecorderSecond;
    }

    public void setUrgeRecorderSecond(String urgeRecorderSecond) {
        this.urgeRecorderSecond = urgeRecorderSecond;
    }

    public String getUrgeRecorderThird() {
        return urgeRecorderThird;
    }

    public void setUrgeRecorderThird(String urgeRecorderThird) {
        this.urgeRecorderThird = urgeRecorderThird;
    }
}
