package com.solvilor.loansapp.obj;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Loan application data as sent and shown; most money fields are Strings, so arithmetic needs
 * parsing and a blank or null value must be handled by the caller.
 */
public class LoanInfoObj implements Serializable {

	private String productId; //  产品id
	private String productCode; //  产品代码
	private String productName;   //  融资产品
	/**
	 * Vehicle type code stored as a String: 1 new car, 2 used car, 3 lease-to-own.
	 */
	private String applyVehType; //  车辆类型 1:新车；2二手车，3 以租代购
	private String loanAmount; //  申请金额
	private String loanLimit; //  申请期限
	/**
	 * The rate is a Float and loanBaseRate a primitive float, so the base rate reads 0.0 when
	 * never set while the applied rate reads null.
	 */
	private Float  loanInterestRate; //  申请利率
	private String loanType; //  融资类别1:融资租赁，2融资车贷,3:融资按揭
	/**
	 * loanMode uses "1" and "0" as Strings, while isInstallGps uses Integers 1 and 0; the two
	 * checks are not interchangeable.
	 */
	private String loanMode; //  垫资方式(1垫资,0非垫资)
	/**
	 * Percentages such as the down payment ratio are given as whole numbers, for example 30
	 * meaning 30%, per the (%) notes.
	 */
	private Double  downpaymentRate; //  首付比例(%)
	/**
	 * monthlyPayment and sumAmount are Doubles, so cent values may not be exact binary fractions
	 * and should be rounded before display or comparison.
	 */
	private Double  monthlyPayment; //  月还款额
	private Double sumAmount; //  贷款总额
	private String downpaymentCost; //  首付费用
	private String serviceCost; //  服务费用
	private String gpsCost; //  GPS垫资费用
	private String mortgageCost; //  抵押登记费用
	private String depositCost; //  保证金
	private String visitsCost; //  拜访费用
	private String totalCost; //  费用合计
	private String remark; //  贷款申请备注
	private String objectLoanAmount; // 机构批复额度金额
	private String ajustLoanAmount; // 调整批复额度金额
	private Integer isInstallGps; // 是否安装GPS：1:是，0:否
	private String drivingLicenseType; // 驾驶执照类型：(字典值)
	private String visitOrder; // 附带拜访顺序
	private String consumePurpose; // 消费用途(字典值)(消费贷显示)
	private String fundingUsed; // 资金用途(字典值)G_ZJYT(消费贷显示)
	private String additionalConsumptionAmount; //  追加消费贷款金额
	private float loanBaseRate; //  基本利率
	private String payType; //  付款方式(1一次性;2分期)
	/**
	 * Automatic adjustment range in percent, kept as a BigDecimal so fractional percentages are
	 * kept exactly.
	 */
	private BigDecimal proportion; // 自动调节区间(%)
	private BigDecimal orderDownpaymentRate; //  订单首付比例(%)
	private Integer billGenDate;//账单日
	private Integer repayDate;//还款日
	/**
	 * Returns the list reference itself, not a copy; changes made through it alter this object.
	 */
	private List<OrderBizfee> bizfees; //  融资税金

	public BigDecimal getProportion() {
		return proportion;
	}

	public void setProportion(BigDecimal proportion) {
		this.proportion = proportion;
	}

	public BigDecimal getOrderDownpaymentRate() {
		return orderDownpaymentRate;
	}

	public void setOrderDownpaymentRate(BigDecimal orderDownpaymentRate) {
		this.orderDownpaymentRate = orderDownpaymentRate;
	}

	public float getLoanBaseRate() {
		return loanBaseRate;
	}

	public void setLoanBaseRate(float loanBaseRate) {
		this.loanBaseRate = loanBaseRate;
	}

	public List<OrderBizfee> getBizfees() {
		return bizfees;
	}

	public void setBizfees(List<OrderBizfee> bizfees) {
		this.bizfees = bizfees;
	}

	public Integer getBillGenDate() {
		return billGenDate;
	}

