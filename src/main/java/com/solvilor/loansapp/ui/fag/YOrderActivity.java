/*
 * Shows the user's orders in three swipeable tabs. Each tab is a pull-to-refresh list with a
 * load-more footer, and tapping an order opens a detail screen. findView builds the three pages
 * from one layout and gives each its own list, adapter, footer and page counter. onRefresh and
 * onLoad pick the tab from the strip's current position and send a paged POST to one shared list
 * endpoint, tagged 0, 1 or 2. The tagged onSuccess sends each reply by that tag into initAllData,
 * which fills the list, while onCancel stops the indicators and rolls back a failed load-more
 * page. The role name picks each tab's state code and, on the second and third tabs, which screen
 * a tap opens; a count request and an action.jump receiver are set up in getData.
 */
package com.solvilor.loansapp.ui.fag;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.demievil.library.RefreshLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvilor.loansapp.BaseFragment;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.MyViewAdapter;
import com.solvilor.loansapp.adapter.order.OrderAdapter2_3;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.OrderObj;
import com.solvilor.loansapp.ui.order.container.orderdetails.ToSubmit_Activity;
import com.solvilor.loansapp.ui.order.container.orderdetails.To_investigationActivity;
import com.solvilor.loansapp.ui.order.fieldspecialist.FieldOrdersActivity;
import com.solvilor.loansapp.widget.PagerSlidingTabStrip;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class YOrderActivity extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener{
    public static final String TAG = "YOrderActivity";
    private PagerSlidingTabStrip scroow_tabs;
    private TextView tv_title;
    private ArrayList<String> list_titles = new ArrayList<>();
    private ViewPager main_viewpager;
    private List<View> list_view;
    private RefreshLayout swipe_container;//第一个部分
    private RefreshLayout allswipe_container;//第二个部分
    private RefreshLayout swipe_container3;//第三个部分
    /**
     * Backing rows for the first tab. initAllData clears and fills this list in place, then
     * notifies the adapter built over it in findView. The same holds for alllist and list3 on the
     * other two tabs.
     */
    private ArrayList<OrderObj> list;
    private OrderAdapter2_3 adapter;
    private OrderAdapter2_3 alladapter;
    private OrderAdapter2_3 adapter3;
    private ArrayList<OrderObj> alllist;
    private ArrayList<OrderObj> list3;
    private ListView lv_list1;
    private ListView lv_list2;
    private ListView lv_list3;
    private LinearLayout ll_nodata;
    private LinearLayout ll_allnodata;
    private LinearLayout ll_nodata3;
    private ImageView iv_nodata;
    private ImageView iv_nodata1;
    private ImageView iv_nodata3;
    private View footerLayout;
    private View allfooterLayout;
    private View footerLayout3;
    /**
     * Zero-based page indexes, sent as nextPage. A refresh resets a tab's index to 0, load-more
     * increments it before the request, and onCancel steps it back when a load-more request fails.
     */
    private int page = 0;
    private int allpage = 0;
    private int page3 = 0;

    private TextView textMore;
    private ProgressBar progressBar;
    private TextView alltextMore;
    private ProgressBar allprogressBar;
    private TextView textMore3;
    private ProgressBar progressBar3;
    private TextView tv_nodata;
    private TextView tv_nodata1;
    private TextView tv_nodata3;
    /**
     * Set in getData to "" and "0". Both are forwarded unchanged in every list request and in
     * every map handed to a detail screen.
     */
    private String carType;
    private String loan_type;
    /**
     * Request code passed to every startActivityForResult call that opens an order detail screen.
     */
    public final static int ITEMINDEX = 10002;

    public YOrderActivity() {
        super(R.layout.act_yorder, 0);
    }

    @Override
    protected void getData() {
        // The filters are assigned before any request is built, because getOrderPoint and the list
        // builders read them straight into their maps.
        loan_type = "0";
        carType = "";
        getOrderPoint();
        // The receiver only reacts to "action.jump". onDestroy unregisters it, so each
        // registration made here has a matching removal.
        IntentFilter inte = new IntentFilter();
        inte.addAction("action.jump");
        getContext().registerReceiver(mBroadcastReceiver, inte);
    }

    @Override
    protected void findView() {
        // Tab指示器
        scroow_tabs = (PagerSlidingTabStrip) findViewById(R.id.scroow_tabs);
        // The strip starts at position 0. onRefresh and onLoad read this position to decide which
        // tab to reload, so it must track the pager.
        scroow_tabs.setIndicatorHeight(10);
        scroow_tabs.setIndicatorPadding(140);
        scroow_tabs.setCurrentPosition(0);
        scroow_tabs.setBackgroundColor(Color.parseColor("#FAFAFA"));
        // Title order fixes the tab indexes: 0 is the to-do list, 1 is "my orders" and 2 is the
        // approved list. onRefresh, onLoad and the receiver all rely on these indexes.
        list_titles.add("待办订单");
        list_titles.add("我的订单");
        list_titles.add("已审批订单");

        list_view = new ArrayList<>();
//添加主界面布局
        LayoutInflater inflater = LayoutInflater.from(activity);
        // All three pages inflate the same layout and so share view ids. Each widget below must be
        // looked up through its own page view, not through the fragment.
        View view = inflater.inflate(R.layout.mainlist1,null);
        View view1 = inflater.inflate(R.layout.mainlist1,null);
        View view2 = inflater.inflate(R.layout.mainlist1,null);

        list_view.add(view);
        list_view.add(view1);
        list_view.add(view2);

        main_viewpager = (ViewPager) findViewById(R.id.main_viewpager);
        main_viewpager.setAdapter(new MyViewAdapter(list_view, list_titles));
        scroow_tabs.setViewPager(main_viewpager);

        list = new ArrayList<>();
        alllist = new ArrayList<>();
        list3 = new ArrayList<>();
        //第一个的部分
        ll_nodata = (LinearLayout) view.findViewById(R.id.ll_nodata);
        lv_list1 = (ListView) view.findViewById(R.id.listview);
        lv_list1.setBackgroundColor(Color.parseColor("#F3F3F3"));
        swipe_container = (RefreshLayout) view.findViewById(R.id.swipe_container);

        iv_nodata = (ImageView) view.findViewById(R.id.iv_nodata);
        tv_nodata = (TextView) view.findViewById(R.id.tv_nodata);

        // The footer is inflated but not attached to the list here. initAllData adds it only once
        // a page comes back with rows.
        footerLayout = inflater.inflate(
                R.layout.listview_footer, null);
        textMore = (TextView) footerLayout.findViewById(R.id.text_more);
        // The "more" text stays hidden until the first response arrives; initAllData makes it
        // visible and onCancel shows it again.
        textMore.setVisibility(View.GONE);
        progressBar = (ProgressBar) footerLayout
                .findViewById(R.id.load_progress_bar);
        // Tapping the footer text has the same effect as the RefreshLayout load callback for this
        // tab: it requests the next page.
        textMore.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                simulateLoadingData();
            }
        });

        swipe_container.setChildView(lv_list1);
        adapter = new OrderAdapter2_3(activity, list, R.layout.item_order2_3);
        lv_list1.setAdapter(adapter);

        swipe_container.setColorSchemeResources(R.color.google_blue, R.color.google_blue,
                R.color.google_blue, R.color.google_blue);

        // All three containers share this fragment as refresh and load listener. The callbacks
        // tell them apart only through the strip's current position.
        swipe_container.setOnRefreshListener(this);
        swipe_container.setOnLoadListener(this);


        // Posting defers the call until the view is attached. It shows the spinner and calls
        // onRefresh; with the strip set to 0 above, that reloads the first tab.
        swipe_container.post(new Runnable() {
            @Override
            public void run() {
                swipe_container.setRefreshing(true);
                onRefresh();
            }
        });
        //第二个部分
        ll_allnodata = (LinearLayout) view1.findViewById(R.id.ll_nodata);
        iv_nodata1 = (ImageView) view1.findViewById(R.id.iv_nodata);
        tv_nodata1 = (TextView) view1.findViewById(R.id.tv_nodata);
        lv_list2 = (ListView) view1.findViewById(R.id.listview);
        lv_list2.setBackgroundColor(Color.parseColor("#F3F3F3"));
        allswipe_container = (RefreshLayout) view1.findViewById(R.id.swipe_container);
        allfooterLayout = inflater.inflate(
                R.layout.listview_footer, null);
        alltextMore = (TextView) allfooterLayout.findViewById(R.id.text_more);
        alltextMore.setVisibility(View.GONE);
        allprogressBar = (ProgressBar) allfooterLayout
                .findViewById(R.id.load_progress_bar);
        alltextMore.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                allsimulateLoadingData();
            }
        });

        allswipe_container.setChildView(lv_list2);
        alladapter = new OrderAdapter2_3(activity, alllist, R.layout.item_order2_3);
        lv_list2.setAdapter(alladapter);

        allswipe_container.setColorSchemeResources(R.color.google_blue, R.color.google_blue,
                R.color.google_blue, R.color.google_blue);

        // No initial refresh is posted for this tab. Its first page comes from the request in
        // refreshView.
        allswipe_container.setOnLoadListener(this);
        allswipe_container.setOnRefreshListener(this);

        //第三部分
        ll_nodata3 = (LinearLayout) view2.findViewById(R.id.ll_nodata);
        lv_list3 = (ListView) view2.findViewById(R.id.listview);
        lv_list3.setBackgroundColor(Color.parseColor("#F3F3F3"));
        swipe_container3 = (RefreshLayout) view2.findViewById(R.id.swipe_container);

        iv_nodata3 = (ImageView) view2.findViewById(R.id.iv_nodata);
        tv_nodata3 = (TextView) view2.findViewById(R.id.tv_nodata);

        footerLayout3 = inflater.inflate(
                R.layout.listview_footer, null);
        textMore3 = (TextView) footerLayout3.findViewById(R.id.text_more);
        textMore3.setVisibility(View.GONE);
        progressBar3 = (ProgressBar) footerLayout3
                .findViewById(R.id.load_progress_bar);
        textMore3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                simulateLoadingData3();
            }
        });

        swipe_container3.setChildView(lv_list3);
        adapter3 = new OrderAdapter2_3(activity, list3, R.layout.item_order2_3);
        lv_list3.setAdapter(adapter3);

        swipe_container3.setColorSchemeResources(R.color.google_blue, R.color.google_blue,
                R.color.google_blue, R.color.google_blue);

        swipe_container3.setOnRefreshListener(this);
        swipe_container3.setOnLoadListener(this);


        // Click listeners are attached last, after every list and adapter they read exists.
        initView1();
        initView2();
        initView3();

    }

