/*
 * Shows LookPicturesVo images in a BannerPager2 and opens it at a chosen index. The index and the
 * list arrive in one HashMap under the "data" extra, keyed "postion" and "picUrl". findView wraps
 * the list in a LookPictureAdapter, calls setCanScroll(false) and startScroll, and then moves to
 * the index.
 */
package com.solvilor.loansapp.ui.other;

import android.view.View;

import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.LookPictureAdapter;
import com.solvilor.loansapp.obj.update_2_2.LookPicturesVo;
import com.solvilor.loansapp.widget.BannerPager2;

import java.util.ArrayList;
import java.util.HashMap;

public class LookPicturesActivity extends BaseActivity implements View.OnClickListener{
	private ArrayList<LookPicturesVo> picUrl;
	private BannerPager2 bp_Pic;
	private int postion;
	private LookPictureAdapter	lookPicAdapter;

	public LookPicturesActivity() {
		super(R.layout.act_lookpic);
	}

	@Override
	protected void getData() {
		HashMap<String, Object> parameter= (HashMap<String, Object>) getIntent().getSerializableExtra("data");
		// A direct cast, so the caller must store an Integer. A string such as "3" throws
		// ClassCastException, and a missing key throws NullPointerException when unboxed.
		postion = (Integer) parameter.get("postion");
		// Unchecked cast: the value must be an ArrayList of LookPicturesVo, and null is passed to
		// the adapter as is.
		picUrl = (ArrayList<LookPicturesVo>) parameter.get("picUrl");
	}

	@Override
	protected void findView() {
		tv_title.setText("图片查看");
		bp_Pic = (com.solvilor.loansapp.widget.BannerPager2) findViewById(R.id.bp_Pic);
		lookPicAdapter = new LookPictureAdapter( picUrl, LookPicturesActivity.this);
		bp_Pic.setAdapter(lookPicAdapter);
		bp_Pic.setCanScroll(false);
		bp_Pic.startScroll(LookPicturesActivity.this);
		// Set after the adapter is attached so the index refers to its items.
		bp_Pic.setCurrentItem(postion);
	}

	@Override
	public void onSuccess(String json, String type) {
		
	}

	@Override
	protected void refreshView() {
		
	}


	@Override
	public void onClick(View v) {
		
	}
	
}
