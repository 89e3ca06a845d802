/*
 * Groups the option lists for a loan form, such as industries, education levels and housing types,
 * with a list of CustInfoListVo profiles. Each getter returns the very ArrayList the setter
 * stored, with no copy, so changes made through either reference are seen by this object. Lists
 * stay null until set, so callers must check before iterating. ArrayList, String and
 * CustInfoListVo are all Serializable, so the nested profiles serialize along with this object.
 */
package com.solvilor.loansapp.obj.update_3_9;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderLoanData2Vo implements Serializable {

    //房代码
    private ArrayList<String> houseTypeArray;
    private ArrayList<String> doIndustryArray;//从事行业
    private ArrayList<String> unitPropertiesArray;//单位性质
    private ArrayList<String> mostEducationArray;//最高学历
    private ArrayList<String> housingSourceArray;//住房来源
    private ArrayList<String> housingMoldArray;//住房属性
    private ArrayList<String> occupationInformationArray;//职位
    /**
     * The options are strings, while CustInfoListVo.releation is an Integer; this class maps
     * neither to the other.
     */
    private ArrayList<String> relationArray;//关系
    /**
     * Options are strings, while CustInfoListVo.beMarrage is an Integer; nothing here converts
     * between them.
     */
    private ArrayList<String> beMarrayArray;//是否已婚1单身     2已婚      3其它
    private ArrayList<String> positionArray;//职业状态

    /**
     * Typed as ArrayList rather than List, so the setter accepts only ArrayList instances or null.
     */
    private ArrayList<CustInfoListVo> custInfoList;

    public ArrayList<CustInfoListVo> getCustInfoList() {
        return custInfoList;
    }

    /**
     * Replaces the stored reference; passing null makes later getCustInfoList calls return null.
     */
    public void setCustInfoList(ArrayList<CustInfoListVo> custInfoList) {
        this.custInfoList = custInfoList;
    }

    public ArrayList<String> getRelationArray() {
        return relationArray;
    }

    public void setRelationArray(ArrayList<String> relationArray) {
        this.relationArray = relationArray;
    }

    public ArrayList<String> getHouseTypeArray() {
        return houseTypeArray;
    }

    public void setHouseTypeArray(ArrayList<String> houseTypeArray) {
        this.houseTypeArray = houseTypeArray;
    }

    public ArrayList<String> getDoIndustryArray() {
        return doIndustryArray;
    }

    public void setDoIndustryArray(ArrayList<String> doIndustryArray) {
        this.doIndustryArray = doIndustryArray;
    }

    public ArrayList<String> getUnitPropertiesArray() {
        return unitPropertiesArray;
    }

    public void setUnitPropertiesArray(ArrayList<String> unitPropertiesArray) {
        this.unitPropertiesArray = unitPropertiesArray;
    }

    public ArrayList<String> getMostEducationArray() {
        return mostEducationArray;
    }

    public void setMostEducationArray(ArrayList<String> mostEducationArray) {
        this.mostEducationArray = mostEducationArray;
    }

    public ArrayList<String> getHousingSourceArray() {
        return housingSourceArray;
    }

    public void setHousingSourceArray(ArrayList<String> housingSourceArray) {
        this.housingSourceArray = housingSourceArray;
    }

    public ArrayList<String> getHousingMoldArray() {
        return housingMoldArray;
    }

    public void setHousingMoldArray(ArrayList<String> housingMoldArray) {
        this.housingMoldArray = housingMoldArray;
    }

    public ArrayList<String> getOccupationInformationArray() {
        return occupationInformationArray;
    }

    public void setOccupationInformationArray(ArrayList<String> occupationInformationArray) {
        this.occupationInformationArray = occupationInformationArray;
    }

    public ArrayList<String> getBeMarrayArray() {
        return beMarrayArray;
    }

    public void setBeMarrayArray(ArrayList<String> beMarrayArray) {
        this.beMarrayArray = beMarrayArray;
    }

    public ArrayList<String> getPositionArray() {
        return positionArray;
    }

    public void setPositionArray(ArrayList<String> positionArray) {
        this.positionArray = positionArray;
    }
}
