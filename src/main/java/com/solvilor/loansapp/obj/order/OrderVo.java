/*
 * A mutable holder for one order's values: product and amount bounds, applicant and team
 * identifiers, fee and rate figures, credit and workflow flags, vehicle and dealer-location
 * details, plus a list of OrderBizfee entries and a nested OrderStateVo. Callers fill it through
 * setters and read it back through getters. Nothing is computed from other fields, and no setter
 * checks ranges or links one property to another. Most setters store the argument as given, but a
 * block of identifier and name setters trims surrounding whitespace first. One float field can be
 * reached through two getter/setter pairs. Nothing is synchronized, so an instance shared between
 * threads needs outside coordination.
 */
package com.solvilor.loansapp.obj.order;

import com.solvilor.loansapp.obj.OrderBizfee;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Implements Serializable without a declared serialVersionUID, so the runtime derives one from the
 * class structure; adding, removing or renaming members changes that id, and forms written before
 * the change will not deserialize. No constructor is declared, so the implicit no-argument one
 * leaves every reference field null, isSelect at 0 and the primitive loanBaseRate at 0.0f.
 */
public class OrderVo implements Serializable {
    /**
     * Every String field from here through visitOrder, except amountMoney, is trimmed by its
     * setter. A value read back from one of them therefore never has leading or trailing
     * whitespace, unless the field was assigned without going through the setter.
     */
    private String orderno;

    private String productId;

    private String productCode;

    private String productName;

    /**
     * amountBegin and amountEnd are stored independently; no setter checks that begin is not
     * greater than end.
     */
    private BigDecimal amountBegin;

    private BigDecimal amountEnd;

    /**
     * Kept as a String, unlike the BigDecimal amounts around it, and its setter stores it
     * untrimmed.
     */
    private String amountMoney;

    private String loanMode;

    private String payType;

    private String applyVehType;

    /**
     * BigDecimal holds exact decimal values. Compare with compareTo rather than equals, because
     * equals also compares scale: new BigDecimal("2.0").equals(new BigDecimal("2.00")) is false,
     * while compareTo returns 0.
     */
    private BigDecimal loanAmount;

    private Integer loanLimit;

    /**
     * The cost fields are boxed Integers, so null (never set) is distinct from 0. Unboxing a null
     * into an int throws NullPointerException.
     */
    private Integer serviceCost;

    private Integer gpsCost;

    private Integer mortgageCost;

    private Integer depositCost;

    /**
     * Float stores a binary approximation: 0.1f is not exactly 0.1. Unlike the BigDecimal amounts,
     * rates kept here can carry small rounding differences when multiplied or compared.
     */
    private Float loanInterestRate;

    private Float loanYearRate; //年化利率

    private Integer visitsCost;

    private BigDecimal distributorRebate;

    private BigDecimal bankFinance;

    private String applyNo;

    private String applyPhone;

    private String applyUid;

    private String applyName;

    private String applyRoleId;

    private String mortgageCorpId;

    private String beMortgageCorp;

    private String branchCorpId;

    private String beBranchCorp;

    private String teamleaderId;

    private String teamId;

    private String teamleaderPhone;

    private String beTeam;

    private String beTeamleader;

    private String vehicleId;

    private String reportId;

    private String visitOrder;

    /**
     * Stored as a String with no trimming, unlike the identifier fields above it, while loanState
     * just below is an Integer.
     */
    private String orderState;

    private Integer loanState;

    private BigDecimal finalAmount;

    private BigDecimal finalRate;

    private String monthlyPayment;

    private BigDecimal sumAmount;

    private BigDecimal downpaymentCost;

    private BigDecimal totalCost;

    private BigDecimal downpaymentRate;

    private Integer replyCreditState;

    private Integer bankCreditState;

    private Integer thirdCreditState;

    private Integer beBankCredit;

    /**
     * Holds whatever list reference was passed in, with no copy; later changes the caller makes to
     * that list show through getBizfees.
     */
    private List<OrderBizfee> bizfees;

    private Integer activeFlow;

