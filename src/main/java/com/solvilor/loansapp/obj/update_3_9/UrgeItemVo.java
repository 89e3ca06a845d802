/*
 * Describes one entry of a list: a display title, an icon address and a type marker, each a string
 * stored and returned without checks.
 */
package com.solvilor.loansapp.obj.update_3_9;

import java.io.Serializable;

/**
 * @title 催收回访列表信息
 */
public class UrgeItemVo implements Serializable {

    private String showTitle;  //显示标题

    private String icoUrl;    //图标地址

    /**
     * Plain text with no fixed set of allowed values here; matching it to a module is left to the
     * caller.
     */
    private String modelType;       //标识（查看页面模块）

    public String getShowTitle() {
        return showTitle;
    }

    public void setShowTitle(String showTitle) {
        this.showTitle = showTitle;
    }

    public String getIcoUrl() {
        return icoUrl;
    }

    public void setIcoUrl(String icoUrl) {
        this.icoUrl = icoUrl;
    }


    public String getModelType() {
        return modelType;
    }

    public void setModelType(String modelType) {
        this.modelType = modelType;
    }
}
