/*
 * Collects a written reason and posts it to the close-order endpoint for one potential customer.
 * getData reads the id, findView wires the submit button, and onClick validates the text before
 * CloseCustomerOrder sends it. onSuccess reports success and finishes the screen.
 */
package com.solvilor.loansapp.ui.latentguest;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.widget.ContainsEmojiEditText;

import java.util.HashMap;

/**
 * @detail 关闭订单activity
 */


public class LatentCloseActivity extends BaseActivity implements View.OnClickListener {
	private String mPcid;
	private ContainsEmojiEditText et_content;

	public LatentCloseActivity() {
		super(R.layout.act_latentclose_layout);
	}

	@Override
	protected void refreshView() {

	}

	@Override
	protected void getData() {
		// Precondition: the launching screen must put a HashMap holding key mPcid into the data
		// extra. LatentDetailsActivity does this from its close button.
		mPcid = (String)((HashMap) getIntent().getSerializableExtra("data")).get("mPcid");
	}

	@Override
	protected void findView() {
		tv_title.setText("关闭订单");
		tv_right.setText("提交");
		tv_right = findViewById(R.id.tv_right);
		tv_right.setOnClickListener(this);
		et_content = findViewById(R.id.et_content);
	}

	@Override
	public void onSuccess(String json, String api) {
		switch (api) {
			case "zs/v2/potentialCustomer/closePotentialCustomerOrder":
				showToast("提交成功");
				// -1 equals Activity.RESULT_OK, the only result code
				// LatentDetailsActivity.onActivityResult reacts to.
				setResult(-1);
				finish();
				break;
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tv_right:
				// Because of trim, a reason of only spaces counts as empty: it shows the fill-in
				// toast and sends nothing.
				if (!TextUtils.isEmpty(et_content.getText().toString().trim())) {
					CloseCustomerOrder();
				} else {
					showToast("请填写关闭原因");
				}
				break;
		}
	}

	private void CloseCustomerOrder() {
		HashMap<String, String> map = new HashMap<>();
		map.put("userId", getUserData().getTid());
		map.put("potentialCustomerId", mPcid);
		map.put("closeDesc", et_content.getText().toString().trim());
		HttpUtil.httpPost(this, "zs/v2/potentialCustomer/closePotentialCustomerOrder", map, true);
	}
}
