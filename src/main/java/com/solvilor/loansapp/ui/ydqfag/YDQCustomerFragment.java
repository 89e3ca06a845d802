/*
 * Shows the current user's reservation orders as a paged list with pull-to-refresh and load-more.
 * onRefresh and onLoad set the page counter and call getSubscribeList, which posts to the
 * queryYueMoneyListByUserId endpoint. The three-argument onSuccess parses the JSON array into
 * yueMoneyList, which the adapter reads, and switches between the list and the empty-state view.
 * page is shared state: a cancelled or empty load moves it back one step, so the next load-more
 * asks for the same page again.
 */
package com.solvilor.loansapp.ui.ydqfag;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.demievil.library.RefreshLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvilor.loansapp.BaseFragment;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.adapter2_7.YDQCustomerAdapter;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.update_3_2.YueMoneyVo;
import com.solvilor.loansapp.ui.yuedianqian.YDQOrderDetailsActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class YDQCustomerFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {
    private LinearLayout ll_nodata;
    private YDQCustomerAdapter adapter;
    private ArrayList<YueMoneyVo> yueMoneyList;
    private ListView lv_list1;
    private RefreshLayout swipe_container;
    private ArrayList<String> list_titles = new ArrayList<>();
    private String searchValue = "";
    /**
     * Zero-based page index sent as nextPage; every full reload resets it to 0.
     */
    private int page = 0;//默认第一页
    private TextView tv_nodata;
    private ImageView iv_nodata;
    private static final int REQUEST_ROLE1 = 1001;

    public YDQCustomerFragment() {
        super(R.layout.mainlist1, 0);
    }

    @Override
    protected void getData() {
        // The list is created here because findView hands this same instance to the adapter; later
        // responses edit it in place and then notify the adapter.
        yueMoneyList = new ArrayList<>();
    }

    @Override
    protected void findView() {
        ll_nodata = (LinearLayout) findViewById(R.id.ll_nodata);
        lv_list1 = (ListView) findViewById(R.id.lv_list1);
        lv_list1.setBackgroundColor(Color.parseColor("#F3F3F3"));
        swipe_container = (RefreshLayout) findViewById(R.id.swipe_container);

        iv_nodata = (ImageView) findViewById(R.id.iv_nodata);
        tv_nodata = (TextView) findViewById(R.id.tv_nodata);
        tv_nodata.setText("暂时没有预约订单哦");

        swipe_container.setChildView(lv_list1);

        adapter = new YDQCustomerAdapter(activity, yueMoneyList, R.layout.item_ydqcustom);
        lv_list1.setAdapter(adapter);
        swipe_container.setColorSchemeResources(R.color.google_blue, R.color.google_blue, R.color.google_blue, R.color.google_blue);
        swipe_container.setOnRefreshListener(this);
        swipe_container.setOnLoadListener(this);
        // Deferred with post so the spinner is shown and the first load starts after the view is
        // laid out on the UI thread; this is the only automatic initial load.
        swipe_container.post(new Runnable() {
            @Override
            public void run() {
                swipe_container.setRefreshing(true);
                onRefresh();
            }
        });
        lv_list1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes yueMoneyList directly, which holds because the adapter was
                // built on that list; an OK result under REQUEST_ROLE1 reloads from page 0 in
                // onActivityResult.
                startActivityForResult(YDQOrderDetailsActivity.class, yueMoneyList.get(position).getTid(), REQUEST_ROLE1);
            }
        });
    }

    @Override
    public void onSuccess(String response, String url) {

    }

    @Override
    public void onSuccess(String response, String url, int flag) {
        switch (url) {
            case "zs/v2_7/subscribe/queryYueMoneyListByUserId":
                // Both indicators are cleared because the same response serves pull-to-refresh and
                // load-more.
                swipe_container.setRefreshing(false);
                swipe_container.setLoading(false);
                Type listType1 = new TypeToken<ArrayList<YueMoneyVo>>() {
                }.getType();
                ArrayList<YueMoneyVo> msgList = new Gson().fromJson(response, listType1);
                // Page 0 means a refresh, so old rows are dropped; rows from later pages are
                // appended.
                if (page == 0) {
                    yueMoneyList.clear();
                }
                if (msgList != null) {
                    if (msgList.size() <= 0) {
                        // An empty page past the first means the end was reached; stepping back
                        // keeps load-more retrying that page, e.g. page 3 empty sets page to 2,
                        // and the next onLoad asks for 3 again.
                        if (0 != page) {
                            page = page - 1;
                        }
                    }
                    yueMoneyList.addAll(msgList);
                } else {
                    // A null parse result is treated like an empty page.
                    if (0 != page) {
                        page = page - 1;
                    }
                }
                if (yueMoneyList.size() < 1) {
                    ll_nodata.setVisibility(View.VISIBLE);
                    lv_list1.setVisibility(View.GONE);
                } else {
                    ll_nodata.setVisibility(View.GONE);
                    lv_list1.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
                break;
        }

    }

    @Override
    public void onLoad() {
        // Advances before the request; onSuccess or onCancel undo the step if nothing arrives.
        page++;
        getSubscribeList(searchValue);
    }

    @Override
    public void onRefresh() {
        page = 0;
        getSubscribeList(searchValue);
    }

    @Override
    public void onCancel(String url) {
        super.onCancel(url);
        swipe_container.setRefreshing(false);
        swipe_container.setLoading(false);
        if (0 != page) {
            page = page - 1;
        }
    }

    private void getSubscribeList(String search) {//获取预约单列表
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", getUserData().getTid());
        map.put("search", search);
        // page goes out as a decimal string with a fixed page size of 10, e.g. page 2 sends
        // nextPage "2".
        map.put("nextPage", page + "");
        map.put("pageSize", "10");
        HttpUtil.httpPostF(this, "zs/v2_7/subscribe/queryYueMoneyListByUserId", map, false, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_ROLE1) {
            page = 0;
            getSubscribeList(searchValue);
        }
    }

    @Override
    protected void refreshView() {

    }
}
