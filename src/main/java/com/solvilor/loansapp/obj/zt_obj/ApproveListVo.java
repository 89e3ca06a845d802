/*
 * Holds one row of an approval list as plain strings: the record key, flow type, applicant,
 * department, created and updated times, and a detail address. It exposes getters only, so nothing
 * in this class sets the fields.
 */
package com.solvilor.loansapp.obj.zt_obj;

import java.io.Serializable;

/**
 * 审批列表
 */
public class ApproveListVo implements Serializable {

    private String tid; // 主键
    private String flowType; // 流程类型
    private String userName; // 申请人
    private String deptName; // 部门
    private String createDateStr; // 创建时间
    private String updateDateStr; // 更新时间
    private String url; // 详情地址

    public String getTid() {
        return tid;
    }

    public String getFlowType() {
        return flowType;
    }

    public String getUserName() {
        return userName;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getCreateDateStr() {
        return createDateStr;
    }

    public String getUpdateDateStr() {
        return updateDateStr;
    }

    public String getUrl() {
        return url;
    }
}
