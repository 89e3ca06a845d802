/*
 * One approval node in an order's history: node type, result, a list of opinion texts, and
 * creation time and elapsed time already formatted as strings. All of it is exposed read-only.
 */
package com.solvilor.loansapp.obj.order;

import java.io.Serializable;
import java.util.List;

/**
 * 订单审批节点
 */
public class OrderStateVo implements Serializable {

    private String nodeType; // 节点类型
    private String changeResult; // 结果
    private List<String> opinions; // 意见
    private String createDateStr; // 时间
    private String nowTakesTime; // 耗时

    public String getNodeType() {
        return nodeType;
    }

    public String getChangeResult() {
        return changeResult;
    }

    public List<String> getOpinions() {
        return opinions;
    }

    public String getCreateDateStr() {
        return createDateStr;
    }

    public String getNowTakesTime() {
        return nowTakesTime;
    }
}
