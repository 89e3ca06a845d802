/*
 * Fills a static about screen with the title, a back label of "设置" and a version line built as
 * "版本号：V" followed by getVersion's text.
 */
package com.solvilor.loansapp.ui.other;

import android.widget.TextView;

import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;

/**
 * 关于我们：应用名称与当前版本
 */
public class AboutUsActivity extends BaseActivity {

	public AboutUsActivity() {
		super(R.layout.act_about_us);
	}

	@Override
	protected void getData() {

	}

	@Override
	protected void findView() {
		tv_title.setText("关于我们");
		tv_backtxt.setText("设置");
		TextView tv_version = (TextView) findViewById(R.id.tv_version);
		tv_version.setText("版本号：V" + getVersion());
	}

	@Override
	protected void refreshView() {

	}

	@Override
	public void onSuccess(String json, String type) {

	}
}
