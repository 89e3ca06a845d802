/*
 * Shows a searchable, paged customer list with pull-to-refresh and a "load more" footer.
 * Searching, pulling down or clearing the box resets page to 0 and asks for the first page.
 * Loading more raises page by one and asks for the next page. queryCustList posts the query text
 * and page, and onSuccess either replaces the list (page 0) or appends to it, adjusts the footer
 * and no-data views, and steps page back when a later page comes back empty. Tapping a row opens
 * the overdue-management screen for that order, and tapping its phone icon starts a call dialog.
 */
package com.solvilor.loansapp.ui.overdue;

import android.content.Context;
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
import com.solvilor.loansapp.adapter.adapter_4_1.CustomerQueryAdapter;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.update_3_9.CustQueryVo;
import com.solvilor.loansapp.util.TelephoneUtil;
import com.solvilor.loansapp.widget.ContainsEmojiEditText;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 *
 * @ClassName: CustomerQueryActivity
 * @Description: 客户查询首页
 *
 */
public class CustomerQueryActivity extends BaseActivity implements View.OnClickListener, RefreshLayout.OnLoadListener,
        SwipeRefreshLayout.OnRefreshListener {
    private TextView tv_search; // 搜索
    private ContainsEmojiEditText et_search; // 搜索条件
    private LinearLayout ll_nodata; // 没有数据提示
    private ListView lv_list; // 数据列表
    /**
     * Backs the adapter directly, so it must be changed in place and followed by
     * notifyDataSetChanged.
     */
    private ArrayList<CustQueryVo> list;
    private CustomerQueryAdapter adapter;
    private RefreshLayout swipe_container;

    private View footerLayout;
    private TextView textMore;
    private ProgressBar progressBar;

    /**
     * Zero-based page index sent as nextPage; onSuccess reads it to decide between replacing the
     * list and appending to it.
     */
    private int page = 0;

    public CustomerQueryActivity() {
        super(R.layout.act_customer_query);
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void findView() {
        tv_title.setText("客户查询");

        list = new ArrayList<CustQueryVo>();

        et_search = findViewById(R.id.et_search);
        tv_search = (TextView) findViewById(R.id.tv_search);
        tv_search.setOnClickListener(this);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 搜索内容清空时重新加载全部数据
                if (TextUtils.isEmpty(s.toString()) && s.toString().length() == 0) {
                    simulateFetchingData();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Handles the keyboard's search key; other editor actions return false so the default
        // handling runs.
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) et_search.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    //自动软键盘-隐藏
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    // An empty query is rejected here with a toast, although the search button and
                    // refresh still query with empty text.
                    if (TextUtils.isEmpty(et_search.getText().toString())) {
                        showToast("请输入需要搜索的内容");
                        return false;
                    }
                    simulateFetchingData();
                    return true;
                }
                return false;
            }
        });

        ll_nodata = (LinearLayout) findViewById(R.id.ll_nodata);

        lv_list = (ListView) findViewById(R.id.lv_list);

        swipe_container = (RefreshLayout) findViewById(R.id.swipe_container);

        // The footer is inflated once and kept; onSuccess adds it to the list only after the first
        // non-empty result.
        footerLayout = getLayoutInflater().inflate(R.layout.listview_footer, null);
        textMore = footerLayout.findViewById(R.id.text_more);
        textMore.setVisibility(View.GONE);
        progressBar = footerLayout.findViewById(R.id.load_progress_bar);
        // Tapping the footer text is the same as the library's pull-up load and asks for the next
        // page.
        textMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                simulateLoadingData();
            }
        });
        swipe_container.setChildView(lv_list);
        adapter = new CustomerQueryAdapter(this, list, R.layout.item_customer_query);
        lv_list.setAdapter(adapter);
        adapter.setOnCustomListener(new OnCustomListener() {
            @Override
            public void onCustomerListener(View view, int position) {
                switch (view.getId()) {
                    // Phone numbers come from the tapped row's item; an empty number only shows a
                    // toast.
                    case R.id.iv_cellphone:
                        // 联系
                        if (TextUtils.isEmpty(list.get(position).getCellphone())) {
                            showToast("没有获取到电话号码");
                        } else {
                            TelephoneUtil.showeDialog(list.get(position).getCellphone(), CustomerQueryActivity.this);
                        }
                        break;
                    case R.id.ll_item:
                        HashMap<String, Object> map = new HashMap<String, Object>();
                        map.put("orderId", list.get(position).getOrderTid());
                        // 客户查询
                        map.put("flag", 2);
                        map.put("tid", "");
                        // 固定值 "客户查询"
                        map.put("titleName", "客户查询");
                        startActivity(OverdueManageActivity.class, map);
                        break;
                }
            }
        });
        swipe_container.setColorSchemeResources(R.color.google_blue, R.color.google_blue, R.color.google_blue,
                R.color.google_blue);
        swipe_container.setOnRefreshListener(this);
        swipe_container.setOnLoadListener(this);
        // The first page is requested once all listeners and the adapter are set up, with an empty
        // query so every customer is listed.
        page = 0;
        queryCustList("");
    }

    @Override
    protected void refreshView() {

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
    public void onSuccess(String result, String url) {
        switch (url) {
            case "zs/order/queryCustList":
                // Both refresh and load spinners are stopped on any reply, and the footer is put
                // back to its text state.
                swipe_container.setRefreshing(false);
                swipe_container.setLoading(false);
                textMore.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                Type type = new TypeToken<ArrayList<CustQueryVo>>() {
                }.getType();
                ArrayList<CustQueryVo> arr = new Gson().fromJson(result, type);
                // Page 0 replaces the list; later pages append to it.
                if (page == 0) {
                    this.list.clear();
                }
                if (arr != null) {
                    if (arr.size() > 0) {
                        // The footer check stops the same footer from being added again on every
                        // page.
                        if (lv_list.getFooterViewsCount() < 1) {
                            lv_list.addFooterView(footerLayout);
                        }
                        footerLayout.setVisibility(View.VISIBLE);
                        textMore.setText("查看更多");
                    } else {
                        // An empty later page means no more data, so the footer is hidden and page
                        // is stepped back; e.g. if page 2 returns nothing, page becomes 1, and the
                        // next load asks for page 2 again.
                        if (page != 0) {
                            footerLayout.setVisibility(View.GONE);
                            page--;
                        }
                    }
                    this.list.addAll(arr);
                } else {
                    // A null parse result is treated like an empty page.
                    if (page != 0) {
                        footerLayout.setVisibility(View.GONE);
                        page--;
                    }
                }
                // The no-data view replaces the list whenever nothing is held, including an empty
                // first page after a search.
                if (this.list.size() < 1) {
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
    public void onRefresh() {
        simulateFetchingData();
    }

    @Override
    public void onLoad() {
        simulateLoadingData();
    }

    /**
     * 模拟加载下拉刷新的数据
     */
    private void simulateFetchingData() {
        page = 0;
        queryCustList(et_search.getText().toString());
    }

    /**
     * 模拟加载上拉刷新的数据
     */
    private void simulateLoadingData() {
        textMore.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        page++;
        queryCustList(et_search.getText().toString());
    }

    /**
     * @Title: queryCustList
     * @Description: 客户查询列表
     */
    private void queryCustList(String str) {
        Gson gson = new Gson();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("userId", getUserData().getTid());
        map.put("roleId", getUserData().getRoleId());
        map.put("queryStr", str);
        map.put("nextPage", page + "");
        // Page size is fixed at ten rows per request.
        map.put("pageSize", "10");

        HttpUtil.httpPost(this, "zs/order/queryCustList", map, false);
    }
}
