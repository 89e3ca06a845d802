/*
 * Only passes both constructors through to ListViewForScrollView, whose onMeasure makes the list
 * tall enough to show every row.
 */
package com.solvilor.loansapp.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 高度按全部条目计算的列表（嵌在滚动页面中），同 ListViewForScrollView。
 */
public class CustomMeasureHeightListView extends ListViewForScrollView {

    public CustomMeasureHeightListView(Context context) {
        super(context);
    }

    public CustomMeasureHeightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
