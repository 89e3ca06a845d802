package com.solvilor.loansapp.util;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 确认弹窗 with a confirm and a cancel button (CloseOrderPopupWindows, UnloginPopupWindows).
 * initPopView first, then initToastView to show it; the caller handles the clicks and dismisses
 * the window.
 */
public abstract class ConfirmPopupWindows {
	/**
	 * Null until initToastView. Each call creates a new window, so dismiss the previous one first.
	 */
	PopupWindow mPopWindow;
	View contentView;
	View rootview;
	TextView cancel_tv;
	TextView yes_tv;

	/**
	 * Must run before initToastView, or the window is built around a null contentView.
	 */
	void initPopView(Context context, int view_id, int content_id, int cancel_id, int yes_id) {
		contentView = LayoutInflater.from(context).inflate(content_id, null);
		// Only the anchor passed to showAtLocation; an Activity's decor view is used so that the
		// anchor is attached to a window.
		rootview = context instanceof Activity
				? ((Activity) context).getWindow().getDecorView()
				: LayoutInflater.from(context).inflate(view_id, null);
		cancel_tv = (TextView) contentView.findViewById(cancel_id);
		yes_tv = (TextView) contentView.findViewById(yes_id);
	}

	/**
	 * Shows a focusable full-screen window, so the views underneath get no touches meanwhile.
	 */
	public void initToastView() {
		// No outside-touch closing here, unlike ChoiceProduct_Pop; only the caller's dismiss
		// closes it.
		mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
		mPopWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);
	}

	public TextView getYes_tv() {
		return yes_tv;
	}

	public TextView getCancel_tv() {
		return cancel_tv;
	}

	public PopupWindow getmPopWindow() {
		return mPopWindow;
	}
}
