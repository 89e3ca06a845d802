/*
 * A labelled input row with a label, an edit field and an icon. The XML constructor inflates its
 * layout and then fills those views from custom attributes. setEditText_4 replaces the text
 * without moving the cursor. The getters return the live EditText and label so callers can read
 * input or restyle them.
 */
package com.solvilor.loansapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvilor.loansapp.R;

public class Public_LinearLayout_4 extends LinearLayout {
	TextView tv_1;
	EditText tv_2;
	ImageView imv_1;

	/**
	 * Cached setter arguments: getText_1 returns the last value given to setText_1 rather than
	 * reading the label.
	 */
	private String text_1_str, edittext_2_str, text_3_str;

	public Public_LinearLayout_4(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public Public_LinearLayout_4(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
		initData(attrs);
	}

	public Public_LinearLayout_4(Context context) {
		super(context);
	}

	private void initView() {
		View view = View.inflate(getContext(), R.layout.public_linearlayout_4, null);
		addView(view);
		tv_1 = (TextView) view.findViewById(R.id.public_tv_4);
		tv_2 = (EditText) view.findViewById(R.id.public_edittext_4);
		imv_1=(ImageView) view.findViewById(R.id.public_imv_4);
	}

	private void initData(AttributeSet attrs) {
		// A missing image attribute falls back to the platform default app icon, and missing text
		// attributes arrive as null.
		int img1 = attrs.getAttributeResourceValue("http://schemas.android.com/apk/com.solvilor.loansapp.widget", "public_imv_4", android.R.drawable.sym_def_app_icon);
		String public_tv_1 = attrs.getAttributeValue("http://schemas.android.com/apk/com.solvilor.loansapp.widget", "public_tv_4");
		String edittext_2 = attrs.getAttributeValue("http://schemas.android.com/apk/com.solvilor.loansapp.widget", "public_edittext_4");
		imv_1.setImageResource(img1);
		tv_1.setText(public_tv_1);
		tv_2.setText(edittext_2);
	}

	public String getText_1() {
		return text_1_str;
	}

	public void setText_1(String text_1_str) {
		this.text_1_str = text_1_str;
		tv_1.setText(text_1_str);
	}

	public void setEditText_4(String text_2_str) {
		this.edittext_2_str = text_2_str;
		tv_2.setText(text_2_str);
	}

	public EditText getEditText_4() {
		return tv_2;
	}
	public TextView getTextView_1() {
		return tv_1;
	}

}
