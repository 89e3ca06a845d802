package com.solvilor.loansapp.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solvilor.loansapp.R;

/**
 * 确认弹窗 (close order, apply for loan). Call initPopView first, then initToastView to show it.
 * The content layout holds the confirm (sure_order) and cancel (cancel_order) buttons; the caller
 * handles their clicks and dismisses the window.
 */
public class CloseOrderPopupWindows {
	PopupWindow mPopWindow;
	View contentView;
	View rootview;
	TextView cancel_tv;
	TextView yes_tv;

	public void initPopView(Context context, int view_id, int content_id) {
		contentView = LayoutInflater.from(context).inflate(content_id, null);
		// Only the anchor passed to showAtLocation.
		rootview = LayoutInflater.from(context).inflate(view_id, null);
		cancel_tv = (TextView) contentView.findViewById(R.id.cancel_order);
		yes_tv = (TextView) contentView.findViewById(R.id.sure_order);
	}

	/**
	 * Shows a focusable full-screen window, so the views underneath get no touches meanwhile.
	 */
	public void initToastView() {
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