    /**
     * A nested object stored by reference, so the holder and any other code keeping the same
     * OrderStateVo see each other's changes.
     */
    private OrderStateVo auditResult;

    private Integer specFlowResult;
    
    private String activeNodeId;

    private String flowId;

    private String workflowTaskid;

	/**
	 * Boxed flag: null, 0 and other values stay distinct, because no setter maps them.
	 */
	private Integer isInhand;

    private String grade;

    private String createBy;

    private String transactionMode;

    private String drivingLicenseType;

    private String consumePurpose;

    private String fundingUsed;

    private String comments;

    /**
     * 工作流任务nodeType
     */
    private String nodeType;

    private Integer applySpecflow;
    
    private String potentialCustomerOrderid;
    

    private BigDecimal proportion;
    
    private BigDecimal needDeposit;

    private String vmodel;

    private String vserial;

    private String vbrand;

    private String remark;

    private Integer isYueOrder;

    private Integer repayDate;

    private Integer billGenDate;

    private String yueTid;

    private Integer isShowPICCgrade;

    private Integer beRiskCredit;

    private String beJnjz;

    private String forbidReferenceInfo;

    private Integer isWatingSign;
    
    private String orderSrcZt;

    private BigDecimal orderDownpaymentRate;

    /**
	 * 最终审批额度Final approved amount
	 */
	private BigDecimal examine_approve_amount;

	/**
	 * 是否继续放款
	 */
	private Integer isContinueLoan;

	/**
	 * 合同类型
	 */
	private String type;

	/**
	 * 最终审核时的规则中的删除值
	 */
	private Integer ruleRemainder;

	/**
	 * 最终审核时的积分卡
	 */
	private Integer ruleInteger;

	/**
	 * 反馈表中的成本操作
	 */
	private String costingMethodCal;

	/**
	 * 代扣方式
	 */
	private String withholdMode;

	/**
	 * 调价
	 */
	private Integer ajustMethod;

	/**
	 * 是否调整
	 */
	private Integer beAdjust;

	/**
	 * 调整后的贷款金额
	 */
	private BigDecimal ajustLoanAmount;

	/**
	 * 是否已装GPS
	 */
	private Integer isInstallGps;

	/**
	 *计息方式
	 */
	private Integer rateCalType;

	/**
	 * 借条金额
	 */
	private BigDecimal objectLoanAmount;

	/**
	 * 所属流程：biz_cert_type
	 */
	private String bizType;

	/**
	 * 流程ID：biz_cert_id
	 */
	private String bizKey;

	/**
	 * 经销商的资产小类
	 */
	private String capitalSmlCategory;

	private String interviewTid; //任务ID
	private String interviewManager; //cecp的工号

	private String interviewState; //面签失败、面签通过

	private Integer isHrCredit;//是否需要发CECP征信

	private Integer isElectronic;//是否来单自动发生成电子合同

	//获取省市区三级code和name
	private String busiProvinceId; //经销商省份ID
    private String busiProvinceName; //经销商省份名称
    private String busiCityId; //经销商市区ID
    private String busiCityName; //经销商市区名称
    private String busiDistrictId; //经销商区县ID
    private String busiDistrictName; //经销商区县名称

    private String busiAreaCode; //经销商区域code

	/**
	 * The only field with an explicit initializer. setIsSelect overwrites it with any value,
	 * including null, so a reader cannot assume it is still 0 or 1.
	 */
	private Integer isSelect=0; //操作是否选中  0未选中、1选中

	/**
	 * A primitive float, so it can never be null and reads 0.0f until set. It is reached both
	 * through getLoan_base_rate/setLoan_base_rate and through getLoanBaseRate/setLoanBaseRate.
	 */
	private float loanBaseRate;//执行利率

	private String serialNo;//CECP的流水号

	private String additionalConsumptionAmount;//补充消费金额

    /**
     * The province, city, district and area-code fields are set one by one. Changing the province
     * id does not clear or check the city or district values.
     */
    public String getBusiProvinceId() {
        return busiProvinceId;
    }

