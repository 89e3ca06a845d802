/*
 * Draws a vertical picker of adapter items, with the current item on the middle row between two
 * divider lines. Its state is currentItem plus a pixel scrollOffset. A drag adds to the offset,
 * and each half row crossed moves currentItem by one through setCurrentItem, which notifies the
 * listeners. Release snaps the offset back to zero, and row height and measured size both derive
 * from TEXT_SIZE.
 */
package com.solvilor.loansapp.ui.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件：上下拖动切换条目，中间一行为当前项；当前项变化（拖动或 setCurrentItem）时通知
 * OnWheelChangedListener。
 */
public class WheelView extends View {

    /** 条目文字大小（像素），调用方可在显示前直接改 */
    public int TEXT_SIZE;

    private static final int CENTER_COLOR = 0xFF333333;
    private static final int ITEM_COLOR = 0xFF999999;
    private static final int LINE_COLOR = 0xFFDDDDDD;

    private WheelAdapter adapter;
    private int currentItem = 0;
    private boolean isCyclic = false;
    private String label;
    /** 显示的行数 */
    protected int visibleItems = 5;

    /**
     * Listeners fire only from setCurrentItem and only when the index actually changes; the clamp
     * in setAdapter does not notify them.
     */
    private List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** 拖动中相对当前项的偏移 */
    private float scrollOffset;
    /**
     * Y of the previous touch event, so each move adds only the distance since then.
     */
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 18sp converted to pixels for this display, e.g. 54 px at density 3, which gives 108 px
        // rows.
        TEXT_SIZE = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // 新数据比原来短时，当前项落到最后一项
        if (currentItem >= getItemsCount()) {
            // e.g. current item 7 with a new count of 5 becomes 4; an empty adapter gives 0.
            currentItem = Math.max(0, getItemsCount() - 1);
        }
        scrollOffset = 0;
        // Width depends on the widest item, so new data needs a new measure as well as a redraw.
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean isCyclic) {
        this.isCyclic = isCyclic;
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        // Out-of-range requests are ignored when not cyclic; cyclic wraps them, e.g. count 10
        // turns -1 into ((-1 % 10) + 10) % 10 = 9 and 12 into 2.
        if (index < 0 || index >= count) {
            if (!isCyclic) {
                return;
            }
            index = ((index % count) + count) % count;
        }
        // Cleared even when the index is unchanged, so a programmatic set snaps away any partial
        // drag.
        scrollOffset = 0;
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int getItemHeight() {
        // Each row is twice the text size, leaving half a text height above and below the glyphs.
        return TEXT_SIZE * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        paint.setTextSize(TEXT_SIZE);
        float textWidth = 0;
        // Calls getItem for every item on each measure; String.valueOf turns a null item into
        // "null" instead of throwing.
        for (int i = 0; i < getItemsCount(); i++) {
            textWidth = Math.max(textWidth, paint.measureText(String.valueOf(adapter.getItem(i))));
        }
        if (label != null) {
            // The label is counted twice so that centred text leaves matching room on both sides.
            textWidth += paint.measureText(label) * 2;
        }
        // Width is the widest item, the label allowance, one text size of margin per side and
        // padding; height is rows times row height, e.g. 108 px × 5 = 540 px plus padding, and
        // resolveSize fits both to the parent's spec.
        int width = resolveSize((int) textWidth + TEXT_SIZE * 2 + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(getItemHeight() * visibleItems + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        int itemHeight = getItemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        paint.setTextSize(TEXT_SIZE);
        // Shift from a row's centre to the baseline that centres the glyphs vertically; ascent is
        // negative, so the result is positive when ascent outweighs descent.
        float baseline = -(paint.descent() + paint.ascent()) / 2;
        // One row beyond the visible half on each side, e.g. 3 for 5 rows, so a row sliding in
        // during a drag is drawn before it fully enters.
        int half = visibleItems / 2 + 1;
        for (int i = -half; i <= half && count > 0; i++) {
            int index = currentItem + i;
            if (isCyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            // Rows above the centre have negative i; a positive offset from dragging down moves
            // every row down.
            float y = centerY + i * itemHeight + scrollOffset;
            // Only the row at i == 0 gets the dark colour, even in the middle of a drag.
            paint.setColor(i == 0 ? CENTER_COLOR : ITEM_COLOR);
            canvas.drawText(String.valueOf(adapter.getItem(index)), centerX, y + baseline, paint);
        }
        if (label != null && count > 0) {
            // 单位跟在中间一行的右边
            paint.setColor(CENTER_COLOR);
            float textWidth = paint.measureText(String.valueOf(adapter.getItem(currentItem)));
            // Puts the label's left edge 4 px past the right edge of the centre text, on the
            // centre row only.
            canvas.drawText(label, centerX + textWidth / 2 + paint.measureText(label) / 2 + 4, centerY + baseline, paint);
        }
        paint.setColor(LINE_COLOR);
        // The two lines bound the middle row, half a row above and half a row below the centre.
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getItemsCount() == 0) {
            return true;
        }
        int itemHeight = getItemHeight();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Stops a scrolling parent from taking over the gesture once a drag starts on the
                // wheel.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                scrollOffset += event.getY() - lastY;
                lastY = event.getY();
                // 拖过半行就换到相邻的条目
                while (scrollOffset > itemHeight / 2f && (isCyclic || currentItem > 0)) {
                    // The remainder is saved because setCurrentItem resets scrollOffset to 0; e.g.
                    // with 108 px rows an offset of 70 passes 54, so the item moves back one and
                    // the offset becomes -38, keeping the text under the finger. The loop covers
                    // fast moves that cross several rows.
                    float offset = scrollOffset - itemHeight;
                    setCurrentItem(currentItem - 1);
                    scrollOffset = offset;
                }
                // Dragging up works the same way toward later items.
                while (scrollOffset < -itemHeight / 2f && (isCyclic || currentItem < getItemsCount() - 1)) {
                    float offset = scrollOffset + itemHeight;
                    setCurrentItem(currentItem + 1);
                    scrollOffset = offset;
                }
                // 不循环时到头不再拖
                if (!isCyclic && ((currentItem == 0 && scrollOffset > 0)
                        || (currentItem == getItemsCount() - 1 && scrollOffset < 0))) {
                    scrollOffset = 0;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 松手后停在当前项
                scrollOffset = 0;
                invalidate();
                break;
        }
        // Consumes every event, even with no items, so this view receives the whole gesture.
        return true;
    }
}
