/*
 * Holds one person's application profile as flat fields covering identity, registered and current
 * residence, employment, income, housing, fund and social insurance, and contact details. Each
 * getter returns its field and each setter assigns only its own field, so none of the cross-field
 * rules described in the field comments are enforced here, and callers must keep related fields
 * consistent. Amounts, dates and several yes/no answers are kept as Strings, while a few flags and
 * the work tenure are Integers that stay null until set. OrderLoanData2Vo carries these profiles
 * as a list.
 */
package com.solvilor.loansapp.obj.update_3_9;

import java.io.Serializable;

public class CustInfoListVo implements Serializable {
    private String certificationUnit;//证书发证机关

    /**
     * Stored and returned exactly as set; nothing in this class creates, formats or checks it, so
     * an empty string and null are both accepted.
     */
    private String tid;
    private String name;
    /**
     * The setter stores any Integer, including null and values other than 0 or 1, and no other
     * field changes when it is set, so the defaults and read-only behaviour tied to the self case
     * must be applied by callers.
     */
    private Integer releation;//与申请人关系0否   1是（关系为本人时，证三要素默认下面值，且不可编辑）

    /**
     * Separate from idCardAddress, addressNow and addressMail; none of the four is copied from
     * another here.
     */
    private String householdAddressNow;//户籍地址（正式的）
    private String householdPostCode;//户籍地址邮编（正式的）

    /**
     * Free string with no tie to OrderLoanData2Vo.houseTypeArray in this class; any value, listed
     * or not, is stored.
     */
    private String houseType;
    /**
     * Independent of cellphone: setting one never updates the other, so the equality described
     * above holds only if callers write both.
     */
    private String telphoneNow;//手机表（如果与申请人关系为是时，手机必填，且等于姓名手机）

    /**
     * One of three postal codes kept separately, beside householdPostCode and workUnitPostCode.
     */
    private String postCode;//邮编
    /**
     * Dates are plain strings; no format is parsed here, so an unparseable value is found only by
     * whoever later reads it.
     */
    private String livingStartTime;//证三要素，居住地住址起始时间
    private String comingStartTime;//证三要素，来本地起始时间

    private String workUnit;//证三要素，单位信息，单位名称
    private String workUnitAddress;//证三要素，单位信息，单位地址详细
    private String workUnitPostCode;//证三要素，单位信息，单位邮政编码
    private String workUnitTelphone;//证三要素，单位信息，单位电话
    /**
     * An Integer month count, while livingYears is a String month count, so the two tenures are
     * read with different types, and this one may be null.
     */
    private Integer workunitYears;//证三要素，单位信息，在单位工作年限（月数）
    /**
     * Income figures are strings; callers must parse them before any arithmetic, and a null or
     * non-numeric value fails there rather than here.
     */
    private String yearlyIncome;//证三要素，实得年收入
    private String monthIncome;//证三要素，月均收入
    private String homeYearlyIncome;//证三要素，家庭年收入
    private String doIndustry;//证三要素，所在行业
    private String unitProperties;//证三要素，单位性质
    private String mostEducation;//证三要素，学历

    private String raiseNumber;//证三要素，学位情况
    private String workUnitDepartment;//证三要素，所在部门
    private String incomeSrc;//证三要素，收入来源

    /**
     * Integer flag like beAssetsProve; null until set, and no range of values is checked.
     */
    private Integer beSocialSecurity;
    /**
     * Null means never set and is distinct from 0.
     */
    private Integer beAssetsProve;//是否已上传资产证明0否  1是
    /**
     * Option values such as this one are not checked against the lists carried by
     * OrderLoanData2Vo.
     */
    private String housingSource;//证三要素，住房来源
    private String housingMold;//证三要素，住房属性

    /**
     * Kept as an unparsed string.
     */
    private String repayDate;
    private String cellphone;
    /**
     * No format or checksum is verified; any string is stored.
     */
    private String identityNo;
    private String provinceNow;//证三要素、居住地住址省

    private String cityNow;//证三要素、居住地住址市
    private String districtNow;//证三要素、居住地住址区县
    /**
     * This class never derives it from livingStartTime or the clock; it holds whatever was set, so
     * the two fields can disagree if only one is updated.
     */
    private String livingYears;//证三要素、居住地住址在该居住地年限（月数，根据发生时间和系统时间计算得到）
    private String occupationInformation;
    private String position;

    /**
     * A String flag, whereas beSocialSecurity and beAssetsProve are Integers, so each flag must be
     * compared using its own type.
     */
    private String isFund;//证三要素、公积金信息是否缴纳
    private String fundNumber;//证三要素，公积金号
    private String socialNumber;//证三要素，社保号

    private String workunitVisitAdress;//证三要素，单位电访地址
    private String homeVisitAdress;//证三要素，家庭电访地址

