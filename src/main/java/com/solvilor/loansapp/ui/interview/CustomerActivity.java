/*
 * Shows a paged, pull-to-refresh list of interview customers for the bank passed in as "data", and
 * returns the tapped customer to the caller. Refresh sets page to 0 and load-more increments it;
 * both then call getCustomer, which posts the page to the query endpoint. onSuccess parses the
 * reply and either replaces or extends customerList, the same list the adapter shows. A customer
 * picked on the search screen is returned with the same "MortgageCorpBank" and "CustomerInterview"
 * extras, so the caller handles one format.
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
import com.solvilor.loansapp.adapter.adapter3_5_0.CustomerAdapter;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.updata_3_5_0.CustomerInterviewVo;
import com.solvilor.loansapp.obj.updata_3_5_0.MortgageCorpBankVo;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class CustomerActivity extends BaseActivity implements View.OnClickListener, RefreshLayout.OnLoadListener,
        SwipeRefreshLayout.OnRefreshListener {

    private CustomerAdapter adapter;
    private ArrayList<CustomerInterviewVo> customerList;
    private MortgageCorpBankVo mMortgageCorpBankVo;
    private LinearLayout rl_return;
    private TextView tv_title;
    private ImageView iv_search;
    private ListView lv_list;
    private RefreshLayout swipe_container;
    /**
     * Request code for CustomerSearchActivity; only replies with this code are relayed.
     */
    public static final int ITEMCUSTOMERRESULT = 10111;
    /**
     * Zero-based page sent as nextPage; it is stepped back when a later page comes back empty.
     */
    private int page = 0;

    public CustomerActivity() {
        super(R.layout.act_interviewcustomer, false);
    }

    @Override
    protected void getData() {
        mMortgageCorpBankVo = (MortgageCorpBankVo) getIntent().getSerializableExtra("data");
    }

    @Override
    protected void findView() {
        // Created before initView because the adapter is built over this instance and every later
        // update changes it in place.
        customerList = new ArrayList<>();
        initView();
    }

    @Override
    protected void refreshView() {

    }

    @Override
    public void onClick(View v) {
        HashMap<String, Object> map;
        switch (v.getId()) {
            case R.id.rl_return:
                finish();
                break;
            case R.id.iv_search:
                map = new HashMap<>();
                map.put("flag", "0");
                map.put("MortgageCorpBank", mMortgageCorpBankVo);
                startActivityForResult(CustomerSearchActivity.class, map, ITEMCUSTOMERRESULT);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(String response, String api) {
        // 65535 stands for "no match"; c becomes 0 only when api equals the query path, and the
        // hashCode switch only narrows the check before equals. Any other api is ignored.
        char c = 65535;
        switch (api.hashCode()) {
            case -440300864:
                if (api.equals("zs/v1/videoInterview/queryInterviewCustomerList")) {
                    c = 0;
                    break;
                }
                break;
        }
        switch (c) {
            case 0:
                // Both indicators are stopped before parsing, so they clear even when the reply is
                // empty or null.
                swipe_container.setRefreshing(false);
                swipe_container.setLoading(false);
                Type customerVo_2_9 = new TypeToken<ArrayList<CustomerInterviewVo>>() {
                }.getType();
                ArrayList<CustomerInterviewVo> list = new Gson().fromJson(response, customerVo_2_9);
                // Page 0 means a refresh, so old rows are dropped before the new ones are added.
                if (page == 0) {
                    customerList.clear();
                }
                if (list != null) {
                    // An empty or null reply on a later page steps page back, so the next
                    // load-more asks for that page again; for example, page 3 returning [] sets
                    // page to 2 and the next onLoad requests 3.
                    if (list.size() <= 0) {
                        if (page != 0) {
                            page--;
                        }
                    }
                    customerList.addAll(list);
                } else {
                    if (page != 0) {
                        page--;
                    }
                }
                // The adapter wraps customerList itself, so notifying is enough to show the
                // change.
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
        tv_title = (TextView) findViewById(R.id.tv_title);
        iv_search = (ImageView) findViewById(R.id.iv_search);
        tv_title.setText("客户列表");
        iv_search.setImageResource(R.drawable.btn_search);
        iv_search.setOnClickListener(this);
        lv_list = (ListView) findViewById(R.id.lv_list);
        swipe_container = (RefreshLayout) findViewById(R.id.swipe_container);
        swipe_container.setOnLoadListener(this);
        swipe_container.setOnRefreshListener(this);
        swipe_container.setChildView(lv_list);
        swipe_container.setColorSchemeResources(R.color.google_blue, R.color.google_blue, R.color.google_blue,
                R.color.google_blue);
        adapter = new CustomerAdapter(this, customerList, R.layout.item_customer);
        lv_list.setAdapter(adapter);
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent();
                intent.putExtra("MortgageCorpBank", mMortgageCorpBankVo);
                // The row position i indexes customerList directly, since no header view is added
                // to this list.
                intent.putExtra("CustomerInterview", (Serializable) customerList.get(i));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // Posting defers the first load until the view is attached; it shows the spinner and
        // fetches page 0 when the screen opens.
        swipe_container.post(new Runnable() {
            @Override
            public void run() {
                swipe_container.setRefreshing(true);
                onRefresh();
            }
        });
    }

    private void getCustomer() {
        HashMap<String, String> map = new HashMap<>();
        // The request combines the user, the bank chosen by the caller, the company, the current
        // page and a fixed page size of 10; mMortgageCorpBankVo comes from getData.
        map.put("userId", getUserData().getTid());
        map.put("bankId", mMortgageCorpBankVo.getTid());
        map.put("mortgageId", getUserData().getCompanyId());
        map.put("nextPage", page + "");
        map.put("pageSize", "10");
        HttpUtil.httpPost(this, "zs/v1/videoInterview/queryInterviewCustomerList", map, false);
    }

    private void simulateFetchingData() {
        page = 0;
        getCustomer();
    }

    private void simulateLoadingData() {
        page++;
        getCustomer();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && ITEMCUSTOMERRESULT == requestCode) {
            // A null reply is ignored; otherwise both extras are copied into a fresh intent and
            // returned to this screen's caller.
            if (data == null) {
                return;
            }
            MortgageCorpBankVo mMortgageCorpBankVo = (MortgageCorpBankVo) data.getSerializableExtra("MortgageCorpBank");
            CustomerInterviewVo customerInterviewVo = (CustomerInterviewVo) data.getSerializableExtra("CustomerInterview");
            Intent intent = new Intent();
            intent.putExtra("MortgageCorpBank", mMortgageCorpBankVo);
            intent.putExtra("CustomerInterview", customerInterviewVo);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
