/*
 * Shows a searchable, pull-to-refresh, load-more list of items awaiting approval inside a
 * LinearLayout, and leaves every fetch to the owning ApproveListActivity through
 * getMyApprove(search text, page, flag). Four actions set page and issue that call: the search
 * action, the search button, pull-to-refresh and reaching the list bottom. initData then takes the
 * returned JSON, replaces or appends rows, and steps page back when a further page comes back
 * empty. SearchValue and page are the state these callbacks share, so later pages reuse the last
 * submitted search, not whatever is typed now. Tapping a row opens a web page for that item.
 */
package com.solvilor.loansapp.zhentianloansapp.ui.applylistview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.OnCustomListener;
import com.solvilor.loansapp.obj.zt_obj.ApproveListVo;
import com.solvilor.loansapp.util.BarTextColorUtils;
import com.solvilor.loansapp.util.RecycleViewDivider;
import com.solvilor.loansapp.widget.ClearEditText;
import com.solvilor.loansapp.widget.public_webview2;
import com.solvilor.loansapp.zhentianloansapp.adapter.ApproveListAdapter;
import com.solvilor.loansapp.zhentianloansapp.ui.ApproveListActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 说明：待审批可查询列表
 */
public class ApproveListView extends LinearLayout{
    private View creiditView;
    private ClearEditText et_search;
    private TextView tv_searchBtn;
    private LRecyclerView lv_list;
    private ArrayList<ApproveListVo> list;
    private ApproveListAdapter adapter;
    private ApproveListActivity context;
    /**
     * Passed unchanged to the adapter's setSelecte and to every getMyApprove call; it is set once
     * in the constructor and never reassigned.
     */
    private Integer flag;

    /**
     * Zero-based page index; 0 marks a first-page load, which initData answers by clearing the
     * list before adding rows.
     */
    private Integer page = 0;
    /**
     * Last submitted search text; it is empty at start so the first load carries no filter, and
     * refresh and load-more reuse it.
     */
    private String SearchValue = "";

    private LRecyclerViewAdapter mLRecyclerViewAdapter;

    private LinearLayout ll_nodata;

    /**
     * Only calls super: context and flag stay null and initView never runs, so this constructor
     * yields an empty view.
     */
    public ApproveListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Needs the activity itself because initView calls its getMyApprove, getUserData,
     * startActivity and isNoData; the first request goes out before this constructor returns.
     */
    public ApproveListView(ApproveListActivity context,Integer flag) {
        super(context);
        this.context = context;
        this.flag = flag;
        initView();
    }

    private void initView(){
        // Inflated without a parent so that addView further down attaches it as this layout's only
        // child.
        creiditView=View.inflate(context, R.layout.applylistview,null);


        ll_nodata =  (LinearLayout)creiditView.findViewById(R.id.ll_nodata);

        et_search =(ClearEditText) creiditView.findViewById(R.id.et_search);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed; returning false for any other action
                // leaves it to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    //先隐藏键盘
                    ((InputMethodManager) et_search.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(context.getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);

                    SearchValue = et_search.getText().toString();
                    // A new search restarts at page 0 so that initData drops the rows of the
                    // previous query instead of appending to them.
                    page = 0;
                    context.getMyApprove(SearchValue,page,flag);

                    return true;
                }
                return false;
            }
        });

        tv_searchBtn =(TextView) creiditView.findViewById(R.id.tv_searchBtn);
        tv_searchBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //先隐藏键盘
                ((InputMethodManager) et_search.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(et_search.getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);

                SearchValue = et_search.getText().toString();
                page = 0;
                context.getMyApprove(SearchValue,page,flag);
            }
        });

        list=new ArrayList<>();
        lv_list = (LRecyclerView)creiditView.findViewById(R.id.lv_list);
        // The list width is forced to the first value returned by getAccurateScreenDpi, overriding
        // the width from the layout.
        ViewGroup.LayoutParams paramsDriver = lv_list.getLayoutParams();  //取控件layout当前的布局参数
        paramsDriver.width = BarTextColorUtils.getAccurateScreenDpi(context)[0];  //控制控件的宽
        lv_list.setLayoutParams(paramsDriver);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        lv_list.setLayoutManager(layoutManager);
        lv_list.setRefreshProgressStyle(22);

        // The adapter receives the flag and the same empty list object, then is wrapped in
        // LRecyclerViewAdapter, which is what the recycler actually holds.
        adapter=new ApproveListAdapter(context);
        adapter.setSelecte(flag);
        adapter.setDataList(list);
        RecycleViewDivider divder = new RecycleViewDivider(context,LinearLayoutManager.HORIZONTAL,1,
                Color.parseColor("#F2F2F2"));
        lv_list.addItemDecoration(divder);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(context,adapter);
        lv_list.setAdapter(mLRecyclerViewAdapter);
        lv_list.setLScrollListener(new LRecyclerView.LScrollListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads page 0 with the last search, so the list is rebuilt
                // rather than extended.
                page = 0;
                context.getMyApprove(SearchValue,page,flag);
            }
            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {

            }

            @Override
            public void onScrolled(int distanceX, int distanceY) {

            }
            @Override
            public void onBottom() {
                // Page is advanced before the request, and initData steps it back if that page
                // comes back empty or null. For example, with pages 0 to 2 shown, the bottom sends
                // page 3; an empty reply returns page to 2, and the next bottom retries page 3.
                page += 1;
                context.getMyApprove(SearchValue,page,flag);
            }
        });


        adapter.setOnCustomListener(new OnCustomListener() {
            @Override
            public void onCustomerListener(View v, int position) {
                switch (v.getId()){
                    case R.id.ll_item:
                        // Positions index adapter.getDataList(), so they match the displayed rows.
                        // The URL joins the row's url path with the user's tid and the row's tid
                        // as the userId and flowTid query parameters, and the row's flow type
                        // becomes the page title.
                        HashMap map =new HashMap<>();
                        map.put("titleName",adapter.getDataList().get(position).getFlowType());
                        map.put("url", "http://office.example:8081/office-rest/"+adapter.getDataList().get(position).getUrl()+"?userId="+context.getUserData().getTid()+"&flowTid="+adapter.getDataList().get(position).getTid());
                        context.startActivity(public_webview2.class,map);
                        break;
                }
            }
        });

        addView(creiditView);

        // Initial load of the first page, with an empty search.
        page=0;
        context.getMyApprove(SearchValue,page,flag);
    }



    /**
     * Gson parses the reply as a list of ApproveListVo; a JSON null or empty input yields null,
     * which is handled like an empty page. For example, page 0 with an empty array clears the
     * rows, leaves page at 0 and reports a count of 0 to isNoData.
     */
    public void initData(String json){
        Type listType = new TypeToken<ArrayList<ApproveListVo>>(){}.getType();

        ArrayList<ApproveListVo> list = new Gson().fromJson(json,listType);

        if (page==0){
            adapter.clear();
        }
        if (list != null) {
            if (list.size() > 0){
                adapter.addAll(list);
            }else{
                if(page!=0)
                    page--;
            }
        } else {
            if(page!=0)
                page--;
        }
        // The empty-state check uses the full row count after merging, not the size of this reply.
        context.isNoData(adapter.getDataList().size(),ll_nodata);


        // Ends the refresh or load-more indicator, then redraws through the wrapper adapter that
        // the recycler holds.
        lv_list.refreshComplete();
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }
}
