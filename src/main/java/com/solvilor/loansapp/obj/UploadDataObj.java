/*
 * Bundles the data for one upload: the order and operator, the kind of image or material, the
 * local file, the path and url after upload, location text for a home visit and a work unit, four
 * GPS slots and a record id. Every setter stores its argument unchanged, with no trimming or null
 * handling. Coordinates and addresses stay as text. path and filePath are separate fields, so
 * setting one never changes the other.
 */
package com.solvilor.loansapp.obj;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so one is derived from the class shape.
 */
public class UploadDataObj implements Serializable {

    /**
     * 用来上传文件返回的path
     */
    private String path;
    /**
     * 上传订单编号
     */
    private String orderId;
    /**
     * 上传操作人员编号
     */
    private String userId;
    /**
     * 上传的类型
     * 0普通照片，1身份证， 2手机定位轨迹， 3行驶证,4户口本首页 5银行卡正面,6合影,7家访提交照片
     */
    private Integer imgType;
    /**
     * 上传的资料本地文件路径
     */
    private String filePath;
    /**
     * 上传的资料类型
     *
     * [{"8":["1", "1"]},
     *  {"9":["0", "0"]}
     */
    private String dataType;

    /**
     * 是否是补录
     */
    private Integer fileType;


    /**
     * Location text for the visit, stored raw.
     */
    private String visitsLocations;

    /**
     * Address text for the visit, stored raw.
     */
    private String visitsAddress;

    /**
     * The first of four independent GPS slots; setting one leaves the others untouched.
     */
    private String gpsNo1;

    private String gpsNo2;

    private String  gpsNo3;

    private String gpsNo4;
    /**
     * Tid
     */
    private String tid;
    /**4 家访经度  5 家访纬度  6 单位地址  7 单位经度  8 单位纬度*/
    private String visitsLongitude;
    /**
     * Like the other coordinate fields, it is a String, so parsing and range checks fall to
     * callers.
     */
    private String visitsLatitude;
    private String workunitLocations;
    private String workunitAddress;
    private String workunitLongitude;
    private String workunitLatitude;

    /**
     * Kept apart from path; neither field is derived from the other.
     */
    private String url;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * Not trimmed, unlike identifier setters in other classes of this package.
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Boxed, so it returns null when no type was set; callers that unbox it must check for that
     * first.
     */
    public Integer getImgType() {
        return imgType;
    }

    public void setImgType(Integer imgType) {
        this.imgType = imgType;
    }

    public String getFilePath() {
        return filePath;
    }

    /**
     * Stores the local source path exactly as passed.
     */
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getDataType() {
        return dataType;
    }

    /**
     * Holds text in the documented array shape, stored raw; nothing in this class parses or
     * validates it.
     */
    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public Integer getFileType() {
        return fileType;
    }

    /**
     * Boxed Integer, null when unset.
     */
    public void setFileType(Integer fileType) {
        this.fileType = fileType;
    }

    public String getVisitsLocations() {
        return visitsLocations;
    }

    public void setVisitsLocations(String visitsLocations) {
        this.visitsLocations = visitsLocations;
    }

    public String getVisitsAddress() {
        return visitsAddress;
    }

    public void setVisitsAddress(String visitsAddress) {
        this.visitsAddress = visitsAddress;
    }

    public String getGpsNo1() {
        return gpsNo1;
    }

    /**
     * Stored raw; empty strings and null are both accepted.
     */
    public void setGpsNo1(String gpsNo1) {
        this.gpsNo1 = gpsNo1;
    }

    public String getGpsNo2() {
        return gpsNo2;
    }

    public void setGpsNo2(String gpsNo2) {
        this.gpsNo2 = gpsNo2;
    }

    public String getGpsNo3() {
        return gpsNo3;
    }

    public void setGpsNo3(String gpsNo3) {
        this.gpsNo3 = gpsNo3;
    }

    public String getGpsNo4() {
        return gpsNo4;
    }

    public void setGpsNo4(String gpsNo4) {
        this.gpsNo4 = gpsNo4;
    }

    public String getTid() {
        return tid;
    }

    /**
     * Stored without trimming, so " 5" and "5" count as different ids.
     */
    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getVisitsLongitude() {
        return visitsLongitude;
    }

    public void setVisitsLongitude(String visitsLongitude) {
        this.visitsLongitude = visitsLongitude;
    }

    public String getVisitsLatitude() {
        return visitsLatitude;
    }

    public void setVisitsLatitude(String visitsLatitude) {
        this.visitsLatitude = visitsLatitude;
    }

    /**
     * Work-unit location text, kept as given.
     */
    public String getWorkunitLocations() {
        return workunitLocations;
    }

    public void setWorkunitLocations(String workunitLocations) {
        this.workunitLocations = workunitLocations;
    }

    public String getWorkunitAddress() {
        return workunitAddress;
    }

    public void setWorkunitAddress(String workunitAddress) {
        this.workunitAddress = workunitAddress;
    }

    public String getWorkunitLongitude() {
        return workunitLongitude;
    }

    public void setWorkunitLongitude(String workunitLongitude) {
        this.workunitLongitude = workunitLongitude;
    }

    public String getWorkunitLatitude() {
        return workunitLatitude;
    }

    /**
     * Stored as text without parsing.
     */
    public void setWorkunitLatitude(String workunitLatitude) {
        this.workunitLatitude = workunitLatitude;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Stores the link exactly as passed.
     */
    public void setUrl(String url) {
        this.url = url;
    }
}
