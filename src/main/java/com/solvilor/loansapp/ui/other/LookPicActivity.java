/*
 * Shows a list of OrderDataListVo pictures in a BannerPager2 and opens it at a given position.
 * Both values come in one HashMap under the "data" extra, keyed "curposition" and "picUrl".
 * findView hands the list to a LookPicAdapter, calls setCanScroll(false) and startScroll, then
 * moves to the position.
 */
package com.solvilor.loansapp.ui.other;

import android.view.View;
import android.widget.ImageView;

import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.LookPicAdapter;
import com.solvilor.loansapp.obj.order.OrderDataListVo;
import com.solvilor.loansapp.widget.BannerPager2;

import java.util.ArrayList;
import java.util.HashMap;

public class LookPicActivity extends BaseActivity implements View.OnClickListener{
	private BannerPager2 bp_Pic;
	private LookPicAdapter adapter;
	private ImageView iv_delete;
	/**
	 * The default 0 is always replaced in getData by the "curposition" value.
	 */
	private int curposition = 0;
	private ArrayList<OrderDataListVo> picUrl;

	public LookPicActivity() {
		super(R.layout.act_lookpic);
	}

	@Override
	protected void getData() {
		HashMap<String,Object> parameter= (HashMap<String, Object>) getIntent().getSerializableExtra("data");
		// Read through toString and parseInt, so the caller may store either the Integer 3 or the
		// string "3". A non-numeric value throws NumberFormatException, and a missing key throws
		// NullPointerException.
		curposition = Integer.parseInt(parameter.get("curposition").toString());
		// Unchecked cast: the value must be an ArrayList of OrderDataListVo, or the adapter fails
		// when it reads the items.
		picUrl = (ArrayList<OrderDataListVo>) parameter.get("picUrl");
	}

	@Override
	protected void findView() {
		tv_title.setText("图片查看");
		bp_Pic = (com.solvilor.loansapp.widget.BannerPager2) findViewById(R.id.bp_Pic);
		adapter = new LookPicAdapter( picUrl, LookPicActivity.this);
		bp_Pic.setAdapter(adapter);
		bp_Pic.setCanScroll(false);
		bp_Pic.startScroll(LookPicActivity.this);
		// Set after the adapter is attached so the position refers to its items.
		bp_Pic.setCurrentItem(curposition);
	}

	@Override
	public void onSuccess(String json, String type) {
		
	}

	@Override
	protected void refreshView() {
		
	}


	@Override
	public void onClick(View v) {
		v.getId();
	}

	
}
