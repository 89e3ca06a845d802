/*
 * A vertical LinearLayout that lets nested scrolling from its last child first scroll the layout
 * itself, by up to the first child's height. onMeasure sizes the last child to the layout height
 * minus the middle children. onNestedPreScroll moves the layout's own scrollY between 0 and
 * topHeight before the child scrolls the remainder.
 */
package com.solvilor.loansapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 吸顶布局（竖直）：第一个子 View 是顶部区域，最后一个是可滚动的内容（如 NestedScrollView），
 * 中间的是导航栏。内容向上滚时先把顶部区域滚出去，导航栏停在顶上；内容滚回顶端后再往下拉，
 * 顶部区域跟着出来。
 */
public class StickyNavLayout extends LinearLayout {

    public StickyNavLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public StickyNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    private int topHeight() {
        View top = getChildAt(0);
        // A GONE header counts as 0, so nothing is scrolled away.
        return top.getVisibility() == GONE ? 0 : top.getMeasuredHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() < 2) {
            return;
        }
        // 内容高度 = 本布局高度 - 导航栏高度，顶部滚出去后正好占满
        int navHeight = 0;
        // Every child between the first and the last counts as navigation; with only two children
        // this sum is 0.
        for (int i = 1; i < getChildCount() - 1; i++) {
            navHeight += getChildAt(i).getMeasuredHeight();
        }
        View content = getChildAt(getChildCount() - 1);
        // This uses the layout's own height before it is enlarged below, so a 1000px layout with a
        // 100px nav makes the content 900px.
        content.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(getMeasuredHeight() - navHeight, MeasureSpec.EXACTLY));
        // Header plus nav plus content, for example 300 + 100 + 900 = 1300px, exceeds the view by
        // exactly the scrollable header.
        setMeasuredDimension(getMeasuredWidth(), topHeight() + navHeight + content.getMeasuredHeight());
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        // Accepts any vertical nested scroll and leaves horizontal ones alone.
        return (nestedScrollAxes & SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // Moving the finger up (dy > 0) hides the header until it is fully scrolled off.
        boolean hideTop = dy > 0 && getScrollY() < topHeight();
        // Moving the finger down reveals the header only once the content is at its top, so the
        // list scrolls back first.
        boolean showTop = dy < 0 && getScrollY() > 0 && !target.canScrollVertically(-1);
        if (hideTop || showTop) {
            // The scroll is clamped to 0..topHeight and only the used part is reported: at scrollY
            // 250, topHeight 300 and dy 80, it scrolls to 300, consumes 50 and leaves 30 for the
            // content.
            int y = Math.max(0, Math.min(topHeight(), getScrollY() + dy));
            consumed[1] = y - getScrollY();
            scrollTo(0, y);
        }
    }
}