    /**
     * These ids sit beside the names in provinceNow, cityNow and districtNow; setting an id does
     * not change its name, so both must be written together.
     */
    private String provinceNowId;//居住地住址省id
    private String cityNowId;//居住地住址省市id
    private String districtNowId;//居住地住址省县区id

    private String sex;//性别
    private String national;//民族

    /**
     * No ordering between effectiveDate and invalidationDate is checked.
     */
    private String invalidationDate;//失效时间
    private String effectiveDate;//生效时间
    private String idCardAddress;//身份证地址
    private String addressNow;//居住地址

    /**
     * The choice among the three addresses is not enforced; all, some or none may be set.
     */
    private String addressMail;//邮寄地址（户籍，居住地与邮寄地址任选一个）
    /**
     * Integer, while OrderLoanData2Vo.beMarrayArray holds its options as strings; this class has
     * no conversion between them.
     */
    private Integer  beMarrage;//是否已婚

    public String getCertificationUnit() {
        return certificationUnit;
    }

    public void setCertificationUnit(String certificationUnit) {
        this.certificationUnit = certificationUnit;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns null if never set; unboxing that into an int throws NullPointerException.
     */
    public Integer getReleation() {
        return releation;
    }

    public void setReleation(Integer releation) {
        this.releation = releation;
    }

    public String getHouseholdAddressNow() {
        return householdAddressNow;
    }

    public void setHouseholdAddressNow(String householdAddressNow) {
        this.householdAddressNow = householdAddressNow;
    }

    public String getHouseholdPostCode() {
        return householdPostCode;
    }

    public void setHouseholdPostCode(String householdPostCode) {
        this.householdPostCode = householdPostCode;
    }

    public String getHouseType() {
        return houseType;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    public String getTelphoneNow() {
        return telphoneNow;
    }

    /**
     * Assigns only this field; cellphone keeps its old value.
     */
    public void setTelphoneNow(String telphoneNow) {
        this.telphoneNow = telphoneNow;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getLivingStartTime() {
        return livingStartTime;
    }

    public void setLivingStartTime(String livingStartTime) {
        this.livingStartTime = livingStartTime;
    }

    public String getComingStartTime() {
        return comingStartTime;
    }

    public void setComingStartTime(String comingStartTime) {
        this.comingStartTime = comingStartTime;
    }

    public String getWorkUnit() {
        return workUnit;
    }

    public void setWorkUnit(String workUnit) {
        this.workUnit = workUnit;
    }

    public String getWorkUnitAddress() {
        return workUnitAddress;
    }

    public void setWorkUnitAddress(String workUnitAddress) {
        this.workUnitAddress = workUnitAddress;
    }

    public String getWorkUnitPostCode() {
        return workUnitPostCode;
    }

    public void setWorkUnitPostCode(String workUnitPostCode) {
        this.workUnitPostCode = workUnitPostCode;
    }

    public String getWorkUnitTelphone() {
        return workUnitTelphone;
    }

    public void setWorkUnitTelphone(String workUnitTelphone) {
        this.workUnitTelphone = workUnitTelphone;
    }

    /**
     * May return null; check before unboxing.
     */
    public Integer getWorkunitYears() {
        return workunitYears;
    }

    public void setWorkunitYears(Integer workunitYears) {
        this.workunitYears = workunitYears;
    }

    public String getYearlyIncome() {
        return yearlyIncome;
    }

    public void setYearlyIncome(String yearlyIncome) {
        this.yearlyIncome = yearlyIncome;
    }

    public String getMonthIncome() {
        return monthIncome;
    }

    public void setMonthIncome(String monthIncome) {
        this.monthIncome = monthIncome;
    }

    public String getHomeYearlyIncome() {
        return homeYearlyIncome;
    }

    public void setHomeYearlyIncome(String homeYearlyIncome) {
        this.homeYearlyIncome = homeYearlyIncome;
    }

    public String getDoIndustry() {
        return doIndustry;
    }

    public void setDoIndustry(String doIndustry) {
        this.doIndustry = doIndustry;
    }

    public String getUnitProperties() {
        return unitProperties;
    }

    public void setUnitProperties(String unitProperties) {
        this.unitProperties = unitProperties;
    }

    public String getAddressNow() {
        return addressNow;
    }

    public void setAddressNow(String addressNow) {
        this.addressNow = addressNow;
    }

    public String getMostEducation() {
        return mostEducation;
    }

    public void setMostEducation(String mostEducation) {
        this.mostEducation = mostEducation;
    }

    public String getRaiseNumber() {
        return raiseNumber;
    }

    public void setRaiseNumber(String raiseNumber) {
        this.raiseNumber = raiseNumber;
    }

    public String getWorkUnitDepartment() {
        return workUnitDepartment;
    }

    public void setWorkUnitDepartment(String workUnitDepartment) {
        this.workUnitDepartment = workUnitDepartment;
    }

    public String getIncomeSrc() {
        return incomeSrc;
    }

    public void setIncomeSrc(String incomeSrc) {
        this.incomeSrc = incomeSrc;
    }

    /**
     * May return null, which is distinct from 0.
     */
    public Integer getBeSocialSecurity() {
        return beSocialSecurity;
    }

    public void setBeSocialSecurity(Integer beSocialSecurity) {
        this.beSocialSecurity = beSocialSecurity;
    }

    /**
     * May return null, which is distinct from 0.
     */
    public Integer getBeAssetsProve() {
        return beAssetsProve;
    }

    public void setBeAssetsProve(Integer beAssetsProve) {
        this.beAssetsProve = beAssetsProve;
    }

    public String getHousingSource() {
        return housingSource;
    }

    public void setHousingSource(String housingSource) {
        this.housingSource = housingSource;
    }

    public String getHousingMold() {
        return housingMold;
    }

    public void setHousingMold(String housingMold) {
        this.housingMold = housingMold;
    }

    public String getRepayDate() {
        return repayDate;
    }

    public void setRepayDate(String repayDate) {
        this.repayDate = repayDate;
    }

    public String getCellphone() {
        return cellphone;
    }

    /**
     * Assigns only cellphone; telphoneNow is left unchanged.
     */
    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getIdentityNo() {
        return identityNo;
    }

    public void setIdentityNo(String identityNo) {
        this.identityNo = identityNo;
    }

    public String getProvinceNow() {
        return provinceNow;
    }

    public void setProvinceNow(String provinceNow) {
        this.provinceNow = provinceNow;
    }

    public String getCityNow() {
        return cityNow;
    }

    public void setCityNow(String cityNow) {
        this.cityNow = cityNow;
    }

    public String getDistrictNow() {
        return districtNow;
    }

    public void setDistrictNow(String districtNow) {
        this.districtNow = districtNow;
    }

    public String getLivingYears() {
        return livingYears;
    }

    /**
     * Stores the value as given, with no recalculation from livingStartTime.
     */
    public void setLivingYears(String livingYears) {
        this.livingYears = livingYears;
    }

    public String getOccupationInformation() {
        return occupationInformation;
    }

    public void setOccupationInformation(String occupationInformation) {
        this.occupationInformation = occupationInformation;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getIsFund() {
        return isFund;
    }

    public void setIsFund(String isFund) {
        this.isFund = isFund;
    }

    public String getFundNumber() {
        return fundNumber;
    }

    public void setFundNumber(String fundNumber) {
        this.fundNumber = fundNumber;
    }

    public String getSocialNumber() {
        return socialNumber;
    }

    public void setSocialNumber(String socialNumber) {
        this.socialNumber = socialNumber;
    }

    public String getWorkunitVisitAdress() {
        return workunitVisitAdress;
    }

    public void setWorkunitVisitAdress(String workunitVisitAdress) {
        this.workunitVisitAdress = workunitVisitAdress;
    }

    public String getHomeVisitAdress() {
        return homeVisitAdress;
    }

    public void setHomeVisitAdress(String homeVisitAdress) {
        this.homeVisitAdress = homeVisitAdress;
    }

    public String getProvinceNowId() {
        return provinceNowId;
    }

    /**
     * Accepts any string and leaves provinceNow untouched.
     */
    public void setProvinceNowId(String provinceNowId) {
        this.provinceNowId = provinceNowId;
    }

    public String getCityNowId() {
        return cityNowId;
    }

    public void setCityNowId(String cityNowId) {
        this.cityNowId = cityNowId;
    }

    public String getDistrictNowId() {
        return districtNowId;
    }

    public void setDistrictNowId(String districtNowId) {
        this.districtNowId = districtNowId;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getNational() {
        return national;
    }

    public void setNational(String national) {
        this.national = national;
    }

    public String getInvalidationDate() {
        return invalidationDate;
    }

    public void setInvalidationDate(String invalidationDate) {
        this.invalidationDate = invalidationDate;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    /**
     * Accepts any string; no check against invalidationDate.
     */
    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public String getIdCardAddress() {
        return idCardAddress;
    }

    public void setIdCardAddress(String idCardAddress) {
        this.idCardAddress = idCardAddress;
    }

    public String getAddressMail() {
        return addressMail;
    }

    public void setAddressMail(String addressMail) {
        this.addressMail = addressMail;
    }

    /**
     * May return null; unboxing it to an int throws NullPointerException.
     */
    public Integer getBeMarrage() {
        return beMarrage;
    }

    public void setBeMarrage(Integer beMarrage) {
        this.beMarrage = beMarrage;
    }
}
