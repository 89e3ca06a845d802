/*
 * Shows public_choice_pop as a full-screen popup holding a ListViewForScrollView, a cancel view
 * and a title view. initPopView inflates the layout, chooses the anchor and looks up those views.
 * initToastView must follow, since it wraps the inflated content in a PopupWindow and shows it
 * centred on the anchor. Each getter returns null until its init method has run.
 */
package com.solvilor.loansapp.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.widget.ListViewForScrollView;

/**
 * 通用选择列表popupwindow操作類
 */
public class Public_Choice_Pop {
	PopupWindow mPopWindow;
	private long mExitTime;
	ListViewForScrollView mListView;
	View contentView;
	TextView sure, cancel;
	View rootview;
	TextView titles;

	public void initPopView(Context mcontext, int contentview) {
		contentView = LayoutInflater.from(mcontext).inflate(
				R.layout.public_choice_pop, null);
		// This view serves only as the anchor passed to showAtLocation; an Activity's decor view
		// is used so that the anchor is attached to a window.
		if (mcontext instanceof Activity) {
			rootview = ((Activity) mcontext).getWindow().getDecorView();
		} else {
			rootview = LayoutInflater.from(mcontext).inflate(
					contentview, null);
		}
		// No adapter is set here; callers reach the list through getListview.
		mListView = (ListViewForScrollView) contentView.findViewById(R.id.set_product_ls);
		cancel = (TextView) contentView.findViewById(R.id.cancel_product_pop);
		titles = (TextView) contentView.findViewById(R.id.set_titles);
	}

	/**
	 * 实例化Toast弹出窗口
	 */
	public void initToastView() {
		// The window is created non-focusable and fills the parent in both dimensions.
		// setOutsideTouchable and the empty BitmapDrawable background are set only after
		// showAtLocation has been called.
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

	public ListViewForScrollView getListview() {
		return mListView;
	}

	public PopupWindow getmPopWindow() {
		return mPopWindow;
	}

}
