/*
 * Holds one phone collection record as a serializable bean whose getters and setters read and
 * write private fields directly, with no checks or conversion. Instances share no state and need
 * no particular call order.
 */
package com.solvilor.loansapp.obj.update_3_8;

import java.io.Serializable;

/**
 * With no constructor declared, Java supplies a public no-argument one, which leaves every field
 * null.
 */
public class BizUrgePhoneDtlVo implements Serializable {
    private String urgePhoneId;
    private String urgeDate;    //催款日期
    /**
     * The notice flag and the state are boxed Integers, so both are null until set, and unboxing
     * either one while null throws NullPointerException.
     */
    private Integer beNotice;    //是否约定还款日
    private Integer state;       //催收状态
    private String  overdueReason; //逾期原因
    private String promiseRepayDate; //承诺还款日
    private String  urgeDesc; //催收情况

    // 上次指定费用出账日
    private String lastDesignateDate;
    // 上次指定费用出账日  String
    private String lastDesignateDateStr;
    // 催收人
    private String urgeRecorder;
    // 催收结论
    private String urgeConclusion;

    /**
     * The date and its String-suffixed twin are independent fields, and neither accessor pair
     * touches the other. Setting one leaves the other as it was, so callers must keep the two in
     * step.
     */
    public String getLastDesignateDate() {
        return lastDesignateDate;
    }

    public void setLastDesignateDate(String lastDesignateDate) {
        this.lastDesignateDate = lastDesignateDate;
    }

    public String getUrgePhoneId() {
        return urgePhoneId;
    }

    public void setUrgePhoneId(String urgePhoneId) {
        this.urgePhoneId = urgePhoneId;
    }

    public String getUrgeDate() {
        return urgeDate;
    }

    public void setUrgeDate(String urgeDate) {
        this.urgeDate = urgeDate;
    }

    public Integer getBeNotice() {
        return beNotice;
    }

    public void setBeNotice(Integer beNotice) {
        this.beNotice = beNotice;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public String getOverdueReason() {
        return overdueReason;
    }

    public void setOverdueReason(String overdueReason) {
        this.overdueReason = overdueReason;
    }

    public String getPromiseRepayDate() {
        return promiseRepayDate;
    }

    public void setPromiseRepayDate(String promiseRepayDate) {
        this.promiseRepayDate = promiseRepayDate;
    }

    public String getUrgeDesc() {
        return urgeDesc;
    }

    public void setUrgeDesc(String urgeDesc) {
        this.urgeDesc = urgeDesc;
    }

    /**
     * This getter returns only its own field and does not format lastDesignateDate into it.
     */
    public String getLastDesignateDateStr() {
        return lastDesignateDateStr;
    }

    public void setLastDesignateDateStr(String lastDesignateDateStr) {
        this.lastDesignateDateStr = lastDesignateDateStr;
    }

    public String getUrgeRecorder() {
        return urgeRecorder;
    }

    public void setUrgeRecorder(String urgeRecorder) {
        this.urgeRecorder = urgeRecorder;
    }

    public String getUrgeConclusion() {
        return urgeConclusion;
    }

    public void setUrgeConclusion(String urgeConclusion) {
        this.urgeConclusion = urgeConclusion;
    }
}
