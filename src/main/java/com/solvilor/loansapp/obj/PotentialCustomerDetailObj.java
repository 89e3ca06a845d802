/*
 * Describes one potential customer in detail: personal and financial attributes, a deal and close
 * state, overdue figures, and a list of follow-up feedback entries held as nested FedBackListBean
 * objects. Every accessor stores or returns its value unchanged. The list is kept by reference, so
 * changes a caller makes to it after setFedBackList show up through getFedBackList. The outer bean
 * and the nested bean both implement Serializable, so the whole tree, feedback entries included,
 * can go through Java serialization together as long as the list implementation is serializable
 * too.
 */
package com.solvilor.loansapp.obj;

import java.io.Serializable;
import java.util.List;

public class PotentialCustomerDetailObj implements Serializable
{
    private String closeDesc;
    private String dealState;
    /**
     * Age, income and the ratings amount are Strings with no numeric checks; compared as text, "9"
     * ranks above "10".
     */
    private String fAge;
    private String modelName;
    /**
     * The only numeric field of the outer bean: an int that defaults to 0, so an unset maximum
     * loan amount reads as 0, not null.
     */
    private int fMaxLoanAmount;
    private String fBelongindustry;
    private String fRatingsamount;
    private String fIdcard;
    private String fPhone;
    private String fName;
    private String fEstatetype;
    private String fIncomeofmonth;
    private String fRegion;
    //家庭背景
    private String fMarrystatus;
    private String fPcid;
    private String fSex;
    private String fEdu;

    private String fOccupation;
    private String fUnittype;

    /**
     * Both times are preformatted strings. Their accessors start with getf and setf with a
     * lowercase f, unlike the getF and setF accessors of the other f-prefixed fields.
     */
    private String fPlasttimeStr;
    private String fDistributetimeStr;

    /**
     * Overdue counts and days are text, not numbers.
     */
    private String payOverdueTimes;//放款逾期次数
    private String maxOverdueDays;//最大逾期天数

    public String getCloseDesc()
    {
        return closeDesc;
    }

    public void setCloseDesc(String closeDesc)
    {
        this.closeDesc = closeDesc;
    }


    public String getDealState()
    {
        return dealState;
    }

    public void setDealState(String dealState)
    {
        this.dealState = dealState;
    }

    public String getPayOverdueTimes()
    {
        return payOverdueTimes;
    }

    public void setPayOverdueTimes(String payOverdueTimes)
    {
        this.payOverdueTimes = payOverdueTimes;
    }

    public String getMaxOverdueDays()
    {
        return maxOverdueDays;
    }

    public void setMaxOverdueDays(String maxOverdueDays)
    {
        this.maxOverdueDays = maxOverdueDays;
    }

    /**
     * Declared mid-class and null until setFedBackList is called, so readers must handle both a
     * null list and an empty list.
     */
    private List<FedBackListBean> fedBackList;

    public String getfPlasttimeStr()
    {
        return fPlasttimeStr;
    }

    public void setfPlasttimeStr(String fPlasttimeStr)
    {
        this.fPlasttimeStr = fPlasttimeStr;
    }

    public String getfDistributetimeStr()
    {
        return fDistributetimeStr;
    }

    public void setfDistributetimeStr(String fDistributetimeStr)
    {
        this.fDistributetimeStr = fDistributetimeStr;
    }

    /**
     * Under JavaBeans naming rules, getFMarrystatus describes a property named FMarrystatus,
     * because a name whose first two letters are capitals is not decapitalized, while
     * getfPlasttimeStr describes fPlasttimeStr. Renaming either style changes the property name
     * that accessor-based tools see.
     */
    public String getFMarrystatus()
    {
        return fMarrystatus;
    }

    public void setFMarrystatus(String fMarrystatus)
    {
        this.fMarrystatus = fMarrystatus;
    }

    public String getFPcid()
    {
        return fPcid;
    }

    public void setFPcid(String fPcid)
    {
        this.fPcid = fPcid;
    }

    public String getFSex()
    {
        return fSex;
    }

    public void setFSex(String fSex)
    {
        this.fSex = fSex;
    }

    public String getFEdu()
    {
        return fEdu;
    }

    public void setFEdu(String fEdu)
    {
        this.fEdu = fEdu;
    }

    public int getFMaxLoanAmount()
    {
        return fMaxLoanAmount;
    }

    public void setFMaxLoanAmount(int fMaxLoanAmount)
    {
        this.fMaxLoanAmount = fMaxLoanAmount;
    }

    public String getFOccupation()
    {
        return fOccupation;
    }

    public void setFOccupation(String fOccupation)
    {
        this.fOccupation = fOccupation;
    }

