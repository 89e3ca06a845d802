/*
 * Shows a paged, searchable list of overdue orders for the current user. Pull-to-refresh, the
 * search button, the keyboard search action and clearing the search box all reset to page 0 and
 * query with the box's text; scrolling to the end asks for the next page. onSuccess merges each
 * page into the shared list, updates the footer and the empty view, and undoes the page step when
 * a later page comes back empty. Tapping an item opens the order's overdue management screen, and
 * tapping its phone icon opens the dialer.
 */
package com.solvilor.loansapp.ui.overdue;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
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
import com.solvilor.loansapp.adapter.adapter_3_8.OverdueListAdapter;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.update_3_8.OverdueMsgVo;
import com.solvilor.loansapp.widget.ContainsEmojiEditText;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 逾期报警
 */
public class OverdueListActivity extends BaseActivity implements View.OnClickListener, RefreshLayout.OnLoadListener,
        SwipeRefreshLayout.OnRefreshListener {

    private ContainsEmojiEditText et_search;
    private TextView tv_search;
    private RefreshLayout swipe_container;
    private ListView lv_list;
    private LinearLayout ll_nodata;

    private TextView textMore;
    private ProgressBar progressBar;
    private View footerLayout;

    private OverdueListAdapter adapter;
    private ArrayList<OverdueMsgVo> list;

    /**
     * Zero-based page index, sent as nextPage. It advances only on a load-more and is rolled back
     * when that page comes back empty.
     */
    private int page = 0;

    public OverdueListActivity() {
        super(R.layout.act_overdue);
    }

    @Override
    protected void getData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search:  //搜索
                simulateFetchingData();
                break;
        }
    }

    @Override
    protected void findView() {
        tv_title.setText("逾期报警");
        list = new ArrayList<OverdueMsgVo>();
        lv_list = (ListView) this.findViewById(R.id.lv_list);
        ll_nodata = (LinearLayout) this.findViewById(R.id.ll_nodata);
        et_search = (ContainsEmojiEditText) this.findViewById(R.id.et_search);
        tv_search = (TextView) this.findViewById(R.id.tv_search);
        tv_search.setOnClickListener(this);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires when the box becomes empty, for example after the user deletes the query,
                // so the unfiltered list returns without pressing search.
                if (TextUtils.isEmpty(s.toString()) && s.toString().length() == 0) {
                    simulateFetchingData();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ((InputMethodManager) et_search.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // An empty query on the keyboard search action only shows a toast, and
                    // returning false leaves the event unconsumed.
                    if (TextUtils.isEmpty(et_search.getText().toString())) {
                        showToast("请输入需要搜索的内容");
                        return false;
                    } else {
                        simulateFetchingData();
                    }
                    return true;
                }
                return false;
            }
        });
        swipe_container = (RefreshLayout) this.findViewById(R.id.swipe_container);
        swipe_container.setOnLoadListener(this);
        swipe_container.setOnRefreshListener(this);
        // The footer is inflated once here but attached to the list only when the first non-empty
        // page arrives.
        footerLayout = getLayoutInflater().inflate(R.layout.listview_footer, null);
        textMore = (TextView) footerLayout.findViewById(R.id.text_more);
        textMore.setVisibility(View.GONE);
        progressBar = (ProgressBar) footerLayout.findViewById(R.id.load_progress_bar);
        textMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        swipe_container.setChildView(lv_list);
        swipe_container.setColorSchemeResources(R.color.google_blue, R.color.google_blue,
                R.color.google_blue, R.color.google_blue);
        adapter = new OverdueListAdapter(this, list, R.layout.item_overdue);
        lv_list.setAdapter(adapter);
        adapter.setOnCustomListener(new OnCustomListener() {
            @Override
            public void onCustomerListener(View view, int position) {
                HashMap<String, Object> map = new HashMap<String, Object>();
                switch (view.getId()) {
                    case R.id.ll_item:
                        map.put("orderId", list.get(position).getOrderTid());
                        map.put("flag", 1);
                        map.put("tid", "");
                        map.put("titleName", "逾期管理");
                        // The order id is passed with flag 1, an empty tid and a fixed title,
                        // under request code 10022.
                        startActivityForResult(OverdueManageActivity.class, map, 10022);
                        break;
                    case R.id.ll_tell:
                        sendTell(list.get(position).getCustomerPhone());
                        break;
                }
            }
        });
        // Posting runs the first refresh after the current setup finishes, showing the spinner
        // while page 0 loads.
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

    }

    @Override
    public void onSuccess(String response, String url) {
        switch (url) {
            case "zs/bizUrge/queryOverdueList/v3_8":
                // Both the refresh and the load-more indicators are stopped, whichever one started
                // the request, and the footer shows its text again instead of the progress bar.
                swipe_container.setRefreshing(false);
                swipe_container.setLoading(false);
                textMore.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                ArrayList<OverdueMsgVo> datas;
                Gson gson = new Gson();
                Type type = new TypeToken<ArrayList<OverdueMsgVo>>() {
                }.getType();
                datas = gson.fromJson(response, type);
                // A page-0 response replaces the list; any later page is appended to it.
                if (page == 0) {
                    list.clear();
                }
                if (null != datas) {
                    if (datas.size() > 0) {
                        // The footer count check keeps the footer from being added a second time
                        // on later pages.
                        if (lv_list.getFooterViewsCount() < 1) {
                            lv_list.addFooterView(footerLayout);
                        }
                        textMore.setText("查看更多");
                    } else if (page != 0) {
                        textMore.setText("没有更多了");
                        page--;
                    }
                    list.addAll(datas);
                } else if (page != 0) {
                    textMore.setText("没有更多了");
                    page--;
                }
                // The empty view replaces the list only when nothing at all is loaded, not when
                // just the latest page was empty.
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

    /**
     * 获取逾期报警列表
     */
    private void getOverdue(String queryStr) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("userId", getUserData().getTid());
        map.put("queryStr", queryStr);
        // nextPage is the zero-based index as a string, and pageSize is fixed at 10.
        map.put("nextPage", page + "");
        map.put("pageSize", "10");
        HttpUtil.httpPost(this, "zs/bizUrge/queryOverdueList/v3_8", map, false);
    }

    /**
     * 数据重新获取
     */
    private void simulateFetchingData() {
        // Resetting to 0 makes onSuccess clear the list before adding the new results.
        page = 0;
        getOverdue(et_search.getText().toString());
    }

    /**
     * 加载更多获取数据
     */
    private void simulateLoadingData() {
        // Swaps the footer text for a progress bar until onSuccess restores it.
        textMore.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        page = page + 1;
        getOverdue(et_search.getText().toString());
    }

    private void sendTell(String tell) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
        // the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + tell);
        intent.setData(data);
        startActivity(intent);
    }
}
