/*
 * Describes one loan product as seven independent nullable fields, each read and written through a
 * plain getter and setter. It implements Serializable, and every field type is itself
 * serializable, so an instance can be serialized as a whole.
 */
package com.solvilor.loansapp.obj.update_3_9;

import java.io.Serializable;

/**
 * 功能：贷款品种数据对象
 */

public class BizLoanTypeVo implements Serializable{
    private String bizKey;
    private String bizName;
    private String bizType;
    private String carType;
    private String iconUrl;
    private String loanway;
    /**
     * The only non-String field; it is null unless set, and no range is checked, so a negative
     * count is stored as given.
     */
    private Integer titleCount;

    public String getBizKey() {
        return bizKey;
    }

    public void setBizKey(String bizKey) {
        this.bizKey = bizKey;
    }

    public String getBizName() {
        return bizName;
    }

    public void setBizName(String bizName) {
        this.bizName = bizName;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public String getLoanway() {
        return loanway;
    }

    public void setLoanway(String loanway) {
        this.loanway = loanway;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    /**
     * Callers that need an int must check for null first.
     */
    public Integer getTitleCount() {
        return titleCount;
    }

    public void setTitleCount(Integer titleCount) {
        this.titleCount = titleCount;
    }
}
