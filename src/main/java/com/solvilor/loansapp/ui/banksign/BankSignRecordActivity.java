/*
 * Paged list of follow-up records for one interview. findView wires an LRecyclerView around
 * RecordAdapter and loads page 0; pull-to-refresh goes back to page 0, and reaching the bottom
 * moves to the next page. onSuccess parses each reply into RecordVo items, replacing the rows on
 * page 0 and appending otherwise, then toggles the empty view and ends the refresh state.
 */
package com.solvilor.loansapp.ui.banksign;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.adapter_3_0.RecordAdapter;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.update_2_9.RecordVo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 跟进记录
 */
public class BankSignRecordActivity extends BaseActivity {
    private LinearLayout ll_nodata;
    private LRecyclerView lv_list;
    private ArrayList<RecordVo> list;
    private RecordAdapter adapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private LinearLayoutManager layoutManager;

    /**
     * Zero-based page index sent as nextPage; onSuccess rolls it back when a later page returns
     * nothing.
     */
    private int page = 0;

    public BankSignRecordActivity() {
        super(R.layout.act_bansignrecord);
    }

    private String interviewTid;

    @Override
    protected void getData() {

        // The interview tid arrives as a plain string extra named "data" and is sent with every
        // page request.
        interviewTid = getIntent().getStringExtra("data");

    }


    @Override
    protected void findView() {
        tv_title.setText("跟进记录");

        lv_list = (LRecyclerView) findViewById(R.id.lv_list);
        ll_nodata = (LinearLayout) findViewById(R.id.ll_nodata);

        list = new ArrayList<>();
        adapter = new RecordAdapter(this);
        adapter.setSelecte(1);

        adapter.setDataList(list);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(BankSignRecordActivity.this, adapter);
        lv_list.setAdapter(mLRecyclerViewAdapter);
        // With no item animator, RecyclerView applies adds and changes without animation.
        lv_list.setItemAnimator(null);
        layoutManager = new LinearLayoutManager(this);
        lv_list.setLayoutManager(layoutManager);

        // 刷新进度样式
        lv_list.setRefreshProgressStyle(22);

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
                page = 0;
                interviewTrackingList();
            }

            @Override
            public void onBottom() {
                // The page is increased before the request; if that page comes back empty,
                // onSuccess steps it back, so the next bottom scroll asks for the same page again.
                // Example: page 2 returns [], page drops to 1, and the next bottom request sends
                // nextPage 2 again.
                page++;
                interviewTrackingList();
            }
        });

        page = 0;
        interviewTrackingList();
    }

    /**
     * 跟进记录
     */
    private void interviewTrackingList() {
        HashMap<String, String> data = new HashMap<>();
        data.put("userTid",getUserData().getTid());
        data.put("interviewTid",interviewTid);
        data.put("nextPage",page+"");
        data.put("pageSize","10");
        HttpUtil.httpPost(this,"zs/interview/interviewTrackingList/v1",data,false);
    }

    @Override
    public void onSuccess(String result, String formUrl) {
        switch (formUrl) {
            case "zs/interview/interviewTrackingList/v1":
                Type type = new TypeToken<ArrayList<RecordVo>>() {
                }.getType();
                ArrayList<RecordVo> mtag = new Gson().fromJson(result, type);
                list.clear();
                // On page 0 the adapter is emptied first, so a refresh replaces the old rows
                // instead of adding to them.
                if(page==0){
                    adapter.clear();
                }
                // A null reply is handled like an empty one.
                if(mtag!=null){
                    if(mtag.size()>0){
                        adapter.addAll(mtag);
                    }else{
                        if(page!=0){
                            page-=1;
                        }
                    }
                }else {
                    if(page!=0){
                        page-=1;
                    }
                }

                // The empty view follows the adapter's total row count after this reply, so it
                // shows only when no loaded page holds any record.
                if (adapter != null) {
                    if (adapter.getDataList().size() > 0) {
                        ll_nodata.setVisibility(View.GONE);

                    } else {
                        ll_nodata.setVisibility(View.VISIBLE);
                    }
                }
                // Ends the refresh or load-more indicator whether or not rows arrived, then
                // redraws the wrapping adapter.
                lv_list.refreshComplete();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void refreshView() {

    }
}
