/*
 * Short toast through EllezoSdk.sContext, which must be set before the first call.
 */
package com.ellezo.sign.util;

import com.ellezo.sign.EllezoSdk;

/**
 * des:提示
 */
public class Toast {

    public static void custom(String msg) {
        android.widget.Toast.makeText(EllezoSdk.sContext, msg, android.widget.Toast.LENGTH_SHORT).show();
    }
}
