/*
 * Gathers the data for one collection visit into a single flat object: the same sixteen task
 * fields as TaskVo, the same eight amount fields as VehVo, plus vehicleCondition,
 * vehicleOtherDetails and lenderOverdueReason, twenty-seven strings in all. These classes hold no
 * code that copies values between them, so filling this object from a task and a vehicle record
 * means calling each matching setter in turn, and any field that is skipped stays null.
 */
package com.solvilor.loansapp.obj.update_3_9;

import java.io.Serializable;

/**
 * @title 催收回访页面全部数据
 */
public class UrgeVisitInfoAllVo implements Serializable {

    /**
     * Field names match TaskVo one for one; a copy step that matches properties by name fills only
     * the fields whose names agree, and any field renamed here would stay null.
     */
    private String urgeNumber;  //催收编号
    private String urgeStatus;  //审批状态
    private String businessDate;  //立案日期
    private String dispatchDate;  //委派日期
    private String firstUrgeDate;  //首次催收日期
    private String gpsAddress;  //实时GPS定位地址
    private String finalFeedbackDate;  //最终反馈日期
    private String province;  //省份
    private String city;      //定位城市
    private String contract;//合同
    private String urgeRecorderFrist;  //催收人一
    private String urgeRecorderSecond;  //催收人二
    private String urgeRecorderThird;   //催收人三
    private String assignNumber;  //分配编号
    /**
     * Coordinates are text, so parse them before computing: Double.parseDouble throws
     * NullPointerException on null and NumberFormatException on non-numeric text.
     */
    private String longitude;  //经度
    private String latitude;  //纬度
    /**
     * Two free-text descriptions; neither is tied to beMortgageVehicle or to any other field.
     */
    private String vehicleCondition;//车辆实际情况
    private String vehicleOtherDetails;//其他
    private String beMortgageVehicle;  //抵押车
    /**
     * Amounts are strings, so they compare as text, not numbers: "900".compareTo("1200") is
     * positive because '9' sorts after '1'. Sums and comparisons need parsing first, for example
     * into BigDecimal.
     */
    private String currentArrears; //当前欠款
    private String overdueAmount;  //逾期金额
    private String loanLimit;      //贷款期限
    private String contractArrears;  //合同欠款
    private String insuranceArrears;   //商业险欠款
    /**
     * The count of overdue periods is also a string, so "10" sorts before "9" as text; parse it
     * before comparing it or doing arithmetic with it.
     */
    private String overdueLimit;  //客户逾期期数
    private String receivableAmount;   //客户应回款金额
    /**
     * Free text with no length limit or required value here.
     */
    private String lenderOverdueReason;//逾期原因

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

    /**
     * The flag is a string rather than a boolean, so any yes or no meaning depends on a text value
     * that writer and reader must agree on.
     */
    public String getBeMortgageVehicle() {
        return beMortgageVehicle;
    }

    public void setBeMortgageVehicle(String beMortgageVehicle) {
        this.beMortgageVehicle = beMortgageVehicle;
    }

    public String getCurrentArrears() {
        return currentArrears;
    }

    public void setCurrentArrears(String currentArrears) {
        this.currentArrears = currentArrears;
    }

    public String getOverdueAmount() {
        return overdueAmount;
    }

    public void setOverdueAmount(String overdueAmount) {
        this.overdueAmount = overdueAmount;
    }

    public String getLoanLimit() {
        return loanLimit;
    }

    public void setLoanLimit(String loanLimit) {
        this.loanLimit = loanLimit;
    }

    public String getContractArrears() {
        return contractArrears;
    }

    public void setContractArrears(String contractArrears) {
        this.contractArrears = contractArrears;
    }

    public String getInsuranceArrears() {
        return insuranceArrears;
    }

    public void setInsuranceArrears(String insuranceArrears) {
        this.insuranceArrears = insuranceArrears;
    }

    public String getOverdueLimit() {
        return overdueLimit;
    }

    public void setOverdueLimit(String overdueLimit) {
        this.overdueLimit = overdueLimit;
    }

    public String getReceivableAmount() {
        return receivableAmount;
    }

    public void setReceivableAmount(String receivableAmount) {
        this.receivableAmount = receivableAmount;
    }

    public String getLenderOverdueReason() {
        return lenderOverdueReason;
    }

    public void setLenderOverdueReason(String lenderOverdueReason) {
        this.lenderOverdueReason = lenderOverdueReason;
    }

    /**
     * These accessors come last even though their fields are declared near the top; declaration
     * order has no effect on behavior or on serialization.
     */
    public String getVehicleCondition() {
        return vehicleCondition;
    }

    public void setVehicleCondition(String vehicleCondition) {
        this.vehicleCondition = vehicleCondition;
    }

    public String getVehicleOtherDetails() {
        return vehicleOtherDetails;
    }

    public void setVehicleOtherDetails(String vehicleOtherDetails) {
        this.vehicleOtherDetails = vehicleOtherDetails;
    }
}
