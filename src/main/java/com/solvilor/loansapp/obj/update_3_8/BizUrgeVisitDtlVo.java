/*
 * Serializable bean whose getters and setters read and write four private String fields directly.
 * The implicit public no-argument constructor leaves them all null.
 */
package com.solvilor.loansapp.obj.update_3_8;

import java.io.Serializable;

public class BizUrgeVisitDtlVo implements Serializable {
    private String tid;
    private String createBy; //登录用户
    private String visitTimesNo;   //上门几家信息
    /**
     * State is a String here, unlike the Integer state of the phone record, so the two need
     * converting before they can be compared.
     */
    private String state;    //催收状态

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getVisitTimesNo() {
        return visitTimesNo;
    }

    public void setVisitTimesNo(String visitTimesNo) {
        this.visitTimesNo = visitTimesNo;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

}
