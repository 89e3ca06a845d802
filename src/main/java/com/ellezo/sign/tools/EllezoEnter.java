/*
 * Opens EnterActivity for a result, passing the order number, the assurer number and an optional
 * host code as extras.
 */
package com.ellezo.sign.tools;

import android.app.Activity;
import android.os.Bundle;

import com.ellezo.sign.activity.EnterActivity;
import com.ellezo.sign.util.IntentUtil;

/**
 * des:电子签约入口。打开订单的签约页面，结果以 requestCode 回到调用的页面
 * （255 返回，257 全部签约完成，258 带签约对象）。
 * @param host 域名系统编号（Utils.setHost），为空时签约页面用默认服务器
 */
public class EllezoEnter {

    public static void launch(Activity activity, String orderNo, String assurerNo, Integer host, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putString("orderNo", orderNo);
        bundle.putString("assurerNo", assurerNo);
        // A null host leaves the Host key out instead of storing 0.
        if (host != null) {
            bundle.putInt("Host", host);
        }
        IntentUtil.startActivtyForResult(activity, EnterActivity.class, bundle, requestCode);
    }
}
