/*
 * Lists customers from the completed-interview customer endpoint, ten rows per page and filtered
 * by a search name, and opens the detail screen for a tapped row. Before each request, refresh
 * resets page to 0 and load-more adds one. onSuccess clears the list on page 0, appends otherwise,
 * and steps page back when a later page is empty or null. When the detail screen returns RESULT_OK
 * with a BizViCustomer extra, that customer is copied into this screen's own result and the screen
 * finishes. This passes it on to whoever opened this list.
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

public class ResultInterViewCustomerActivity extends BaseActivity implements View.OnClickListener, RefreshLayout.OnLoadListener, SwipeRefreshLayout.OnRefreshListener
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
    private ArrayList<BizViCustomerVo> customerList;
    private InterViewCustomerAdapter adapter;
    private ImageView iv_search;
    private String searchKey;
    private TextView tv_title;
    /**
     * Request code for the detail screen, matched in onActivityResult.
     */
    public final static int UPDATACUSTOMERRESULT = 10333;
    //返回按钮
    private LinearLayout rl_return;

    public ResultInterViewCustomerActivity()
    {
        super(R.layout.act_interviewcustomer,false);
    }

    @Override
    protected void getData()
    {
        HashMap<String,Object> hashMap = (HashMap<String, Object>) getIntent().getSerializableExtra("data");
        // Only the "searchKey" entry of the HashMap extra is used here.
        searchKey = (String) hashMap.get("searchKey");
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
           case "zs/v1/videoInterview/queryCompletedInterviewCustomerList":
               // Both indicators stop before parsing, so they also stop on an empty or null reply.
               swipe_container.setRefreshing(false);
               swipe_container.setLoading(false);
               Type type = new TypeToken<ArrayList<BizViCustomerVo >>(){}.getType();
               Gson gson = new Gson();
               ArrayList<BizViCustomerVo> result = gson.fromJson(json, type);
               // Example: a refresh that returns 10 rows replaces the list with those 10. A
               // load-more on page 1 that returns 3 rows appends them, making 13.
               if (page == 0){
                   customerList.clear();
               }
               if (result != null){
                   if (result.size() > 0){
                       customerList.addAll(result);
                   }else{
                       // An empty later page undoes the increment, so the next load-more asks for
                       // that same page again instead of skipping ahead.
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
        iv_search.setVisibility(View.GONE);
        tv_title.setText("已面签客户");
        lv_list = (ListView) findViewById(R.id.lv_list);
        swipe_container = (RefreshLayout)findViewById(R.id.swipe_container);
        swipe_container.setOnLoadListener(this);
        swipe_container.setOnRefreshListener(this);
        swipe_container.setChildView(lv_list);
        swipe_container.setColorSchemeResources(R.color.google_blue,R.color.google_blue,R.color.google_blue,R.color.google_blue);

        // The adapter is built on customerList, which onSuccess changes in place before calling
        // notifyDataSetChanged.
        adapter = new InterViewCustomerAdapter(this, customerList,R.layout.item_customer);
        lv_list.setAdapter(adapter);

        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
            {
                // Only the row's tid is passed on; InterviewDetailsActivity looks up everything
                // else by this id.
                startActivityForResult(InterviewDetailsActivity.class, customerList.get(i).getTid(),UPDATACUSTOMERRESULT);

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
    private void getInterViewCustomer()
    {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("userId", getUserData().getTid());
        hashMap.put("nextPage", page+"");
        // Appending "" turns a null search key into the text "null" in the request.
        hashMap.put("customerName", searchKey+"");
        hashMap.put("pageSize", "10");
        HttpUtil.httpPost(this ,"zs/v1/videoInterview/queryCompletedInterviewCustomerList", hashMap,false);
    }

    //第一次和刷新时获取第一页数据
    private void simulateFetchingData()
    {
        // Resetting to 0 makes onSuccess clear the list before adding the reply.
        page = 0;
        getInterViewCustomer();//获取第一页数据
    }

    //加载更多时获取下一页数据
    private void simulateLoadingData()
    {
        // page is raised before the request, and onSuccess lowers it again if that page is empty.
        page++;
        getInterViewCustomer();//获取下一页数据
    }

    @Override
    protected void refreshView()
    {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK){
            if (requestCode == UPDATACUSTOMERRESULT){
                //InterviewDetailsActivity 状态返回
                if (data == null){
                    return;
                }
                BizViCustomerVo bizViCustomerVo = (BizViCustomerVo)data.getSerializableExtra("BizViCustomer");
                Intent intent = new Intent();
                intent.putExtra("BizViCustomer", bizViCustomerVo);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }
}
