/*
 * Supplies a wheel with the consecutive integers from minValue to maxValue, building each label on
 * request instead of storing them.
 */
package com.solvilor.loansapp.ui.wheelview;

/**
 * 数字滚轮适配器：显示 minValue 到 maxValue（含两端）的整数，可按 format 格式化（如 "%02d"）。
 */
public class NumericWheelAdapter implements WheelAdapter {

    private int minValue;
    private int maxValue;
    private String format;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this(minValue, maxValue, null);
    }

    public NumericWheelAdapter(int minValue, int maxValue, String format) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    @Override
    public String getItem(int index) {
        // Indexes outside 0 to count-1 give null; e.g. min 1 with format "%02d" turns index 0 into
        // "01".
        if (index >= 0 && index < getItemsCount()) {
            int value = minValue + index;
            return format != null ? String.format(format, value) : Integer.toString(value);
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        return maxValue - minValue + 1;
    }

    @Override
    public int getMaximumLength() {
        // e.g. min -5 and max 12: the larger magnitude 12 has 2 digits, plus 1 for the minus sign
        // gives 3.
        int max = Math.max(Math.abs(maxValue), Math.abs(minValue));
        int maxLen = Integer.toString(max).length();
        if (minValue < 0) {
            maxLen++;
        }
        return maxLen;
    }
}
