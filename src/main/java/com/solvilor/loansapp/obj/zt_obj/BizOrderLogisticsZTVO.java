/*
 * Serializable holder for one logistics record: a tid, a number, a crop value, a sending date kept
 * as a plain string, comments, and both a single orderLogisticsZTOrder string and a list of
 * BizOrderLogisticsZTOrderVO entries. Each field is set and read on its own through plain
 * accessors, with no validation or parsing, so any of them may be null.
 */
package com.solvilor.loansapp.obj.zt_obj;

import java.io.Serializable;
import java.util.ArrayList;

public class BizOrderLogisticsZTVO implements Serializable {
    private String tid;
    private String logisticsNo;
    private String logisticsCrop;
    private String sendingDate;
    private String orderLogisticsZTOrder;
    private String comments;
    /**
     * The setter stores the caller's list reference and the getter returns that same instance, so
     * changes made through either side are seen by the other.
     */
    private ArrayList<BizOrderLogisticsZTOrderVO> orderLogisticsZTOrderVOs;

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getLogisticsNo() {
        return logisticsNo;
    }

    public void setLogisticsNo(String logisticsNo) {
        this.logisticsNo = logisticsNo;
    }

    public String getLogisticsCrop() {
        return logisticsCrop;
    }

    public void setLogisticsCrop(String logisticsCrop) {
        this.logisticsCrop = logisticsCrop;
    }

    public String getSendingDate() {
        return sendingDate;
    }

    public void setSendingDate(String sendingDate) {
        this.sendingDate = sendingDate;
    }

    public String getOrderLogisticsZTOrder() {
        return orderLogisticsZTOrder;
    }

    public void setOrderLogisticsZTOrder(String orderLogisticsZTOrder) {
        this.orderLogisticsZTOrder = orderLogisticsZTOrder;
    }

    public ArrayList<BizOrderLogisticsZTOrderVO> getOrderLogisticsZTOrderVOs() {
        return orderLogisticsZTOrderVOs;
    }

    public void setOrderLogisticsZTOrderVOs(ArrayList<BizOrderLogisticsZTOrderVO> orderLogisticsZTOrderVOs) {
        this.orderLogisticsZTOrderVOs = orderLogisticsZTOrderVOs;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }
}
