/*
 * Lists insurance records ten per page, with pull-to-refresh and a load-more footer, and opens a
 * record's detail screen on tap. page is shared state: a refresh resets it to 0, a load-more
 * increments it, and getInsuranceList sends it as nextPage. onSuccess replaces the list for page
 * 0, appends for later pages, and steps page back when a later page comes back empty or null.
 * Search and filter screens are opened for results, and a successful search result triggers a
 * refresh from page 0.
 */
package com.solvilor.loansapp.ui.order.insurance;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.demievil.library.RefreshLayout;
import com.google.gson.Gson;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.order.Insurance.Insurance_listitem_Adapter;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.insurance.InsuranceListObj;
import com.solvilor.loansapp.obj.insurance.InsuranceListVo;
import com.solvilor.loansapp.ui.order.SearchActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class Insurance_list_Activity extends BaseActivity implements View.OnClickListener, RefreshLayout.OnLoadListener,
        SwipeRefreshLayout.OnRefreshListener {
    private LinearLayout ll_back_1,ll_nodata;
    private TextView tv_title_1;
    private ImageView iv_brush_1,iv_collect_1;
    private ProgressBar progressBar;
    private ListView lv_insurance_list;
    private ArrayList<InsuranceListObj> mList;
    private Insurance_listitem_Adapter mAdapter; //适配器
    private View footerLayout;
    private RefreshLayout swipe_container;
    private TextView textMore;
    /**
     * Zero-based page index. It is incremented before each load-more request and decremented when
     * that page returns nothing, so the next load-more asks for the same page again.
     */
    private int page = 0;
    public final static int RESULT_CODE = 10000; //搜索框
    public final static int RESULT_CODE_1 =100001; //筛选

    String category,start_time,end_time;
    /**
     * Holds the record last tapped in the list.
     */
    InsuranceListObj mListInsuranceListObj; //保险列表实体
    public Insurance_list_Activity(){
        super(R.layout.insurance_list_layout, false);
    }

    @Override
    protected void getData() {
        mList = new ArrayList<>();
        // This page-0 request and the refresh posted in initItem are both page-0 requests, and
        // each clears mList when its response arrives, so the two first loads do not leave
        // duplicate rows.
        getInsuranceList();
    }

    @Override
    protected void findView() {
        ll_back_1=findViewById(R.id.ll_back_1);
        ll_back_1.setOnClickListener(this);
        tv_title_1=findViewById(R.id.tv_title_1);
        tv_title_1.setText("保险管理");
        iv_brush_1=findViewById(R.id.iv_brush_1);
        iv_brush_1.setVisibility(View.VISIBLE);
        iv_brush_1.setOnClickListener(this);
        iv_collect_1=findViewById(R.id.iv_collect_1);
        iv_collect_1.setVisibility(View.VISIBLE);
        iv_collect_1.setOnClickListener(this);

        //初始化下拉刷新控件
        swipe_container =findViewById(R.id.swipe_container);
        swipe_container.setOnLoadListener(this);
        swipe_container.setOnRefreshListener(this);
        // 底部布局
        footerLayout = this.getLayoutInflater().inflate(R.layout.listview_footer, null);
        textMore = (TextView) footerLayout.findViewById(R.id.text_more);
        textMore.setVisibility(View.GONE);
        progressBar = (ProgressBar) footerLayout.findViewById(R.id.load_progress_bar);
        lv_insurance_list=findViewById(R.id.lv_insurance_list);
        ll_nodata=findViewById(R.id.ll_nodata);
        mAdapter=new Insurance_listitem_Adapter(Insurance_list_Activity.this,mList,R.layout.insurance_list_item);
        lv_insurance_list.setAdapter(mAdapter);
        swipe_container.setChildView(lv_insurance_list);
        //给SwipeRefresh颜色资源
        swipe_container.setColorSchemeResources(R.color.google_blue,
                R.color.google_blue,
                R.color.google_blue,
                R.color.google_blue);
        initItem();
    }

    //初始化其他控件
    private void initItem() {
        // 设置获取数据监听器
        textMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 启动获取数据方法
                simulateLoadingData();
            }
        });
        // 给ListView设置监听器
        lv_insurance_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The footer also counts as a row. With 10 records it sits at position 10, which
                // fails this check, so a tap on it opens nothing.
                if(position<=(mList.size()-1)){
                    mListInsuranceListObj=mList.get(position);
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put("mDatas", mList.get(position));
                    // The position is passed as a string. The info screen reads its flags from the
                    // order's 保险 material item, not from this index.
                    map.put("postion", String.valueOf(position));
                    // The detail screen is started without a request code, so its RESULT_OK never
                    // reaches onActivityResult here.
                    startActivity(Insurance_Info_Activity.class, map);
                }
            }
        });
        //第一次加载
        swipe_container.post(new Runnable() {
            @Override
            public void run() {
                swipe_container.setRefreshing(true);
                onRefresh();
            }
        });

    }
    @Override
    public void onSuccess(String res, String requestId) {
        ArrayList<InsuranceListObj> beans = null;
        switch (requestId){
            case "zs/v2_4/orderinsurance/insuranceList":
                InsuranceListVo mInsuranceListVo =new Gson().fromJson(res,InsuranceListVo.class);
                beans = mInsuranceListVo.getContent();
                // Both loading indicators stop, and the footer swaps its progress bar back for the
                // text, before the page is applied.
                swipe_container.setRefreshing(false);
                swipe_container.setLoading(false);
                textMore.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                // Page 0 replaces the list, and any later page appends to it.
                if (page == 0) {
                    mList.clear();
                }
                if (beans != null) {
                    if (beans.size() > 0) {
                        if (lv_insurance_list.getFooterViewsCount() < 1) {
                            lv_insurance_list.addFooterView(footerLayout);
                        }
                        textMore.setText("查看更多");
                    }else {
                        // An empty later page undoes the increment from simulateLoadingData. For
                        // example, if page 3 comes back empty, page returns to 2 and the footer
                        // reads 没有更多了. A null content list does the same below.
                        if (page != 0) {
                            textMore.setText("没有更多了");
                            page--;
                        }
                    }
                    mList.addAll(beans);
                }else {
                    if (page != 0) {
                        textMore.setText("没有更多了");
                        page--;
                    }
                }
                // When there are no rows at all, the empty-state layout replaces the list.
                if(mList.size()<1){
                    ll_nodata.setVisibility(View.VISIBLE);
                    lv_insurance_list.setVisibility(View.GONE);
                }else {
                    ll_nodata.setVisibility(View.GONE);
                    lv_insurance_list.setVisibility(View.VISIBLE);
                }
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back_1: //返回键
                finish();
                break;
            case R.id.iv_collect_1: //搜索按钮
                HashMap<String, Object> map1 = new HashMap<String, Object>();
                map1.put("type", "insurance");
                startActivityForResult(SearchActivity.class, map1, RESULT_CODE);
                break;
            case R.id.iv_brush_1: //筛选按钮
                startActivityForResult(Insurance_select_Activity.class, "", RESULT_CODE_1);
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
     * Load-more path, reached from the footer text or the refresh layout's load callback. It shows
     * the progress bar and requests the next page.
     */
    private void simulateLoadingData() {
        textMore.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        page++;
        getInsuranceList();
    }

    /**
     * Refresh path. Resetting page to 0 makes onSuccess replace mList instead of appending to it.
     */
    private void simulateFetchingData() {
        page = 0;
        getInsuranceList();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only a RESULT_OK from the search screen reloads from page 0.
            case RESULT_CODE:
                if (resultCode == RESULT_OK) {
                    simulateFetchingData();
                }
                break;
            default:
                break;
        }
    }
    private void getInsuranceList(){
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("userId",getUserData().getTid());  //用户Id
        // Paging values are sent as strings: nextPage is the current page and pageSize is fixed at
        // 10.
        map.put("nextPage", ""+page);
        map.put("pageSize", "10");
        HttpUtil.httpPost(this, "zs/v2_4/orderinsurance/insuranceList", map, false);
    }

    @Override
    protected void refreshView() {

    }
}
