package com.solvilor.loansapp.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 分割线。HORIZONTAL draws a horizontal line of the given height under each item,
 * VERTICAL a vertical line of that width right of each item; a grid adds one of each.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
	private final int mOrientation;
	private final int mDividerHeight;
	private final Paint mPaint;

	/**
	 * @param orientation   LinearLayoutManager.HORIZONTAL or VERTICAL
	 * @param dividerHeight line thickness in pixels
	 * @param dividerColor  line colour
	 */
	public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
		// Any value other than HORIZONTAL behaves as VERTICAL.
		mOrientation = orientation;
		mDividerHeight = dividerHeight;
		mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mPaint.setColor(dividerColor);
		mPaint.setStyle(Paint.Style.FILL);
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		// The same space is reserved for every item, the last one included.
		if (mOrientation == LinearLayoutManager.HORIZONTAL) {
			outRect.set(0, 0, 0, mDividerHeight);
		} else {
			outRect.set(0, 0, mDividerHeight, 0);
		}
	}

	@Override
	public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
		// Only attached children get lines. ItemDecoration.onDraw runs before the items are drawn,
		// so the items cover the lines where they overlap.
		for (int i = 0; i < parent.getChildCount(); i++) {
			View child = parent.getChildAt(i);
			RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
			if (mOrientation == LinearLayoutManager.HORIZONTAL) {
				int top = child.getBottom() + lp.bottomMargin;
				// The line extends mDividerHeight past the right edge, so it also fills the corner
				// under a vertical divider of the same width.
				c.drawRect(child.getLeft(), top, child.getRight() + mDividerHeight, top + mDividerHeight, mPaint);
			} else {
				int left = child.getRight() + lp.rightMargin;
				// The line extends mDividerHeight below the child, filling the corner above a
				// horizontal divider.
				c.drawRect(left, child.getTop(), left + mDividerHeight, child.getBottom() + mDividerHeight, mPaint);
			}
		}
	}
}
