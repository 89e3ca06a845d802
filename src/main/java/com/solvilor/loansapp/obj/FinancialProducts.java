package com.solvilor.loansapp.obj;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 融资产品管理类
 *
 */
public class FinancialProducts implements Serializable
{
	private String code;//产品代码
	private String name;//产品名称
	private String mortgagecorpTid;//所属按揭公司id
	private String mortgagecorpName;//所属按揭公司
	/**
	 * loanway here lists only 1 to 3, while FinProductVo also allows 4, so a value of 4 may arrive
	 * that this comment does not describe.
	 */
	private String isCarType;//车贷类型

	/**
	 * 融资方案1=按揭、2=质押，3=租赁
	 */
	private String loanway;
	private String paymentMethod;//还款方式
	private String tid;//主键
	
	private BigDecimal  amoutBegin;//金额区间起始值
	private BigDecimal  amoutEnd;//金额区间结束值
	private BigDecimal  cardealerRebate;//经销商返点
	
	/**
	 * 首付比例
	 */
	private Integer downPayment;
	
	
	
	
	/**
	 * 是否12期
	 * true,false
	 */
	private Integer isTwelvePeriod;
	/**
	 * 十二期利率区间起始值
	 */
	private BigDecimal rateTwelveBegin;
	/**
	 * 十二期利率区间结束值
	 */
	private BigDecimal rateTwelveEnd;
	
	
	/**
	 * 是否24期
	 * true,false
	 */
	private Integer isTwentyfourPeriod;
	/**
	 * 24期利率区间起始值
	 */
	private BigDecimal rateTwentyfourBegin;
	/**
	 * 24期利率区间结束值
	 */
	private BigDecimal rateTwentyfourEnd;
	
	
	
	/**
	 * 是否36期
	 * true,false
	 */
	private Integer isThirtysixPeriod;
	/**
	 * 三十六期利率区间起始值
	 */
	private BigDecimal rateThirtysixBegin;
	/**
	 * 三十六期利率区间结束值
	 */
	private BigDecimal rateThirtysixEnd;
	
	
	
	
	/**
	 * The create and update dates are kept as Strings, so their format is whatever the producer
	 * sends and no parsing happens here.
	 */
	private String createby;//创建人
	private String createdate;//创建时间
	private String updateby;//修改人
	private String updatedate;//修改时间
	private String remark;//备注
	/**
	 * version is stored and returned unchanged; nothing in this class increments it.
	 */
	private Integer version;//版本
	/**
	 * State codes are 1, 0 and 9 per the comment; any other Integer, or null, is accepted as it
	 * is.
	 */
	private Integer state;//产品状态 1上，0欠费,9作废
	/**
	 * 是否垫资
	 * 1,0
	 */
	private Integer isLoanType;


	/**
	 * isCarType is a String code; no set of allowed values is given in this class.
	 */
	public String getIsCarType() {
		return isCarType;
	}

	public void setIsCarType(String isCarType) {
		this.isCarType = isCarType;
	}

	/**
	 * Record holding a financing product with its audit fields; unlike FinProductVo it has no
	 * bank-flow or visit standard lists, and no maxPayment.
	 */
	public String getTid()
	{
		return tid;
	}

	public void setTid(String tid)
	{
		this.tid = tid;
	}

	public String getCode()
	{
		return code;
	}

