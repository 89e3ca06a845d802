/*
 * Read-only view of one application the user started: its id, the approval page address, flow
 * type, audit status and the created and updated times, all kept as strings.
 */
package com.solvilor.loansapp.obj.zt_obj;

import java.io.Serializable;

/**
 * 发起的申请
 */
public class SponsorApplyVo implements Serializable {

    private String tid; // 申请id
    private String url; // 审批页
    private String flowType; // 流程类型
    /**
     * The status is free text rather than an enum, so its values are not checked here.
     */
    private String auditStatus; // 审核状态
    private String createDateStr; // 创建时间
    private String updateDateStr; // 更新时间

    public String getTid() {
        return tid;
    }

    public String getUrl() {
        return url;
    }

    public String getFlowType() {
        return flowType;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getCreateDateStr() {
        return createDateStr;
    }

    public String getUpdateDateStr() {
        return updateDateStr;
    }
}
