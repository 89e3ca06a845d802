/*
 * Static helpers for the sign flow: switching server hosts, filling and serializing the sign bean,
 * building the order query JSON, and converting dp values and timestamps.
 */
package com.ellezo.sign.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ellezo.sign.entity.ElectronSignBean;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * des:工具类
 */
public class Utils {

    /**
     * 按域名系统切换服务器，未知的编号用默认服务器
     */
    public static void setHost(int host) {
        // Only 1 picks the second domain; 0, 2, -1 or any other value uses the first.
        String domain = host == 1 ? Urls.DOMAINS[1] : Urls.DOMAINS[0];
        Urls.HOST = domain + "esign/";
        // SIGNHOST was derived from the old HOST when the class loaded, so both are recomputed
        // together. The change is global static state and holds for all later requests.
        Urls.SIGNHOST = Urls.HOST + "service";
    }

    /**
     * 把签约对象的个人信息写入签约实体
     */
    public static void AddSignBean(ElectronSignBean bean, String name, String idCard, String mobile,
                                   String bankCardNo, String userId, String userType) {
        bean.setName(name);
        bean.setIdcard(idCard);
        bean.setPhone(mobile);
        bean.setBankCardNo(bankCardNo);
        bean.setUserId(userId);
        bean.setUserType(userType);
    }

    /**
     * 合同及其签约对象（S035 的 contracts），以 JSON 数组文本提交
     */
    public static String getparamJson(ElectronSignBean bean) {
        // Serializes the bean's result with Gson into JSON text.
        return new Gson().toJson(bean.getResult());
    }

    /**
     * 按订单查询合同、签约纪录的请求（S050、S051、H022）：订单、场景、流程与经办人网点
     */
    public static JSONObject orderJson(String serviceId, ElectronSignBean bean) throws JSONException {
        JSONObject ob = new JSONObject();
        ob.put("serviceId", serviceId);
        // put with a null bean value drops the key, so such fields are absent from the JSON.
        ob.put("orderNo", bean.getOrderNo());
        ob.put("bankCode", bean.getBankCode());
        ob.put("sceneCode", bean.getSceneCode());
        // The bean's product code is sent under the key processDefKey.
        ob.put("processDefKey", bean.getProductCode());
        ob.put("taskCode", bean.getTaskCode());
        // Session values that were never stored arrive as "", so these keys are sent empty rather
        // than left out.
        ob.put("uniformAuthNum", SessionUtils.getAccount());
        ob.put("dotNum", SessionUtils.getBrno());
        ob.put("areaCode", SessionUtils.getZoneno());
        ob.put("assurerNo", bean.getAssurerNo());
        return ob;
    }

    public static int dip2px(Context context, int dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest value: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28 px.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 毫秒时间戳转为 yyyy-MM-dd HH:mm:ss，未签约（无时间）时为空
     */
    public static String getStrTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        // time must be decimal milliseconds since the epoch, or parseLong throws
        // NumberFormatException. "1000" is one second after the epoch, shown in the device's
        // default time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(Long.parseLong(time)));
    }

    public static String getpackagename(Activity activity) {
        return activity.getPackageName();
    }
}
