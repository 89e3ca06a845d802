/*
 * Shows the districts of one city in a list and returns the tapped one to the calling activity.
 * The city id comes in the "data" extra and is posted as cityID to the districts endpoint.
 * onSuccess turns the JSON array into DistrictsVo objects and appends them to the list shared with
 * the adapter. A tap puts the chosen district in the result under "districtsVo" with RESULT_OK and
 * finishes.
 */
package com.solvilor.loansapp.ui.other;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.AllDistrictsAdpterNew;
import com.solvilor.loansapp.adapter.OnCustomListener;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.DistrictsVo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class DistrictListActivity extends BaseActivity{

	/**
	 * City id from the "data" extra; null if the caller sent none, and then posted as null.
	 */
	private String id;
	private ListView lv_list;
	/**
	 * Shared with the adapter, so the tapped position indexes this list and new rows show after
	 * notifyDataSetChanged.
	 */
	private ArrayList<DistrictsVo> list;
	private AllDistrictsAdpterNew adapter;

	public DistrictListActivity() {
		super(R.layout.act_peoplelist);
	}

	@Override
	protected void getData() {
		id = getIntent().getStringExtra("data");
		getDistrictsList();
	}

	@Override
	protected void findView() {
		tv_title.setText("区县列表");
		list =  new ArrayList<>();
		lv_list = (ListView) findViewById(R.id.lv_list);
		adapter = new AllDistrictsAdpterNew(this, list, R.layout.activity_provinces_citys_items);
		lv_list.setAdapter(adapter);
		adapter.setOnCustomListener(new OnCustomListener() {
			
			@Override
			public void onCustomerListener(View v, final int position) {
				Intent intent = new Intent();
				intent.putExtra("districtsVo", list.get(position));
				setResult(Activity.RESULT_OK, intent);
				DistrictListActivity.this.finish();
			}
		});
		
	}

	@Override
	public void onSuccess(String json, String type) {
		switch (type) {
		// Matches the path string posted in getDistrictsList; replies for other paths fall through
		// unhandled.
		case "zs/v1/base/districts"://区县列表
			// TypeToken keeps the DistrictsVo element type that erasure would lose, so Gson builds
			// DistrictsVo objects instead of plain maps.
			Type clist = new TypeToken<ArrayList<DistrictsVo>>(){}.getType();
			Gson gsonpws = new Gson();
			ArrayList<DistrictsVo> plist = gsonpws.fromJson(json, clist);
			// Appends, so a repeated reply would list the districts twice.
			list.addAll(plist);
			adapter.notifyDataSetChanged();
			break;
		}
		
	}
	private void getDistrictsList(){
		HashMap<String, String> parame = new HashMap<String, String>();
		parame.put("cityID", id);
		HttpUtil.httpPost(this, "zs/v1/base/districts", parame,false);
	}

	@Override
	protected void refreshView() {
		
	}

}