//    第一部分的
    private void initView1() {
        lv_list1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The footer row sits at index list.size(), so a tap on it is ignored here. On an
                // empty list the bound is -1, which rejects every position.
                if (position > list.size() - 1) {
                    return;
                }
                // Pending-submission and closed orders both open ToSubmit_Activity. A non-empty
                // limit other than "0" also sends the current tab index; otherwise the map lacks
                // currentposition.
                if ("待提交贷款信息".equals(list.get(position).getOrderState())
                        || "订单已关闭".equals(list.get(position).getOrderState())) {
                    if (!TextUtils.isEmpty(list.get(position).getLoanLimit())
                            && !"0".equals(list.get(position).getLoanLimit())) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("series_no", list.get(position).getTid());
                        map.put("userId", list.get(position).getApplyNO());
                        map.put("applyVehType", carType);
                        map.put("loanType", loan_type);
                        map.put("isYueOrder", "1");
                        // Passes the strip's index, for example "0" for a tap on this first tab.
                        map.put("currentposition", String.valueOf(scroow_tabs.getCurrentPosition()));
                        startActivityForResult(ToSubmit_Activity.class, map, ITEMINDEX);
                    } else {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("series_no", list.get(position).getTid());
                        map.put("userId", list.get(position).getApplyNO());
                        map.put("applyVehType", carType);
                        map.put("loanType", loan_type);
                        map.put("isYueOrder", "1");
                        startActivityForResult(ToSubmit_Activity.class, map, ITEMINDEX);
                    }
                } else if ("征信查询中".equals(list.get(position).getOrderState())
                        || "征信初审中".equals(list.get(position).getOrderState())
                        || "待征信资料初审".equals(list.get(position).getOrderState())
                        || "待征信资料复审".equals(list.get(position).getOrderState())) {//征信中
                    // The four credit-review states send neither isYueOrder nor currentposition.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("series_no", list.get(position).getTid());
                    map.put("userId", list.get(position).getApplyNO());
                    map.put("applyVehType", carType);
                    map.put("loanType", loan_type);
                    startActivityForResult(ToSubmit_Activity.class, map, ITEMINDEX);
                } else if ("征信已退回".equals(list.get(position).getOrderState())
                        || "征信资料初审退回".equals(list.get(position).getOrderState())) {
                    // Either test is enough to take the ToSubmit route. A null limit counts as
                    // "not 0", so it goes this way too. Only a limit of exactly "0" together with
                    // an empty vehicle type opens To_investigationActivity.
                    if (!"0".equals(list.get(position).getLoanLimit())
                            || !TextUtils.isEmpty(list.get(position).getVtype())) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("series_no", list.get(position).getTid());
                        map.put("userId", list.get(position).getApplyNO());
                        map.put("applyVehType", carType);
                        map.put("loanType", loan_type);
                        map.put("isYueOrder", "1");
                        map.put("currentposition", String.valueOf(scroow_tabs.getCurrentPosition()));
                        startActivityForResult(ToSubmit_Activity.class, map, ITEMINDEX);
                    } else {
                        // The investigation screen gets only the order's tid, not the parameter
                        // map.
                        startActivityForResult(To_investigationActivity.class,
                                list.get(position).getTid(), ITEMINDEX);
                    }
                }else {
                    // Any other state opens ToSubmit_Activity with the full parameter map.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("series_no", list.get(position).getTid());
                    map.put("userId", list.get(position).getApplyNO());
                    map.put("applyVehType", carType);
                    map.put("loanType", loan_type);
                    map.put("isYueOrder", "1");
                    map.put("currentposition", String.valueOf(scroow_tabs.getCurrentPosition()));
                    startActivityForResult(ToSubmit_Activity.class, map, ITEMINDEX);
                }
            }
        });

    }
    //第二部分的
    private void initView2() {
        lv_list2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position > alllist.size() - 1) {
                    return;
                }
                // Unlike the first tab, this one checks the role first. For "外勤" every tap opens
                // FieldOrdersActivity with the tid, whatever the order's state.
                if (getUserData().getRoleName().equals("外勤")) {
                    startActivityForResult(FieldOrdersActivity.class,
                            alllist.get(position).getTid(), ITEMINDEX);
                } else {
                    // For other roles the state routing repeats the first tab's rules, read from
                    // alllist.
                    if ("待提交贷款信息".equals(alllist.get(position).getOrderState())
                            || "订单已关闭".equals(alllist.get(position).getOrderState())) {
                        if (!TextUtils.isEmpty(alllist.get(position).getLoanLimit())
                                && !"0".equals(alllist.get(position).getLoanLimit())) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("series_no", alllist.get(position).getTid());
                            map.put("userId", alllist.get(position).getApplyNO());
                            map.put("applyVehType", carType);
                            map.put("loanType", loan_type);
                            map.put("isYueOrder", "1");
                            map.put("currentposition", String.valueOf(scroow_tabs.getCurrentPosition()));
                            startActivityForResult(ToSubmit_Activity.class, map, ITEMINDEX);
                        } else {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("series_no", alllist.get(position).getTid());
                            map.put("userId", alllist.get(position).getApplyNO());
                            map.put("applyVehType", carType);
                            map.put("loanType", loan_type);
                            map.put("isYueOrder", "1");
                            startActivityForResult(ToSubmit_Activity.class, map, ITEMINDEX);
                        }
                    } else if ("征信查询中".equals(alllist.get(position).getOrderState())
                            || "征信初审中".equals(alllist.get(position).getOrderState())
                            || "待征信资料初审".equals(alllist.get(position).getOrderState())
                            || "待征信资料复审".equals(alllist.get(position).getOrderState())) {//征信中
                        HashMap<String, String> map = new HashMap<>();
                        map.put("series_no", alllist.get(position).getTid());
                        map.put("userId", alllist.get(position).getApplyNO());
                        map.put("applyVehType", carType);
                        map.put("loanType", loan_type);
                        startActivityForResult(ToSubmit_Activity.class, map, ITEMINDEX);
                    } else if ("征信已退回".equals(alllist.get(position).getOrderState())
                            || "征信资料初审退回".equals(alllist.get(position).getOrderState())) {
                        if (!"0".equals(alllist.get(position).getLoanLimit())
                                || !TextUtils.isEmpty(alllist.get(position).getVtype())) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("series_no", alllist.get(position).getTid());
                            map.put("userId", alllist.get(position).getApplyNO());
                            map.put("applyVehType", carType);
                            map.put("loanType", loan_type);
                            map.put("isYueOrder", "1");
                            map.put("currentposition", String.valueOf(scroow_tabs.getCurrentPosition()));
                            startActivityForResult(ToSubmit_Activity.class, map, ITEMINDEX);
                        } else {
                            startActivityForResult(To_investigationActivity.class,
                                    alllist.get(position).getTid(), ITEMINDEX);
                        }
                    } else {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("series_no", alllist.get(position).getTid());
                        map.put("userId", alllist.get(position).getApplyNO());
                        map.put("applyVehType", carType);
                        map.put("loanType", loan_type);
                        map.put("isYueOrder", "1");
                        map.put("currentposition", String.valueOf(scroow_tabs.getCurrentPosition()));
                        startActivityForResult(ToSubmit_Activity.class, map, ITEMINDEX);
                    }
                }
            }
        });
    }
    //第三部分的
    private void initView3() {
        lv_list3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position > list3.size() - 1) {
                    return;
                }
                // Same split as the second tab. "外勤" always goes to FieldOrdersActivity; other
                // roles follow the state routing, read from list3.
                if (getUserData().getRoleName().equals("外勤")) {
                    startActivityForResult(FieldOrdersActivity.class,
                            list3.get(position).getTid(), ITEMINDEX);
                } else {
                    if ("待提交贷款信息".equals(list3.get(position).getOrderState())
                            || "订单已关闭".equals(list3.get(position).getOrderState())) {
                        if (!TextUtils.isEmpty(list3.get(position).getLoanLimit())
                                && !"0".equals(list3.get(position).getLoanLimit())) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("series_no", list3.get(position).getTid());
                            map.put("userId", list3.get(position).getApplyNO());
                            map.put("applyVehType", carType);
                            map.put("loanType", loan_type);
                            map.put("isYueOrder", "1");
                            map.put("currentposition", String.valueOf(scroow_tabs.getCurrentPosition()));
                            startActivityForResult(ToSubmit_Activity.class, map, ITEMINDEX);
                        } else {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("series_no", list3.get(position).getTid());
                            map.put("userId", list3.get(position).getApplyNO());
                            map.put("applyVehType", carType);
                            map.put("loanType", loan_type);
                            map.put("isYueOrder", "1");
                            startActivityForResult(ToSubmit_Activity.class, map, ITEMINDEX);
                        }
                    } else if ("征信查询中".equals(list3.get(position).getOrderState())
                            || "征信初审中".equals(list3.get(position).getOrderState())
                            || "待征信资料初审".equals(list3.get(position).getOrderState())
                            || "待征信资料复审".equals(list3.get(position).getOrderState())) {//征信中
                        HashMap<String, String> map = new HashMap<>();
                        map.put("series_no", list3.get(position).getTid());
                        map.put("userId", list3.get(position).getApplyNO());
                        map.put("applyVehType", carType);
                        map.put("loanType", loan_type);
                        startActivityForResult(ToSubmit_Activity.class, map, ITEMINDEX);
                    } else if ("征信已退回".equals(list3.get(position).getOrderState())
                            || "征信资料初审退回".equals(list3.get(position).getOrderState())) {
                        if (!"0".equals(list3.get(position).getLoanLimit())
                                || !TextUtils.isEmpty(list3.get(position).getVtype())) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("series_no", list3.get(position).getTid());
                            map.put("userId", list3.get(position).getApplyNO());
                            map.put("applyVehType", carType);
                            map.put("loanType", loan_type);
                            map.put("isYueOrder", "1");
                            map.put("currentposition", String.valueOf(scroow_tabs.getCurrentPosition()));
                            startActivityForResult(ToSubmit_Activity.class, map, ITEMINDEX);
                        } else {
                            startActivityForResult(To_investigationActivity.class,
                                    list3.get(position).getTid(), ITEMINDEX);
                        }
                    } else {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("series_no", list3.get(position).getTid());
                        map.put("userId", list3.get(position).getApplyNO());
                        map.put("applyVehType", carType);
                        map.put("loanType", loan_type);
                        map.put("isYueOrder", "1");
                        map.put("currentposition", String.valueOf(scroow_tabs.getCurrentPosition()));
                        startActivityForResult(ToSubmit_Activity.class, map, ITEMINDEX);
                    }
                }
            }
        });
    }

    @Override
    public void onCancel(String tag) {
        super.onCancel(tag);
        // This resets all three tabs' indicators and footers.
        swipe_container.setRefreshing(false);
        swipe_container.setLoading(false);
        textMore.setVisibility(View.VISIBLE);
        // A visible progress bar means a load-more was in flight. That request had already
        // advanced the counter, so it is stepped back and the next tap asks for the same page
        // again. For example, page 1 becomes 2 on the tap and returns to 1 here.
        if (progressBar.getVisibility() == View.VISIBLE && page > 0) {
            page--;
        }
        progressBar.setVisibility(View.GONE);
           allswipe_container.setRefreshing(false);
        allswipe_container.setLoading(false);
        alltextMore.setVisibility(View.VISIBLE);
        // The same rollback for the second tab's counter. The check on allpage keeps it from going
        // below 0.
        if (allprogressBar.getVisibility() == View.VISIBLE && allpage > 0) {
            allpage--;
        }
        allprogressBar.setVisibility(View.GONE);
        swipe_container3.setRefreshing(false);
        swipe_container3.setLoading(false);
        textMore3.setVisibility(View.VISIBLE);
        // The same rollback for the third tab's counter.
        if (progressBar3.getVisibility() == View.VISIBLE && page3 > 0) {
            page3--;
        }
        progressBar3.setVisibility(View.GONE);
    }

    @Override
    protected void refreshView() {
        isNoData(list.size(),ll_nodata);
        isNoData(alllist.size(),ll_allnodata);
        isNoData(list3.size(),ll_nodata3);
        // The three recognised roles get identical empty-state images and texts. Any other role
        // gets only a toast, and the requests below still run.
        if (getUserData().getRoleName().equals("业务员")) {
            iv_nodata.setImageResource(R.mipmap.no_information_n_3dp);
            iv_nodata1.setImageResource(R.mipmap.no_information_n_3dp);
            iv_nodata3.setImageResource(R.mipmap.no_information_n_3dp);
            tv_nodata.setText("暂无待办订单哦");
            tv_nodata1.setText("暂无订单哦");
            tv_nodata3.setText("暂无审批任何订单哦");
        } else if (getUserData().getRoleName().equals("区域负责人")) {
            iv_nodata.setImageResource(R.mipmap.no_information_n_3dp);
            iv_nodata1.setImageResource(R.mipmap.no_information_n_3dp);
            iv_nodata3.setImageResource(R.mipmap.no_information_n_3dp);
            tv_nodata.setText("暂无待办订单哦");
            tv_nodata1.setText("暂无订单哦");
            tv_nodata3.setText("暂无审批任何订单哦");
        } else if (getUserData().getRoleName().equals("外勤")){
            iv_nodata.setImageResource(R.mipmap.no_information_n_3dp);
            iv_nodata1.setImageResource(R.mipmap.no_information_n_3dp);
            iv_nodata3.setImageResource(R.mipmap.no_information_n_3dp);
            tv_nodata.setText("暂无待办订单哦");
            tv_nodata1.setText("暂无订单哦");
            tv_nodata3.setText("暂无审批任何订单哦");
        } else {
            showToast("用户身份错误");
        }
        // 外勤与其他角色使用不同的状态码
        if (getUserData().getRoleName().equals("外勤")) {
            // The current page counters are passed unchanged; refreshView does not reset them.
            // After earlier load-mores, these requests ask for the page last reached, not page 0.
            getOrderList("", "03");
            getAllOrderList("", "01");
            getOrderList3("", "04");
        } else {
            getOrderList("", "01");
            getAllOrderList("", "00");
            getOrderList3("", "02");
        }
    }

    private void simulateLoadingData() {
        // The progress bar is made visible before the request. onCancel checks exactly that to
        // detect a failed load-more.
        textMore.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        // Incremented before building the request. After a first page at 0, the request sends
        // nextPage "1".
        page++;
        if (getUserData().getRoleName().equals("外勤")) {
            getOrderList("", "03");
        } else {
            getOrderList("", "01");
        }
    }

    /**
     * 第一个部分的订单列表
     */
    private void getOrderList(String queryName,String state) {
        HashMap<String, String> map = new HashMap<>();
        // userId and findUserId are both the current user's tid. pageSize 10 matches the page step
        // used by the load-more counters.
        map.put("userId", getUserData().getTid());
        map.put("findUserId", getUserData().getTid());
        map.put("state", state);
        map.put("name", queryName);
        map.put("applyVehType", carType);
        map.put("loanType", loan_type);
        map.put("roleId", getUserData().getRoleId());
        map.put("nextPage", page + "");
        map.put("isYueOrder","1");
        map.put("pageSize", "10");
        // All three list requests hit the same endpoint. Only the final tag, 0 here, tells
        // onSuccess which tab the reply belongs to.
        HttpUtil.httpPostF(this, "zs/v390/listV39", map, false,0);
    }

    /**
     * 第二个部分加载更多
     */
    private void allsimulateLoadingData() {
        alltextMore.setVisibility(View.GONE);
        allprogressBar.setVisibility(View.VISIBLE);
        allpage++;
        if (getUserData().getRoleName().equals("外勤")) {
            getAllOrderList("", "01");
        } else {
            getAllOrderList("", "00");
        }
    }

    private void getAllOrderList(String queryName,String state) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", getUserData().getTid());
        map.put("findUserId", getUserData().getTid());
        map.put("state", state);
        map.put("name", queryName);
        map.put("applyVehType", carType);
        map.put("loanType", loan_type);
        map.put("roleId", getUserData().getRoleId());
        // Reads allpage, so the second tab pages independently of the others.
        map.put("nextPage", allpage + "");
        map.put("isYueOrder","1");
        map.put("pageSize", "10");
        // Tag 1 routes this reply to the second tab.
        HttpUtil.httpPostF(this, "zs/v390/listV39", map, false,1);
    }

    @Override
    public void onSuccess(String resultStr, String apiUrl,int tag) {
        // The URL is checked before the tag. The count request also uses tag 0, but it can never
        // reach the list handling.
        if(apiUrl.equals("zs/v390/listV39")) {
            if (tag == 0) {
                // page is passed by value as it stands when the reply arrives. A reply for page 0
                // therefore clears the list, while any later page appends.
                initAllData(resultStr, swipe_container, textMore, progressBar, page, list, lv_list1, footerLayout, ll_nodata, adapter);
            } else if (tag == 1) {
                initAllData(resultStr, allswipe_container, alltextMore, allprogressBar, allpage, alllist, lv_list2, allfooterLayout,ll_allnodata, alladapter);
            } else {
                initAllData(resultStr, swipe_container3, textMore3, progressBar3, page3, list3, lv_list3, footerLayout3, ll_nodata3, adapter3);
            }
        } else  if (apiUrl.equals("zs/order/queryCountYueOrderTodo/v2_6")){
            Gson gson = new Gson();
            // The count reply is parsed as a single JSON string. A missing value or "0" sends no
            // broadcast; any other value broadcasts "action.refresh".
            String result = gson.fromJson(resultStr,String.class);
            if (null != result && !"0".equals(result)) {
                Intent intent1 = new Intent();
                intent1.setAction("action.refresh");
                getContext().sendBroadcast(intent1);
            }
        }
    }

    /**
     *
     * @param swiperef   刷新控件
     * @param mdatas    数据源
     * @param footerLayout  加载更多的footer
     * @param mLinearLayout  空布局
     */
    private void initAllData(String resultStr, RefreshLayout swiperef, TextView mTextMore, ProgressBar mProgressBar, int mPage, ArrayList<OrderObj> mdatas, ListView mListView, View footerLayout, LinearLayout mLinearLayout, OrderAdapter2_3 mAdapter) {
        // Both indicators are cleared first, so a refresh and a load-more each end the same way.
        swiperef.setRefreshing(false);
        swiperef.setLoading(false);
        mTextMore.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        ArrayList<OrderObj> templist;
        Type type;
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds OrderObj
        // items, not plain maps.
        type = new TypeToken<ArrayList<OrderObj>>() {
        }.getType();
        Gson gson = new Gson();
        templist = gson.fromJson(resultStr, type);
        // Only the first page replaces the rows, so a pull-to-refresh drops stale orders before
        // the new page is added.
        if (mPage == 0) {
            mdatas.clear();
        }
        if (templist != null) {
            /**
             * 判断templist是否大于0
             * 大于0  当mListView的footer为空的时候添加footerLayout footerLayout
             * 小于等于0 且page不等于0并证明 listview中已经有内容，这个时候隐藏footerLayout footerLayout
             */
            if (templist.size() > 0) {
                // The footer is added at most once per list. Later non-empty pages only make it
                // visible again.
                if (mListView.getFooterViewsCount() < 1) {
                    mListView.addFooterView(footerLayout);
                }
                footerLayout.setVisibility(View.VISIBLE);
                mTextMore.setText("查看更多");
            } else {
                // An empty later page means nothing is left to fetch, so the footer is hidden. An
                // empty first page leaves the footer as it was.
                if (mPage != 0) {
                    footerLayout.setVisibility(View.GONE);
                }
            }

            mdatas.addAll(templist);
        } else {
            // A reply that parses to null is treated like an empty page: the rows stay and, past
            // the first page, the footer is hidden.
            if (mPage != 0) {
                footerLayout.setVisibility(View.GONE);
            }

        }
        // The empty view depends on the total row count, not on this page. A later empty page with
        // earlier rows still shows the list.
        if (mdatas.size() < 1) {
            mLinearLayout.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        } else {
            mLinearLayout.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
        }
        // The adapter is notified after every reply, even when nothing changed.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 刷新数据
     */
    @Override
    public void onRefresh() {
        // The three containers share this callback. Index 0 maps to the first tab, 1 to the second
        // and any other index to the third.
        if (scroow_tabs.getCurrentPosition() == 0) {
            simulateFetchingData();
        } else if (scroow_tabs.getCurrentPosition() == 1) {
            allsimulateFetchingData();
        } else {
            simulateFetchingData3();
        }
    }

    private void simulateFetchingData() {
        // Resetting to 0 before the request makes initAllData clear the list when the reply comes
        // back.
        page = 0;
        if (getUserData().getRoleName().equals("外勤")) {
            getOrderList("", "03");
        } else {
            getOrderList("", "01");
        }
    }
    private void allsimulateFetchingData() {
        // Resets only the second tab's counter; the other tabs keep their pages.
        allpage = 0;
        if (getUserData().getRoleName().equals("外勤")) {
            getAllOrderList("", "01");
        } else {
            getAllOrderList("", "00");
        }
    }

    private void simulateFetchingData3() {
        // Resets only the third tab's counter before requesting its first page.
        page3 = 0;
        if (getUserData().getRoleName().equals("外勤")) {
            getOrderList3("", "04");
        } else {
            getOrderList3("", "02");
        }
    }
    /**
     * 第三个部分的订单列表
     */
    private void getOrderList3(String queryName,String state) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", getUserData().getTid());
        map.put("findUserId", getUserData().getTid());
        map.put("state", state);
        map.put("name", queryName);
        map.put("applyVehType", carType);
        map.put("loanType", loan_type);
        map.put("roleId", getUserData().getRoleId());
        // Reads page3, so this tab pages independently of the other two.
        map.put("nextPage", page3 + "");
        map.put("pageSize", "10");
        map.put("isYueOrder","1");
        // Tag 2 routes this reply to the third tab through the else branch of onSuccess.
        HttpUtil.httpPostF(this, "zs/v390/listV39", map, false,2);
    }

    @Override
    public void onLoad() {
        // Called by the RefreshLayout load listener. The strip's position picks which tab fetches
        // its next page.
        if (scroow_tabs.getCurrentPosition() == 0) {
            simulateLoadingData();
        } else if (scroow_tabs.getCurrentPosition() == 1) {
            allsimulateLoadingData();
        } else {
            simulateLoadingData3();
        }
    }

    private void simulateLoadingData3() {
        textMore3.setVisibility(View.GONE);
        // Same pattern as the first tab: the visible progress bar marks a load-more in flight for
        // onCancel.
        progressBar3.setVisibility(View.VISIBLE);
        page3++;
        if (getUserData().getRoleName().equals("外勤")) {
            getOrderList3("", "04");
        } else {
            getOrderList3("", "02");
        }
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("action.jump")) {
                //页面跳转
                simulateFetchingData();
                // Each of the three tabs is reset to page 0 and refetched, so every list is
                // replaced when its reply arrives.
                allsimulateFetchingData();
                simulateFetchingData3();
                // The strip and the pager are both moved to index 1. This keeps onRefresh and
                // onLoad, which read the strip, aimed at the visible second tab.
                scroow_tabs.setCurrentPosition(1);
                main_viewpager.setCurrentItem(1);
            }
        }

    };

    /**
     * 是否显示空页面
     * */
    public void isNoData(int size,LinearLayout linearLayout){
        if (size >= 0) {
            linearLayout.setVisibility(View.GONE);
        } else {
            linearLayout.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onDestroy() {
        // Unregisters the receiver registered in getData, before the base class tears down.
        getContext().unregisterReceiver(mBroadcastReceiver);
        super.onDestroy();
    }

    private void getOrderPoint() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", getUserData().getTid());
        map.put("roleId", getUserData().getRoleId());
        // yueType "1" goes with userId and roleId. The reply is a single count that onSuccess
        // checks.
        map.put("yueType", "1");
        // This request passes true where the list requests pass false. Its tag 0 does not clash
        // with the first tab, because onSuccess matches on the URL first.
        HttpUtil.httpPostF(this, "zs/order/queryCountYueOrderTodo/v2_6", map, true,0);
    }

    @Override
    public void onSuccess(String resultStr, String apiUrl) {
    }
}
