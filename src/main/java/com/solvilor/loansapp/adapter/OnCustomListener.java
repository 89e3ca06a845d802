/*
 * Callback for item clicks that reports the clicked view and the row position.
 */
package com.solvilor.loansapp.adapter;

import android.view.View;

/**
 * 处理item点击事件的回调
 */
public interface OnCustomListener{
    void onCustomerListener(View v, int position);
}
