/*
 * Upload settings answer: the image server to post pictures to, and the storage type.
 */
package com.ellezo.sign.entity;

/**
 * des:上传设置（upload/setting）
 */
public class UploadSettingBean {

    private String imageserver;//图片服务器
    private String storetype;//存储方式

    public String getImageserver() {
        return imageserver;
    }

    public String getStoretype() {
        return storetype;
    }
}
