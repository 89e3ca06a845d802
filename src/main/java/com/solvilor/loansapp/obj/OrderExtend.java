/*
 * Holds a serializable record of extra checks for one order: Integer flag fields, four GPS number
 * slots, visit location text, and audit fields for creator, updater, remark, version and state.
 * Values only go in through setters and come out through getters, and nothing is computed or
 * cross-checked between fields. Most String setters pass null through and otherwise trim, so
 * stored text never has outer whitespace, but the two date setters keep their strings exactly as
 * given. Every field starts as null, since none has an initializer and all are wrapper or String
 * types.
 */
package com.solvilor.loansapp.obj;

import java.io.Serializable;

public class OrderExtend implements Serializable
{
    private Integer beWorkunitVisit;//是否单位查访
    /**
     * setTid trims this value, so " A7 " is stored and returned as "A7".
     */
    private String tid;

    private String serialNo;

    /**
     * Like every be-prefixed flag here, this is an Integer wrapper that is null until set, so
     * unboxing it to int without a null check throws NullPointerException.
     */
    private Integer beVisit;

    /**
     * Location and address text are trimmed by their setters, so a whitespace-only input is stored
     * as an empty string, not null.
     */
    private String visitsLocations;

    private String visitsAddress;

    private Integer beContract;

    private Integer beBankSerial;

    private Integer beMortgage;

    private Integer beTransfer;

    private Integer beInsur;

    private Integer beDamageInsur;

    private Integer beThirdInsur;

    private Integer beTheftInsur;

    private Integer beBenefitIcbc;

    private Integer beExemptInsur;

    private Integer beGps;

    /**
     * These are four independent slots rather than a list: each setter trims only its own slot,
     * and nothing shifts values between slots when one is cleared.
     */
    private String gpsNo1;

    private String gpsNo2;

    private String gpsNo3;

    private String gpsNo4;

    private String createBy;

    /**
     * Dates are kept as strings and, unlike the other String setters, are stored untrimmed and
     * unparsed.
     */
    private String createDate;

    private String updateBy;

    private String updateDate;

    /**
     * Remark text is trimmed on set, the same as the name and GPS fields.
     */
    private String remark;

    /**
     * Only setVersion writes this field; the bean never increments it itself.
     */
    private Integer version;

    private Integer state;

    public Integer getBeWorkunitVisit()
    {
        return beWorkunitVisit;
    }

    public void setBeWorkunitVisit(Integer beWorkunitVisit)
    {
        this.beWorkunitVisit = beWorkunitVisit;
    }

    public String getTid()
    {
        return tid;
    }

    public void setTid(String tid)
    {
        // The null check comes first because calling trim on null would throw; null is stored as
        // null.
        this.tid = tid == null ? null : tid.trim();
    }

    public String getSerialNo()
    {
        return serialNo;
    }

    public void setSerialNo(String serialNo)
    {
        this.serialNo = serialNo == null ? null : serialNo.trim();
    }

    public Integer getBeVisit()
    {
        return beVisit;
    }

    public void setBeVisit(Integer beVisit)
    {
        this.beVisit = beVisit;
    }

    public String getVisitsLocations()
    {
        return visitsLocations;
    }

    public void setVisitsLocations(String visitsLocations)
    {
        this.visitsLocations = visitsLocations == null ? null : visitsLocations.trim();
    }

    public String getVisitsAddress()
    {
        return visitsAddress;
    }

    public void setVisitsAddress(String visitsAddress)
    {
        this.visitsAddress = visitsAddress == null ? null : visitsAddress.trim();
    }

    public Integer getBeContract()
    {
        return beContract;
    }

    public void setBeContract(Integer beContract)
    {
        this.beContract = beContract;
    }

    public Integer getBeBankSerial()
    {
        return beBankSerial;
    }

    public void setBeBankSerial(Integer beBankSerial)
    {
        this.beBankSerial = beBankSerial;
    }

