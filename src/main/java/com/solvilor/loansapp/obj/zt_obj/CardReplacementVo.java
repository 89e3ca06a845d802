/*
 * Serializable holder for a card replacement request, identified by tid and userId, with four
 * Integer flags for the morning and afternoon start and end cards; it has accessors only and no
 * checks.
 */
package com.solvilor.loansapp.obj.zt_obj;

import java.io.Serializable;

/**
 * 补交有效卡片
 */
public class CardReplacementVo implements Serializable {

    /**
     * tid : 3243dsf44gvbvfb
     * amStartFlag: 1
     * amEndFlag: 1
     * pmStartFlag: 1
     * pmEndFlag: 1
     */

    private String tid;
    private String userId;
    /**
     * The flags are boxed Integer, so an unset flag reads as null rather than 0, and comparing it
     * with an int without a null check throws on unboxing.
     */
    private Integer amStartFlag; // 早上上班卡
    private Integer amEndFlag;// 早上下班卡
    private Integer pmStartFlag;//下午上班卡
    private Integer pmEndFlag;//下午下班卡

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Integer getAmStartFlag() {
        return amStartFlag;
    }

    public void setAmStartFlag(Integer amStartFlag) {
        this.amStartFlag = amStartFlag;
    }

    public Integer getAmEndFlag() {
        return amEndFlag;
    }

    public void setAmEndFlag(Integer amEndFlag) {
        this.amEndFlag = amEndFlag;
    }

    public Integer getPmStartFlag() {
        return pmStartFlag;
    }

    public void setPmStartFlag(Integer pmStartFlag) {
        this.pmStartFlag = pmStartFlag;
    }

    public Integer getPmEndFlag() {
        return pmEndFlag;
    }

    public void setPmEndFlag(Integer pmEndFlag) {
        this.pmEndFlag = pmEndFlag;
    }
}
