/*
 * Shows a paged list of overdue notifications, with a per-row control that opens the phone dialer
 * for that row's telephone. findView sets up the list, the footer and pull-to-refresh, then posts
 * a first refresh. onRefresh resets page to 0, while onLoad and the footer text raise it; each
 * path calls getMessageList, whose reply onSuccess clears or appends into the shared list. Paging,
 * footer and empty-state handling mirror OrderMessageActivity; the request type and the row action
 * differ.
 */
package com.solvilor.loansapp.ui.msg;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.demievil.library.RefreshLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.OnCustomListener;
import com.solvilor.loansapp.adapter.OverdueAdapter;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.MessageObj;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 逾期消息界面
 */

public class OverdueMessageActivity extends BaseActivity implements View.OnClickListener,
        RefreshLayout.OnLoadListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Zero-based page sent as nextPage. A refresh sets it to 0, load-more adds 1, and an empty
     * later page steps it back.
     */
    private int page = 0;
    /**
     * The same instance is handed to OverdueAdapter, so replies modify it in place.
     */
    private ArrayList<MessageObj> list;
    private OverdueAdapter adapter;
    private RefreshLayout swipe_container;
    private ListView lv_list;
    private LinearLayout ll_nodata;
    private View footerLayout;
    private TextView textMore;
    private ProgressBar progressBar;

    public OverdueMessageActivity() {
        super(R.layout.act_list);
    }


    @Override
    protected void getData() {

    }

    @Override
    protected void findView() {
        tv_title.setText("逾期通知");
        list = new ArrayList<>();
        lv_list = (ListView) findViewById(R.id.lv_list);
        ll_nodata = (LinearLayout) findViewById(R.id.ll_nodata);
        swipe_container = (RefreshLayout) findViewById(R.id.swipe_container);
        swipe_container.setOnLoadListener(this);
        swipe_container.setOnRefreshListener(this);
        //加载更多按钮
        footerLayout = getLayoutInflater().inflate(R.layout.listview_footer, null);
        textMore = footerLayout.findViewById(R.id.text_more);
        textMore.setVisibility(View.GONE);
        progressBar = footerLayout.findViewById(R.id.load_progress_bar);
        textMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                simulateLoadingData();
            }
        });
        swipe_container.setChildView(lv_list);
        swipe_container.setColorSchemeResources(R.color.google_blue, R.color.google_blue, R.color.google_blue,
                R.color.google_blue);
        adapter = new OverdueAdapter(this, list, R.layout.item_overduemsg);
        lv_list.setAdapter(adapter);
        // The adapter reports the position of the tapped row, which indexes list to fetch that
        // row's telephone.
        adapter.setOnCustomListener(new OnCustomListener() {
            @Override
            public void onCustomerListener(View v, int position) {
                sendTell(list.get(position).getTelephone());
            }
        });
        // Deferred until layout, so the spinner is visible while page 0 loads.
        swipe_container.post(new Runnable() {
            @Override
            public void run() {
                swipe_container.setRefreshing(true);
                onRefresh();
            }
        });
    }

    private void sendTell(String telPhoneNumber) {
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + telPhoneNumber);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void refreshView() {

    }

    @Override
    public void onSuccess(String json, String api) {
        switch (api) {
            case "zs/v1/msgNote/findMyMsgNotePage":
                // Spinners stop and the footer text returns before parsing, whatever the payload
                // holds.
                swipe_container.setRefreshing(false);
                swipe_container.setLoading(false);
                textMore.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                Type type2 = new TypeToken<ArrayList<MessageObj>>() {
                }.getType();
                ArrayList<MessageObj> temp = new Gson().fromJson(json, type2);
                // A refresh (page 0) replaces the rows; later pages are appended.
                if (page == 0) {
                    list.clear();
                }
                if (temp != null) {
                    if (temp.size() > 0) {
                        if (lv_list.getFooterViewsCount() < 1) lv_list.addFooterView(footerLayout);
                        textMore.setText("查看更多");
                    } else {
                        // An empty later page shows the no-more text and undoes the increment, so
                        // the next load asks for the same page number again.
                        if (page != 0) {
                            textMore.setText("没有更多了");
                            page--;
                        }
                    }
                    list.addAll(temp);
                } else {
                    if (page != 0) {
                        textMore.setText("没有更多了");
                        page--;
                    }
                }
                // With no rows at all, the placeholder replaces the list.
                if (list.size() < 1) {
                    ll_nodata.setVisibility(View.VISIBLE);
                    lv_list.setVisibility(View.GONE);
                } else {
                    ll_nodata.setVisibility(View.GONE);
                    lv_list.setVisibility(View.VISIBLE);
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

    private void getMessageList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", getUserData().getTid());
        // Type 3 selects this list's messages from the endpoint shared with the order notification
        // list.
        params.put("type", "3");
        params.put("nextPage", page + "");
        params.put("pageSize", "10");
        HttpUtil.httpPost(OverdueMessageActivity.this, "zs/v1/msgNote/findMyMsgNotePage", params, false);
    }

    private void simulateFetchingData() {
        page = 0;
        getMessageList();
    }

    private void simulateLoadingData() {
        // Footer text is hidden and progress is shown until onSuccess restores them. page rises
        // before the request because the reply handler reads it.
        textMore.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        page++;
        getMessageList();
    }
}
