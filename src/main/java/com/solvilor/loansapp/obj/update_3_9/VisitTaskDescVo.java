/*
 * Serializable record of one task's dispatch and follow-up data: the customer, when the task was
 * sent and first acted on, where, by which people and department, and how collection ended. Apart
 * from the Integer assignNumber every field is a String, and each accessor only reads or writes
 * its field.
 */
package com.solvilor.loansapp.obj.update_3_9;

import java.io.Serializable;

/**
 *
 * 提取出来的任务表实体
 */

public class VisitTaskDescVo implements Serializable {

	/**
	 * Key stored as given; this class never checks it for null or emptiness.
	 */
	private String tid;   //外键关联vehicle

	private String custName;  //贷款人姓名

	/**
	 * A boxed Integer, so it is null when never set; assigning getAssignNumber() to an int unboxes
	 * it and throws NullPointerException in that case, while 0 remains a real, distinct value.
	 */
	private Integer assignNumber;//提调次数
	/**
	 * All date fields here are free text, so comparing dispatchDate, firstUrgeDate and
	 * finalFeedbackDate needs parsing by the caller; nothing here enforces that one comes before
	 * another.
	 */
	private String dispatchDate;		//派单日期
	private String businessDate;	//业务期限
	private String firstUrgeDate;	//第一次提调日期
	private String finalFeedbackDate;	//最后一次反馈日期 任务结束日期
	/**
	 * Kept as text, so its units and number format depend on the producer; parse it before doing
	 * arithmetic.
	 */
	private String urgeDistance ;	//提调距离
	private String province;		//提调省
	private String city;		//提调市
	private String urgeRecorderFrist;	//第一次提调人
	private String urgeCaptain;			//提调队长
	private String urgeDept;			//提调部门

	/**
	 * collectionResult and conclusionCollection are set separately and never derived from each
	 * other.
	 */
	private String collectionResult;//收车结果
	private String conclusionCollection;//收车结论

	public String getTid() {
		return tid;
	}

	public void setTid(String tid) {
		this.tid = tid;
	}

	public Integer getAssignNumber() {
		return assignNumber;
	}

	public void setAssignNumber(Integer assignNumber) {
		this.assignNumber = assignNumber;
	}

	public String getDispatchDate() {
		return dispatchDate;
	}

	public void setDispatchDate(String dispatchDate) {
		this.dispatchDate = dispatchDate;
	}

	public String getBusinessDate() {
		return businessDate;
	}

	public void setBusinessDate(String businessDate) {
		this.businessDate = businessDate;
	}

	public String getFirstUrgeDate() {
		return firstUrgeDate;
	}

	public void setFirstUrgeDate(String firstUrgeDate) {
		this.firstUrgeDate = firstUrgeDate;
	}

	public String getFinalFeedbackDate() {
		return finalFeedbackDate;
	}

	public void setFinalFeedbackDate(String finalFeedbackDate) {
		this.finalFeedbackDate = finalFeedbackDate;
	}

	public String getUrgeDistance() {
		return urgeDistance;
	}

	public void setUrgeDistance(String urgeDistance) {
		this.urgeDistance = urgeDistance;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getUrgeRecorderFrist() {
		return urgeRecorderFrist;
	}

	public void setUrgeRecorderFrist(String urgeRecorderFrist) {
		this.urgeRecorderFrist = urgeRecorderFrist;
	}

	public String getUrgeCaptain() {
		return urgeCaptain;
	}

	public void setUrgeCaptain(String urgeCaptain) {
		this.urgeCaptain = urgeCaptain;
	}

	public String getUrgeDept() {
		return urgeDept;
	}

	public void setUrgeDept(String urgeDept) {
		this.urgeDept = urgeDept;
	}

	public String getCustName() {
		return custName;
	}

	public void setCustName(String custName) {
		this.custName = custName;
	}

	public String getCollectionResult() {
		return collectionResult;
	}

	public void setCollectionResult(String collectionResult) {
		this.collectionResult = collectionResult;
	}

	public String getConclusionCollection() {
		return conclusionCollection;
	}

	public void setConclusionCollection(String conclusionCollection) {
		this.conclusionCollection = conclusionCollection;
	}
}
