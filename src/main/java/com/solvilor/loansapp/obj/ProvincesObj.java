/*
 * Holds a province's id, name and a second name string, all readable only through getters;
 * ProvincesVo carries the same three values under shorter field names.
 */
package com.solvilor.loansapp.obj;

import java.io.Serializable;

/**
 * 省份
 */
public class ProvincesObj implements Serializable {

    private String provId; // 省份id
    private String provName; // 省份名称
    private String provNameCn; // 省份拼音

    public String getProvId() {
        return provId;
    }

    public String getProvName() {
        return provName;
    }

    public String getProvNameCn() {
        return provNameCn;
    }
}