    public String getFUnittype()
    {
        return fUnittype;
    }

    public void setFUnittype(String fUnittype)
    {
        this.fUnittype = fUnittype;
    }

    public String getFAge()
    {
        return fAge;
    }

    public void setFAge(String fAge)
    {
        this.fAge = fAge;
    }

    public String getModelName()
    {
        return modelName;
    }

    public void setModelName(String modelName)
    {
        this.modelName = modelName;
    }

    public String getFBelongindustry()
    {
        return fBelongindustry;
    }

    public void setFBelongindustry(String fBelongindustry)
    {
        this.fBelongindustry = fBelongindustry;
    }

    public String getFRatingsamount()
    {
        return fRatingsamount;
    }

    public void setFRatingsamount(String fRatingsamount)
    {
        this.fRatingsamount = fRatingsamount;
    }

    public String getFIdcard()
    {
        return fIdcard;
    }

    public void setFIdcard(String fIdcard)
    {
        this.fIdcard = fIdcard;
    }

    public String getFPhone()
    {
        return fPhone;
    }

    public void setFPhone(String fPhone)
    {
        this.fPhone = fPhone;
    }

    public String getFName()
    {
        return fName;
    }

    public void setFName(String fName)
    {
        this.fName = fName;
    }

    public String getFEstatetype()
    {
        return fEstatetype;
    }

    public void setFEstatetype(String fEstatetype)
    {
        this.fEstatetype = fEstatetype;
    }

    public String getFIncomeofmonth()
    {
        return fIncomeofmonth;
    }

    public void setFIncomeofmonth(String fIncomeofmonth)
    {
        this.fIncomeofmonth = fIncomeofmonth;
    }

    public String getFRegion()
    {
        return fRegion;
    }

    public void setFRegion(String fRegion)
    {
        this.fRegion = fRegion;
    }

    public List<FedBackListBean> getFedBackList()
    {
        return fedBackList;
    }

    /**
     * Stores the caller's list itself, not a copy.
     */
    public void setFedBackList(List<FedBackListBean> fedBackList)
    {
        this.fedBackList = fedBackList;
    }

    /**
     * A static nested class, so its instances carry no reference to an outer
     * PotentialCustomerDetailObj and can be created on their own. It must stay Serializable,
     * because serializing the outer bean serializes each element of fedBackList, and a
     * non-serializable element would throw NotSerializableException.
     */
    public static class FedBackListBean implements Serializable
    {
        /**
         * Raw time as a primitive long that defaults to 0. fedbackTimeStr is a separate string and
         * is not derived from it, so the two can disagree if only one is set.
         */
        private long   fedbackTime;
        private String potentialCustomerId;
        /**
         * tid, potentialCustomerId, salesmanId and teamId are plain strings; the bean does not
         * link them to any other objects.
         */
        private String tid;
        private String salesmanId;
        private String salesmanName;
        private String fedbackTimeStr;
        private String trackingSituation;
        private String trackingRating;
        private String teamId;
        private String teamName;

        public String getTeamName()
        {
            return teamName;
        }

        public void setTeamName(String teamName)
        {
            this.teamName = teamName;
        }

        public String getTrackingRating()
        {
            return trackingRating;
        }

        public void setTrackingRating(String trackingRating)
        {
            this.trackingRating = trackingRating;
        }

        public String getTrackingSituation()
        {
            return trackingSituation;
        }

        public void setTrackingSituation(String trackingSituation)
        {
            this.trackingSituation = trackingSituation;
        }

        public String getFedbackTimeStr()
        {
            return fedbackTimeStr;
        }

        public void setFedbackTimeStr(String fedbackTimeStr)
        {
            this.fedbackTimeStr = fedbackTimeStr;
        }

        public String getSalesmanName()
        {
            return salesmanName;
        }

        public void setSalesmanName(String salesmanName)
        {
            this.salesmanName = salesmanName;
        }

        public String getSalesmanId()
        {
            return salesmanId;
        }

        public void setSalesmanId(String salesmanId)
        {
            this.salesmanId = salesmanId;
        }

        public String getPotentialCustomerId()
        {
            return potentialCustomerId;
        }

        public void setPotentialCustomerId(String potentialCustomerId)
        {
            this.potentialCustomerId = potentialCustomerId;
        }

        public String getTid()
        {
            return tid;
        }

        public void setTid(String tid)
        {
            this.tid = tid;
        }

        public String getTeamId()
        {
            return teamId;
        }

        public void setTeamId(String teamId)
        {
            this.teamId = teamId;
        }

        public long getFedbackTime()
        {
            return fedbackTime;
        }

        public void setFedbackTime(long fedbackTime)
        {
            this.fedbackTime = fedbackTime;
        }
    }
}
