/*
 * Holds the customer block of the review detail page: order number and entry time, customer
 * identity and contact, vehicle as name-plus-id pairs, price, loan amount and business key. It is
 * a plain carrier of strings with getters and setters and no logic. Its customer and vehicle
 * fields reuse the names in BizViCustomerVo, so a record can be filled from one by copying
 * matching properties. The order number and entry-time fields are the ones BizViCustomerVo lacks.
 */
package com.solvilor.loansapp.obj.updata_3_5_0;

import java.io.Serializable;

/**
 * @Title: CustomerInterviewVo.java
 * @Package com.solvilor.loansapp.obj.updata_3_5_0
 * @Description 面审详情页面 客户信息
 */
public class CustomerInterviewVo implements Serializable {

    /**
     * The order number and serialNo are separate identifiers; nothing here ties them together.
     */
    private String orderNo;// 订单编号
    private String serialNo;// 序列号
    /**
     * The raw and display forms of the entry time are both strings and are set independently. A
     * caller that changes orderCreateDate must also set orderCreateDateStr.
     */
    private String orderCreateDate;// 录单时间
    private String orderCreateDateStr;// 录单时间展示
    private String viName;// 客户姓名
    private String cellphone;// 手机号
    private String customerTid;// 客户id
    /**
     * As in BizViCustomerVo, each vehicle level pairs a display name with an id, and the two
     * halves are set separately.
     */
    private String vbrand;// 品牌
    private String vbrandId; // 品牌 id
    private String vserial;// 车系
    private String vserialId; // 车系id
    private String vmodel; // 车型
    private String vmodelId;// 车型id
    private String identityNo;// 身份证号
    /**
     * Amounts are kept as text; no numeric checks or rounding happen here.
     */
    private String price;// 车辆价格
    private String loanAmount;// 借款金额
    private String bizKey;// 业务key

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderCreateDate() {
        return orderCreateDate;
    }

    public void setOrderCreateDate(String orderCreateDate) {
        this.orderCreateDate = orderCreateDate;
    }

    public String getOrderCreateDateStr() {
        return orderCreateDateStr;
    }

    public void setOrderCreateDateStr(String orderCreateDateStr) {
        this.orderCreateDateStr = orderCreateDateStr;
    }

    public String getViName() {
        return viName;
    }

    public void setViName(String viName) {
        this.viName = viName;
    }

    public String getIdentityNo() {
        return identityNo;
    }

    public void setIdentityNo(String identityNo) {
        this.identityNo = identityNo;
    }

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getCustomerTid() {
        return customerTid;
    }

    public void setCustomerTid(String customerTid) {
        this.customerTid = customerTid;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(String loanAmount) {
        this.loanAmount = loanAmount;
    }

    public String getVmodel() {
        return vmodel;
    }

    public void setVmodel(String vmodel) {
        this.vmodel = vmodel;
    }

    public String getVmodelId() {
        return vmodelId;
    }

    public void setVmodelId(String vmodelId) {
        this.vmodelId = vmodelId;
    }

    public String getVbrand() {
        return vbrand;
    }

    public void setVbrand(String vbrand) {
        this.vbrand = vbrand;
    }

    public String getVbrandId() {
        return vbrandId;
    }

    public void setVbrandId(String vbrandId) {
        this.vbrandId = vbrandId;
    }

    public String getVserial() {
        return vserial;
    }

    public void setVserial(String vserial) {
        this.vserial = vserial;
    }

    public String getVserialId() {
        return vserialId;
    }

    public void setVserialId(String vserialId) {
        this.vserialId = vserialId;
    }

    public String getBizKey() {
        return bizKey;
    }

    public void setBizKey(String bizKey) {
        this.bizKey = bizKey;
    }
}
