/*
 * Supplies a wheel's item strings, item count and longest item length.
 */
package com.solvilor.loansapp.ui.wheelview;

/**
 *滚轮适配器的接口类
 */
public interface WheelAdapter {

    String getItem(int index);

    int getItemsCount();

    int getMaximumLength();
}
