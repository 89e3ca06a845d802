/*
 * Holds a province as an id, a name and a second name string, all exposed through getters with no
 * setters.
 */
package com.solvilor.loansapp.obj;

import java.io.Serializable;

/**
 * 省份
 */
public class ProvincesVo implements Serializable {

    private String id; // 省份id
    private String name; // 省份名称
    private String nameCn; // 省份拼音

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNameCn() {
        return nameCn;
    }
}
