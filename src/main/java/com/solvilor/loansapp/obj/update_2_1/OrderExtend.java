/*
 * Serializable record for one order's contract-stage data: home and work-unit visit locations,
 * estimate, risk-audit, fee and advance amounts, bankwater location, insurance, GPS and
 * vehicle-transfer flags, plus audit columns. It is a passive holder with no behaviour beyond its
 * accessors, no required call order and no state outside its own fields. Each String setter except
 * setCreateDate and setUpdateDate trims its argument and keeps null as null. Integer and
 * BigDecimal setters store the argument unchanged, so flag values are never checked against 0 and
 * 1.
 */
package com.solvilor.loansapp.obj.update_2_1;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 存放所有和合同节点相关的数据
 */
public class OrderExtend implements Serializable {
    private String	tid	;//主键
    private String	serialNo	;//订单编号
    private Integer	beVisit	;//是否回访 0.否 1.是 初始值：null
    private String	visitsLocations	;//回访位置
    private String	visitsAddress	;//回访地址
    /**
     * Coordinates here and in the workunit and bank groups are kept as strings and never parsed,
     * so their format is whatever the caller supplies.
     */
    private String	visitsLongitude	;//回访经度
    private String	visitsLatitude	;//回访纬度
    private Integer	beWorkunitVisit	;//是否进行单位回访 0.否 1.是 初始值null
    private String	workunitLocations	;//单位位置
    private String	workunitAddress	;//单位地址
    private String	workunitLongitude	;//单位经度
    private String	workunitLatitude	;//单位纬度
    private Integer	beEstimate	;//是否需要评估 0.否 1.是
    /**
     * Amount fields are BigDecimal, whose equals compares scale as well as value: 2.0 and 2.00 are
     * not equal under equals but compare as 0 with compareTo.
     */
    private BigDecimal	estimatePrice	;//评估价
    private String	estimateImg	;//评估图片
    private Integer	beRiskAudit	;//是否风险审核 0.否 1.是
    /**
     * The risk amount and risk deposit are independent fields; nothing here keeps either one in
     * step with beRiskAudit or with the other.
     */
    private BigDecimal	riskAmount	;//风险审核款
    private BigDecimal	riskDeposit	;//风险审核保证金
    private Integer	beFee	;//是否费用支出 0.否 1.是 初始值null
    private BigDecimal	feeAmount	;//费用支出款
    private BigDecimal	feeDeposit	;//费用支出保证金
    private Integer	beAdvance	;//是否费用垫付0.否 1.是 初始值null
    private BigDecimal	advanceAmount	;//垫付金额
    private String	advanceDescription	;//垫付描述
    private String	advanceImg	;//费用垫付图片地址
    private String	bankwaterLocations	;//位置水印
    private String	bankwaterAddress	;//地址水印
    private String	bankLongitude	;//经度
    private String	bankLatitude	;//纬度
    private Integer	beContract	;//是否签署询价合同 初始值null 0.否 1.是
    private Integer	beBankSerial	;//是否录入流水 初始值null 0.否 1.是
    private Integer	beMortgage	;//是否抵押需要回访 0.否 1.是 初始值null
    private Integer	beTransfer	;//是否过户 0.否 1.是 初始值null
    private Integer	beInsur	;//是否保险：0.否 1.是
    private Integer	beDamageInsur	;//是否车损险：0.否 1.是 初始值null
    private Integer	beThirdInsur	;//是否三者险：0.否 1.是 初始值null
    private Integer	beTheftInsur	;//是否盗抢险：0.否 1.是 初始值null
    private Integer	beBenefitIcbc	;//是否受益人为工商银行：0.否 1.是 初始值null
    private Integer	beExemptInsur	;//是否免赔险：0.否 1.是 初始值null
    private Integer	insurBeComplete	;//保险是否完结：0.否 1.是 初始值null
    private Integer	beGps	;//是否gps：0.否 1.是 初始值null
    /**
     * Four GPS number slots with no comment or flag of their own; beGps and gpsBeComplete are
     * separate fields and nothing here ties them to how many slots are filled.
     */
    private String	gpsNo1	;
    private String	gpsNo2	;
    private String	gpsNo3	;
    private String	gpsNo4	;
    private Integer	gpsBeComplete	;//gps是否完结：0.否 1.是 初始值null
    private Integer	vehicleOwnchangeBeComplete	;//车辆过户完结：0.否 1.是 初始值null
    private Integer	beSupplemental	;//是否补充功能：0.否 1.是 初始值null
    private String	createBy	;//创建者
    /**
     * Both dates are plain strings, not date types, so no parsing or format check happens here.
     */
    private String	createDate	;//创建日期
    private String	updateBy	;//更新者
    private String	updateDate	;//更新日期
    private String	remark	;//备注信息
    /**
     * Version and state are plain Integers; no increment or transition rule is applied by this
     * class.
     */
    private Integer	version	;//版本
    private Integer	state	;//状态

