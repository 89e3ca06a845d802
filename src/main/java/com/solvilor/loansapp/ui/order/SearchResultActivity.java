/*
 * Shows one search's results in a pageable list that runs in one of three modes chosen by the
 * isIns extra: "0" for orders, "1" for insurance records, and any other value, null included, for
 * potential customers. getData reads the search extras and sends the first request, and findView
 * picks the matching adapter and wires pull-to-refresh, load-more and row taps. Every request
 * posts through HttpUtil, and onSuccess dispatches on the endpoint path, clearing the mode's list
 * when page is 0 and appending otherwise. The shared page counter goes up before a load-more
 * request and back down when that page comes back empty.
 */
package com.solvilor.loansapp.ui.order;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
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
import com.solvilor.loansapp.adapter.adapter2_5.Latent_search_Adapter;
import com.solvilor.loansapp.adapter.order.Insurance.Insurance_listitem_Adapter;
import com.solvilor.loansapp.adapter.order.OrderAdapter2_3;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.OrderObj;
import com.solvilor.loansapp.obj.PotentialCustomerListObj;
import com.solvilor.loansapp.obj.insurance.InsuranceListObj;
import com.solvilor.loansapp.obj.insurance.InsuranceListVo;
import com.solvilor.loansapp.ui.homepage.AuditRemainActivity;
import com.solvilor.loansapp.ui.latentguest.LatentDetailsActivity;
import com.solvilor.loansapp.ui.order.container.orderdetails.ToSubmit_Activity;
import com.solvilor.loansapp.ui.order.container.orderdetails.To_investigationActivity;
import com.solvilor.loansapp.ui.order.fieldspecialist.FieldOrdersActivity;
import com.solvilor.loansapp.ui.order.insurance.Insurance_Info_Activity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * @描述 搜索结果的界面
 */
public class SearchResultActivity extends BaseActivity implements RefreshLayout.OnLoadListener, SwipeRefreshLayout.OnRefreshListener {
    public SearchResultActivity() {
        super(R.layout.act_searchresult);
    }
    private ListView lv_list;//列表
    private RefreshLayout swipe_container;
    private TextView textMore; //listview 最下面
    private ProgressBar progressBar;
    private LinearLayout ll_nodata;
    /**
     * Backing list for order mode; it stays empty in the other two modes, and refreshView reads
     * its size whatever the mode.
     */
    private ArrayList<OrderObj> list;
    /**
     * Backing list for insurance mode ("1"), filled only by the insurance endpoint's replies.
     */
    private ArrayList<InsuranceListObj> mList;
    private OrderAdapter2_3 adapter;
    private Insurance_listitem_Adapter mAdapter;
    private Latent_search_Adapter latentSearchAdapter;
    /**
     * Backing list for the third mode, read both by its adapter and by the custom listener, which
     * indexes it by row position.
     */
    private ArrayList<PotentialCustomerListObj.ContentBean> latemtList;
    /**
     * One footer shared by all three modes; onSuccess adds it to the ListView at most once,
     * guarded by getFooterViewsCount.
     */
    private View footerLayout; //listview的底部布局
    private String searchKey = "";
    /**
     * Zero-based page sent as nextPage. 0 means a fresh search whose reply replaces the list, and
     * higher values append.
     */
    private int page = 0;
    /**
     * Only set in order mode, and sent as applyVehType for orders still in credit review instead
     * of the row's own vehicle type.
     */
    private String carType = "";
    private String loan_type = "";
    private String isIns; // 是不是搜索的保险
    private String isYueOrder; //是不是约单的
    /**
     * Request code for the order screen opened for the role checked in the click handler. A
     * RESULT_OK reply closes the tracked activities and this one.
     */
    public static final int ITEMCODE = 100009;
    /**
     * Request code for AuditRemainActivity. A RESULT_OK reply reloads the order search from page
     * 0.
     */
    public static final int ITEMINDEX = 100010;

