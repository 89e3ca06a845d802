/*
 * Holds an order's insurance data: a compulsory policy, two commercial policies, a breakdown of
 * coverage amounts and premiums, and a photo list. Each policy group repeats the same seven
 * fields, told apart by the suffixes Business and Business2. The state fields and the three policy
 * groups are read-only here apart from tid. The vehicle and coverage fields from carDisplacement
 * onward each have a setter, so they are the values callers can edit. Every field is a String
 * except the photo list.
 */
package com.solvilor.loansapp.obj.insurance;

import com.solvilor.loansapp.obj.order.OrderBiztemplateItemVo;

import java.io.Serializable;
import java.util.List;

/**
 * 订单保险
 */
public class OrderInsuranceVo implements Serializable {

    /**
     * tid is the only identifying field with a setter, so an instance can be pointed at another
     * record while its policy details stay as loaded.
     */
    private String tid; // id
    private String orderState; // 订单状态
    /**
     * The expiry flag is a String; test it with equals against its text value, since a numeric
     * comparison needs parsing first.
     */
    private String isExpire; // 是否到期 -1:已到期
    private String firstProfitPersonnel; // 第一受益人
    /**
     * This is the first of three parallel groups; the same fields repeat with the suffixes
     * Business and Business2, so code that handles one group by field name needs matching code for
     * the other two.
     */
    private String itype; // 交强险类型 0/1
    private String billNo; // 交强险保单号
    /**
     * Two fields describe the compulsory premium, this one and strongRiskPremium below, and
     * nothing in this class keeps them equal.
     */
    private String fee; // 交强险保费
    private String corporation; // 交强险保险公司
    private String amount; // 交强险保额
    private String startDate; // 交强险起保日期
    private String terminateDate; // 交强险到期日期
    /**
     * Second policy group, mirroring the compulsory group field for field.
     */
    private String itypeBusiness; // 商业险类型 0/1
    private String billNoBusiness; // 商业险保单号
    private String feeBusiness; // 商业险保费
    private String corporationBusiness; // 商业险保险公司
    private String amountBusiness; // 商业险保额
    private String startDateBusiness; // 商业险起保日期
    private String terminateDateBusiness; // 商业险到期日期
    /**
     * Third group, with the same shape again and the suffix Business2.
     */
    private String itypeBusiness2; // 商业险2类型 0/1
    private String billNoBusiness2; // 商业险2保单号
    private String feeBusiness2; // 商业险2保费
    private String corporationBusiness2; // 商业险2保险公司
    private String amountBusiness2; // 商业险2保额
    private String startDateBusiness2; // 商业险2起保日期
    private String terminateDateBusiness2; // 商业险2到期日期
    /**
     * From here on every field has a getter and a setter, so these vehicle and coverage values can
     * be filled or edited after the object is built.
     */
    private String carDisplacement; // 排量
    /**
     * Seat count and the glass field hold short codes as strings, so compare them with equals
     * rather than ==.
     */
    private String seatNumber; // 座位数 1/2
    private String personnelNumber; // 乘客人数
    private String strongRiskPremium; // 交强险保费
    /**
     * Coverage fields come in amount and premium pairs that are set separately, so a caller
     * updating one half decides on its own whether the other changes.
     */
    private String carRiskAmount; // 车损险保额
    private String carRiskPremium; // 车损险保费
    private String threeRiskAmount; // 三者险保额
    /**
     * Every amount and premium is a String, so totals need each value parsed with null or empty
     * text handled; adding them with + would join the text instead of summing it.
     */
    private String threeRiskPremium; // 三者险保费
    private String snatchRiskAmount; // 盗抢险保额
    private String snatchRiskPremium; // 盗抢险保费
    private String carPersonnelRiskAmount; // 司机座位险保额
    private String carPersonnelRiskPremium; // 司机座位险保费
    private String carPersonnelsRiskAmount; // 乘客座位险保额
    private String carPersonnelsRiskPremium; // 乘客座位险保费
    /**
     * Its own comment lists code values rather than a sum, so treat it as a choice and keep it out
     * of amount totals.
     */
    private String glassBrokenRiskAmount; // 玻璃险 1/2
    private String glassBrokenRiskPremium; // 玻璃险保费
    private String autoignitionAmount; // 自燃险保额
    private String autoignitionPremium; // 自燃险保费
    private String carScratchRiskAmount; // 划痕险保额
    private String carScratchRiskPremium; // 划痕险保费
    /**
     * The vehicle tax sits among the risk fields but has only this one field, with no premium
     * partner.
     */
    private String carVesselRiskAmount; // 车船税
    /**
     * Only a premium is kept for this cover; there is no matching amount field.
     */
    private String noDeductibesRiskPremium; // 不计免赔险保费
    /**
     * Photos reuse OrderBiztemplateItemVo, the same item type used by the GPS and bank-signing
     * classes.
     */
    private List<OrderBiztemplateItemVo> orderBiztemplateItemList; // 保单照片

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getOrderState() {
        return orderState;
    }

