/*
 * Serializable text record of one visit: two keys, the recorder, a visit type code, the creation
 * time, a typed address next to a location-derived one with coordinates, and a description. Each
 * field has a plain getter and setter with no checks.
 */
package com.solvilor.loansapp.obj.update_3_9;

import java.io.Serializable;

/**
 *
 * 文字实地调查实体
 */

public class VisitTextVo implements Serializable {
	
	private String tid;		//vehicle外键
	private String urgeTid;		//tid
	private String urgeRecorder;	//访问人
	/**
	 * Boxed Integer, so null means unset; unboxing it to an int or switching on it throws
	 * NullPointerException while it is null.
	 */
	private Integer urgeType;	//访问类型
	/**
	 * createDate and createDateStr are two unrelated Strings; setting one does not fill the other,
	 * so a caller wanting both must set both.
	 */
	private String createDate;	//创建时间
	private String detailAddress;		//详细地址
	private String gpsAddress;	//地址识别
	/**
	 * Coordinates are Strings, so they keep whatever precision the producer sent; parse them
	 * before any distance maths, and expect blank values to fail there.
	 */
	private String longitude;	//经度
	private String latitude;		//纬度
	private String urgeDesc;//描述
	private String createDateStr;//时间的字符串

	public String getTid() {
		return tid;
	}

	public void setTid(String tid) {
		this.tid = tid;
	}

	public String getUrgeTid() {
		return urgeTid;
	}

	public void setUrgeTid(String urgeTid) {
		this.urgeTid = urgeTid;
	}

	public String getUrgeRecorder() {
		return urgeRecorder;
	}

	public void setUrgeRecorder(String urgeRecorder) {
		this.urgeRecorder = urgeRecorder;
	}

	public Integer getUrgeType() {
		return urgeType;
	}

	public void setUrgeType(Integer urgeType) {
		this.urgeType = urgeType;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getDetailAddress() {
		return detailAddress;
	}

	public void setDetailAddress(String detailAddress) {
		this.detailAddress = detailAddress;
	}

	public String getGpsAddress() {
		return gpsAddress;
	}

	public void setGpsAddress(String gpsAddress) {
		this.gpsAddress = gpsAddress;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getUrgeDesc() {
		return urgeDesc;
	}

	public void setUrgeDesc(String urgeDesc) {
		this.urgeDesc = urgeDesc;
	}

	public String getCreateDateStr() {
		return createDateStr;
	}

	public void setCreateDateStr(String createDateStr) {
		this.createDateStr = createDateStr;
	}
}
