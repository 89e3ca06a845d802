/*
 * Shows a paged list of feedback records for one customer, whose id comes from the pcid intent
 * extra and is sent as customerId. Pull-down resets the page counter to 0 and reloads, while
 * pull-up or a tap on the footer text increments it and asks for the next page. onSuccess uses the
 * same counter to replace or append, and steps it back when a later page is empty. The first load
 * starts on its own once the layout is posted.
 */
package com.solvilor.loansapp.ui.latentguest;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.demievil.library.RefreshLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.adapter_2_3.RecordListAdapter;
import com.solvilor.loansapp.adapter.adapter_2_3.RecordListObj;
import com.solvilor.loansapp.net.HttpUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class LatentRecordActivity extends BaseActivity implements RefreshLayout.OnLoadListener, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    private ListView lv_record;
    private RecordListAdapter adapter;
    private RefreshLayout swipe_container;
    private TextView textMore;
    private View footerLayout;
    private ProgressBar progressBar;
    /**
     * Zero-based page index sent as nextPage; 0 makes the next response replace mData.
     */
    private int page = 0;
    /**
     * Customer id from the pcid extra, sent as customerId with every request; null if the extra is
     * absent.
     */
    private String mPcid;
    /**
     * Shared with the adapter and changed in place, so the reference must stay the same.
     */
    private ArrayList<RecordListObj> mData = new ArrayList<>();
    public LatentRecordActivity() {
        super(R.layout.activity_latent_record);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getData() {
        Intent intent=getIntent();
        mPcid=intent.getStringExtra("pcid");
    }

    @Override
    protected void findView() {
        // tv_title comes from BaseActivity rather than from a lookup here.
        tv_title.setText("反馈记录");
        swipe_container = (RefreshLayout) findViewById(R.id.swipe_container);
        swipe_container.setOnLoadListener(this);//上拉
        swipe_container.setOnRefreshListener(this);//下拉
        footerLayout = getLayoutInflater().inflate(R.layout.listview_footer, null);
        textMore = footerLayout.findViewById(R.id.text_more);
        textMore.setVisibility(View.GONE);
        progressBar = footerLayout.findViewById(R.id.load_progress_bar);
        footerLayout = getLayoutInflater().inflate(R.layout.listview_footer, null);
        textMore = footerLayout.findViewById(R.id.text_more);
        textMore.setVisibility(View.GONE);
        progressBar = footerLayout.findViewById(R.id.load_progress_bar);
        lv_record = (ListView) findViewById(R.id.lv_record);
        adapter = new RecordListAdapter(this,mData);
        lv_record.setAdapter(adapter);
        swipe_container.setChildView(lv_record);
        swipe_container.setColorSchemeResources(R.color.google_blue, R.color.google_blue, R.color.google_blue, R.color.google_blue);
        initListener();
    }

    private void initListener() {
        textMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                simulateLoadingData();
            }
        });
        // Runs after layout so the refresh spinner appears, then loads page 0.
        swipe_container.post(new Runnable() {
            @Override
            public void run() {
                swipe_container.setRefreshing(true);
                onRefresh();
            }
        });
    }

    @Override
    public void onSuccess(String response, String what) {
        switch (what){
            case "zs/v2/potentialCustomer/listFeedback/v2_3_1":
                swipe_container.setRefreshing(false);
                swipe_container.setLoading(false);
                textMore.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);

                // A TypeToken is needed because the response is a bare JSON array, and Gson cannot
                // recover ArrayList's element type from a plain class literal.
                Type type=new TypeToken<ArrayList<RecordListObj>>(){}.getType();
                Gson gson=new Gson();
                ArrayList<RecordListObj> list=gson.fromJson(response,type);
                // Cleared before any decrement below, so an empty later page leaves the list
                // intact.
                if (page==0){
                    mData.clear();
                }
                if (list!=null){
                    if (list.size()>0){
                        // The footer is attached once, the first time a non-empty page arrives.
                        if (lv_record.getFooterViewsCount()<1)
                            lv_record.addFooterView(footerLayout);
                        textMore.setText("查看更多");
                    } else {
                        // Undoes the increment from simulateLoadingData: if page 3 is empty, page
                        // returns to 2 and the next pull-up asks for 3 again.
                        if (page!=0){
                            textMore.setText("没有更多了");
                            page--;
                        }
                    }
                    mData.addAll(list);
                } else {
                    if (page!=0){
                        textMore.setText("没有更多了");
                        page--;
                    }
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onLoad() {
        simulateLoadingData();
    }

    @Override
    public void onRefresh() {
        simulateFetchingData();
    }

    @Override
    protected void refreshView() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
        }
    }

    /**
     * Hides the view-more text and shows the spinner until onSuccess swaps them back, then
     * advances page before posting.
     */
    private void simulateLoadingData() {
        textMore.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        page++;
        getPotentialRecord();
    }

    /**
     * Page size is fixed at 10, and the reply is matched in onSuccess by this same path string.
     */
    private void getPotentialRecord() {
        HashMap<String,String> map=new HashMap<>();
        map.put("userId",getUserData().getTid());
        map.put("nextPage",page+"");
        map.put("pageSize","10");
        map.put("customerId",mPcid);
        /**
         * 客户反馈记录
         */
        HttpUtil.httpPost(this,"zs/v2/potentialCustomer/listFeedback/v2_3_1",map,false);
    }

    private void simulateFetchingData() {
        // Page 0 makes the next response replace the list.
        page = 0;
        getPotentialRecord();
    }

}
