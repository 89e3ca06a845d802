/*
 * A labelled input row with a label, an editable field and an icon. For XML use it inflates its
 * layout and then fills the three views from custom attributes, in that order. Setters update both
 * a cached string and the view, while getEditText hands out the live field so callers can read
 * what the user typed.
 */
package com.solvilor.loansapp.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvilor.loansapp.R;

public class Public_LinearLayout_3 extends LinearLayout {
	TextView tv_1;
	EditText tv_2;
	ImageView imv_1;

	/**
	 * These strings cache only setter arguments: getEditText_3 returns the last value given to
	 * setEditText_3, not the field's current contents.
	 */
	private String text_1_str, edittext_2_str, text_3_str;

	public Public_LinearLayout_3(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public Public_LinearLayout_3(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
		initData(attrs);
	}

	public Public_LinearLayout_3(Context context) {
		super(context);
	}

	private void initView() {
		View view = View.inflate(getContext(), R.layout.public_linearlayout_3, null);
		addView(view);
		tv_1 = (TextView) view.findViewById(R.id.public_tv_3);
		tv_2 = (EditText) view.findViewById(R.id.public_edittext_3);
		imv_1=(ImageView) view.findViewById(R.id.public_imv_3);
	}

	private void initData(AttributeSet attrs) {
		int img1 = attrs.getAttributeResourceValue("http://schemas.android.com/apk/com.solvilor.loansapp.widget", "public_imv_3", android.R.drawable.sym_def_app_icon);
		String public_tv_1 = attrs.getAttributeValue("http://schemas.android.com/apk/com.solvilor.loansapp.widget", "public_tv_3");
		String edittext_2 = attrs.getAttributeValue("http://schemas.android.com/apk/com.solvilor.loansapp.widget", "public_edittext_3");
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

	public String getEditText_3() {
		return edittext_2_str;
	}

	public void setEditText_3(String text_2_str) {
		this.edittext_2_str = text_2_str;
		tv_2.setText(text_2_str);
		// Moves the caret to the end of the new text, so after "abc" it sits at index 3. The move
		// is skipped for null or empty text.
		if (!TextUtils.isEmpty(text_2_str))
			tv_2.setSelection(text_2_str.length());
	}

	public EditText getEditText() {
		return tv_2;
	}

}
