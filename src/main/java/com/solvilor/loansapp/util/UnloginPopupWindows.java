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
 * 退出账户确认弹窗. Call initPopView first, then initToastView to show it. The content layout
 * holds the title (set_popupwindows_title), the message (set_popupwindows_content) and the
 * confirm (set_popupwindows__yes) and cancel (set_popupwindows_cancel) buttons; the caller
 * handles the clicks and dismisses the window.
 */
public class UnloginPopupWindows {
	PopupWindow mPopWindow;
	View contentView;
	View rootview;
	TextView cancel_tv;
	TextView yes_tv;

	/**
	 * @param view_id    parent layout, used only as the anchor
	 * @param content_id the popup's own layout
	 * @param title      title text
	 * @param content    message text
	 */
	public void initPopView(Context context, int view_id, int content_id, String title, String content) {
		contentView = LayoutInflater.from(context).inflate(content_id, null);
		rootview = LayoutInflater.from(context).inflate(view_id, null);
		((TextView) contentView.findViewById(R.id.set_popupwindows_title)).setText(title);
		((TextView) contentView.findViewById(R.id.set_popupwindows_content)).setText(content);
		cancel_tv = (TextView) contentView.findViewById(R.id.set_popupwindows_cancel);
		yes_tv = (TextView) contentView.findViewById(R.id.set_popupwindows__yes);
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
