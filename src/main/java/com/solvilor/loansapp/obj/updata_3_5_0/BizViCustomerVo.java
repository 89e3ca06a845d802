/*
 * Carries one customer's face-to-face review record: identity and contact data, the chosen vehicle
 * and bank as name-plus-id pairs, the review outcome, location, face-match result and video paths.
 * Every field is a String with a plain getter and setter. Dates, coordinates and amounts therefore
 * arrive already formatted and are never parsed or validated here. Many fields share names and
 * types with CustomerInterviewVo and FaceVo, so values can be copied between them by property
 * name.
 */
package com.solvilor.loansapp.obj.updata_3_5_0;

import java.io.Serializable;

/**
 * 客户信息
 *
 * @Title: BizViCustomerVo.java
 * @Package com.solvilor.loansapp.obj.updata_3_5_0
 */
public class BizViCustomerVo implements Serializable {
    /**
     * Kept apart from customerTid; nothing in this class sets one from the other.
     */
    private String tid;
    private String viName;// 客户姓名
    private String cellphone;// 手机号
    private String customerTid;// 客户id
    /**
     * Each vehicle level (brand, series, model) is stored as a display name and a matching id. The
     * setters are independent, so updating one half leaves the other unchanged.
     */
    private String vbrand;// 品牌
    private String vbrandId; // 品牌 id
    private String vserial;// 车系
    private String vserialId; // 车系id
    private String vmodel; // 车型
    private String vmodelId;// 车型id
    private String identityNo;// 身份证号
    /**
     * The bank uses the same name-plus-id pairing as the vehicle fields.
     */
    private String bank; // 银行
    private String bankId;// 银行id
    /**
     * Free-form string; no set of allowed results is enforced here.
     */
    private String result;// 面审结果
    private String viType;// 面审方式
    private String viNo;// 面审单编号
    private String serialNo;// 序列号
    /**
     * viTime and viTimeStr are set separately, so changing viTime does not refresh viTimeStr.
     */
    private String viTime;// 面审时间
    private String viTimeStr;// 面审时间展示
    private String viApplier;// 面审人
    private String viApplierId;// 面审人id
    /**
     * viAuditRemark and remark describe the same thing but are separate fields with separate
     * accessors. A value written through one is not visible through the other.
     */
    private String viAuditRemark;// 面审备注说明
    /**
     * Price and loanAmount are strings, so comparing or summing them needs parsing by the caller.
     */
    private String price;// 车辆价格
    private String loanAmount;// 借款金额
    /**
     * Latitude and longitude are kept as strings next to the textual location field, and nothing
     * checks that they agree.
     */
    private String locLatitude;// 面审纬度
    private String locLongitude;// 面审经度
    /**
     * These three verifaceXxx fields have the same names and types as those in FaceVo, so a
     * face-match result can be copied in by property name.
     */
    private String verifaceRst;// 面对面人脸识别对比照片返回信息
    private String verifacePicUrl;// 面对面人脸识别对比照片url
    private String verifaceSerialId;// 面对面人脸识别序列号
    /**
     * The person responsible for face matching is stored as a name plus an id, like the reviewer
     * fields above.
     */
    private String verifacer;// 人脸识别负责人
    private String verifacerTid;// 人脸识别负责人id
    private String remark;// 面审备注说明
    private String location;// 视频面审定位
    /**
     * videoInterviewUrl holds the playback address and viVideo the stored video path. The two are
     * independent strings.
     */
    private String videoInterviewUrl;// 视频面审视频在线播放路径
    private String bizKey;// 业务key
    private String viVideo;// 视频面审视频路径
    /**
     * Only stored and returned; no file handling happens in this class.
     */
    private String tempFilePath;// 临时文件路径


    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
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

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getViNo() {
        return viNo;
    }

    public void setViNo(String viNo) {
        this.viNo = viNo;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getViType() {
        return viType;
    }

    public void setViType(String viType) {
        this.viType = viType;
    }

    public String getViApplierId() {
        return viApplierId;
    }

    public void setViApplierId(String viApplierId) {
        this.viApplierId = viApplierId;
    }

    public String getViApplier() {
        return viApplier;
    }

    public void setViApplier(String viApplier) {
        this.viApplier = viApplier;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getViTime() {
        return viTime;
    }

    public void setViTime(String viTime) {
        this.viTime = viTime;
    }

    public String getViTimeStr() {
        return viTimeStr;
    }

    public void setViTimeStr(String viTimeStr) {
        this.viTimeStr = viTimeStr;
    }

    public String getViAuditRemark() {
        return viAuditRemark;
    }

    public void setViAuditRemark(String viAuditRemark) {
        this.viAuditRemark = viAuditRemark;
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

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLocLatitude() {
        return locLatitude;
    }

    public void setLocLatitude(String locLatitude) {
        this.locLatitude = locLatitude;
    }

    public String getLocLongitude() {
        return locLongitude;
    }

    public void setLocLongitude(String locLongitude) {
        this.locLongitude = locLongitude;
    }

    public String getVerifaceRst() {
        return verifaceRst;
    }

    public void setVerifaceRst(String verifaceRst) {
        this.verifaceRst = verifaceRst;
    }

    public String getVerifacePicUrl() {
        return verifacePicUrl;
    }

    public void setVerifacePicUrl(String verifacePicUrl) {
        this.verifacePicUrl = verifacePicUrl;
    }

    public String getVerifaceSerialId() {
        return verifaceSerialId;
    }

    public void setVerifaceSerialId(String verifaceSerialId) {
        this.verifaceSerialId = verifaceSerialId;
    }

    public String getVerifacer() {
        return verifacer;
    }

    public void setVerifacer(String verifacer) {
        this.verifacer = verifacer;
    }

    public String getVerifacerTid() {
        return verifacerTid;
    }

    public void setVerifacerTid(String verifacerTid) {
        this.verifacerTid = verifacerTid;
    }

    /**
     * The setter comes before the getter here, unlike the other pairs; the order has no effect.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public String getVideoInterviewUrl() {
        return videoInterviewUrl;
    }

    public void setVideoInterviewUrl(String videoInterviewUrl) {
        this.videoInterviewUrl = videoInterviewUrl;
    }

    public String getBizKey() {
        return bizKey;
    }

    public void setBizKey(String bizKey) {
        this.bizKey = bizKey;
    }

    public String getViVideo() {
        return viVideo;
    }

    public void setViVideo(String viVideo) {
        this.viVideo = viVideo;
    }

    public String getTempFilePath() {
        return tempFilePath;
    }

    public void setTempFilePath(String tempFilePath) {
        this.tempFilePath = tempFilePath;
    }

}
