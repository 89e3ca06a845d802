/*
 * A GridView that measures tall enough to show every item and ignores drag gestures, so it never
 * scrolls on its own.
 */
package com.solvilor.loansapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public class MyGridView extends GridView {

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    //显示所有的条目
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec's 30 size bits can hold. With
        // AT_MOST, the grid takes the full height of all its rows.
        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    // 屏蔽滚动
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only move events are swallowed, so taps (down and up) still reach the items.
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            return true; // 禁止Grid滚动
        }
        return super.dispatchTouchEvent(ev);
    }
}
