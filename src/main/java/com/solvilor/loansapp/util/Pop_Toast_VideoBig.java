/*
 * Shows pop_viedeobig_layout as a full-screen popup. initPopView inflates the layout, picks an
 * anchor view and looks up the cancel and title views. initToastView must run after it to build
 * the PopupWindow and show it centred on that anchor. Callers reach the views and the window
 * through the getters, which return null until the matching init method has run.
 */
package com.solvilor.loansapp.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solvilor.loansapp.R;

/**
 * 视频弹出窗口操作類
 *
 */
public class Pop_Toast_VideoBig {
	PopupWindow mPopWindow;
	private long mExitTime;
	ListView mListView;
	View contentView;
	TextView sure, cancel;
	View rootview;
	TextView titles;

	public void initPopView(Context mcontext, int contentview) {
		contentView = LayoutInflater.from(mcontext).inflate(
				R.layout.pop_viedeobig_layout, null);
		// The anchor for showAtLocation must be attached to a window, so the activity's decor
		// view is used when one is available.
		rootview = mcontext instanceof Activity
				? ((Activity) mcontext).getWindow().getDecorView()
				: LayoutInflater.from(mcontext).inflate(contentview, null);
		// These lookups fill the fields the getters return. The contentview argument is inflated
		// only when the context is not an Activity.
		cancel = (TextView) contentView.findViewById(R.id.cancel_video_pop);
		titles = (TextView) contentView.findViewById(R.id.set_titles);
	}

	/**
	 * 实例化Toast弹出窗口
	 */
	public void initToastView() {
		// The window is created non-focusable and fills the parent in both directions. The
		// outside-touch and background settings are applied only after it is shown.
		mPopWindow = new PopupWindow(contentView, LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT, false);
		mPopWindow.setContentView(contentView);

		mPopWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);
		// 非模态对话框
		mPopWindow.setOutsideTouchable(true);
		mPopWindow.setBackgroundDrawable(new BitmapDrawable());

	}

	public TextView getCancel() {
		return cancel;
	}

	public TextView getTitles() {
		return titles;
	}

	public PopupWindow getmPopWindow() {
		return mPopWindow;
	}

}
