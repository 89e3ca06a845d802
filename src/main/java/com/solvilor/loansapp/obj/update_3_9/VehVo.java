/*
 * Keeps eight text values about a financed vehicle's amounts and periods, each with a getter and
 * setter that store and return the value as given, null until set.
 */
package com.solvilor.loansapp.obj.update_3_9;

import java.io.Serializable;

/**
 * @title 车辆模块信息
 */
public class VehVo implements Serializable {

    /**
     * No value here is parsed or checked, so an empty string, a negative figure or non-numeric
     * text are all accepted.
     */
    private String beMortgageVehicle;  //抵押车
    /**
     * Because amounts are strings, totals must be computed after parsing: joining "100" and "50"
     * with + gives "10050", not 150.
     */
    private String currentArrears;  //当前欠款
    private String overdueAmount;  //逾期金额

    private String loanLimit;  //贷款期限
    private String contractArrears;  //合同欠款


    private String insuranceArrears;  //商业险欠款

    /**
     * A period count held as text also needs Integer.parseInt before it is compared with a number.
     */
    private String overdueLimit;  //客户逾期期数

    private String receivableAmount;  //客户应回款金额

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
}
