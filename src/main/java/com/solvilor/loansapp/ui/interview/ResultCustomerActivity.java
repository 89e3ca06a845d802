/*
 * Shows a paged list of customers for one chosen bank, filtered by a search name, and returns the
 * tapped customer together with that bank to the caller. getData unpacks the search key and bank
 * from a HashMap extra, and initView wires up the list and starts the first refresh. Before each
 * request for ten rows, refresh sets page to 0 and load-more adds one. onSuccess replaces the list
 * on page 0 and appends otherwise. It steps page back when a later page comes back empty or cannot
 * be parsed.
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class ResultCustomerActivity extends BaseActivity implements View.OnClickListener, RefreshLayout.OnLoadListener, SwipeRefreshLayout.OnRefreshListener
{
    /**
     * Footer load-more callback; it asks for the next page.
     */
    @Override
    public void onLoad()
    {
        simulateLoadingData();
    }

    /**
     * Pull-down callback; it also runs once from the Runnable posted in initView.
     */
    @Override
    public void onRefresh()
    {
        simulateFetchingData();
    }


    //刷新控件
    private RefreshLayout swipe_container;
    private ListView lv_list;
    //记录第几页
    private int page = 0;
    //用于放数据
    private ArrayList<CustomerInterviewVo> customerList;
    private CustomerAdapter adapter;
    private ImageView iv_search;
    /**
     * Bound in initView from the act_interviewcustomer layout, which also holds the return row and
     * search icon.
     */
    private TextView tv_title;
    private String searchKey;
    //返回按钮
    private LinearLayout rl_return;
    /**
     * Bank chosen earlier. Its tid is sent as bankId, and the same object goes back with the
     * picked customer.
     */
    private MortgageCorpBankVo mMortgageCorpBankVo;

    public ResultCustomerActivity()
    {
        super(R.layout.act_interviewcustomer,false);
    }

    @Override
    protected void getData()
    {
        // The "data" extra must be a HashMap holding "searchKey" and "MortgageCorpBank" entries.
        HashMap<String,Object> hashMap = (HashMap<String, Object>) getIntent().getSerializableExtra("data");
        searchKey = (String) hashMap.get("searchKey");
        mMortgageCorpBankVo = (MortgageCorpBankVo) hashMap.get("MortgageCorpBank");

    }

    @Override
    protected void findView()
    {
        customerList = new ArrayList<>();
        initView();

    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.rl_return:
                finish();
                break;
        }
    }


    @Override
    public void onSuccess(String json, String url)
    {
       switch (url){
           case "zs/v1/videoInterview/queryInterviewCustomerList":
               // Both indicators stop before parsing, whatever the reply contains.
               swipe_container.setRefreshing(false);
               swipe_container.setLoading(false);
               Type type = new TypeToken<ArrayList<CustomerInterviewVo >>(){}.getType();
               Gson gson = new Gson();
               ArrayList<CustomerInterviewVo> result = gson.fromJson(json, type);
               // Example: a refresh (page 0) that returns 10 rows clears the list and shows 10. A
               // load-more (page 1) that returns 4 rows appends them, making 14.
               if (page == 0){
                   customerList.clear();
               }
               if (result != null){
                   if (result.size() > 0){
                       customerList.addAll(result);
                   }else{
                       // An empty later page means the end was reached, so the increment is undone
                       // and the next load-more asks for the same index again. Example: page 2
                       // comes back empty, page returns to 1, and the next load-more requests 2.
                       if (page != 0){
                           page--;
                       }
                       customerList.addAll(result);
                   }
               }else{
                   // A null parse is handled like an empty page: page steps back and nothing is
                   // added.
                   if (page != 0){
                       page--;
                   }
               }
               adapter.notifyDataSetChanged();
               break;
       }

    }

    //初始化控件
    private void initView()
    {
        rl_return = (LinearLayout)findViewById(R.id.rl_return);
        rl_return.setOnClickListener(this);
        tv_title = (TextView)findViewById(R.id.tv_title);
        iv_search = (ImageView)findViewById(R.id.iv_search);
        // The search icon is hidden because the caller fixes the search key.
        iv_search.setVisibility(View.GONE);
        tv_title.setText("客户列表");

        lv_list = (ListView) findViewById(R.id.lv_list);
        swipe_container = (RefreshLayout)findViewById(R.id.swipe_container);
        swipe_container.setOnLoadListener(this);
        swipe_container.setOnRefreshListener(this);
        swipe_container.setChildView(lv_list);
        swipe_container.setColorSchemeResources(R.color.google_blue,R.color.google_blue,R.color.google_blue,R.color.google_blue);

        adapter = new CustomerAdapter(this, customerList,R.layout.item_customer);
        lv_list.setAdapter(adapter);

        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
            {
                // The result uses the extra keys "MortgageCorpBank" and "CustomerInterview", the
                // same keys InterviewBankActivity reads from its customer reply.
                Intent intent = new Intent();
                intent.putExtra("MortgageCorpBank", mMortgageCorpBankVo);
                intent.putExtra("CustomerInterview", customerList.get(i));
                setResult(RESULT_OK,intent);
                finish();
            }
        });

        swipe_container.post(new Runnable() {
            @Override
            public void run() {
                swipe_container.setRefreshing(true);
                onRefresh();
            }
        });
    }

    //获取客户数据
    private void getCustomer()
    {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("userId", getUserData().getTid());
        hashMap.put("mortgageId", getUserData().getCompanyId());
        // customerName carries the search key as given, and pageSize is fixed at 10 rows.
        hashMap.put("bankId", mMortgageCorpBankVo.getTid());
        hashMap.put("customerName",searchKey);
        hashMap.put("nextPage", page+"");
        hashMap.put("pageSize", "10");
        HttpUtil.httpPost(this ,"zs/v1/videoInterview/queryInterviewCustomerList", hashMap,false);
    }

    //第一次和刷新时获取第一页数据
    private void simulateFetchingData()
    {
        // Resetting to 0 makes onSuccess clear the list before adding the reply.
        page = 0;
        getCustomer();//获取第一页数据
    }

    //加载更多时获取下一页数据
    private void simulateLoadingData()
    {
        // page is raised before the request so the reply is appended; onSuccess lowers it again if
        // that page is empty.
        page++;
        getCustomer();//获取下一页数据
    }

    @Override
    protected void refreshView()
    {

    }
}
