/*
 * Read-only record of one vehicle-model entry: brand, series, model and a preformatted
 * creation-time string. Nothing in this class parses that time.
 */
package com.solvilor.loansapp.obj.update_2_8;

import java.io.Serializable;

/**
 * 车型记录
 */
public class CarModelRecords implements Serializable {

    private String vbrand; // 品牌
    private String vserial; // 车系
    private String vmodel; // 车型
    private String createDateStr; // 创建时间

    public String getVbrand() {
        return vbrand;
    }

    public String getVserial() {
        return vserial;
    }

    public String getVmodel() {
        return vmodel;
    }

    public String getCreateDateStr() {
        return createDateStr;
    }
}
