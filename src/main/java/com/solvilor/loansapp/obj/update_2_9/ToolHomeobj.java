/*
 * Mutable item for the tools home screen, pairing an icon with a title. The icon is held as an
 * int, not as a path or address.
 */
package com.solvilor.loansapp.obj.update_2_9;

import java.io.Serializable;

/**
 * 工具首页项
 */
public class ToolHomeobj implements Serializable {

    private int imges; // 图标
    private String titles; // 标题

    public int getImges() {
        return imges;
    }

    public void setImges(int imges) {
        this.imges = imges;
    }

    public String getTitles() {
        return titles;
    }

    public void setTitles(String titles) {
        this.titles = titles;
    }
}
