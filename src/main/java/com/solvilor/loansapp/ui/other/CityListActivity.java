/*
 * Shows the cities of one province in a list and hands the one the user taps back to the calling
 * activity. The province id arrives in the "data" extra and is posted as provinceID to the cities
 * endpoint. onSuccess parses the reply into CitysVo objects and appends them to the list the
 * adapter shows. The row listener then returns the chosen item with RESULT_OK and closes the
 * screen.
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
import com.solvilor.loansapp.adapter.AllCitysAdapterNew;
import com.solvilor.loansapp.adapter.OnCustomListener;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.CitysVo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class CityListActivity extends BaseActivity{

	/**
	 * Province id from the "data" extra; if the caller sent none it is null and goes into the
	 * request map as null.
	 */
	private String id;
	private ListView lv_list;
	/**
	 * Same list instance the adapter was built on, so rows added here appear after
	 * notifyDataSetChanged and a tapped position indexes straight into it.
	 */
	private ArrayList<CitysVo> list;
	private AllCitysAdapterNew adapter;
	
	public CityListActivity() {
		super(R.layout.act_peoplelist);
	}

	@Override
	protected void getData() {
		id = getIntent().getStringExtra("data");
		getCityList();
	}

	@Override
	protected void findView() {
		tv_title.setText("城市列表");
		list =  new ArrayList<>();
		lv_list = (ListView) findViewById(R.id.lv_list);
		adapter = new AllCitysAdapterNew(this, list, R.layout.activity_provinces_citys_items);
		lv_list.setAdapter(adapter);
		adapter.setOnCustomListener(new OnCustomListener() {
			
			@Override
			public void onCustomerListener(View v, final int position) {
				Intent intent = new Intent();
				// The caller reads the result under "citysVo"; putExtra only accepts it because
				// CitysVo is Serializable or Parcelable.
				intent.putExtra("citysVo", list.get(position));
				setResult(Activity.RESULT_OK, intent);
				CityListActivity.this.finish();
			}
		});
		
	}

	@Override
	public void onSuccess(String json, String type) {
		switch (type) {
		// The type matched here is the same path string posted in getCityList, which is how this
		// reply is told apart from others.
		case "zs/v1/base/citys"://城市列表
			Type clist = new TypeToken<ArrayList<CitysVo>>(){}.getType();
			Gson gsonpws = new Gson();
			ArrayList<CitysVo> plist = gsonpws.fromJson(json, clist);
			// addAll appends, so a second reply would add its cities after the first set rather
			// than replace them.
			list.addAll(plist);
			adapter.notifyDataSetChanged();
			break;
		}
		
	}
	private void getCityList(){
		HashMap<String, String> parame = new HashMap<String, String>();
		parame.put("provinceID", id);
		HttpUtil.httpPost(this, "zs/v1/base/citys", parame,false);
	}

	@Override
	protected void refreshView() {
		
	}

}
