/*
 * Serializable bean for one template entry: code, name, url and two Integer status fields, each
 * stored exactly as set.
 */
package com.solvilor.loansapp.obj.order;

import java.io.Serializable;

public class OrderDataVo implements Serializable{

	private String biztemplateCode;
	private String biztemplateName;
	private String url;
	/**
	 * beNeed and beFinished are boxed Integers with no range check, so null, 0, 1 or any other
	 * number is accepted; unboxing a null one throws NullPointerException.
	 */
	private Integer beNeed;
	private Integer beFinished;
	
	public String getBiztemplateCode() {
		return biztemplateCode;
	}
	public void setBiztemplateCode(String biztemplateCode) {
		this.biztemplateCode = biztemplateCode;
	}
	public String getBiztemplateName() {
		return biztemplateName;
	}
	public void setBiztemplateName(String biztemplateName) {
		this.biztemplateName = biztemplateName;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public Integer getBeNeed() {
		return beNeed;
	}
	public void setBeNeed(Integer beNeed) {
		this.beNeed = beNeed;
	}
	public Integer getBeFinished() {
		return beFinished;
	}
	public void setBeFinished(Integer beFinished) {
		this.beFinished = beFinished;
	}
	
}
