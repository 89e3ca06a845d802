/*
 * Shows three paged order lists, one per ViewPager tab, for a fixed loan type and vehicle type,
 * each with its own backing list, adapter, page counter, footer and empty-state view. refreshView
 * requests the first page of all three lists. Pull-to-refresh resets the current tab's page
 * counter to 0, and load-more increments it. Every request goes to the same endpoint with a tag of
 * 0, 1 or 2, which onSuccess uses to send the JSON to initAllData along with that tab's widgets.
 * The state codes depend on whether the user's role is 外勤, and tapping a row opens a screen chosen
 * by role, order state, loan limit and vtype.
 */
package com.solvilor.loansapp.ui.ydqfag;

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

public class YDQOrderActivity extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {

    public static final String TAG = "YDQOrderActivity";

    /**
     * One RefreshLayout per tab. Plain names belong to tab 0, names prefixed with "all" to tab 1,
     * and names ending in 3 to tab 2; the adapter, list, footer, text, progress, empty-image and
     * page fields below follow the same naming.
     */
    private RefreshLayout swipe_container, allswipe_container,swipe_container3;
    private OrderAdapter2_3 adapter, alladapter, adapter3;
    /**
     * Backing data for the three adapters. initAllData clears and appends these in place, so each
     * adapter keeps seeing the same list instance it was built with.
     */
    private ArrayList<OrderObj> alllist, list, list3;
    private View footerLayout, allfooterLayout, footerLayout3;
    private TextView textMore, alltextMore, tv_nodata, tv_nodata1, tv_title,textMore3,tv_nodata3;
    private ProgressBar progressBar, allprogressBar, progressBar3;
    private ListView lv_list1, lv_list2, lv_list3;
    private PagerSlidingTabStrip scroow_tabs;
    private ViewPager main_viewpager;
    private List<View> list_view;
    private ArrayList<String> list_titles = new ArrayList<>();
    private ImageView iv_nodata, iv_nodata1,iv_nodata3;
    private LinearLayout ll_nodata, ll_allnodata,ll_nodata3;
    /**
     * Zero-based page indexes sent as nextPage. Refresh resets them to 0 and load-more increments
     * them; after two load-mores on tab 0, page is 2 and the request asks for the third block of
     * 10.
     */
    private int page = 0, allpage = 0,page3 = 0;

    /**
     * Set in getData. Every list request and every ToSubmit_Activity extras map reads both values.
     */
    private String loan_type, carType;
    /**
     * Holds the same value as the request code 10002 that every startActivityForResult call here
     * passes literally.
     */
    public static final int ITEMINDEX = 10002;

    public YDQOrderActivity() {
        super(R.layout.act_yorder, 0);
    }

    @Override
    protected void getData() {
        // Every request and row-click map in this class carries these two values as applyVehType
        // and loanType.
        loan_type = "6";
        carType = "sec_hd";
        getOrderPoint();

        // 注册广播
        IntentFilter intentFilter = new IntentFilter();
        // The receiver only acts on this same action. It is registered on the context here and
        // unregistered in onDestroy.
        intentFilter.addAction("action.jump");
        getContext().registerReceiver(mBroadcastReceiver, intentFilter);
    }

