/*
 * One row of a repayment schedule: the period number and that period's amount. The amount is a
 * BigDecimal, which avoids binary rounding of money.
 */
package com.solvilor.loansapp.obj.repayment;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 还款计划
 */
public class OrderRepaymentListVo implements Serializable {

    private Integer period; // 期数
    private BigDecimal repayAmount; // 月还款额

    public Integer getPeriod() {
        return period;
    }

    public BigDecimal getRepayAmount() {
        return repayAmount;
    }
}
