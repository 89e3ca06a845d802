/*
 * Shows a paged list of customers whose video interviews are completed, fetched from the server
 * ten at a time. A pull-to-refresh sets page back to 0 and a load-more increases it by one; both
 * then send the same POST with page as nextPage. onSuccess parses the JSON array with Gson,
 * replaces the list on page 0 and appends to it otherwise, and moves page back one step when a
 * later page comes back empty or null. Tapping a row opens the detail screen and the search icon
 * opens the search screen, both for a result. A RESULT_OK carrying a customer is passed on to this
 * screen's own caller, and this screen then closes.
 */
package com.solvilor.loansapp.ui.interview;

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
import com.solvilor.loansapp.adapter.adapter3_5_0.InterViewCustomerAdapter;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.updata_3_5_0.BizViCustomerVo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 已面签客户的界面
 */

public class InterViewCustomerActivity extends BaseActivity implements View.OnClickListener, RefreshLayout.OnLoadListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Request code shared by the detail and search screens; onActivityResult checks it before
     * forwarding a customer.
     */
    public static final int UPDATACUSTOMERRESULT = 10333;

    /**
     * 返回
     */
    private LinearLayout rl_return;

    /**
     * 标题
     */
    private TextView tv_title;

    /**
     * 查看图
     */
    private ImageView iv_search;


    private ListView lv_list;

    /**
     * 刷新
     */
    private RefreshLayout swipe_container;

    private InterViewCustomerAdapter adapter;
    /**
     * 数据列表
     */
    private ArrayList<BizViCustomerVo> customerList;

    /**
     * 当前页码
     */
    private int page = 0;

    public InterViewCustomerActivity() {
        super(R.layout.act_interviewcustomer, false);
    }

    @Override
    protected void getData() {
    }

    @Override
    protected void findView() {
        // The list must exist before initView, because the adapter is built over it.
        customerList = new ArrayList<>();
        initView();
    }


    @Override
    protected void refreshView() {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_return:
                finish();
                break;

            case R.id.iv_search:
                HashMap<String, String> params = new HashMap<>();
                // The search screen is opened with flag set to "1" under the same request code, so
                // a customer picked there is forwarded the same way as one from the detail screen.
                params.put("flag", "1");
                startActivityForResult(CustomerSearchActivity.class, params, UPDATACUSTOMERRESULT);
                break;


        }
    }


    @Override
    public void onSuccess(String result, String action) {
        switch (action) {
            case "zs/v1/videoInterview/queryCompletedInterviewCustomerList"://已完成的面签
                // Both indicators are stopped whichever gesture started the request.
                swipe_container.setRefreshing(false);
                swipe_container.setLoading(false);
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // BizViCustomerVo objects and not plain maps.
                Type t = new TypeToken<ArrayList<BizViCustomerVo>>() {
                }.getType();
                ArrayList<BizViCustomerVo> list = new Gson().fromJson(result, t);
                // Page 0 replaces the list; every later page is appended to it.
                if (page == 0) {
                    customerList.clear();
                }
                if (list != null) {
                    if (list.size() <= 0) {
                        // An empty later page moves page back. For example, if page 3 comes back
                        // empty, page becomes 2 and the next load-more asks for page 3 again.
                        if (page != 0) {
                            page--;
                        }
                    }
                    customerList.addAll(list);
                } else {
                    // A null parse result is handled like an empty page: nothing is added, and
                    // page steps back unless it is 0.
                    if (page != 0) {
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


    private void initView() {
        rl_return = (LinearLayout) findViewById(R.id.rl_return);
        rl_return.setOnClickListener(this);
        tv_title = (TextView) findViewById(R.id.tv_console_title);
        iv_search = (ImageView) findViewById(R.id.iv_search);
        iv_search.setImageResource(R.drawable.btn_search);
        iv_search.setOnClickListener(this);
        tv_title.setText("已面签客户");
        lv_list = (ListView) findViewById(R.id.lv_list);
        swipe_container = (RefreshLayout) findViewById(R.id.swipe_container);
        swipe_container.setOnLoadListener(this);
        swipe_container.setOnRefreshListener(this);
        swipe_container.setChildView(lv_list);
        swipe_container.setColorSchemeResources(R.color.google_blue,
                R.color.google_blue, R.color.google_blue,
                R.color.google_blue);

        adapter = new InterViewCustomerAdapter(this, customerList, R.layout.item_customer);
        lv_list.setAdapter(adapter);


        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position indexes customerList directly, and the customer's tid is
                // handed to the detail screen.
                startActivityForResult(InterviewDetailsActivity.class, customerList.get(position).getTid(), UPDATACUSTOMERRESULT);
            }
        });


        /** 下拉刷新 */
        swipe_container.post(new Runnable() {

            @Override
            public void run() {
                // The first page is loaded by calling onRefresh directly, after the spinner is
                // shown. Posting this makes it run once the container is attached.
                swipe_container.setRefreshing(true);
                // 加载数据
                onRefresh();
            }

        });

    }

    //获取已完成面签的客户
    private void getInterViewCustomer() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", getUserData().getTid());
        // page is sent as nextPage and pageSize is fixed at 10. For example, after a refresh and
        // two load-mores the request carries nextPage=2.
        params.put("nextPage", page + "");
        params.put("pageSize", "10");
        HttpUtil.httpPost(InterViewCustomerActivity.this, "zs/v1/videoInterview/queryCompletedInterviewCustomerList", params, false);
    }

    /**
     * 刷新
     */
    private void simulateFetchingData() {
        // A refresh always restarts at page 0, so onSuccess clears the list before adding the
        // result.
        page = 0;
        getInterViewCustomer();
    }

    /**
     * 加载
     */
    private void simulateLoadingData() {
        // page is raised before the request; onSuccess lowers it again if that page turns out
        // empty.
        page++;
        getInterViewCustomer();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == UPDATACUSTOMERRESULT) {
            // Without an Intent nothing is forwarded, and this screen stays open.
            if (data == null) {
                return;
            }
            // The customer from the child screen is passed up under the same "BizViCustomer" key,
            // and this screen closes.
            BizViCustomerVo viCustomer = (BizViCustomerVo) data.getSerializableExtra("BizViCustomer");
            Intent i = new Intent();
            i.putExtra("BizViCustomer", viCustomer);
            setResult(RESULT_OK, i);
            finish();
        }
    }

}
