/*
 * Holds one district as three strings that can only be read through getters; cityId links the
 * district to a city by that city's id.
 */
package com.solvilor.loansapp.obj;

import java.io.Serializable;

/**
 * 区县
 */
public class DistrictsVo implements Serializable {

    private String id; // 区县id
    private String cityId; // 城市id
    private String name; // 区县名称

    /**
     * A getter is the only access to each field, so code outside this class cannot change a
     * district once it is built.
     */
    public String getId() {
        return id;
    }

    public String getCityId() {
        return cityId;
    }

    public String getName() {
        return name;
    }
}
