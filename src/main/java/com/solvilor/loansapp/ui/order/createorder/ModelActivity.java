/*
 * Lists the car models for one series, fetched from the server, and hands the chosen model back to
 * the calling screen. getData reads brand, loan type, series and code from the intent's "data" map
 * and posts a request keyed by series id and loan type. onSuccess appends the parsed models to the
 * list the adapter shows. Tapping a row returns that ModelObj. The add-type link, hidden when code
 * is "1", opens AddCarTypeActivity and relays its typed strings back instead, marked with isInput
 * "input".
 */
package com.solvilor.loansapp.ui.order.createorder;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.ModelAdapter;
import com.solvilor.loansapp.adapter.OnCustomListener;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.ModelObj;
import com.solvilor.loansapp.obj.SeriseObj;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class ModelActivity extends BaseActivity implements View.OnClickListener{

	private TextView tv_addcartype_model;
	private ListView lv_list;
	private ModelAdapter adapter;
	private ArrayList<ModelObj> list;
	private SeriseObj mSeriseObj; 
	private String loanType,code;
	private String brandName;
	private int cartype;
	/**
	 * Used as the request code for AddCarTypeActivity; onActivityResult acts only on results
	 * carrying this code.
	 */
	private final int RESULTCODE=1003;

	public ModelActivity() {
		super(R.layout.act_model);
	}

	@Override
	protected void getData() {
		// The caller must put a HashMap under "data" holding "brand", "loanType", "serise" (a
		// SeriseObj) and "code"; a missing map or series throws here before any request is sent.
		HashMap<String, Object> map = (HashMap<String, Object>) getIntent()
				.getSerializableExtra("data");
		brandName = (String) map.get("brand");
		loanType = (String) map.get("loanType");
		mSeriseObj = (SeriseObj) map.get("serise");
		String msg = (String) map.get("type");
		code=(String)map.get("code");
		model(mSeriseObj.getSeriesId());
	}

	@Override
	protected void findView() {
		tv_title.setText("车辆型号");
		lv_list = (ListView) findViewById(R.id.lv_list);
		list = new ArrayList<ModelObj>();
		tv_addcartype_model = (TextView) findViewById(R.id.tv_addcartype_model);
		tv_addcartype_model.setOnClickListener(this);
		// With code "1" the manual-entry link is hidden, leaving only the server list to pick
		// from.
		if("1".equals(code)){
			tv_addcartype_model.setVisibility(View.GONE);
		}
		
		adapter = new ModelAdapter(this, list, R.layout.item_intention);
		lv_list.setAdapter(adapter);
		adapter.setOnCustomListener(new OnCustomListener() {
			
			@Override
			public void onCustomerListener(View v, int p) {
				Intent mIntent=new Intent();
				mIntent.putExtra("isInput", "");
				// An empty isInput marks the list path, where "model" is a ModelObj; the manual
				// path in onActivityResult sets "input" and passes strings instead, and -1 is
				// Activity.RESULT_OK.
				mIntent.putExtra("model", (Serializable) list.get(p));
				ModelActivity.this.setResult(-1, mIntent);
				finish();
			}
		});
	}

	@Override
	protected void refreshView() {
		
	}
	
	@Override
	public void onSuccess(String msg, String url) {
		if (url.equals("zs/v1/base/model/get")) {
			Type type=new TypeToken<ArrayList<ModelObj>>(){}.getType();
			// Parsed models are appended to the same list object the adapter was built with, so
			// notifyDataSetChanged is enough to show them.
			ArrayList<ModelObj> list2=(ArrayList<ModelObj>)new Gson().fromJson(msg, type);
			list.addAll(list2);
			adapter.notifyDataSetChanged();
		}
	}

	private void model(String cartypeId) {
		HashMap<String, String> map=new HashMap<String, String>();
		map.put("bizType", loanType);
		map.put("seriesId", cartypeId);
		HttpUtil.httpPost(this, "zs/v1/base/model/get", map);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_addcartype_model:
			HashMap<String, String> map=new HashMap<String, String>();
			map.put("brand", brandName);
			// The entry form is prefilled with this brand and series name and an empty model.
			map.put("serial", mSeriseObj.getSeriesName());
			map.put("model", "");
			startActivityForResult(AddCarTypeActivity.class, map,RESULTCODE);
			break;

		default:
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled, empty or unrelated results fall through and leave this screen open.
		if ((resultCode==-1)&&(data!=null)&&(requestCode==RESULTCODE)) {
			Intent mIntent=new Intent();
			// The entered strings are relayed unchanged to this screen's caller and the screen
			// closes, so the user returns past the model list.
			mIntent.putExtra("model", data.getStringExtra("model"));
			mIntent.putExtra("serise", data.getStringExtra("serise"));
			mIntent.putExtra("brand", data.getStringExtra("brand"));
			mIntent.putExtra("isInput", "input");
			setResult(-1, mIntent);
			finish();
		}
	}
}
