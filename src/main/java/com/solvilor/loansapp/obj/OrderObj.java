/*
 * Carries one order row: loan terms and amounts, states, applicant and vehicle details, prices and
 * a few flags, all as plain fields with paired accessors. Every setter stores its argument
 * unchanged, with no trimming or validation, so amounts and dates arrive as whatever text the
 * caller supplies. Fields are declared in several places in the class body rather than all at the
 * top, which changes nothing at runtime. Only beAuditRemain starts with a value; every other field
 * is null until set.
 */
package com.solvilor.loansapp.obj;

import java.io.Serializable;

public class OrderObj implements Serializable
{
    private String pic;//图片
    private String loanLimit;//期数
    /**
     * Amounts and the loan limit are Strings, so callers must parse them before doing arithmetic;
     * compared as text, "100" sorts before "99".
     */
    private String loanAmount;//贷款金额
    private String loanState;//贷款状态
    private String createDate;//创建时间
    private String orderState;//订单状态
    private String applyNO;//申请人编号
    /**
     * The completeness flags are Strings, not booleans, so the class accepts any text for them.
     */
    private String loanUserIsComplete;//贷款人是否完整
    private String loanVehicleIsComplete;//贷款车辆是否完整
    private String loanUserPhone;//贷款人电话
    private String loanUserIdCard;//贷款人id
    private String loanUserTid;//贷款人的id
    /**
     * estimatestr and estimatePrice, declared further down, are separate fields; setting one never
     * updates the other.
     */
    private String estimatestr;//评估价
    /**
     * Stored as a nullable Integer, so it may be null as well as 0 or 1; the setter accepts any
     * value.
     */
    private Integer applySpecflow;//贷款流程 0一般贷款 1特殊贷款
    /**
     * Also a nullable Integer, which the setter does not restrict to the two listed values.
     */
    private Integer isInhand;//0隐身  1非隐身
    private String loanType;//贷款类型
    private String signWaitingTime;//签约等候期
    private String interviewState;//审核约见状态
    private String objectLoanAmount;//对象贷款金额
    private String source;
    private String potentialCustomerOrderid;//潜在客户审批id
    /**
     * Vehicle and id strings are stored as given and untrimmed, unlike the trimming setters of
     * OrderExtend.
     */
    private String tid;
    private String vtype;
    private String vbrand;
    private String vserial;
    private String vmodel;

    /**
     * A nullable Integer with no default, unlike beAuditRemain just below.
     */
    private Integer type;
    /**
     * The only field with an initializer, so a new OrderObj reports 0 here while all other fields
     * report null.
     */
    private Integer beAuditRemain = 0;//是否审核提醒


    public String getVtype()
    {
        return vtype;
    }

    public void setVtype(String vtype)
    {
        this.vtype = vtype;
    }

    public String getTid()
    {
        return tid;
    }

    public void setTid(String tid)
    {
        this.tid = tid;
    }

    public String getVbrand()
    {
        return vbrand;
    }

    public void setVbrand(String vbrand)
    {
        this.vbrand = vbrand;
    }

    public String getVserial()
    {
        return vserial;
    }

    public void setVserial(String vserial)
    {
        this.vserial = vserial;
    }

    public String getVmodel()
    {
        return vmodel;
    }

    public void setVmodel(String vmodel)
    {
        this.vmodel = vmodel;
    }

    /**
     * Prices are text like the amounts above; no currency, scale or rounding is applied.
     */
    private String guidePrice;//汽车报价
    private String customer;//客户要求
    private String dealPrice;//交易价格

    public String getGuidePrice()
    {
        return guidePrice;
    }

    public void setGuidePrice(String guidePrice)
    {
        this.guidePrice = guidePrice;
    }

    public String getCustomer()
    {
        return customer;
    }

    public void setCustomer(String customer)
    {
        this.customer = customer;
    }

    public String getDealPrice()
    {
        return dealPrice;
    }

    public void setDealPrice(String dealPrice)
    {
        this.dealPrice = dealPrice;
    }

    public String getApplyName()
    {
        return applyName;
    }

    public void setApplyName(String applyName)
    {
        this.applyName = applyName;
    }


    /**
     * Declared after its accessors, which Java allows because fields are in scope across the whole
     * class body.
     */
    private String applyName;//申请人名称


    public String getPic()
    {
        return pic;
    }

    public void setPic(String pic)
    {
        this.pic = pic;
    }

    public String getOrderState()
    {
        return orderState;
    }

    public void setOrderState(String orderState)
    {
        this.orderState = orderState;
    }

