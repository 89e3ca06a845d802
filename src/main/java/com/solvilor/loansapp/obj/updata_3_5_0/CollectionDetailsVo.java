/*
 * Gathers the data for an on-site collection visit: the collector and order ids, the principal's
 * identity, vehicle and loan figures, then the visit outcome with GPS numbers and follow-up
 * photos. Counts and amounts are strings and the deal flag is a nullable Integer, so callers must
 * parse and null-check them. The two lists start as null rather than empty and are stored and
 * returned by reference.
 */
package com.solvilor.loansapp.obj.updata_3_5_0;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @Title: CollectionDetailsVo.java
 * @Package com.solvilor.loansapp.obj.updata_3_5_0
 * @Description 上门催收信息
 */
public class CollectionDetailsVo implements Serializable {

    // 基本信息
    private String userId; // 催收用户Id
    private String orderId; // 订单Id
    private String princName; // 委托人名字
    private String princIdNo;// 委托人身份证号
    private String princPhone;// 委托人手机号
    private String vserial;// 车系
    private String vmodel; // 车型
    private String loanAmount;// 贷款金额
    /**
     * The loan, repaid and overdue instalment counts are independent strings. Nothing here checks
     * that repaid plus overdue stays within the loan total.
     */
    private String loanLimit;// 贷款期数
    private String repaidLimit; // 已还期数
    private String overDueLimit;// 逾期期数
    // 逾期中信息
    private String dealPrice; // 成交金额
    /**
     * Null until setGpsNoList is called. The getter returns the same list object, so callers must
     * null-check it before iterating.
     */
    private ArrayList<String> gpsNoList; // gps列表
    /**
     * Has the same null default and shared reference as gpsNoList.
     */
    private ArrayList<String> secPics;// 第2次照片
    private String doorUrgeId;// 上门催收id
    /**
     * An Integer rather than a boolean, so it is null when unset. Unboxing it into an int without
     * a check throws NullPointerException.
     */
    private Integer isDeal;// 是否成交
    /**
     * Display text kept separately from isDeal; setting one does not update the other.
     */
    private String finishDealStr;// 完结成交状态信息
    private String receiveUser;// 接收人姓名

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPrincName() {
        return princName;
    }

    public void setPrincName(String princName) {
        this.princName = princName;
    }

    public String getPrincIdNo() {
        return princIdNo;
    }

    public void setPrincIdNo(String princIdNo) {
        this.princIdNo = princIdNo;
    }

    public String getPrincPhone() {
        return princPhone;
    }

    public void setPrincPhone(String princPhone) {
        this.princPhone = princPhone;
    }

    public String getVserial() {
        return vserial;
    }

    public void setVserial(String vserial) {
        this.vserial = vserial;
    }

    public String getVmodel() {
        return vmodel;
    }

    public void setVmodel(String vmodel) {
        this.vmodel = vmodel;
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

    public String getRepaidLimit() {
        return repaidLimit;
    }

    public void setRepaidLimit(String repaidLimit) {
        this.repaidLimit = repaidLimit;
    }

    public String getOverDueLimit() {
        return overDueLimit;
    }

    public void setOverDueLimit(String overDueLimit) {
        this.overDueLimit = overDueLimit;
    }

    public String getDealPrice() {
        return dealPrice;
    }

    public void setDealPrice(String dealPrice) {
        this.dealPrice = dealPrice;
    }

    public ArrayList<String> getSecPics() {
        return secPics;
    }

    public void setSecPics(ArrayList<String> secPics) {
        this.secPics = secPics;
    }

    public String getDoorUrgeId() {
        return doorUrgeId;
    }

    public void setDoorUrgeId(String doorUrgeId) {
        this.doorUrgeId = doorUrgeId;
    }

    public Integer getIsDeal() {
        return isDeal;
    }

    public void setIsDeal(Integer isDeal) {
        this.isDeal = isDeal;
    }

    public String getFinishDealStr() {
        return finishDealStr;
    }

    public void setFinishDealStr(String finishDealStr) {
        this.finishDealStr = finishDealStr;
    }

    public String getReceiveUser() {
        return receiveUser;
    }

    public void setReceiveUser(String receiveUser) {
        this.receiveUser = receiveUser;
    }

    public ArrayList<String> getGpsNoList() {
        return gpsNoList;
    }

    public void setGpsNoList(ArrayList<String> gpsNoList) {
        this.gpsNoList = gpsNoList;
    }
}
