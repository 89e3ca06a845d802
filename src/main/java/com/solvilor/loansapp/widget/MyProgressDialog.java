/*
 * A ProgressDialog preset with a loading message that stays open when the user taps outside it,
 * built with the theme passed in.
 */
package com.solvilor.loansapp.widget;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 网络请求时的加载框（由 Dialog.showProgeress / closeProgeress 开关），点外面不关闭。
 */
public class MyProgressDialog extends ProgressDialog {

    public MyProgressDialog(Context context, int theme) {
        super(context, theme);
        setMessage("加载中...");
        setCanceledOnTouchOutside(false);
    }
}
