/*
 * Settings screen with entries for the login password, the gesture password, the about page, a
 * version check and logout. getData builds the logout confirmation popup, hooks its yes and cancel
 * views to this listener, and requests the latest version. onSuccess stores that version in
 * mVersionObj. The version entry compares the stored version with getVersion and offers an update
 * dialog when they differ. Logout saves the phone, clears the user and the push alias, stops push,
 * opens LoginActivity and calls ZS_FinancailApplication.delete.
 */
package com.solvilor.loansapp.ui.loginormodify;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.ZS_FinancailApplication;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.VersionObj;
import com.solvilor.loansapp.ui.gesturekey.ModifyPassWordActivity;
import com.solvilor.loansapp.ui.gesturekey.Set_Gerturepassword_Activity;
import com.solvilor.loansapp.ui.other.AboutUsActivity;
import com.solvilor.loansapp.util.SharePrefersl;
import com.solvilor.loansapp.util.UnloginPopupWindows;

import java.util.HashMap;

public class SetingActivity extends BaseActivity implements View.OnClickListener {

	private  RelativeLayout mRelativeLayout1;
	private  RelativeLayout mRelativeLayout2;
	private  RelativeLayout mRelativeLayout3;
	private  RelativeLayout mRelativeLayout4;
	private ZS_FinancailApplication  mApplication;
	private SharePrefersl mSpUtil;
	private UnloginPopupWindows mUnloginPopupWindows;
	private TextView set_arrow_4;
	private VersionObj mVersionObj;
	private ToggleButton tbPush;
	public SetingActivity() {
		super(R.layout.seting_home);
	}

	@Override
	protected void getData() {
		// The popup uses this screen's layout as parent and set_unlogin as its content; its yes
		// and cancel views route back into onClick below.
		mUnloginPopupWindows = new UnloginPopupWindows ();
		mUnloginPopupWindows.initPopView(this
				,R.layout.seting_home//父布局资源文件
				,R.layout.set_unlogin//自定义资源文件
				,"退出账户"//title
				,"是否退出账户?");//内容

		//找到按钮id 进行指定事件
		mUnloginPopupWindows.getCancel_tv()
				.setOnClickListener(this);
		mUnloginPopupWindows.getYes_tv()
				.setOnClickListener(this);

		versionUpload();
	}

	@Override
	protected void findView() {
		mApplication = ZS_FinancailApplication.getInstance();
		// Adds this screen to the application-wide activity list.
		ZS_FinancailApplication.activityList.add(this);
		mSpUtil = mApplication.getSharePre();

		tv_title.setText("设置");
		tv_backtxt.setText("首页");

		mRelativeLayout1 =  (RelativeLayout) findViewById(R.id.set_relative_01);
		((TextView)findViewById(R.id.set_unlogin)).setOnClickListener(this);
		mRelativeLayout1.setOnClickListener(this);

		mRelativeLayout2 =  (RelativeLayout) findViewById(R.id.set_relative_02);
		mRelativeLayout2.setOnClickListener(this);

		mRelativeLayout3 =  (RelativeLayout) findViewById(R.id.set_relative_03);
		mRelativeLayout3.setOnClickListener(this);

		mRelativeLayout4 =  (RelativeLayout) findViewById(R.id.set_relative_04);
		mRelativeLayout4.setOnClickListener(this);

		//显示app版本号
		set_arrow_4 = (TextView) findViewById(R.id.set_arrow_4);
		// The version is shown with a leading V; for example 1.2 is shown as V1.2.
		set_arrow_4.setText("V"+getVersion());
	}

	@Override
	protected void refreshView() {

	}

	@Override
	public void onSuccess(String response, String path) {
		switch (path){
			case "zs/v1/base/findLatestVersionByDeviceType":
				// Stored only; the version entry reads it when tapped.
				mVersionObj = new Gson().fromJson(response,VersionObj.class);
				break;
		}
	}

	@Override
	public void onClick(View v) { switch (v.getId()) {
		case R.id.set_relative_01:
			startActivity(ModifyPassWordActivity.class);
			break;
		case R.id.set_relative_02:
			startActivity(Set_Gerturepassword_Activity.class);
			break;
		case R.id.set_relative_03:
			startActivity(AboutUsActivity.class);
			break;
		case R.id.set_relative_04:
			// Before the version reply arrives, a tap does nothing. Versions are compared as whole
			// strings, so any difference offers the update dialog.
			if(mVersionObj!=null){
				if(!getVersion().equals(mVersionObj.getVersions())){
					dialog(mVersionObj.getContent(),mVersionObj.getUrl());
				}else{
					showToast("没有发现新版本");
				}
			}
			break;
		case R.id.set_unlogin:
			//显示退出弹框
			mUnloginPopupWindows.initToastView();
			break;
			//退出账户
		case R.id.set_popupwindows__yes:
			// The phone is saved before the user is cleared, because getUserData is still read
			// here; LoginActivity later compares against this saved phone to decide whether to
			// reset cached data.
			setPhone(getUserData().getTelphone());
			setUserData(null);
			//极光设置别名
			JPushInterface.setAlias(this, null,null);
			//停止极光推送
			JPushInterface.stopPush(getApplicationContext());

			startActivity(LoginActivity.class);

			//关闭
			mUnloginPopupWindows.getmPopWindow()
					.dismiss();
			// Called after LoginActivity is started and the popup is dismissed.
			ZS_FinancailApplication.delete();
			break;
		case R.id.set_popupwindows_cancel:
			mUnloginPopupWindows.getmPopWindow().dismiss();
			break;
	}
	}

	private void versionUpload(){
		// Posts an empty parameter map with an extra false argument; the reply reaches onSuccess
		// under this path.
		HttpUtil.httpPost(SetingActivity.this, "zs/v1/base/findLatestVersionByDeviceType", new HashMap<String, String>(), false);
	}


	/**
	 * The button labelled 取消 only dismisses; the one labelled 更新 opens the given url and then
	 * dismisses.
	 */
	protected void dialog(String content,String url) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(content);
		builder.setTitle("版本更新");
		builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.setNegativeButton("更新",	new android.content.DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				jumpToUrl(url);
				dialog.dismiss();
			}
		});
		builder.create().show();
	}

	private void jumpToUrl(String url) {

		// Uses the system VIEW action with the parsed url, so whichever app handles the link opens
		// it.
		Intent intent = new Intent();
		intent.setAction("android.intent.action.VIEW");
		Uri content_url = Uri.parse(url);
		intent.setData(content_url);
		startActivity(intent);
	}
}