    @Override
    protected void getData() {
        activityList.add(this);
        // The "data" extra must be a HashMap of strings; a key that is missing leaves the matching
        // field null, and a null isIns selects the third mode.
        HashMap<String, String> data = (HashMap<String, String>) getIntent().getSerializableExtra("data");
        isIns = data.get("isIns");
        isYueOrder = data.get("isYueOrder");
        searchKey = data.get("searchKey");
        // Reset so the first reply for this screen counts as a fresh page and clears the list
        // before it fills.
        page = 0;
        if ("0".equals(isIns)) {
            loan_type = data.get("loan_type");
            carType = data.get("carType");
            getOrderList(searchKey, "05");
        } else if ("1".equals(isIns)) {
            getInsuranceList(searchKey);
        } else {
            getQiankelist(searchKey);
        }
    }

    @Override
    protected void findView() {
        // Relies on getData having already set searchKey and isIns; the adapter branches below
        // read isIns the same way getData does.
        tv_title.setText(searchKey);
        list = new ArrayList<>();
        mList = new ArrayList<>();
        latemtList = new ArrayList<>();
        ll_nodata = findViewById(R.id.ll_nodata);//空界面
        lv_list = findViewById(R.id.lv_list);
        swipe_container = (RefreshLayout) findViewById(R.id.swipe_container);
        footerLayout = getLayoutInflater().inflate(R.layout.listview_footer, null);
        textMore = (TextView) footerLayout.findViewById(R.id.text_more);
        textMore.setVisibility(View.GONE);
        progressBar = (ProgressBar) footerLayout.findViewById(R.id.load_progress_bar);
        // Tapping the footer text loads the next page exactly like the pull-up gesture, through
        // the same method.
        textMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                simulateLoadingData();
            }
        });
        // The refresh layout needs to know the ListView it watches, so it can tell when the list
        // is scrolled to the bottom and load more.
        swipe_container.setChildView(lv_list);
        if ("0".equals(isIns)) {
            adapter = new OrderAdapter2_3(this, list, R.layout.item_order2_3);
            lv_list.setAdapter(adapter);
        } else if ("1".equals(isIns)) {
            mAdapter = new Insurance_listitem_Adapter(this, mList, R.layout.insurance_list_item);
            lv_list.setAdapter(mAdapter);
        } else {
            latentSearchAdapter = new Latent_search_Adapter(this, latemtList, R.layout.item_latent_list_adapter);
            lv_list.setAdapter(latentSearchAdapter);
        }
        //刷新动画
        swipe_container.setColorSchemeResources(R.color.google_blue, R.color.google_blue, R.color.google_blue,
                R.color.google_blue);
        swipe_container.setOnRefreshListener(this);
        swipe_container.setOnLoadListener(this);
        // Only the third mode gets this listener; its position indexes latemtList, and the pcid
        // taken from that row is passed on to LatentDetailsActivity.
        if (!"0".equals(isIns) && !"1".equals(isIns)) {
            latentSearchAdapter.setOnCustomListener(new OnCustomListener() {
                @Override
                public void onCustomerListener(View view, int position) {
                    Intent intent = new Intent(SearchResultActivity.this, LatentDetailsActivity.class);
                    intent.putExtra("position", position);
                    intent.putExtra("pcid", latemtList.get(position).getPcid());
                    startActivity(intent);

                }
            });
        }
        //为列表设置点击事件
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The footer row sits after the mode's list (mList for policies), so this check keeps
                // taps on it from reaching get.
                if (position <= ("1".equals(isIns) ? mList : list).size() - 1) {
                    // In the third mode list stays empty, so the guard above is false and row taps
                    // do nothing here; those rows open through the custom listener instead.
                    if (!"1".equals(isIns)) setSeriers_no(list.get(position).getTid());
                    if ("0".equals(isIns)) {
                        // A user whose role name equals this literal always goes to the order
                        // screen for a result, whatever the order's state, and the return skips
                        // the state checks below.
                        if (getUserData().getRoleName().equals("外勤")) { //跳转外勤订单
                            HashMap<String, String> map = new HashMap<>();
                            map.put("userTid", list.get(position).getTid());
                            startActivityForResult(FieldOrdersActivity.class, map, ITEMCODE);
                            return;
                        }
                        // Orders with a beAuditRemain of 0 are routed by their state text. Any
                        // other value opens AuditRemainActivity for a result, and a RESULT_OK from
                        // it reloads the search.
                        if (list.get(position).getBeAuditRemain() == 0) {
                            if ("待提交贷款信息".equals(list.get(position).getOrderState())
                                    || "订单已关闭".equals(list.get(position).getOrderState())
                            ) {
                                // A loan limit that is set and not "0" adds currentposition "2" to
                                // the extras; an empty or "0" limit opens the same screen without
                                // it.
                                if (!TextUtils.isEmpty(list.get(position).getLoanLimit()) && !"0".equals(list.get(position).getLoanLimit())) {
                                    HashMap<String, String> map = new HashMap<>();
                                    map.put("series_no", list.get(position).getTid());
                                    map.put("userId", list.get(position).getApplyNO());
                                    map.put("applyVehType", list.get(position).getVtype());
                                    map.put("loanType", list.get(position).getLoanType());
                                    map.put("currentposition", "2");
                                    startActivity(ToSubmit_Activity.class, map);
                                } else {
                                    HashMap<String, String> map = new HashMap<>();
                                    map.put("series_no", list.get(position).getTid());
                                    map.put("userId", list.get(position).getApplyNO());
                                    map.put("applyVehType", list.get(position).getVtype());
                                    map.put("loanType", list.get(position).getLoanType());
                                    startActivity(ToSubmit_Activity.class, map);
                                }

                            } else if ("征信查询中".equals(list.get(position).getOrderState())
                                    || "征信初审中".equals(list.get(position).getOrderState())
                                    || "待征信资料初审".equals(list.get(position).getOrderState())
                                    || "待征信资料复审".equals(list.get(position).getOrderState())
                            ) {
                                // These credit-review states send carType and loan_type from the
                                // search extras, not the row's own vehicle and loan type.
                                HashMap<String, String> map = new HashMap<>();
                                map.put("series_no", list.get(position).getTid());
                                map.put("userId", list.get(position).getApplyNO());
                                map.put("applyVehType", carType);
                                map.put("loanType", loan_type);
                                startActivity(ToSubmit_Activity.class, map);

                            } else if ("征信已退回".equals(list.get(position).getOrderState())
                                    || "征信资料初审退回".equals(list.get(position).getOrderState())) {
                                // Only a returned order with a loan limit of "0" and no vehicle
                                // type opens the investigation detail screen, which gets just the
                                // tid; every other one reopens ToSubmit_Activity at
                                // currentposition "2".
                                if ("0".equals(list.get(position).getLoanLimit()) && TextUtils.isEmpty(list.get(position).getVtype())) {
                                    //跳转详情界面
                                    startActivity(To_investigationActivity.class, list.get(position).getTid());
                                } else {
                                    HashMap<String, String> map = new HashMap<>();
                                    map.put("series_no", list.get(position).getTid());
                                    map.put("userId", list.get(position).getApplyNO());
                                    map.put("applyVehType", list.get(position).getVtype());
                                    map.put("loanType", list.get(position).getLoanType());
                                    map.put("currentposition", "2");
                                    startActivity(ToSubmit_Activity.class, map);

                                }
                            } else {
                                // Every state not matched above gets the row's own fields and
                                // currentposition "2".
                                HashMap<String, String> map = new HashMap<>();
                                map.put("series_no", list.get(position).getTid());
                                map.put("userId", list.get(position).getApplyNO());
                                map.put("applyVehType", list.get(position).getVtype());
                                map.put("loanType", list.get(position).getLoanType());
                                map.put("currentposition", "2");
                                startActivity(ToSubmit_Activity.class, map);
                            }
                        } else {
                            startActivityForResult(AuditRemainActivity.class, list.get(position).getTid(), ITEMINDEX);
                        }
                    } else if ("1".equals(isIns)) { //保险类型
                        // The whole insurance row object is passed, not just an id, so this map
                        // holds Object values.
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("mDatas", mList.get(position));
                        startActivity(Insurance_Info_Activity.class, map);
                    }

                }
            }
        });
    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored for both request codes, so cancelling a child
        // screen leaves this list as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ITEMCODE:
                    // Closes the tracked activities and returns RESULT_OK to this screen's own
                    // caller, so the result passes on up the chain.
                    deleteAllActivity();
                    setResult(RESULT_OK);
                    finish();
                    break;
                case ITEMINDEX:
                    // Going back to page 0 makes the reply replace the order list rather than
                    // append to it.
                    page = 0;
                    getOrderList(searchKey, "05");
                    break;

            }
        }
    }

    @Override
    protected void refreshView() {
        // Uses the order list's size to decide whether the empty view shows.
        isNoData(list.size(), ll_nodata);
    }

    @Override
    public void onSuccess(String result, String code) {
        // code is the endpoint path the request was posted to, so each case matches the path
        // string used by one of the three request methods.
        switch (code) {
            case "zs/v390/listV39":
                // Ends both the pull-down spinner and the bottom loading state before parsing, and
                // swaps the footer's progress bar back for its text.
                swipe_container.setRefreshing(false);
                swipe_container.setLoading(false);
                textMore.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                Gson gson = new Gson();
                Type type = new TypeToken<ArrayList<OrderObj>>() {
                }.getType();
                // The order endpoint's reply is parsed as a bare JSON array of orders, while the
                // other two endpoints return an object whose content holds the rows.
                ArrayList<OrderObj> content = gson.fromJson(result, type);
                if (page == 0) {
                    list.clear();
                }

                if (null != content) {
                    if (content.size() > 0) {
                        // Adding a footer view again on each page would stack duplicate footers,
                        // so the count check keeps at most one.
                        if (lv_list.getFooterViewsCount() < 1) {
                            lv_list.addFooterView(footerLayout);
                        }
                        footerLayout.setVisibility(View.VISIBLE);
                        textMore.setText("查看更多");
                    } else {
                        // An empty later page hides the footer and undoes the increment made by
                        // simulateLoadingData. Example: a load-more raises page from 1 to 2, page
                        // 2 comes back empty, page returns to 1, and the next load-more asks for
                        // page 2 again.
                        if (page != 0) {
                            footerLayout.setVisibility(View.GONE);
                            page--;
                        }
                    }
                    list.addAll(content);
                } else {
                    // A null array is treated like an empty page. On page 0 nothing is undone,
                    // because the list was already cleared above.
                    if (page != 0) {
                        footerLayout.setVisibility(View.GONE);
                        page--;
                    }
                }
                // The empty view and the list swap visibility, so exactly one of them shows after
                // each reply.
                if (list.size() < 1) {
                    ll_nodata.setVisibility(View.VISIBLE);
                    lv_list.setVisibility(View.GONE);
                } else {
                    ll_nodata.setVisibility(View.GONE);
                    lv_list.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
                break;
            case "zs/v2_4/orderinsurance/insuranceList":
                swipe_container.setRefreshing(false);
                swipe_container.setLoading(false);
                textMore.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                Gson mGson = new Gson();
                InsuranceListVo mInsuranceListVo = mGson.fromJson(result, InsuranceListVo.class);
                ArrayList<InsuranceListObj> mInsuranceListObjs = mInsuranceListVo.getContent();
                if (page == 0) {
                    mList.clear();
                }

                if (null != mInsuranceListObjs) {
                    if (mInsuranceListObjs.size() > 0) {
                        if (lv_list.getFooterViewsCount() < 1) {
                            lv_list.addFooterView(footerLayout);
                        }
                        textMore.setText("查看更多");
                    } else if (page != 0) {
                        textMore.setText("没有更多了");
                        page--;
                    }
                    // Rows are appended after the page 0 clear above, so a refresh replaces them
                    // and a load-more extends them.
                    mList.addAll(mInsuranceListObjs);
                } else {
                    if (page != 0) {
                        textMore.setText("没有更多了");
                        page--;
                    }
                }
                if (mList.size() < 1) {
                    ll_nodata.setVisibility(View.VISIBLE);
                    lv_list.setVisibility(View.GONE);
                } else {
                    ll_nodata.setVisibility(View.GONE);
                    lv_list.setVisibility(View.VISIBLE);
                }
                mAdapter.notifyDataSetChanged();
                break;
            case "zs/v2/potentialCustomer/getPotentialCustomerList":
                swipe_container.setRefreshing(false);
                swipe_container.setLoading(false);
                textMore.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                Gson qianKeGson = new Gson();
                // Parsed into a wrapper object whose getContent returns this page's rows.
                PotentialCustomerListObj customerListObj = qianKeGson.fromJson(result, PotentialCustomerListObj.class);
                ArrayList<PotentialCustomerListObj.ContentBean> lists = customerListObj.getContent();
                if (page == 0) {
                    latemtList.clear();
                }
                if (null != lists) {
                    if (lists.size() > 0) {
                        if (lv_list.getFooterViewsCount() < 1) {
                            lv_list.addFooterView(footerLayout);
                        }
                        textMore.setText("查看更多");
                    } else if (page != 0) {
                        textMore.setText("没有更多了");
                        page--;
                    }
                    latemtList.addAll(lists);
                } else {
                    if (page != 0) {
                        textMore.setText("没有更多了");
                        page--;
                    }
                }
                // Empty-state check for the third mode, using its own list's size.
                if (latemtList.size() < 1) {
                    ll_nodata.setVisibility(View.VISIBLE);
                    lv_list.setVisibility(View.GONE);
                } else {
                    ll_nodata.setVisibility(View.GONE);
                    lv_list.setVisibility(View.VISIBLE);
                }
                latentSearchAdapter.notifyDataSetChanged();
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
     * Raises page before sending, so the request asks for the next page. When that page comes back
     * empty, onSuccess lowers page again.
     */
    private void simulateLoadingData() {
        // Hides the footer text and shows the footer spinner until onSuccess swaps them back.
        textMore.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        page++;
        if ("0".equals(isIns)) {
            getOrderList(searchKey, "05");
        } else if ("1".equals(isIns)) {
            getInsuranceList(searchKey);
        } else {
            getQiankelist(searchKey);
        }

    }
    /**
     * Only resets the page. The visible rows stay until the reply arrives, and onSuccess clears
     * the list because page is 0.
     */
    private void simulateFetchingData() {
        page = 0;
        if ("0".equals(isIns)) {
            getOrderList(searchKey, "05");
        } else if ("1".equals(isIns)) {
            getInsuranceList(searchKey);
        } else {
            getQiankelist(searchKey);
        }
    }

    private void getOrderList(String searchKey, String orderState) {
        HashMap<String, String> map = new HashMap<>();
        // The current user's tid is sent as both userId and findUserId, and every caller passes
        // state "05".
        map.put("userId", getUserData().getTid());
        map.put("findUserId", getUserData().getTid());
        map.put("state", orderState);
        map.put("name", searchKey);
        // bizKey carries the loan_type read from the search extras, and isYueOrder is passed
        // through unchanged, even when it is null.
        map.put("bizKey", loan_type);
        map.put("isYueOrder", isYueOrder);
        map.put("roleId", getUserData().getRoleId());
        map.put("nextPage", page + "");
        // Every request asks for 10 rows, and nextPage is the current zero-based page written as a
        // string.
        map.put("pageSize", 10 + "");
        // The path string here is the one onSuccess switches on to handle the reply, so changing
        // one means changing the other.
        HttpUtil.httpPost(SearchResultActivity.this, "zs/v390/listV39", map, false);
    }

    //获取保险列表
    private void getInsuranceList(String sreachKey) {
        HashMap<String, String> map = new HashMap<>();
        // The search text goes out as keywords for insurance, as name for orders and as customInfo
        // for the third mode.
        map.put("keywords", sreachKey);
        map.put("userId", getUserData().getTid());
        map.put("nextPage", page + "");
        map.put("pageSize", 10 + "");
        HttpUtil.httpPost(SearchResultActivity.this, "zs/v2_4/orderinsurance/insuranceList", map, false);
    }

    //获取潜客列表
    private void getQiankelist(String sreachKey) {
        HashMap<String, String> map = new HashMap<>();
        map.put("customInfo", sreachKey);
        map.put("userId", getUserData().getTid());
        map.put("nextPage", page + "");
        map.put("pageSize", 10 + "");
        // Same paging fields as the other two requests. The reply reaches the third case in
        // onSuccess, whose label matches this path.
        HttpUtil.httpPost(SearchResultActivity.this, "zs/v2/potentialCustomer/getPotentialCustomerList", map, false);
    }
}
