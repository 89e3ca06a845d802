/*
 * EditText that clears its text when a touch is released over its right compound drawable.
 * setCompoundDrawables records that drawable. onTouchEvent tests the release point against a strip
 * at the right edge, as wide as the drawable's bounds and limited by the vertical padding.
 */
package com.solvilor.loansapp.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

public class ClearEditText extends EditText {
    private Rect rBounds;
    private Drawable dRight;

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClearEditText(Context context) {
        super(context);
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // The right drawable is tracked as given, so removing it also disables the clear area.
        dRight = right;
        super.setCompoundDrawables(left, top, right, bottom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the release is tested, and nothing happens when no right drawable is set.
        if (event.getAction() == MotionEvent.ACTION_UP && this.dRight != null) {
            this.rBounds = this.dRight.getBounds();
            int x = (int) event.getX();
            int y = (int) event.getY();
            //判断触摸点是否在水平范围内
            boolean isInnerWidth = (x >= (this.getWidth() - rBounds.width())) && (x <= (this.getWidth() - this.getPaddingRight()));
            boolean isInnerHeight = y >= this.getPaddingTop() && y <= (this.getHeight() - this.getPaddingBottom());
            if (isInnerWidth && isInnerHeight) {
                this.setText("");
                // Rewriting the release as a cancel makes the base class handle the gesture as
                // cancelled rather than as a normal release.
                event.setAction(MotionEvent.ACTION_CANCEL);
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void finalize() throws Throwable {
        this.dRight = null;
        this.rBounds = null;
        super.finalize();
    }
}
