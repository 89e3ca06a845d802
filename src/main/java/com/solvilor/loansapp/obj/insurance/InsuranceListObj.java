/*
 * Lists one insurance-related order: order id and number, customer id, name and phone, id number,
 * plate, applicant, loan amount and term, and two policy expiry dates. cid and applyName can be
 * set but not read here, and the loan and expiry fields can be read but not set.
 */
package com.solvilor.loansapp.obj.insurance;

import java.io.Serializable;

/**
 * 保险订单
 */
public class InsuranceListObj implements Serializable {

    private String oid; // 订单id
    private String orderNo; // 订单号
    private String cid; // 客户id
    private String cname; // 客户姓名
    private String cphone; // 客户电话
    private String identityNo; // 证件号
    private String cardNo; // 车牌号
    private String applyName; // 申请人
    /**
     * Amount and term are text, so parse them before doing arithmetic.
     */
    private String loanAmount; // 贷款金额
    private String loanLimit; // 贷款期限
    /**
     * Both expiry dates are plain strings; comparing them as text orders them correctly only if
     * both use the same fixed-width format.
     */
    private String jqTerminateDate; // 交强险到期日
    private String syTerminateDate; // 商业险到期日

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getCphone() {
        return cphone;
    }

    public void setCphone(String cphone) {
        this.cphone = cphone;
    }

    public String getIdentityNo() {
        return identityNo;
    }

    public void setIdentityNo(String identityNo) {
        this.identityNo = identityNo;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setApplyName(String applyName) {
        this.applyName = applyName;
    }

    public String getLoanAmount() {
        return loanAmount;
    }

    public String getLoanLimit() {
        return loanLimit;
    }

    public String getJqTerminateDate() {
        return jqTerminateDate;
    }

    public String getSyTerminateDate() {
        return syTerminateDate;
    }
}
