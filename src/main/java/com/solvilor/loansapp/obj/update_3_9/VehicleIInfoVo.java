/*
 * Holds one vehicle's registration details as eight strings (registration number and date, factory
 * and brand model, plate province and city, years of use and a business serial number), each
 * stored and returned unchanged.
 */
package com.solvilor.loansapp.obj.update_3_9;

import java.io.Serializable;

/**
 * @title 车辆信息
 */
public class VehicleIInfoVo implements Serializable {

    private String registNo;     //登记证书编号
    private String factoryModel; //出厂型号
    /**
     * The date is text and is not parsed here, so its format depends on whoever sets it.
     */
    private String registDate;   //登记日期
    private String licenseProvince;//车辆号牌所在省份
    private String licenseCity;  //车辆号牌所在城市
    private String brandModelExt;//品牌型号
    /**
     * usedYears is a string, so comparing it with a minimum age or doing other arithmetic needs
     * parsing first, and null or blank text must be handled before Integer.parseInt, which throws
     * on both.
     */
    private String usedYears;    //使用年限
    private String billNoBusiness;//业务流水号

    public String getRegistNo() {
        return registNo;
    }

    public void setRegistNo(String registNo) {
        this.registNo = registNo;
    }

    public String getFactoryModel() {
        return factoryModel;
    }

    public void setFactoryModel(String factoryModel) {
        this.factoryModel = factoryModel;
    }

    public String getRegistDate() {
        return registDate;
    }

    public void setRegistDate(String registDate) {
        this.registDate = registDate;
    }

    public String getLicenseProvince() {
        return licenseProvince;
    }

    public void setLicenseProvince(String licenseProvince) {
        this.licenseProvince = licenseProvince;
    }

    public String getLicenseCity() {
        return licenseCity;
    }

    public void setLicenseCity(String licenseCity) {
        this.licenseCity = licenseCity;
    }

    public String getBrandModelExt() {
        return brandModelExt;
    }

    public void setBrandModelExt(String brandModelExt) {
        this.brandModelExt = brandModelExt;
    }

    public String getUsedYears() {
        return usedYears;
    }

    public void setUsedYears(String usedYears) {
        this.usedYears = usedYears;
    }

    public String getBillNoBusiness() {
        return billNoBusiness;
    }

    public void setBillNoBusiness(String billNoBusiness) {
        this.billNoBusiness = billNoBusiness;
    }
}
