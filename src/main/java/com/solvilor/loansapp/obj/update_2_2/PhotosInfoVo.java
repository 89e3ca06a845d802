/*
 * Serializable description of one media item: a URL path, a kind string and a second URL field,
 * each with a plain getter and setter.
 */
package com.solvilor.loansapp.obj.update_2_2;

import java.io.Serializable;

public class PhotosInfoVo implements Serializable {

    private String urlPath;
    /***priview:压缩图
     xlg:大图
     video:视频  */
    private String vodeType;
    /**
     * Every setter here stores its argument as given, without trimming or checking that vodeType
     * is one of the listed kinds.
     */
    private String vodeZoomUrl;

    public String getVodeZoomUrl() {
        return vodeZoomUrl;
    }

    public void setVodeZoomUrl(String vodeZoomUrl) {
        this.vodeZoomUrl = vodeZoomUrl;
    }

    public String getVodeType() {
        return vodeType;
    }

    public void setVodeType(String vodeType) {
        this.vodeType = vodeType;
    }

    public String getUrlPath() {
        return urlPath;
    }

    public void setUrlPath(String urlPath) {
        this.urlPath = urlPath;
    }

}
