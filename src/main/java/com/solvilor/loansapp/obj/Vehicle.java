/*
 * Carries one vehicle record for the loans app as a plain serializable bean. It holds identity and
 * registration numbers, brand, series and model names with their ids, location, several prices,
 * appraisal data, the mortgage and dealer parties, audit fields and display strings. State lives
 * only in private fields reached through getter/setter pairs, with no validation and no required
 * order of calls. Nineteen of the String setters strip leading and trailing whitespace and keep
 * null as null, while the rest store their argument untouched. So whether a value is trimmed
 * depends on which setter wrote it; numeric and collection fields are assigned as given.
 */
package com.solvilor.loansapp.obj;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Map;

/**
 * 车辆信息表
 */
public class Vehicle implements Serializable {
    /**
     * setTid trims, so a value such as " v1 " is stored as "v1"; compare ids only after they have
     * passed through the setter.
     */
    private String tid;                         //车辆id

    /**
     * Stored exactly as passed; unlike tid, setVtype does no trimming.
     */
    private String vtype;                       //车辆类型

    private String image;                       //图片

    /**
     * Trimmed on set. vbrandId, vserialId and vmodelId are separate untrimmed fields, and nothing
     * here keeps a name in step with its id.
     */
    private String vbrand;                      //品牌字母大写

    private String vserial;                    //品牌下公共标准的车系名称

    private String vmodel;                 //车系下的标准车型名称,打包

    /**
     * Held as a String, trimmed on set and never parsed here, so any date format passes through
     * unchecked.
     */
    private String licenseDate;                 //披露物初等登记日期

    /**
     * Wrapper type, so null means not provided; unboxing an unset value into a float throws
     * NullPointerException.
     */
    private Float mileage;                      //里程

    private String beProvince;                  //所在省份

    private String beCity;                      //所在城市

    private String drivingLicenseImg;           //行驶证照片

    private String carNo;                       //车牌号

    private String engineNo;                    //发动机号

    private String vinNo;                       //车架号

    /**
     * The four price fields are BigDecimal and stored with no scale or rounding applied.
     * BigDecimal.equals is scale-sensitive (2.0 and 2.00 differ), while compareTo treats them as
     * equal.
     */
    private BigDecimal priceCar300;             //爱车300成交价

    private BigDecimal estimateCar300;          //爱车300评估价

    private BigDecimal guidePrice;              //车辆指导价

    private BigDecimal dealPrice;               //最后交易成交价

    private String remark;                      //备注

    /**
     * Null until set; nothing in this class increments it.
     */
    private Integer version;                    //版本

    private String mortgageCorpId;              //抵押公司id

    private String mortgageCorpName;            //抵押公司名称

    private String serialNo;                    //单号

    private String chejiandingSeriesNo;

    /**
     * Free text stored untrimmed; this class does not parse or check it.
     */
    private String appriaisePhoneInfo;            //车辆检测数据

    /**
     * JSON text stored as given; no parsing or validation happens here.
     */
    private String estimatestr;             //估价json

    private String vcolor;

    /**
     * A String-keyed map rather than the VehicleCredit bean. The setter keeps the caller's map and
     * the getter returns that same reference, so edits made through either side show up in this
     * object.
     */
    private Map<String,Object> vehicleCredit;

    /**
     * The list passed to setSecPics is the same object getSecPics returns, so later changes to it
     * are shared; null until set.
     */
    private ArrayList<String> secPics;          //车辆图片

    /**
     * Primitive double, so it starts at 0.0 and can never be null; an unset status cannot be told
     * apart from an explicit 0.0.
     */
    private double appriaiseStatus;           //评估状态

    private String factoryModel;                //出场型号

    private String gpsSignalType;               //gps类型
    
    private String distributor;             //车辆经销商
    
    private String affiliatedType;          //授权代理/挂靠/其他
    
    private String affiliatedCompany;           //授权代理/挂靠/其他的公司
    
    private String priceUrl;
    
    /**
     * Kept as a String while the other prices are BigDecimal; no conversion between them happens
     * here.
     */
    private String proposedPrice;
    
    /**
     * An Integer, while isAccident and isOverage are Strings, so each must be compared by its own
     * type.
     */
    private Integer isViolation;
    
    /**
     * transferDate and transferDateStr are independent; setting one never updates the other. The
     * same holds for createDate and createDateStr.
     */
    private String transferDate;
    
    private String transferDateStr;
    
