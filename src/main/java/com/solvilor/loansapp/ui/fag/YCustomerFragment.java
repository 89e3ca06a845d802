/*
 * Shows the user's subscription records as a paged list with pull-to-refresh and pull-up loading.
 * onRefresh and onLoad set the shared page counter and then post a request built by
 * getSubscribeList. The response comes back through onSuccess, which parses it and then replaces
 * or extends subscribeList; it rolls the counter back when a later page brings nothing. onCancel
 * does the same rollback when a request does not complete. Tapping a row opens its detail screen
 * for a result, and an OK result reloads from the first page.
 */
package com.solvilor.loansapp.ui.fag;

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
import com.solvilor.loansapp.adapter.adapter2_7.YCustomerAdapter;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.update_2_7.SubscribeVo;
import com.solvilor.loansapp.ui.yuegeche.YOrderDetailsActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class YCustomerFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,RefreshLayout.OnLoadListener {

    private ListView lv_list1; //预约单列表
    private static final int REQUEST_ROLE1 = 1001;
    //下拉刷新
    private RefreshLayout swipe_container;
    private ArrayList<String> list_titles = new ArrayList<>();
    private String searchValue = ""; //模糊搜索查询条件
    /**
     * Created in getData and handed to the adapter in findView; onSuccess clears and refills this
     * same list rather than replacing it, so the adapter and the click handler both see the
     * current rows.
     */
    private ArrayList<SubscribeVo> subscribeList; //预约客户集合
    private YCustomerAdapter subscribeAdapter;

    //没有数据提示界面
    private ImageView iv_nodata;
    private TextView tv_nodata;
    private LinearLayout ll_nodata;

    /**
     * 页数
     */
    private int page = 0;

    public YCustomerFragment(){
        super(R.layout.mainlist1, 0);
    }

    @Override
    protected void findView() {
        ll_nodata = (LinearLayout) findViewById(R.id.ll_nodata);
        lv_list1= (ListView) findViewById(R.id.lv_list);
        lv_list1.setBackgroundColor(Color.parseColor("#F3F3F3"));
        swipe_container = (RefreshLayout) findViewById(R.id.swipe_container);

        iv_nodata = (ImageView)  findViewById(R.id.iv_nodata);
        tv_nodata = (TextView) findViewById(R.id.tv_nodata);
        tv_nodata.setText("暂时没有预约订单哦");
        swipe_container.setChildView(lv_list1);
        //上拉加载，下拉刷新
        subscribeAdapter=new YCustomerAdapter(activity,subscribeList,R.layout.item_custom);
        lv_list1.setAdapter(subscribeAdapter);
        swipe_container.setColorSchemeResources(R.color.google_blue,
                R.color.google_blue,
                R.color.google_blue,
                R.color.google_blue);
        swipe_container.setOnRefreshListener(this);
        swipe_container.setOnLoadListener(this);
        //刚开始的时候刷新
        swipe_container.post(new Runnable() {
            public void run() {
                swipe_container.setRefreshing(true);
                onRefresh();
            }
        });
        lv_list1.setOnItemClickListener(new AdapterView.OnItemClickListener(){

            @Override
            public void onItemClick(AdapterView<?> a, View v, int i, long id) {
                // Position i indexes subscribeList directly, the list the adapter shows, and that
                // row's tid is passed to the detail screen.
                startActivityForResult(YOrderDetailsActivity.class,subscribeList.get(i).getTid(),REQUEST_ROLE1);
            }

        });
    }

    @Override
    protected void getData() {
        subscribeList = new ArrayList<>();
    }

    @Override
    protected void refreshView() {

    }

    @Override
    public void onSuccess(String response,String value) {

    }

    @Override
    public void onSuccess(String result, String url, int id) {
        int action = -1;
        // Only the list query's path maps to an action; any other url leaves action at -1 and the
        // response is ignored.
        switch (url) {
            case "zs/v2_7/subscribe/querySubscribeListByUserId":
                action = 0;
                break;
        }
        switch (action) {
            case 0:
                //查询列表
                swipe_container.setRefreshing(false);
                swipe_container.setLoading(false);
                Type type = new TypeToken<ArrayList<SubscribeVo>>() {
                }.getType();
                ArrayList<SubscribeVo> posts = new Gson().fromJson(result, type);
                // A first-page response replaces the rows; later pages are appended to them.
                if (page == 0) {
                    subscribeList.clear();
                }

                if (null != posts) {
                    // An empty later page is not counted, so page steps back; e.g. if page 3
                    // returns nothing, page becomes 2 and the next pull-up asks for 3 again.
                    if (posts.size() <= 0 && page != 0) {
                        --page;
                    }
                    subscribeList.addAll(posts);
                } else {
                    // A body that parses to null is treated like an empty page; on page 0 the list
                    // simply stays cleared.
                    if (page != 0) {
                        --page;
                    }
                }

                // Swaps the list for the no-data panel whenever the combined list is empty after
                // this response.
                if (subscribeList.size() < 1) {
                    ll_nodata.setVisibility(View.VISIBLE);
                    lv_list1.setVisibility(View.GONE);
                } else {
                    ll_nodata.setVisibility(View.GONE);
                    lv_list1.setVisibility(View.VISIBLE);
                }

                subscribeAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * 查询预约单列表
     * @param search
     */
    private void getSubscribeList(String search) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("userId", getUserData().getTid());
        map.put("search", search);
        // page is sent as nextPage with a fixed page size of 10, so page 0 asks for the first ten
        // rows.
        map.put("nextPage",page + "");
        map.put("pageSize", "10");
        HttpUtil.httpPostF(this, "zs/v2_7/subscribe/querySubscribeListByUserId", map, false, 1);
    }

    @Override
    public void onLoad() {
        // Incremented before the request so the following page is asked for; onSuccess or onCancel
        // undo this when that page yields nothing.
        ++page;
        getSubscribeList(searchValue);
    }

    @Override
    public void onRefresh() {
        // Resetting to 0 makes onSuccess clear the old rows before adding the response.
        page = 0;
        getSubscribeList(searchValue);
    }

    @Override
    public void onCancel(String action) {
        super.onCancel(action);
        swipe_container.setRefreshing(false);
        swipe_container.setLoading(false);
        // A later page that did not arrive takes back the increment made in onLoad.
        if (page != 0) {
            --page;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 详情页返回后刷新列表
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_ROLE1) {
            // Any other request code or result code leaves the list as it is.
            page = 0;
            getSubscribeList(searchValue);
        }
    }

}
