/*
 * Read-only follow-up record: the customer's name, the tracking time as a string, and the
 * free-text detail of the follow-up.
 */
package com.solvilor.loansapp.obj.update_2_9;

import java.io.Serializable;

/**
 * 跟踪记录
 */
public class RecordVo implements Serializable {

    private String customerName; // 客户姓名
    private String trackingDate; // 跟踪时间
    private String trackingDetail; // 跟踪详情

    public String getCustomerName() {
        return customerName;
    }

    public String getTrackingDate() {
        return trackingDate;
    }

    public String getTrackingDetail() {
        return trackingDetail;
    }
}