    private String actualUser;
    
    private String actualUserPhone;

    /**
     * Separate from beProvince and beCity. These two setters do not trim, while setBeProvince and
     * setBeCity do.
     */
    private String licenseProvince;             //车辆上牌省份

    private String licenseCity;                 //车辆上牌城市
    private String isAccident;                  //车辆是否出现过碰撞
    private String isOverage;                   //车辆是否超龄(呈现给销售使用)

    public ArrayList<String> getSecPics() {
        return secPics;
    }


    public void setSecPics(ArrayList<String> secPics) {
        this.secPics = secPics;
    }

    /**
     * createBy and updateBy are trimmed on set; createDate and updateDate are stored as passed.
     */
    private String createBy;

    private String createDate;

    private String updateBy;

    private String updateDate;

    private Integer state;

    private String vbrandId;

    private String vserialId;

    private String vmodelId;

    private String vmodelservid;

    /**
     * Not linked to beCity or licenseCity; each is set on its own.
     */
    private String cityName;

    private String createDateStr;

    public String getDistributor() {
		return distributor;
	}


	public void setDistributor(String distributor) {
		this.distributor = distributor;
	}


	public String getProposedPrice() {
		return proposedPrice;
	}


	public void setProposedPrice(String proposedPrice) {
		this.proposedPrice = proposedPrice;
	}


	public String getCreateDateStr() {
        return createDateStr;
    }


    public void setCreateDateStr(String createDateStr) {
        this.createDateStr = createDateStr;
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


    public String getVmodelservid() {
        return vmodelservid;
    }


    public void setVmodelservid(String vmodelservid) {
        this.vmodelservid = vmodelservid;
    }


    public String getCityName() {
        return cityName;
    }


    public void setCityName(String cityName) {
        this.cityName = cityName;
    }


    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        // The null check comes before trim so a null argument stores null instead of throwing. An
        // all-blank value becomes "" rather than null, so callers testing for absence must check
        // both.
        this.tid = tid == null ? null : tid.trim();
    }


    public String getVtype() {
        return vtype;
    }


