package com.solvilor.loansapp.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏颜色与屏幕尺寸工具。
 */
public class BarTextColorUtils {

	/**
	 * Colours the status bar and picks its text colour.
	 *
	 * @param colorId  colour resource for the bar
	 * @param textMode 0 dark text and icons (for a light bar), anything else light ones
	 */
	public static void setWindowStatusBarColor(Activity activity, int colorId, int textMode) {
		Window window = activity.getWindow();
		// setStatusBarColor only takes effect while the window draws the system bar backgrounds.
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.setStatusBarColor(activity.getResources().getColor(colorId));
		View decor = window.getDecorView();
		// Other visibility flags already on the decor view are kept; only the light-status-bar bit
		// changes.
		int flags = decor.getSystemUiVisibility();
		if (textMode == 0) {
			flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
		} else {
			flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
		}
		decor.setSystemUiVisibility(flags);
	}

	/**
	 * 屏幕真实宽高（像素，含系统栏）：{width, height}.
	 */
	public static int[] getAccurateScreenDpi(Context context) {
		// getRealMetrics counts the system bars, so the height can exceed the usable area.
		DisplayMetrics dm = new DisplayMetrics();
		((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(dm);
		return new int[]{dm.widthPixels, dm.heightPixels};
	}
}
