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
 * 选择金融产品 popupwindow. Call initPopView first; initToastView then shows the window. The
 * content layout holds the list (set_product_ls) and the cancel button (cancel_product), whose
 * click the caller handles.
 */
public class ChoiceProduct_Pop {
	/**
	 * Null until initToastView. Each call there replaces it with a new window, so dismiss the
	 * previous one before showing again.
	 */
	PopupWindow mPopWindow;
	View contentView;
	View rootview;
	ListView mListView;
	TextView cancel;
	private final int list_id;
	private final int cancel_id;

	public ChoiceProduct_Pop() {
		this(R.id.set_product_ls, R.id.cancel_product);
	}

	/**
	 * Package-private, so only classes in this package choose other list and cancel ids.
	 */
	ChoiceProduct_Pop(int list_id, int cancel_id) {
		this.list_id = list_id;
		this.cancel_id = cancel_id;
	}

	public void initPopView(Context context, int view_id, int content_id) {
		contentView = LayoutInflater.from(context).inflate(content_id, null);
		// Only the anchor passed to showAtLocation; an Activity's decor view is used so that the
		// anchor is attached to a window.
		rootview = context instanceof Activity
				? ((Activity) context).getWindow().getDecorView()
				: LayoutInflater.from(context).inflate(view_id, null);
		// findViewById gives null when the layout lacks the id, and the getters then return null.
		mListView = (ListView) contentView.findViewById(list_id);
		cancel = (TextView) contentView.findViewById(cancel_id);
	}

	/**
	 * 显示弹窗：a new full-screen, non-modal window each call, closed by a touch outside it.
	 */
	public void initToastView() {
		mPopWindow = new PopupWindow(contentView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, false);
		mPopWindow.setOutsideTouchable(true);
		// A background is set because PopupWindow relies on one to close on outside touches.
		mPopWindow.setBackgroundDrawable(new BitmapDrawable());
		// initPopView must have run first; otherwise contentView and rootview are null.
		mPopWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);
	}

	public TextView getCancel() {
		return cancel;
	}

	public ListView getListview() {
		return mListView;
	}

	public PopupWindow getmPopWindow() {
		return mPopWindow;
	}
}