    public void setBusiProvinceId(String busiProvinceId) {
        this.busiProvinceId = busiProvinceId;
    }

    public String getBusiProvinceName() {
        return busiProvinceName;
    }

    public void setBusiProvinceName(String busiProvinceName) {
        this.busiProvinceName = busiProvinceName;
    }

    public String getBusiCityId() {
        return busiCityId;
    }

    public void setBusiCityId(String busiCityId) {
        this.busiCityId = busiCityId;
    }

    public String getBusiCityName() {
        return busiCityName;
    }

    public void setBusiCityName(String busiCityName) {
        this.busiCityName = busiCityName;
    }

    public String getBusiDistrictId() {
        return busiDistrictId;
    }

    public void setBusiDistrictId(String busiDistrictId) {
        this.busiDistrictId = busiDistrictId;
    }

    public String getBusiDistrictName() {
        return busiDistrictName;
    }

    public void setBusiDistrictName(String busiDistrictName) {
        this.busiDistrictName = busiDistrictName;
    }

    public String getBusiAreaCode() {
        return busiAreaCode;
    }

    public void setBusiAreaCode(String busiAreaCode) {
        this.busiAreaCode = busiAreaCode;
    }

    public Integer getIsElectronic() {
        return isElectronic;
    }

    public void setIsElectronic(Integer isElectronic) {
        this.isElectronic = isElectronic;
    }

    public Integer getIsHrCredit() {
        return isHrCredit;
    }

    public void setIsHrCredit(Integer isHrCredit) {
        this.isHrCredit = isHrCredit;
    }

    public String getInterviewState() {
        return interviewState;
    }

    public void setInterviewState(String interviewState) {
        this.interviewState = interviewState;
    }

    /**
     * These accessors appear before their field is declared further down; Java allows this because
     * member order within a class does not affect name resolution.
     */
    public Integer getBeThirdCredit() {
        return beThirdCredit;
    }

    public void setBeThirdCredit(Integer beThirdCredit) {
        this.beThirdCredit = beThirdCredit;
    }

    /**
     * Declared among the methods rather than with the other fields. It has no initializer, so its
     * position changes nothing at run time.
     */
    private Integer beThirdCredit;

    public Integer getIsYueOrder() {
        return isYueOrder;
    }

    public void setIsYueOrder(Integer isYueOrder) {
        this.isYueOrder = isYueOrder;
    }

    public BigDecimal getProportion() {
        return proportion;
    }

    public void setProportion(BigDecimal proportion) {
        this.proportion = proportion;
    }

    /**
     * Like beThirdCredit, declared between accessors. It is a plain reference with no default, so
     * it stays null until setCreditBank is called.
     */
    private String creditBank;

	public String getCreditBank() {
		return creditBank;
	}

	public void setCreditBank(String creditBank) {
		this.creditBank = creditBank;
	}

	public BigDecimal getOrderDownpaymentRate() {
        return orderDownpaymentRate;
    }

    public void setOrderDownpaymentRate(BigDecimal orderDownpaymentRate) {
        this.orderDownpaymentRate = orderDownpaymentRate;
    }

    public String getBeJnjz() {
        return beJnjz;
    }

    public void setBeJnjz(String beJnjz) {
        this.beJnjz = beJnjz;
    }

    public String getAmountMoney() {
        return amountMoney;
    }

    public void setAmountMoney(String amountMoney) {
        this.amountMoney = amountMoney;
    }

    /**
     * Returns the same field as getLoanBaseRate. Bean introspection sees two properties here,
     * "loan_base_rate" and "loanBaseRate", and tools that walk getters will report the value under
     * both names.
     */
    public float getLoan_base_rate() {
		return loanBaseRate;
	}

	/**
	 * Takes a primitive float, so passing a null Float unboxes and throws NullPointerException. It
	 * writes the same field as setLoanBaseRate, and whichever of the two runs last wins.
	 */
	public void setLoan_base_rate(float loanBaseRate) {
		this.loanBaseRate = loanBaseRate;
	}

	public Integer getBeRiskCredit() {
        return beRiskCredit;
    }

