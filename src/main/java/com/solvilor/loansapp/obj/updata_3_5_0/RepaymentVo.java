/*
 * Describes one repayment entry of an order: which instalment and fee type, the due date, the
 * amounts owed and the amounts already paid, with the penalty tracked separately. All values are
 * strings except flag, which defaults to 0, and nothing here computes an outstanding balance.
 */
package com.solvilor.loansapp.obj.updata_3_5_0;

import java.io.Serializable;

/**
 * 订单 还款信息
 *
 * @Title: RepaymentVo.java
 * @Package com.solvilor.loansapp.obj.updata_3_5_0
 */
public class RepaymentVo implements Serializable {

    /**
     * A boxed Integer starting at 0, like OverdueInfoVo.flag; setFlag(null) leaves it null.
     */
    private Integer flag = 0;// 标示
    private String theLimits;// 其中第几期
    /**
     * Free text; no fee-type values are checked here.
     */
    private String feeType;// 费项类型
    private String repayDate;// 还款日
    /**
     * Owed and paid amounts sit side by side as strings, so the caller must work out an
     * instalment's balance. For example, payable 1000.00 minus repaid 400.00 leaves 600.00 after
     * parsing.
     */
    private String payableAmount;// 应还本金
    private String penaltyAmount;// 滞纳金
    private String repaidAmount;//已还金额
    /**
     * penaltidAmount is the paid counterpart of penaltyAmount, following the same owed-versus-paid
     * split.
     */
    private String penaltidAmount;// 已还滞纳金


    public String getTheLimits() {
        return theLimits;
    }

    public void setTheLimits(String theLimits) {
        this.theLimits = theLimits;
    }

    public String getFeeType() {
        return feeType;
    }

    public void setFeeType(String feeType) {
        this.feeType = feeType;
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

    public String getRepaidAmount() {
        return repaidAmount;
    }

    public void setRepaidAmount(String repaidAmount) {
        this.repaidAmount = repaidAmount;
    }

    public String getPenaltidAmount() {
        return penaltidAmount;
    }

    public void setPenaltidAmount(String penaltidAmount) {
        this.penaltidAmount = penaltidAmount;
    }

    public Integer getFlag() {
        return flag;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }
}
