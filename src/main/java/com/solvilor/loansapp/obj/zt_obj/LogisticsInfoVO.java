/*
 * Read-only holder for one logistics status entry: the delivery status text and its update time,
 * both strings.
 */
package com.solvilor.loansapp.obj.zt_obj;

import java.io.Serializable;

/**
 * 物流信息
 */
public class LogisticsInfoVO implements Serializable {

    private String deliverystatus; // 物流状态
    private String updateTime; // 更新时间

    public String getDeliverystatus() {
        return deliverystatus;
    }

    public String getUpdateTime() {
        return updateTime;
    }
}
