/*
 * Collects free-text feedback and submits it from the title bar's right-hand text. A tap hides the
 * keyboard and shows a toast for blank input; otherwise it posts the user's tid and the text to
 * the feedback endpoint. When onSuccess sees that path it shows a success toast and closes the
 * screen.
 */
package com.solvilor.loansapp.ui.other;

import android.text.TextUtils;
import android.view.View;

import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.widget.ContainsEmojiEditText;

import java.util.HashMap;

public class FeedBackActivity extends BaseActivity implements View.OnClickListener{
	
	private ContainsEmojiEditText et_feedback;

	public FeedBackActivity() {
		super(R.layout.act_feedback);
	}

	@Override
	protected void getData() {
		
	}

	@Override
	protected void findView() {
		tv_title.setText("意见反馈");
		tv_backtxt.setText("首页");
		tv_right.setText("提交");
		tv_right.setOnClickListener(this);
		et_feedback = (ContainsEmojiEditText) findViewById(R.id.et_feedback);
	}

	@Override
	public void onSuccess(String json, String type) {
		switch (type) {
		// Only the feedback path is handled; any other reply type is ignored and the screen stays
		// open.
		case "zs/v1/user/submitFeedBack"://意见反馈
			showToast("提交成功");
			finish();
			break;
		}
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_right:
			hideKeyboard(v);
			// The check trims, so input of only spaces counts as empty, but feedback() sends the
			// text untrimmed.
			if(TextUtils.isEmpty(et_feedback.getText().toString().trim())){
				showToast("请填写反馈内容");
				return;
			}
			feedback();
			break;
		}
	}
	private void feedback (){
		HashMap<String, String> parame = new HashMap<String, String>();
		parame.put("tid", getUserData().getTid());
		// Content is sent exactly as typed, including leading and trailing spaces.
		parame.put("content", et_feedback.getText().toString());
		HttpUtil.httpPost(this, "zs/v1/user/submitFeedBack", parame);
	}

	@Override
	protected void refreshView() {
		
	}
	
}
