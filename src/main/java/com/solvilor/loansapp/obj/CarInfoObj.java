/*
 * Collects the vehicle details of a loan order: registration place, brand/series/model names and
 * ids, identifiers, prices, images, GPS and ownership info, and accident or violation flags. Many
 * setters route through returnStr so that empty input is stored as null, letting callers test one
 * case instead of two. The engine, plate and VIN setters upper-case first, so they need non-null
 * input. Setters that skip returnStr, such as those for ids, distributor and licence place, keep
 * empty strings as they are.
 */
package com.solvilor.loansapp.obj;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable without serialVersionUID, so reshaping the class changes its computed stream id.
 */
public class CarInfoObj implements Serializable {

    private String factoryModel; // 厂商型号
    private String beProvince;
    private String beCity;
    private String vbrand;
    private String vbrandId;
    private String vmodelservid;
    private String vserial;
    private String vserialId;
    private String vmodel;
    private String vmodelId;

    /**
     * 车型
     */
    private String vtype;
    /**
     * Name and id are set separately, and nothing here keeps them consistent.
     */
    private String distributor; // 经济公司
    private String distributorId; // 经济公司
    private String cityName;//登记城市

    private String estimatestr; // 车辆鉴定报告
    /**
     * Only 1 is given a meaning in the field comment; the other state is null, so check for null
     * rather than 0.
     */
    private Integer needAppriaise; // 是否补充鉴定意见 1:需要 空:不需要
    /**
     * Prices are kept as text, and setGuidePrice and setDealPrice turn empty input into null, so
     * parse only after a null check.
     */
    private String guidePrice; // 指导价

    public String getVmodelservid() {
        return vmodelservid;
    }

    public void setVmodelservid(String vmodelservid) {
        this.vmodelservid = vmodelservid;
    }

    public String getVbrandId() {
        return vbrandId;
    }

    public void setVbrandId(String vbrandId) {
        this.vbrandId = vbrandId;
    }

    public String getVserialId() {
        return vserialId;
    }

    public void setVserialId(String vserialId) {
        this.vserialId = vserialId;
    }

    public String getVmodelId() {
        return vmodelId;
    }

    public void setVmodelId(String vmodelId) {
        this.vmodelId = vmodelId;
    }

    private String actualUser;
    private String actualUserPhone;

    private String gpsSignalType; // gps类型

    public String getActualUser() {
        return actualUser;
    }

    public void setActualUser(String actualUser) {
        this.actualUser = actualUser;
    }

    public String getActualUserPhone() {
        return actualUserPhone;
    }

    public void setActualUserPhone(String actualUserPhone) {
        this.actualUserPhone = actualUserPhone;
    }

    public String getDistributor() {
        return distributor;
    }

    public void setDistributor(String distributor) {
        this.distributor = distributor;
    }

    /**
     * List held by reference as passed, with no copy or null guard.
     */
    private List<String> estimateImg; // 资产鉴定评估报告

    public String getProposedPrice() {
        return proposedPrice;
    }

    public void setProposedPrice(String proposedPrice) {
        this.proposedPrice = proposedPrice;
    }

    private String proposedPrice; // 车辆建议价

    public List<String> getEstimateImg() {
        return estimateImg;
    }

    public void setEstimateImg(List<String> estimateImg) {
        this.estimateImg = estimateImg;
    }

    public String getVtype() {
        return vtype;
    }

    public void setVtype(String vtype) {
        this.vtype = vtype;
    }

    public String getVbrand() {
        return vbrand;
    }

    public void setVbrand(String vbrand) {
        // An empty brand name is normalised to null by returnStr; whitespace-only text is kept.
        this.vbrand = returnStr(vbrand);
    }

    public String getVserial() {
        return vserial;
    }

    public void setVserial(String vserial) {
        this.vserial = returnStr(vserial);
    }

    public String getVmodel() {
        return vmodel;
    }

    public void setVmodel(String vmodel) {
        this.vmodel = returnStr(vmodel);
    }

    public String getBeProvince() {
        return beProvince;
    }

    public void setBeProvince(String beProvince) {
        this.beProvince = returnStr(beProvince);
    }

    public String getBeCity() {
        return beCity;
    }

    public void setBeCity(String beCity) {
        this.beCity = returnStr(beCity);
    }

    private String licenseDate; // 上牌日期
    private String mileage; // 行驶里程
    private String engineNo; // 发动机号码
    private String carNo; // 车牌号
    private String vinNo; // 车架号
    private String dealPrice; // 成交价
    private String drivingLicenseImg; // 机动车行驶证
    /**
     * Independent of licenseDate; no setter here derives one from the other.
     */
    private Integer vehicleYear; // 车辆上牌日期

    public String getLicenseDate() {
        return licenseDate;
    }

    public void setLicenseDate(String licenseDate) {
        this.licenseDate = returnStr(licenseDate);
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = returnStr(mileage);
    }

    public String getEngineNo() {
        return engineNo;
    }

