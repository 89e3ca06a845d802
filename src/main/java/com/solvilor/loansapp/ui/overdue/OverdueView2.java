/*
 * Shows the phone collection records of one order as a pull-to-refresh list, the second page of
 * the overdue screen. Pulling down asks the activity to re-query. The activity's onSuccess hands
 * the JSON back to initDataView, which ends the refresh and replaces the rows. The add-record bar
 * opens SubmitView1 with flag 0, and a tapped row opens it with flag 1 and that record. After a
 * submission, request code 12003 makes the activity reload this list.
 */
package com.solvilor.loansapp.ui.overdue;

import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.OnCustomListener;
import com.solvilor.loansapp.adapter.adapter_3_8.OverdueView2Adapter;
import com.solvilor.loansapp.obj.update_3_8.BizUrgePhoneDtlVo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * @Title: OverdueView2
 * @Description:电催记录
 */
public class OverdueView2 extends LinearLayout {
    private View overdueView;
    private OverdueManageActivity context;
    private LRecyclerView lv_list;
    private OverdueView2Adapter adapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private ArrayList<BizUrgePhoneDtlVo> list;
    private LinearLayoutManager layoutManager;
    private LinearLayout ll_nodata;
    private LinearLayout ll_record;
    OnClickListener mOnClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            HashMap hashMap = null;
            switch (v.getId()) {
                case R.id.ll_record:
                    hashMap = new HashMap();
                    hashMap.put("orderId", context.getOrderId());
                    hashMap.put("flag", 0);
                    // 12003 is matched in OverdueManageActivity.onActivityResult, which re-queries
                    // this list after a successful result.
                    context.startActivityForResult(SubmitView1.class, hashMap, 12003);
                    break;

            }
        }
    };

    public OverdueView2(OverdueManageActivity context) {
        super(context);
        this.context = context;
        initView();
    }

    public OverdueView2(OverdueManageActivity context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        overdueView = View.inflate(context, R.layout.overdue_view2, null);
        lv_list = (LRecyclerView) overdueView.findViewById(R.id.lv_list);
        ll_nodata = (LinearLayout) overdueView.findViewById(R.id.ll_nodata);
        ll_record = (LinearLayout) overdueView.findViewById(R.id.ll_record);
        ll_record.setOnClickListener(mOnClickListener);
        list = new ArrayList<BizUrgePhoneDtlVo>();
        adapter = new OverdueView2Adapter(context);
        adapter.setSelecte(1);
        adapter.setDataList(list);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(context, adapter);
        lv_list.setAdapter(mLRecyclerViewAdapter);
        lv_list.setItemAnimator(null);
        layoutManager = new LinearLayoutManager(context);
        lv_list.setLayoutManager(layoutManager);
        lv_list.setRefreshProgressStyle(22);
        adapter.setOnCustomListener(new OnCustomListener() {
            @Override
            public void onCustomerListener(View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_item:
                        HashMap hashMap = new HashMap();
                        hashMap.put("orderId", context.getOrderId());
                        hashMap.put("flag", 1);
                        // The tapped position is used directly as an index into the adapter's own
                        // data list.
                        hashMap.put("BizUrgePhoneDtlVo", adapter.getDataList().get(position));
                        context.startActivity(SubmitView1.class, hashMap);
                        break;
                }

            }
        });
        lv_list.setLScrollListener(new LRecyclerView.LScrollListener() {
            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {

            }

            @Override
            public void onScrolled(int distanceX, int distanceY) {

            }

            @Override
            public void onRefresh() {
                // The answer comes back through the activity's onSuccess into initDataView.
                context.queryBizUrgePhoneDtls((context.getOrderId()));
            }

            @Override
            public void onBottom() {

            }
        });
        // Flag 2 hides the add-record bar; any other flag shows it.
        if (context.getFlag() == 2) {
            ll_record.setVisibility(View.GONE);
        } else {
            ll_record.setVisibility(View.VISIBLE);
        }

        addView(overdueView);
    }

    public void initDataView(String json) {
        // The pull-to-refresh indicator is ended first, so it stops even when the response turns
        // out to be null or empty.
        lv_list.refreshComplete();
        Type type = new TypeToken<ArrayList<BizUrgePhoneDtlVo>>() {
        }.getType();
        Gson gson = new Gson();
        // The response must be a JSON array of records. A null result returns early and keeps the
        // current rows.
        ArrayList<BizUrgePhoneDtlVo> list = gson.fromJson(json, type);
        if (list == null)
            return;
        // A non-empty result replaces all rows. An empty one only shows the no-data panel and
        // leaves the existing rows as they are.
        if (list.size() > 0) {
            ll_nodata.setVisibility(View.GONE);
            this.list.clear();
            adapter.clear();
            adapter.addAll(list);
            mLRecyclerViewAdapter.notifyDataSetChanged();
        } else {
            ll_nodata.setVisibility(View.VISIBLE);
        }
    }


}
