/*
 * Exposes the address string of an uploaded image through a single getter.
 */
package com.solvilor.loansapp.obj;

import java.io.Serializable;

/**
 * 上传图片返回
 */
public class UploadImageObj implements Serializable {

    private String url; // 图片地址

    public String getUrl() {
        return url;
    }
}
