/*
 * Keeps sign-session values under fixed keys in PreferUtils' file, so they outlive the activity
 * and the process until overwritten. Every getter returns "" for a key never written, and
 * PreferUtils.openFile must have run first.
 */
package com.ellezo.sign.util;

/**
 * des:签约过程中的会话数据，存于 PreferUtils 的文件
 */
public class SessionUtils {

    public static void putAccount(String account) {
        PreferUtils.putString("account", account);
    }

    //统一认证号
    public static String getAccount() {
        // Sent as uniformAuthNum by Utils.orderJson.
        return PreferUtils.getString("account");
    }

    public static void putZoneno(String zoneno) {
        PreferUtils.putString("zoneno", zoneno);
    }

    //地区号
    public static String getZoneno() {
        // Sent as areaCode by Utils.orderJson.
        return PreferUtils.getString("zoneno");
    }

    public static void putBrno(String brno) {
        PreferUtils.putString("brno", brno);
    }

    //网点号
    public static String getBrno() {
        // Sent as dotNum by Utils.orderJson.
        return PreferUtils.getString("brno");
    }

    public static void putOrderNo(String orderNo) {
        PreferUtils.putString("orderNo", orderNo);
    }

    public static void putAssureno(String assureno) {
        PreferUtils.putString("assureno", assureno);
    }

    //图片服务器（上传地址）
    public static void putPicUrl(String picUrl) {
        // SignFileUpload posts pictures to this value as the full URL.
        PreferUtils.putString("picUrl", picUrl);
    }

    public static String getPicUrl() {
        return PreferUtils.getString("picUrl");
    }

    //图片存储方式
    public static void putstoretype(String storetype) {
        // SignFileUpload sends this value as the storetype form field.
        PreferUtils.putString("storetype", storetype);
    }

    public static String getstoretype() {
        return PreferUtils.getString("storetype");
    }

    //最近一次定位的地址
    public static void putImageAddr(String imageAddr) {
        // Written by LocationListtener on each usable fix. A null address removes the key, since
        // SharedPreferences treats a null string that way, so getImageAddr then returns "".
        PreferUtils.putString("imageAddr", imageAddr);
    }

    public static String getImageAddr() {
        return PreferUtils.getString("imageAddr");
    }
}