    public void setVtype(String vtype) {
        this.vtype = vtype;
    }


    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image == null ? null : image.trim();
    }


    public String getVbrand() {
        return vbrand;
    }

    public void setVbrand(String vbrand) {
        this.vbrand = vbrand == null ? null : vbrand.trim();
    }


    public String getVserial() {
        return vserial;
    }

    public void setVserial(String vserial) {
        this.vserial = vserial == null ? null : vserial.trim();
    }

    public String getVmodel() {
        return vmodel;
    }


    public void setVmodel(String vmodel) {
        this.vmodel = vmodel == null ? null : vmodel.trim();
    }

    public String getLicenseDate() {
        return licenseDate;
    }


    public void setLicenseDate(String licenseDate) {
        this.licenseDate = licenseDate == null ? null : licenseDate.trim();
    }


    public Float getMileage() {
        return mileage;
    }


    public void setMileage(Float mileage) {
        this.mileage = mileage;
    }


    public String getBeProvince() {
        return beProvince;
    }

    public void setBeProvince(String beProvince) {
        this.beProvince = beProvince == null ? null : beProvince.trim();
    }


    public String getBeCity() {
        return beCity;
    }

    public void setBeCity(String beCity) {
        this.beCity = beCity == null ? null : beCity.trim();
    }


    public String getDrivingLicenseImg() {
        return drivingLicenseImg;
    }

    public void setDrivingLicenseImg(String drivingLicenseImg) {
        this.drivingLicenseImg = drivingLicenseImg == null ? null : drivingLicenseImg.trim();
    }


    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo == null ? null : carNo.trim();
    }


    public String getEngineNo() {
        return engineNo;
    }

    public void setEngineNo(String engineNo) {
        this.engineNo = engineNo == null ? null : engineNo.trim();
    }


    public String getVinNo() {
        return vinNo;
    }

    public void setVinNo(String vinNo) {
        this.vinNo = vinNo == null ? null : vinNo.trim();
    }


    public BigDecimal getPriceCar300() {
        return priceCar300;
    }


    public void setPriceCar300(BigDecimal priceCar300) {
        this.priceCar300 = priceCar300;
    }


    public BigDecimal getEstimateCar300() {
        return estimateCar300;
    }


    public void setEstimateCar300(BigDecimal estimateCar300) {
        this.estimateCar300 = estimateCar300;
    }


    public BigDecimal getGuidePrice() {
        return guidePrice;
    }


    public void setGuidePrice(BigDecimal guidePrice) {
        this.guidePrice = guidePrice;
    }


    public BigDecimal getDealPrice() {
        return dealPrice;
    }


    public void setDealPrice(BigDecimal dealPrice) {
        this.dealPrice = dealPrice;
    }


    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy == null ? null : createBy.trim();
    }


    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        // Unlike setCreateBy, surrounding spaces are kept here.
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
        this.updateDate = updateDate;
    }


    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        // A remark of "   " is stored as "", not null.
        this.remark = remark == null ? null : remark.trim();
    }


    public Integer getVersion() {
        return version;
    }


    public void setVersion(Integer version) {
        this.version = version;
    }


    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public String getMortgageCorpId() {
        return mortgageCorpId;
    }


    public void setMortgageCorpId(String mortgageCorpId) {
        this.mortgageCorpId = mortgageCorpId == null ? null : mortgageCorpId.trim();
    }


    public String getMortgageCorpName() {
        return mortgageCorpName;
    }


    public void setMortgageCorpName(String mortgageCorpName) {
        this.mortgageCorpName = mortgageCorpName == null ? null : mortgageCorpName.trim();
    }


    public String getSerialNo() {
        return serialNo;
    }


    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo == null ? null : serialNo.trim();
    }

    public String getChejiandingSeriesNo() {
        return chejiandingSeriesNo;
    }

    public void setChejiandingSeriesNo(String chejiandingSeriesNo) {
        this.chejiandingSeriesNo = chejiandingSeriesNo == null ? null : chejiandingSeriesNo.trim();
    }


    public String getAppriaisePhoneInfo() {
        return appriaisePhoneInfo;
    }

    public void setAppriaisePhoneInfo(String appriaisePhoneInfo) {
        this.appriaisePhoneInfo = appriaisePhoneInfo;
    }


    public String getEstimatestr() {
        return estimatestr;
    }

    public void setEstimatestr(String estimatestr) {
        this.estimatestr = estimatestr;
    }


    public String getVcolor() {
        return vcolor;
    }

    public void setVcolor(String vcolor) {
        this.vcolor = vcolor;
    }


    public Map<String, Object> getVehicleCredit() {
        return vehicleCredit;
    }

    public void setVehicleCredit(Map<String, Object> vehicleCredit) {
        this.vehicleCredit = vehicleCredit;
    }

    public double getAppriaiseStatus() {
        return appriaiseStatus;
    }

    public void setAppriaiseStatus(double appriaiseStatus) {
        // Any double is accepted, including negatives and NaN; no range check is made.
        this.appriaiseStatus = appriaiseStatus;
    }


    public String getFactoryModel() {
        return factoryModel;
    }

    public void setFactoryModel(String factoryModel) {
        this.factoryModel = factoryModel;
    }


    public String getGpsSignalType() {
        return gpsSignalType;
    }

    public void setGpsSignalType(String gpsSignalType) {
        this.gpsSignalType = gpsSignalType;
    }

	public String getAffiliatedType() {
		return affiliatedType;
	}


	public void setAffiliatedType(String affiliatedType) {
		this.affiliatedType = affiliatedType;
	}


	public String getAffiliatedCompany() {
		return affiliatedCompany;
	}


	public void setAffiliatedCompany(String affiliatedCompany) {
		this.affiliatedCompany = affiliatedCompany;
	}


	public String getPriceUrl() {
		return priceUrl;
	}


	public void setPriceUrl(String priceUrl) {
		this.priceUrl = priceUrl;
	}


	public Integer getIsViolation() {
		return isViolation;
	}


	public void setIsViolation(Integer isViolation) {
		this.isViolation = isViolation;
	}


	public String getTransferDate() {
		return transferDate;
	}


	public void setTransferDate(String transferDate) {
		this.transferDate = transferDate;
	}


	public String getTransferDateStr() {
		return transferDateStr;
	}


	public void setTransferDateStr(String transferDateStr) {
		this.transferDateStr = transferDateStr;
	}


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

    public String getIsAccident() {
        return isAccident;
    }

    public void setIsAccident(String isAccident) {
        this.isAccident = isAccident;
    }

    public String getIsOverage() {
        return isOverage;
    }

    public void setIsOverage(String isOverage) {
        this.isOverage = isOverage;
    }
}
