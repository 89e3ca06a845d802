/*
 * Mutable record for one file in an order's materials. It links the file to its order through
 * serialNo and to a material-template item, and carries the file's address, thumbnail, suffix and
 * kind. Most fields have a getter and a setter, so entries can be built or changed in place.
 * biztemplateItemName and dataCategory have setters but no getter, so they can be written but not
 * read back through this class.
 */
package com.solvilor.loansapp.obj.order;

import java.io.Serializable;

/**
 * 订单资料文件
 */
public class OrderDataListVo implements Serializable {

    private String tid; // id
    private String serialNo; // 订单id
    private String biztemplateItemid; // 资料项id
    private String biztemplateItemName; // 资料项名称
    private String dataCategory; // 资料类别
    private String dataInfoType; // 资料类型
    private String dataType; // 文件后缀
    private String url; // 文件地址
    private String icon; // 缩略图
    /**
     * This is a boxed Integer, so it is null when no value was set. Callers comparing it with 1 or
     * 2 must check for null before unboxing.
     */
    private Integer fileType; // 文件类型 1:视频 2:图片 0:其他
    /**
     * Distinguishes a network address in url (1) from a local one (0). As an Integer it can also
     * be null, which matches neither value.
     */
    private Integer imageType; // 1:网络图片 0:本地
    private String gpsOrInsurace; // GPS/保险记录id

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getBiztemplateItemid() {
        return biztemplateItemid;
    }

    public void setBiztemplateItemid(String biztemplateItemid) {
        this.biztemplateItemid = biztemplateItemid;
    }

    public void setBiztemplateItemName(String biztemplateItemName) {
        this.biztemplateItemName = biztemplateItemName;
    }

    public void setDataCategory(String dataCategory) {
        this.dataCategory = dataCategory;
    }

    public String getDataInfoType() {
        return dataInfoType;
    }

    public void setDataInfoType(String dataInfoType) {
        this.dataInfoType = dataInfoType;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public Integer getFileType() {
        return fileType;
    }

    public void setFileType(Integer fileType) {
        this.fileType = fileType;
    }

    public Integer getImageType() {
        return imageType;
    }

    public void setImageType(Integer imageType) {
        this.imageType = imageType;
    }

    public String getGpsOrInsurace() {
        return gpsOrInsurace;
    }

    public void setGpsOrInsurace(String gpsOrInsurace) {
        this.gpsOrInsurace = gpsOrInsurace;
    }
}
