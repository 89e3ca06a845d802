/*
 * Callback for item clicks that reports both a parent position and a child position.
 */
package com.solvilor.loansapp.adapter;

import android.view.View;

/**
 * 处理多级联动，多模块item点击事件的回调
 */
public interface OnCustomItemListener {
    void OnCustomItemListener(View v, int parentPostion, int childPosition);
}