    public String getBankLatitude() {
        return bankLatitude;
    }

    public void setBankLatitude(String bankLatitude) {
        // Trimming strips leading and trailing whitespace, so " 30.12 " is stored as "30.12"; a
        // null argument skips trim and stays null instead of throwing.
        this.bankLatitude = bankLatitude == null ? null : bankLatitude.trim();
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        // The key is trimmed like the other strings, so " abc " and "abc" end up as the same
        // stored tid.
        this.tid = tid == null ? null : tid.trim();
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo == null ? null : serialNo.trim();
    }

    public Integer getBeVisit() {
        return beVisit;
    }

    public void setBeVisit(Integer beVisit) {
        // Any Integer is stored, including null, 2 or a negative value; the 0/1 meaning is only a
        // convention of callers.
        this.beVisit = beVisit;
    }

    public String getVisitsLocations() {
        return visitsLocations;
    }

    public void setVisitsLocations(String visitsLocations) {
        this.visitsLocations = visitsLocations == null ? null : visitsLocations.trim();
    }

    public String getVisitsAddress() {
        return visitsAddress;
    }

    public void setVisitsAddress(String visitsAddress) {
        this.visitsAddress = visitsAddress == null ? null : visitsAddress.trim();
    }

    public String getVisitsLongitude() {
        return visitsLongitude;
    }

    public void setVisitsLongitude(String visitsLongitude) {
        // Trimmed to strip surrounding spaces only; a value such as "116. 40" keeps its inner
        // space because trim does not touch the middle.
        this.visitsLongitude = visitsLongitude == null ? null : visitsLongitude.trim();
    }

    public String getVisitsLatitude() {
        return visitsLatitude;
    }

    public void setVisitsLatitude(String visitsLatitude) {
        this.visitsLatitude = visitsLatitude == null ? null : visitsLatitude.trim();
    }

    public Integer getBeWorkunitVisit() {
        return beWorkunitVisit;
    }

    public void setBeWorkunitVisit(Integer beWorkunitVisit) {
        this.beWorkunitVisit = beWorkunitVisit;
    }

    public String getWorkunitLocations() {
        return workunitLocations;
    }

    public void setWorkunitLocations(String workunitLocations) {
        this.workunitLocations = workunitLocations == null ? null : workunitLocations.trim();
    }

    public String getWorkunitAddress() {
        return workunitAddress;
    }

    public void setWorkunitAddress(String workunitAddress) {
        // A whitespace-only address trims down to an empty string, not to null, so callers that
        // test for absence must check both.
        this.workunitAddress = workunitAddress == null ? null : workunitAddress.trim();
    }

    public String getWorkunitLongitude() {
        return workunitLongitude;
    }

    public void setWorkunitLongitude(String workunitLongitude) {
        this.workunitLongitude = workunitLongitude == null ? null : workunitLongitude.trim();
    }

    public String getWorkunitLatitude() {
        return workunitLatitude;
    }

    public void setWorkunitLatitude(String workunitLatitude) {
        this.workunitLatitude = workunitLatitude == null ? null : workunitLatitude.trim();
    }

    public Integer getBeEstimate() {
        return beEstimate;
    }

    public void setBeEstimate(Integer beEstimate) {
        this.beEstimate = beEstimate;
    }

    public BigDecimal getEstimatePrice() {
        return estimatePrice;
    }

