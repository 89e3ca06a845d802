/*
 * A compound row view that inflates its own layout into this LinearLayout and shows a title, a
 * right-hand detail text and a right-hand arrow image. The XML constructor must run initView
 * before initData, because initData writes into the child views that initView looks up. Afterwards
 * setWarn, setDetatil and the visibility setters all drive the same arrow image, so whichever is
 * called last decides its state.
 */
package com.solvilor.loansapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvilor.loansapp.R;

public class Public_LinearLayout_2 extends LinearLayout {
	TextView tv_1, public_tv_detatil;
	ImageView imv_2_line;
	ImageView imv_2_arrow;

	int img_2;
	/**
	 * Both strings only mirror the last values passed to setWarn and setPublicTitle_1; nothing
	 * reads them back from the views.
	 */
	String arrow_1, PublicTitle_1;

	public Public_LinearLayout_2(Context context) {
		super(context);
	}

	public Public_LinearLayout_2(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
		initData(attrs);
	}

	private void initData(AttributeSet attrs) {
		// Attributes come from the app's own namespace: a missing image attribute falls back to
		// the platform default app icon, and a missing text attribute yields null.
		int img = attrs.getAttributeResourceValue("http://schemas.android.com/apk/com.solvilor.loansapp.widget", "public_img_2", android.R.drawable.sym_def_app_icon);
		int imv_2_line_img = attrs.getAttributeResourceValue("http://schemas.android.com/apk/com.solvilor.loansapp.widget", "public_imv_2_line", android.R.drawable.sym_def_app_icon);
		String public_tv_2_1 = attrs.getAttributeValue("http://schemas.android.com/apk/com.solvilor.loansapp.widget", "public_tv_2_1");
		int img_arrow = attrs.getAttributeResourceValue("http://schemas.android.com/apk/com.solvilor.loansapp.widget", "pulic_imv_2_arrow", android.R.drawable.sym_def_app_icon);
		imv_2_line.setImageResource(imv_2_line_img);
		tv_1.setText(public_tv_2_1);
		imv_2_arrow.setImageResource(img_arrow);
	}

	private void initView() {
		View view = View.inflate(getContext(), R.layout.public_linearlayout_2, null);
		addView(view);
		tv_1 = (TextView) view.findViewById(R.id.public_tv_2_1);
		public_tv_detatil = (TextView) view.findViewById(R.id.public_tv_detatil);
		imv_2_line = (ImageView) view.findViewById(R.id.public_imv_2_line);
		imv_2_arrow = (ImageView) view.findViewById(R.id.pulic_imv_2_arrow);
	}

	public String getPublicTitle_1() {
		return PublicTitle_1;
	}

	public void setPublicTitle_1(String personEducation) {
		PublicTitle_1 = personEducation;
		tv_1.setText(personEducation);
	}

	public String getArrow() {
		return arrow_1;
	}

	public void setWarn(String warn) {
		this.arrow_1 = warn;
		// Any value except null or "0" shows the arrow. INVISIBLE keeps the arrow's space, so the
		// row does not shift.
		if (arrow_1 != null && !arrow_1.equals("0")) {
			imv_2_arrow.setVisibility(View.VISIBLE);
		} else {
			imv_2_arrow.setVisibility(View.INVISIBLE);
		}

	}

	public void setDetatil(int flag) {
		
		// Zero removes the detail text and hides the arrow. Any other flag shows both and swaps in
		// the small arrow image.
		if(flag==0){
			public_tv_detatil.setVisibility(View.GONE);
			imv_2_arrow.setVisibility(View.INVISIBLE);
		}else{
			public_tv_detatil.setVisibility(View.VISIBLE);
			imv_2_arrow.setImageResource(R.mipmap.arrow_small_n_2dp);
			imv_2_arrow.setVisibility(View.VISIBLE);
		}
	}
	public void setTextRight(String str) {
		// Always makes the detail visible, undoing an earlier setDetatil(0).
		public_tv_detatil.setVisibility(View.VISIBLE);
		public_tv_detatil.setText(str);
	}

	public String getTextRight() {
		return public_tv_detatil.getText().toString();
	}

	public void setImgRightVisibilityGone(){
		imv_2_arrow.setVisibility(View.GONE);
	}
	public void setImgRightVisibilityInvisible(){
		imv_2_arrow.setVisibility(View.INVISIBLE);
	}
	public void setTextRightColor(int color){
		public_tv_detatil.setTextColor(color);
	}
}
