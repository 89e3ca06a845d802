/*
 * Lists the current user's cooperating distributors and fetches them again on every resume. A tap
 * on a row opens the detail screen for that distributor's tid. The header icon opens the add
 * screen. Both screens are started with the same request code, and an OK result from either one
 * triggers another fetch.
 */
package com.solvilor.loansapp.ui.other.cal;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.Cooperation_SalesAdapter;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.BasDistributor;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class Cooperation_SalesActivity extends BaseActivity implements
        View.OnClickListener {
    private ArrayList<BasDistributor> mBasDistributor;
    // listview展示
    private ListView mListView;
    private Cooperation_SalesAdapter adapter;
    private LinearLayout none_linear;
    /**
     * One request code is shared by the add and the detail screens, so onActivityResult cannot
     * tell them apart and simply fetches again.
     */
    public final static int GETADD = 10009;

    public Cooperation_SalesActivity() {
        super(R.layout.cal_cooperation_sales);
    }

    @Override
    protected void getData() {
        tv_title.setText("合作经销商");
        iv_brush.setImageResource(R.drawable.add_cooperation);
        iv_brush.setOnClickListener(this);
    }

    @Override
    protected void findView() {
        mListView = (ListView) findViewById(R.id.m_listview);
        none_linear = (LinearLayout) findViewById(R.id.nodata_linear);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume refreshes the list on first show and on every return to this
        // screen.
        getDistributor();
    }

    @Override
    public void onSuccess(String obj, String apiName) {
        if (apiName.equals("zs/v3/distributor/listDistributorById")) {
            Type type = new TypeToken<ArrayList<BasDistributor>>() {
            }.getType();
            // The old list is emptied before its reference is replaced by the freshly parsed list.
            if (mBasDistributor != null)
                mBasDistributor.clear();
            mBasDistributor = new Gson().fromJson(obj, type);
            // The empty-state view is shown while the list is empty and hidden otherwise.
            if (mBasDistributor.isEmpty()) {
                none_linear.setVisibility(View.VISIBLE);
            } else {
                none_linear.setVisibility(View.GONE);
            }
            // A new adapter and a new click listener are attached on every response, both bound to
            // the current list.
            adapter = new Cooperation_SalesAdapter(Cooperation_SalesActivity.this,
                    mBasDistributor, R.layout.cal_cooperationsale_item);
            mListView.setAdapter(adapter);
            // 监听
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    HashMap<String, Object> data = new HashMap<>();
                    // The detail screen reads only "vtid" from this map; "flag" carries the row
                    // position alongside it.
                    data.put("flag", position);
                    data.put("vtid", mBasDistributor.get(position).getTid());
                    startActivityForResult(DealerDetailActivity.class, data, GETADD);
                }
            });
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_brush) {
            // The current user's tid is passed as the extra for the add screen.
            startActivityForResult(AddDealer_Activity.class, getUserData().getTid(), GETADD);
        }
    }

    private void getDistributor() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", getUserData().getTid());
        HttpUtil.httpPost(Cooperation_SalesActivity.this,
                "zs/v3/distributor/listDistributorById", map, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case GETADD:
                if (resultCode == RESULT_OK) {
                    getDistributor();
                }
                break;
        }
    }

    @Override
    protected void refreshView() {

    }
}
