/*
 * Shows a paged list of GPS alarm records loaded from the zs/v2_4/gps/gpsAlarmList endpoint, ten
 * per request. The field page is shared by every path. A pull-down refresh sets it to 0. A
 * load-more, from a swipe or a tap on the footer, raises it by one. onSuccess then either replaces
 * the list or appends to it, and it steps page back when a later page comes back empty. Tapping a
 * row opens GPSWarningListActivity with that record's fields passed as a string map.
 */
package com.solvilor.loansapp.ui.gpswarninglist;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.demievil.library.RefreshLayout;
import com.google.gson.Gson;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.gps_warninglist.GPSWarningListAdapter;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.update_2_3_1.GPSWarningListObj;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WarningListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        RefreshLayout.OnLoadListener, View.OnClickListener {

    private RefreshLayout swipe_container;
    private ListView lv_list;
    private LinearLayout ll_nodata;
    private TextView tv_title;

    private String searchkey = "";

    private GPSWarningListAdapter adapter;
    private TextView textMore;
    private View footerLayout;

    /**
     * Zero-based page index, sent as nextPage; refresh resets it, load-more increments it before
     * the request, and onSuccess decrements it when that page is empty.
     */
    private int page = 0;
    private ProgressBar progressBar;
    /**
     * Backing list shared with the adapter; row click positions index straight into it.
     */
    private ArrayList<GPSWarningListObj.ContentBean> list;
    private String state;

    public WarningListActivity() {
        super(R.layout.act_stafforder);
    }

    @Override
    protected void findView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("报警列表");
        tv_backtxt.setText("首页");
        lv_list = (ListView) findViewById(R.id.lv_list);
        lv_list.setBackgroundColor(Color.parseColor("#F3F3F3"));
        ll_nodata = (LinearLayout) findViewById(R.id.ll_nodata);
        swipe_container = (RefreshLayout) findViewById(R.id.swipe_container);
        swipe_container.setOnLoadListener(this);
        swipe_container.setOnRefreshListener(this);
        list = new ArrayList<>();
        // Inflated here but attached to the ListView only in onSuccess, once a non-empty page
        // arrives.
        footerLayout = getLayoutInflater().inflate(
                R.layout.listview_footer, null);
        textMore = (TextView) footerLayout.findViewById(R.id.text_more);
        textMore.setVisibility(View.GONE);
        progressBar = (ProgressBar) footerLayout
                .findViewById(R.id.load_progress_bar);
        textMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                simulateLoadingData();
            }
        });
        swipe_container.setChildView(lv_list);

        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // With no header views, the footer row sits at position list.size(), so this check
                // ignores taps on it.
                if (position <= list.size() - 1) {
                    // For alarm type "2", ParamOne6/5 go in as dot_wd/dot_jd and the alarm
                    // coordinates as car_wd/car_jd; other types send ParamOne6/5 as car_wd/car_jd
                    // and no dot_ keys.
                    if ("2".equals(list.get(position).getAlarmType())) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("alerm_type", list.get(position).getAlarmType());
                        map.put("param_one_2_time", list.get(position).getParamOne2Time());
                        map.put("param_one_28_location_info", list.get(position).getParamOne28LocationInfo());
                        map.put("dot_wd", list.get(position).getParamOne6BaidWd());
                        map.put("dot_jd", list.get(position).getParamOne5BaidJd());
                        map.put("car_wd", list.get(position).getAlarmBaidWd());
                        map.put("car_jd", list.get(position).getAlarmBaidJd());
                        map.put("param_one_1_date", list.get(position).getParamOne1Date());
                        map.put("cust_name", list.get(position).getCustName());
                        map.put("identity_no", list.get(position).getIdentityNo());
                        map.put("cell_phone", list.get(position).getCellPhone());
                        map.put("car_no", list.get(position).getCarNo());
                        map.put("gps_equip_id", list.get(position).getEquipId());
                        map.put("order_tid", list.get(position).getOrderTid());
                        startActivity(GPSWarningListActivity.class, map);
                    } else {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("alerm_type", list.get(position).getAlarmType());
                        map.put("param_one_2_time", list.get(position).getParamOne2Time());
                        map.put("param_one_28_location_info", list.get(position).getParamOne28LocationInfo());
                        map.put("car_wd", list.get(position).getParamOne6BaidWd());
                        map.put("car_jd", list.get(position).getParamOne5BaidJd());
                        map.put("param_one_1_date", list.get(position).getParamOne1Date());
                        map.put("cust_name", list.get(position).getCustName());
                        map.put("identity_no", list.get(position).getIdentityNo());
                        map.put("cell_phone", list.get(position).getCellPhone());
                        map.put("car_no", list.get(position).getCarNo());
                        map.put("order_tid", list.get(position).getOrderTid());
                        map.put("gps_equip_id", list.get(position).getEquipId());
                        startActivity(GPSWarningListActivity.class, map);
                    }
                }

            }
        });
        swipe_container.setColorSchemeResources(R.color.google_blue,
                R.color.google_blue, R.color.google_blue, R.color.google_blue);

        adapter = new GPSWarningListAdapter(this, list, R.layout.item_warninglist);
        lv_list.setAdapter(adapter);

        // Posted so it runs after the view is laid out; it shows the refresh spinner and loads
        // page 0 through onRefresh.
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
        isNoData(list.size(), ll_nodata);
    }

    @Override
    public void onSuccess(String result, String path) {
        // Only responses for this path are handled; others are ignored here.
        if (path.equals("zs/v2_4/gps/gpsAlarmList")) {
            // Both the refresh and load indicators are stopped, whichever one started the request,
            // and the footer text replaces its spinner.
            swipe_container.setRefreshing(false);
            swipe_container.setLoading(false);
            textMore.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            GPSWarningListObj obj = new Gson().fromJson(result, GPSWarningListObj.class);
            List<GPSWarningListObj.ContentBean> items = obj.getContent();

            // Page 0 means a refresh, so old rows are dropped before the new ones are appended
            // below.
            if (page == 0) {
                list.clear();
            }

            if (items != null) {
                if (items.size() > 0) {
                    // The count check keeps repeated pages from adding the footer a second time.
                    if (lv_list.getFooterViewsCount() < 1) {
                        lv_list.addFooterView(footerLayout);
                    }
                    footerLayout.setVisibility(View.VISIBLE);
                    textMore.setText("查看更多");
                } else {
                    // An empty first page leaves the footer alone and falls through to the no-data
                    // view; an empty later page hides the footer and undoes the increment. For
                    // example, if page 2 returns nothing, page returns to 1 and the next load-more
                    // asks for 2 again.
                    if (page == 0) {

                    } else {
                        footerLayout.setVisibility(View.GONE);
                        page--;
                    }
                }
                list.addAll(items);
            } else {
                if (page == 0) {

                } else {
                    footerLayout.setVisibility(View.GONE);
                    page--;
                }
            }

            // The placeholder and the list swap visibility, based on the total rows held rather
            // than on this page alone.
            if (list.size() < 1) {
                ll_nodata.setVisibility(View.VISIBLE);
                lv_list.setVisibility(View.GONE);
            } else {
                ll_nodata.setVisibility(View.GONE);
                lv_list.setVisibility(View.VISIBLE);
            }

            adapter.notifyDataSetChanged();
        }
    }

    private void getOrderList() {
        HashMap<String, String> mapParam = new HashMap<>();
        mapParam.put("userId", getUserData().getTid());
        // The page index is sent as a string; the page size is fixed at 10.
        mapParam.put("nextPage", page + "");
        mapParam.put("pageSize", "10");
        HttpUtil.httpPost(this, "zs/v2_4/gps/gpsAlarmList", mapParam, false);
    }

    @Override
    protected void getData() {
    }

    @Override
    public void onLoad() {
        simulateLoadingData();
    }

    @Override
    public void onRefresh() {
        simulateFetchingData();
    }

    private void simulateLoadingData() {
        // The footer text is hidden and its spinner shown until onSuccess reverses them.
        textMore.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        // Incremented before the request so that onSuccess sees a non-zero page and appends
        // instead of clearing.
        page++;
        getOrderList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Issued with the current page value, which is 0 when the activity is first created.
        getOrderList();
        super.onCreate(savedInstanceState);
    }

    private void simulateFetchingData() {
        // Resetting to 0 makes onSuccess clear the list before adding the fresh first page.
        page = 0;
        getOrderList();
    }

    @Override
    public void onClick(View v) {

    }
}
