/*
 * Image view that derives one side from the other using ratio, taken as width divided by height,
 * with a default of 2.43.
 */
package com.solvilor.loansapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SmartImageView extends ImageView {
	//宽高比例
	private float ratio = 2.43f;

	public SmartImageView(Context context) {
		super(context);
	}

	public SmartImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SmartImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Takes effect at the next measure pass.
	 */
	public void setRatio(float ratio) {
		this.ratio = ratio;
	}


    /**
     * When only the width is exact, the height becomes the width minus horizontal padding divided
     * by ratio, rounded half up: 486 / 2.43 = 200. When only the height is exact, the width is
     * that size times ratio. If both sides or neither are exact, or ratio is 0, the parent's specs
     * pass through unchanged.
     */
    @Override
    protected void onMeasure(int wms, int hms) {
        int wMode = MeasureSpec.getMode(wms);
        int hMode = MeasureSpec.getMode(hms);
        int wSize = MeasureSpec.getSize(wms) - getPaddingLeft() - getPaddingRight();
        int Hsize = MeasureSpec.getSize(hms) - getPaddingLeft() - getPaddingRight();
        int resWidthSpec = wms;
        int resHeightSpec = hms;
        if (wMode == MeasureSpec.EXACTLY && hMode != MeasureSpec.EXACTLY && ratio != 0.0f) {
            // 宽度确定，高度不确定的情况
            resHeightSpec = MeasureSpec.makeMeasureSpec((int) ((float) wSize / ratio + 0.5f), MeasureSpec.EXACTLY);
        } else if (wMode != MeasureSpec.EXACTLY && hMode == MeasureSpec.EXACTLY && ratio != 0.0f) {
            // 宽度不确定，高度确定的情况
            resWidthSpec = MeasureSpec.makeMeasureSpec((int) (Hsize * ratio + 0.5f), MeasureSpec.EXACTLY);
        }
        super.onMeasure(resWidthSpec, resHeightSpec);
    }
}