    public void setBeRiskCredit(Integer beRiskCredit) {
        this.beRiskCredit = beRiskCredit;
    }

    /**
     * The underscores in the method name make the bean property name "examine_approve_amount",
     * matching the field rather than the camel-case names used elsewhere.
     */
    public BigDecimal getExamine_approve_amount() {
		return examine_approve_amount;
	}

	public void setExamine_approve_amount(BigDecimal examine_approve_amount) {
		this.examine_approve_amount = examine_approve_amount;
	}

	/**
	 * Declared mid-class, between accessors; it stays null until its setter runs.
	 */
	private Integer isReplyReject;

	public Integer getIsReplyReject() {
		return isReplyReject;
	}

	public void setIsReplyReject(Integer isReplyReject) {
		this.isReplyReject = isReplyReject;
	}

    public BigDecimal getNeedDeposit() {
        return needDeposit;
    }

    public void setNeedDeposit(BigDecimal needDeposit) {
        this.needDeposit = needDeposit;
    }

    public Integer getRepayDate() {
        return repayDate;
    }

    public void setRepayDate(Integer repayDate) {
        this.repayDate = repayDate;
    }

    public Integer getBillGenDate() {
        return billGenDate;
    }

    public void setBillGenDate(Integer billGenDate) {
        this.billGenDate = billGenDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Accessors for tid come before the field declaration further down; tid has no initializer and
     * starts as null.
     */
    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    private String tid;


    public String getOrderno() {
        return orderno;
    }

    /**
     * Null passes through unchanged. Otherwise only the ends are stripped, so " A 01 " is stored
     * as "A 01" with the inner space kept.
     */
    public void setOrderno(String orderno) {
        this.orderno = orderno == null ? null : orderno.trim();
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId == null ? null : productId.trim();
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode == null ? null : productCode.trim();
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName == null ? null : productName.trim();
    }

    public BigDecimal getAmountBegin() {
        return amountBegin;
    }

    /**
     * These accessors for isWatingSign sit between getAmountBegin and setAmountBegin; their
     * placement has no effect on behaviour.
     */
    public Integer getIsWatingSign() {
        return isWatingSign;
    }

    public void setIsWatingSign(Integer isWatingSign) {
        this.isWatingSign = isWatingSign;
    }

    /**
     * Accepts any value, including null or one above amountEnd; no ordering between the two bounds
     * is enforced.
     */
    public void setAmountBegin(BigDecimal amountBegin) {
        this.amountBegin = amountBegin;
    }

    public BigDecimal getAmountEnd() {
        return amountEnd;
    }

    public void setAmountEnd(BigDecimal amountEnd) {
        this.amountEnd = amountEnd;
    }

    public String getLoanMode() {
        return loanMode;
    }

    public void setLoanMode(String loanMode) {
        this.loanMode = loanMode == null ? null : loanMode.trim();
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType == null ? null : payType.trim();
    }

    public String getApplyVehType() {
        return applyVehType;
    }

    public void setApplyVehType(String applyVehType) {
        this.applyVehType = applyVehType == null ? null : applyVehType.trim();
    }

    public BigDecimal getLoanAmount() {
        return loanAmount;
    }

    /**
     * Stores the BigDecimal as passed, with no rounding or scale change, so "100" and "100.00"
     * stay distinct for equals.
     */
    public void setLoanAmount(BigDecimal loanAmount) {
        this.loanAmount = loanAmount;
    }

    public Integer getLoanLimit() {
        return loanLimit;
    }

    public void setLoanLimit(Integer loanLimit) {
        this.loanLimit = loanLimit;
    }

    public Integer getServiceCost() {
        return serviceCost;
    }

    public Integer getGpsCost() {
        return gpsCost;
    }

    public void setGpsCost(Integer gpsCost) {
        this.gpsCost = gpsCost;
    }

    public Integer getMortgageCost() {
        return mortgageCost;
    }

    public void setMortgageCost(Integer mortgageCost) {
        this.mortgageCost = mortgageCost;
    }

    public Integer getDepositCost() {
        return depositCost;
    }

    public void setDepositCost(Integer depositCost) {
        this.depositCost = depositCost;
    }

    /**
     * setServiceCost is placed after the other cost accessors but follows the same rule: the boxed
     * value, null included, is stored as is.
     */
    public void setServiceCost(Integer serviceCost) {
        this.serviceCost = serviceCost;
    }

    public Float getLoanInterestRate() {
        return loanInterestRate;
    }

    /**
     * Null is accepted and stored; a later reader that unboxes into a float primitive would throw
     * NullPointerException.
     */
    public void setLoanInterestRate(Float loanInterestRate) {
        this.loanInterestRate = loanInterestRate;
    }

    public Float getLoanYearRate() {
        return loanYearRate;
    }

    public void setLoanYearRate(Float loanYearRate) {
        this.loanYearRate = loanYearRate;
    }

    public Integer getVisitsCost() {
        return visitsCost;
    }

    public void setVisitsCost(Integer visitsCost) {
        this.visitsCost = visitsCost;
    }

    public BigDecimal getDistributorRebate() {
        return distributorRebate;
    }

    public void setDistributorRebate(BigDecimal distributorRebate) {
        this.distributorRebate = distributorRebate;
    }

    public BigDecimal getBankFinance() {
        return bankFinance;
    }

    public void setBankFinance(BigDecimal bankFinance) {
        this.bankFinance = bankFinance;
    }

    public String getApplyNo() {
        return applyNo;
    }

    public void setApplyNo(String applyNo) {
        this.applyNo = applyNo == null ? null : applyNo.trim();
    }

    public String getApplyPhone() {
        return applyPhone;
    }

    /**
     * Trims only the ends; inner characters such as spaces or separators are kept exactly as
     * given.
     */
    public void setApplyPhone(String applyPhone) {
        this.applyPhone = applyPhone == null ? null : applyPhone.trim();
    }

    public String getApplyUid() {
        return applyUid;
    }

    public void setApplyUid(String applyUid) {
        this.applyUid = applyUid == null ? null : applyUid.trim();
    }

    public String getApplyName() {
        return applyName;
    }

    public void setApplyName(String applyName) {
        this.applyName = applyName == null ? null : applyName.trim();
    }

    public String getApplyRoleId() {
        return applyRoleId;
    }

    public void setApplyRoleId(String applyRoleId) {
        this.applyRoleId = applyRoleId == null ? null : applyRoleId.trim();
    }

    public String getMortgageCorpId() {
        return mortgageCorpId;
    }

    public void setMortgageCorpId(String mortgageCorpId) {
        this.mortgageCorpId = mortgageCorpId == null ? null : mortgageCorpId.trim();
    }

    public String getBeMortgageCorp() {
        return beMortgageCorp;
    }

    public void setBeMortgageCorp(String beMortgageCorp) {
        this.beMortgageCorp = beMortgageCorp == null ? null : beMortgageCorp.trim();
    }

    public String getBranchCorpId() {
        return branchCorpId;
    }

    public void setBranchCorpId(String branchCorpId) {
        this.branchCorpId = branchCorpId == null ? null : branchCorpId.trim();
    }

    public String getBeBranchCorp() {
        return beBranchCorp;
    }

    public void setBeBranchCorp(String beBranchCorp) {
        this.beBranchCorp = beBranchCorp == null ? null : beBranchCorp.trim();
    }

    public String getTeamleaderId() {
        return teamleaderId;
    }

    public void setTeamleaderId(String teamleaderId) {
        this.teamleaderId = teamleaderId == null ? null : teamleaderId.trim();
    }

    public String getTeamleaderPhone() {
        return teamleaderPhone;
    }

    public void setTeamleaderPhone(String teamleaderPhone) {
        this.teamleaderPhone = teamleaderPhone == null ? null : teamleaderPhone.trim();
    }

    public String getBeTeamleader() {
        return beTeamleader;
    }

    public void setBeTeamleader(String beTeamleader) {
        this.beTeamleader = beTeamleader == null ? null : beTeamleader.trim();
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId == null ? null : teamId.trim();
    }

    public String getBeTeam() {
        return beTeam;
    }

    public void setBeTeam(String beTeam) {
        this.beTeam = beTeam == null ? null : beTeam.trim();
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId == null ? null : vehicleId.trim();
    }

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId == null ? null : reportId.trim();
    }