    /**
     * Returns the raw flag string; this class derives nothing from the dates, so callers decide
     * expiry only by comparing it.
     */
    public String getIsExpire() {
        return isExpire;
    }

    public String getFirstProfitPersonnel() {
        return firstProfitPersonnel;
    }

    public String getItype() {
        return itype;
    }

    public String getBillNo() {
        return billNo;
    }

    public String getFee() {
        return fee;
    }

    public String getCorporation() {
        return corporation;
    }

    public String getAmount() {
        return amount;
    }

    public String getStartDate() {
        return startDate;
    }

    /**
     * Returns the stored text as it is; no end date is computed from startDate here.
     */
    public String getTerminateDate() {
        return terminateDate;
    }

    public String getItypeBusiness() {
        return itypeBusiness;
    }

    public String getBillNoBusiness() {
        return billNoBusiness;
    }

    public String getFeeBusiness() {
        return feeBusiness;
    }

    public String getCorporationBusiness() {
        return corporationBusiness;
    }

    public String getAmountBusiness() {
        return amountBusiness;
    }

    public String getStartDateBusiness() {
        return startDateBusiness;
    }

    public String getTerminateDateBusiness() {
        return terminateDateBusiness;
    }

    public String getItypeBusiness2() {
        return itypeBusiness2;
    }

    public String getBillNoBusiness2() {
        return billNoBusiness2;
    }

    public String getFeeBusiness2() {
        return feeBusiness2;
    }

    public String getCorporationBusiness2() {
        return corporationBusiness2;
    }

    public String getAmountBusiness2() {
        return amountBusiness2;
    }

    public String getStartDateBusiness2() {
        return startDateBusiness2;
    }

    public String getTerminateDateBusiness2() {
        return terminateDateBusiness2;
    }

    public String getCarDisplacement() {
        return carDisplacement;
    }

    /**
     * Setters store the given string as it is, with no trimming, parsing or null check.
     */
    public void setCarDisplacement(String carDisplacement) {
        this.carDisplacement = carDisplacement;
    }

    public String getSeatNumber() {
        return seatNumber;
    }

    public void setSeatNumber(String seatNumber) {
        this.seatNumber = seatNumber;
    }

    public String getPersonnelNumber() {
        return personnelNumber;
    }

    public void setPersonnelNumber(String personnelNumber) {
        this.personnelNumber = personnelNumber;
    }

    public String getStrongRiskPremium() {
        return strongRiskPremium;
    }

    /**
     * Setting this leaves fee unchanged, even though both describe the compulsory premium.
     */
    public void setStrongRiskPremium(String strongRiskPremium) {
        this.strongRiskPremium = strongRiskPremium;
    }

    public String getCarRiskAmount() {
        return carRiskAmount;
    }

    public void setCarRiskAmount(String carRiskAmount) {
        this.carRiskAmount = carRiskAmount;
    }

    public String getCarRiskPremium() {
        return carRiskPremium;
    }

    public void setCarRiskPremium(String carRiskPremium) {
        this.carRiskPremium = carRiskPremium;
    }

    public String getThreeRiskAmount() {
        return threeRiskAmount;
    }

