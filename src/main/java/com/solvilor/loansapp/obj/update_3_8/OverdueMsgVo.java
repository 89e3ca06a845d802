/*
 * Carries one order's overdue summary as a serializable bean: identifiers, customer contact,
 * contract number and overdue figures. Every count and period is stored as a string, so no
 * arithmetic or ordering happens here. Each getter and setter reads or writes its field directly.
 */
package com.solvilor.loansapp.obj.update_3_8;

import java.io.Serializable;

public class OverdueMsgVo implements Serializable {

    private String orderTid;                 //订单id
    private String serialNo;
    private String customer ;              // 客户
    private String customerPhone ;              // 客户电话
    private String contractNo ;              // 合同编号
    /**
     * The current overdue period and the cumulative count are text, so sorting them as strings
     * puts "10" before "9". Parse them before comparing.
     */
    private String curOverduePeriod;
    private String cumulativeOverdues;
    private String overdueDaysSum;          //累计逾期天数

    /**
     * The no-argument constructor leaves all eight fields null, so callers must set any value they
     * read.
     */
    public OverdueMsgVo() {
    }

    public String getOrderTid() {
        return orderTid;
    }

    public void setOrderTid(String orderTid) {
        this.orderTid = orderTid;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getCustomer() {
        return customer;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getCurOverduePeriod() {
        return curOverduePeriod;
    }

    public void setCurOverduePeriod(String curOverduePeriod) {
        this.curOverduePeriod = curOverduePeriod;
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
}
