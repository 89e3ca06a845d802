/*
 * Builds the home screen after sign-in: three tabbed order lists, a side drawer of shortcuts, a
 * floating menu and a version check. Each tab fetches pages of ten orders from the same
 * zs/v390/listV39 endpoint. Each request is tagged 0, 1 or 2, so the three-argument onSuccess can
 * hand the JSON to initAllData together with that tab's list, adapter, footer and page counter.
 * The role name from getUserData decides the tab titles, the state codes sent, which drawer items
 * and buttons show, and whether tapping an order opens the field order screen. A version response
 * goes through myHandler, which picks either a cancellable or a blocking update dialog.
 */
package com.solvilor.loansapp.ui.homepage;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.demievil.library.RefreshLayout;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.ZS_FinancailApplication;
import com.solvilor.loansapp.adapter.MyViewAdapter;
import com.solvilor.loansapp.adapter.order.OrderAdapter2_3;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.OrderObj;
import com.solvilor.loansapp.obj.UserVo;
import com.solvilor.loansapp.obj.VersionObj;
import com.solvilor.loansapp.ui.latentguest.LatentListActivity;
import com.solvilor.loansapp.ui.loginormodify.SetingActivity;
import com.solvilor.loansapp.ui.msg.MessageActivity;
import com.solvilor.loansapp.ui.myinfo.MyInfoActivity;
import com.solvilor.loansapp.ui.mystaff.MystaffActivity;
import com.solvilor.loansapp.ui.order.SearchActivity;
import com.solvilor.loansapp.ui.order.fieldspecialist.FieldOrdersActivity;
import com.solvilor.loansapp.ui.order.generateorder.AddFillnlnfoActivity;
import com.solvilor.loansapp.ui.order.uploaddata.UploadDataActivity;
import com.solvilor.loansapp.ui.other.FeedBackActivity;
import com.solvilor.loansapp.ui.other.HelpActivity;
import com.solvilor.loansapp.ui.other.cal.Tool_Activity;
import com.solvilor.loansapp.widget.PagerSlidingTabStrip;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as click listener for the header and drawer items, as drawer listener, and as the refresh
 * and load listener of all three RefreshLayouts at once. Because one listener serves all three
 * containers, onRefresh and onLoad pick the tab from the strip's current position rather than from
 * the view that fired.
 */
public class FirstActivity extends BaseActivity implements View.OnClickListener, DrawerLayout.DrawerListener, RefreshLayout.OnLoadListener, SwipeRefreshLayout.OnRefreshListener {

    private ZS_FinancailApplication mApplication;
    /**
     * Time of the last back press that showed the exit toast. A second press within 2000 ms of it
     * sends the finish-all broadcast.
     */
    private long exitTime = 0;

    private ImageView iv_search, iv_dot, iv_dot1, iv_dot2, iv_menu, iv_head, iv_msg, iv_nodata, iv_nodata1, iv_nodata3;
    private LinearLayout ll_nodata, ll_potential_customer, left_drawer, ll_mystaff, ll_allnodata, ll_feedback, ll_help, ll_nodata3, ll_upload, ll_set, ll_tool;
    private TextView tv_name, tv_role, textMore, textMore3, alltextMore;
    private PagerSlidingTabStrip scroow_tabs;

    private ViewPager main_viewpager;
    private List<View> list_view;
    private View footerLayout, footerLayout3, allfooterLayout;
    private ArrayList<String> list_titles = new ArrayList<>();
    private DrawerLayout drawer_layout;
    private RefreshLayout swipe_container, allswipe_container, swipe_container3;
    private ListView lv_list1, lv_list2, lv_list3;
    /**
     * Backing data for the tabs: list for position 0, alllist for position 1, list3 for position
     * 2. Each is assigned once in findView and handed to its adapter, so later updates clear and
     * append in place and the adapters keep seeing the same instances.
     */
    private ArrayList<OrderObj> list, list3, alllist;
    private OrderAdapter2_3 adapter, alladapter, adapter3;
    private FloatingActionButton action_a, action_b;
    private FloatingActionsMenu right_labels;
    private RelativeLayout rl_isshow;
    private ProgressBar progressBar, progressBar3, allprogressBar;
    /**
     * Zero-based page index per tab, sent as nextPage. The fetch methods reset it to 0, the load
     * methods add 1 before requesting, and onCancel takes 1 back when a load-more is aborted.
     */
    private int page = 0, allpage = 0, page3 = 0;
    /**
     * Passed as string extras to the message screen; nothing in this class changes them from "0".
     */
    private String isyuegeche_icon = "0", isyuegeqian_icon = "0", isInterview = "0";

    /**
     * Latest version info, parsed in onSuccess and read by myHandler when message 1 arrives.
     */
    private VersionObj mVersionObj;