    public String getVisitOrder() {
        return visitOrder;
    }

    public void setVisitOrder(String visitOrder) {
        this.visitOrder = visitOrder == null ? null : visitOrder.trim();
    }

    public String getOrderState() {
        return orderState;
    }

    /**
     * Unlike the trimming setters above, this stores the String exactly, so surrounding spaces are
     * kept and can affect string comparisons.
     */
    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public Integer getLoanState() {
        return loanState;
    }

    /**
     * Null is accepted, so readers must handle an unset loan state separately from any numeric
     * code.
     */
    public void setLoanState(Integer loanState) {
        this.loanState = loanState;
    }

    public BigDecimal getFinalAmount() {
        return finalAmount;
    }

    public void setFinalAmount(BigDecimal finalAmount) {
        this.finalAmount = finalAmount;
    }

    public BigDecimal getFinalRate() {
        return finalRate;
    }

    public void setFinalRate(BigDecimal finalRate) {
        this.finalRate = finalRate;
    }

    public String getMonthlyPayment() {
        return monthlyPayment;
    }

    public void setMonthlyPayment(String monthlyPayment) {
        this.monthlyPayment = monthlyPayment;
    }

    public BigDecimal getSumAmount() {
        return sumAmount;
    }

    public void setSumAmount(BigDecimal sumAmount) {
        this.sumAmount = sumAmount;
    }

