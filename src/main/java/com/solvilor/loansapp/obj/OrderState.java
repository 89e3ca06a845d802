/*
 * Holds one review or state-change entry for an order: opinion and analysis texts, a proposed
 * amount, a numeric state, an advance payment amount, a creation time string and a node label.
 * Accessors only copy values or references in and out; nothing is derived.
 */
package com.solvilor.loansapp.obj;

import java.io.Serializable;
import java.math.BigDecimal;

public class OrderState implements Serializable
{
    private String opinion;//意见
    /**
     * Kept as text, while advancePaymentAmount below is a BigDecimal, so combining the two in
     * arithmetic first requires parsing this one.
     */
    private String proposalLoanAmount;//放款金额
    /**
     * A primitive int, so it defaults to 0 and can never be null; an unset state cannot be told
     * apart from state 0.
     */
    private int orderState;//状态判断
    private String changeResult;//改变结果
    private String abilityAnalysis;//能力分析
    private String inclineAnalysis;//倾向分析
    private BigDecimal advancePaymentAmount;//预付款金额
    /**
     * An already formatted string; no date type or parsing is involved.
     */
    private String createDateStr;//创造时间
    private String node;//节点;


    public String getOpinion()
    {
        return opinion;
    }

    public void setOpinion(String opinion)
    {
        this.opinion = opinion;
    }

    public String getProposalLoanAmount()
    {
        return proposalLoanAmount;
    }

    public void setProposalLoanAmount(String proposalLoanAmount)
    {
        this.proposalLoanAmount = proposalLoanAmount;
    }

    public int getOrderState()
    {
        return orderState;
    }

    public void setOrderState(int orderState)
    {
        this.orderState = orderState;
    }

    public String getChangeResult()
    {
        return changeResult;
    }

    public void setChangeResult(String changeResult)
    {
        this.changeResult = changeResult;
    }

    public String getAbilityAnalysis()
    {
        return abilityAnalysis;
    }

    public void setAbilityAnalysis(String abilityAnalysis)
    {
        this.abilityAnalysis = abilityAnalysis;
    }

    public String getInclineAnalysis()
    {
        return inclineAnalysis;
    }

    public void setInclineAnalysis(String inclineAnalysis)
    {
        this.inclineAnalysis = inclineAnalysis;
    }

    public BigDecimal getAdvancePaymentAmount()
    {
        return advancePaymentAmount;
    }

    public void setAdvancePaymentAmount(BigDecimal advancePaymentAmount)
    {
        this.advancePaymentAmount = advancePaymentAmount;
    }

    public String getCreateDateStr()
    {
        return createDateStr;
    }

    public void setCreateDateStr(String createDateStr)
    {
        this.createDateStr = createDateStr;
    }

    public String getNode()
    {
        return node;
    }

    public void setNode(String node)
    {
        this.node = node;
    }
}