    public static final String TAG = "HomeActivity";
    private TextView tv_red_point, tv_datanum;
    public final static String MESSAGE_RECEIVED_ACTION = "com.solvilor.loansapp.zs_financial.MESSAGE_RECEIVED_ACTION";
    public static final int MY = 3;
    /**
     * Receives message 1 after a version response has been parsed into mVersionObj. Returning
     * false lets the Handler's own handleMessage run as well.
     */
    private Handler myHandler = new Handler(new Handler.Callback() {
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (!getVersion().equals(mVersionObj.getVersions())) {
                        // The version check is an exact string comparison, so any difference at
                        // all triggers a dialog. A forcedupdate of "否" gives the cancellable
                        // dialog; any other value, including null, gives dialog1.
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

    public FirstActivity() {
        super(R.layout.act_main, false);
    }

    @Override
    protected void getData() {
        //版本更新
        versionUpload();
        // Listens for the action.refresh broadcast to reload the user profile. onDestroy
        // unregisters this same receiver, so the register and unregister calls must stay paired.
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("action.refresh");
        registerReceiver(mRefreshBroadcastReceiver, myIntentFilter);
    }

    @Override
    protected void findView() {
        // Adds this activity to the application's activityList.
        mApplication = ZS_FinancailApplication.getInstance();
        mApplication.activityList.add(this);

        right_labels = (FloatingActionsMenu) findViewById(R.id.right_labels);
        action_a = (FloatingActionButton) findViewById(R.id.action_a);
        action_b = (FloatingActionButton) findViewById(R.id.action_b);
        action_a.setOnClickListener(this);
        action_b.setOnClickListener(this);

        rl_isshow = (RelativeLayout) findViewById(R.id.rl_isshow);
        // Keeps rl_isshow in step with the floating menu: shown while it is expanded, hidden once
        // it collapses.
        right_labels.setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener() {
            @Override
            public void onMenuExpanded() {
                rl_isshow.setVisibility(View.VISIBLE);
            }

            @Override
            public void onMenuCollapsed() {
                rl_isshow.setVisibility(View.GONE);
            }
        });

        list_view = new ArrayList<>();

        iv_search = (ImageView) findViewById(R.id.iv_search);
        iv_search.setOnClickListener(this);

        iv_menu = (ImageView) findViewById(R.id.iv_menu);
        iv_menu.setOnClickListener(this);

        iv_msg = (ImageView) findViewById(R.id.iv_msg);
        iv_msg.setOnClickListener(this);

        // Tab titles are fixed here by role. The pages keep their positions whatever the titles
        // say, so positions 0, 1 and 2 always map to list, alllist and list3.
        if (getUserData().getRoleName().equals("外勤")) {
            list_titles.add("待签收订单");
            list_titles.add("待办订单");
            list_titles.add("已办订单");
        } else {
            list_titles.add("待办订单");
            list_titles.add("我的订单");
            list_titles.add("已审批订单");

        }
        LayoutInflater mLi = LayoutInflater.from(FirstActivity.this);
        // All three pages inflate the same layout, so each page's widgets are looked up through
        // its own view; a findViewById on the activity could not tell the three ids apart.
        View view1 = mLi.inflate(R.layout.mainlist1, null);
        View view2 = mLi.inflate(R.layout.mainlist1, null);
        View view3 = mLi.inflate(R.layout.mainlist1, null);
        list_view.add(view1);
        list_view.add(view2);
        list_view.add(view3);


        scroow_tabs = (PagerSlidingTabStrip) findViewById(R.id.scroow_tabs);
        scroow_tabs.setTypeface(null, Typeface.BOLD);// 设置标题中字体
        scroow_tabs.setIndicatorHeight(10);
        scroow_tabs.setIndicatorPadding(50);
        scroow_tabs.setCurrentPosition(0);

        main_viewpager = (ViewPager) findViewById(R.id.main_viewpager);
        // list_view and list_titles line up by index, three entries each, and the strip takes its
        // tabs from this pager.
        main_viewpager.setAdapter(new MyViewAdapter(list_view, list_titles));
        scroow_tabs.setViewPager(main_viewpager);

        list = new ArrayList<>();
        alllist = new ArrayList<>();
        list3 = new ArrayList<>();

        ll_nodata = (LinearLayout) view1.findViewById(R.id.ll_nodata);
        lv_list1 = (ListView) view1.findViewById(R.id.lv_list);
        swipe_container = (RefreshLayout) view1.findViewById(R.id.swipe_container);
        iv_nodata = (ImageView) view1.findViewById(R.id.iv_nodata);
        // The footer is inflated here but added to the list only by initAllData, once a page
        // returns at least one order. Its text starts hidden.
        footerLayout = getLayoutInflater().inflate(R.layout.listview_footer, null);
        textMore = (TextView) footerLayout.findViewById(R.id.text_more);
        textMore.setVisibility(View.GONE);
        progressBar = (ProgressBar) footerLayout.findViewById(R.id.load_progress_bar);
        // Tapping the footer text loads the next page of tab 0, the same as the swipe load gesture
        // on that tab.
        textMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                simulateLoadingData();
            }
        });

