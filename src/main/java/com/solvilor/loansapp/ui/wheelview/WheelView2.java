/*
 * A WheelView whose items are strings in its own list; the inner adapter reads that list on every
 * call, so strings added later show without setting a new adapter.
 */
package com.solvilor.loansapp.ui.wheelview;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * 文字滚轮：逐条 addData 加入文字，中间一行为选中项。
 */
public class WheelView2 extends WheelView {

    private List<String> data = new ArrayList<String>();

    public WheelView2(Context context) {
        this(context, null);
    }

    public WheelView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // data is already set here, because field initializers run right after the super
        // constructor returns.
        setAdapter(new WheelAdapter() {
            @Override
            public String getItem(int index) {
                return data.get(index);
            }

            @Override
            public int getItemsCount() {
                return data.size();
            }

            @Override
            public int getMaximumLength() {
                int max = 0;
                for (String s : data) {
                    max = Math.max(max, s.length());
                }
                return max;
            }
        });
    }

    public void addData(String item) {
        data.add(item);
        // Width depends on the widest string, so each addition needs a new measure.
        requestLayout();
        invalidate();
    }

    /** 选中项的文字，没有数据时为 null */
    public String getCenterItem() {
        return data.isEmpty() ? null : data.get(getCurrentItem());
    }

    public void setCenterItem(int index) {
        setCurrentItem(index);
    }

    /** 是否循环显示 */
    public void setCircle(boolean circle) {
        setCyclic(circle);
    }

    /** 总显示条数 */
    public void setShowSize(int size) {
        // Height is rows times row height, so changing the count needs a new layout.
        visibleItems = size;
        requestLayout();
    }
}
