/*
 * ViewPager with a switch for swipe paging; while the switch is off, the pager ignores touches
 * entirely.
 */
package com.ellezo.sign.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * des:可关闭手势滑动的 ViewPager，关闭后只能用 setCurrentItem 翻页，触摸交给页面（签名板）处理
 */
public class NoScrollViewPager extends ViewPager {

    private boolean scroll = true;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScroll(boolean scroll) {
        this.scroll = scroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When scroll is false, super is skipped, so the pager neither intercepts nor drags and
        // children such as the signature board get the whole gesture; setCurrentItem still pages.
        return scroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scroll && super.onTouchEvent(ev);
    }
}
