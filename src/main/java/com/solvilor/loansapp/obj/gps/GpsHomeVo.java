/*
 * Flat serializable view of a vehicle that already has GPS, gathering customer, loan, GPS, vehicle
 * and check-result fields for a home listing. Every field is read and written through plain
 * accessors with no trimming, parsing or validation. Check results appear twice, as single strings
 * (checkResultDeal, checkResultClassify) and as lists. The class keeps no link between the two
 * forms, so whoever fills it must set both consistently.
 */
package com.solvilor.loansapp.obj.gps;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 已经有GPS的 首页 车辆信息
 */
public class GpsHomeVo implements Serializable {
    private String tid;         //车辆id
    private String custName;    //客户名称
    private String serialNo;    //订单id
    /**
     * loanAmount and loanLimit are Strings, so no numeric formatting or arithmetic happens here;
     * callers must parse them to compute with them.
     */
    private String loanAmount;  //贷款金额
    private String loanLimit;   //贷款期限
    /**
     * Stored as given; this class does not tie gpsNo to any GpsVendor record.
     */
    private String gpsNo;       //gps号
    private String team;        //团队
    private String cellPhone;   //联系电话
    private String vbrand;      //车辆品牌
    private String vcolor;      //车辆颜色
    private String carNo;       //车牌号
    private String badInfo;     //不良记录
    private String vehicleArea;     //车辆区域
    /**
     * Has no list counterpart, unlike the deal and classify fields below.
     */
    private String checkResultDetail;       //检测结果个点
    private String checkResultDeal;         //处理方法
    private String checkResultClassify;     //分类

    /**
     * Both lists are kept by reference: the setter stores the caller's list and the getter returns
     * it, so edits after setting are visible here. Each stays null until set.
     */
    private ArrayList<String> checkResultDealList;
    private ArrayList<String> checkResultClassifyList;


    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(String loanAmount) {
        this.loanAmount = loanAmount;
    }

    public String getLoanLimit() {
        return loanLimit;
    }

    public void setLoanLimit(String loanLimit) {
        this.loanLimit = loanLimit;
    }

    public String getGpsNo() {
        return gpsNo;
    }

    public void setGpsNo(String gpsNo) {
        this.gpsNo = gpsNo;
    }

    public String getTeam() {
        return team;
    }

    public void setTeam(String team) {
        this.team = team;
    }

    public String getCellPhone() {
        return cellPhone;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    public String getVbrand() {
        return vbrand;
    }

    public void setVbrand(String vbrand) {
        this.vbrand = vbrand;
    }

    public String getVcolor() {
        return vcolor;
    }

    public void setVcolor(String vcolor) {
        this.vcolor = vcolor;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getBadInfo() {
        return badInfo;
    }

    public void setBadInfo(String badInfo) {
        this.badInfo = badInfo;
    }

    public String getVehicleArea() {
        return vehicleArea;
    }

    public void setVehicleArea(String vehicleArea) {
        this.vehicleArea = vehicleArea;
    }

    public String getCheckResultDetail() {
        return checkResultDetail;
    }

    public void setCheckResultDetail(String checkResultDetail) {
        this.checkResultDetail = checkResultDetail;
    }

    public String getCheckResultDeal() {
        return checkResultDeal;
    }

    public void setCheckResultDeal(String checkResultDeal) {
        this.checkResultDeal = checkResultDeal;
    }

    public String getCheckResultClassify() {
        return checkResultClassify;
    }

    public void setCheckResultClassify(String checkResultClassify) {
        this.checkResultClassify = checkResultClassify;
    }

    public ArrayList<String> getCheckResultDealList() {
        return checkResultDealList;
    }

    public void setCheckResultDealList(ArrayList<String> checkResultDealList) {
        this.checkResultDealList = checkResultDealList;
    }

    public ArrayList<String> getCheckResultClassifyList() {
        return checkResultClassifyList;
    }

    public void setCheckResultClassifyList(ArrayList<String> checkResultClassifyList) {
        this.checkResultClassifyList = checkResultClassifyList;
    }
}
