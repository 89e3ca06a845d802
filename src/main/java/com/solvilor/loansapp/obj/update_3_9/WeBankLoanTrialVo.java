/*
 * Serializable container for a loan trial calculation: applicant identity, vehicle brand and
 * model, lender and yearly rate, term, principal, payout card details, several amounts, and a
 * repayment schedule held as a list of the nested LoanTrialRepaymentPlanVo rows. Every amount and
 * rate is a String, so no arithmetic happens in this class; it only carries values, and callers
 * set and read them through plain accessors.
 */
package com.solvilor.loansapp.obj.update_3_9;

import java.io.Serializable;
import java.util.ArrayList;

/**
 *
 * webank贷款试算
 */

public class WeBankLoanTrialVo implements Serializable {
    private String name;
    private String idNo;
    private String residentAddress;
    private String brand;
    private String model;
    private String lender;
    private String rateYear;
    /**
     * Primitive int, so an instance whose setInitTerm was never called reports 0 rather than null;
     * a caller cannot tell an unset term from an explicit 0.
     */
    private int initTerm;//期限
    private String datas;//交车日
    /**
     * Principal, monthly supply and the amount fields below are text; a caller doing arithmetic on
     * them must parse each one first and handle blank or null values itself.
     */
    private String loanInitPrin;//初始合同金额
    private String paymentCardNo;	//放款卡号
    private String bankCardReservePhone;	//放款卡绑定手机号
    private String monthlySupply;	//月补贴
    private String objectAmount;
    private String ajustAmount;
    private String insAmount;
    private String gpsAmount;
    private String taxAmount;

    /**
     * Starts as an empty list, so a new instance returns a non-null list and rows can be added
     * straight away; the getter returns null only after the setter is passed null.
     */
    private ArrayList<LoanTrialRepaymentPlanVo> loanTrialRepaymentPlanVo=new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getResidentAddress() {
        return residentAddress;
    }

    public void setResidentAddress(String residentAddress) {
        this.residentAddress = residentAddress;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getLender() {
        return lender;
    }

    public void setLender(String lender) {
        this.lender = lender;
    }

    public String getRateYear() {
        return rateYear;
    }

    public void setRateYear(String rateYear) {
        this.rateYear = rateYear;
    }

    public int getInitTerm() {
        return initTerm;
    }

    public void setInitTerm(int initTerm) {
        this.initTerm = initTerm;
    }

    public String getDatas() {
        return datas;
    }

    public void setDatas(String datas) {
        this.datas = datas;
    }

    public String getLoanInitPrin() {
        return loanInitPrin;
    }

    public void setLoanInitPrin(String loanInitPrin) {
        this.loanInitPrin = loanInitPrin;
    }

    public String getPaymentCardNo() {
        return paymentCardNo;
    }

    public void setPaymentCardNo(String paymentCardNo) {
        this.paymentCardNo = paymentCardNo;
    }

    public String getBankCardReservePhone() {
        return bankCardReservePhone;
    }

    public void setBankCardReservePhone(String bankCardReservePhone) {
        this.bankCardReservePhone = bankCardReservePhone;
    }

    public String getMonthlySupply() {
        return monthlySupply;
    }

    public void setMonthlySupply(String monthlySupply) {
        this.monthlySupply = monthlySupply;
    }

    /**
     * Returns the internal list, not a copy, so adding rows through it changes this object's
     * schedule.
     */
    public ArrayList<LoanTrialRepaymentPlanVo> getLoanTrialRepaymentPlanVo() {
        return loanTrialRepaymentPlanVo;
    }

    public void setLoanTrialRepaymentPlanVo(ArrayList<LoanTrialRepaymentPlanVo> loanTrialRepaymentPlanVo) {
        this.loanTrialRepaymentPlanVo = loanTrialRepaymentPlanVo;
    }

    /**
     * A non-static inner class: each row holds a hidden reference to the WeBankLoanTrialVo that
     * created it, so outside code must create it as outer.new LoanTrialRepaymentPlanVo(), and Java
     * serialization of a row also writes that enclosing object.
     */
    public class LoanTrialRepaymentPlanVo implements Serializable{
        /**
         * Due amount and due date of one schedule row, both kept as text; the list keeps rows in
         * the order they were added.
         */
        private String pmtDueAmt;
        private String pmtDueDate;

        public String getPmtDueAmt() {
            return pmtDueAmt;
        }

        public void setPmtDueAmt(String pmtDueAmt) {
            this.pmtDueAmt = pmtDueAmt;
        }

        public String getPmtDueDate() {
            return pmtDueDate;
        }

        public void setPmtDueDate(String pmtDueDate) {
            this.pmtDueDate = pmtDueDate;
        }
    }

    public String getObjectAmount() {
        return objectAmount;
    }

    public void setObjectAmount(String objectAmount) {
        this.objectAmount = objectAmount;
    }

    public String getAjustAmount() {
        return ajustAmount;
    }

    public void setAjustAmount(String ajustAmount) {
        this.ajustAmount = ajustAmount;
    }

    public String getInsAmount() {
        return insAmount;
    }

    public void setInsAmount(String insAmount) {
        this.insAmount = insAmount;
    }

    public String getGpsAmount() {
        return gpsAmount;
    }

    public void setGpsAmount(String gpsAmount) {
        this.gpsAmount = gpsAmount;
    }

    public String getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(String taxAmount) {
        this.taxAmount = taxAmount;
    }
}