    public BigDecimal getDownpaymentCost() {
        return downpaymentCost;
    }

    public void setDownpaymentCost(BigDecimal downpaymentCost) {
        this.downpaymentCost = downpaymentCost;
    }

    public BigDecimal getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(BigDecimal totalCost) {
        this.totalCost = totalCost;
    }

    public BigDecimal getDownpaymentRate() {
        return downpaymentRate;
    }

    public void setDownpaymentRate(BigDecimal downpaymentRate) {
        this.downpaymentRate = downpaymentRate;
    }

    public Integer getReplyCreditState() {
        return replyCreditState;
    }

    public void setReplyCreditState(Integer replyCreditState) {
        this.replyCreditState = replyCreditState;
    }

    public Integer getBankCreditState() {
        return bankCreditState;
    }

    public void setBankCreditState(Integer bankCreditState) {
        this.bankCreditState = bankCreditState;
    }

    public Integer getThirdCreditState() {
        return thirdCreditState;
    }

    public void setThirdCreditState(Integer thirdCreditState) {
        this.thirdCreditState = thirdCreditState;
    }

    public Integer getBeBankCredit() {
        return beBankCredit;
    }

    public void setBeBankCredit(Integer beBankCredit) {
        this.beBankCredit = beBankCredit;
    }

    public List<OrderBizfee> getBizfees() {
        return bizfees;
    }

    /**
     * Assigns the reference directly: passing null clears the list, and the list passed in is the
     * one later returned.
     */
    public void setBizfees(List<OrderBizfee> bizfees) {
        this.bizfees = bizfees;
    }

    public Integer getApplySpecflow() {
		return applySpecflow;
	}

	public void setApplySpecflow(Integer applySpecflow) {
		this.applySpecflow = applySpecflow;
	}

    public Integer getActiveFlow() {
		return activeFlow;
	}

	public void setActiveFlow(Integer activeFlow) {
		this.activeFlow = activeFlow;
	}

    public OrderStateVo getAuditResult() {
		return auditResult;
	}

	/**
	 * Stores the reference, so changes made later to the passed OrderStateVo are visible through
	 * getAuditResult.
	 */
	public void setAuditResult(OrderStateVo auditResult) {
		this.auditResult = auditResult;
	}

    public Integer getSpecFlowResult() {
		return specFlowResult;
	}

	public void setSpecFlowResult(Integer specFlowResult) {
		this.specFlowResult = specFlowResult;
	}

