/*
 * Carries one customer query result: order, contract, vehicle and contact identifiers plus overdue
 * statistics, each a nullable String with a plain getter and setter. Counts and amounts, such as
 * the overdue periods, days and fees, are strings too, so callers must parse them before comparing
 * or summing them, and a null or non-numeric value fails at that point rather than here.
 */
package com.solvilor.loansapp.obj.update_3_9;

import java.io.Serializable;

/**
 * 功能：客户查询数据对象
 */

public class CustQueryVo implements Serializable {
    private String orderTid;//订单编号
    private String princName;//贷款品种
    private String contractNo;//合同编号
    private String gpsNo;//GPS编号
    private String vinNo;//车架号
    private String carNo;//车牌号
    private String addressNow;//居住地址
    /**
     * Separate from addressNow; the class does not build one from the other, so both must be set.
     */
    private String addressNowPCD;//居住地址省市区
    private String cellphone;//手机号
    /**
     * These statistics are strings, so ordering them as text gives wrong results: "9" sorts after
     * "10" because '9' is greater than '1'.
     */
    private String overduePeriodSum;//历史最大逾期期数
    private String cumulativeOverdues;//累计逾期费
    private String overdueDaysSum;//历史最大逾期天数
    /**
     * Status value kept as given; no set of allowed values is defined in this class.
     */
    private String cstatus;

    public String getOrderTid() {
        return orderTid;
    }

    public void setOrderTid(String orderTid) {
        this.orderTid = orderTid;
    }

    public String getPrincName() {
        return princName;
    }

    public void setPrincName(String princName) {
        this.princName = princName;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getGpsNo() {
        return gpsNo;
    }

    public void setGpsNo(String gpsNo) {
        this.gpsNo = gpsNo;
    }

    public String getVinNo() {
        return vinNo;
    }

    public void setVinNo(String vinNo) {
        this.vinNo = vinNo;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getAddressNow() {
        return addressNow;
    }

    public void setAddressNow(String addressNow) {
        this.addressNow = addressNow;
    }

    public String getAddressNowPCD() {
        return addressNowPCD;
    }

    public void setAddressNowPCD(String addressNowPCD) {
        this.addressNowPCD = addressNowPCD;
    }

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getOverduePeriodSum() {
        return overduePeriodSum;
    }

    public void setOverduePeriodSum(String overduePeriodSum) {
        this.overduePeriodSum = overduePeriodSum;
    }

    public String getCumulativeOverdues() {
        return cumulativeOverdues;
    }

    public void setCumulativeOverdues(String cumulativeOverdues) {
        this.cumulativeOverdues = cumulativeOverdues;
    }

    public String getOverdueDaysSum() {
        return overdueDaysSum;
    }

    public void setOverdueDaysSum(String overdueDaysSum) {
        this.overdueDaysSum = overdueDaysSum;
    }

    public String getCstatus() {
        return cstatus;
    }

    public void setCstatus(String cstatus) {
        this.cstatus = cstatus;
    }

}
