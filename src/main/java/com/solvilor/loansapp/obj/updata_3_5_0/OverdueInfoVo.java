/*
 * Describes an order's overdue position as preformatted strings: instalment counts, days overdue,
 * due date, and the principal and penalty still owed. flag is the only field with a default, and
 * it starts at 0.
 */
package com.solvilor.loansapp.obj.updata_3_5_0;

import java.io.Serializable;

/**
 * 订单 逾期信息
 *
 * @Title: OverdueInfoVo.java
 * @Package com.solvilor.loansapp.obj.updata_3_5_0
 */
public class OverdueInfoVo implements Serializable {

    /**
     * A boxed Integer that defaults to 0, so it is non-null on a new object. setFlag(null) can
     * still clear it.
     */
    private Integer flag = 0;// 标示
    private String limits;// 期数
    /**
     * limits is the instalment count and theLimits says which instalment is meant, both as text.
     */
    private String theLimits;// 其中第几期
    private String overdueDays;// 逾期天数
    /**
     * repayDate, payableAmount and penaltyAmount share names with RepaymentVo, so overdue rows and
     * repayment rows can be mapped field by field.
     */
    private String repayDate;// 还款日期
    private String payableAmount;// 应还本金
    private String penaltyAmount;// 滞纳金

    public String getLimits() {
        return limits;
    }

    public void setLimits(String limits) {
        this.limits = limits;
    }

    public String getTheLimits() {
        return theLimits;
    }

    public void setTheLimits(String theLimits) {
        this.theLimits = theLimits;
    }

    public String getOverdueDays() {
        return overdueDays;
    }

    public void setOverdueDays(String overdueDays) {
        this.overdueDays = overdueDays;
    }

    public String getRepayDate() {
        return repayDate;
    }

    public void setRepayDate(String repayDate) {
        this.repayDate = repayDate;
    }

    public String getPayableAmount() {
        return payableAmount;
    }

    public void setPayableAmount(String payableAmount) {
        this.payableAmount = payableAmount;
    }

    public String getPenaltyAmount() {
        return penaltyAmount;
    }

    public void setPenaltyAmount(String penaltyAmount) {
        this.penaltyAmount = penaltyAmount;
    }

    public Integer getFlag() {
        return flag;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }
}
