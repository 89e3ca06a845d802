/*
 * Mutable pair describing one vehicle-assessment photo: its image address and a type string. Both
 * can be set and read.
 */
package com.solvilor.loansapp.obj.up;

import java.io.Serializable;

/**
 * 车辆评估照片
 */
public class BizVehicleAssessVo implements Serializable {

    private String url; // 图片地址
    private String dataType; // 类型

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }
}
