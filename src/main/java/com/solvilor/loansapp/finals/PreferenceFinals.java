/*
 * String key names for values kept in the app's preferences store, such as search history, user
 * details, screen metrics, gesture-login flags and cached data. Most values carry the "loansapp_"
 * prefix. Changing a key's value leaves data saved under the old key unreachable.
 */
package com.solvilor.loansapp.finals;

/**
 * 默认Preference常量，用于存储项目内的多个Activity都采用的常量，如用户信息
 */
public class PreferenceFinals {

    public static final String KEY_SEARCH = "loansapp_search";//渠道搜索历史
    public static final String KEY_SEARCHCUSTOMER = "loansapp_searchcustomer";//客户搜索历史
    public static final String KEY_SEARCHDEALER = "loansapp_searchdealer";//经销商搜索历史
    public static final String KEY_MORTGAGECORPBANK = "loansapp_mortgagecorpbank";

    /**
     * The stored key is "sales_id", which is not what the constant's name suggests; readers and
     * writers must use this constant, not the literal.
     */
    public static final String SAVEIMGURL = "sales_id";
    public static final String SAVENOTES = "loansapp_savenotes";

    /**
     * 是否是第一次使用app
     */
    public static final String KEY_IS_FIRST = "loansapp_isFirst";
    /**
     * 存储用户id
     */
    public static final String KEY_USER = "loansapp_user";
    /**
     * 设置密码
     */
    public static final String KEY_IS_SETPASS = "loansapp_isSetpass";

    /**
     * These three keys, and the two gesture keys below, have no "loansapp_" prefix, so they are
     * stored under the bare words shown.
     */
    public static final String KEY_WIDTH = "width";
    public static final String KEY_HEIGHT = "height";
    public static final String KEY_DEN = "density";
    /**
     * 是否是手势登录
     */
    public static final String GESTURE_KEY = "isGestureLogin";
    public static final String GESTURE_LOGIN_BOOLEAN_KEY = "isGestureBoolean";

    //登陆获取的用户信息
    public static final String PHONE_NO = "loansapp_zs_phone_no";
    public static final String KEY_EMAIL = "loansapp_zs_email";
    public static final String SERIES_NO = "loansapp_series_no";
    public static final String DEPARTMENT = "loansapp_zs_department";

    public static final String VIDEOINTERVIEWURL = "loansapp_zs_videointerviewurl";

    //缓存数据key
    public static final String CACHEDATA_KEY = "loansapp_cachedata";
    public static final String PREFERENCESCITY="loansapp_ZS_PreferencesCity";//存储的城市
    public static final String CUSTOMEROBJLIST="loansapp_ZS_CustomerObjList";//存储的客户对象集合
    public static final String PREFERENCESFACTORY="loansapp_ZS_Factory";



}
