/*
 * Home screen for searching GPS check orders, with a side drawer that shows the user's photo, name
 * and menu links. getData asks for the latest app version, creates the shared result list and
 * registers a refresh receiver; findView then wires the views and builds the adapter over that
 * same list, so getData must run first. Every server reply arrives in onSuccess, keyed by endpoint
 * path: search results refill the list, the user lookup refreshes the drawer header, and the
 * version reply goes through myHandler to an update dialog.
 */
package com.solvilor.loansapp.ui.homepage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.OnCustomListener;
import com.solvilor.loansapp.adapter.adapter_4_1.GpsQueryHomeAdapter;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.UserVo;
import com.solvilor.loansapp.obj.VersionObj;
import com.solvilor.loansapp.obj.gps.GpsHomeVo;
import com.solvilor.loansapp.ui.gps.ExceptionInfoActivity;
import com.solvilor.loansapp.ui.loginormodify.SetingActivity;
import com.solvilor.loansapp.ui.myinfo.MyInfoActivity;
import com.solvilor.loansapp.ui.other.FeedBackActivity;
import com.solvilor.loansapp.ui.other.HelpActivity;
import com.solvilor.loansapp.widget.ContainsEmojiEditText;

import java.util.ArrayList;
import java.util.HashMap;

public class GpsQueryHomeActivity extends BaseActivity implements View.OnClickListener,
		DrawerLayout.DrawerListener {

	private DrawerLayout drawer_layout;

	private LinearLayout left_drawer;

	private ImageView iv_head;

	private TextView tv_name;

	private TextView tv_role;

	private ImageView iv_menu;

	private LinearLayout ll_set;

	private LinearLayout ll_feedback;

	private LinearLayout ll_mystaff;
	private LinearLayout ll_help;
	private ContainsEmojiEditText et_search;

	private TextView tv_search;

	private ListView lv_list;

	/**
	 * Shared by reference with the adapter and filled in place, so notifyDataSetChanged is enough
	 * to redraw; created in getData.
	 */
	private ArrayList<GpsHomeVo> list;

	private GpsQueryHomeAdapter adapter;

	private LinearLayout ll_nodata;

	/**
	 * Time of the last unconfirmed back press, used for the press-twice-to-exit check in
	 * onKeyDown.
	 */
	private long exitTime = 0;
	/**
	 * Set in onSuccess just before message 1 is sent; myHandler reads it, so it must not be null
	 * when that message runs.
	 */
	private VersionObj mVersionObj;



	public GpsQueryHomeActivity() {
		super(R.layout.act_gps_home, false);

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {

			case R.id.iv_head:
				startActivity(MyInfoActivity.class);
				break;
			case R.id.iv_menu:
				drawer_layout.openDrawer(left_drawer);
				break;
			case R.id.ll_set:
				startActivity(SetingActivity.class);
				break;
			//意见反馈
			case R.id.ll_feedback:
				startActivity(FeedBackActivity.class);
				break;
			//帮助中心
			case R.id.ll_help:
				startActivity(HelpActivity.class);
				break;

			// An empty query clears old results instead of searching. After clear the size check
			// always finds 0, so the no-data panel is shown.
			case R.id.tv_search:
				if (TextUtils.isEmpty(et_search.getText().toString())) {
					list.clear();
					adapter.notifyDataSetChanged();
					if (list.size() > 0) {
						ll_nodata.setVisibility(View.GONE);
					} else {
						ll_nodata.setVisibility(View.VISIBLE);
					}
					showToast("请输入需要搜索的内容");
					return;
				}
				queryOrderGpsCheckList(et_search.getText().toString());
				break;
		}

	}

	@Override
	public void onDrawerClosed(View arg0) {

	}

	@Override
	public void onDrawerOpened(View arg0) {
	}

	@Override
	public void onDrawerSlide(View arg0, float arg1) {

	}

	@Override
	public void onDrawerStateChanged(int arg0) {

	}

	@Override
	protected void findView() {
		drawer_layout = (DrawerLayout) findViewById(R.id.drawer_layout);
		drawer_layout.addDrawerListener(this);
		left_drawer = (LinearLayout) findViewById(R.id.left_drawer);
		et_search = findViewById(R.id.et_search);
		tv_search = findViewById(R.id.tv_search);
		tv_search.setOnClickListener(this);
		lv_list = findViewById(R.id.lv_list);
		ll_nodata = findViewById(R.id.ll_nodata);
		// Only the keyboard's search action is handled here; other actions return false so the
		// editor keeps its default behaviour.
		et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					//隐藏键盘
					InputMethodManager imm = (InputMethodManager) et_search.getContext()
							.getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);

					// Same empty-query handling as the search button, except it returns false,
					// leaving the action unconsumed.
					if (TextUtils.isEmpty(et_search.getText().toString())) {
						list.clear();
						adapter.notifyDataSetChanged();
						if (list.size() > 0) {
							ll_nodata.setVisibility(View.GONE);
						} else {
							ll_nodata.setVisibility(View.VISIBLE);
						}
						showToast("请输入需要搜索的内容");
						return false;
					}

					queryOrderGpsCheckList(et_search.getText().toString());

					return true;
				} else {
					return false;
				}
			}
		});
		// The adapter gets the list instance created in getData; replacing the field with a new
		// list would cut it off from the view.
		adapter = new GpsQueryHomeAdapter(this, list, R.layout.item_gps_home);
		lv_list.setAdapter(adapter);

		adapter.setOnCustomListener(new OnCustomListener() {
			@Override
			public void onCustomerListener(View view, int position) {
				switch (view.getId()) {
					case R.id.tv_exceptionInfo:
						// The position indexes the shared list, so it matches the row clicked only
						// while the list has not changed since the redraw.
						startActivity(ExceptionInfoActivity.class, list.get(position).getSerialNo());
						break;
						default:
							break;
				}
			}
		});




		iv_head = (ImageView) findViewById(R.id.iv_head);
		iv_head.setOnClickListener(this);
		tv_name = (TextView) findViewById(R.id.tv_name);

		tv_role = (TextView) findViewById(R.id.tv_role);
		iv_menu = (ImageView) findViewById(R.id.iv_menu);
		iv_menu.setOnClickListener(this);
		ll_set = (LinearLayout) findViewById(R.id.ll_set);
		ll_set.setOnClickListener(this);

		ll_feedback = (LinearLayout) findViewById(R.id.ll_feedback);
		ll_feedback.setOnClickListener(this);

		ll_help = (LinearLayout) findViewById(R.id.ll_help);
		ll_help.setOnClickListener(this);

		// On first layout the list is still empty, so the no-data panel starts visible.
		if (list.size() > 0) {
			ll_nodata.setVisibility(View.GONE);
		} else {
			ll_nodata.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onSuccess(String result, String serverName) {
		// These keys must match the path strings passed to HttpUtil.httpPost exactly, or the reply
		// is silently ignored.
		switch (serverName) {
			case "zs/v2_4/gps/queryOrderGpsCheckList":
				// Gson turns the JSON array into a new list, whose items are then copied into the
				// shared list so the adapter keeps the same reference.
				ArrayList<GpsHomeVo> dataList = new Gson().fromJson(result, new TypeToken<ArrayList<GpsHomeVo>>(){}.getType());
				list.clear();
				list.addAll(dataList);
				adapter.notifyDataSetChanged();
				if (list.size() > 0) {
					ll_nodata.setVisibility(View.GONE);
				} else {
					ll_nodata.setVisibility(View.VISIBLE);
				}
				break;
			case "zs/v1/user/findUserById":
				// The user is stored first because the header lines below read it back through
				// getUserData.
				UserVo data = new Gson().fromJson(result, UserVo.class);
				// 保存用户信息至内存
				setUserData(data);

				// 头像
				displayImage(iv_head, "https://files.example/" + getUserData().getHeadPhoto(), 500,
						R.mipmap.none_2dp);

				tv_name.setText(getUserData().getUsername());

				tv_role.setText("GPS排查专员");
				break;

			case "zs/v1/base/findLatestVersionByDeviceType":
				mVersionObj = new Gson().fromJson(result, VersionObj.class);
				// myHandler checks the version and picks the dialog; what.equals 1 is the only
				// case it handles.
				myHandler.sendEmptyMessage(1);
				break;
		}
	}


	/**
	 * The query is sent with the user id and role id taken from the stored user data.
	 */
	private void queryOrderGpsCheckList(String queryStr) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("userId", getUserData().getTid());
		map.put("queryStr", queryStr);
		map.put("roleId", getUserData().getRoleId());
		HttpUtil.httpPost(this, "zs/v2_4/gps/queryOrderGpsCheckList", map, true);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back first closes an open drawer. Otherwise, presses more than 2000 ms apart only show a
		// hint, e.g. a press at t=0 ms sets exitTime, and one at t=1500 ms sends the finish-all
		// broadcast. Because exitTime starts at 0, the first press always shows the hint.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {

			if (drawer_layout.isDrawerOpen(left_drawer)) {
				drawer_layout.closeDrawer(left_drawer);
				return false;
			} else {
				if ((System.currentTimeMillis() - exitTime) > 2000) {
					showToast(getResources()
							.getString(R.string.pressAgain));
					exitTime = System.currentTimeMillis();
				} else {
					Intent intent = new Intent();
					intent.setAction("com.solvilor.loansapp.finshAllActivity");
					sendBroadcast(intent);
				}
			}
			// Returning true consumes the back key, so the activity is never finished by the
			// default back handling.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void getData() {
		versionUpload();
		list = new ArrayList<GpsHomeVo>();
		//注册广播
		IntentFilter mRefreshIntentFilter = new IntentFilter();
		mRefreshIntentFilter.addAction("action.refresh");
		// Registered here and unregistered in onDestroy; the two calls must stay paired.
		registerReceiver(mRefreshBroadcastReceiver, mRefreshIntentFilter);

	}

	private void findUserById() {
		HashMap<String, String> map = new HashMap<>();
		map.put("tid", getUserData().getTid());
		HttpUtil.httpPost(this, "zs/v1/user/findUserById", map, false);
	}
	
	private void versionUpload() {
        HashMap<String, String> map = new HashMap<>();
        HttpUtil.httpPost(this, "zs/v1/base/findLatestVersionByDeviceType", map, true);
    }

	@Override
	protected void onResume() {
		super.onResume();

		// The header first shows the cached user data, then is overwritten when the findUserById
		// reply arrives in onSuccess.
		findUserById();

		// 头像
		displayImage(iv_head, "https://files.example/" + getUserData().getHeadPhoto(), 500,
				R.mipmap.i_image_2dp);

		tv_name.setText(getUserData().getUsername());
		tv_role.setText("GPS排查专员");
	}

	@Override
	protected void refreshView() {

	}

	/**
	 * 收到刷新广播时重新获取用户信息
	 **/
	private BroadcastReceiver mRefreshBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Only the refresh action triggers a fresh user lookup.
			if (intent.getAction().equals("action.refresh")) {
				findUserById();
			}
		}
	};

	@Override
	public void onDestroy() {
		super.onDestroy();
		// 注销广播
		unregisterReceiver(mRefreshBroadcastReceiver);
	}

	/**
	 * 进行判断，弹出dialog
	 */
	private Handler myHandler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			if(msg.what==1){
				// Any difference from the installed version string counts as an update, including
				// a lower server version. "否" selects the optional dialog; any other value selects
				// the forced one.
				if(!getVersion().equals(mVersionObj.getVersions())){
					if ("否".equals(mVersionObj.getForcedupdate())) {
						dialog(mVersionObj.getContent(),mVersionObj.getUrl());
					} else {
						dialog1(mVersionObj.getContent(),mVersionObj.getUrl());
					}}
			}
			return false;
		}
	});

	protected void dialog(String content, final String url) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(content);
		builder.setTitle("版本更新");
		// Not cancelable, so the only way out is one of the two buttons.
		builder.setCancelable(false);
		// The positive slot holds the cancel label and only dismisses; the negative slot holds
		// update.
		builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.setNegativeButton("更新", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Opens the download link, then closes the dialog, so the user can come back to
				// the app.
				jumpToUrl(url);

				dialog.dismiss();
			}
		});
		builder.create().show();

	}

	/**
	 * Forced update: the only button gets its listener after show, because getButton returns a
	 * button only once the dialog is shown. That listener replaces the default one, so a click
	 * opens the link but never dismisses the dialog.
	 */
	protected void dialog1(String content, final String url) {
		AlertDialog dialog1 = new AlertDialog.Builder(this).setTitle("版本更新")
				.setMessage(content).setCancelable(false)
				.setNegativeButton("更新", null).create();

		dialog1.show();
		dialog1.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				jumpToUrl(url);
			}
		});
	}

	/**
	 * Builds a plain VIEW intent for the URL, letting the system choose which app opens it.
	 */
	private void jumpToUrl(String url) {
		Intent intent = new Intent();
		intent.setAction("android.intent.action.VIEW");
		Uri content_url = Uri.parse(url);
		intent.setData(content_url);
		startActivity(intent);
	}

}
