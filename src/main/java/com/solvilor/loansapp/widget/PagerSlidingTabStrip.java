/*
 * Shows one equal-width title per ViewPager page in a horizontal strip and draws an underline
 * under the current tab. setViewPager must be called after the pager has its adapter, because it
 * registers a page listener and builds the tabs from that adapter straight away. Scroll callbacks
 * update currentPosition and currentPositionOffset, which onDraw uses to slide the underline. Page
 * selection updates selectedPosition, which updateTabStyles uses to colour the titles. A listener
 * set through setOnPageChangeListener receives each pager callback after the strip has updated
 * itself.
 */
package com.solvilor.loansapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager 的标题栏：每页一个等宽的标题（取自 adapter 的 getPageTitle），点标题翻到该页，
 * 当前页标题变色并在下面画指示线，指示线随翻页滑动。
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    private static final int SELECTED_COLOR = 0xFF007EE5;
    private static final int NORMAL_COLOR = 0xFF4D4D4D;

    /**
     * Holds one TextView per page in page order, so a child index is also a page index for drawing
     * and styling.
     */
    private LinearLayout tabsContainer;
    private ViewPager pager;
    /**
     * Receives each pager callback after the strip's own handling; it may be null.
     */
    private ViewPager.OnPageChangeListener delegatePageListener;

    /**
     * The page at the left of the current scroll, plus the fraction from 0 to 1 scrolled toward
     * the next page; together they place the underline.
     */
    private int currentPosition = 0;
    private float currentPositionOffset = 0f;
    /**
     * The tab drawn in the selected colour. It changes only on page selection, not while dragging,
     * so it can differ from currentPosition mid-scroll.
     */
    private int selectedPosition = 0;

    /**
     * Underline thickness in pixels, measured up from the strip's bottom edge.
     */
    private int indicatorHeight = 8;
    /** 指示线距标题左右边的距离 */
    private int indicatorPadding = 0;
    private Typeface tabTypeface = null;
    private int tabTypefaceStyle = Typeface.NORMAL;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Filling the viewport lets the weighted tabs stretch across the full width when they fit.
        setFillViewport(true);
        // Makes sure onDraw runs, since the underline is painted there rather than by a child.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        paint.setColor(SELECTED_COLOR);
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // While dragging halfway from page 1 to page 2, position is 1 and positionOffset
                // is 0.5.
                currentPosition = position;
                currentPositionOffset = positionOffset;
                invalidate();
                if (delegatePageListener != null) {
                    delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Selection snaps the underline to the chosen tab at offset 0 and recolours the
                // titles.
                currentPosition = position;
                currentPositionOffset = 0f;
                selectedPosition = position;
                updateTabStyles();
                if (delegatePageListener != null) {
                    delegatePageListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (delegatePageListener != null) {
                    delegatePageListener.onPageScrollStateChanged(state);
                }
            }
        });
        // Tabs are built immediately from the pager's current adapter.
        notifyDataSetChanged();
    }

    /** 按 pager 的 adapter 重建标题 */
    private void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Copying the index into a final local gives each click listener its own page number.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            // Zero width with weight 1 splits the strip equally, so four tabs on a 400px strip get
            // 100px each.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
        }
        // Both the underline and the colour start at the pager's current page, which need not be
        // 0.
        currentPosition = pager.getCurrentItem();
        selectedPosition = currentPosition;
        updateTabStyles();
    }

    /**
     * Reapplies the typeface and colour to every tab and then redraws, so style setters only need
     * to call this.
     */
    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setTypeface(tabTypeface, tabTypefaceStyle);
            tab.setTextColor(i == selectedPosition ? SELECTED_COLOR : NORMAL_COLOR);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn when there are no tabs or when the position points past the last tab,
        // such as a position set before the tabs exist.
        if (tabsContainer.getChildCount() == 0 || currentPosition >= tabsContainer.getChildCount()) {
            return;
        }
        View tab = tabsContainer.getChildAt(currentPosition);
        float left = tab.getLeft();
        float right = tab.getRight();
        // 翻页途中指示线在两个标题之间按比例移动
        if (currentPositionOffset > 0f && currentPosition < tabsContainer.getChildCount() - 1) {
            View next = tabsContainer.getChildAt(currentPosition + 1);
            // This blends the two tabs' edges linearly: at offset 0.25 between tabs spanning 0-100
            // and 100-200, left is 25 and right is 125.
            left = currentPositionOffset * next.getLeft() + (1f - currentPositionOffset) * left;
            right = currentPositionOffset * next.getRight() + (1f - currentPositionOffset) * right;
        }
        int height = getHeight();
        // The rectangle covers the bottom indicatorHeight pixels and is inset by indicatorPadding
        // on each side.
        canvas.drawRect(left + indicatorPadding, height - indicatorHeight, right - indicatorPadding, height, paint);
    }

    /**
     * Only one delegate is kept, so a later call replaces the earlier one.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegatePageListener = listener;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /** 指示线停在第 currentPosition 个标题下 */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        // Clearing the offset puts the underline exactly under the tab rather than between two
        // tabs.
        currentPositionOffset = 0f;
        invalidate();
    }

    /** 第 selectedPosition 个标题显示为选中色 */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        updateTabStyles();
    }

    /**
     * Height is in pixels and takes effect on the next draw.
     */
    public void setIndicatorHeight(int indicatorHeight) {
        this.indicatorHeight = indicatorHeight;
        invalidate();
    }

    public void setIndicatorPadding(int indicatorPadding) {
        this.indicatorPadding = indicatorPadding;
        invalidate();
    }

    /**
     * A null typeface uses the default family in the given style.
     */
    public void setTypeface(Typeface typeface, int style) {
        this.tabTypeface = typeface;
        this.tabTypefaceStyle = style;
        updateTabStyles();
    }
}
