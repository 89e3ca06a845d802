/*
 * Holds the summary results of a customer's credit and identity checks, one String per check, for
 * stamping onto a combined report summary. Every field is a plain slot with an unvalidated getter
 * and setter, and the class interprets none of the values. All fields start null except telstatus,
 * which starts as an empty string. A fixed serialVersionUID keeps serialized copies readable after
 * compatible class changes.
 */
package com.solvilor.loansapp.obj;

import java.io.Serializable;

/**
 * 用于综合报告摘要的盖戳
 */
public class CustomerCreditAbstractVo implements Serializable {

    /**
     * Pinned to 1L so the stream id does not shift when fields are added; changing a field's type
     * still makes older streams fail to load.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Results are kept as raw Strings; no setter here trims, normalises or maps empty text to
     * null.
     */
    private String imgComparisonResult;//人脸比对

    /**
     * 身份证
     */
    private String idcardCheck;
    /**
     * 银行卡
     */
    private String bankcardCheck;
    /**
     * 不健康司法
     */
    private String unhealthyInfo;
    /**
     * 电话用网
     */
    private String phoneChkInfo;
    /**
     * 网络时长
     */
    private String networkTime;
    /**
     * 职业认证
     */
    private String professionalInfo;
    /**
     * 欠税认证
     */
    private String oweTaxInfo;
    /**
     * 法院黑名单
     */
    private String courtClosedInfo;
    /**
     * 失信认证
     */
    private String dishonestyInfo;
    /**
     * 逾期信息
     */
    private String overdueInfo;
    /**
     * 手机号逾期信息
     */
    private String negativeInfo;

    private String antiCheatInfo;

    private String netloanInfo;

    public String getImgComparisonResult() {
        return imgComparisonResult;
    }

    public void setImgComparisonResult(String imgComparisonResult) {
        this.imgComparisonResult = imgComparisonResult;
    }

    public String getIdcardCheck() {
        return idcardCheck;
    }

    public void setIdcardCheck(String idcardCheck) {
        this.idcardCheck = idcardCheck;
    }

    public String getBankcardCheck() {
        return bankcardCheck;
    }

    public void setBankcardCheck(String bankcardCheck) {
        this.bankcardCheck = bankcardCheck;
    }

    public String getUnhealthyInfo() {
        return unhealthyInfo;
    }

    public void setUnhealthyInfo(String unhealthyInfo) {
        this.unhealthyInfo = unhealthyInfo;
    }

    public String getPhoneChkInfo() {
        return phoneChkInfo;
    }

    public void setPhoneChkInfo(String phoneChkInfo) {
        this.phoneChkInfo = phoneChkInfo;
    }

    public String getNetworkTime() {
        return networkTime;
    }

    public void setNetworkTime(String networkTime) {
        this.networkTime = networkTime;
    }

    public String getProfessionalInfo() {
        return professionalInfo;
    }

    public void setProfessionalInfo(String professionalInfo) {
        this.professionalInfo = professionalInfo;
    }

    public String getOweTaxInfo() {
        return oweTaxInfo;
    }

    public void setOweTaxInfo(String oweTaxInfo) {
        this.oweTaxInfo = oweTaxInfo;
    }

    public String getCourtClosedInfo() {
        return courtClosedInfo;
    }

    public void setCourtClosedInfo(String courtClosedInfo) {
        this.courtClosedInfo = courtClosedInfo;
    }

    public String getDishonestyInfo() {
        return dishonestyInfo;
    }

    public void setDishonestyInfo(String dishonestyInfo) {
        this.dishonestyInfo = dishonestyInfo;
    }

    public String getOverdueInfo() {
        return overdueInfo;
    }

    public void setOverdueInfo(String overdueInfo) {
        this.overdueInfo = overdueInfo;
    }

    public String getNegativeInfo() {
        return negativeInfo;
    }

    /**
     * negativeInfo is labelled as the phone-number overdue result, while overdueInfo holds the
     * general one, so keep the two apart when mapping.
     */
    public void setNegativeInfo(String negativeInfo) {
        this.negativeInfo = negativeInfo;
    }

    public String getAntiCheatInfo() {
        return antiCheatInfo;
    }

    public void setAntiCheatInfo(String antiCheatInfo) {
        this.antiCheatInfo = antiCheatInfo;
    }

    public String getNetloanInfo() {
        return netloanInfo;
    }

    public void setNetloanInfo(String netloanInfo) {
        this.netloanInfo = netloanInfo;
    }

    /**
     * Initialised non-null, so getTelstatus returns an empty string rather than null until set;
     * setTelstatus(null) can still make it null.
     */
    private String telstatus = "";

    public String getTelstatus() {
        return telstatus;
    }

    public void setTelstatus(String telstatus) {
        this.telstatus = telstatus;
    }
}
