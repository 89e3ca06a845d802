/*
 * Upload answer holding the path the server saved the file under.
 */
package com.ellezo.sign.entity;

/**
 * des:图片上传结果
 */
public class UploadPicBean {

    private String fileName;//文件路径

    public String getFileName() {
        return fileName;
    }
}
