/*
 * Drives the home screen: it shows the signed-in user's name, role and avatar, fills three grids
 * of business entries from the user record, and opens other screens from those grids, a side
 * drawer and the header icons. During setup it posts a version query and registers a receiver for
 * "action.refresh"; each onResume and each refresh broadcast posts a user lookup through
 * findUserById. Both replies arrive in onSuccess, told apart by request path: the version reply
 * goes to myHandler, which may show an update dialog, and the user reply is stored with
 * setUserData and then drives the header, dots, badge and grids. The back key closes the drawer
 * first, and otherwise needs two presses within two seconds before it broadcasts a request to
 * finish all activities.
 */
package com.solvilor.loansapp.ui.homepage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.gson.Gson;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.ZS_FinancailApplication;
import com.solvilor.loansapp.adapter.order.MySimpleAdapter;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.HomePageMSG;
import com.solvilor.loansapp.obj.UserVo;
import com.solvilor.loansapp.obj.VersionObj;
import com.solvilor.loansapp.obj.update_3_9.BizLoanTypeVo;
import com.solvilor.loansapp.ui.collection.CollectionListActivity;
import com.solvilor.loansapp.ui.fag.YHomeActivity;
import com.solvilor.loansapp.ui.gps.GpsQueryListActivity;
import com.solvilor.loansapp.ui.gpswarninglist.WarningListActivity;
import com.solvilor.loansapp.ui.interview.InterviewInfoActivity;
import com.solvilor.loansapp.ui.latentguest.LatentListActivity;
import com.solvilor.loansapp.ui.loginormodify.SetingActivity;
import com.solvilor.loansapp.ui.msg.MessageActivity;
import com.solvilor.loansapp.ui.myinfo.MyInfoActivity;
import com.solvilor.loansapp.ui.mystaff.MystaffActivity;
import com.solvilor.loansapp.ui.order.insurance.Insurance_list_Activity;
import com.solvilor.loansapp.ui.order.uploaddata.UploadDataActivity;
import com.solvilor.loansapp.ui.other.FeedBackActivity;
import com.solvilor.loansapp.ui.other.HelpActivity;
import com.solvilor.loansapp.ui.other.cal.Tool_Activity;
import com.solvilor.loansapp.ui.overdue.CustomerQueryActivity;
import com.solvilor.loansapp.ui.overdue.OverdueListActivity;
import com.solvilor.loansapp.ui.ydqfag.YDQHomeActivity;
import com.solvilor.loansapp.widget.MyGridView;

import java.util.ArrayList;
import java.util.HashMap;

import q.rorbin.badgeview.QBadgeView;

/**
 * Implements View.OnClickListener so one onClick handles every header icon and drawer row by view
 * id, and DrawerLayout.DrawerListener with empty callbacks so the class can be registered on the
 * drawer in findView.
 */
public class HomePageActivity2_3_1 extends BaseActivity implements View.OnClickListener, DrawerLayout.DrawerListener {

    private ImageView iv_menu, iv_msg;
    private TextView tv_name, tv_role, tv_red_point, tv_datanum;
    private ImageView iv_dot, iv_head, iv_dot1, iv_dot2;
    private HomePageMSG homePageMSG;
    private DrawerLayout drawer_layout;
    private LinearLayout left_drawer, ll_set, ll_isJinjian, ll_isDaihou, ll_isOther, ll_tool, ll_mystaff, ll_potential_customer, ll_feedback, ll_help, ll_upload;
    private MyGridView homepage_gridview, homepage_gridview2, homepage_gridview3;
    private ArrayList<Integer> gridview_imgs, gridview_imgs1;
    private ArrayList<String> gridview_name, gridview_name1;
    private VersionObj mVersionObj;
    private MySimpleAdapter mySimpleAdapter , mySimpleAdapter1, mySimpleAdapter2;
    private int newCar_finanical, newCar_Machinery, newCar_direct, newCar_cardLoan_count,  usedCar_cardLoan_count;
    private int financialLaon_count, yuegeche_count, extendedLoan_count;
    /**
     * Flags passed to MessageActivity from the message icon; they start as "0", and onSuccess only
     * ever sets the first two to "1", so once a matching entry has been seen the flag stays "1"
     * for the life of this activity.
     */
    private String isyuegeche_icon = "0", isyuegeqian_icon = "0", isInterview="0";
    /**
     * Application singleton; getData adds this activity to its activityList.
     */
    private ZS_FinancailApplication mApplication;

