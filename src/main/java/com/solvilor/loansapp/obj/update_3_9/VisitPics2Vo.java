/*
 * Read-only summary of one group of field-visit photos: the visit type, a located address, a
 * detailed address and the photo count. picSize is a String, so it must be parsed before any
 * arithmetic.
 */
package com.solvilor.loansapp.obj.update_3_9;

import java.io.Serializable;

/**
 * 外访照片
 */
public class VisitPics2Vo implements Serializable {

    private String type; // 类型 home_visit:家访 workunit_visit:单位
    private String locateAddress; // 定位地址
    private String detailAddress; // 详细地址
    private String picSize; // 照片数量

    public String getType() {
        return type;
    }

    public String getLocateAddress() {
        return locateAddress;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public String getPicSize() {
        return picSize;
    }
}