	public String getActiveNodeId() {
		return activeNodeId;
	}

    public void setActiveNodeId(String activeNodeId) {
        this.activeNodeId = activeNodeId;
    }

	public String getFlowId() {
		return flowId;
	}

	public void setFlowId(String flowId) {
		this.flowId = flowId;
	}

	public Integer getIsInhand() {
		return isInhand;
	}

	public void setIsInhand(Integer isInhand) {
		this.isInhand = isInhand;
	}

	public String getWorkflowTaskid() {
		return workflowTaskid;
	}

	public void setWorkflowTaskid(String workflowTaskid) {
		this.workflowTaskid = workflowTaskid;
	}

	public String getNodeType() {
		return nodeType;
	}

	public void setNodeType(String nodeType) {
		this.nodeType = nodeType;
	}

	public String getPotentialCustomerOrderid() {
		return potentialCustomerOrderid;
	}

	public void setPotentialCustomerOrderid(String potentialCustomerOrderid) {
		this.potentialCustomerOrderid = potentialCustomerOrderid;
	}

	public String getYueTid() {
        return yueTid;
    }

    public void setYueTid(String yueTid) {
        this.yueTid = yueTid;
    }

    public Integer getIsShowPICCgrade() {
        return isShowPICCgrade;
    }

    public void setIsShowPICCgrade(Integer isShowPICCgrade) {
        this.isShowPICCgrade = isShowPICCgrade;
    }

    public String getForbidReferenceInfo() {
        return forbidReferenceInfo;
    }

    public void setForbidReferenceInfo(String forbidReferenceInfo) {
        this.forbidReferenceInfo = forbidReferenceInfo;
    }


    /**
     * Same field as getLoan_base_rate; both return 0.0f on a fresh instance, since a primitive
     * float cannot be null.
     */
    public float getLoanBaseRate() {
        return loanBaseRate;
    }

    /**
     * Writes the field shared with setLoan_base_rate; a null Float argument fails on unboxing
     * before the assignment.
     */
    public void setLoanBaseRate(float loanBaseRate) {
        this.loanBaseRate = loanBaseRate;
    }

    public String getInterviewTid() {
        return interviewTid;
    }

    public void setInterviewTid(String interviewTid) {
        this.interviewTid = interviewTid;
    }

    public String getInterviewManager() {
        return interviewManager;
    }

    public void setInterviewManager(String interviewManager) {
        this.interviewManager = interviewManager;
    }

    public String getCapitalSmlCategory() {
        return capitalSmlCategory;
    }

    public void setCapitalSmlCategory(String capitalSmlCategory) {
        this.capitalSmlCategory = capitalSmlCategory;
    }

    /**
     * bizType and bizKey are independent strings; setting one does not check or clear the other.
     */
    public String getBizType() {
				return bizType;
		}

		public void setBizType(String bizType) {
				this.bizType = bizType;
		}

		public String getBizKey() {
				return bizKey;
		}

		public void setBizKey(String bizKey) {
				this.bizKey = bizKey;
		}

		public BigDecimal getObjectLoanAmount() {
				return objectLoanAmount;
		}

		public void setObjectLoanAmount(BigDecimal objectLoanAmount) {
				this.objectLoanAmount = objectLoanAmount;
		}

    /**
     * Boxed, so null stays distinct from any calculation-type code; no setter restricts the
     * allowed values.
     */
    public Integer getRateCalType() {
	    return rateCalType;
    }

    public void setRateCalType(Integer rateCalType) {
	    this.rateCalType = rateCalType;
    }

	public Integer getBeAdjust() {
				return beAdjust;
		}

		public void setBeAdjust(Integer beAdjust) {
				this.beAdjust = beAdjust;
		}

		/**
		 * Independent of loanAmount: setting an adjusted amount changes neither loanAmount nor
		 * beAdjust.
		 */
		public BigDecimal getAjustLoanAmount() {
				return ajustLoanAmount;
		}

		public void setAjustLoanAmount(BigDecimal ajustLoanAmount) {
				this.ajustLoanAmount = ajustLoanAmount;
		}

