/*
 * Shows door-collection orders in two paged lists inside a ViewPager with a tab strip: pending
 * orders on tab 0 and handled orders on tab 1. Each tab has its own list, page counter, footer,
 * progress bar and CollectionAdapter. Both tabs use the same endpoint; listType "0"/"1" and the
 * tag 0/1 given to HttpUtil.httpPost tell them apart, and onSuccess uses the tag to send each
 * result into the shared initAllData, which replaces the list on page 0 and appends on later
 * pages. The search text goes with every request as the customer filter. Clearing the search box,
 * submitting a search, or getting RESULT_OK back from a pending order reloads both tabs from page
 * 0, while pull-to-refresh and load-more act only on the tab selected in the strip.
 */
package com.solvilor.loansapp.ui.collection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.demievil.library.RefreshLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.ZS_FinancailApplication;
import com.solvilor.loansapp.adapter.MyViewAdapter;
import com.solvilor.loansapp.adapter.adapter3_5_0.CollectionAdapter;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.updata_3_5_0.CollectionVo;
import com.solvilor.loansapp.ui.overdue.OverdueManageActivity;
import com.solvilor.loansapp.widget.ContainsEmojiEditText;
import com.solvilor.loansapp.widget.PagerSlidingTabStrip;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CollectionListActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {

    public static final   String TAG      = CollectionListActivity.class.getSimpleName();
    /**
     * Request code used when opening a pending order; onActivityResult checks it before reloading
     * both tabs.
     */
    public static final   int    ITEMINDEX=14011;
    
    private TextView             tv_title;
    private LinearLayout         rl_return;
    private LinearLayout         ll_search, ll_isshow, ll_nodata, ll_allnodata;
    private ContainsEmojiEditText et_search;     //搜索
    private TextView  tv_search;            //搜索提交
    private ListView  lv_list1, lv_list2;
    private ImageView iv_nodata, iv_nodata1;
    private TextView  tv_nodata, tv_nodata1;

    private PagerSlidingTabStrip    scroow_tabs;
    private ViewPager               main_viewpager;
    private ZS_FinancailApplication mApplication;
    private ArrayList<String> list_titles = new ArrayList();
    private List<View> list_view;


    /**
     * list backs tab 0 and alllist backs tab 1. Each adapter is built over one of these exact
     * instances, so they are only cleared and appended to, never reassigned.
     */
    private ArrayList<CollectionVo> list, alllist;
    private CollectionAdapter       adapter, alladapter;
    /**
     * Zero-based page index sent as nextPage. A value of 0 makes initAllData clear the list before
     * adding, and any higher value makes it append.
     */
    private int page        = 0;  //默认值0
    private int allpage        = 0;   //默认值0
    private RefreshLayout       swipe_container,allswipe_container;
    private View          footerLayout,allfooterLayout;
    private TextView      textMore,alltextMore;       //查看更多
    private ProgressBar   progressBar,allprogressBar;     //进度条

    /**
     * Registered in getData and unregistered in onDestroy, so those two calls must stay paired.
     */
    private BroadcastReceiver mRefreshBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("action.refresh")) {
            }
        }
    };

    public CollectionListActivity() {
        super(R.layout.act_loan, false);
    }

    @Override
    protected void getData() {
        // An unregisterReceiver call for a receiver that was never registered throws
        // IllegalArgumentException, so this registration is what keeps onDestroy from failing.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action.refresh");
        registerReceiver(mRefreshBroadcastReceiver, intentFilter);
    }

    @Override
    protected void findView() {
        mApplication = ZS_FinancailApplication.getInstance();
        mApplication.activityList.add(this);


        tv_title = (TextView) findViewById(R.id.tv_title);
        ll_search = (LinearLayout) findViewById(R.id.ll_search);
        ll_search.setVisibility(View.VISIBLE);
        ll_isshow = (LinearLayout) findViewById(R.id.ll_isshow);
        ll_isshow.setVisibility(View.GONE);

        rl_return = (LinearLayout) findViewById(R.id.rl_return);
        rl_return.setOnClickListener(this);
        tv_title.setText("上门催收");


        et_search = (ContainsEmojiEditText) findViewById(R.id.et_search);
        tv_search = (TextView) findViewById(R.id.tv_search);
        tv_search.setOnClickListener(this);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                // Runs whenever the text becomes empty, for example when the user deletes the last
                // character, and reloads both tabs from page 0 with no customer filter.
                if (TextUtils.isEmpty(arg0.toString()) && arg0.toString().length() == 0) {  //为空时候
                    simulateFetchingData();
                    allsimulateFetchingData();
                }

            }

            @Override
            public void afterTextChanged(Editable arg0) {

            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean isSearch = false;
                // Only the IME search action is handled; any other action returns false so default
                // handling goes ahead. An empty query hides the keyboard, shows a toast and
                // returns false without fetching.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) et_search.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    if (TextUtils.isEmpty(et_search.getText().toString())) {
                        showToast("请输入需要搜索的内容");
                        return isSearch;
                    }
                    simulateFetchingData();
                    allsimulateFetchingData();
                    isSearch = true;
                }
                return isSearch;
            }
        });

        scroow_tabs = (PagerSlidingTabStrip) findViewById(R.id.scroow_tabs);
        scroow_tabs.setIndicatorHeight(10);
        scroow_tabs.setIndicatorPadding(70);
        scroow_tabs.setCurrentPosition(0);
        scroow_tabs.setBackgroundColor(Color.parseColor("#FAFAFA"));
        list_titles.add("待办订单");
        list_titles.add("已办订单");

        // Both pages are inflated from the same layout, so their child IDs repeat. Lookups below
        // go through view1 or view2 and not through the activity's findViewById, which would find
        // only one of them.
        list_view = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(this);
        View view1 = inflater.inflate(R.layout.mainlist1, null);
        View view2 = inflater.inflate(R.layout.mainlist1, null);
        list_view.add(view1);
        list_view.add(view2);

        //view与ViewPager绑定并设置
        main_viewpager = (ViewPager) findViewById(R.id.main_viewpager);
        // Views and titles are added in the same order, pending then handled. onRefresh and onLoad
        // depend on that order when they map tab position 0 and 1 to a list.
        MyViewAdapter upPullChannelflAdapter = new MyViewAdapter(list_view, list_titles);
        main_viewpager.setAdapter(upPullChannelflAdapter);
        //绑定主界面tab和Viewpager
        scroow_tabs.setViewPager(main_viewpager);

        // These lists must exist before the adapters are built below, because each adapter is
        // given these references.
        list = new ArrayList<>();
        alllist= new ArrayList<>();

        ll_nodata = (LinearLayout) view1.findViewById(R.id.ll_nodata);
        lv_list1 = (ListView) view1.findViewById(R.id.lv_list);
        lv_list1.setBackgroundColor(Color.parseColor("#F3F3F3"));
        swipe_container = (RefreshLayout) view1.findViewById(R.id.swipe_container);
        iv_nodata = (ImageView) view1.findViewById(R.id.iv_nodata);
        tv_nodata = (TextView) view1.findViewById(R.id.tv_nodata);
        //上拉加载更多
        footerLayout = getLayoutInflater().inflate(R.layout.listview_footer, null);
        textMore = (TextView) footerLayout.findViewById(R.id.text_more);
        // Hidden until the first response, because initAllData and onCancel are what make it
        // visible.
        textMore.setVisibility(View.GONE);
        progressBar = (ProgressBar) footerLayout.findViewById(R.id.load_progress_bar);
        //查询更多
        textMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                simulateLoadingData();
            }
        });

        swipe_container.setChildView(lv_list1);
        adapter = new CollectionAdapter(this, list, R.layout.item_collection);
        lv_list1.setAdapter(adapter);
        //设置颜色
        swipe_container.setColorSchemeResources(R.color.google_blue,
                R.color.google_blue,
                R.color.google_blue,
                R.color.google_blue);
        // 下拉刷新
        swipe_container.setOnRefreshListener(this);
        // Both RefreshLayouts share this activity as their listener. onRefresh and onLoad
        // therefore choose a tab by the strip's current position, not by which container fired.
        swipe_container.setOnLoadListener(this);
        initView1();
        //======================= 全部

        ll_allnodata = (LinearLayout) view2.findViewById(R.id.ll_nodata);
        iv_nodata1 = (ImageView) view2.findViewById(R.id.iv_nodata);
        tv_nodata1 = (TextView) view2.findViewById(R.id.tv_nodata);

        lv_list2 = (ListView) view2.findViewById(R.id.lv_list);
        lv_list2.setBackgroundColor(Color.parseColor("#F3F3F3"));
        allswipe_container = (RefreshLayout) view2.findViewById(R.id.swipe_container);
        //上拉加载更多
        allfooterLayout = getLayoutInflater().inflate(R.layout.listview_footer, null);
        alltextMore = (TextView) allfooterLayout.findViewById(R.id.text_more);
        alltextMore.setVisibility(View.GONE);
        allprogressBar = (ProgressBar) allfooterLayout.findViewById(R.id.load_progress_bar);
        //查询更多
        alltextMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                allsimulateLoadingData();
            }
        });

        allswipe_container.setChildView(lv_list2);
        alladapter = new CollectionAdapter(this, alllist, R.layout.item_collection);
        lv_list2.setAdapter(alladapter);
        //设置颜色
        allswipe_container.setColorSchemeResources(R.color.google_blue,
                R.color.google_blue,
                R.color.google_blue,
                R.color.google_blue);
        allswipe_container.setOnLoadListener(this);
        // 下拉刷新
        allswipe_container.setOnRefreshListener(this);
        initView2();

    }
    //待处理

    private void initView1() {
        lv_list1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // The footer row's position equals list.size(), so this guard ignores footer taps.
                // For example, with 10 items the footer sits at position 10, which is greater than
                // 9.
                if (arg2 <= list.size() - 1) {
                    HashMap map = new HashMap();
                    map.put("orderId", list.get(arg2).getSerialNo());
                    // Flag 0 marks a pending order. It is opened for a result so that RESULT_OK
                    // with ITEMINDEX reloads both tabs; handled orders below use flag 1 and a
                    // plain start, with no reload.
                    map.put("flag", 0);
                    map.put("titleName", "上门催收");
                    map.put("tid", list.get(arg2).getUrgeTid());
                    startActivityForResult(OverdueManageActivity.class, map, ITEMINDEX);
                }
            }
        });
    }

    //已处理
    private void initView2() {
        lv_list2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                if (arg2 <= alllist.size() - 1) {
                    HashMap map = new HashMap();
                    map.put("orderId", alllist.get(arg2).getSerialNo());
                    map.put("flag", 1);
                    map.put("titleName", "上门催收");
                    map.put("tid", alllist.get(arg2).getUrgeTid());
                    startActivity(OverdueManageActivity.class, map);
                }
            }
        });
    }

    @Override
    public void onCancel(String error) {
        super.onCancel(error);
        //如果请求失败恢复页面可以点击
        swipe_container.setRefreshing(false);
        swipe_container.setLoading(false);
        textMore.setVisibility(View.VISIBLE);
        // The page is rolled back only when a load-more was running (progress bar visible) and the
        // page is above 0. For example, if loading page 2 fails, the page drops back to 1 and the
        // next load asks for page 2 again; a failed refresh at page 0 is left alone.
        if (progressBar.getVisibility() == View.VISIBLE && page > 0) {
            page--;
        }
        progressBar.setVisibility(View.GONE);
        //如果请求失败恢复页面可以点击
        allswipe_container.setRefreshing(false);
        allswipe_container.setLoading(false);
        alltextMore.setVisibility(View.VISIBLE);
        if (allprogressBar.getVisibility() == View.VISIBLE && allpage > 0) {
            allpage--;
        }
        allprogressBar.setVisibility(View.GONE);
    }

    @Override
    protected void refreshView() {
        //显示无数据
        isNoData(list.size(), ll_nodata);
        isNoData(alllist.size(), ll_allnodata);
        //待处理
        iv_nodata.setImageResource(R.mipmap.no_information_n_3dp);
        iv_nodata1.setImageResource(R.mipmap.no_information_n_3dp);
        tv_nodata.setText("暂无待办订单哦");
        tv_nodata1.setText("暂无订单哦");
        getOrderList();
        getAllOrderList();
    }

    //待处理
    private void simulateLoadingData() {
        //在加载时，把按钮的状态改变，不可见，进度条的状态改变为可见
        textMore.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        // Incremented before the request is sent; onCancel undoes this if the request fails.
        page++;
        getOrderList();
    }

    private void getOrderList() {
        HashMap<String,String> map=new HashMap<String, String>();
        map.put("userId", getUserData().getTid());
        // listType "0" selects pending orders, and the trailing tag 0 makes onSuccess route the
        // reply to tab 0. An empty search box sends an empty customer string.
        map.put("listType", "0");
        map.put("roleId", getUserData().getRoleId());
        map.put("nextPage", page + "");
        map.put("customer", et_search.getText().toString());
        map.put("pageSize", 10 + "");
        HttpUtil.httpPost(this, "zs/postloan/listDoorUrgeByUser/v3_5",map , false, 0);
    }

    //所有数据信息
    private void allsimulateLoadingData() {
        //在加载时，把按钮的状态改变，不可见，进度条的状态改变为可见
        alltextMore.setVisibility(View.GONE);
        allprogressBar.setVisibility(View.VISIBLE);
        allpage++;
        getAllOrderList();
    }

    private void getAllOrderList() {
        HashMap<String,String> map=new HashMap<String, String>();
        map.put("userId", getUserData().getTid());
        // listType "1" and tag 1 route this reply to tab 1; page size stays at 10 to match tab 0.
        map.put("listType", "1");
        map.put("roleId", getUserData().getRoleId());
        map.put("nextPage", allpage + "");
        map.put("pageSize", 10 + "");
        map.put("customer", et_search.getText().toString());
        HttpUtil.httpPost(this, "zs/postloan/listDoorUrgeByUser/v3_5",map , false, 1);
    }

    @Override
    public void onSuccess(String result, String inc) {

    }

    @Override
    public void onSuccess(String result, String inc,int tag) {
        if (inc.equals("zs/postloan/listDoorUrgeByUser/v3_5")) {
            if(tag==0) {
                initAllData(result,swipe_container,textMore,progressBar,page,list,lv_list1,footerLayout, ll_nodata,adapter);
            }else if(tag==1) {
                initAllData(result,allswipe_container,alltextMore,allprogressBar,allpage,alllist,lv_list2,allfooterLayout, ll_allnodata,alladapter);
            }
        }
    }

    /**
     * The parameters shadow the fields of the same names, so this method touches only the tab
     * whose set of objects was passed in.
     */
    private void initAllData(String result, RefreshLayout swipe_container, TextView textMore, ProgressBar textprogress, int pageid, ArrayList<CollectionVo> list, ListView list_v, View footerLayout, LinearLayout ll_nodata, CollectionAdapter adapter) {
        //请求成功之后，恢复按钮的状态，设可见
        swipe_container.setRefreshing(false);
        swipe_container.setLoading(false);
        textMore.setVisibility(View.VISIBLE);
        textprogress.setVisibility(View.GONE);

        // The body is parsed as a JSON array of CollectionVo. Gson returns null for an empty body,
        // and that case is handled below; malformed JSON throws JsonSyntaxException out of the
        // callback.
        Type type = new TypeToken<ArrayList<CollectionVo>>() {
        }.getType();
        ArrayList<CollectionVo> newslist = new Gson().fromJson(result, type);
        // Page 0 is a fresh load, so earlier rows are dropped; later pages append.
        if (pageid == 0) {
            list.clear();
        }
        if (newslist != null) {
            if (newslist.size() > 0) {
                // The footer-count check adds the footer only once instead of on every non-empty
                // page.
                if (list_v.getFooterViewsCount() < 1) {   //少于1个时候
                    list_v.addFooterView(footerLayout);
                }
                footerLayout.setVisibility(View.VISIBLE);
                textMore.setText("查看更多");
            } else {
                // An empty or null result on a later page hides the footer because nothing more
                // came back. On page 0 the footer keeps its earlier state.
                if (pageid != 0) {
                    footerLayout.setVisibility(View.GONE);
                }
            }
            list.addAll(newslist);
        } else {
            if (pageid != 0) {
                footerLayout.setVisibility(View.GONE);
            }
        }
        // Shows the empty-state panel in place of the list whenever the combined list has no rows,
        // including after a page-0 reload that returns nothing.
        if (list.size() < 1) {
            ll_nodata.setVisibility(View.VISIBLE);
            list_v.setVisibility(View.GONE);
        } else {
            ll_nodata.setVisibility(View.GONE);
            list_v.setVisibility(View.VISIBLE);
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_return:
                finish();
                break;
            // 搜索
            case R.id.tv_search:  //搜索
                simulateFetchingData();
                allsimulateFetchingData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Position 0 is the pending tab and position 1 is the handled tab, matching the order in
        // which the views were added.
        if(scroow_tabs.getCurrentPosition()==0) {  //第一个刷新
            simulateFetchingData();
        }else if (scroow_tabs.getCurrentPosition()==1){  //第二个刷新
            allsimulateFetchingData();
        }
    }

    private void simulateFetchingData() {
        //当调用现实刷新时
        page =0;
        getOrderList();
    }
    private void allsimulateFetchingData() {
        //当调用现实刷新时
        allpage =0;
        getAllOrderList();
    }
    @Override
    public void onLoad() {
        if(scroow_tabs.getCurrentPosition()==0) {  //第一个刷新
            simulateLoadingData();
        }else if (scroow_tabs.getCurrentPosition()==1){  //第二个刷新
            allsimulateLoadingData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in getData.
        unregisterReceiver(mRefreshBroadcastReceiver);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK for the pending-order request code triggers the reload; any other
        // result leaves the lists as they are.
        if (resultCode == RESULT_OK) {
            if (requestCode == ITEMINDEX) {
                simulateFetchingData();
                allsimulateFetchingData();
            }
        }
    }


}
