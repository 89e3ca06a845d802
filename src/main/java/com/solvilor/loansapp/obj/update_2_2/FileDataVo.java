/*
 * Mutable record for one customer-data file: its material type, address, thumbnail and upload
 * status. isUpload is a String, not a boolean, so callers compare text and must handle null.
 */
package com.solvilor.loansapp.obj.update_2_2;

import java.io.Serializable;

/**
 * 客户资料文件
 */
public class FileDataVo implements Serializable {

    private String dataType; // 资料类型
    private String url; // 地址
    private String icon; // 缩略图
    private String isUpload; // 是否已上传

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

    public String getIsUpload() {
        return isUpload;
    }

    public void setIsUpload(String isUpload) {
        this.isUpload = isUpload;
    }
}