    /**
     * Hands the act_homepage_2_3_1 layout to BaseActivity; every findViewById in findView and
     * onSuccess relies on the ids in that layout.
     */
    public HomePageActivity2_3_1() {
        super(R.layout.act_homepage_2_3_1, false);
    }

    /**
     * Posts an empty parameter map to the latest-version endpoint; the reply is only handled if
     * the path given here matches the string compared in onSuccess exactly.
     */
    private void versionUpload() {
        HashMap<String, String> jsonMap = new HashMap<>();
        HttpUtil.httpPost(this, "zs/v1/base/findLatestVersionByDeviceType", jsonMap, true);
    }

    /**
     * Dismissable update dialog used when the update is not forced. It cannot be cancelled by back
     * or an outside touch, so the user must choose a button: the positive one, labelled 取消, only
     * dismisses, and the negative one, labelled 更新, opens the download URL and then dismisses.
     */
    protected void dialog(String msg, String url) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg);
        builder.setTitle("版本更新");
        builder.setCancelable(false);
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("更新",

                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        jumpToUrl(url);
                        dialog.dismiss();
                    }
                });
        builder.create().show();
	}

    /**
     * Forced update dialog with a single 更新 button and no way to cancel it; the button starts with
     * a null listener and only gets its real handler after the dialog is shown.
     */
    protected void dialog1(String msg, final String url) {
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle("版本更新")
                .setMessage(msg).setCancelable(false).setNegativeButton("更新", null)
                .create();
        // getButton below returns the button only once the dialog has been shown, so this call has
        // to come first.
        dialog.show();
        // 强制更新：重设按钮点击事件，点击后对话框不关闭
        Button b2 = dialog.getButton(DialogInterface.BUTTON2);
        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToUrl(url);
            }
        });
    }

    /**
     * 跳转到更新
     */
    private void jumpToUrl(String url) {
        // An ACTION_VIEW intent with the URL as data lets the system choose an app to open the
        // link; the URL comes straight from the version reply.
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        startActivity(intent);
    }

    /**
     * Setup hook from BaseActivity: registers this activity with the application, starts the
     * version check and registers the refresh receiver. onDestroy unregisters that receiver, so
     * this registration must happen once per instance.
     */
    @Override
    protected void getData() {

        mApplication = ZS_FinancailApplication.getInstance();
        mApplication.activityList.add(this);

        versionUpload();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action.refresh");
        registerReceiver(mRefreshBroadcastReceiver, intentFilter);

    }

    public void initBadgeCount() {
        HashMap<String, String> jsonMap = new HashMap<>();
        jsonMap.put("userId", getUserData().getTid());
        jsonMap.put("roleId", getUserData().getRoleId());
        HttpUtil.httpPost(this, "zs/order/queryAppOrderMgrTitleVo/v2_3", jsonMap, false);
    }

    /**
     * Each return to the foreground requests a fresh user record and meanwhile paints the header
     * from the cached user, so cached values show until the findUserById reply replaces them.
     */
    @Override
    protected void onResume() {
        super.onResume();
        findUserById();
        if (getUserData() != null) {
            // The avatar is loaded only when a head-photo path is present; the path is appended to
            // the image host prefix.
            if (!TextUtils.isEmpty(getUserData().getHeadPhoto()))
                displayImageR(iv_head, "https://images.example/" + getUserData().getHeadPhoto(), R.mipmap.i_image_2dp);
        }

        if (getUserData() != null) {
            // The username is shown for every role; only the role label differs, and a role
            // outside the four named ones shows its raw role name. Nothing is set when the role
            // name is empty.
            if (!TextUtils.isEmpty(getUserData().getRoleName())) {
                if (getUserData().getRoleName().equals("业务员")) {
                    tv_name.setText(getUserData().getUsername());
                    tv_role.setText("业务员");
                } else if (getUserData().getRoleName().equals("区域负责人")) {
                    tv_name.setText(getUserData().getUsername());
                    tv_role.setText("区域负责人");
                } else if (getUserData().getRoleName().equals("外勤")) {
                    tv_name.setText(getUserData().getUsername());
                    tv_role.setText("外勤");
                } else if (getUserData().getRoleName().equals("贷后催收")) {
                    tv_name.setText(getUserData().getUsername());
                    tv_role.setText("贷后催收");
                } else {
                    tv_name.setText(getUserData().getUsername());
                    tv_role.setText(getUserData().getRoleName());
                }
            }
        }
    }

    /**
     * Posts the cached user's tid to the user lookup endpoint. With no cached user or an empty tid
     * no request is sent, so onSuccess never rebuilds the grids for that call.
     */
    private void findUserById() {
        if (getUserData() != null) {
            if (!TextUtils.isEmpty(getUserData().getTid())) {
                HashMap<String, String> jsonMap = new HashMap<>();
                jsonMap.put("tid", getUserData().getTid());
                HttpUtil.httpPost(this, "zs/v1/user/findUserById", jsonMap, false);
            }
        }
    }


    @Override
    protected void findView() {
        homepage_gridview = (MyGridView) findViewById(R.id.homepage_gridview);
        homepage_gridview2 = (MyGridView) findViewById(R.id.homepage_gridview2);
        homepage_gridview3 = (MyGridView) findViewById(R.id.homepage_gridview3);


        iv_menu = (ImageView) findViewById(R.id.iv_menu);
        iv_menu.setOnClickListener(this);
        iv_dot1 = (ImageView) findViewById(R.id.iv_dot1);
        iv_msg = (ImageView) findViewById(R.id.iv_msg);
        iv_msg.setOnClickListener(this);
        iv_head = (ImageView) findViewById(R.id.iv_head);
        iv_head.setOnClickListener(this);
        iv_dot2 = (ImageView) findViewById(R.id.iv_dot2);
        iv_dot = (ImageView) findViewById(R.id.iv_dot);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_role = (TextView) findViewById(R.id.tv_role);
        tv_red_point = (TextView) findViewById(R.id.tv_red_point);
        tv_datanum = (TextView) findViewById(R.id.tv_datanum);
        ll_isJinjian = (LinearLayout) findViewById(R.id.ll_isJinjian);
        ll_isDaihou = (LinearLayout) findViewById(R.id.ll_isDaihou);
        ll_isOther = (LinearLayout) findViewById(R.id.ll_isOther);
        ll_mystaff = (LinearLayout) findViewById(R.id.ll_mystaff);
        ll_mystaff.setOnClickListener(this);
        ll_potential_customer = (LinearLayout) findViewById(R.id.ll_potential_customer);
        ll_potential_customer.setOnClickListener(this);
        ll_upload = (LinearLayout) findViewById(R.id.ll_upload);
        ll_upload.setOnClickListener(this);
        ll_tool = (LinearLayout) findViewById(R.id.ll_tool);
        ll_tool.setOnClickListener(this);
        ll_set = (LinearLayout) findViewById(R.id.ll_set);
        ll_set.setOnClickListener(this);
        ll_feedback = (LinearLayout) findViewById(R.id.ll_feedback);
        ll_feedback.setOnClickListener(this);
        ll_help = (LinearLayout) findViewById(R.id.ll_help);
        ll_help.setOnClickListener(this);

        // The drawer is opened from iv_menu in onClick and closed from the back key in onKeyDown;
        // the registered listener callbacks are all empty.
        drawer_layout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer_layout.addDrawerListener(this);
        left_drawer = (LinearLayout) findViewById(R.id.left_drawer);


    }


    /**
     * 根据用户角色进行显示页面
     */
    @Override
    protected void refreshView() {

        // Only 区域负责人 shows ll_mystaff. 贷后催收 also hides the potential-customer, upload, tool,
        // feedback and help rows; any unlisted role hides mystaff, potential-customer, upload and
        // tool and shows an error toast.
        if (getUserData().getRoleName().equals("业务员")) {

            ll_mystaff.setVisibility(View.GONE);

        } else if (getUserData().getRoleName().equals("区域负责人")) {

            ll_mystaff.setVisibility(View.VISIBLE);

        } else if (getUserData().getRoleName().equals("外勤")) {

            ll_mystaff.setVisibility(View.GONE);


        } else if (getUserData().getRoleName().equals("贷后催收")) {

            ll_mystaff.setVisibility(View.GONE);
            ll_potential_customer.setVisibility(View.GONE);
            ll_upload.setVisibility(View.GONE);
            ll_tool.setVisibility(View.GONE);
            ll_feedback.setVisibility(View.GONE);
            ll_help.setVisibility(View.GONE);

        } else {

            ll_mystaff.setVisibility(View.GONE);
            ll_potential_customer.setVisibility(View.GONE);
            ll_upload.setVisibility(View.GONE);
            ll_tool.setVisibility(View.GONE);

            showToast("用户身份错误");
        }


    }

    /**
     * Single callback for every HttpUtil.httpPost made here, dispatched by request path; replies
     * for paths not listed here are ignored.
     */
    @Override
    public void onSuccess(String result, String httpUrl) {

        if (httpUrl.equals("zs/v1/base/findLatestVersionByDeviceType")) {

            // The parsed version is handed to myHandler with what = 1, so the version comparison
            // and any dialog run on the handler's looper.
            mVersionObj = new Gson().fromJson(result, VersionObj.class);
            myHandler.sendEmptyMessage(1);

        } else if (httpUrl.equals("zs/v1/user/findUserById")) {
            // Replaces the cached user; every getUserData() read below, and in the grid tap
            // listeners, sees this new record.
            setUserData(new Gson().fromJson(result, UserVo.class));

            displayImageR(iv_head, "https://images.example/" + getUserData().getHeadPhoto(), R.mipmap.none_2dp);
            tv_name.setText(getUserData().getUsername());

            if (getUserData().getRoleName().equals("业务员")) {
                tv_role.setText("业务员");

                // For 业务员 and 区域负责人, any positive potential count is stored in count and shows
                // iv_dot1, e.g. 5 gives count = 5 and a visible dot. A null or zero count hides
                // the dot, sets count to 0 and rebinds the badge with that 0.
                if (getUserData().getPotentialCount() != null && getUserData().getPotentialCount() > 0) {
                    if (getUserData().getPotentialCount() < 99) {
                        count = getUserData().getPotentialCount();
                        iv_dot1.setVisibility(View.VISIBLE);
                    } else {
                        count = getUserData().getPotentialCount();
                        iv_dot1.setVisibility(View.VISIBLE);
                    }
                } else {
                    iv_dot1.setVisibility(View.GONE);
                    count = 0;
                    initBadgeView();
                }

            } else if (getUserData().getRoleName().equals("区域负责人")) {
                tv_role.setText("区域负责人");
                if (getUserData().getPotentialCount() != null && getUserData().getPotentialCount() > 0) {
                    if (getUserData().getPotentialCount() < 99) {
                        iv_dot1.setVisibility(View.VISIBLE);
                        count = getUserData().getPotentialCount();
                    } else {
                        count = getUserData().getPotentialCount();
                        iv_dot1.setVisibility(View.VISIBLE);
                    }
                } else {
                    iv_dot1.setVisibility(View.GONE);
                    count = 0;
                    initBadgeView();
                }
            } else if (getUserData().getRoleName().equals("外勤")) {
                tv_role.setText("外勤");
                // 外勤 additionally hides the potential-customer drawer row here, on top of what
                // refreshView hides.
                ll_potential_customer.setVisibility(View.GONE);
            } else if (getUserData().getRoleName().equals("贷后催收")) {
                tv_role.setText("贷后催收");
            } else {
                tv_role.setText(getUserData().getRoleName());
            }


            // The header message dot shows whenever the unread count is anything other than 0.
            if (getUserData().getNotReadCount() == 0)
                iv_dot.setVisibility(View.GONE);
            else iv_dot.setVisibility(View.VISIBLE);


            ll_isJinjian = (LinearLayout) findViewById(R.id.ll_isJinjian);
            ll_isDaihou = (LinearLayout) findViewById(R.id.ll_isDaihou);
            ll_isOther = (LinearLayout) findViewById(R.id.ll_isOther);

            // Each section is shown only when its list has at least one entry; otherwise the whole
            // container is hidden. A new adapter and a new item listener are built on every user
            // reply.
            if (getUserData().getOrderList() != null && getUserData().getOrderList().size() > 0) {

                mySimpleAdapter = new MySimpleAdapter(this
                        , getUserData().getOrderList()
                        , R.layout.homepage_grdview_item);
                homepage_gridview.setAdapter(mySimpleAdapter);
                // The tap reads the order list through getUserData() at tap time, not the list
                // that was handed to the adapter.
                homepage_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        // LoanActivity receives the entry's bizKey as loan_type, its carType and
                        // its bizName as titles.
                        HashMap<String, String> map = new HashMap<>();
                        BizLoanTypeVo bizLoanTypeVo1 = (BizLoanTypeVo) getUserData().getOrderList().get(position);
                        String loanType = bizLoanTypeVo1.getBizKey();
                        String carType = bizLoanTypeVo1.getCarType();
                        String titiles = bizLoanTypeVo1.getBizName();
                        map.put("loan_type", loanType);
                        map.put("carType", carType);
                        map.put("titles", titiles);

                        startActivity(LoanActivity.class, map);
                    }
                });
                ll_isJinjian.setVisibility(View.VISIBLE);

            } else {
                ll_isJinjian.setVisibility(View.GONE);
            }


            if (getUserData().getPostLoanList() != null && getUserData().getPostLoanList().size() > 0) {

                mySimpleAdapter1 = new MySimpleAdapter(this, getUserData().getPostLoanList(), R.layout.homepage_grdview_item);
                homepage_gridview2.setAdapter(mySimpleAdapter1);
                homepage_gridview2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        BizLoanTypeVo bizLoanTypeVo = (BizLoanTypeVo) getUserData().getPostLoanList().get(position);

                        // The post-loan screen is chosen by matching the entry's display name
                        // against six fixed names through an intermediate key, e.g. 逾期报警 gives
                        // "4", which opens OverdueListActivity. An unmatched name leaves the key
                        // empty, so the tap does nothing.
                        String bizKey = bizLoanTypeVo.getBizName();
                        String intentKey = "";
                        switch (bizKey) {
                            case "GPS报警":
                                intentKey = "0";
                                break;
                            case "GPS查询":
                                intentKey = "1";
                                break;
                            case "保险信息维护":
                                intentKey = "2";
                                break;
                            case "上门催收":
                                intentKey = "3";
                                break;
                            case "客户查询":
                                intentKey = "5";
                                break;
                            case "逾期报警":
                                intentKey = "4";
                                break;
                        }

                        switch (intentKey) {
                            case "0":
                                startActivity(WarningListActivity.class);
                                break;
                            case "1":
                                startActivity(GpsQueryListActivity.class);
                                break;
                            case "2":
                                startActivity(Insurance_list_Activity.class);
                                break;
                            case "3":
                                startActivity(CollectionListActivity.class);
                                break;
                            case "4":
                                startActivity(OverdueListActivity.class);
                                break;
                            case "5":
                                startActivity(CustomerQueryActivity.class);
                                break;
                        }
                    }
                });
                ll_isDaihou.setVisibility(View.VISIBLE);
            } else {
                ll_isDaihou.setVisibility(View.GONE);
            }

            if (getUserData().getOtherList() != null && getUserData().getOtherList().size() > 0) {

                // Scans the other list for 约个车 and 约点钱 before building the grid, setting the flags
                // that the message icon later hands to MessageActivity.
                for (BizLoanTypeVo other : getUserData().getOtherList()) {
                    if ("约个车".equals(other.getBizName())) {
                        isyuegeche_icon = "1";
                    }
                    if ("约点钱".equals(other.getBizName())) {
                        isyuegeqian_icon = "1";
                    }
                }
                mySimpleAdapter2 = new MySimpleAdapter(this, getUserData().getOtherList(), R.layout.homepage_grdview_item);
                homepage_gridview3.setAdapter(mySimpleAdapter2);
                homepage_gridview3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        BizLoanTypeVo bizLoanTypeVo = (BizLoanTypeVo) getUserData().getOtherList().get(position);
                        String bizKey = bizLoanTypeVo.getBizName();
                        String intentKey = "";
                        // "视频面签", "约个车" and "约点钱" open their screens. Taps on any other item do nothing.
                        switch (bizKey) {
                            case "视频面签":
                                intentKey = "0";
                                break;
                            case "约个车":
                                intentKey = "1";
                                break;
                            case "约点钱":
                                intentKey = "2";
                                break;
                        }
                        switch (intentKey) {
                            case "0":
                                startActivity(InterviewInfoActivity.class);
                                break;
                            case "1":
                                startActivity(YHomeActivity.class);
                                break;
                            case "2":
                                startActivity(YDQHomeActivity.class);
                                break;
                        }
                    }
                });

                ll_isOther.setVisibility(View.VISIBLE);
            } else {
                ll_isOther.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Binds the shared QBadgeView from onCreate to the potential-customer drawer row and shows
     * count at the row's vertically centred end, with text size 8 and the flag false. tvCount must
     * already exist, so this depends on onCreate having run.
     */
    private void initBadgeView() {
        tvCount.bindTarget(ll_potential_customer)
                .setBadgeNumber(count)
                .setBadgeTextSize(8.0f, false)
                .setBadgeGravity(Gravity.END | Gravity.CENTER_VERTICAL);
    }


    /**
     * The four drawer callbacks are left empty; they exist only to satisfy DrawerListener.
     */
    @Override
    public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerOpened(@NonNull View drawerView) {

    }

    @Override
    public void onDrawerClosed(@NonNull View drawerView) {

    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();

    }

    /**
     * Dispatches by view id; only views given this listener in findView reach here, and an id with
     * no matching case does nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_menu:
                drawer_layout.openDrawer(left_drawer);
                break;
            case R.id.iv_head:
                startActivity(MyInfoActivity.class);

                break;
            case R.id.iv_msg:
                // Each tap builds a new extras map from the current flag values, so
                // MessageActivity sees the state of the last user reply.
                HashMap<String, String> map = new HashMap<>();
                // MessageActivity receives these flags as the strings "0" or "1". The first two are
                // "1" when the 其他 grid holds 约个车 / 约点钱.
                map.put("isYueCar", isyuegeche_icon);
                map.put("isYueMoney", isyuegeqian_icon);
                map.put("isInterview", isInterview);
                startActivity(MessageActivity.class, map);
                break;
            case R.id.ll_mystaff:
                startActivity(MystaffActivity.class);
                break;
            case R.id.ll_set:
                startActivity(SetingActivity.class);
                break;
            case R.id.ll_potential_customer:
                startActivity(LatentListActivity.class);
                break;
            case R.id.ll_tool:
                startActivity(Tool_Activity.class);
                break;
            case R.id.ll_feedback:
                startActivity(FeedBackActivity.class);
                break;
            case R.id.ll_help:
                startActivity(HelpActivity.class);
                break;
            case R.id.ll_upload:
                startActivity(UploadDataActivity.class);
                break;
        }
    }

    /**
     * Pairs with registerReceiver in getData; unregisterReceiver throws IllegalArgumentException
     * for a receiver that is not registered, so getData must have run for this instance.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        unregisterReceiver(mRefreshBroadcastReceiver);

    }

    /**
     * Back handling: an open drawer is closed and false is returned without calling super.
     * Otherwise, with exitTime starting at 0, a press at t shows the pressAgain toast and sets
     * exitTime = t; a second press at t + 1500 ms gives 1500, which is not over 2000, and
     * broadcasts the finish-all action, while a press at t + 2500 ms shows the toast again and
     * restarts the window.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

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
            // Returning true consumes the back press, so the activity is not closed by the default
            // back behaviour.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Time of the last back press that showed the toast; its start value of 0 puts the first press
     * always in the toast branch.
     */
    private long exitTime = 0;


    /**
     * Handler:版本不同时弹出更新对话框
     */
    private Handler myHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {

                case 1:
                    // Any difference between getVersion() and the server's versions string counts,
                    // not only a newer version. 否 in forcedupdate picks the dismissable dialog;
                    // any other value, null included, picks the forced one.
                    if (!getVersion().equals(mVersionObj.getVersions())) {
                        if ("否".equals(mVersionObj.getForcedupdate())) {
                            dialog(mVersionObj.getContent(), mVersionObj.getUrl());
                        } else {
                            dialog1(mVersionObj.getContent(), mVersionObj.getUrl());
                        }
                    }
                    break;

            }
            return false;
        }
    });

    /**
     * 更新用户信息广播接收者
     */
    private BroadcastReceiver mRefreshBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only action.refresh reloads the user, which is also the only action in the filter
            // registered in getData.
            if (action.equals("action.refresh")) {
                findUserById();
            }
        }
    };

    /**
     * Badge number for the potential-customer row; onSuccess sets it from getPotentialCount(), and
     * initBadgeView reads it.
     */
    private int count;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // tvCount is created only after super.onCreate returns, and it is built with the
        // application context rather than this activity.
        super.onCreate(savedInstanceState);
        tvCount = new QBadgeView(getApplicationContext());
    }

    /**
     * One badge view for the whole activity; each initBadgeView call binds this same instance to
     * ll_potential_customer again.
     */
    private QBadgeView tvCount;

}
