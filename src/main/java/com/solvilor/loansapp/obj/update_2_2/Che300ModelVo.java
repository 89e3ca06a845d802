/*
 * Read-only vehicle-model record. It holds brand, series and model each as an id and name pair,
 * plus the earliest registration year.
 */
package com.solvilor.loansapp.obj.update_2_2;

import java.io.Serializable;

/**
 * 车300车型
 */
public class Che300ModelVo implements Serializable {

    private String brand_id; // 品牌id
    private String brand_name; // 品牌
    private String series_id; // 车系id
    private String series_name; // 车系
    private String model_id; // 车型id
    private String model_name; // 车型
    /**
     * This is a primitive int, so a missing value reads as 0 rather than null.
     */
    private int min_reg_year; // 最早上牌年份

    public String getBrand_id() {
        return brand_id;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getSeries_id() {
        return series_id;
    }

    public String getSeries_name() {
        return series_name;
    }

    public String getModel_id() {
        return model_id;
    }

    public String getModel_name() {
        return model_name;
    }

    public int getMin_reg_year() {
        return min_reg_year;
    }
}
