/*
 * Shows the user's saved vehicle model records as a paged list with pull-to-refresh and load-more,
 * lets the user clear them, and returns a tapped record's brand, series and model to the caller.
 * onRefresh resets page to 0 and onLoad advances it; both fetch through getCarTypeSecrodList.
 * onSuccess then merges the returned page into mModelRecordses, the same list the adapter
 * displays. Tapping an item sets RESULT_OK and finishes, so AddCarTypeActivity can fill its
 * inputs.
 */
package com.solvilor.loansapp.ui.order.createorder;

import android.app.Activity;
import android.content.Intent;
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
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.adapter2_8.CarTypeRecordAdapter;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.update_2_8.CarModelRecords;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class CarTypeRecordActivity extends BaseActivity implements View.OnClickListener,SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {

    //布局的声明
    private RefreshLayout swipe_container;
    private CarTypeRecordAdapter mCarTypeRecordAdaatper;
    private ListView lv_list;
    private TextView tv_nodata;
    private ImageView iv_nodata;
    private LinearLayout ll_nodata;
    private ArrayList<CarModelRecords> mModelRecordses;
    /**
     * Zero-based page index sent as nextPage; onSuccess steps it back when a load-more brings no
     * rows.
     */
    private int page = 0;

    public CarTypeRecordActivity() {
        super(R.layout.act_cartyperecord_layout);
    }

    @Override
    protected void getData() {
        // The list must exist before findView builds the adapter over it, since both share this
        // instance.
        mModelRecordses = new ArrayList<>();
        getCarTypeSecrodList();
    }

    @Override
    protected void findView() {
        tv_title.setText("车型记录");
        tv_right.setText("清除");
        tv_right.setOnClickListener(this);
        lv_list = (ListView) findViewById(R.id.lv_list);
        swipe_container = (RefreshLayout) findViewById(R.id.swipe_container);


        swipe_container.setChildView(lv_list);
        ll_nodata = (LinearLayout) findViewById(R.id.ll_nodata);
        iv_nodata = (ImageView) findViewById(R.id.iv_nodata);
        tv_nodata = (TextView) findViewById(R.id.tv_nodata);
        tv_nodata.setText("还没有添加车辆信息哦");

        mCarTypeRecordAdaatper = new CarTypeRecordAdapter(this, mModelRecordses,
                R.layout.act_cartyperecord_item);
        lv_list.setAdapter(mCarTypeRecordAdaatper);


        swipe_container.setColorSchemeResources(R.color.google_blue,
                R.color.google_blue, R.color.google_blue, R.color.google_blue);
        swipe_container.setOnRefreshListener(this);
        swipe_container.setOnLoadListener(this);
        // Posting runs this after the current setup, so the spinner shows while the first page
        // loads; onRefresh sets page to 0 before it fetches.
        swipe_container.post(new Runnable() {
            @Override
            public void run() {
                swipe_container.setRefreshing(true);
                onRefresh();
            }
        });

        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                String brand = mModelRecordses.get(position).getVbrand();
                String serial = mModelRecordses.get(position).getVserial();
                String model = mModelRecordses.get(position).getVmodel();
                // The keys brand, serial and model are the ones
                // AddCarTypeActivity.onActivityResult reads.
                intent.putExtra("brand",brand);
                intent.putExtra("serial",serial);
                intent.putExtra("model",model);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void onSuccess(String data, String url) {
        switch (url) {
            case "zs/v2/vehicle/getCarModelRecordsListByTid":
                // Both spinners stop on any list response, whether it came from a refresh or a
                // load-more.
                swipe_container.setRefreshing(false);
                swipe_container.setLoading(false);
                Type typeTokenList = new TypeToken<ArrayList<CarModelRecords>>() {
                }.getType();
                ArrayList<CarModelRecords> mCarModelRecordses = new Gson().fromJson(data,
                        typeTokenList);
                // A refresh replaces the list, while a load-more appends to it. For example,
                // onLoad raises page to 1; if that page comes back empty, nothing is cleared
                // because page is not 0. page then drops back to 0, so the next load-more asks for
                // page 1 again.
                if (page == 0) {
                    mModelRecordses.clear();
                }

                if (mCarModelRecordses != null) {
                    if (mCarModelRecordses.size() <= 0 && page != 0)
                        page--;
                    mModelRecordses.addAll(mCarModelRecordses);
                } else {
                    if (page != 0)
                        page--;
                }

                // With no rows, the clear button and the list are hidden and the empty view is
                // shown.
                if (mModelRecordses.size() < 1) {
                    tv_right.setVisibility(View.GONE);
                    ll_nodata.setVisibility(View.VISIBLE);
                    lv_list.setVisibility(View.GONE);
                } else {
                    tv_right.setVisibility(View.VISIBLE);
                    ll_nodata.setVisibility(View.GONE);
                    lv_list.setVisibility(View.VISIBLE);
                }
                mCarTypeRecordAdaatper.notifyDataSetChanged();
                break;
            case "zs/v2/vehicle/deleteCarModelRecordsListByTid":
                // The clear succeeded on the server, so the local list is emptied and the empty
                // view is shown without a new fetch.
                mModelRecordses.clear();

                ll_nodata.setVisibility(View.VISIBLE);
                mCarTypeRecordAdaatper.notifyDataSetChanged();
                break;
        }

    }

    @Override
    protected void refreshView() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                removeCarTypeSecrodList();
                break;
        }
    }

    @Override
    public void onRefresh() {
        page = 0;
        getCarTypeSecrodList();
    }

    @Override
    public void onLoad() {
        page++;
        getCarTypeSecrodList();
    }

    private void getCarTypeSecrodList() {
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("tid", getUserData().getTid());
        stringStringHashMap.put("nextPage", page + "");
        // Each page holds 10 records.
        stringStringHashMap.put("pageSize", 10 + "");
        HttpUtil.httpPost(this, "zs/v2/vehicle/getCarModelRecordsListByTid", stringStringHashMap, false);
    }

    private void removeCarTypeSecrodList() {
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("tid", getUserData().getTid());
        // Only tid is sent and no single record is named, so the delete covers the user's list as
        // a whole.
        HttpUtil.httpPost(this, "zs/v2/vehicle/deleteCarModelRecordsListByTid", stringStringHashMap, false);
    }
}
