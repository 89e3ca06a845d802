/*
 * Serializable holder of borrower facts gathered on a visit: industry, income level, marital
 * status, attitude and overdue reason, all as Strings, plus a list of InfoListVo entries. The
 * getters and setters only read and write their fields.
 */
package com.solvilor.loansapp.obj.update_3_9;

import java.io.Serializable;
import java.util.ArrayList;

/**
 *
 * 贷款人信息
 */

public class VisitLoanManVo implements Serializable {
	
	private String tid;    //vehicle外键
	private String engagedIndustry;	//行业
	private String incomeLevel;		//收入水平
	private String maritalStatus;	//婚姻状况
	private String lenderAttitude;		//贷款人态度
	private String lenderOverdueReason;		//贷款人逾期原因
	/**
	 * Independent of the lenderOverdueReason String above; neither is built from the other, and
	 * this list stays null until its setter is called, so code iterating it must check for null.
	 */
	private ArrayList<InfoListVo> lenderOverdueReasonList;


	public String getTid() {
		return tid;
	}

	public void setTid(String tid) {
		this.tid = tid;
	}

	public String getEngagedIndustry() {
		return engagedIndustry;
	}

	public void setEngagedIndustry(String engagedIndustry) {
		this.engagedIndustry = engagedIndustry;
	}

	public String getIncomeLevel() {
		return incomeLevel;
	}

	public void setIncomeLevel(String incomeLevel) {
		this.incomeLevel = incomeLevel;
	}

	public String getMaritalStatus() {
		return maritalStatus;
	}

	public void setMaritalStatus(String maritalStatus) {
		this.maritalStatus = maritalStatus;
	}

	public String getLenderAttitude() {
		return lenderAttitude;
	}

	public void setLenderAttitude(String lenderAttitude) {
		this.lenderAttitude = lenderAttitude;
	}

	/**
	 * Returns the stored list itself, so changes made through it show up in this object.
	 */
	public ArrayList<InfoListVo> getLenderOverdueReasonList() {
		return lenderOverdueReasonList;
	}

	public void setLenderOverdueReasonList(ArrayList<InfoListVo> lenderOverdueReasonList) {
		this.lenderOverdueReasonList = lenderOverdueReasonList;
	}

	public String getLenderOverdueReason() {
		return lenderOverdueReason;
	}

	public void setLenderOverdueReason(String lenderOverdueReason) {
		this.lenderOverdueReason = lenderOverdueReason;
	}
}
