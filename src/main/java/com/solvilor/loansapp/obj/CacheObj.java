/*
 * Serializable record of material cached locally before upload: a cache key, an order id, an order
 * number, a preview name, and photo and video counts. All six fields are mutable strings with
 * getters and setters. The counts are therefore stored as text and must be parsed before any
 * arithmetic.
 */
package com.solvilor.loansapp.obj;

import java.io.Serializable;

/**
 * 本地缓存的待上传资料
 */
public class CacheObj implements Serializable {

    private String tid; // 缓存key
    private String serialNo; // 订单id
    private String orderNo; // 订单号
    private String name; // 预览图
    private String imageNum; // 照片数
    private String videoNum; // 视频数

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

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageNum() {
        return imageNum;
    }

    public void setImageNum(String imageNum) {
        this.imageNum = imageNum;
    }

    public String getVideoNum() {
        return videoNum;
    }

    public void setVideoNum(String videoNum) {
        this.videoNum = videoNum;
    }
}
