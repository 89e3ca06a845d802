/*
 * Shows the currently bound phone number and opens the change-phone screen. When that screen
 * returns RESULT_OK with a "phone" extra, this screen passes the number back to its own caller and
 * closes.
 */
package com.solvilor.loansapp.ui.myinfo;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;

public class BoundPhoneActivity extends BaseActivity implements View.OnClickListener {

	private LinearLayout ll_save;
	private TextView tv_save;
	private TextView set_phone;
	
	public BoundPhoneActivity() {
		super(R.layout.act_boundphone);
	}
	
	@Override
	protected void getData() {
		activityList.add(this);
	}

	@Override
	protected void findView() {
		tv_title.setText("绑定手机号");
		tv_save = findViewById(R.id.tv_save);
		tv_save.setOnClickListener(this);

		ll_save = findViewById(R.id.ll_save);

		set_phone = findViewById(R.id.set_phone);
		set_phone.setOnClickListener(this);
		ll_save.setSelected(true);

		// An empty stored number leaves the layout's default text in place.
		if(!TextUtils.isEmpty(getUserData().getTelphone())){
			set_phone.setText(getUserData().getTelphone());
		}
	}
	
	@Override
	protected void refreshView() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_save:
			// The request code ties the result handled below to this launch.
			startActivityForResult(ModifiyBoundPhoneActivity.class,"",RESOUTCODE_A);
			break;
		default:
			break;
		}
	}

	private static final int RESOUTCODE_A = 10002;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or unrelated results, and a null intent, leave this screen open.
		if (requestCode == RESOUTCODE_A && resultCode == RESULT_OK) {
			if (data == null) {
				return;
			}
			String phone = (String) data.getSerializableExtra("phone");
			Intent intent = new Intent();
			intent.putExtra("phone", phone);
			setResult(RESULT_OK, intent);
			finish();
		}
	}
	@Override
	public void onSuccess(String str, String apiPath) {
		
	}
}
