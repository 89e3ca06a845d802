/*
 * Describes one car model with two ids, a name, model year, guide price and earliest registration
 * year, all strings exposed through getters only.
 */
package com.solvilor.loansapp.obj;

import java.io.Serializable;

/**
 * 车型
 */
public class ModelObj implements Serializable {

    private String modelId; // 车型id
    private String modelServId; // 车型服务id
    private String modelName; // 车型名称
    private String year; // 年款
    /**
     * Price and the year fields are strings, so arithmetic or range checks on them need parsing
     * that handles null or non-numeric text.
     */
    private String price; // 指导价
    private String minRegYear; // 最早上牌年份

    public String getModelId() {
        return modelId;
    }

    public String getModelServId() {
        return modelServId;
    }

    public String getModelName() {
        return modelName;
    }

    public String getYear() {
        return year;
    }

    public String getPrice() {
        return price;
    }

    public String getMinRegYear() {
        return minRegYear;
    }
}
