/*
 * Carries the outcome of an order check: a status code with its message, plus two optional tip
 * codes each paired with a message. All fields are nullable wrappers set independently, so a
 * caller reading tips should also read tipMsg, and tips2 with tipMsg2.
 */
package com.solvilor.loansapp.obj;

import java.io.Serializable;

public class CheckOrderVo implements Serializable {
    /**
     * Nullable Integer; unboxing it into an int while unset throws NullPointerException.
     */
    private Integer restStatus; // 判断标志位
    private String restMsg; // 提示信息

    public Integer getRestStatus() {
        return restStatus;
    }

    public void setRestStatus(Integer restStatus) {
        this.restStatus = restStatus;
    }

    public String getRestMsg() {
        return restMsg;
    }

    public void setRestMsg(String restMsg) {
        this.restMsg = restMsg;
    }

    private Integer tips;

    public Integer getTips() {
        return tips;
    }

    public void setTips(Integer tips) {
        this.tips = tips;
    }

    private Integer tips2;

    public Integer getTips2() {
        return tips2;
    }

    public void setTips2(Integer tips2) {
        this.tips2 = tips2;
    }

    private String tipMsg;

    public String getTipMsg() {
        return tipMsg;
    }

    public void setTipMsg(String tipMsg) {
        this.tipMsg = tipMsg;
    }

    private String tipMsg2;

    public String getTipMsg2() {
        return tipMsg2;
    }

    public void setTipMsg2(String tipMsg2) {
        this.tipMsg2 = tipMsg2;
    }
}
