/*
 * Lists provinces and returns the one the user taps to the calling activity. It needs no input:
 * getData posts an empty map to the provinces endpoint. onSuccess parses the reply into
 * ProvincesVo objects and appends them to the list the adapter shows. A tap puts the chosen
 * province in the result under "provincesVo" with RESULT_OK and finishes.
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
import com.solvilor.loansapp.adapter.OnCustomListener;
import com.solvilor.loansapp.adapter.ProvincesAdapter;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.ProvincesVo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class ProvincesListActivity extends BaseActivity{

	public ProvincesListActivity() {
		// Uses the same act_peoplelist layout as the city and district pickers, which must contain
		// lv_list.
		super(R.layout.act_peoplelist);
	}
	private ListView lv_list;
	/**
	 * Shared with the adapter, so a tapped position indexes this list directly.
	 */
	private ArrayList<ProvincesVo> list;
	private ProvincesAdapter adapter;

	@Override
	protected void getData() {
		getProvices();
	}

	@Override
	protected void findView() {
		tv_title.setText("省份列表");
		list =  new ArrayList<>();
		lv_list = (ListView) findViewById(R.id.lv_list);
		adapter = new ProvincesAdapter(this, list, R.layout.activity_provinces_citys_items);
		lv_list.setAdapter(adapter);
		adapter.setOnCustomListener(new OnCustomListener() {
			
			@Override
			public void onCustomerListener(View v, final int position) {
				Intent intent = new Intent();
				// The caller reads the result under "provincesVo"; putExtra accepts it only
				// because ProvincesVo is Serializable or Parcelable.
				intent.putExtra("provincesVo", list.get(position));
				setResult(Activity.RESULT_OK, intent);
				ProvincesListActivity.this.finish();
			}
		});
		
	}

	@Override
	public void onSuccess(String json, String type) {
		switch (type) {
		// The type matched here is the same path string posted in getProvices; other reply types
		// are ignored.
		case "zs/v1/base/provinces"://省份列表
			Type clist = new TypeToken<ArrayList<ProvincesVo>>(){}.getType();
			Gson gsonpws = new Gson();
			ArrayList<ProvincesVo> plist = gsonpws.fromJson(json, clist);
			// Appends, so a repeated reply would show each province twice.
			list.addAll(plist);
			adapter.notifyDataSetChanged();
			break;
		}
		
	}
	private void getProvices(){
		HashMap<String, String>  parame = new HashMap<String, String>();
		// The empty map means the request sends no parameters.
		HttpUtil.httpPost(this, "zs/v1/base/provinces", parame,false);
	}

	@Override
	protected void refreshView() {
		
	}

}