    public Integer getBeMortgage()
    {
        return beMortgage;
    }

    public void setBeMortgage(Integer beMortgage)
    {
        this.beMortgage = beMortgage;
    }

    public Integer getBeTransfer()
    {
        return beTransfer;
    }

    public void setBeTransfer(Integer beTransfer)
    {
        this.beTransfer = beTransfer;
    }

    public Integer getBeInsur()
    {
        return beInsur;
    }

    public void setBeInsur(Integer beInsur)
    {
        this.beInsur = beInsur;
    }

    public Integer getBeDamageInsur()
    {
        return beDamageInsur;
    }

    public void setBeDamageInsur(Integer beDamageInsur)
    {
        this.beDamageInsur = beDamageInsur;
    }

    public Integer getBeThirdInsur()
    {
        return beThirdInsur;
    }

    public void setBeThirdInsur(Integer beThirdInsur)
    {
        this.beThirdInsur = beThirdInsur;
    }

    public Integer getBeTheftInsur()
    {
        return beTheftInsur;
    }

    public void setBeTheftInsur(Integer beTheftInsur)
    {
        this.beTheftInsur = beTheftInsur;
    }

    public Integer getBeBenefitIcbc()
    {
        return beBenefitIcbc;
    }

    public void setBeBenefitIcbc(Integer beBenefitIcbc)
    {
        this.beBenefitIcbc = beBenefitIcbc;
    }

    public Integer getBeExemptInsur()
    {
        return beExemptInsur;
    }

    public void setBeExemptInsur(Integer beExemptInsur)
    {
        this.beExemptInsur = beExemptInsur;
    }

    public Integer getBeGps()
    {
        return beGps;
    }

    public void setBeGps(Integer beGps)
    {
        this.beGps = beGps;
    }

    public String getGpsNo1()
    {
        return gpsNo1;
    }

    public void setGpsNo1(String gpsNo1)
    {
        this.gpsNo1 = gpsNo1 == null ? null : gpsNo1.trim();
    }

    public String getGpsNo2()
    {
        return gpsNo2;
    }

    public void setGpsNo2(String gpsNo2)
    {
        this.gpsNo2 = gpsNo2 == null ? null : gpsNo2.trim();
    }

    public String getGpsNo3()
    {
        return gpsNo3;
    }

    public void setGpsNo3(String gpsNo3)
    {
        this.gpsNo3 = gpsNo3 == null ? null : gpsNo3.trim();
    }

    public String getGpsNo4()
    {
        return gpsNo4;
    }

    public void setGpsNo4(String gpsNo4)
    {
        this.gpsNo4 = gpsNo4 == null ? null : gpsNo4.trim();
    }

    public String getCreateBy()
    {
        return createBy;
    }

    public void setCreateBy(String createBy)
    {
        this        .createBy = createBy == null ? null : createBy.trim();
    }

    public String getCreateDate()
    {
        return createDate;
    }

    public void setCreateDate(String createDate)
    {
        // There is no trim here, so leading or trailing spaces in the date string are kept.
        this.createDate = createDate;
    }

    public String getUpdateBy()
    {
        return updateBy;
    }

    public void setUpdateBy(String updateBy)
    {
        // Trims like setCreateBy, so the two audit names are stored in the same form.
        this.updateBy = updateBy == null ? null : updateBy.trim();
    }

    public String getUpdateDate()
    {
        return updateDate;
    }

    public void setUpdateDate(String updateDate)
    {
        this.updateDate = updateDate;
    }

    public String getRemark()
    {
        return remark;
    }

    public void setRemark(String remark)
    {
        this.remark = remark == null ? null : remark.trim();
    }

    public Integer getVersion()
    {
        return version;
    }

    public void setVersion(Integer version)
    {
        this.version = version;
    }

    public Integer getState()
    {
        return state;
    }

    public void setState(Integer state)
    {
        // Accepts any Integer, including null; no allowed range is enforced.
        this.state = state;
    }


}
