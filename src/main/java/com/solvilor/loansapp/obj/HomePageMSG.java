package com.solvilor.loansapp.obj;

import java.io.Serializable;

/**
 * 首页消息统计
 *
 */
public class HomePageMSG implements Serializable
{
	/**
	 * Home page counters; every field is a primitive int, so a count the source never sets reads
	 * as 0, not null.
	 */
	private int newCar_Machinery_count;//新车－机构
	private int newCar_financial_count;//新车－融资
	private int newCar_direct_count;//新车－直购
	private int usedCar_cardLoan_count;//二手车
	private int newCar_cardLoan_count;//新车贷
	/**
	 * The Laon spelling is part of the accessor names; renaming it changes the property name seen
	 * by any name-based mapping.
	 */
	private int financialLaon_count;//融资租赁
	private int extendedLoan_count;//展期贷
	private int yuegeche_count;//约个车
	private int consumptive_Loan_count;//消费贷
	private int yuedianqian_Loan_count;//约点钱
	private int vedioInterview_count;//视频面审
	/**
	 * Despite the period name this is kept as a count-style int like the other fields.
	 */
	private int cur_overdue_period;//逾期提醒



	public int getNewCar_Machinery_count()
	{
		return newCar_Machinery_count;
	}

	public void setNewCar_Machinery_count(int newCar_Machinery_count)
	{
		this.newCar_Machinery_count = newCar_Machinery_count;
	}

	public int getNewCar_financial_count()
	{
		return newCar_financial_count;
	}

	public void setNewCar_financial_count(int newCar_financial_count)
	{
		this.newCar_financial_count = newCar_financial_count;
	}

	public int getNewCar_direct_count()
	{
		return newCar_direct_count;
	}

	public void setNewCar_direct_count(int newCar_direct_count)
	{
		this.newCar_direct_count = newCar_direct_count;
	}

	public int getUsedCar_cardLoan_count()
	{
		return usedCar_cardLoan_count;
	}

	public void setUsedCar_cardLoan_count(int usedCar_cardLoan_count)
	{
		this.usedCar_cardLoan_count = usedCar_cardLoan_count;
	}

	public int getNewCar_cardLoan_count()
	{
		return newCar_cardLoan_count;
	}

	public void setNewCar_cardLoan_count(int newCar_cardLoan_count)
	{
		this.newCar_cardLoan_count = newCar_cardLoan_count;
	}

	public int getFinancialLaon_count()
	{
		return financialLaon_count;
	}

	public void setFinancialLaon_count(int financialLaon_count)
	{
		this.financialLaon_count = financialLaon_count;
	}

	public int getExtendedLoan_count()
	{
		return extendedLoan_count;
	}

	public void setExtendedLoan_count(int extendedLoan_count)
	{
		this.extendedLoan_count = extendedLoan_count;
	}

	public int getYuegeche_count()
	{
		return yuegeche_count;
	}

	public void setYuegeche_count(int yuegeche_count)
	{
		this.yuegeche_count = yuegeche_count;
	}

	public int getConsumptive_Loan_count()
	{
		return consumptive_Loan_count;
	}

	public void setConsumptive_Loan_count(int consumptive_Loan_count)
	{
		this.consumptive_Loan_count = consumptive_Loan_count;
	}

	public int getYuedianqian_Loan_count()
	{
		return yuedianqian_Loan_count;
	}

	public void setYuedianqian_Loan_count(int yuedianqian_Loan_count)
	{
		this.yuedianqian_Loan_count = yuedianqian_Loan_count;
	}

	public int getVedioInterview_count()
	{
		return vedioInterview_count;
	}

	public void setVedioInterview_count(int vedioInterview_count)
	{
		this.vedioInterview_count = vedioInterview_count;
	}

	public int getCur_overdue_period()
	{
		return cur_overdue_period;
	}

	public void setCur_overdue_period(int cur_overdue_period)
	{
		this.cur_overdue_period = cur_overdue_period;
	}
}
