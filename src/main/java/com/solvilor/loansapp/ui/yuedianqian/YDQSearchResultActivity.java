/*
 * Shows a paged list of records matching the searchKey passed in the "data" extra, which also
 * becomes the title. Pull-to-refresh resets page to 0 and load-more increments it; both send the
 * same request with the current page. onSuccess replaces the list for page 0 and appends for later
 * pages. When a later page comes back empty or null, or a request is cancelled, page steps back so
 * the next load asks for that page again. The no-data view replaces the list whenever the
 * collected list is empty.
 */
package com.solvilor.loansapp.ui.yuedianqian;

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
import com.solvilor.loansapp.adapter.adapter2_7.YDQCustomerAdapter;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.update_3_2.YueMoneyVo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class YDQSearchResultActivity extends BaseActivity implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {


    private LinearLayout ll_nodata;
    private ListView lv_list;

    private YDQCustomerAdapter yuemoneyAdapter;
    /**
     * Backing list handed to the adapter; it is created in getData and filled only in onSuccess.
     */
    private ArrayList<YueMoneyVo> mYueMoneyList;
    private RefreshLayout swipe_container;
    private String searchValue = "";
    /**
     * Zero-based page index sent as nextPage; it advances only in onLoad and resets only in
     * onRefresh.
     */
    private int page = 0;
    private ImageView iv_nodata;

    public static final int ITEMINDEX = 10002;

    public YDQSearchResultActivity() {
        super(R.layout.act_searchresult);
    }

    @Override
    protected void getData() {

        HashMap data = (HashMap) getIntent().getSerializableExtra("data");
        searchValue = (String) data.get("searchKey");
        mYueMoneyList = new ArrayList<>();

    }

    @Override
    protected void findView() {

        tv_title.setText(searchValue);
        ll_nodata = findViewById(R.id.ll_nodata);
        lv_list = findViewById(R.id.lv_list);
        lv_list.setBackgroundColor(Color.parseColor("#F3F3F3"));
        swipe_container = findViewById(R.id.swipe_container);
        iv_nodata = findViewById(R.id.iv_nodata);
        swipe_container.setChildView(lv_list);

        yuemoneyAdapter = new YDQCustomerAdapter(this, mYueMoneyList, R.layout.item_ydqcustom);
        lv_list.setAdapter(yuemoneyAdapter);

        swipe_container.setColorSchemeResources(R.color.google_blue, R.color.google_blue,
                R.color.google_blue, R.color.google_blue);

        swipe_container.setOnRefreshListener(this);
        swipe_container.setOnLoadListener(this);

        // 显示刷新进度
        swipe_container.post(new Runnable() {

            @Override
            public void run() {
                // Posted to the container's queue, this shows the spinner and requests page 0 as
                // the screen opens.
                swipe_container.setRefreshing(true);
                onRefresh();
            }

        });

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

        }
    }

    @Override
    public void onSuccess(String json, String apiName) {

        switch (apiName) {

            case "zs/v2_7/subscribe/queryYueMoneyListByUserId":
                swipe_container.setRefreshing(false);
                swipe_container.setLoading(false);
                Type type1 = new TypeToken<ArrayList<YueMoneyVo>>() {
                }.getType();
                // Gson can give null, for example for an empty body; that case is handled below
                // like an empty page.
                ArrayList<YueMoneyVo> List = new Gson().fromJson(json, type1);

                // Page 0 replaces the previous results; later pages append.
                if (page == 0) {
                    mYueMoneyList.clear();
                }
                if (List != null) {
                    // An empty later page rolls page back: after pages 0 and 1, an empty page 2
                    // leaves page at 1, so the next onLoad asks for page 2 again.
                    if (List.size() <= 0 && page != 0) {
                        page--;
                    }
                    mYueMoneyList.addAll(List);
                } else {
                    if (page != 0) {
                        page--;
                    }
                }

                // 显示无数据界面
                if (mYueMoneyList.size() < 1) {

                    ll_nodata.setVisibility(View.VISIBLE);
                    lv_list.setVisibility(View.GONE);

                } else {

                    ll_nodata.setVisibility(View.GONE);
                    lv_list.setVisibility(View.VISIBLE);
                }

                yuemoneyAdapter.notifyDataSetChanged();

                break;

            default:
                break;
        }

    }

    @Override
    protected void refreshView() {

    }

    @Override
    public void onLoad() {
        page++;
        getSubscribeList(searchValue);
    }

    @Override
    public void onRefresh() {
        page = 0;
        getSubscribeList(searchValue);
    }

    @Override
    public void onCancel(String apiName) {
        super.onCancel(apiName);
        swipe_container.setRefreshing(false);
        swipe_container.setLoading(false);
        // Undoes the increment of a cancelled load-more; page 0 stays at 0.
        if (page != 0) {
            page--;
        }

    }

    /**
     * 约定列表
     */
    private void getSubscribeList(String key) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", getUserData().getTid());
        params.put("search", key);
        // The counter is sent as is, for example "2" after two load-mores; pageSize is fixed at
        // 10.
        params.put("nextPage", "" + page);
        params.put("pageSize", "10");
        HttpUtil.httpPost(YDQSearchResultActivity.this, "zs/v2_7/subscribe/queryYueMoneyListByUserId", params, false);
    }

}