	public void setCode(String code)
	{
		this.code = code;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getMortgagecorpTid()
	{
		return mortgagecorpTid;
	}

	public void setMortgagecorpTid(String mortgagecorpTid)
	{
		this.mortgagecorpTid = mortgagecorpTid;
	}

	public String getMortgagecorpName()
	{
		return mortgagecorpName;
	}

	public void setMortgagecorpName(String mortgagecorpName)
	{
		this.mortgagecorpName = mortgagecorpName;
	}

	public String getLoanway()
	{
		return loanway;
	}

	public void setLoanway(String loanway)
	{
		this.loanway = loanway;
	}

	public String getPaymentMethod()
	{
		return paymentMethod;
	}

	public void setPaymentMethod(String paymentMethod)
	{
		this.paymentMethod = paymentMethod;
	}

	public BigDecimal getAmoutBegin()
	{
		return amoutBegin;
	}

	public void setAmoutBegin(BigDecimal amoutBegin)
	{
		this.amoutBegin = amoutBegin;
	}

	public BigDecimal getAmoutEnd()
	{
		return amoutEnd;
	}

	public void setAmoutEnd(BigDecimal amoutEnd)
	{
		this.amoutEnd = amoutEnd;
	}

	public BigDecimal getCardealerRebate()
	{
		return cardealerRebate;
	}

	public void setCardealerRebate(BigDecimal cardealerRebate)
	{
		this.cardealerRebate = cardealerRebate;
	}

	/**
	 * Integer down payment ratio, so a fractional percentage cannot be held here, unlike
	 * FinProductVo.
	 */
	public Integer getDownPayment()
	{
		return downPayment;
	}

	public void setDownPayment(Integer downPayment)
	{
		this.downPayment = downPayment;
	}

	public Integer getIsTwelvePeriod()
	{
		return isTwelvePeriod;
	}

	public void setIsTwelvePeriod(Integer isTwelvePeriod)
	{
		this.isTwelvePeriod = isTwelvePeriod;
	}

	public BigDecimal getRateTwelveBegin()
	{
		return rateTwelveBegin;
	}

	public void setRateTwelveBegin(BigDecimal rateTwelveBegin)
	{
		this.rateTwelveBegin = rateTwelveBegin;
	}

	public BigDecimal getRateTwelveEnd()
	{
		return rateTwelveEnd;
	}

	public void setRateTwelveEnd(BigDecimal rateTwelveEnd)
	{
		this.rateTwelveEnd = rateTwelveEnd;
	}

	public Integer getIsTwentyfourPeriod()
	{
		return isTwentyfourPeriod;
	}

	public void setIsTwentyfourPeriod(Integer isTwentyfourPeriod)
	{
		this.isTwentyfourPeriod = isTwentyfourPeriod;
	}

	public BigDecimal getRateTwentyfourBegin()
	{
		return rateTwentyfourBegin;
	}

	public void setRateTwentyfourBegin(BigDecimal rateTwentyfourBegin)
	{
		this.rateTwentyfourBegin = rateTwentyfourBegin;
	}

	public BigDecimal getRateTwentyfourEnd()
	{
		return rateTwentyfourEnd;
	}

	public void setRateTwentyfourEnd(BigDecimal rateTwentyfourEnd)
	{
		this.rateTwentyfourEnd = rateTwentyfourEnd;
	}

	public Integer getIsThirtysixPeriod()
	{
		return isThirtysixPeriod;
	}

	public void setIsThirtysixPeriod(Integer isThirtysixPeriod)
	{
		this.isThirtysixPeriod = isThirtysixPeriod;
	}

	public BigDecimal getRateThirtysixBegin()
	{
		return rateThirtysixBegin;
	}

	public void setRateThirtysixBegin(BigDecimal rateThirtysixBegin)
	{
		this.rateThirtysixBegin = rateThirtysixBegin;
	}

	public BigDecimal getRateThirtysixEnd()
	{
		return rateThirtysixEnd;
	}

	public void setRateThirtysixEnd(BigDecimal rateThirtysixEnd)
	{
		this.rateThirtysixEnd = rateThirtysixEnd;
	}

	public String getCreateby()
	{
		return createby;
	}

	public void setCreateby(String createby)
	{
		this.createby = createby;
	}

	public String getCreatedate()
	{
		return createdate;
	}

	public void setCreatedate(String createdate)
	{
		this.createdate = createdate;
	}

	public String getUpdateby()
	{
		return updateby;
	}

	public void setUpdateby(String updateby)
	{
		this.updateby = updateby;
	}

	public String getUpdatedate()
	{
		return updatedate;
	}

	public void setUpdatedate(String updatedate)
	{
		this.updatedate = updatedate;
	}

	public String getRemark()
	{
		return remark;
	}

	public void setRemark(String remark)
	{
		this.remark = remark;
	}

	public Integer getVersion()
	{
		return version;
	}

	public void setVersion(Integer version)
	{
		this.version = version;
	}

	public Integer getState()
	{
		return state;
	}

	public void setState(Integer state)
	{
		this.state = state;
	}
}
