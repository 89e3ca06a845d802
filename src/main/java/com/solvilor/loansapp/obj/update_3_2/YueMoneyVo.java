/*
 * Holds one customer booking record, with its vehicle, amount and assignment details, as a
 * serializable bean. Every field is private and is reached through its own getter and setter, and
 * each of those reads or assigns the field directly with no checks, conversion or copying.
 * Instances keep no static or shared state, so their methods can be called in any order. Callers
 * fill the fields they have and leave the rest null.
 */
package com.solvilor.loansapp.obj.update_3_2;

import java.io.Serializable;

/**
 * Java object serialization can write the whole bean, since every field type used here (String and
 * Integer) is itself serializable. The runtime computes the class's version identifier from its
 * members, so adding, removing or retyping a field makes copies serialized earlier fail to load.
 */
public class YueMoneyVo implements Serializable {
    private String tid;
    private String waterNumberNo;           //流水
    private String subscribeNo;             //预约编号
    private String name;                    //姓名
    private String phone;                   //电话
    /**
     * Boxed Integer, so the value is null until it is set, and unboxing it into an int while null
     * throws NullPointerException. Compare two values with equals, because == only matches the
     * cached values from -128 to 127.
     */
    private Integer status;                 //状态
    private String vtype;                   //车辆类型
    private String vbrand;                  //车辆品牌
    private String vserial;                 //车系
    private String vmodel;                  //型号
    /**
     * Registration date and mileage are plain strings, so nothing here parses a date or converts a
     * unit.
     */
    private String vregistrationDate;       //上牌时间
    private String mileage;                 //里程
    private String city;                    //城市
    /**
     * The photo is kept as a String, so serializing the bean carries only that text, not image
     * data.
     */
    private String drivingLicensePhoto;     //行驶证照片
    /**
     * The expected amount and period are text, so any string passes the setter unparsed and with
     * no range check.
     */
    private String expectedAmount;          //期望金额
    private String timeConsuming;           //期望周期
    /**
     * Unlike the expected amount, the approved amount is an Integer, capped at 2147483647 and
     * unable to hold fractions. A value of 150000 fits, but int arithmetic past the cap wraps to a
     * negative number before it reaches the setter.
     */
    private Integer creditLimit;             //可批金额
    private String referenceName;               //推荐人姓名
    private String referencePhone;              //推荐人电话
    private String referenceOrg;                //推荐人机构
    /**
     * The manager's id, name, phone and branch id are four separate fields, and setting one never
     * updates the others.
     */
    private String followerId;                  //客户经理id
    private String follower;                    //客户经理
    private String followerPhone;               //客户经理联系方式
    private String followerOrgId;               //分公司id

    private String serialNo;                 //选择的产品id
    private String mortgagecorpId;              //抵押公司

    /**
     * The no-argument constructor leaves every field null, so each getter returns null until its
     * setter has been called.
     */
    public YueMoneyVo() {
    }

    public String getTid() {
        return tid;
    }

    /**
     * Each setter stores its argument as given, null included. String is immutable, so sharing the
     * caller's reference cannot let the stored value change later.
     */
    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getWaterNumberNo() {
        return waterNumberNo;
    }

    public void setWaterNumberNo(String waterNumberNo) {
        this.waterNumberNo = waterNumberNo;
    }

    public String getSubscribeNo() {
        return subscribeNo;
    }

    public void setSubscribeNo(String subscribeNo) {
        this.subscribeNo = subscribeNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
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
        this.vbrand = vbrand;
    }

    public String getVserial() {
        return vserial;
    }

    public void setVserial(String vserial) {
        this.vserial = vserial;
    }

    public String getVmodel() {
        return vmodel;
    }

    public void setVmodel(String vmodel) {
        this.vmodel = vmodel;
    }

    public String getVregistrationDate() {
        return vregistrationDate;
    }

    public void setVregistrationDate(String vregistrationDate) {
        this.vregistrationDate = vregistrationDate;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDrivingLicensePhoto() {
        return drivingLicensePhoto;
    }

    public void setDrivingLicensePhoto(String drivingLicensePhoto) {
        this.drivingLicensePhoto = drivingLicensePhoto;
    }

    public String getExpectedAmount() {
        return expectedAmount;
    }

    public void setExpectedAmount(String expectedAmount) {
        this.expectedAmount = expectedAmount;
    }

    public Integer getCreditLimit() {
        return creditLimit;
    }

    public void setCreditLimit(Integer creditLimit) {
        this.creditLimit = creditLimit;
    }

    public String getReferenceName() {
        return referenceName;
    }

    public void setReferenceName(String referenceName) {
        this.referenceName = referenceName;
    }

    public String getReferencePhone() {
        return referencePhone;
    }

    public void setReferencePhone(String referencePhone) {
        this.referencePhone = referencePhone;
    }

    public String getReferenceOrg() {
        return referenceOrg;
    }

    public void setReferenceOrg(String referenceOrg) {
        this.referenceOrg = referenceOrg;
    }

    public String getFollowerId() {
        return followerId;
    }

    public void setFollowerId(String followerId) {
        this.followerId = followerId;
    }

    public String getFollower() {
        return follower;
    }

    public void setFollower(String follower) {
        this.follower = follower;
    }

    public String getFollowerPhone() {
        return followerPhone;
    }

    public void setFollowerPhone(String followerPhone) {
        this.followerPhone = followerPhone;
    }

    public String getFollowerOrgId() {
        return followerOrgId;
    }

    public void setFollowerOrgId(String followerOrgId) {
        this.followerOrgId = followerOrgId;
    }


    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getMortgagecorpId() {
        return mortgagecorpId;
    }

    public void setMortgagecorpId(String mortgagecorpId) {
        this.mortgagecorpId = mortgagecorpId;
    }

    /**
     * These accessors sit after the rest but work the same way, reading and writing the field
     * directly.
     */
    public String getTimeConsuming() {
        return timeConsuming;
    }

    public void setTimeConsuming(String timeConsuming) {
        this.timeConsuming = timeConsuming;
    }
}