    @Override
    protected void findView() {
        scroow_tabs = (PagerSlidingTabStrip) findViewById(R.id.scroow_tabs);
        scroow_tabs.setIndicatorHeight(10);
        scroow_tabs.setIndicatorPadding(140);
        scroow_tabs.setCurrentPosition(0);
        scroow_tabs.setBackgroundColor(Color.parseColor("#FAFAFA"));

        // Title order must match the order of list_view below. Tab index 0, 1, 2 is what
        // onRefresh, onLoad and the receiver use to pick a list.
        list_titles.add("待办订单");
        list_titles.add("我的订单");
        list_titles.add("已审批订单");

        list_view = new ArrayList<View>();
        LayoutInflater from = LayoutInflater.from(activity);
        // The same layout is inflated three times, so each tab's widgets must be looked up through
        // its own inflated view, not through the fragment's findViewById.
        View inflate = from.inflate(R.layout.mainlist1, null);
        View inflate1 = from.inflate(R.layout.mainlist1, null);
        View inflate3 = from.inflate(R.layout.mainlist1, null);
        list_view.add(inflate);
        list_view.add(inflate1);
        list_view.add(inflate3);
        main_viewpager = (ViewPager) findViewById(R.id.main_viewpager);
        main_viewpager.setAdapter(new MyViewAdapter(list_view, list_titles));
        scroow_tabs.setViewPager(main_viewpager);

        list = new ArrayList<OrderObj>();
        alllist = new ArrayList<OrderObj>();
        list3 = new ArrayList<OrderObj>();

        ll_nodata = (LinearLayout) inflate.findViewById(R.id.ll_nodata);
        lv_list1 = (ListView) inflate.findViewById(R.id.lv_list);
        lv_list1.setBackgroundColor(Color.parseColor("#F3F3F3"));
        swipe_container = (RefreshLayout) inflate.findViewById(R.id.swipe_container);
        iv_nodata = (ImageView) inflate.findViewById(R.id.iv_nodata);
        tv_nodata = (TextView) inflate.findViewById(R.id.tv_nodata);

        // The footer is only inflated here. initAllData attaches it to the ListView the first time
        // a non-empty page arrives.
        footerLayout = from.inflate(R.layout.listview_footer, null);
        textMore = (TextView) footerLayout.findViewById(R.id.text_more);
        // Hidden until the first response, when initAllData shows it and sets its text.
        textMore.setVisibility(View.GONE);
        progressBar = (ProgressBar) footerLayout.findViewById(R.id.load_progress_bar);
        // Tapping the footer text does the same as a load-more gesture for tab 0.
        textMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                simulateLoadingData();

            }
        });
        swipe_container.setChildView(lv_list1);
        adapter = new OrderAdapter2_3(activity, list,
                R.layout.item_order2_3);
        lv_list1.setAdapter(adapter);
        swipe_container.setColorSchemeResources(R.color.google_blue,
                R.color.google_blue, R.color.google_blue, R.color.google_blue);
        // The fragment is the refresh and load listener for all three containers. onRefresh and
        // onLoad pick the list from the tab strip's current position, not from which container
        // fired.
        swipe_container.setOnRefreshListener(this);
        swipe_container.setOnLoadListener(this);
        // Posted so it runs after the current UI work. It shows tab 0's spinner and fetches tab 0
        // once; the other two containers get no such automatic start.
        swipe_container.post(new Runnable() {
            @Override
            public void run() {
                swipe_container.setRefreshing(true);
                onRefresh();
            }
        });
