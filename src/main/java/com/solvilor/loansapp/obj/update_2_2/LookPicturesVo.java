/*
 * Describes one picture to view: its address, its source, and the material type it belongs to.
 */
package com.solvilor.loansapp.obj.update_2_2;

import java.io.Serializable;

/**
 * 查看图片
 */
public class LookPicturesVo implements Serializable {

    private String url; // 地址
    /**
     * Despite the name dateType, this holds the source flag: 0 for local, 1 for network. As an int
     * it defaults to 0, which means local.
     */
    private int dateType; // 来源 0:本地 1:网络
    private String orderType; // 资料类型

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getDateType() {
        return dateType;
    }

    public void setDateType(int dateType) {
        this.dateType = dateType;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }
}
