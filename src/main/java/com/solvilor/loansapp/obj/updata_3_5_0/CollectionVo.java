/*
 * Read-only summary of one collection task: identifiers, customer contact, applicant name, and
 * task and completion times as display strings, plus a processed flag.
 */
package com.solvilor.loansapp.obj.updata_3_5_0;

import java.io.Serializable;

/**
 * 催收任务
 */
public class CollectionVo implements Serializable {

    private String urgeTid; // 催收任务id
    private String orderNo; // 订单号
    private String serialNo; // 流水号
    private String custName; // 客户姓名
    private String custCellphone; // 客户电话
    private String applierName; // 申请人
    private String taskTimeStr; // 任务时间
    private String finishDealStr; // 处理完成时间
    /**
     * This is a primitive int, so when no value is set it reads as 0, the value the note marks as
     * unprocessed. Only 0 is given a meaning here.
     */
    private int isDeal; // 是否已处理 0:未处理

    public String getUrgeTid() {
        return urgeTid;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getCustName() {
        return custName;
    }

    public String getCustCellphone() {
        return custCellphone;
    }

    public String getApplierName() {
        return applierName;
    }

    public String getTaskTimeStr() {
        return taskTimeStr;
    }

    public String getFinishDealStr() {
        return finishDealStr;
    }

    public int getIsDeal() {
        return isDeal;
    }
}
