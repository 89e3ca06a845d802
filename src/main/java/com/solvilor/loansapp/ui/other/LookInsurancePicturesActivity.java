/*
 * Shows a list of LookPicturesVo images in a BannerPager2 and opens it at a chosen index. The
 * index and the list come in two separate extras, "postion" and "picUrl". findView wraps the list
 * in a LookPictureAdapter, calls setCanScroll(false) and startScroll on the pager, then moves to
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

public class LookInsurancePicturesActivity extends BaseActivity implements View.OnClickListener{
	private ArrayList<LookPicturesVo> picUrl;
	private BannerPager2 bp_Pic;
	private int postion;
	private LookPictureAdapter	lookPicAdapter;

	public LookInsurancePicturesActivity() {
		super(R.layout.act_lookpic);
	}

	@Override
	protected void getData() {
		// The key is spelled "postion" and must match the caller; if it is missing the viewer
		// starts at 0.
		postion = getIntent().getIntExtra("postion",0);
		// If "picUrl" is missing this is null, and it goes to the adapter unchecked.
		picUrl = (ArrayList<LookPicturesVo>) getIntent().getSerializableExtra("picUrl");
	}

	@Override
	protected void findView() {
		tv_title.setText("图片查看");
		bp_Pic = (com.solvilor.loansapp.widget.BannerPager2) findViewById(R.id.bp_Pic);
		lookPicAdapter = new LookPictureAdapter( picUrl, LookInsurancePicturesActivity.this);
		bp_Pic.setAdapter(lookPicAdapter);
		bp_Pic.setCanScroll(false);
		bp_Pic.startScroll(LookInsurancePicturesActivity.this);
		// Set last, after the adapter is attached, so the index refers to the adapter's items.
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