		public Integer getIsInstallGps() {
				return isInstallGps;
		}

		public void setIsInstallGps(Integer isInstallGps) {
				this.isInstallGps = isInstallGps;
		}

		public Integer getAjustMethod() {
				return ajustMethod;
		}

		public void setAjustMethod(Integer ajustMethod) {
				this.ajustMethod = ajustMethod;
		}

	public String getWithholdMode() {
		return withholdMode;
	}

	public void setWithholdMode(String withholdMode) {
		this.withholdMode = withholdMode;
	}

	public String getCostingMethodCal() {
		return costingMethodCal;
	}

	public void setCostingMethodCal(String costingMethodCal) {
		this.costingMethodCal = costingMethodCal;
	}

	public Integer getRuleRemainder() {
		return ruleRemainder;
	}

	public void setRuleRemainder(Integer ruleRemainder) {
		this.ruleRemainder = ruleRemainder;
	}

	public Integer getRuleInteger() {
		return ruleInteger;
	}

	public void setRuleInteger(Integer ruleInteger) {
		this.ruleInteger = ruleInteger;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Integer getIsContinueLoan() {
		return isContinueLoan;
	}

	public void setIsContinueLoan(Integer isContinueLoan) {
		this.isContinueLoan = isContinueLoan;
	}

	public String getGrade() {
		return grade;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	public String getCreateBy() {
		return createBy;
	}

	public void setCreateBy(String createBy) {
		this.createBy = createBy;
	}

	public String getTransactionMode() {
		return transactionMode;
	}

	public void setTransactionMode(String transactionMode) {
		this.transactionMode = transactionMode;
	}

	public String getDrivingLicenseType() {
		return drivingLicenseType;
	}

	public void setDrivingLicenseType(String drivingLicenseType) {
		this.drivingLicenseType = drivingLicenseType;
	}

	public String getConsumePurpose() {
		return consumePurpose;
	}

	public void setConsumePurpose(String consumePurpose) {
		this.consumePurpose = consumePurpose;
	}

	public String getFundingUsed() {
		return fundingUsed;
	}

	public void setFundingUsed(String fundingUsed) {
		this.fundingUsed = fundingUsed;
	}

	/**
	 * The setter comes before its getter here; the order of method declarations has no effect.
	 */
	public void setComments(String comments) {
		this.comments = comments;
	}

	public String getComments() {
		return comments;
	}

	public String getVmodel() {
		return vmodel;
	}

	public void setVmodel(String vmodel) {
		this.vmodel = vmodel;
	}

	public String getVserial() {
		return vserial;
	}

	public void setVserial(String vserial) {
		this.vserial = vserial;
	}

	public String getVbrand() {
		return vbrand;
	}

	public void setVbrand(String vbrand) {
		this.vbrand = vbrand;
	}

	public Integer getIsSelect() {
		return isSelect;
	}

	/**
	 * Replaces the initial 0 with whatever is passed, with no check that the value is 0 or 1.
	 */
	public void setIsSelect(Integer isSelect) {
		this.isSelect = isSelect;
	}

	public String getSerialNo() {
		return serialNo;
	}

	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}

	public String getOrderSrcZt() {
		return orderSrcZt;
	}

	public void setOrderSrcZt(String orderSrcZt) {
		this.orderSrcZt = orderSrcZt;
	}

	public String getAdditionalConsumptionAmount() {
		return additionalConsumptionAmount;
	}

	/**
	 * Kept as a String, so no numeric parsing or scale handling happens here; the text is stored
	 * exactly as given.
	 */
	public void setAdditionalConsumptionAmount(String additionalConsumptionAmount) {
		this.additionalConsumptionAmount = additionalConsumptionAmount;
	}

	/**
	 * The last field, declared after nearly all the accessors; with no initializer it stays null
	 * until setPrincName runs.
	 */
	private String princName;			//委托人

	public String getPrincName() {
		return princName;
	}

	public void setPrincName(String princName) {
		this.princName = princName;
	}
}
