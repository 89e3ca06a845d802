/*
 * Loads the help-centre entries into a list and opens each tapped entry in LicenseActivity.
 * getData posts an empty parameter map to the help-list endpoint, and onSuccess appends the parsed
 * HelpObj items to the list shared with the adapter. A tap passes type "2", the entry's tid and a
 * title, which LicenseActivity turns into its page query and heading. The phone row hands the text
 * of tv_tell to sendTell.
 */
package com.solvilor.loansapp.ui.other;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.HelpAdapter;
import com.solvilor.loansapp.adapter.OnCustomListener;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.HelpObj;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class HelpActivity extends BaseActivity{
	
	private ListView lv_list;
	/**
	 * Same instance the adapter wraps, so a tapped position indexes into it.
	 */
	private ArrayList<HelpObj> list;
	private HelpAdapter adapter;
	private LinearLayout ll_tell;
	private TextView tv_tell;
	public HelpActivity() {
		super(R.layout.act_help);
	}

	@Override
	protected void getData() {
		getHelpList();
	}

	@Override
	protected void findView() {
		tv_title.setText("帮助中心");
		tv_backtxt.setText("首页");
		list = new ArrayList<>();
		lv_list = (ListView) findViewById(R.id.lv_list);
		adapter = new HelpAdapter(this, list, R.layout.item_help);
		lv_list.setAdapter(adapter);
		adapter.setOnCustomListener(new OnCustomListener() {
			
			@Override
			public void onCustomerListener(View v, int position) {
				// LicenseActivity reads exactly these keys: type and tid are URL-encoded into the
				// page query, and title becomes its heading.
				HashMap<String, String> parameter = new HashMap<>();
				parameter.put("type", "2");
				// With type "2" and a tid of "17", LicenseActivity builds the query type=2&tid=17.
				parameter.put("tid", list.get(position).getTid());
				parameter.put("title", "帮助中心");
				startActivity(LicenseActivity.class, parameter);
			}
		});
		ll_tell = (LinearLayout) findViewById(R.id.ll_tell);
		tv_tell = (TextView) findViewById(R.id.tv_tell);
		ll_tell.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The number is taken from the label at tap time, so it is whatever tv_tell shows.
				sendTell(tv_tell.getText().toString());
			}
		});
	}

	@Override
	public void onSuccess(String json, String type) {
		switch (type) {
		case "zs/v1/base/findHelpCenterList"://获取帮助列表
			Type clist = new TypeToken<ArrayList<HelpObj>>(){}.getType();
			Gson gsonpws = new Gson();
			ArrayList<HelpObj> plist = gsonpws.fromJson(json, clist);
			// Appends, so a second reply adds its entries after the first rather than replacing
			// them.
			list.addAll(plist);
			adapter.notifyDataSetChanged();
			break;
		}
		
	}
	private void getHelpList(){
		HashMap<String, String> parame = new HashMap<String, String>();
		// The map is empty, so the request carries no parameters.
		HttpUtil.httpPost(this, "zs/v1/base/findHelpCenterList", parame,false);
	}
	private void sendTell(String phoneNumber) {
	}

	@Override
	protected void refreshView() {
		
	}



}
