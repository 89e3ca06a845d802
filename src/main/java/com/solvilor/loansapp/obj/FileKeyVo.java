/*
 * Carries an uploaded file's address and thumbnail as two strings that can be set, but this class
 * offers no way to read them back.
 */
package com.solvilor.loansapp.obj;

import java.io.Serializable;

/**
 * 已上传文件（地址和缩略图）
 */
public class FileKeyVo implements Serializable {

    private String url; // 文件地址
    private String icon; // 缩略图

    public void setUrl(String url) {
        this.url = url;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
