/*
 * Click callback that passes the view, the row position and an associated object.
 */
package com.solvilor.loansapp.adapter;

import android.view.View;

/**
 * 处理item点击事件的回调
 */
public interface OnCustomListener1{
    void onCustomerListener(View v, int position, Object obj);
}