    public void setEstimatePrice(BigDecimal estimatePrice) {
        // The caller's BigDecimal reference is kept; since BigDecimal is immutable, sharing it
        // cannot let the caller change this field afterwards.
        this.estimatePrice = estimatePrice;
    }

    public String getEstimateImg() {
        return estimateImg;
    }

    public void setEstimateImg(String estimateImg) {
        // Image references are trimmed but otherwise stored as given, with no check that they
        // point anywhere.
        this.estimateImg = estimateImg == null ? null : estimateImg.trim();
    }

    public Integer getBeRiskAudit() {
        return beRiskAudit;
    }

    public void setBeRiskAudit(Integer beRiskAudit) {
        this.beRiskAudit = beRiskAudit;
    }

    public BigDecimal getRiskAmount() {
        return riskAmount;
    }

    public void setRiskAmount(BigDecimal riskAmount) {
        // Stored as given, including negative or null amounts; no rounding or scale is applied.
        this.riskAmount = riskAmount;
    }

    public BigDecimal getRiskDeposit() {
        return riskDeposit;
    }

    public void setRiskDeposit(BigDecimal riskDeposit) {
        this.riskDeposit = riskDeposit;
    }

    public Integer getBeFee() {
        return beFee;
    }

    public void setBeFee(Integer beFee) {
        this.beFee = beFee;
    }

    public BigDecimal getFeeAmount() {
        return feeAmount;
    }

    public void setFeeAmount(BigDecimal feeAmount) {
        // Fee amount and fee deposit are set separately, so a caller that updates one must set the
        // other itself if both should change.
        this.feeAmount = feeAmount;
    }

    public BigDecimal getFeeDeposit() {
        return feeDeposit;
    }

    public void setFeeDeposit(BigDecimal feeDeposit) {
        this.feeDeposit = feeDeposit;
    }

    public Integer getBeAdvance() {
        return beAdvance;
    }

    public void setBeAdvance(Integer beAdvance) {
        this.beAdvance = beAdvance;
    }

    public BigDecimal getAdvanceAmount() {
        return advanceAmount;
    }

    public void setAdvanceAmount(BigDecimal advanceAmount) {
        // Stored as given; nothing here requires beAdvance to be 1 before an amount is recorded.
        this.advanceAmount = advanceAmount;
    }

    public String getAdvanceDescription() {
        return advanceDescription;
    }

    public void setAdvanceDescription(String advanceDescription) {
        // Only outer whitespace is removed, so line breaks inside a multi-line description
        // survive.
        this.advanceDescription = advanceDescription == null ? null : advanceDescription.trim();
    }

    public String getAdvanceImg() {
        return advanceImg;
    }

    public void setAdvanceImg(String advanceImg) {
        this.advanceImg = advanceImg == null ? null : advanceImg.trim();
    }

    public String getBankwaterLocations() {
        return bankwaterLocations;
    }

    public void setBankwaterLocations(String bankwaterLocations) {
        this.bankwaterLocations = bankwaterLocations == null ? null : bankwaterLocations.trim();
    }

    public String getBankwaterAddress() {
        return bankwaterAddress;
    }

    public void setBankwaterAddress(String bankwaterAddress) {
        this.bankwaterAddress = bankwaterAddress == null ? null : bankwaterAddress.trim();
    }

    public String getBankLongitude() {
        return bankLongitude;
    }

    public void setBankLongitude(String bankLongitude) {
        this.bankLongitude = bankLongitude == null ? null : bankLongitude.trim();
    }

    public Integer getBeContract() {
        return beContract;
    }

    public void setBeContract(Integer beContract) {
        // Flag setters from here down to setBeSupplemental all store the Integer unchanged with no
        // range check.
        this.beContract = beContract;
    }

    public Integer getBeBankSerial() {
        return beBankSerial;
    }

    public void setBeBankSerial(Integer beBankSerial) {
        this.beBankSerial = beBankSerial;
    }

    public Integer getBeMortgage() {
        return beMortgage;
    }

    public void setBeMortgage(Integer beMortgage) {
        this.beMortgage = beMortgage;
    }

    public Integer getBeTransfer() {
        return beTransfer;
    }

    public void setBeTransfer(Integer beTransfer) {
        this.beTransfer = beTransfer;
    }

