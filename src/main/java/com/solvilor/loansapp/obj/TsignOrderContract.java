/*
 * Carries one signed loan contract. It links an order serial number to the contract's name and
 * code, the stored file and image locations, seal data, signing date, mortgage company and several
 * integer codes. Most string setters trim non-null input, but the pdfUrl, sceneUrl and contractBak
 * setters store values unchanged, so padding survives on those three. The status, state, signType
 * and version codes are boxed Integers and stay null until set.
 */
package com.solvilor.loansapp.obj;

import java.io.Serializable;

/**
 *  签订贷款合同
 */
public class TsignOrderContract implements Serializable{
    /**
     * tid
     */
    private String tid;

    /**
     * 贷款订单id
     */
    private String serialNo;

    /**
     * 合同名称
     */
    private String name;

    /**
     * 合同编码
     */
    private String code;

    /**
     * 合同url 存储路径
     */
    private String url;

    /**
     * 印章标志
     */
    private String sealInfo;

    /**
     * 预览, 无水印
     */
    private String previewUrl;

    /**
     * 签字原图
     */
    private String signUrl;

    /**
     * PDF location. Unlike url, previewUrl and signUrl, its setter does not trim.
     */
    private String pdfUrl;

    /**
     * Scene link, stored untrimmed.
     */
    private String sceneUrl;

    /**
     * Free text, stored untrimmed.
     */
    private String contractBak;

    /**
     * 签字日期
     */
    private String signDate;

    /**
     * 0-先上传合同,在签字1-点签字按钮合同数据自动生成
     */
    private Integer status;

    /**
     * 此借款合同对应的抵押公司ID
     */
    private String mortgageCorpId;

    /**
     * Creator id, trimmed by its setter.
     */
    private String createBy;

    private String remark;

    /**
     * Boxed and stored as given; nothing in this class increments it.
     */
    private Integer version;

    /**
     * 0-删除,1-生效中
     */
    private Integer state;

    /**
     * 类型 ，1表纸质电子合同，0表电子合同
     */
    private Integer signType;

    public String getTid() {
        return tid;
    }

    /**
     * Trims non-null input, so " 7 " is stored as "7"; null stays null.
     */
    public void setTid(String tid) {
        this.tid = tid == null ? null : tid.trim();
    }

    public String getSerialNo() {
        return serialNo;
    }

    /**
     * Trimmed so that the serial number matches the order it links to without surrounding spaces.
     */
    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo == null ? null : serialNo.trim();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name == null ? null : name.trim();
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code == null ? null : code.trim();
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url == null ? null : url.trim();
    }

    public String getSealInfo() {
        return sealInfo;
    }

    public void setSealInfo(String sealInfo) {
        this.sealInfo = sealInfo == null ? null : sealInfo.trim();
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl == null ? null : previewUrl.trim();
    }

    public String getSignUrl() {
        return signUrl;
    }

    public void setSignUrl(String signUrl) {
        this.signUrl = signUrl == null ? null : signUrl.trim();
    }

    public String getSignDate() {
        return signDate;
    }

    /**
     * Kept as text, so no date format is enforced; only surrounding spaces are removed.
     */
    public void setSignDate(String signDate) {
        this.signDate = signDate == null ? null : signDate.trim();
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * Stored without checking that the value is one of the documented codes.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getMortgageCorpId() {
        return mortgageCorpId;
    }

    /**
     * Trimmed like the other identifier setters.
     */
    public void setMortgageCorpId(String mortgageCorpId) {
        this.mortgageCorpId = mortgageCorpId == null ? null : mortgageCorpId.trim();
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy == null ? null : createBy.trim();
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark == null ? null : remark.trim();
    }

    public Integer getVersion() {
        return version;
    }

    /**
     * Stored as given; it may be null.
     */
    public void setVersion(Integer version) {
        this.version = version;
    }

    public Integer getState() {
        return state;
    }

    /**
     * Stored as given, so a value other than 0 or 1 is kept unchanged.
     */
    public void setState(Integer state) {
        this.state = state;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    /**
     * Stored unchanged: " a.pdf " keeps its spaces, unlike what setUrl would do with the same
     * input.
     */
    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    public String getSceneUrl() {
        return sceneUrl;
    }

    /**
     * Stored unchanged, without trimming.
     */
    public void setSceneUrl(String sceneUrl) {
        this.sceneUrl = sceneUrl;
    }

    public String getContractBak() {
        return contractBak;
    }

    /**
     * Stored unchanged, without trimming.
     */
    public void setContractBak(String contractBak) {
        this.contractBak = contractBak;
    }

    public Integer getSignType() {
        return signType;
    }

    /**
     * Boxed Integer; it stays null until set and accepts any value.
     */
    public void setSignType(Integer signType) {
        this.signType = signType;
    }
}
