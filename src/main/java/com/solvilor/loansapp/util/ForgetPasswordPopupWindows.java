/*
 * Builds and shows a full-screen, focusable popup whose layout holds cancel and confirm text views
 * and an edit field. Getters expose these so callers can attach listeners and read the input.
 * initPopView must run before initToastView, because initToastView wraps the inflated content view
 * and anchors the popup to the root view.
 */
package com.solvilor.loansapp.util;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solvilor.loansapp.R;

public class ForgetPasswordPopupWindows {
	PopupWindow mPopWindow;
	View contentView;
	View rootview;
	TextView cancel_tv;
	TextView yes_tv;
	EditText mEditText;

	public void initPopView(Context context,int view_id,int content_id){
		contentView = LayoutInflater.from(context).inflate(content_id,
				null);
		// An Activity anchors the popup to its window's decor view, while any other context gets a
		// separately inflated view_id layout as the anchor.
		rootview = context instanceof Activity
				? ((Activity) context).getWindow().getDecorView()
				: LayoutInflater.from(context).inflate(view_id, null);
		cancel_tv = (TextView) contentView.findViewById(R.id.set_forgetgesture_cancel);
		yes_tv = (TextView) contentView.findViewById(R.id.set_forgetgesture_yes);
		mEditText = (EditText) contentView.findViewById(R.id.perfectinfo_dialog_takefhoto);
	}
	public void initToastView(){
		mPopWindow=new PopupWindow(contentView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,true);
		mPopWindow.setContentView(contentView);
		mPopWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);
	}
	public TextView getYes_tv() {
		return yes_tv;
	}
	public TextView getCancel_tv() {
		return cancel_tv;
	}
	public EditText getEditText_et(){
		return mEditText;
	}
	public PopupWindow getmPopWindow() {
		return mPopWindow;
	}
}
