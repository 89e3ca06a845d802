/*
 * Holds an order's repayment summary: one grand total as a BigDecimal, five subtotals stored as
 * strings, and the list of per-instalment rows. The class never derives a total from the rows, so
 * each value is only what a caller last set.
 */
package com.solvilor.loansapp.obj.repayment;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * @Title: OrderRepaymentVo.java
 * @Package com.solvilor.loansapp.obj.repayment
 */
public class OrderRepaymentVo implements Serializable {

    /**
     * BigDecimal, unlike the other totals, so callers can do exact arithmetic on it. It stays null
     * until setTotalAmount is called.
     */
    private BigDecimal totalAmount;// 应还总额

    /**
     * The subtotals with the Zt suffix are plain strings, so any number formatting has to happen
     * before they are set.
     */
    private String fenqiAmountZt;// 分期总额

    private String lixiAmountZt;// 利息总额

    private String totalBenxihejiZt;// 本息和总金额

    private String fujiafuwuAmonutZt;// 附加服务费总金额

    private String fenqishouxuAmountZt;// 分期手续费总金额

    // 订单还款列表
    private List<OrderRepaymentListVo> repaymentList = new ArrayList<OrderRepaymentListVo>();

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * The field starts as an empty ArrayList, so it is non-null unless setRepaymentList(null) is
     * called. The getter returns the live list, not a copy, so rows added by a caller change this
     * object.
     */
    public List<OrderRepaymentListVo> getRepaymentList() {
        return repaymentList;
    }

    /**
     * Replaces the list reference without copying it. Passing null drops the default empty list,
     * and getRepaymentList then returns null.
     */
    public void setRepaymentList(List<OrderRepaymentListVo> repaymentList) {
        this.repaymentList = repaymentList;
    }

    public String getFenqiAmountZt() {
        return fenqiAmountZt;
    }

    public void setFenqiAmountZt(String fenqiAmountZt) {
        this.fenqiAmountZt = fenqiAmountZt;
    }

    public String getLixiAmountZt() {
        return lixiAmountZt;
    }

    public void setLixiAmountZt(String lixiAmountZt) {
        this.lixiAmountZt = lixiAmountZt;
    }

    public String getTotalBenxihejiZt() {
        return totalBenxihejiZt;
    }

    public void setTotalBenxihejiZt(String totalBenxihejiZt) {
        this.totalBenxihejiZt = totalBenxihejiZt;
    }

    public String getFujiafuwuAmonutZt() {
        return fujiafuwuAmonutZt;
    }

    public void setFujiafuwuAmonutZt(String fujiafuwuAmonutZt) {
        this.fujiafuwuAmonutZt = fujiafuwuAmonutZt;
    }

    public String getFenqishouxuAmountZt() {
        return fenqishouxuAmountZt;
    }

    public void setFenqishouxuAmountZt(String fenqishouxuAmountZt) {
        this.fenqishouxuAmountZt = fenqishouxuAmountZt;
    }
}
