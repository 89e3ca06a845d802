package com.solvilor.loansapp.obj;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 融资产品管理类
 *
 */
public class FinProductVo implements Serializable
{
	/**
	 * Fields default to null except maxPayment, so callers must treat a null as "not set", not as
	 * zero or false.
	 */
	private String code;//产品代码
	private String name;//产品名称
	private String mortgagecorpTid;//所属按揭公司id
	private String mortgagecorpName;//所属按揭公司

	private String tid;//融资产品id

	/**
	 * 融资方案
	 * 1=按揭、2=质押，3=租赁,4=抵押
	 */
	private String loanway;
	/**
	 * 还款方式
	 * 1:等额本息,2:先息后本,3:一次性,4:先本后息,5:均额本金,6:等额本金
	 */
	private String paymentMethod;
	/**
	 * 是否新车
	 * 1:true,0:false
	 */
	private Integer isNewcar;
	/**
	 * 是否二手车
	 * 1:true,0:false
	 */
	private Integer isUsedcar;

	/**
	 * The amount range pair is two independent values; nothing here keeps amoutBegin at or below
	 * amoutEnd.
	 */
	private BigDecimal  amoutBegin;//金额区间起始值
	private BigDecimal  amoutEnd;//金额区间结束值
	private BigDecimal  cardealerRebate;//经销商返点



	/**
	 *首付比例
	 */
	private BigDecimal downPayment;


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
	 * 建议服务费
	 */
	private Integer suggServFee;
	/**
	 * 建议保证金
	 */
	private Integer suggBond;


	/**
	 * 逾期收费方式
	 * 1=按日，2=按月
	 */
	private Integer overdueChargeWays;
	/**
	 * 日利率/罚息率
	 */
	private BigDecimal rateDaily;


	/**
	 * 还款日
	 */
	private Integer repayDate;
	/**
	 * 账单日
	 */
	private Integer billGenDate;


	/**
	 * 		流水标准
	 */
	private List<PrdBankWaterStandardVo> prdBankWaterList;
	/**
	 * 		拜访标准
	 */
	private List<PrdVisitsStandardVo> prdVisitList;

	/**
	 * 最高垫资率
	 */
	private BigDecimal maxPayment = new BigDecimal(70);


	/**
	 * Plain holder for one financing product's settings; no getter or setter checks ranges or
	 * codes, so a begin greater than its end, or a code outside the listed sets, is stored as
	 * given.
	 */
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

	public Integer getIsNewcar()
	{
		return isNewcar;
	}

	public void setIsNewcar(Integer isNewcar)
	{
		this.isNewcar = isNewcar;
	}

	public Integer getIsUsedcar()
	{
		return isUsedcar;
	}

	public void setIsUsedcar(Integer isUsedcar)
	{
		this.isUsedcar = isUsedcar;
	}

	/**
	 * Returns the stored BigDecimal itself; BigDecimal is immutable, so sharing it cannot change
	 * this object.
	 */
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
	 * downPayment is a BigDecimal here but an Integer in FinancialProducts, so copying between the
	 * two needs a conversion that may drop decimals.
	 */
	public BigDecimal getDownPayment()
	{
		return downPayment;
	}

	public void setDownPayment(BigDecimal downPayment)
	{
		this.downPayment = downPayment;
	}

	/**
	 * The period flags are Integers even though their comments say true/false, so null, 0 and 1
	 * are three distinct states and a null must not be unboxed without a check.
	 */
	public Integer getIsTwelvePeriod()
	{
		return isTwelvePeriod;
	}

	public void setIsTwelvePeriod(Integer isTwelvePeriod)
	{
		this.isTwelvePeriod = isTwelvePeriod;
	}

	/**
	 * Each term's rate range only has meaning when its matching period flag is set; the class does
	 * not enforce that pairing.
	 */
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

	public Integer getSuggServFee()
	{
		return suggServFee;
	}

	public void setSuggServFee(Integer suggServFee)
	{
		this.suggServFee = suggServFee;
	}

	public Integer getSuggBond()
	{
		return suggBond;
	}

	public void setSuggBond(Integer suggBond)
	{
		this.suggBond = suggBond;
	}

	public Integer getOverdueChargeWays()
	{
		return overdueChargeWays;
	}

	public void setOverdueChargeWays(Integer overdueChargeWays)
	{
		this.overdueChargeWays = overdueChargeWays;
	}

	/**
	 * How rateDaily is applied depends on overdueChargeWays, 1 for daily and 2 for monthly; this
	 * class only carries the value.
	 */
	public BigDecimal getRateDaily()
	{
		return rateDaily;
	}

	public void setRateDaily(BigDecimal rateDaily)
	{
		this.rateDaily = rateDaily;
	}

	/**
	 * repayDate and billGenDate are plain Integers with no day-of-month bound applied here.
	 */
	public Integer getRepayDate()
	{
		return repayDate;
	}

	public void setRepayDate(Integer repayDate)
	{
		this.repayDate = repayDate;
	}

	public Integer getBillGenDate()
	{
		return billGenDate;
	}

	public void setBillGenDate(Integer billGenDate)
	{
		this.billGenDate = billGenDate;
	}

	/**
	 * Returns the list reference itself, so changes made by the caller show up in this object and
	 * in every other holder of the same list.
	 */
	public List<PrdBankWaterStandardVo> getPrdBankWaterList()
	{
		return prdBankWaterList;
	}

	public void setPrdBankWaterList(List<PrdBankWaterStandardVo> prdBankWaterList)
	{
		this.prdBankWaterList = prdBankWaterList;
	}

	public List<PrdVisitsStandardVo> getPrdVisitList()
	{
		return prdVisitList;
	}

	public void setPrdVisitList(List<PrdVisitsStandardVo> prdVisitList)
	{
		this.prdVisitList = prdVisitList;
	}

	public String getTid()
	{
		return tid;
	}

	public void setTid(String tid)
	{
		this.tid = tid;
	}

	/**
	 * Starts at 70 when the object is built; a setter call with null replaces that default with
	 * null.
	 */
	public BigDecimal getMaxPayment()
	{
		return maxPayment;
	}

	public void setMaxPayment(BigDecimal maxPayment)
	{
		this.maxPayment = maxPayment;
	}


}