    public Integer getBeInsur() {
        return beInsur;
    }

    public void setBeInsur(Integer beInsur) {
        this.beInsur = beInsur;
    }

    public Integer getBeDamageInsur() {
        return beDamageInsur;
    }

    public void setBeDamageInsur(Integer beDamageInsur) {
        // Each insurance type has its own flag, and none is derived from beInsur; setting beInsur
        // to 0 leaves these untouched.
        this.beDamageInsur = beDamageInsur;
    }

    public Integer getBeThirdInsur() {
        return beThirdInsur;
    }

    public void setBeThirdInsur(Integer beThirdInsur) {
        this.beThirdInsur = beThirdInsur;
    }

    public Integer getBeTheftInsur() {
        return beTheftInsur;
    }

    public void setBeTheftInsur(Integer beTheftInsur) {
        this.beTheftInsur = beTheftInsur;
    }

    public Integer getBeBenefitIcbc() {
        return beBenefitIcbc;
    }

    public void setBeBenefitIcbc(Integer beBenefitIcbc) {
        this.beBenefitIcbc = beBenefitIcbc;
    }

    public Integer getBeExemptInsur() {
        return beExemptInsur;
    }

    public void setBeExemptInsur(Integer beExemptInsur) {
        this.beExemptInsur = beExemptInsur;
    }

    public Integer getInsurBeComplete() {
        return insurBeComplete;
    }

    public void setInsurBeComplete(Integer insurBeComplete) {
        // The completion flag is independent of the individual insurance flags, so it can read 1
        // while any of them is still null.
        this.insurBeComplete = insurBeComplete;
    }

    public Integer getBeGps() {
        return beGps;
    }

    public void setBeGps(Integer beGps) {
        this.beGps = beGps;
    }

    public String getGpsNo1() {
        return gpsNo1;
    }

    public void setGpsNo1(String gpsNo1) {
        // Each GPS slot is trimmed on its own; setting one slot never clears or shifts the others.
        this.gpsNo1 = gpsNo1 == null ? null : gpsNo1.trim();
    }

    public String getGpsNo2() {
        return gpsNo2;
    }

    public void setGpsNo2(String gpsNo2) {
        this.gpsNo2 = gpsNo2 == null ? null : gpsNo2.trim();
    }

    public String getGpsNo3() {
        return gpsNo3;
    }

    public void setGpsNo3(String gpsNo3) {
        this.gpsNo3 = gpsNo3 == null ? null : gpsNo3.trim();
    }

    public String getGpsNo4() {
        return gpsNo4;
    }

    public void setGpsNo4(String gpsNo4) {
        // Same trimming rule as the other three slots.
        this.gpsNo4 = gpsNo4 == null ? null : gpsNo4.trim();
    }

    public Integer getGpsBeComplete() {
        return gpsBeComplete;
    }

    public void setGpsBeComplete(Integer gpsBeComplete) {
        // Stored as given, independent of whether any gpsNo slot is filled.
        this.gpsBeComplete = gpsBeComplete;
    }

    public Integer getVehicleOwnchangeBeComplete() {
        return vehicleOwnchangeBeComplete;
    }

    public void setVehicleOwnchangeBeComplete(Integer vehicleOwnchangeBeComplete) {
        this.vehicleOwnchangeBeComplete = vehicleOwnchangeBeComplete;
    }

    public Integer getBeSupplemental() {
        return beSupplemental;
    }

    public void setBeSupplemental(Integer beSupplemental) {
        this.beSupplemental = beSupplemental;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        // The creator and updater names are trimmed like other strings.
        this.createBy = createBy == null ? null : createBy.trim();
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        // Unlike most String setters, the date is stored untrimmed, so surrounding spaces from the
        // caller are kept.
        this.createDate = createDate;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy == null ? null : updateBy.trim();
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        // Stored untrimmed as well, matching setCreateDate.
        this.updateDate = updateDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        // Trimmed, so a remark consisting only of spaces becomes an empty string rather than null.
        this.remark = remark == null ? null : remark.trim();
    }

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        // Any Integer, including null, replaces the current version.
        this.version = version;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        // Any Integer, including null, replaces the current state; no allowed values are enforced
        // here.
        this.state = state;
    }
}