    public void setEngineNo(String engineNo) {
        // toUpperCase runs before returnStr, so null input throws NullPointerException, while ""
        // stays "" and then becomes null. "ab12c" is stored as "AB12C". toUpperCase uses the
        // default locale.
        this.engineNo = returnStr(engineNo.toUpperCase());
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        // Same order as setEngineNo: upper-case, then empty to null; null input throws.
        this.carNo = returnStr(carNo.toUpperCase());
    }

    public String getVinNo() {
        return vinNo;
    }

    public void setVinNo(String vinNo) {
        // Upper-casing makes VINs compare the same however they were typed, e.g. "lsv123" becomes
        // "LSV123"; null input throws here too.
        this.vinNo = returnStr(vinNo.toUpperCase());
    }

    public String getGuidePrice() {
        return guidePrice;
    }

    public void setGuidePrice(String guidePrice) {
        this.guidePrice = returnStr(guidePrice);
    }

    public String getDealPrice() {
        return dealPrice;
    }

    public void setDealPrice(String dealPrice) {
        this.dealPrice = returnStr(dealPrice);
    }

    public String getDrivingLicenseImg() {
        return drivingLicenseImg;
    }

    public void setDrivingLicenseImg(String drivingLicenseImg) {
        this.drivingLicenseImg = returnStr(drivingLicenseImg);
    }

    public String getVcolor() {
        return vcolor;
    }

    public void setVcolor(String vcolor) {
        this.vcolor = returnStr(vcolor);
    }

    private String vcolor; //车辆颜色

    public String getEstimatestr() {
        return estimatestr;
    }

    public void setEstimatestr(String estimatestr) {
        this.estimatestr = returnStr(estimatestr);
    }

    public Integer getNeedAppriaise() {
        return needAppriaise;
    }

    public void setNeedAppriaise(Integer needAppriaise) {
        this.needAppriaise = needAppriaise;
    }

    public Integer getVehicleYear() {
        return vehicleYear;
    }

    public void setVehicleYear(Integer vehicleYear) {
        this.vehicleYear = vehicleYear;
    }

    /**
     * TextUtils.isEmpty is true for null or a zero-length string, so both map to null, and
     * anything else, including " ", is returned unchanged. The normalising setters above share
     * this helper.
     */
    private String returnStr(String param) {
        return TextUtils.isEmpty(param)?null:param;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getFactoryModel() {
        return factoryModel;
    }

    public void setFactoryModel(String factoryModel) {
        this.factoryModel = factoryModel;
    }

    public String getDistributorId() {
        return distributorId;
    }

    public void setDistributorId(String distributorId) {
        this.distributorId = distributorId;
    }

    public String getGpsSignalType() {
        return gpsSignalType;
    }

    public void setGpsSignalType(String gpsSignalType) {
        this.gpsSignalType = gpsSignalType;
    }

    private String affiliatedType; // 所属类型

    public String getAffiliatedType() {
        return affiliatedType;
    }

    public void setAffiliatedType(String affiliatedType) {
        this.affiliatedType = affiliatedType;
    }

    private String affiliatedCompany; // 所属公司

    public String getAffiliatedCompany() {
        return affiliatedCompany;
    }

    public void setAffiliatedCompany(String affiliatedCompany) {
        this.affiliatedCompany = affiliatedCompany;
    }

    private String priceUrl; // 车价查询报告

    public String getPriceUrl() {
        return priceUrl;
    }

    public void setPriceUrl(String priceUrl) {
        this.priceUrl = priceUrl;
    }

    /**
     * Integer flag, while isAccident below is a String flag with the same 1/0 codes, so compare
     * each in its own type.
     */
    private Integer isViolation; // 是否查询违章(1:是 0:否)

    public Integer getIsViolation() {
        return isViolation;
    }

    public void setIsViolation(Integer isViolation) {
        this.isViolation = isViolation;
    }

    /**
     * 转入时间
     */
    private String transferDate; // 转入时间

    public String getTransferDate() {
        return transferDate;
    }

    public void setTransferDate(String transferDate) {
        this.transferDate = transferDate;
    }

    /**
     * 转入时间
     */
    private String transferDateStr; // 转入时间

    public String getTransferDateStr() {
        return transferDateStr;
    }

    public void setTransferDateStr(String transferDateStr) {
        this.transferDateStr = transferDateStr;
    }

    /**
     * 是否重大事故(1:是 0:否)
     */
    private String isAccident; // 是否重大事故(1:是 0:否)

    public String getIsAccident() {
        return isAccident;
    }

    public void setIsAccident(String isAccident) {
        this.isAccident = isAccident;
    }

    /**
     * 车上牌省份
     */
    private String licenseProvince;
    /**
     * 车上牌城市 车上牌城市
     */
    private String licenseCity;

    public String getLicenseProvince() {
        return licenseProvince;
    }

    public void setLicenseProvince(String licenseProvince) {
        // Stored without returnStr, unlike setBeProvince, so an empty value stays empty here.
        this.licenseProvince = licenseProvince;
    }

    public String getLicenseCity() {
        return licenseCity;
    }

    public void setLicenseCity(String licenseCity) {
        this.licenseCity = licenseCity;
    }
}
