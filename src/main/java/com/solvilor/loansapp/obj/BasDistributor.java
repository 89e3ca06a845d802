/*
 * Carries one distributor company record as a serializable data holder: identity, contacts, bank
 * account, type, company and team links, audit outcome and create/update metadata. Most String
 * setters trim their input and pass null through unchanged. The date, creator-name, region and
 * audit setters store values exactly as given. Dates are kept as Strings, and getUpdateDateString
 * derives formatted text from updateDate on each call rather than storing it. Nothing is
 * validated, so callers own the meaning of every value.
 */
package com.solvilor.loansapp.obj;

import com.solvilor.loansapp.util.CommonUtils;

import java.io.Serializable;

/**
 * Implements Serializable without declaring serialVersionUID, so the JVM computes one from the
 * class shape. Adding or removing members changes that id, and then older serialized copies fail
 * to deserialize; subclasses inherit the same concern.
 */
public class BasDistributor implements Serializable {

    public String getCreateDateString() {
        return createDateString;
    }

    public void setCreateDateString(String createDateString) {
        this.createDateString = createDateString;
    }

    /**
     * Held separately from createDate and never derived from it here, so whatever sets it decides
     * the format.
     */
    private String createDateString;
    /**
     * TID
     */
    private String tid;
    private String create_name;

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        // Trimming means " D01 " is stored as "D01", and a null id stays null instead of throwing.
        this.tid = tid == null ? null : tid.trim();
    }

    public String getCreate_name() {
        return create_name;
    }

    /**
     * Stored untrimmed, unlike most other text setters in this class.
     */
    public void setCreate_name(String create_name) {
        this.create_name = create_name;
    }

    /**
     * 经纪公司名称
     */
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name == null ? null : name.trim();
    }

    /**
     * 联系人
     */
    private String contactor;

    /**
     * 联系人电话
     */
    private String contactorPhone;

    public String getContactor() {
        return contactor;
    }

    public void setContactor(String contactor) {
        this.contactor = contactor == null ? null : contactor.trim();
    }

    public String getContactorPhone() {
        return contactorPhone;
    }

    public void setContactorPhone(String contactorPhone) {
        this.contactorPhone = contactorPhone == null ? null : contactorPhone.trim();
    }

    private String fullName;

    /**
     * 经纪公司名称
     *
     * @return full_name 经纪公司名称
     */
    public String getFullName() {
        return fullName;
    }

    /**
     * 经纪公司名称
     *
     * @param fullName 经纪公司名称
     */
    public void setFullName(String fullName) {
        this.fullName = fullName == null ? null : fullName.trim();
    }

    /**
     * 开户行
     */
    private String bankIssuing;

    /**
     * 开户支行
     */
    private String bankBranch;

    /**
     * 银行账号
     */
    private String bankNo;

    public String getBankIssuing() {
        return bankIssuing;
    }

    public void setBankIssuing(String bankIssuing) {
        this.bankIssuing = bankIssuing == null ? null : bankIssuing.trim();
    }

    public String getBankBranch() {
        return bankBranch;
    }

    public void setBankBranch(String bankBranch) {
        this.bankBranch = bankBranch == null ? null : bankBranch.trim();
    }

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo == null ? null : bankNo.trim();
    }

    /**
     * 负责人
     */
    private String charger;

    /**
     * 负责人电话
     */
    private String chargerPhone;

    public String getCharger() {
        return charger;
    }

    public void setCharger(String charger) {
        this.charger = charger == null ? null : charger.trim();
    }

    public String getChargerPhone() {
        return chargerPhone;
    }

    public void setChargerPhone(String chargerPhone) {
        this.chargerPhone = chargerPhone == null ? null : chargerPhone.trim();
    }

    /**
     * 经纪类型 (SPV_ENHANCE:分摊增信  CHANNEL_FEE:渠道费 SERVICE:服务费)
     */
    private String dtype;

    /**
     * Comparisons against the type codes in the field comment work only on the trimmed value,
     * which setDtype stores; the getter itself does no normalisation.
     */
    public String getDtype() {
        return dtype;
    }

    public void setDtype(String dtype) {
        this.dtype = dtype == null ? null : dtype.trim();
    }

    /**
     * 公司ID
     */
    private String companyId;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId == null ? null : companyId.trim();
    }

    /**
     * 经纪团队ID
     */
    private String teamId;

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId == null ? null : teamId.trim();
    }

    /**
     * 创建者
     */
    private String createBy;

    /**
     * 创建时间
     */
    private String createDate;

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy == null ? null : createBy.trim();
    }

    public String getCreateDate() {
        return createDate;
    }

    /**
     * Kept as given with no trimming, unlike the neighbouring text setters.
     */
    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    /**
     * 修改者
     */
    private String updateBy;

    /**
     * 修改时间
     */
    private String updateDate;

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy == null ? null : updateBy.trim();
    }

    public String getUpdateDate() {
        return updateDate;
    }

    /**
     * Must hold a base-10 long value, since getUpdateDateString parses it with Long.parseLong. It
     * is stored untrimmed, so surrounding spaces make that parse throw NumberFormatException.
     */
    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    /**
     * 备注
     */
    private String remark;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark == null ? null : remark.trim();
    }

    /**
     * 版本
     */
    private Integer version;

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    /**
     * 经纪状态(1:有效 0:无效)
     */
    private Integer state;

    public Integer getState() {
        return state;
    }

    private String provinceName;
    private String cityName;

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * Accepts null, so readers of getState must handle a missing value as well as the 1/0 codes in
     * the field comment.
     */
    public void setState(Integer state) {
        this.state = state;
    }


    /**
     * Computed on every call rather than cached. A null updateDate gives an empty string;
     * otherwise the value is parsed as a long and handed to CommonUtils.getStrDate with the
     * YYYYMMDDHHMMSS pattern constant. For example, updateDate "abc" makes Long.parseLong throw
     * NumberFormatException, which propagates to the caller.
     */
    public String getUpdateDateString() {
        if (updateDate != null) {
            return CommonUtils.getStrDate(Long.parseLong(updateDate), CommonUtils.YYYYMMDDHHMMSS);
        } else {
            return "";
        }
    }

    /**
     * Nested audit object held by reference. The flat auditor, auditDate, auditResult and
     * auditRemark fields below are separate values, and nothing here keeps the two in step.
     */
    private BizDistributorAudit distributorAudit; // 经济公司审核信息

    public BizDistributorAudit getDistributorAudit() {
        return distributorAudit;
    }

    public void setDistributorAudit(BizDistributorAudit distributorAudit) {
        this.distributorAudit = distributorAudit;
    }

    private String auditor; // 审核员
    private String auditDate; // 审核日期
    private String auditResult; // 审核结果 0:不通过 1:通过
    private String auditRemark; // 审核备注
    private Integer isActual; // 是否为真实经纪 0:理论 1:实际

    public String getAuditor() {
        return auditor;
    }

    /**
     * Audit setters store input untrimmed. auditResult is a String code per its field comment, so
     * compare it with "1"/"0" rather than with numbers.
     */
    public void setAuditor(String auditor) {
        this.auditor = auditor;
    }

    public String getAuditDate() {
        return auditDate;
    }

    public void setAuditDate(String auditDate) {
        this.auditDate = auditDate;
    }

    public String getAuditResult() {
        return auditResult;
    }

    public void setAuditResult(String auditResult) {
        this.auditResult = auditResult;
    }

    public String getAuditRemark() {
        return auditRemark;
    }

    public void setAuditRemark(String auditRemark) {
        this.auditRemark = auditRemark;
    }

    public Integer getIsActual() {
        return isActual;
    }

    /**
     * Null is stored as-is, so a distributor with no flag set matches neither of the 0/1 values in
     * the field comment.
     */
    public void setIsActual(Integer isActual) {
        this.isActual = isActual;
    }
}
