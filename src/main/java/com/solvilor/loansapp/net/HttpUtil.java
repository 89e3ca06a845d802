/*
 * Prepares signed POST parameters and hands them to HttpUtils or KtHttpUtils for sending, either
 * as plain form posts or as uploads with a list of files. Each sender follows the same order.
 * First it may open a progress dialog. Then it adds the shared "deviceType" and "edition" entries,
 * computes "signature" with MD5.generatorValidateCode over the map as it stands, logs, and
 * delegates. Maps passed in by callers are changed in place. Also offers a connectivity check and
 * a debug log helper.
 */
package com.solvilor.loansapp.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.solvilor.loansapp.BaseFragment;
import com.solvilor.loansapp.util.MD5;
import com.solvilor.loansapp.widget.Dialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HttpUtil {
    public static final String ClientException = "ClientProtocolException";
    public static final String IOException = "IOException";
    public static final String ParseException = "ParseException";
    public static final String UnsupportedException = "UnsupportedEncodingException";
    public static final String IllegalException = "IllegalArgumentException";
    public static final String ConnectionPoolTimeoutException = "ConnectionPoolTimeoutException";
    /**
     * Fixed at true, so Log below always writes at error level under the tag "test".
     */
    private static final boolean DEBUG = true;//调试

    /**
     * Sent as the "edition" parameter on every request built here, and so included in the
     * signature input.
     */
    public static final String EDITION_LOANSAPP = "zs-financial-4.6.3-normal";


    /**
     * 网络是否可用
     */
    public static boolean checkConnection(Context context) {
        // getActiveNetworkInfo returns null when there is no active network; that case yields
        // false rather than an exception.
        final ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo info = connectivity.getActiveNetworkInfo();
        if (info != null) {
            return info.isAvailable();
        }
        return false;
    }

    /**
     * Only the url/data lines in this class go through here; the upload methods that call
     * android.util.Log directly ignore DEBUG.
     */
    public static void Log(String msg) {
        if (DEBUG) {
            android.util.Log.e("test", msg);
        }
    }

    /**
     * 请求网络
     *
     * @param context
     * @param url
     * @param data
     */
    public static void httpPost(Context context, String url, HashMap<String, String> data) {
        // Always shows the dialog and always passes true to HttpUtils.post, unlike the overload
        // that takes a flag.
        Dialog.showProgeress(context);
        // These entries are written into the caller's map, so the caller sees deviceType, edition
        // and signature afterwards.
        data.put("deviceType", "android");
        data.put("edition", EDITION_LOANSAPP);
        // Computed from the map after deviceType and edition are present, so both are part of its
        // input. Any key put after this line is not.
        data.put("signature", MD5.generatorValidateCode(data));//需要放到后面
        Log("url=" + url + ",data:" + data.toString());
        HttpUtils.post(context, url, data, true);
    }
    /**
     * 请求网络
     *
     * @param context
     * @param url
     * @param data
     */
    public static void httpPost_fee(Context context, String url, HashMap<String, String> data) {
        // Same preparation as httpPost, but delegates to HttpUtils.post_fee.
        Dialog.showProgeress(context);
        data.put("deviceType", "android");
        data.put("edition", EDITION_LOANSAPP);
        data.put("signature", MD5.generatorValidateCode(data));//需要放到后面
        Log("url=" + url + ",data:" + data.toString());
        HttpUtils.post_fee(context, url, data, true);
    }


    public static void httpPost(Context context, String url,
                               HashMap<String, String> data, boolean showProgress) {
            // Only the next statement depends on showProgress; the rest always runs.
            if (showProgress)
        Dialog.showProgeress(context);
        data.put("deviceType", "android");
        data.put("edition", EDITION_LOANSAPP);
        data.put("signature", MD5.generatorValidateCode(data));//需要放到后面
        Log("url=" + url + ",data:" + data.toString());
        HttpUtils.post(context, url, data, showProgress);
    }

    /**
     * Same preparation as httpPost, but sends through KtHttpUtils instead of HttpUtils.
     */
    public static void kthttpPost(Context context, String url,
                                 HashMap<String, String> data, boolean showProgress) {
        if (showProgress)
            Dialog.showProgeress(context);
        data.put("deviceType", "android");
        data.put("edition", EDITION_LOANSAPP);
        data.put("signature", MD5.generatorValidateCode(data));//需要放到后面
        Log("url=" + url + ",data:" + data.toString());
        KtHttpUtils.post(context, url, data, showProgress);
    }

    /**
     * Adds a timeout that is passed unchanged to KtHttpUtils.post.
     */
    public static void kthttpPost(Context context, String url,
                                  HashMap<String, String> data, boolean showProgress, int timeout) {
        if (showProgress)
            Dialog.showProgeress(context);
        data.put("deviceType", "android");
        data.put("edition", EDITION_LOANSAPP);
        data.put("signature", MD5.generatorValidateCode(data));//需要放到后面
        Log("url=" + url + ",data:" + data.toString());
        KtHttpUtils.post(context, url, data, showProgress, timeout);
    }

    public static void httpPost(Context context, String url,
                                HashMap<String, String> data, boolean showProgress, int timeout) {
        if (showProgress)
            Dialog.showProgeress(context);
        data.put("deviceType", "android");
        data.put("edition", EDITION_LOANSAPP);
        data.put("signature", MD5.generatorValidateCode(data));//需要放到后面
        Log("url=" + url + ",data:" + data.toString());
        HttpUtils.post(context, url, data, showProgress, timeout);
    }

    /**
     * Takes a fragment. The dialog is shown on the fragment's activity, but the fragment itself is
     * what HttpUtils.post receives.
     */
    public static void httpPostF(BaseFragment context, String url, HashMap<String, String> data, boolean showProgress, int timeout) {
        if (showProgress)
            Dialog.showProgeress(context.getActivity());
        data.put("deviceType", "android");
        data.put("edition", EDITION_LOANSAPP);
        data.put("signature", MD5.generatorValidateCode(data));//需要放到后面
        Log("url=" + url + ",data:" + data.toString());
        HttpUtils.post(context, url, data, showProgress, timeout);
    }

    public static void httpPost(BaseFragment context, String url, HashMap<String, String> data) {
        Log("url=" + url + ",data:" + data.toString());
    }



    /**
     * 上传图片
     *
     * @param context
     * @param url
     * @param path
     */
    public static void multiPictureUploadOne(Context context,
                                             String url, File path, String glseq, boolean showProgress) {
        // Builds a fresh map with "userId" set from glseq, so the caller's parameters are not
        // touched. No dialog is opened here; showProgress is only forwarded.
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", glseq);
        map.put("deviceType", "android");
        map.put("edition", EDITION_LOANSAPP);
        map.put("signature", MD5.generatorValidateCode(map));//需要放到后面
        // postFile takes a List, so the single file is wrapped in one.
        List<File> list = new ArrayList<File>();
        list.add(path);
        // Logs the signed map unconditionally through the platform logger with tag "RESPDA".
        android.util.Log.e("RESPDA","data:" + map.toString());
        HttpUtils.postFile(context, url, map, list,showProgress);
    }

    /**
     * 上传图片
     *
     * @param context
     * @param url
     * @param path
     */
    public static void multiPictureUploadOne2(Context context,
                                             String url, File path, String glseq, boolean showProgress) {
        // Differs from multiPictureUploadOne only in the key name "uid" and in calling
        // postFileMult.
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", glseq);
        map.put("deviceType", "android");
        map.put("edition", EDITION_LOANSAPP);
        map.put("signature", MD5.generatorValidateCode(map));//需要放到后面
        List<File> list = new ArrayList<File>();
        list.add(path);
        android.util.Log.e("RESPDA","data:" + map.toString());
        HttpUtils.postFileMult(context, url, map, list,showProgress);
    }

    /**
     * 多图上传
     *
     * @param context
     * @param url
     * @param paths
     */
    public static void multiPictureUploadOne(Context context,
                                             String url, File[] paths, String userId, String distributorTid, boolean isShow) {
        // Sends both userId and distributorTid, and both are signed.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("userId", userId);
        map.put("distributorTid", distributorTid);
        map.put("deviceType", "android");
        map.put("edition", EDITION_LOANSAPP);
        map.put("signature", MD5.generatorValidateCode(map));//需要放到后面
        List<File> list = new ArrayList<>();
        // Copies the array into a list in order. An empty array gives an empty list; a null array
        // throws here, before any upload starts.
        for (int i = 0; i < paths.length; i++) {
            list.add(paths[i]);
        }
        HttpUtils.postFile(context, url, map, list,isShow);
    }

    /**
     * 多图上传
     *
     * @param context
     * @param url
     * @param paths
     */
    public static void multiPictureUpload(Context context,
                                             String url, File[] paths, String guid, boolean showProgress) {
        // The fixed "width" and "height" values of "400" are put before the signature, so they are
        // part of its input.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("uid", guid);
        map.put("deviceType", "android");
        map.put("width", "400");
        map.put("height", "400");
        map.put("edition", EDITION_LOANSAPP);
        map.put("signature", MD5.generatorValidateCode(map));//需要放到后面
        List<File> list = new ArrayList<>();
        for (int i = 0; i < paths.length; i++) {
            list.add(paths[i]);
        }
        HttpUtils.postFileMult(context, url, map, list,showProgress);
        // Runs after the upload has been handed off, and prepends a fixed base text to url just
        // for the log line.
        Log("url=" + "http://api.example:8081/rest/" + url + "----" + map.toString());
    }
    /**
     * 多图上传
     *
     * @param context
     * @param url
     * @param paths
     */
    public static void multiPictureUpload(Context context,
                                          String url, File[] paths, String guid, boolean showProgress,int timeout) {
        // Same as the previous overload, with timeout forwarded to postFileMult.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("uid", guid);
        map.put("deviceType", "android");
        map.put("width", "400");
        map.put("height", "400");
        map.put("edition", EDITION_LOANSAPP);
        map.put("signature", MD5.generatorValidateCode(map));//需要放到后面
        List<File> list = new ArrayList<>();
        for (int i = 0; i < paths.length; i++) {
            list.add(paths[i]);
        }
        HttpUtils.postFileMult(context, url, map, list,showProgress,timeout);
        Log("url=" + "http://api.example:8081/rest/" + url + "----" + map.toString());
    }

    /**
     * 多图上传
     *
     * @param context
     * @param url
     * @param paths
     */
    public static void multiPictureUpload(Context context,
                                          String url,HashMap<String, String> map, File[] paths, String guid, boolean showProgress,int timeout) {
        // Uses the caller's map as the parameter set, adds the shared entries plus width/height,
        // and sends via postFileMult1.
        map.put("deviceType", "android");
        map.put("width", "400");
        map.put("height", "400");
        map.put("edition", EDITION_LOANSAPP);
        map.put("signature", MD5.generatorValidateCode(map));//需要放到后面
        List<File> list = new ArrayList<>();
        for (int i = 0; i < paths.length; i++) {
            list.add(paths[i]);
        }
        HttpUtils.postFileMult1(context, url, map, list,showProgress,timeout);
        Log("url=" + "http://api.example:8081/rest/" + url + "----" + map.toString());
    }

    public static void multiPictureUpload(Context context,
                                             String url, File[] paths, String userId, boolean isShow,String distributorInfo) {
        // Only userId and the shared entries go into the signed map.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("userId", userId);//用户uid
        map.put("deviceType", "android");
        map.put("edition", EDITION_LOANSAPP);
        map.put("signature", MD5.generatorValidateCode(map));//需要放到后面
        List<File> list = new ArrayList<>();
        for (int i = 0; i < paths.length; i++) {
            list.add(paths[i]);
        }
        HttpUtils.postFile(context, url, map, list,isShow);
        Log("url=" + "http://api.example:8081/rest/" + url + "----" + map.toString());
    }

    /**
     * 多图上传---照片墙
     * @param context
     * @param url
     * @param paths
     * @param userId
     * @param isShow
     * @param distributorInfo
     * @param deleteSrc
     */
    public static void multiPictureUpload(Context context, String url, File[] paths, String userId,  String distributorInfo,
                                          String deleteSrc, boolean isShow) {
        // Sends userId, distributorInfo and deleteSrc alongside the files, all of them signed.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("userId", userId);//用户uid
        map.put("distributorInfo", distributorInfo);
        map.put("deleteSrc", deleteSrc);
        map.put("deviceType", "android");
        map.put("edition", EDITION_LOANSAPP);
        map.put("signature", MD5.generatorValidateCode(map));//需要放到后面
        List<File> list = new ArrayList<>();
        for (int i = 0; i < paths.length; i++) {
            list.add(paths[i]);
        }
        HttpUtils.postFile(context, url, map, list,isShow);
        Log("url=" + "http://api.example:8081/rest/" + url + "----" + map.toString());
    }

    /**
     * 多图上传---签约照片墙上传
     *
     * @param context
     * @param url
     * @param paths
     * @param userId
     * @param isShow
     * @param biztemplateItemId
     * @param delPhoneList
     */
    public static void multiPictureUpload(Context context, String url, String biztemplateItemId, File[] paths, String delPhoneList,
                                          String userId, String orderId, String type,boolean isShow,String flag,String gpsOrInsuranceTid,
                                          int timeout,String photoName ) {
        // The dialog is opened here when isShow is true, and postFile below is given false instead
        // of isShow.
        if (isShow){
            Dialog.showProgeress(context);
        }
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("userId", userId);//用户uid
        map.put("orderId", orderId);
        map.put("flag", flag);
        // The wire key is "biztemplateItemid" with a lowercase "id", which differs from the Java
        // parameter name; the server sees the key as written here.
        map.put("biztemplateItemid", biztemplateItemId);
        map.put("delPhoneList", delPhoneList);
        map.put("type", type);
        map.put("gpsOrInsuranceTid", gpsOrInsuranceTid);
        map.put("photoName", photoName);
        map.put("deviceType", "android");
        map.put("edition", EDITION_LOANSAPP);
        map.put("signature", MD5.generatorValidateCode(map));//需要放到后面
        // Logs the signed map before the file list is built and sent.
        Log("url=" + url + "----" + map.toString());
        List<File> list = new ArrayList<>();
        for (int i = 0; i < paths.length; i++) {
            list.add(paths[i]);
        }
        HttpUtils.postFile(context, url, map, list,false,timeout);
    }


}
