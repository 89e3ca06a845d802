/*
 * Reads the display width in pixels from the resources of the given context.
 */
package com.solvilor.loansapp.util;

import android.content.Context;

/**
 * 屏幕尺寸工具。
 */
public class ScreenUtils {

	/**
	 * 屏幕宽度（像素）。
	 */
	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}
}
