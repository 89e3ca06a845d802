/*
 * Pairs an image's type with its address in two mutable string fields, each with a plain getter
 * and setter; neither setter checks or trims its value.
 */
package com.solvilor.loansapp.obj;

import java.io.Serializable;

/**
 * 客户资料图片
 */
public class ImageUrlObj implements Serializable {

    private String fileType; // 图片类型
    private String fileUrl; // 图片地址

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