    public String getCreateDate()
    {
        return createDate;
    }

    public void setCreateDate(String createDate)
    {
        this.createDate = createDate;
    }

    public String getLoanLimit()
    {
        return loanLimit;
    }

    public void setLoanLimit(String loanLimit)
    {
        this.loanLimit = loanLimit;
    }

    public String getLoanAmount()
    {
        return loanAmount;
    }

    public void setLoanAmount(String loanAmount)
    {
        this.loanAmount = loanAmount;
    }

    public String getEstimatePrice()
    {
        return estimatePrice;
    }

    public void setEstimatePrice(String estimatePrice)
    {
        this.estimatePrice = estimatePrice;
    }

    /**
     * A second estimate field beside estimatestr, with its own accessors and its own stored value.
     */
    private String estimatePrice;//评估价

    public String getLoanState()
    {
        return loanState;
    }

    public void setLoanState(String loanState)
    {
        this.loanState = loanState;
    }

    public String getApplyNO()
    {
        return applyNO;
    }

    public void setApplyNO(String applyNO)
    {
        this.applyNO = applyNO;
    }

    public String getLoanUserIsComplete()
    {
        return loanUserIsComplete;
    }

    public void setLoanUserIsComplete(String loanUserIsComplete)
    {
        this.loanUserIsComplete = loanUserIsComplete;
    }

    public String getLoanVehicleIsComplete()
    {
        return loanVehicleIsComplete;
    }

    public void setLoanVehicleIsComplete(String loanVehicleIsComplete)
    {
        this.loanVehicleIsComplete = loanVehicleIsComplete;
    }

    public String getLoanUserPhone()
    {
        return loanUserPhone;
    }

    public void setLoanUserPhone(String loanUserPhone)
    {
        this.loanUserPhone = loanUserPhone;
    }

    public String getLoanUserIdCard()
    {
        return loanUserIdCard;
    }

    public void setLoanUserIdCard(String loanUserIdCard)
    {
        this.loanUserIdCard = loanUserIdCard;
    }

    public String getLoanUserTid()
    {
        return loanUserTid;
    }

    public void setLoanUserTid(String loanUserTid)
    {
        this.loanUserTid = loanUserTid;
    }

    public String getSerialNo()
    {
        return serialNo;
    }

    public void setSerialNo(String serialNo)
    {
        this.serialNo = serialNo;
    }

    /**
     * Stored untrimmed, so unlike in OrderExtend the same serial number can differ here by
     * surrounding spaces.
     */
    private String  serialNo;

    public String getEstimatestr()
    {
        return estimatestr;
    }

    public void setEstimatestr(String estimatestr)
    {
        this.estimatestr = estimatestr;
    }

    public Integer getApplySpecflow()
    {
        return applySpecflow;
    }

    public void setApplySpecflow(Integer applySpecflow)
    {
        this.applySpecflow = applySpecflow;
    }

    public Integer getIsInhand()
    {
        return isInhand;
    }

    public void setIsInhand(Integer isInhand)
    {
        this.isInhand = isInhand;
    }

    public String getLoanType()
    {
        return loanType;
    }

    public void setLoanType(String loanType)
    {
        this.loanType = loanType;
    }


    public String getSignWaitingTime()
    {
        return signWaitingTime;
    }

    public void setSignWaitingTime(String signWaitingTime)
    {
        this.signWaitingTime = signWaitingTime;
    }

    public String getInterviewState()
    {
        return interviewState;
    }

    public void setInterviewState(String interviewState)
    {
        this.interviewState = interviewState;
    }

    public String getObjectLoanAmount()
    {
        return objectLoanAmount;
    }

    public void setObjectLoanAmount(String objectLoanAmount)
    {
        this.objectLoanAmount = objectLoanAmount;
    }



    public String getSource()
    {
        return source;
    }

    public void setSource(String source)
    {
        this.source = source;
    }

    public String getPotentialCustomerOrderid()
    {
        return potentialCustomerOrderid;
    }

    public void setPotentialCustomerOrderid(String potentialCustomerOrderid)
    {
        this.potentialCustomerOrderid = potentialCustomerOrderid;
    }

    public Integer getType()
    {
        return type;
    }

    public void setType(Integer type)
    {
        this.type = type;
    }

    public Integer getBeAuditRemain()
    {
        return beAuditRemain;
    }

    /**
     * Overwrites the default 0. Null is accepted, and getBeAuditRemain then returns null, so
     * callers that unbox must check first.
     */
    public void setBeAuditRemain(Integer beAuditRemain)
    {
        this.beAuditRemain = beAuditRemain;
    }
}
