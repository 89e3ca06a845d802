/*
 * Shared compile-time constants for the app: point state codes, a remote host and port, platform
 * keys, local storage paths, a broadcast action, a paging size, and two nested groups for roles
 * and orders. The storage paths are the only values computed at runtime. They are built once, when
 * the class is first loaded, from the device's external storage directory. Both nested classes mix
 * machine codes with Chinese display labels. Numeric-looking codes are held as strings, so compare
 * them with equals rather than as numbers.
 */
package com.solvilor.loansapp.finals;

import android.os.Environment;

public class OtherFinals {

    public static final int TIME_SIZE = 300;
    /**
     * 正常
     */
    public static final int POINT_STATE_NORMAL = 0;
    /**
     * 选中
     */
    public static final int POINT_STATE_SELECTED = 1;
    /**
     * 错误
     */
    public static final int POINT_STATE_WRONG = 2;
    public static final String SAHRE_URL = "http://www.baidu.com";
    public static final String STRIP = "cloud.anychat.cn";//AnyChat平台地址
    public static final int STRPORT = 8906;//AnyChat平台端口号
    public static final String IOS_KEY= "YOUR_IOS_KEY";
    public static final String ANDROID_KEY= "YOUR_ANDROID_KEY";

    /**
     * Evaluated once during class initialisation, so later changes to external storage are not
     * picked up. The value ends with a slash so that sub-folder names can be appended directly.
     */
    public static final String PATH_SD = Environment.getExternalStorageDirectory().getPath()+"/zs_financial/";
    /**
     * For example, if the storage path is "/storage/emulated/0", this becomes
     * "/storage/emulated/0/zs_financial/image/".
     */
    public static final String DIR_IMG = PATH_SD + "image/";
    public static final String DIR_CACHE = PATH_SD + "cache/";

    public static final String BROAD_ACTION = "com.solvilor.loansapp.finshAllActivity";
    public static final String APP_NAME = "智掌柜";

    /**
     * Held as a String rather than an int, so it can go straight into string-valued parameter
     * maps.
     */
    public static final String PAGE_SIZE = "10";

    /**
     * Each id constant has a display-name constant with the same stem, for example SALESMANID and
     * SALESMAN.
     */
    public static class RoleId {
        public static final String SALESMANID = "ddebd92741a611e6832a141877660a90";//业务员Id
        public static final String REGIONAL_HEADID = "dddcbadc41a611e6832a141877660a90";//区域负责人Id
        public static final String COLLECTIONID = "f5cad7de41d511e7ab5b0894ef0b2e00";//贷后催收Id
        public static final String OUTSIDEID = "e4615067c10511e68f8b141877660a90";//外勤人员Id
        public static final String GPSTROUBLESHOOTINGID = "e4841356367111e999701866da6e8230";//GPS设备排查专员人员Id

        public static final String SALESMAN = "业务员";
        public static final String REGIONAL_HEAD = "区域负责人";
        public static final String COLLECTION = "贷后催收";
        public static final String OUTSIDE = "外勤";
        public static final String GPSTROUBLESHOOTING = "GPS排查专员";
    }
    /**
     * ALL is the only int here; every other member is a String. The two-digit codes run "00" to
     * "05" but are declared out of numeric order ("04" comes before "02").
     */
    public static class orderStatus {
        public static final int ALL = -1;
        public static final String COMPLETE = "完成审批";
        public static final String CREDITING2 = "待征信资料初审";
        public static final String CREDITING = "征信初审中";
        public static final String MYORDER = "00";
        public static final String NEEDORDER = "01";
        public static final String HAVETODOORDER = "04";//待做订单
        public static final String APPROVEDORDER = "02";//通过审批订单
        public static final String GENERATIONSIGNORDER = "03";//待生成签约订单
        public static final String CLOSED = "订单已关闭";
        public static final String FORAPPLY = "待申请放款";
        public static final String CREDITING3 = "待征信资料复审";
        public static final String SENDBACK2 = "征信资料初审退回";
        public static final String SENDBACK = "征信已退回";
        public static final String QUERYING = "征信查询中";
        /**
         * The single-character codes "1", "2" and "0" share a value space with nothing else in
         * this class. Only their string form matters.
         */
        public static final String LEASEBACK = "1";//回租
        public static final String CONTINUELEASEBACK = "2";//继续回租
        public static final String ALLORDERCLIENT = "05";
        public static final String SECONDCAR = "sec_hd";//二手车
        public static final String NEWCAR = "new";//新车
        public static final String LOAN = "0";//贷款
        public static final String SALES_DEAL = "待提交贷款信息";
    }
}
