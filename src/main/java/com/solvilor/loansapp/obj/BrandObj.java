/*
 * Serializable car brand with an id, name, first letter and icon, exposed only through getters.
 */
package com.solvilor.loansapp.obj;

import java.io.Serializable;

/**
 * 车辆品牌
 */
public class BrandObj implements Serializable {

    private String tid; // 品牌id
    private String name; // 品牌名称
    private String first; // 首字母
    private String icon; // 品牌图标

    public String getTid() {
        return tid;
    }

    public String getName() {
        return name;
    }

    public String getFirst() {
        return first;
    }

    public String getIcon() {
        return icon;
    }
}
