/*
 * Shows the banks available for a video interview in a pull-to-refresh list, lets the user pick
 * one, and passes the pick back to this screen's own caller. On start, and on every refresh or
 * load-more, it posts the user id and company id to the bank-list endpoint. onSuccess parses the
 * JSON reply into the shared bankList and tells the adapter to redraw. Tapping a row opens
 * CustomerActivity with that bank for a result. A RESULT_OK reply carrying a bank and a customer
 * is copied into this screen's result before it finishes.
 */
package com.solvilor.loansapp.ui.interview;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.demievil.library.RefreshLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.adapter3_5_0.BankAdapter;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.updata_3_5_0.CustomerInterviewVo;
import com.solvilor.loansapp.obj.updata_3_5_0.MortgageCorpBankVo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class InterviewBankActivity extends BaseActivity implements View.OnClickListener, RefreshLayout.OnLoadListener, SwipeRefreshLayout.OnRefreshListener
{
    /**
     * Footer load-more callback from the RefreshLayout; it runs the same full reload as a
     * pull-down refresh.
     */
    @Override
    public void onLoad()
    {
        simulateLoadingData();
    }

    /**
     * Pull-down callback, also fired once from the Runnable posted in initView.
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
    private int page;
    //用于放数据
    private ArrayList<MortgageCorpBankVo> bankList;
    private BankAdapter adapter;
    /**
     * Request code that onActivityResult matches to pick out the CustomerActivity reply.
     */
    private final int INTERVIEWCUSTOMER_REQUEST = 10122;

    /**
     * page starts at 0, so the first reply clears the list instead of appending to it.
     */
    public InterviewBankActivity()
    {
        super(R.layout.act_interviewbank);
        page = 0;
    }

    @Override
    protected void getData()
    {
    }

    @Override
    protected void findView()
    {
        tv_title.setText("面签银行");

        // bankList must exist before initView, because the adapter is built on this same list
        // object.
        bankList = new ArrayList<>();
        initView();

    }

    @Override
    public void onClick(View v)
    {
    }

    @Override
    public void onSuccess(String json, String url)
    {
       // Replies are routed by endpoint path, and only the bank-list path changes the list.
       switch (url){
           case "zs/v1/videoInterview/queryInterviewBankList":
               // Both indicators stop before parsing, so they also stop when the reply is empty or
               // null.
               swipe_container.setRefreshing(false);
               swipe_container.setLoading(false);
               Type type = new TypeToken<ArrayList<MortgageCorpBankVo>>(){}.getType();
               Gson gson = new Gson();
               ArrayList<MortgageCorpBankVo> result = gson.fromJson(json, type);
               // Both simulate methods set page to 0, and page only decreases when it is non-zero,
               // so it stays 0 and each reply replaces the whole list. Example: with 5 banks
               // shown, a reply of 3 leaves 3 rows.
               if (page == 0){
                   bankList.clear();
               }
               // Gson returns null for an empty body, so nothing is added and, after the clear
               // above, the list shows empty.
               if (result != null){
                   if (result.size() > 0){
                       bankList.addAll(result);
                   }else{
                       if (page != 0){
                           page--;
                       }
                       bankList.addAll(result);
                   }
               }else{
                   if (page != 0){
                       page--;
                   }
               }
               // The adapter was built on bankList, which is changed in place, so it has to be
               // told to redraw.
               adapter.notifyDataSetChanged();
               break;
       }

    }

    //初始化控件
    private void initView()
    {
        lv_list = (ListView) findViewById(R.id.lv_list);
        swipe_container = (RefreshLayout)findViewById(R.id.swipe_container);
        swipe_container.setOnLoadListener(this);
        swipe_container.setOnRefreshListener(this);
        swipe_container.setChildView(lv_list);
        swipe_container.setColorSchemeResources(R.color.google_blue,
                R.color.google_blue,
                R.color.google_blue,
                R.color.google_blue);

        adapter = new BankAdapter(this, bankList, R.layout.item_interviewbank);
        lv_list.setAdapter(adapter);

        // Position i indexes bankList directly, so rows and list entries must stay in the same
        // order.
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
            {
                startActivityForResult(CustomerActivity.class, bankList.get(i), INTERVIEWCUSTOMER_REQUEST);
            }
        });

        // Posting delays the first load until the layout is attached. onRefresh is called directly
        // because setRefreshing(true) only shows the spinner and does not call the listener.
        swipe_container.post(new Runnable()
        {
            @Override
            public void run()
            {
                swipe_container.setRefreshing(true);
                onRefresh();
            }
        });
    }

    //面签银行
    private void getInterViewBank()
    {
        HashMap<String, String> hashMap = new HashMap<>();
        // userId is the logged-in user's tid and mortgageId is that user's company id, both from
        // getUserData().
        hashMap.put("userId", getUserData().getTid());
        hashMap.put("mortgageId", getUserData().getCompanyId());
        // No page number is sent here, so every load-more fetches the same full list again and
        // replaces the shown list with it.
        HttpUtil.httpPost(this ,"zs/v1/videoInterview/queryInterviewBankList", hashMap,false);
    }

    //第一次和刷新时获取第一页数据
    private void simulateFetchingData()
    {
        page = 0;
        getInterViewBank();//获取第一页数据
    }

    //加载更多时重新获取全部数据
    private void simulateLoadingData()
    {
        page = 0;
        getInterViewBank();//重新获取全部数据
    }

    @Override
    protected void refreshView()
    {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK)
        {
            if (requestCode == INTERVIEWCUSTOMER_REQUEST)
            {
                if (data == null)
                {
                    return;
                }
                MortgageCorpBankVo items = (MortgageCorpBankVo) data.getSerializableExtra("MortgageCorpBank");
                CustomerInterviewVo customer = (CustomerInterviewVo) data.getSerializableExtra("CustomerInterview");
                Intent intent = new Intent();
                intent.putExtra("MortgageCorpBank", items);
                intent.putExtra("CustomerInterview",customer);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }
}
