/*
 * Serializable record of one field visit's findings: four address blocks for the current, work,
 * household-register and property addresses, each with the same six fields (visited flag, address,
 * update flag, situation, access object, other access object), then vehicle collection and GPS
 * details. Every field is a String with a plain getter and setter, and nothing is validated,
 * defaulted or derived, so each value starts null and keeps whatever text the caller set. No
 * serialVersionUID is declared, so the serialized form's identifier is computed from the class
 * shape and changes when fields are added, removed or retyped.
 */
package com.solvilor.loansapp.obj.update_3_9;

import java.io.Serializable;

/**
 *
 * 实地调查表
 */

public class VisitCaseDescVo implements Serializable {
	
	/**
	 * Key held as text and never checked, so null or empty values pass through unchanged; sibling
	 * Vo classes in this package carry a field of the same name.
	 */
	private String tid;	//vehicle外键	

	/**
	 * Visited and update flags are Strings rather than booleans, so their allowed values are only
	 * what producer and consumer agree on; this class accepts any text, null included.
	 */
	private String curAddressVisit;		//现住址是否已访
	private String curAddress;	//现住址地址
	private String curUpdateInfo;	//现住址信息是否需更新
	private String curAddressSituation;	//现住址情况
	private String curAccessObject;	//现住址访问对象
	/**
	 * Filled when the access object above takes its "other" choice, but no code here links the
	 * two: setting either one never clears or checks the other.
	 */
	private String curOtherAccessObject;	//现住址访问对象为其他存放值
	/**
	 * The work block repeats the current-address block field for field; a new per-address field
	 * needs adding to all four blocks, each with its own getter and setter, to keep them
	 * symmetric.
	 */
	private String workAddressVisit;//工作住址是否已访
	private String workAddress;	//工作住址地址
	private String workUpdateInfo;		//工作住址信息是否需更新
	private String workAddressSituation;	//工作住址情况
	private String workAccessObject;	//工作住址访问对象
	private String workOtherAccessObject;	//工作住址访问对象为其他存放值
	/**
	 * Household-register block, with the same six-field shape as the two blocks above.
	 */
	private String censusRegisterAddressVisit;		//户籍地址是否已访
	private String censusRegisterAddress;	//户籍地址地址
	private String censusRegisterUpdateInfo;	//户籍地址信息是否需更新
	private String censusRegisterAddressSituation;	//户籍地址情况
	private String censusRegisterAccessObject;	//户籍地址访问对象
	private String censusRegisterOtherAccessObject;	//户籍地址访问对象为其他存放值
	/**
	 * Property-address block, the last of the four repeated blocks.
	 */
	private String houseAddressVisit;		//房产地址是否已访
	private String houseAddress;	//房产地址地址
	private String houseUpdateInfo;		//房产地址信息是否需更新
	private String houseAddressSituation;	//房产地址情况
	private String houseAccessObject;		//房产地址访问对象
	private String houseOtherAccessObject;	//房产地址访问对象为其他存放值
	private String collectCarsInfo; //collect收车情况
	/**
	 * Because this is a String, its accessors are getIsInstallGps and setIsInstallGps, so
	 * bean-style mapping sees a property named isInstallGps, not the installGps that a boolean isX
	 * getter would give.
	 */
	private String isInstallGps;		//collect是否安装gps
	/**
	 * GPS number and install address are stored independently of isInstallGps; nothing here blanks
	 * them based on that flag's value.
	 */
	private String gpsNo;	//collect GPS号
	private String gpsInstallAddress;		//collect安装地址
	private String collectParagraphInfo;	//collect割段情况
	/**
	 * Amount held as text, so no parsing, rounding or currency handling happens here; a caller
	 * doing arithmetic must parse it, and a blank or non-numeric value fails at that parse, not
	 * here.
	 */
	private String collectParagraphMoney;	//collect割段钱

	/**
	 * Accessors follow the field order and only read or write their field, with no side effects or
	 * checks.
	 */
	public String getTid() {
		return tid;
	}

	public void setTid(String tid) {
		this.tid = tid;
	}

	public String getCurAddressVisit() {
		return curAddressVisit;
	}

	public void setCurAddressVisit(String curAddressVisit) {
		this.curAddressVisit = curAddressVisit;
	}

	public String getCurAddress() {
		return curAddress;
	}

	public void setCurAddress(String curAddress) {
		this.curAddress = curAddress;
	}

	public String getCurUpdateInfo() {
		return curUpdateInfo;
	}

	public void setCurUpdateInfo(String curUpdateInfo) {
		this.curUpdateInfo = curUpdateInfo;
	}

	public String getCurAddressSituation() {
		return curAddressSituation;
	}

	public void setCurAddressSituation(String curAddressSituation) {
		this.curAddressSituation = curAddressSituation;
	}

	public String getCurAccessObject() {
		return curAccessObject;
	}

	public void setCurAccessObject(String curAccessObject) {
		this.curAccessObject = curAccessObject;
	}

	public String getCurOtherAccessObject() {
		return curOtherAccessObject;
	}

	public void setCurOtherAccessObject(String curOtherAccessObject) {
		this.curOtherAccessObject = curOtherAccessObject;
	}