        swipe_container.setChildView(lv_list1);
        adapter = new OrderAdapter2_3(FirstActivity.this, list, R.layout.item_order2_3);
        lv_list1.setAdapter(adapter);
        swipe_container.setColorSchemeResources(R.color.google_blue, R.color.google_blue,
                R.color.google_blue, R.color.google_blue);
        // Both callbacks come back to this activity, which chooses the tab from
        // scroow_tabs.getCurrentPosition().
        swipe_container.setOnRefreshListener(this);
        swipe_container.setOnLoadListener(this);

        ll_allnodata = (LinearLayout) view2.findViewById(R.id.ll_nodata);
        iv_nodata1 = (ImageView) view2.findViewById(R.id.iv_nodata);
        lv_list2 = (ListView) view2.findViewById(R.id.lv_list);
        allswipe_container = (RefreshLayout) view2.findViewById(R.id.swipe_container);
        allfooterLayout = getLayoutInflater().inflate(R.layout.listview_footer, null);
        alltextMore = (TextView) allfooterLayout.findViewById(R.id.text_more);
        alltextMore.setVisibility(View.GONE);
        allprogressBar = (ProgressBar) allfooterLayout.findViewById(R.id.load_progress_bar);
        alltextMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                allsimulateLoadingData();
            }
        });

        allswipe_container.setChildView(lv_list2);
        alladapter = new OrderAdapter2_3(FirstActivity.this, alllist, R.layout.item_order2_3);
        lv_list2.setAdapter(alladapter);
        allswipe_container.setColorSchemeResources(R.color.google_blue, R.color.google_blue,
                R.color.google_blue, R.color.google_blue);
        allswipe_container.setOnLoadListener(this);
        allswipe_container.setOnRefreshListener(this);

        ll_nodata3 = (LinearLayout) view3.findViewById(R.id.ll_nodata);
        lv_list3 = (ListView) view3.findViewById(R.id.lv_list);
        swipe_container3 = (RefreshLayout) view3.findViewById(R.id.swipe_container);
        iv_nodata3 = (ImageView) view3.findViewById(R.id.iv_nodata);
        footerLayout3 = getLayoutInflater().inflate(R.layout.listview_footer, null);
        textMore3 = (TextView) footerLayout3.findViewById(R.id.text_more);
        textMore3.setVisibility(View.GONE);
        progressBar3 = (ProgressBar) footerLayout3.findViewById(R.id.load_progress_bar);
        textMore3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                simulateLoadingData3();
            }
        });

        swipe_container3.setChildView(lv_list3);
        adapter3 = new OrderAdapter2_3(FirstActivity.this, list3, R.layout.item_order2_3);
        lv_list3.setAdapter(adapter3);
        swipe_container3.setColorSchemeResources(R.color.google_blue, R.color.google_blue,
                R.color.google_blue, R.color.google_blue);
        swipe_container3.setOnRefreshListener(this);
        swipe_container3.setOnLoadListener(this);


        drawer_layout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer_layout.addDrawerListener(this);

        tv_red_point = (TextView) findViewById(R.id.tv_red_point);

        ll_potential_customer = (LinearLayout) findViewById(R.id.ll_potential_customer);
        ll_potential_customer.setOnClickListener(this);

        left_drawer = (LinearLayout) findViewById(R.id.left_drawer);
        iv_dot = (ImageView) findViewById(R.id.iv_dot);
        iv_dot1 = (ImageView) findViewById(R.id.iv_dot1);
        iv_head = (ImageView) findViewById(R.id.iv_head);
        iv_head.setOnClickListener(this);

        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_role = (TextView) findViewById(R.id.tv_role);

        iv_dot2 = (ImageView) findViewById(R.id.iv_dot2);
        ll_mystaff = (LinearLayout) findViewById(R.id.ll_mystaff);
        ll_mystaff.setOnClickListener(this);
        ll_set = (LinearLayout) findViewById(R.id.ll_set);
        ll_set.setOnClickListener(this);
        ll_feedback = (LinearLayout) findViewById(R.id.ll_feedback);
        ll_feedback.setOnClickListener(this);
        ll_upload = (LinearLayout) findViewById(R.id.ll_upload);
        ll_upload.setOnClickListener(this);
        ll_help = (LinearLayout) findViewById(R.id.ll_help);
        ll_help.setOnClickListener(this);
        ll_tool = (LinearLayout) findViewById(R.id.ll_tool);
        ll_tool.setOnClickListener(this);

        // The item click listeners need lv_list1, lv_list2 and lv_list3 to exist, so these calls
        // must stay after the three pages are set up.
        initView1();
        initView2();
        initView3();

    }

    /**
     * Tapping an order in tab 0 stores its tid through setSeriers_no for every role. Only role 外勤
     * then opens FieldOrdersActivity, passing the current tab position and the tid, with ITEMINDEX
     * as the request code.
     */
    private void initView1() {
        //给listview设置监听器
        lv_list1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The footer row sits at position list.size(), so this bound keeps a footer tap
                // away from list.get. With 10 orders, positions 0 to 9 pass and position 10, the
                // footer, is ignored.
                if (i <= list.size() - 1) {
                    setSeriers_no(list.get(i).getTid());
                    if (getUserData().getRoleName().equals("外勤")) {
                        HashMap<String, String> intentMap = new HashMap<>();
                        intentMap.put("currentposition", String.valueOf(scroow_tabs.getCurrentPosition()));
                        intentMap.put("userTid", list.get(i).getTid());
                        startActivityForResult(FieldOrdersActivity.class, intentMap, ITEMINDEX);
                    }

                }
            }
        });
    }

    /**
     * Same flow as initView1, for tab 1 and alllist.
     */
    private void initView2() {
        lv_list2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (i <= alllist.size() - 1) {
                    setSeriers_no(alllist.get(i).getTid());
                    if (getUserData().getRoleName().equals("外勤")) {
                        HashMap<String, String> intentMap = new HashMap<>();
                        intentMap.put("currentposition", String.valueOf(scroow_tabs.getCurrentPosition()));
                        intentMap.put("userTid", alllist.get(i).getTid());
                        startActivityForResult(FieldOrdersActivity.class, intentMap, ITEMINDEX);
                    }
                }
            }
        });
    }

    /**
     * Same flow as initView1, for tab 2 and list3.
     */
    private void initView3() {
        lv_list3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (i <= list3.size() - 1) {
                    setSeriers_no(list3.get(i).getTid());
                    if (getUserData().getRoleName().equals("外勤")) {
                        HashMap<String, String> intentMap = new HashMap<>();
                        intentMap.put("currentposition", String.valueOf(scroow_tabs.getCurrentPosition()));
                        intentMap.put("userTid", list3.get(i).getTid());
                        startActivityForResult(FieldOrdersActivity.class, intentMap, ITEMINDEX);
                    }

                }
            }
        });
    }

    /**
     * Relies on findView having built the lists and views. It shows each tab's empty state from
     * the current list sizes and sets the empty images and drawer items by role. It then requests
     * all three tabs with the role's state codes, using the current page fields.
     */
    @Override
    protected void refreshView() {
        isNoData(list.size(), ll_nodata);
        isNoData(alllist.size(), ll_allnodata);
        isNoData(list3.size(), ll_nodata3);
        if (getUserData().getRoleName().equals("业务员")) {
            iv_nodata.setImageResource(R.mipmap.bg_image);
            iv_nodata1.setImageResource(R.mipmap.bg_image);
            iv_nodata3.setImageResource(R.mipmap.bg_image2);
            ll_mystaff.setVisibility(View.GONE);
            ll_tool.setVisibility(View.VISIBLE);
            right_labels.setVisibility(View.VISIBLE);

        } else if (getUserData().getRoleName().equals("区域负责人")) {
            iv_nodata.setImageResource(R.mipmap.bg_image);
            iv_nodata1.setImageResource(R.mipmap.bg_image);
            iv_nodata3.setImageResource(R.mipmap.bg_image2);
            ll_tool.setVisibility(View.VISIBLE);
            ll_mystaff.setVisibility(View.VISIBLE);
            right_labels.setVisibility(View.VISIBLE);

        } else if (getUserData().getRoleName().equals("外勤")) {
            iv_nodata.setImageResource(R.mipmap.bg_image1);
            iv_nodata1.setImageResource(R.mipmap.bg_image1);
            iv_nodata3.setImageResource(R.mipmap.bg_image2);
            ll_tool.setVisibility(View.GONE);
            ll_mystaff.setVisibility(View.GONE);
            right_labels.setVisibility(View.GONE);

        } else {
            // A role name outside the three handled ones leaves the views as laid out and shows an
            // error toast. The order requests below still run, with the non-外勤 codes.
            showToast("用户身份错误");
        }
        //发送网络请求 获取订单列表
        if (getUserData().getRoleName().equals("外勤")) {
            //外勤
            getOrderList("", "03");
            getAllOrderList("", "01");
            getOrderList3("", "04");

        } else {
            getOrderList("", "01");
            getAllOrderList("", "00");
            getOrderList3("", "02");
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the profile each time the screen returns to the front. Its response in onSuccess
        // repaints the header again from server data and also updates the badge and the unread
        // dot.
        findUserById();
        // Shows the cached head photo at once. The placeholder here differs from the one used
        // after findUserById returns.
        displayImage(iv_head, "https://files.example/" + getUserData().getHeadPhoto(), 500, R.mipmap.i_image_2dp);
        if (getUserData().getRoleName().equals("业务员")) {
            tv_name.setText(getUserData().getUsername());
            tv_role.setText("业务员");
        } else if (getUserData().getRoleName().equals("区域负责人")) {
            tv_name.setText(getUserData().getUsername());
            tv_role.setText("区域负责人");
        } else if (getUserData().getRoleName().equals("外勤")) {
            tv_name.setText(getUserData().getUsername());
            tv_role.setText("外勤");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search:
                // Uses ITEMINDEX so that an OK result from the search screen reloads all three
                // tabs.
                startActivityForResult(SearchActivity.class, new HashMap<String, String>(), ITEMINDEX);
                break;
            case R.id.action_a:
                HashMap infoMap = new HashMap<>();
                infoMap.put("flag", "1");
                infoMap.put("textType", 1);
                infoMap.put("img", "");
                right_labels.collapse();
                break;
            case R.id.action_b:
                HashMap infoMaps = new HashMap<>();
                infoMaps.put("flag", "1");
                infoMaps.put("textType", 1);
                infoMaps.put("img", "");
                // Passes flag, textType and img as extras, then collapses the floating menu so
                // rl_isshow hides again.
                startActivity(AddFillnlnfoActivity.class, infoMaps);
                right_labels.collapse();
                break;
            case R.id.iv_menu:
                // Opens left_drawer; the back key closes it again before it does anything else.
                drawer_layout.openDrawer(left_drawer);
                break;
            case R.id.iv_msg:
                HashMap<String, String> intentMaps = new HashMap<>();
                // The message screen receives the three flag fields as string extras.
                intentMaps.put("isYueCar", isyuegeche_icon);
                intentMaps.put("isYueMoney", isyuegeqian_icon);
                intentMaps.put("isInterview", isInterview);
                startActivity(MessageActivity.class, intentMaps);
                break;
            case R.id.iv_head:
                startActivity(MyInfoActivity.class);
                break;
            case R.id.ll_mystaff:
                startActivity(MystaffActivity.class);
                break;
            case R.id.ll_set:
                startActivity(SetingActivity.class);
                break;
            case R.id.ll_feedback:
                startActivity(FeedBackActivity.class);
                break;
            case R.id.ll_potential_customer:
                startActivity(LatentListActivity.class);
                break;
            case R.id.ll_upload:
                startActivity(UploadDataActivity.class);
                break;
            case R.id.ll_help:
                startActivity(HelpActivity.class);
                break;
            case R.id.ll_tool:
                startActivity(Tool_Activity.class);
                break;
            default:
                break;
        }
    }


    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerOpened(View drawerView) {

    }

    @Override
    public void onDrawerClosed(View drawerView) {

    }


    @Override
    public void onDrawerStateChanged(int newState) {
    }

    /**
     * Handles the two-argument responses. The version check is parsed and passed on to myHandler.
     * The user profile is stored through setUserData and repaints the drawer header, role label,
     * potential-customer badge and unread dot. Other paths are ignored.
     */
    @Override
    public void onSuccess(String response, String path) {

        if (path.equals("zs/v1/base/findLatestVersionByDeviceType")) {
            Gson gson = new Gson();
            mVersionObj = gson.fromJson(response, VersionObj.class);
            // Posts to the handler instead of building the dialog here, so the dialog is created
            // inside the handler callback.
            myHandler.sendEmptyMessage(1);

        } else if (path.equals("zs/v1/user/findUserById")) {
            Gson gson = new Gson();
            // The parsed UserVo replaces the cached user, so later getUserData calls, including
            // every role check, see the server's values.
            setUserData(gson.fromJson(response, UserVo.class));
            displayImage(iv_head, "https://files.example/" + getUserData().getHeadPhoto(), 500, R.mipmap.none_2dp);
            tv_name.setText(getUserData().getUsername());
            if (getUserData().getRoleName().equals("业务员")) {
                tv_role.setText("业务员");
                // Badge rule: a count of 0 or less hides it, 1 to 98 shows the number, and 99 or
                // more shows the number followed by a plus, so 99 shows "99+" and 150 shows
                // "150+".
                if (getUserData().getPotentialCount() > 0) {
                    if (getUserData().getPotentialCount() < 99) {
                        tv_red_point.setVisibility(View.VISIBLE);
                        tv_red_point.setText("" + getUserData().getPotentialCount());
                    } else {
                        tv_red_point.setVisibility(View.VISIBLE);
                        tv_red_point.setText(getUserData().getPotentialCount() + "+");
                    }
                } else {
                    tv_red_point.setVisibility(View.GONE);
                }

            } else if (getUserData().getRoleName().equals("区域负责人")) {
                tv_role.setText("区域负责人");
                if (getUserData().getPotentialCount() > 0) {
                    if (getUserData().getPotentialCount() < 99) {
                        tv_red_point.setVisibility(View.VISIBLE);
                        tv_red_point.setText("" + getUserData().getPotentialCount());
                    } else {
                        tv_red_point.setVisibility(View.VISIBLE);
                        tv_red_point.setText(getUserData().getPotentialCount() + "+");
                    }
                } else {
                    tv_red_point.setVisibility(View.GONE);
                }
            } else if (getUserData().getRoleName().equals("外勤")) {
                tv_role.setText("外勤");
                // For role 外勤 the potential-customer entry is hidden and the badge is left as it
                // was.
                ll_potential_customer.setVisibility(View.GONE);
            }
            // Any nonzero unread count shows the dot, negative counts included.
            if (getUserData().getNotReadCount() == 0) {
                iv_dot.setVisibility(View.GONE);
            } else {
                iv_dot.setVisibility(View.VISIBLE);
            }


        }


    }

    /**
     * Applies one page of orders to one tab. onSuccess passes in that tab's views, list, adapter
     * and page value. The method stops both spinners, parses a JSON array of OrderObj, clears the
     * tab's list on page 0 and appends the new orders, then switches between the empty layout and
     * the list and notifies the adapter.
     */
    private void initAllData(String response, RefreshLayout swipe, TextView textmore, ProgressBar pro, int page, ArrayList<OrderObj> list1, ListView lv, View footerLayoutt, LinearLayout ll, OrderAdapter2_3 adapter1) {
        swipe.setRefreshing(false);
        swipe.setLoading(false);
        // The footer text is shown again on every response, undoing the hidden state set by the
        // load methods.
        textmore.setVisibility(View.VISIBLE);
        pro.setVisibility(View.GONE);
        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<OrderObj>>() {
        }.getType();
        ArrayList<OrderObj> list = gson.fromJson(response, type);
        // Clearing on page 0 lets a refresh replace the tab's contents while later pages append.
        // The page value is the one held when the response arrives, not when the request was sent.
        if (page == 0) {
            list1.clear();
        }
        if (list != null) {
            if (list.size() > 0) {
                // The footer is added only once; later pages reuse the same view.
                if (lv.getFooterViewsCount() < 1) {
                    lv.addFooterView(footerLayoutt);
                }
                footerLayoutt.setVisibility(View.VISIBLE);
                textmore.setText("查看更多");
            } else {
                // An empty page after the first hides the footer, which ends tap-to-load for this
                // tab. On page 0 an empty result leaves the footer alone, but the list itself is
                // hidden further down.
                if (page != 0)
                    footerLayoutt.setVisibility(View.GONE);
            }
            list1.addAll(list);
        } else {
            // A null parse result, as Gson gives for an empty body, is treated like an empty page.
            if (page != 0)
                footerLayoutt.setVisibility(View.GONE);
        }
        // Example: a refresh of a tab that held 20 orders and now returns none leaves list1 empty,
        // so the no-data layout shows and the list hides.
        if (list1.size() < 1) {
            ll.setVisibility(View.VISIBLE);
            lv.setVisibility(View.GONE);
        } else {
            ll.setVisibility(View.GONE);
            lv.setVisibility(View.VISIBLE);
        }
        adapter1.notifyDataSetChanged();
    }

    /**
     * The int tag comes from the request methods: 0 from getOrderList, 1 from getAllOrderList and
     * 2 from getOrderList3. Any other value falls through to tab 2.
     */
    @Override
    public void onSuccess(String response, String path, int user) {
        if (path.equals("zs/v390/listV39")) {
            if (user == 0) {
                initAllData(response, swipe_container, textMore, progressBar, page, list, lv_list1, footerLayout, ll_nodata, adapter);
            } else if (user == 1) {
                initAllData(response, allswipe_container, alltextMore, allprogressBar, allpage, alllist, lv_list2, allfooterLayout, ll_allnodata, alladapter);
            } else {
                initAllData(response, swipe_container3, textMore3, progressBar3, page3, list3, lv_list3, footerLayout3, ll_nodata3, adapter3);
            }
        }
    }


    /**
     * Back first closes an open drawer. Otherwise the first press shows the pressAgain toast and
     * records exitTime, and a second press within 2000 ms sends the finish-all broadcast. Presses
     * at 0 ms and 1500 ms exit; presses at 0 ms and 2500 ms show the toast twice.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (drawer_layout.isDrawerOpen(left_drawer)) {
                drawer_layout.closeDrawer(left_drawer);
                return false;
            }
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                showToast(getResources().getString(R.string.pressAgain));
                exitTime = System.currentTimeMillis();
            } else {
                Intent mIntent = new Intent();
                mIntent.setAction("com.solvilor.loansapp.finshAllActivity");
                sendBroadcast(mIntent);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Request code shared by the search and order-item screens. An OK result carrying it reloads
     * all three tabs.
     */
    public static final int ITEMINDEX = 0x2712;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code leaves the lists unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ITEMINDEX:
                    simulateFetchingData();
                    allsimulateFetchingData();
                    simulateFetchingData3();
                    break;
            }

        }
    }

    /**
     * Resets tab 0 to page 0 before the request reads page, so the response clears the list and
     * replaces it.
     */
    private void simulateFetchingData() {
        page = 0;
        if (getUserData().getRoleName().equals("外勤")) {
            //外勤
            getOrderList("", "03");

        } else {
            getOrderList("", "01");
        }
    }

    private void allsimulateFetchingData() {
        allpage = 0;
        if (getUserData().getRoleName().equals("外勤")) {
            //外勤
            getAllOrderList("", "01");

        } else {
            getAllOrderList("", "00");
        }
    }

    private void simulateFetchingData3() {
        page3 = 0;
        if (getUserData().getRoleName().equals("外勤")) {
            //外勤
            getOrderList3("", "04");

        } else {
            getOrderList3("", "02");
        }
    }

    /**
     * Hides the footer text, shows its spinner and advances the page before requesting it.
     * initAllData or onCancel restores the footer, and onCancel reads this spinner's visibility to
     * decide whether to step the page back.
     */
    private void simulateLoadingData() {
        textMore.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        page += 1;
        if (getUserData().getRoleName().equals("外勤")) {
            //外勤
            getOrderList("", "03");

        } else {
            getOrderList("", "01");
        }
    }

    /**
     * Load-more for tab 1, following the same steps as simulateLoadingData with allpage.
     */
    private void allsimulateLoadingData() {
        alltextMore.setVisibility(View.GONE);
        allprogressBar.setVisibility(View.VISIBLE);
        allpage += 1;
        if (getUserData().getRoleName().equals("外勤")) {
            //外勤
            getAllOrderList("", "01");

        } else {
            getAllOrderList("", "00");
        }
    }

    /**
     * Load-more for tab 2, following the same steps as simulateLoadingData with page3.
     */
    private void simulateLoadingData3() {
        textMore3.setVisibility(View.GONE);
        progressBar3.setVisibility(View.VISIBLE);
        page3 += 1;
        if (getUserData().getRoleName().equals("外勤")) {
            //外勤
            getOrderList3("", "04");

        } else {
            getOrderList3("", "02");
        }
    }

    /**
     * A pull on any of the three containers refreshes the tab selected in the strip. Any position
     * other than 0 or 1 goes to tab 2.
     */
    @Override
    public void onRefresh() {
        if (scroow_tabs.getCurrentPosition() == 0) {
            simulateFetchingData();
        } else if (scroow_tabs.getCurrentPosition() == 1) {
            allsimulateFetchingData();
        } else {
            simulateFetchingData3();
        }
    }

    /**
     * Load-more follows the same routing by selected tab as onRefresh.
     */
    @Override
    public void onLoad() {
        if (scroow_tabs.getCurrentPosition() == 0) {
            simulateLoadingData();
        } else if (scroow_tabs.getCurrentPosition() == 1) {
            allsimulateLoadingData();
        } else {
            simulateLoadingData3();
        }
    }

    /**
     * The response arrives in the two-argument onSuccess under this path.
     */
    private void findUserById() {
        HashMap<String, String> userByIdMap = new HashMap<>();
        userByIdMap.put("tid", getUserData().getTid());
        HttpUtil.httpPost(this, "zs/v1/user/findUserById", userByIdMap, false);
    }

    /**
     * Posts a page request for tab 0 with tag 0. The page field is read at this point, so callers
     * set it first. Every call in this class passes an empty name.
     */
    private void getOrderList(String name, String state) {
        HashMap<String, String> orderListMap = new HashMap<>();
        orderListMap.put("userId", getUserData().getTid());
        orderListMap.put("findUserId", getUserData().getTid());
        orderListMap.put("state", state);
        orderListMap.put("name", name);
        orderListMap.put("applyVehType", "new");
        orderListMap.put("loanType", "1");
        orderListMap.put("roleId", getUserData().getRoleId());
        orderListMap.put("nextPage", "" + page);
        orderListMap.put("pageSize", "10");
        HttpUtil.httpPost(this, "zs/v390/listV39", orderListMap, false, 0);
    }

    /**
     * Same query as getOrderList plus an empty isYueOrder, using allpage and tag 1.
     */
    private void getAllOrderList(String name, String state) {
        HashMap<String, String> orderListMap = new HashMap<>();
        orderListMap.put("userId", getUserData().getTid());
        orderListMap.put("findUserId", getUserData().getTid());
        orderListMap.put("state", state);
        orderListMap.put("name", name);
        orderListMap.put("applyVehType", "new");
        orderListMap.put("loanType", "1");
        orderListMap.put("roleId", getUserData().getRoleId());
        orderListMap.put("nextPage", "" + allpage);
        orderListMap.put("pageSize", "10");
        orderListMap.put("isYueOrder", "");
        HttpUtil.httpPost(this, "zs/v390/listV39", orderListMap, false, 1);
    }

    /**
     * Same query as getOrderList, using page3 and tag 2.
     */
    private void getOrderList3(String name, String state) {
        HashMap<String, String> orderListMap = new HashMap<>();
        orderListMap.put("userId", getUserData().getTid());
        orderListMap.put("findUserId", getUserData().getTid());
        orderListMap.put("state", state);
        orderListMap.put("name", name);
        orderListMap.put("applyVehType", "new");
        orderListMap.put("loanType", "1");
        orderListMap.put("roleId", getUserData().getRoleId());
        orderListMap.put("nextPage", "" + page3);
        orderListMap.put("pageSize", "10");
        HttpUtil.httpPost(this, "zs/v390/listV39", orderListMap, false, 2);
    }


    /**
     * Cancellation resets the spinners and footer for all three tabs; a tab whose load-more was
     * running steps its page back, so the next load-more asks for the same page again.
     */
    @Override
    public void onCancel(String path) {
        super.onCancel(path);
        swipe_container.setRefreshing(false);
        swipe_container.setLoading(false);
        textMore.setVisibility(View.VISIBLE);
        // A visible spinner marks a load-more in flight. The page > 0 check keeps the counter from
        // dropping below zero, so page 3 becomes 2 while page 0 stays 0.
        if (progressBar.getVisibility() == View.VISIBLE && page > 0) {
            page--;
        }
        progressBar.setVisibility(View.GONE);
        allswipe_container.setRefreshing(false);
        allswipe_container.setLoading(false);
        alltextMore.setVisibility(View.VISIBLE);
        if (allprogressBar.getVisibility() == View.VISIBLE && allpage > 0) {
            allpage--;
        }
        allprogressBar.setVisibility(View.GONE);
        swipe_container3.setRefreshing(false);
        swipe_container3.setLoading(false);
        textMore3.setVisibility(View.VISIBLE);
        if (progressBar3.getVisibility() == View.VISIBLE && page3 > 0) {
            page3--;
        }
        progressBar3.setVisibility(View.GONE);
    }

    //修改状态栏颜色
    @Override
    public void setWindowStatusBarColor(Activity activity, int colorResId) {
        try {
            // The status bar colour is applied only on API 21 and above.
            if (Build.VERSION.SDK_INT >= 21) {
                Window window = activity.getWindow();
                //添加Flag把状态栏设置为可绘制模式
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                //设置状态栏颜色
                window.setStatusBarColor(activity.getResources().getColor(colorResId));
            }
        } catch (Exception e) {
            e.printStackTrace();
            HttpUtil.httpPost(this, "zs/v1/base/findLatestVersionByDeviceType", new HashMap<String, String>(), true);
        }
    }

    /**
     * 用来提醒手机上安装好的应该更新本软件
     */
    private void versionUpload() {
        // Sends no parameters. The response reaches onSuccess under this path and then myHandler.
        HashMap<String, String> versionMap = new HashMap<>();
        HttpUtil.httpPost(this, "zs/v1/base/findLatestVersionByDeviceType", versionMap, true);
    }

    /**
     * Update prompt used when forcedupdate is "否". The positive button only dismisses; the
     * negative button opens the url and dismisses. setCancelable(false) blocks the back key and
     * outside taps, so one of the two buttons has to be used.
     */
    protected void dialog(String content, String url) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(content);
        builder.setTitle("版本更新");
        builder.setCancelable(false);
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                jumpToUrl(url);
                dialog.dismiss();
            }
        });
        AlertDialog alertDV = builder.create();
        alertDV.show();

    }

    /**
     * Blocking update prompt. A listener set straight on the button after show replaces the
     * dialog's own click handling, so pressing update opens the url but leaves the dialog open,
     * and setCancelable(false) blocks the back key and outside taps.
     */
    protected void dialog1(String content, final String url) {
        AlertDialog alertDialog = new AlertDialog.Builder(this).setTitle("版本更新").setMessage(content)
                .setCancelable(false).setNegativeButton("更新", null).create();
        alertDialog.show();
        // getButton returns a button only after show, so show has to come first.
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        jumpToUrl(url);
                    }
                });
    }

    /**
     * Sends an ACTION_VIEW intent for the url. If no installed app handles it, startActivity
     * throws ActivityNotFoundException.
     */
    private void jumpToUrl(String url) {
        Intent intent2 = new Intent();
        intent2.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent2.setData(content_url);
        startActivity(intent2);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver that getData registered.
        unregisterReceiver(mRefreshBroadcastReceiver);
    }

    //监听广播
    private BroadcastReceiver mRefreshBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("action.refresh")) {
                findUserById();
            }
        }
    };
}
