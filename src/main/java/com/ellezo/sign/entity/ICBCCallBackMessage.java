/*
 * Plain mutable holder for a signing outcome: the order number, a signFlag that is false until
 * set, and the SignNameBean task list, which stays null until setSignNameBeanList is called.
 */
package com.ellezo.sign.entity;

import java.util.List;

/**
 * des:签约结果 EventBus 消息
 */
public class ICBCCallBackMessage {

    private String orderNo;//订单号
    private boolean signFlag;//是否全部签约完成
    private List<SignNameBean> signNameBeanList;//签约任务

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public boolean isSignFlag() {
        return signFlag;
    }

    public void setSignFlag(boolean signFlag) {
        this.signFlag = signFlag;
    }

    public List<SignNameBean> getSignNameBeanList() {
        return signNameBeanList;
    }

    public void setSignNameBeanList(List<SignNameBean> signNameBeanList) {
        this.signNameBeanList = signNameBeanList;
    }
}
