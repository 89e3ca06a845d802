/*
 * Holds one workflow node record as a serializable bean: identifiers, node name and order,
 * approver fields, five Integer option fields, audit fields, a remark, a version and a state. Ten
 * of its String setters trim the value and keep null as null. createDate and updateDate are stored
 * exactly as passed, and no Integer setter checks or converts its argument. getTidWithPrefix reads
 * the trimmed tid to build an underscore-prefixed form without changing the stored field.
 */
package com.solvilor.loansapp.obj.order;

import java.io.Serializable;

public class CustomWorkflowItem implements Serializable{
    /**
     * Stored trimmed by setTid, so a value set as " 12 " reads back as "12", and getTidWithPrefix
     * works from that trimmed form.
     */
    private String tid;

    private String flowId;

    private String nodeName;

    /**
     * Kept as a boxed Integer, so it can be null; unboxing it into an int throws
     * NullPointerException when it is unset.
     */
    private Integer nodeOrder;

    private String approverLevel;

    private String approverType;

    private String approverId;

    private String approver;

    /**
     * This and the next four option fields accept any Integer or null unchanged; the class sets no
     * default and checks no range.
     */
    private Integer approveOpi;

    private Integer approveLimitedOpi;

    private Integer rejectOpi;

    private Integer closeOpi;

    private Integer specialOpi;

    private String createBy;

    /**
     * Unlike createBy, the two date fields are not trimmed, so surrounding spaces survive into the
     * stored value.
     */
    private String createDate;

    private String updateBy;

    private String updateDate;

    private String remark;

    private Integer version;

    private Integer state;

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        // A value made only of spaces trims to an empty string, which getTidWithPrefix then turns
        // into "" rather than "_".
        this.tid = tid == null ? null : tid.trim();
    }

    public String getFlowId() {
        return flowId;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId == null ? null : flowId.trim();
    }

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName == null ? null : nodeName.trim();
    }

    public Integer getNodeOrder() {
        return nodeOrder;
    }

    public void setNodeOrder(Integer nodeOrder) {
        this.nodeOrder = nodeOrder;
    }

    public String getApproverLevel() {
        return approverLevel;
    }

    public void setApproverLevel(String approverLevel) {
        this.approverLevel = approverLevel == null ? null : approverLevel.trim();
    }

    public String getApproverType() {
        return approverType;
    }

    public void setApproverType(String approverType) {
        this.approverType = approverType == null ? null : approverType.trim();
    }

    public String getApproverId() {
        return approverId;
    }

    public void setApproverId(String approverId) {
        this.approverId = approverId == null ? null : approverId.trim();
    }

    public String getApprover() {
        return approver;
    }

    public void setApprover(String approver) {
        this.approver = approver == null ? null : approver.trim();
    }

    public Integer getApproveOpi() {
        return approveOpi;
    }

    public void setApproveOpi(Integer approveOpi) {
        this.approveOpi = approveOpi;
    }

    public Integer getApproveLimitedOpi() {
        return approveLimitedOpi;
    }

    public void setApproveLimitedOpi(Integer approveLimitedOpi) {
        this.approveLimitedOpi = approveLimitedOpi;
    }

    public Integer getRejectOpi() {
        return rejectOpi;
    }

    public void setRejectOpi(Integer rejectOpi) {
        this.rejectOpi = rejectOpi;
    }

    public Integer getCloseOpi() {
        return closeOpi;
    }

    public void setCloseOpi(Integer closeOpi) {
        this.closeOpi = closeOpi;
    }

    public Integer getSpecialOpi() {
        return specialOpi;
    }

    public void setSpecialOpi(Integer specialOpi) {
        this.specialOpi = specialOpi;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy == null ? null : createBy.trim();
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy == null ? null : updateBy.trim();
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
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

    public void setVersion(Integer version) {
        this.version = version;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    /**
     * Returns tid with exactly one leading underscore: null or empty gives "", "12" gives "_12",
     * and "_12" stays "_12", so calling it on an already prefixed id does not double the mark.
     */
    public String getTidWithPrefix() {
        if (tid == null || tid.isEmpty()){
            return "";
        }else{
            if (tid.startsWith("_")){
                return tid;
            }
            return "_" + tid;
        }
    }
}