//========================= 初始化我的订单容器========================================
        ll_allnodata = (LinearLayout) inflate1
                .findViewById(R.id.ll_nodata);
        iv_nodata1 = (ImageView) inflate1.findViewById(R.id.iv_nodata);
        tv_nodata1 = (TextView) inflate1.findViewById(R.id.tv_nodata);
        lv_list2 = (ListView) inflate1.findViewById(R.id.lv_list);
        lv_list2.setBackgroundColor(Color.parseColor("#F3F3F3"));
        allswipe_container = (RefreshLayout) inflate1
                .findViewById(R.id.swipe_container);

        allfooterLayout = from.inflate(R.layout.listview_footer, null);
        alltextMore = (TextView) allfooterLayout.findViewById(R.id.text_more);
        alltextMore.setVisibility(View.GONE);
        allprogressBar = (ProgressBar) allfooterLayout
                .findViewById(R.id.load_progress_bar);
        alltextMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                allsimulateLoadingData();

            }
        });
        allswipe_container.setChildView(lv_list2);
        alladapter = new OrderAdapter2_3(activity, alllist,
                R.layout.item_order2_3);
        lv_list2.setAdapter(alladapter);
        allswipe_container.setColorSchemeResources(R.color.google_blue,
                R.color.google_blue, R.color.google_blue, R.color.google_blue);
        // Same listeners as tab 0, so a gesture here is resolved by the tab strip's position.
        allswipe_container.setOnLoadListener(YDQOrderActivity.this);
        allswipe_container.setOnRefreshListener(YDQOrderActivity.this);

        ll_nodata3 = (LinearLayout) inflate3.findViewById(R.id.ll_nodata);
        lv_list3 = (ListView) inflate3.findViewById(R.id.lv_list);
        lv_list3.setBackgroundColor(Color.parseColor("#F3F3F3"));
        swipe_container3 = (RefreshLayout) inflate3.findViewById(R.id.swipe_container);
        iv_nodata3 = (ImageView) inflate3.findViewById(R.id.iv_nodata);
        tv_nodata3 = (TextView) inflate3.findViewById(R.id.tv_nodata);

        footerLayout3 = from.inflate(R.layout.listview_footer, null);
        textMore3 = (TextView) footerLayout3.findViewById(R.id.text_more);
        textMore3.setVisibility(View.GONE);
        progressBar3 = (ProgressBar) footerLayout3.findViewById(R.id.load_progress_bar);
        textMore3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                simulateLoadingData3();

            }
        });
        swipe_container3.setChildView(lv_list3);
        adapter3 = new OrderAdapter2_3(activity, list3,
                R.layout.item_order2_3);
        lv_list3.setAdapter(adapter3);
        swipe_container3.setColorSchemeResources(R.color.google_blue,
                R.color.google_blue, R.color.google_blue, R.color.google_blue);
        swipe_container3.setOnRefreshListener(this);
        swipe_container3.setOnLoadListener(this);

        // Row click handlers are installed after every ListView has its adapter.
        initView1();
        initView2();
        initView3();

    }

    private void initView1() {
        // Routes a tap on a tab-0 row. Unlike tabs 1 and 2, this tab sends 外勤 users down the same
        // state-based paths as every other role.
        lv_list1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view,
                                    int position, long l) {
                // The footer occupies position list.size(), so this guard drops taps on it.
                if (position <= list.size() - 1) {
                    // For these two states, the extras depend on the loan limit. The current tab
                    // is added only when the limit is non-empty and not "0".
                    if ("待提交贷款信息".equals(list.get(position)
                            .getOrderState())
                            || "订单已关闭".equals(list
                            .get(position).getOrderState())) {
                        // For example, a loanLimit of "50000" takes this branch and sends
                        // currentposition. A null, empty or "0" limit goes to the else branch,
                        // which sends isYueOrder but no currentposition.
                        if (!TextUtils.isEmpty(list.get(position).getLoanLimit())
                                && !"0".equals(list.get(position).getLoanLimit())) {
                            HashMap<String, String> map1 = new HashMap<String, String>();
                            map1.put("series_no", list.get(position).getTid());
                            map1.put("userId", list.get(position).getApplyNO());
                            map1.put("applyVehType", carType);
                            map1.put("loanType", loan_type);
                            map1.put("isYueOrder", "3");
                            map1.put("currentposition",
                                    String.valueOf(scroow_tabs.getCurrentPosition()));
                            startActivityForResult(ToSubmit_Activity.class, map1, 10002);
                        } else {
                            HashMap<String, String> map1 = new HashMap<String, String>();
                            map1.put("series_no", list.get(position).getTid());
                            map1.put("userId", list.get(position).getApplyNO());
                            map1.put("applyVehType", carType);
                            map1.put("loanType", loan_type);
                            map1.put("isYueOrder","3");
                            startActivityForResult(ToSubmit_Activity.class, map1, 10002);

                        }
                    } else if ("征信查询中".equals(list.get(
                            position).getOrderState())

                            || "征信初审中"
                            .equals(list.get(position).getOrderState())
                            || "待征信资料初审"
                            .equals(list.get(position).getOrderState())
                            || "待征信资料复审"
                            .equals(list.get(position).getOrderState())) {
                        // The four credit-check states send only the four base extras, with
                        // neither isYueOrder nor currentposition.
                        HashMap<String, String> map1 = new HashMap<String, String>();
                        map1.put("series_no", list.get(position).getTid());
                        map1.put("userId", list.get(position).getApplyNO());
                        map1.put("applyVehType", carType);
                        map1.put("loanType", loan_type);
                        startActivityForResult(ToSubmit_Activity.class, map1, 10002);
                    } else if ("征信已退回".equals(list.get(
                            position).getOrderState())

                            || "征信资料初审退回"
                            .equals(list.get(position).getOrderState())

                    ) {
                        // For the two returned states, only a "0" limit with an empty vtype opens
                        // To_investigationActivity, passing just the tid. For example, limit "0"
                        // with vtype "" goes there, while limit "0" with any vtype set falls to
                        // ToSubmit_Activity.
                        if ("0".equals(list.get(position).getLoanLimit())
                                && TextUtils.isEmpty(list.get(position).getVtype())) {
                            startActivityForResult(To_investigationActivity.class,
                                    list.get(position).getTid(), 10002);

                        } else {
                            HashMap<String, String> map1 = new HashMap<String, String>();
                            map1.put("series_no", list.get(position).getTid());
                            map1.put("userId", list.get(position).getApplyNO());
                            map1.put("applyVehType", carType);
                            map1.put("loanType", loan_type);
                            map1.put("isYueOrder","3");
                            map1.put("currentposition",
                                    String.valueOf(scroow_tabs.getCurrentPosition()));
                            startActivityForResult(ToSubmit_Activity.class, map1, 10002);
                        }

                    } else {

                        // Any other state gets the full extras, including isYueOrder "3" and the
                        // tab position.
                        HashMap<String, String> map1 = new HashMap<String, String>();
                        map1.put("series_no", list.get(position).getTid());
                        map1.put("userId", list.get(position).getApplyNO());
                        map1.put("applyVehType", carType);
                        map1.put("loanType", loan_type);
                        map1.put("isYueOrder", "3");
                        map1.put("currentposition",
                                String.valueOf(scroow_tabs.getCurrentPosition()));
                        startActivityForResult(ToSubmit_Activity.class, map1, 10002);

                    }
                }
            }
        });
    }

    private void initView2() {
        // Routes a tap on a tab-1 row. The branch logic is the same as tab 0, except that 外勤 users
        // are sent first to FieldOrdersActivity with only the tid.
        lv_list2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view,
                                    int position, long l) {
                // The footer row at alllist.size() fails this check and is ignored.
                if (position <= alllist.size() - 1) {
                    // The role check comes before any state check, so for 外勤 the order state plays
                    // no part.
                    if (getUserData().getRoleName().equals("外勤")) {
                        startActivityForResult(FieldOrdersActivity.class,
                                alllist.get(position).getTid(), 10002);

                    } else {
                        if ("待提交贷款信息".equals(alllist
                                .get(position).getOrderState())
                                || "订单已关闭"
                                .equals(alllist.get(position).getOrderState())) {
                            if (!TextUtils.isEmpty(alllist.get(
                                    position).getLoanLimit())
                                    && !"0".equals(alllist.get(position).getLoanLimit())) {
                                HashMap<String, String> map1 = new HashMap<String, String>();
                                map1.put("series_no", alllist.get(position).getTid());
                                map1.put("userId", alllist.get(position).getApplyNO());
                                map1.put("applyVehType", carType);
                                map1.put("loanType", loan_type);
                                map1.put("isYueOrder", "3");
                                map1.put("currentposition",
                                        String.valueOf(scroow_tabs.getCurrentPosition()));
                                startActivityForResult(ToSubmit_Activity.class, map1, 10002);
                            } else {
                                HashMap<String, String> map1 = new HashMap<String, String>();
                                map1.put("series_no", alllist.get(position).getTid());
                                map1.put("userId", alllist.get(position).getApplyNO());
                                map1.put("applyVehType", carType);
                                map1.put("loanType", loan_type);
                                map1.put("isYueOrder","3");
                                startActivityForResult(ToSubmit_Activity.class, map1, 10002);

                            }
                        } else if ("征信查询中"
                                .equals(alllist.get(position).getOrderState())

                                || "征信初审中"
                                .equals(alllist.get(position).getOrderState())
                                || "待征信资料初审"
                                .equals(alllist.get(position).getOrderState())
                                || "待征信资料复审"
                                .equals(alllist.get(position).getOrderState())) {
                            // Credit-check states send only the base extras here as well.
                            HashMap<String, String> map1 = new HashMap<String, String>();
                            map1.put("series_no", alllist.get(position).getTid());
                            map1.put("userId", alllist.get(position).getApplyNO());
                            map1.put("applyVehType", carType);
                            map1.put("loanType", loan_type);
                            startActivityForResult(ToSubmit_Activity.class, map1, 10002);
                        } else if ("征信已退回"
                                .equals(alllist.get(position).getOrderState())

                                || "征信资料初审退回"
                                .equals(alllist.get(position).getOrderState())
                                ) {
                            // Only a "0" limit with an empty vtype opens the investigation screen,
                            // and it receives only the tid.
                            if ("0".equals(alllist.get(position).getLoanLimit())
                                    && TextUtils.isEmpty(alllist.get(position)
                                    .getVtype())) {
                                startActivityForResult(To_investigationActivity.class,
                                        alllist.get(position).getTid(), 10002);

                            } else {
                                HashMap<String, String> map1 = new HashMap<String, String>();
                                map1.put("series_no", alllist.get(position).getTid());
                                map1.put("userId", alllist.get(position).getApplyNO());
                                map1.put("applyVehType", carType);
                                map1.put("loanType", loan_type);
                                map1.put("isYueOrder", "3");
                                map1.put("currentposition",
                                        String.valueOf(scroow_tabs.getCurrentPosition()));
                                startActivityForResult(ToSubmit_Activity.class, map1, 10002);
                            }

                        } else {

                            HashMap<String, String> map1 = new HashMap<String, String>();
                            map1.put("series_no", alllist.get(position).getTid());
                            map1.put("userId", alllist.get(position).getApplyNO());
                            map1.put("applyVehType", carType);
                            map1.put("loanType", loan_type);
                            map1.put("isYueOrder", "3");
                            map1.put("currentposition",
                                    String.valueOf(scroow_tabs.getCurrentPosition()));
                            startActivityForResult(ToSubmit_Activity.class, map1, 10002);

                        }

                    }
                }
            }
        });


    }

    private void initView3() {
        // Routes a tap on a tab-2 row using list3. The role and state rules are the same as for
        // tab 1.
        lv_list3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view,
                                    int position, long l) {
                // Skips the footer row, which sits at position list3.size().
                if (position <= list3.size() - 1) {
                    if (getUserData().getRoleName().equals("外勤")) {
                        startActivityForResult(FieldOrdersActivity.class,
                                list3.get(position).getTid(), 10002);

                    } else {
                        if ("待提交贷款信息".equals(list3.get(position)
                                .getOrderState())
                                || "订单已关闭".equals(list3
                                .get(position).getOrderState())) {
                            if (!TextUtils.isEmpty(list3.get(position).getLoanLimit())
                                    && !"0".equals(list3.get(position).getLoanLimit())) {
                                HashMap<String, String> map1 = new HashMap<String, String>();
                                map1.put("series_no", list3.get(position).getTid());
                                map1.put("userId", list3.get(position).getApplyNO());
                                map1.put("applyVehType", carType);
                                map1.put("loanType", loan_type);
                                map1.put("isYueOrder", "3");
                                map1.put("currentposition",
                                        String.valueOf(scroow_tabs.getCurrentPosition()));
                                startActivityForResult(ToSubmit_Activity.class, map1, 10002);
                            } else {
                                HashMap<String, String> map1 = new HashMap<String, String>();
                                map1.put("series_no", list3.get(position).getTid());
                                map1.put("userId", list3.get(position).getApplyNO());
                                map1.put("applyVehType", carType);
                                map1.put("loanType", loan_type);
                                map1.put("isYueOrder","3");
                                startActivityForResult(ToSubmit_Activity.class, map1, 10002);

                            }
                        } else if ("征信查询中".equals(list3.get(
                                position).getOrderState())

                                || "征信初审中"
                                .equals(list3.get(position).getOrderState())
                                || "待征信资料初审"
                                .equals(list3.get(position).getOrderState())
                                || "待征信资料复审"
                                .equals(list3.get(position).getOrderState())) {
                            HashMap<String, String> map1 = new HashMap<String, String>();
                            map1.put("series_no", list3.get(position).getTid());
                            map1.put("userId", list3.get(position).getApplyNO());
                            map1.put("applyVehType", carType);
                            map1.put("loanType", loan_type);
                            startActivityForResult(ToSubmit_Activity.class, map1, 10002);
                        } else if ("征信已退回".equals(list3.get(
                                position).getOrderState())

                                || "征信资料初审退回"
                                .equals(list3.get(position).getOrderState())

                                ) {
                            // A "0" limit with an empty vtype opens To_investigationActivity;
                            // every other combination opens ToSubmit_Activity with full extras.
                            if ("0".equals(list3.get(position).getLoanLimit())
                                    && TextUtils.isEmpty(list3.get(position)
                                    .getVtype())) {
                                startActivityForResult(To_investigationActivity.class,
                                        list3.get(position).getTid(), 10002);

                            } else {
                                HashMap<String, String> map1 = new HashMap<String, String>();
                                map1.put("series_no", list3.get(position).getTid());
                                map1.put("userId", list3.get(position).getApplyNO());
                                map1.put("applyVehType", carType);
                                map1.put("loanType", loan_type);
                                map1.put("isYueOrder", "3");
                                map1.put("currentposition",
                                        String.valueOf(scroow_tabs.getCurrentPosition()));
                                startActivityForResult(ToSubmit_Activity.class, map1, 10002);
                            }

                        } else {

                            HashMap<String, String> map1 = new HashMap<String, String>();
                            map1.put("series_no", list3.get(position).getTid());
                            map1.put("userId", list3.get(position).getApplyNO());
                            map1.put("applyVehType", carType);
                            map1.put("loanType", loan_type);
                            map1.put("isYueOrder", "3");
                            map1.put("currentposition",
                                    String.valueOf(scroow_tabs.getCurrentPosition()));
                            startActivityForResult(ToSubmit_Activity.class, map1, 10002);

                        }

                    }
                }
            }
        });
    }
    @Override
    public void onCancel(String url) {
        // Stops the spinners of the tab 0 and tab 1 containers and shows their "more" text again.
        // A visible footer progress bar means a load-more was in flight, so the increment from the
        // load-more helper is undone. For example, if a load-more is cancelled with page at 3,
        // page returns to 2, and the next load-more asks for page 3 again.
        super.onCancel(url);
        swipe_container.setRefreshing(false);
        swipe_container.setLoading(false);
        textMore.setVisibility(View.VISIBLE);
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

    }


    @Override
    protected void refreshView() {
        // isNoData hides the view for any size of 0 or more, so these calls hide all three
        // empty-state views. The real empty state is set by initAllData after each response.
        isNoData(list.size(), ll_nodata);
        isNoData(alllist.size(), ll_allnodata);
        isNoData(list3.size(),ll_nodata3);

        // The three known roles all get the same image and texts. Any other role name shows an
        // error toast, but the lists below are still requested.
        if (getUserData().getRoleName().equals("业务员")) {
            iv_nodata
                    .setImageResource(R.mipmap.no_information_n_3dp);
            iv_nodata1
                    .setImageResource(R.mipmap.no_information_n_3dp);
            iv_nodata3
                    .setImageResource(R.mipmap.no_information_n_3dp);

            tv_nodata.setText("暂无待办订单哦");
            tv_nodata1.setText("暂无订单哦");
            tv_nodata3.setText("暂无审批任何订单哦");

        } else if (getUserData().getRoleName().equals("区域负责人")) {
            iv_nodata
                    .setImageResource(R.mipmap.no_information_n_3dp);
            iv_nodata1
                    .setImageResource(R.mipmap.no_information_n_3dp);
            iv_nodata3
                    .setImageResource(R.mipmap.no_information_n_3dp);

            tv_nodata.setText("暂无待办订单哦");
            tv_nodata1.setText("暂无订单哦");
            tv_nodata3.setText("暂无审批任何订单哦");

        } else if (getUserData().getRoleName().equals("外勤")) {
            iv_nodata
                    .setImageResource(R.mipmap.no_information_n_3dp);
            iv_nodata1
                    .setImageResource(R.mipmap.no_information_n_3dp);
            iv_nodata3
                    .setImageResource(R.mipmap.no_information_n_3dp);

            tv_nodata.setText("暂无待办订单哦");
            tv_nodata1.setText("暂无订单哦");
            tv_nodata3.setText("暂无审批任何订单哦");

        } else {
            showToast("用户身份错误");
        }

        // State codes by tab: 外勤 uses 03, 01 and 04 for tabs 0, 1 and 2, and other roles use 01,
        // 00 and 02. The refresh and load-more helpers repeat these pairs, so all copies must
        // change together.
        if (getUserData().getRoleName().equals("外勤")) {
            getOrderList("", "03");
            getAllOrderList("", "01");
            getOrderList3("","04");
        } else {
            getOrderList("", "01");
            getAllOrderList("", "00");
            getOrderList3("","02");
        }

    }

    /**
     * Load-more for tab 0. The visible progress bar set here is what onCancel checks before
     * rolling page back. The counter is advanced before the request so that nextPage asks for the
     * next block.
     */
    private void simulateLoadingData() {
        textMore.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        page++;
        if (getUserData().getRoleName().equals("外勤")) {
            getOrderList("", "03");
        } else {
            getOrderList("", "01");
        }
    }


    /**
     * Builds the tab-0 request. Every caller here passes an empty customerName, and nextPage is
     * read from the page field at call time with a fixed page size of 10.
     */
    private void getOrderList(String customerName, String status) {

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userId", getUserData().getTid());
        params.put("findUserId", getUserData().getTid());
        params.put("state", status);
        params.put("name", customerName);
        params.put("applyVehType", carType);
        params.put("loanType", loan_type);
        params.put("roleId", getUserData().getRoleId());
        params.put("nextPage", page + "");
        params.put("isYueOrder", "3");
        params.put("pageSize", "10");
        // The final argument is the tag that onSuccess receives back; 0 sends the response to tab
        // 0's list and widgets.
        HttpUtil.httpPostF(this, "zs/v390/listV39", params, false, 0);
    }

    /**
     * Load-more for tab 1. It mirrors simulateLoadingData with allpage and tab 1's state codes, 01
     * for 外勤 and 00 otherwise.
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

    /**
     * Same request shape as getOrderList, but with allpage and tag 1, so the response fills
     * alllist.
     */
    private void getAllOrderList(String customerName, String status) {

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userId", getUserData().getTid());
        params.put("findUserId", getUserData().getTid());
        params.put("state", status);
        params.put("name", customerName);
        params.put("applyVehType", carType);
        params.put("loanType", loan_type);
        params.put("roleId", getUserData().getRoleId());
        params.put("nextPage", allpage + "");
        params.put("isYueOrder", "3");
        params.put("pageSize", "10");
        HttpUtil.httpPostF(this, "zs/v390/listV39", params, false, 1);
    }

    @Override
    public void onSuccess(String result, String url, int tag) {
        // All three lists use this one URL, so only the tag tells the responses apart.
        if (url.equals("zs/v390/listV39")) {
            // tag 区分三个列表：0 待办，1 我的订单，2 已审批
            if (tag == 0) {
                // page is passed by value. initAllData reads it only to decide whether to clear
                // the list and hide the footer; it never changes the field.
                initAllData(result, swipe_container, textMore, progressBar,
                        page, list, lv_list1, footerLayout, ll_nodata, adapter);
            } else if(tag == 1){
                initAllData(result, allswipe_container, alltextMore,
                        allprogressBar, allpage, alllist, lv_list2,
                        allfooterLayout, ll_allnodata, alladapter);
            } else {
                initAllData(result, swipe_container3, textMore3,
                        progressBar3, page3, list3, lv_list3,
                        footerLayout3, ll_nodata3, adapter3);
            }
        }else if (url.equals("zs/order/queryCountYueOrderTodo/v2_6")) {
            // 有待办数量时发送刷新广播
            Gson gson = new Gson();
            // The count body is parsed as a JSON string. For example, a count of "5" sends
            // "action.refresh", while "0" or null sends nothing.
            String cnt = gson.fromJson(result, String.class);
            if (cnt != null && !"0".equals(cnt)) {
                Intent intent = new Intent();
                intent.setAction("action.refresh");
                getContext().sendBroadcast(intent);
            }

        }
    }

    /**
     * Does nothing; the list and count responses are handled by the tagged overload above.
     */
    @Override
    public void onSuccess(String result, String url) {

    }

    /**
     * The parameters shadow the fields of the same names, so every statement here works on the tab
     * whose widgets onSuccess passed in. It stops both spinners, parses the JSON array, merges it
     * into the list, updates the footer and the empty state, and then notifies the adapter.
     */
    private void initAllData(String result, RefreshLayout swipe_container,
                             TextView textMore, ProgressBar progressBar, int page,
                             ArrayList<OrderObj> list, ListView lv_list,
                             View footerLayout, LinearLayout ll_nodata,
                             OrderAdapter2_3 adapter) {

        swipe_container.setRefreshing(false);
        swipe_container.setLoading(false);
        textMore.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        Type type = new TypeToken<ArrayList<OrderObj>>() {
        }.getType();

        ArrayList<OrderObj> _list = (ArrayList<OrderObj>) new Gson().fromJson(result,
                type);
        // Only a first-page response replaces the data, and later pages append. For example, a
        // refresh returning 7 orders leaves 7, and a following load-more returning 3 makes 10.
        if (page == 0) {
            list.clear();
        }
        if (_list != null) {
            if (_list.size() > 0) {
                // The footer is added at most once per ListView. Later pages only toggle its
                // visibility and reset its text.
                if (lv_list.getFooterViewsCount() < 1) {
                    lv_list.addFooterView(footerLayout);
                }
                footerLayout.setVisibility(View.VISIBLE);
                textMore.setText("查看更多");
            } else {
                // An empty page after the first hides the footer, so no further load-more can be
                // tapped. An empty first page leaves the footer as it was.
                if (page != 0) {
                    footerLayout.setVisibility(View.GONE);
                }
            }
            list.addAll(_list);
        } else {
            // A null parse result is treated like an empty page. On page 0, the list has already
            // been cleared above.
            if (page != 0) {
                footerLayout.setVisibility(View.GONE);
            }
        }

        // The empty-state check uses the accumulated list, not just this page, so an empty later
        // page never shows the empty view.
        if (list.size() < 1) {
            ll_nodata.setVisibility(View.VISIBLE);
            lv_list.setVisibility(View.GONE);
        } else {
            ll_nodata.setVisibility(View.GONE);
            lv_list.setVisibility(View.VISIBLE);
        }

        // Must run after the list is mutated so the adapter redraws from the updated backing list.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {

        // The tab is chosen from the strip's position, so a refresh gesture on any container
        // reloads whichever tab the strip reports.
        if(scroow_tabs.getCurrentPosition() ==0){
            simulateFetchingData();
        }else if(scroow_tabs.getCurrentPosition() ==1){
            allsimulateFetchingData();
        }else {
            simulateFetchingData3();
        }

    }

    private void simulateFetchingData() {
        // Resetting page before the request makes initAllData clear the list when the response
        // arrives. No spinner or footer change is made here.
        page = 0;
        if (getUserData().getRoleName().equals("外勤")) {
            getOrderList("", "03");

        } else {
            getOrderList("", "01");
        }
    }

    /**
     * Tab 1 refresh: allpage goes back to 0, then the role's state code is requested.
     */
    private void allsimulateFetchingData() {
        allpage = 0;
        if (getUserData().getRoleName().equals("外勤")) {
            getAllOrderList("", "01");
        } else {
            getAllOrderList("", "00");
        }
    }
    private void simulateFetchingData3() {
        // Tab 2 refresh: page3 goes back to 0, so the next response replaces list3.
        page3 = 0;
        if (getUserData().getRoleName().equals("外勤")) {
            getOrderList3("", "04");

        } else {
            getOrderList3("", "02");
        }
    }

    /**
     * Same request shape as the other two list requests, but with page3 and tag 2, so onSuccess
     * fills list3.
     */
    private void getOrderList3(String customerName,String status){
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userId", getUserData().getTid());
        params.put("findUserId", getUserData().getTid());
        params.put("state", status);
        params.put("name", customerName);
        params.put("applyVehType", carType);
        params.put("loanType", loan_type);
        params.put("roleId", getUserData().getRoleId());
        params.put("nextPage", page3 + "");
        params.put("pageSize", "10");
        params.put("isYueOrder", "3");
        HttpUtil.httpPostF(this, "zs/v390/listV39", params, false, 2);
    }
    @Override
    public void onLoad() {

        // As in onRefresh, the strip's current position, not the container that fired, decides
        // which tab loads more.
        if(scroow_tabs.getCurrentPosition() == 0){
            simulateLoadingData();
        }else if(scroow_tabs.getCurrentPosition()==1){
            allsimulateLoadingData();
        }else {
            simulateLoadingData3();
        }

    }
    /**
     * Load-more for tab 2: it shows the spinner, advances page3, and requests with 04 for 外勤 or 02
     * otherwise.
     */
    private void simulateLoadingData3() {
        textMore3.setVisibility(View.GONE);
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
            // Reloads all three lists from page 0, then moves to tab 1. The strip position is set
            // along with the pager item because onRefresh and onLoad read the strip's position.
            if (intent.getAction().equals("action.jump")) {
                simulateFetchingData();
                allsimulateFetchingData();
                simulateFetchingData3();
                scroow_tabs.setCurrentPosition(1);
                main_viewpager.setCurrentItem(1);
            }
        }

    };

    public void isNoData(int size, LinearLayout ll_nodata) {

        // Only a negative size would show the empty view. List sizes are never negative, so calls
        // from refreshView always hide it.
        if (size >= 0) {
            ll_nodata.setVisibility(View.GONE);
        } else {
            ll_nodata.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onDestroy() {
        // Pairs with the registerReceiver call in getData and runs before the base class tears
        // down.
        getContext().unregisterReceiver(mBroadcastReceiver);
        super.onDestroy();
    }

    /**
     * Asks for the to-do order count. onSuccess matches this response on its URL alone, and
     * yueType "3" matches the isYueOrder "3" sent with the list requests.
     */
    private void getOrderPoint() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userId", getUserData().getTid());
        params.put("roleId", getUserData().getRoleId());
        params.put("yueType", "3");
        HttpUtil.httpPostF(this, "zs/order/queryCountYueOrderTodo/v2_6", params, true, 0);
    }
}
