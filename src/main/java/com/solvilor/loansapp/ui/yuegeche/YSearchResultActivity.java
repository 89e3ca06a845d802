/*
 * Shows the customer subscriptions matching one search key, ten per page, with pull-to-refresh and
 * pull-up loading. getData reads the key from the launch extras, findView wires the list and its
 * RefreshLayout to this activity and posts the first refresh, and onRefresh or onLoad set page
 * before getSubscribeList sends the request. onSuccess clears the rows on page 0, appends
 * otherwise, steps page back when nothing came back, and shows the empty-state layout when there
 * are no rows; onCancel stops the spinners and undoes a load's increment.
 */
package com.solvilor.loansapp.ui.yuegeche;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.demievil.library.RefreshLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.adapter2_7.YCustomerAdapter;
import com.solvilor.loansapp.adapter.order.OrderAdapter2_3;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.OrderObj;
import com.solvilor.loansapp.obj.update_2_7.SubscribeVo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class YSearchResultActivity extends BaseActivity
        implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {
    private ImageView iv_nodata;
    private LinearLayout ll_nodata;
    private ListView lv_list;
    private RefreshLayout swipe_container;
    private YCustomerAdapter subscribeAdapter;
    private ArrayList<SubscribeVo> subscribeList;
    private String searchValue = "";
    // 订单列表
    private OrderAdapter2_3 orderAdapter;
    private ArrayList<OrderObj> orderList;
    private int page = 0;
    public static final int ITEMINDEX = 10002;

    public YSearchResultActivity() {
        super(R.layout.act_searchresult);
    }

    @Override
    protected void getData() {
        HashMap<String, String> hashMap = (HashMap<String, String>) getIntent().getSerializableExtra("data");
        // YSearchActivity puts searchKey in the extras; it serves as the title and as the search
        // value for every page request.
        searchValue = hashMap.get("searchKey");
        subscribeList = new ArrayList<>();
    }

    @Override
    protected void findView() {
        // tv_title is not declared in this class; it is inherited from BaseActivity.
        tv_title.setText(searchValue);
        ll_nodata = (LinearLayout) findViewById(R.id.ll_nodata);
        lv_list = (ListView) findViewById(R.id.lv_list);
        lv_list.setBackgroundColor(Color.parseColor("#F3F3F3"));
        swipe_container = (RefreshLayout) findViewById(R.id.swipe_container);
        iv_nodata = (ImageView) findViewById(R.id.iv_nodata);
        swipe_container.setChildView(lv_list);
        subscribeAdapter = new YCustomerAdapter(this, subscribeList, R.layout.item_custom);
        lv_list.setAdapter(subscribeAdapter);
        swipe_container.setColorSchemeResources(R.color.google_blue, R.color.google_blue, R.color.google_blue,
                R.color.google_blue);
        swipe_container.setOnRefreshListener(this);
        swipe_container.setOnLoadListener(this);
        // Posted so the refreshing indicator shows after layout, and then page 0 is requested.
        swipe_container.post(new Runnable() {
            @Override
            public void run() {
                swipe_container.setRefreshing(true);
                onRefresh();
            }
        });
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
                swipe_container.setRefreshing(false);
                swipe_container.setLoading(false);
                Type type = new TypeToken<ArrayList<SubscribeVo>>() {
                }.getType();
                ArrayList<SubscribeVo> temp_list = new Gson().fromJson(result, type);
                // Page 0 replaces the rows; after onLoad moves page to 1, the reply is appended
                // below the first ten.
                if (page == 0) {
                    subscribeList.clear();
                }
                // A null or empty reply steps page back, so the next pull-up asks for the same
                // page again instead of skipping one.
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
                if (subscribeList.size() < 1) {
                    ll_nodata.setVisibility(View.VISIBLE);
                    lv_list.setVisibility(View.GONE);
                } else {
                    ll_nodata.setVisibility(View.GONE);
                    lv_list.setVisibility(View.VISIBLE);

                }
                subscribeAdapter.notifyDataSetChanged();
                break;
            default:
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }

    }

    @Override
    public void onLoad() {
        // Every pull-up asks for the next page; onSuccess or onCancel undo the step if that page
        // brings nothing or is cancelled.
        page++;
        getSubscribeList(searchValue);
    }

    @Override
    public void onRefresh() {
        page = 0;
        getSubscribeList(searchValue);
    }

    @Override
    public void onCancel(String path) {
        super.onCancel(path);
        swipe_container.setRefreshing(false);
        swipe_container.setLoading(false);
        // Rolls back a load's increment; a refresh leaves page at 0.
        if (page != 0) {
            page -= 1;
        }
    }

    //客户网络请求
    private void getSubscribeList(String search) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", getUserData().getTid());
        map.put("search", search);
        // nextPage is the zero-based page and pageSize stays 10, the same request the customer tab
        // in YOrderListActivity sends.
        map.put("nextPage", page + "");
        map.put("pageSize", "10");
        HttpUtil.httpPost(this, "zs/v2_7/subscribe/querySubscribeListByUserId", map, false);
    }
}