	public void setBillGenDate(Integer billGenDate) {
		this.billGenDate = billGenDate;
	}

	public Integer getRepayDate() {
		return repayDate;
	}

	public void setRepayDate(Integer repayDate) {
		this.repayDate = repayDate;
	}

	public String getVisitOrder() {
		return visitOrder;
	}

	public void setVisitOrder(String visitOrder) {
		this.visitOrder = visitOrder;
	}

	public Double getDownpaymentRate() {
		return downpaymentRate;
	}

	public void setDownpaymentRate(Double downpaymentRate) {
		this.downpaymentRate = downpaymentRate;
	}

	public Double getMonthlyPayment() {
		return monthlyPayment;
	}

	public void setMonthlyPayment(Double monthlyPayment) {
		this.monthlyPayment = monthlyPayment;
	}

	public Double getSumAmount() {
		return sumAmount;
	}

	public void setSumAmount(Double sumAmount) {
		this.sumAmount = sumAmount;
	}

	public String getLoanType() {
		return loanType;
	}

	public void setLoanType(String loanType) {
		this.loanType = loanType;
	}

	public String getLoanMode() {
		return loanMode;
	}

	public void setLoanMode(String loanMode) {
		this.loanMode = loanMode;
	}

	public String getPayType() {
		return payType;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public String getApplyVehType() {
		return applyVehType;
	}

	public void setApplyVehType(String applyVehType) {
		this.applyVehType = applyVehType;
	}

	public Float getLoanInterestRate() {
		return loanInterestRate;
	}

	public void setLoanInterestRate(Float loanInterestRate) {
		this.loanInterestRate = loanInterestRate;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getLoanAmount() {
		return loanAmount;
	}

	public void setLoanAmount(String loanAmount) {
		this.loanAmount = loanAmount;
	}

	public String getLoanLimit() {
		return loanLimit;
	}

	public void setLoanLimit(String loanLimit) {
		this.loanLimit = loanLimit;
	}

	public String getDownpaymentCost() {
		return downpaymentCost;
	}

	public void setDownpaymentCost(String downpaymentCost) {
		this.downpaymentCost = downpaymentCost;
	}

	public String getServiceCost() {
		return serviceCost;
	}

	public void setServiceCost(String serviceCost) {
		this.serviceCost = serviceCost;
	}

	public String getGpsCost() {
		return gpsCost;
	}

	public void setGpsCost(String gpsCost) {
		this.gpsCost = gpsCost;
	}

	public String getMortgageCost() {
		return mortgageCost;
	}

	public void setMortgageCost(String mortgageCost) {
		this.mortgageCost = mortgageCost;
	}

	public String getDepositCost() {
		return depositCost;
	}

	public void setDepositCost(String depositCost) {
		this.depositCost = depositCost;
	}

	public String getVisitsCost() {
		return visitsCost;
	}

	public void setVisitsCost(String visitsCost) {
		this.visitsCost = visitsCost;
	}

	public String getTotalCost() {
		return totalCost;
	}

	public void setTotalCost(String totalCost) {
		this.totalCost = totalCost;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getObjectLoanAmount() {
		return objectLoanAmount;
	}

	public void setObjectLoanAmount(String objectLoanAmount) {
		this.objectLoanAmount = objectLoanAmount;
	}

	public String getAjustLoanAmount() {
		return ajustLoanAmount;
	}

	public void setAjustLoanAmount(String ajustLoanAmount) {
		this.ajustLoanAmount = ajustLoanAmount;
	}

	public Integer getIsInstallGps() {
		return isInstallGps;
	}

	public void setIsInstallGps(Integer isInstallGps) {
		this.isInstallGps = isInstallGps;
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

	public String getAdditionalConsumptionAmount() {
		return additionalConsumptionAmount;
	}

	public void setAdditionalConsumptionAmount(String additionalConsumptionAmount) {
		this.additionalConsumptionAmount = additionalConsumptionAmount;
	}
}
