/*
 * Holds one approval step on an order: who approves, in which position, for which guarantee
 * company, plus audit metadata and the approver's avatar. Text setters mostly trim and pass null
 * through, while approHeadImg and the Date fields are stored as given. Unlike BasDistributor,
 * createDate and updateDate are java.util.Date objects held by reference.
 */
package com.solvilor.loansapp.obj;

import java.io.Serializable;
import java.util.Date;

/**
 * Serializable without an explicit serialVersionUID, so its stream identity follows the class
 * shape.
 */
public class BizOrderSpecialVo  implements Serializable {
    /**
     * TID
     */
    private String tid;

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        // " U1 " becomes "U1" and null stays null, so ids compare equal after trimming.
        this.tid = tid == null ? null : tid.trim();
    }

    /**
     * 审批人
     */
    private String approId;

    public String getApproId() {
        return approId;
    }

    public void setApproId(String approId) {
        this.approId = approId == null ? null : approId.trim();
    }

    /**
     * 审批名称
     */
    private String approName;

    public String getApproName() {
        return approName;
    }

    public void setApproName(String approName) {
        this.approName = approName == null ? null : approName.trim();
    }

    /**
     * 审批顺序
     */
    private Integer approIndex;

    /**
     * Nullable Integer, so callers that order steps by it must place or reject null entries
     * themselves.
     */
    public Integer getApproIndex() {
        return approIndex;
    }

    public void setApproIndex(Integer approIndex) {
        this.approIndex = approIndex;
    }

    /**
     * 担保公司
     */
    private String mortgageCorpId;

    public String getMortgageCorpId() {
        return mortgageCorpId;
    }

    public void setMortgageCorpId(String mortgageCorpId) {
        this.mortgageCorpId = mortgageCorpId == null ? null : mortgageCorpId.trim();
    }

    /**
     * 创建者
     */
    private String createBy;

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy == null ? null : createBy.trim();
    }

    /**
     * 创建时间
     */
    private Date createDate;

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        // The Date reference is kept, not copied, so later changes to the caller's Date also
        // change this object.
        this.createDate = createDate;
    }

    /**
     * 修改者
     */
    private String updateBy;

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy == null ? null : updateBy.trim();
    }

    /**
     * 修改时间
     */
    private Date updateDate;

    public Date getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Date updateDate) {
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
     * 状态
     */
    private Integer state;

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    private String approHeadImg; // 审批人头像

    public String getApproHeadImg() {
        return approHeadImg;
    }

    public void setApproHeadImg(String approHeadImg) {
        // Stored untrimmed, unlike the other text fields here.
        this.approHeadImg = approHeadImg;
    }
}
