/*
 * Serializable city with an id, a name and a nameCn field, all readable only through getters.
 */
package com.solvilor.loansapp.obj;

import java.io.Serializable;

/**
 * 城市
 */
public class CitysVo implements Serializable {

    private String id; // 城市id
    private String name; // 城市名称
    private String nameCn; // 城市拼音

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
