package com.solvilor.loansapp.ui.gpswarninglist;

import java.io.File;

/**
 * 打开百度地图查看位置：the Baidu Map app when it is installed, otherwise Baidu's web map.
 * Latitude (wd) comes before longitude (jd).
 */
public class OpenLocalMapUtil {

    /**
     * 是否安装了百度地图客户端 (its data folder exists).
     */
    public static boolean isBaiduMapInstalled() {
        // Detection is by data folder path only; no package manager query is made.
        return new File("/data/data/com.baidu.BaiduMap").exists();
    }

    /**
     * Baidu Map app link that drops a marker on the place.
     */
    public static String getBaiduMapUri(String wd, String jd) {
        // wd and jd go in unencoded, latitude then longitude; title and content are fixed text.
        return "baidumap://map/marker?location=" + wd + "," + jd + "&title=车辆位置&content=GPS定位&traffic=on";
    }

    /**
     * Web map link that shows the same marker in a browser.
     */
    public static String getWebBaiduMapUri(String wd, String jd) {
        return "http://api.map.baidu.com/marker?location=" + wd + "," + jd + "&title=车辆位置&content=GPS定位&output=html";
    }
}