	public String getWorkAddressVisit() {
		return workAddressVisit;
	}

	public void setWorkAddressVisit(String workAddressVisit) {
		this.workAddressVisit = workAddressVisit;
	}

	public String getWorkAddress() {
		return workAddress;
	}

	public void setWorkAddress(String workAddress) {
		this.workAddress = workAddress;
	}

	public String getWorkUpdateInfo() {
		return workUpdateInfo;
	}

	public void setWorkUpdateInfo(String workUpdateInfo) {
		this.workUpdateInfo = workUpdateInfo;
	}

	public String getWorkAddressSituation() {
		return workAddressSituation;
	}

	public void setWorkAddressSituation(String workAddressSituation) {
		this.workAddressSituation = workAddressSituation;
	}

	public String getWorkAccessObject() {
		return workAccessObject;
	}

	public void setWorkAccessObject(String workAccessObject) {
		this.workAccessObject = workAccessObject;
	}

	public String getWorkOtherAccessObject() {
		return workOtherAccessObject;
	}

	public void setWorkOtherAccessObject(String workOtherAccessObject) {
		this.workOtherAccessObject = workOtherAccessObject;
	}

	public String getCensusRegisterAddressVisit() {
		return censusRegisterAddressVisit;
	}

	public void setCensusRegisterAddressVisit(String censusRegisterAddressVisit) {
		this.censusRegisterAddressVisit = censusRegisterAddressVisit;
	}

	public String getCensusRegisterAddress() {
		return censusRegisterAddress;
	}

	public void setCensusRegisterAddress(String censusRegisterAddress) {
		this.censusRegisterAddress = censusRegisterAddress;
	}

	public String getCensusRegisterUpdateInfo() {
		return censusRegisterUpdateInfo;
	}

	public void setCensusRegisterUpdateInfo(String censusRegisterUpdateInfo) {
		this.censusRegisterUpdateInfo = censusRegisterUpdateInfo;
	}

	public String getCensusRegisterAddressSituation() {
		return censusRegisterAddressSituation;
	}

	public void setCensusRegisterAddressSituation(String censusRegisterAddressSituation) {
		this.censusRegisterAddressSituation = censusRegisterAddressSituation;
	}

	public String getCensusRegisterAccessObject() {
		return censusRegisterAccessObject;
	}

	public void setCensusRegisterAccessObject(String censusRegisterAccessObject) {
		this.censusRegisterAccessObject = censusRegisterAccessObject;
	}

	public String getCensusRegisterOtherAccessObject() {
		return censusRegisterOtherAccessObject;
	}

	public void setCensusRegisterOtherAccessObject(String censusRegisterOtherAccessObject) {
		this.censusRegisterOtherAccessObject = censusRegisterOtherAccessObject;
	}

	public String getHouseAddressVisit() {
		return houseAddressVisit;
	}

	public void setHouseAddressVisit(String houseAddressVisit) {
		this.houseAddressVisit = houseAddressVisit;
	}

	public String getHouseAddress() {
		return houseAddress;
	}

	public void setHouseAddress(String houseAddress) {
		this.houseAddress = houseAddress;
	}

	public String getHouseUpdateInfo() {
		return houseUpdateInfo;
	}

	public void setHouseUpdateInfo(String houseUpdateInfo) {
		this.houseUpdateInfo = houseUpdateInfo;
	}

	public String getHouseAddressSituation() {
		return houseAddressSituation;
	}

	public void setHouseAddressSituation(String houseAddressSituation) {
		this.houseAddressSituation = houseAddressSituation;
	}

	public String getHouseAccessObject() {
		return houseAccessObject;
	}

	public void setHouseAccessObject(String houseAccessObject) {
		this.houseAccessObject = houseAccessObject;
	}

	public String getHouseOtherAccessObject() {
		return houseOtherAccessObject;
	}

	public void setHouseOtherAccessObject(String houseOtherAccessObject) {
		this.houseOtherAccessObject = houseOtherAccessObject;
	}

	public String getCollectCarsInfo() {
		return collectCarsInfo;
	}

	public void setCollectCarsInfo(String collectCarsInfo) {
		this.collectCarsInfo = collectCarsInfo;
	}

	public String getIsInstallGps() {
		return isInstallGps;
	}

	public void setIsInstallGps(String isInstallGps) {
		this.isInstallGps = isInstallGps;
	}

	public String getGpsNo() {
		return gpsNo;
	}

	public void setGpsNo(String gpsNo) {
		this.gpsNo = gpsNo;
	}

	public String getGpsInstallAddress() {
		return gpsInstallAddress;
	}

	public void setGpsInstallAddress(String gpsInstallAddress) {
		this.gpsInstallAddress = gpsInstallAddress;
	}

	public String getCollectParagraphInfo() {
		return collectParagraphInfo;
	}

	public void setCollectParagraphInfo(String collectParagraphInfo) {
		this.collectParagraphInfo = collectParagraphInfo;
	}

	public String getCollectParagraphMoney() {
		return collectParagraphMoney;
	}

	public void setCollectParagraphMoney(String collectParagraphMoney) {
		this.collectParagraphMoney = collectParagraphMoney;
	}
}
