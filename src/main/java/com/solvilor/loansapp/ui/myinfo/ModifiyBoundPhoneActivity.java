/*
 * Binds a new phone number using an SMS code. A send-code tap checks the number and requests a
 * code, and only a successful response starts the 60-second countdown. A save tap submits the
 * number and code; on success the number goes back to the caller as the "phone" extra with
 * RESULT_OK. New code requests are skipped while the static iscount flag is true, and onDestroy
 * cancels any countdown and resets the flag.
 */
package com.solvilor.loansapp.ui.myinfo;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.widget.ContainsEmojiEditText;
import com.solvilor.loansapp.util.MyCount;

import java.util.HashMap;

public class ModifiyBoundPhoneActivity extends BaseActivity implements View.OnClickListener{

	/**
	 * Static, so its value is shared across instances of this screen.
	 */
	public static boolean iscount =false;
	private LinearLayout ll_save;
	private ContainsEmojiEditText et_phone;
	private ContainsEmojiEditText et_code;

	private MyCount myCount;


	private TextView tv_save;
	private TextView tv_sendcode;

	/**
	 * Marks the save row selected once the code and phone fields are both non-empty; it only sets
	 * the selection, it never clears it.
	 */
	TextWatcher myWeather = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			if(s.length()>0&&!TextUtils.isEmpty(et_phone.getText().toString().trim())){
				ll_save.setSelected(true);
			}
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	};


	public ModifiyBoundPhoneActivity() {
		super(R.layout.act_modifiyboundphone);
	}

	@Override
	protected void findView() {
		tv_title.setText("更换手机号");

		tv_sendcode = findViewById(R.id.tv_sendcode);
		tv_sendcode.setOnClickListener(this);
		et_phone = findViewById(R.id.et_phone);
		et_code = findViewById(R.id.et_code);
		et_code.addTextChangedListener(myWeather);
		tv_save = findViewById(R.id.tv_save);
		tv_save.setOnClickListener(this);

		ll_save = findViewById(R.id.ll_save);
		ll_save.setSelected(true);
	}

	@Override
	public void onSuccess(String str, String apiPath) {
		switch (apiPath) {
			case "zs/v1/user/getBindingValidateCode":
				// The countdown starts only after the server confirms the code was sent; onClick
				// created it before the request.
				myCount.start();
				break;
			case "zs/v1/user/updateUserTelphone"://提交手机号
				showToast("提交成功");
				Intent intent = new Intent();
				// Returns the field text as typed, without trimming.
				intent.putExtra("phone", et_phone.getText().toString());
				setResult(RESULT_OK, intent);
				finish();
				break;
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.tv_sendcode:
				if(TextUtils.isEmpty(et_phone.getText().toString())){
					showToast("请输入手机号");
					return;
				}
				if(!iscount){
					// A new countdown per tap: 60000 ms ticking every 1000 ms, so 60 one-second
					// ticks shown on the send button.
					myCount= new MyCount(60000, 1000);
					myCount.setTextView(tv_sendcode,this,2);
					// Exactly 11 characters are required; a 10-digit entry shows the
					// invalid-number toast. The length check uses untrimmed text, while the
					// request sends trimmed text.
					if(et_phone.getText().toString().length()==11){
						if(checkPhone()){
							getNumber(et_phone.getText().toString().trim());
						}
					}else{
						showToast("请输入正确的手机号");
					}
				}
				break;
			case R.id.tv_save://更换手机号
				// The save row's selected state gates submission.
				if(!ll_save.isSelected()){
					showToast("手机或验证码为空");
					return;
				}
				submitPhone();
				break;
		}
	}

	/**
	 * tid identifies the user; the success response is handled in onSuccess.
	 */
	private void submitPhone(){
		HashMap<String, String> map=new HashMap<>();
		map.put("tid", getUserData().getTid());
		map.put("cellphone", et_phone.getText().toString().trim());
		map.put("validateCode", et_code.getText().toString().trim());
		HttpUtil.httpPost(this, "zs/v1/user/updateUserTelphone", map,true);
	}

	private void getNumber(String truename){
		HashMap<String, String> map=new HashMap<>();
		map.put("cellphone", truename);
		map.put("type","1");
		HttpUtil.httpPost(this, "zs/v1/user/getBindingValidateCode", map,true);
	}

	//同一个手机号与手机号做判断
	private boolean checkPhone() {
		// Rejects a number equal to the one already bound, by exact untrimmed string match,
		// showing a toast and returning false.
		boolean falg=true;
		if(et_phone.getText().toString().equals(getUserData().getTelphone())){
			falg=false;
			showToast("该手机号与当前绑定手机号相同");
			return falg;
		}else{
			falg=true;
		}
		return falg;
	}

	@Override
	protected void onDestroy() {
		// iscount is reset only when a countdown was created.
		if (myCount != null) {
			myCount.cancel();
			iscount = false;
		}
		super.onDestroy();
	}

	@Override
	protected void getData() {

	}

	@Override
	protected void refreshView() {

	}
}
