/*
 * Carries one office-supply item, its name and its quantity, with both getters and setters.
 */
package com.solvilor.loansapp.obj.zt_obj;

import java.io.Serializable;

/**
 * 办公用品（物资）
 */
public class ArticleVo implements Serializable {
    private String assetName;//物资名称
    /**
     * The quantity is kept as text, so no number parsing or range check happens here.
     */
    private String assetAmt;//数量

    public String getAssetName() {
        return assetName;
    }

    public void setAssetName(String assetName) {
        this.assetName = assetName;
    }

    public String getAssetAmt() {
        return assetAmt;
    }

    public void setAssetAmt(String assetAmt) {
        this.assetAmt = assetAmt;
    }
}