    public void setThreeRiskAmount(String threeRiskAmount) {
        this.threeRiskAmount = threeRiskAmount;
    }

    public String getThreeRiskPremium() {
        return threeRiskPremium;
    }

    public void setThreeRiskPremium(String threeRiskPremium) {
        this.threeRiskPremium = threeRiskPremium;
    }

    public String getSnatchRiskAmount() {
        return snatchRiskAmount;
    }

    public void setSnatchRiskAmount(String snatchRiskAmount) {
        this.snatchRiskAmount = snatchRiskAmount;
    }

    public String getSnatchRiskPremium() {
        return snatchRiskPremium;
    }

    public void setSnatchRiskPremium(String snatchRiskPremium) {
        this.snatchRiskPremium = snatchRiskPremium;
    }

    public String getCarPersonnelRiskAmount() {
        return carPersonnelRiskAmount;
    }

    public void setCarPersonnelRiskAmount(String carPersonnelRiskAmount) {
        this.carPersonnelRiskAmount = carPersonnelRiskAmount;
    }

    public String getCarPersonnelRiskPremium() {
        return carPersonnelRiskPremium;
    }

    public void setCarPersonnelRiskPremium(String carPersonnelRiskPremium) {
        this.carPersonnelRiskPremium = carPersonnelRiskPremium;
    }

    public String getCarPersonnelsRiskAmount() {
        return carPersonnelsRiskAmount;
    }

    public void setCarPersonnelsRiskAmount(String carPersonnelsRiskAmount) {
        this.carPersonnelsRiskAmount = carPersonnelsRiskAmount;
    }

    public String getCarPersonnelsRiskPremium() {
        return carPersonnelsRiskPremium;
    }

    public void setCarPersonnelsRiskPremium(String carPersonnelsRiskPremium) {
        this.carPersonnelsRiskPremium = carPersonnelsRiskPremium;
    }

    public String getGlassBrokenRiskAmount() {
        return glassBrokenRiskAmount;
    }

    public void setGlassBrokenRiskAmount(String glassBrokenRiskAmount) {
        this.glassBrokenRiskAmount = glassBrokenRiskAmount;
    }

    public String getGlassBrokenRiskPremium() {
        return glassBrokenRiskPremium;
    }

    public void setGlassBrokenRiskPremium(String glassBrokenRiskPremium) {
        this.glassBrokenRiskPremium = glassBrokenRiskPremium;
    }

    public String getAutoignitionAmount() {
        return autoignitionAmount;
    }

    public void setAutoignitionAmount(String autoignitionAmount) {
        this.autoignitionAmount = autoignitionAmount;
    }

    public String getAutoignitionPremium() {
        return autoignitionPremium;
    }

    public void setAutoignitionPremium(String autoignitionPremium) {
        this.autoignitionPremium = autoignitionPremium;
    }

    public String getCarScratchRiskAmount() {
        return carScratchRiskAmount;
    }

    public void setCarScratchRiskAmount(String carScratchRiskAmount) {
        this.carScratchRiskAmount = carScratchRiskAmount;
    }

    public String getCarScratchRiskPremium() {
        return carScratchRiskPremium;
    }

    public void setCarScratchRiskPremium(String carScratchRiskPremium) {
        this.carScratchRiskPremium = carScratchRiskPremium;
    }

    public String getCarVesselRiskAmount() {
        return carVesselRiskAmount;
    }

    public void setCarVesselRiskAmount(String carVesselRiskAmount) {
        this.carVesselRiskAmount = carVesselRiskAmount;
    }

    public String getNoDeductibesRiskPremium() {
        return noDeductibesRiskPremium;
    }

    public void setNoDeductibesRiskPremium(String noDeductibesRiskPremium) {
        this.noDeductibesRiskPremium = noDeductibesRiskPremium;
    }

    /**
     * Returns the stored list reference, not a copy, so changes by callers show up in this object,
     * and it may be null.
     */
    public List<OrderBiztemplateItemVo> getOrderBiztemplateItemList() {
        return orderBiztemplateItemList;
    }
}
