/*
 * Serializable holder for one contact-check entry: who was contacted, in what role, how the
 * contact details were verified, the result, and who recorded it and when. It keeps two keys, tid
 * and visitInfoTid, and all values, dates included, as plain Strings with matching getters and
 * setters.
 */
package com.solvilor.loansapp.obj.update_3_9;

import java.io.Serializable;

/**
 *
 * 联系人Vo
 */

public class VisitLoanManCheckVo implements Serializable {
	
	private String tid;//vehicle外键
	/**
	 * Second key kept alongside tid; nothing here relates or checks the two, so either may be null
	 * on its own.
	 */
	private String visitInfoTid;
	/**
	 * Separate from contactsName below: each has its own getter and setter, and writing one leaves
	 * the other unchanged, so a reader must use the one its producer fills.
	 */
	private String contacts_name;	//联系人名字
	/**
	 * Dates are unparsed text, so their format is set only by whoever fills them, and sorting them
	 * as strings matches date order only if that format allows it.
	 */
	private String createDate;	//创建时间
	private String updateDate;	//数据更新时间
	private String contactsRole;	//联系人关系
	private String contactsName;	//联系人姓名
	private String contactsMethod;	//联系方式核实
	private String contactsResult;	//联系人结果
	private String contactsDate;	//联系人日期
	private String contactsRemark;	//联系人备注
	private String recordPerson;	//记录人
	private String recordDate;	//记录日期

	public String getTid() {
		return tid;
	}

	public void setTid(String tid) {
		this.tid = tid;
	}

	public String getVisitInfoTid() {
		return visitInfoTid;
	}

	public void setVisitInfoTid(String visitInfoTid) {
		this.visitInfoTid = visitInfoTid;
	}

	/**
	 * The underscore field yields getContacts_name and setContacts_name, so bean-based mapping
	 * sees a property named contacts_name that is distinct from contactsName.
	 */
	public String getContacts_name() {
		return contacts_name;
	}

	public void setContacts_name(String contacts_name) {
		this.contacts_name = contacts_name;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(String updateDate) {
		this.updateDate = updateDate;
	}

	public String getContactsRole() {
		return contactsRole;
	}

	public void setContactsRole(String contactsRole) {
		this.contactsRole = contactsRole;
	}

	public String getContactsName() {
		return contactsName;
	}

	public void setContactsName(String contactsName) {
		this.contactsName = contactsName;
	}

	public String getContactsMethod() {
		return contactsMethod;
	}

	public void setContactsMethod(String contactsMethod) {
		this.contactsMethod = contactsMethod;
	}

	public String getContactsResult() {
		return contactsResult;
	}

	public void setContactsResult(String contactsResult) {
		this.contactsResult = contactsResult;
	}

	public String getContactsDate() {
		return contactsDate;
	}

	public void setContactsDate(String contactsDate) {
		this.contactsDate = contactsDate;
	}

	public String getContactsRemark() {
		return contactsRemark;
	}

	public void setContactsRemark(String contactsRemark) {
		this.contactsRemark = contactsRemark;
	}

	public String getRecordPerson() {
		return recordPerson;
	}

	public void setRecordPerson(String recordPerson) {
		this.recordPerson = recordPerson;
	}

	public String getRecordDate() {
		return recordDate;
	}

	public void setRecordDate(String recordDate) {
		this.recordDate = recordDate;
	}
}
