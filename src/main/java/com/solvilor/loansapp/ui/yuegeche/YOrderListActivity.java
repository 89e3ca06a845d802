/*
 * Shows a two-tab screen: the first tab lists the user's customer subscriptions and the second
 * holds an order list view. findView builds both pages from one layout, wires each RefreshLayout
 * to this activity and posts an initial refresh. onRefresh and onLoad set the shared page counter
 * and call getSubscribeList, whose reply returns to onSuccess keyed by its request path. onSuccess
 * replaces or appends the customer rows, steps page back when a load brings nothing, and toggles
 * the empty-state view, while onCancel stops both spinners and undoes a load's increment. The
 * toolbar opens the search screen or YOrderDetailsActivity, or closes the screen.
 */
package com.solvilor.loansapp.ui.yuegeche;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.demievil.library.RefreshLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.MyViewAdapter;
import com.solvilor.loansapp.adapter.adapter2_7.YCustomerAdapter;
import com.solvilor.loansapp.adapter.order.OrderAdapter2_3;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.OrderObj;
import com.solvilor.loansapp.obj.update_2_7.SubscribeVo;
import com.solvilor.loansapp.widget.PagerSlidingTabStrip;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YOrderListActivity extends BaseActivity
        implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {
    private TextView tv_title;
    private ImageView iv_search;
    private ImageView iv_add;
    private RefreshLayout swipe_container;
    private RefreshLayout allswipe_container;

    private LinearLayout ll_nodata;
    private LinearLayout ll_allnodata;
    private ImageView iv_nodata;
    private ImageView iv_nodata1;
    private ImageView iv_nodata3;
    private ListView lv_list1;
    private ListView lv_list2;

    private YCustomerAdapter subscribeAdapter;
    /**
     * The adapter is built over this same list object, so onSuccess changes it in place and only
     * notifies; assigning a new list here would leave the adapter showing the old one.
     */
    private ArrayList<SubscribeVo> subscribeList;
    // 订单列表
    private OrderAdapter2_3 orderAdapter;
    private ArrayList<OrderObj> orderList;
    private PagerSlidingTabStrip scroow_tabs;
    private List<View> list_view;
    private ArrayList<String> list_titles = new ArrayList<>();
    private ViewPager main_viewpager;
    private String searchValue = "";
    /**
     * Zero-based page index sent as nextPage; onSuccess clears the customer list only when it is
     * 0.
     */
    private int page = 0;
    private int orderpage = 0;
    private LinearLayout rl_return;
    public static final int ITEMINDEX = 10002;

    public YOrderListActivity() {
        super(R.layout.act_yorderlist, false);
    }

    @Override
    protected void getData() {
        // findView hands these exact instances to the two adapters, so they need to exist before
        // it runs.
        subscribeList = new ArrayList<>();
        orderList = new ArrayList<>();
    }

    @Override
    protected void findView() {
        rl_return = (LinearLayout) findViewById(R.id.rl_return);
        rl_return.setOnClickListener(this);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("曰个车");

        iv_search = (ImageView) findViewById(R.id.iv_search);
        iv_search.setOnClickListener(this);
        iv_add = (ImageView) findViewById(R.id.iv_add);
        iv_add.setOnClickListener(this);
        scroow_tabs = (PagerSlidingTabStrip) findViewById(R.id.scroow_tabs);
        // 设置标签
        scroow_tabs.setIndicatorHeight(10);
        scroow_tabs.setIndicatorPadding(240);
        scroow_tabs.setCurrentPosition(0);
        scroow_tabs.setBackgroundColor(Color.parseColor("#FAFAFA"));
        // Titles line up with list_view by index: 0 is the customer page and 1 the order page,
        // which the getCurrentPosition() == 0 checks in onRefresh and onLoad rely on.
        list_titles.add("客户");
        list_titles.add("订单");

        list_view = new ArrayList<View>();

        LayoutInflater mInflater = LayoutInflater.from(this);
        // Both pages inflate the same layout, so their child ids repeat; every lookup below goes
        // through view1 or view2 so each field gets the widget from its own page.
        View view1 = mInflater.inflate(R.layout.mainlist1, null);
        View view2 = mInflater.inflate(R.layout.mainlist1, null);
        list_view.add(view1);
        list_view.add(view2);
        main_viewpager = (ViewPager) findViewById(R.id.main_viewpager);
        main_viewpager.setAdapter(new MyViewAdapter(list_view, list_titles));
        scroow_tabs.setViewPager(main_viewpager);
        //客户
        ll_nodata = view1.findViewById(R.id.ll_nodata);
        lv_list1 = view1.findViewById(R.id.lv_list);
        lv_list1.setBackgroundColor(Color.parseColor("#F3F3F3"));
        swipe_container = (RefreshLayout) view1.findViewById(R.id.swipe_container);
        iv_nodata = view1.findViewById(R.id.iv_nodata);

        swipe_container.setChildView(lv_list1);
        subscribeAdapter = new YCustomerAdapter(this, subscribeList, R.layout.item_custom);
        lv_list1.setAdapter(subscribeAdapter);
        swipe_container.setColorSchemeResources(R.color.google_blue, R.color.google_blue, R.color.google_blue,
                R.color.google_blue);
        swipe_container.setOnRefreshListener(this);
        swipe_container.setOnLoadListener(this);

        // Posted so it runs after layout: the spinner becomes visible, and onRefresh then loads
        // page 0 because the tab strip was set to position 0 above.
        swipe_container.post(new Runnable() {
            @Override
            public void run() {
                swipe_container.setRefreshing(true);
                onRefresh();
            }
        });

        //订单
        ll_allnodata = view2.findViewById(R.id.ll_nodata);
        iv_nodata1 = view2.findViewById(R.id.iv_nodata);
        lv_list2 = view2.findViewById(R.id.lv_list);
        lv_list2.setBackgroundColor(Color.parseColor("#F3F3F3"));
        allswipe_container = view2.findViewById(R.id.swipe_container);
        allswipe_container.setChildView(lv_list2);
        orderAdapter = new OrderAdapter2_3(this, orderList, R.layout.item_order2_3);
        lv_list2.setAdapter(orderAdapter);
        allswipe_container.setColorSchemeResources(R.color.google_blue, R.color.google_blue, R.color.google_blue,
                R.color.google_blue);
        // The order page uses this activity as its listener too, but onRefresh and onLoad only
        // request data for position 0.
        allswipe_container.setOnLoadListener(this);
        allswipe_container.setOnRefreshListener(this);
    }

    @Override
    protected void refreshView() {
    }


    @SuppressWarnings("all")
    @Override
    public void onSuccess(String result, String path) {
        switch (path) {
            //客户列表
            case "zs/v2_7/subscribe/querySubscribeListByUserId":
                // Both indicators are reset whether a refresh or a load sent the request.
                swipe_container.setRefreshing(false);
                swipe_container.setLoading(false);
                Type type = new TypeToken<ArrayList<SubscribeVo>>() {
                }.getType();
                ArrayList<SubscribeVo> temp_list = new Gson().fromJson(result, type);
                // A refresh (page 0) replaces the rows; any later page is appended after them.
                if (page == 0) {
                    subscribeList.clear();
                }
                // A null or empty reply steps page back; e.g. with pages 0 to 2 loaded, onLoad
                // asks for 3, gets an empty list, and page returns to 2 so the next pull-up asks
                // for 3 again.
                if (temp_list != null) {
                    if (temp_list.size() <= 0) {
                        if (page != 0) {
                            page -= 1;
                        }
                    }
                    subscribeList.addAll(temp_list);
                } else {
                    if (page != 0) {
                        page -= 1;
                    }
                }
                // The empty-state layout replaces the list only when no rows are held at all, not
                // when a later page comes back empty.
                if (subscribeList.size() < 1) {
                    ll_nodata.setVisibility(View.VISIBLE);
                    lv_list1.setVisibility(View.GONE);
                } else {
                    ll_nodata.setVisibility(View.GONE);
                    lv_list1.setVisibility(View.VISIBLE);

                }
                subscribeAdapter.notifyDataSetChanged();
                break;
            default:
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                // These extras are read by YSearchActivity.getData; flag "0" makes that screen
                // open YSearchResultActivity for the chosen key.
                Map<String, String> map = new HashMap<>();
                map.put("loan_type", "3");
                map.put("carType", "");
                map.put("isIns", "0");
                map.put("flag", "0");
                startActivity(YSearchActivity.class, map);
                break;
            case R.id.iv_add:
                startActivity(YOrderDetailsActivity.class);
                break;
            case R.id.rl_return:
                finish();
                break;
        }

    }

    @Override
    public void onLoad() {
        // page is raised before the request, and onSuccess or onCancel lower it again if that page
        // yields nothing or is cancelled.
        if (scroow_tabs.getCurrentPosition() == 0) {
            page++;
            getSubscribeList(searchValue);
        } else {
            allswipe_container.setLoading(false);
        }
    }

    @Override
    public void onRefresh() {
        // Going back to page 0 makes onSuccess clear the list before adding the reply.
        if (scroow_tabs.getCurrentPosition() == 0) {
            page = 0;
            getSubscribeList(searchValue);
        } else {
            allswipe_container.setRefreshing(false);
        }
    }

    @Override
    public void onCancel(String path) {
        super.onCancel(path);
        swipe_container.setRefreshing(false);
        swipe_container.setLoading(false);
        // Undoes onLoad's increment so a retried pull-up asks for the same page; a refresh already
        // left page at 0.
        if (page != 0) {
            page -= 1;
        }
        allswipe_container.setRefreshing(false);
        allswipe_container.setLoading(false);
    }

    //获取订单列表
    private void getOrderList(String loanstate, String isballot) {
        // The first argument is sent as name and the second as state, and nextPage comes from the
        // same page field the customer list uses.
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", getUserData().getTid());
        map.put("findUserId", getUserData().getTid());
        map.put("state", isballot);
        map.put("name", loanstate);
        map.put("applyVehType", "new");
        map.put("loanType", "1");
        map.put("roleId", getUserData().getRoleId());
        map.put("nextPage", page + "");
        map.put("pageSize", "10");
        map.put("isYueOrder", "1");
        HttpUtil.httpPost(this, "zs/v390/listV39", map, false, 0);
    }

    //客户网络请求
    private void getSubscribeList(String search) {
        // The reply reaches onSuccess under this same path string, so the case label there has to
        // match it exactly.
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", getUserData().getTid());
        map.put("search", search);
        map.put("nextPage", page + "");
        map.put("pageSize", "10");
        HttpUtil.httpPost(this, "zs/v2_7/subscribe/querySubscribeListByUserId", map, false);
    }
}
