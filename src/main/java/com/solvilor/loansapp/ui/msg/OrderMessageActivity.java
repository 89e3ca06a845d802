/*
 * Shows a paged list of order notifications and routes a tapped one to the matching order or loan
 * screen. findView wires the list, the footer and pull-to-refresh, then posts a first refresh.
 * onRefresh resets page to 0, while onLoad and the footer text raise it; both paths call
 * getMessageList, whose reply onSuccess clears or appends into the shared list. A row with a
 * bizKey opens LoanActivity directly; a row without one triggers an order-detail request, whose
 * reply onSuccess routes by user role and order state.
 */
package com.solvilor.loansapp.ui.msg;

import android.graphics.Color;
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
import com.solvilor.loansapp.adapter.OrderMsgAdapter;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.MessageObj;
import com.solvilor.loansapp.obj.order.OrderDetailsVo;
import com.solvilor.loansapp.ui.homepage.LoanActivity;
import com.solvilor.loansapp.ui.order.container.orderdetails.ToSubmit_Activity;
import com.solvilor.loansapp.ui.order.container.orderdetails.To_investigationActivity;
import com.solvilor.loansapp.ui.order.fieldspecialist.FieldOrdersActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 订单通知界面
 */

public class OrderMessageActivity extends BaseActivity implements View.OnClickListener,
        RefreshLayout.OnLoadListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Zero-based page index sent as nextPage. A refresh sets it to 0, each load-more adds 1, and
     * onSuccess steps it back when a later page comes back empty.
     */
    private int page = 0;
    /**
     * Rows backing the adapter. The same instance is handed to OrderMsgAdapter, so it is cleared
     * and appended in place rather than replaced.
     */
    private ArrayList<MessageObj> list;
    private OrderMsgAdapter adapter;
    private RefreshLayout swipe_container;
    private ListView lv_list;
    private LinearLayout ll_nodata;
    private View footerLayout;
    private TextView textMore;
    private ProgressBar progressBar;
    /**
     * Last parsed order-detail reply; onSuccess reads it right after assigning it to choose the
     * next screen.
     */
    private OrderDetailsVo mOrderDetailsVo;

    public OrderMessageActivity() {
        super(R.layout.act_list);
    }


    @Override
    protected void getData() {

    }

    @Override
    protected void findView() {
        tv_title.setText("订单通知");
        // Must exist before the adapter is built below, since the adapter is given this list.
        list = new ArrayList<>();
        lv_list = (ListView) findViewById(R.id.lv_list);
        lv_list.setBackgroundColor(Color.parseColor("#F3F3F3"));
        ll_nodata = (LinearLayout) findViewById(R.id.ll_nodata);
        swipe_container = (RefreshLayout) findViewById(R.id.swipe_container);
        swipe_container.setOnLoadListener(this);
        swipe_container.setOnRefreshListener(this);
        //加载更多按钮
        footerLayout = getLayoutInflater().inflate(R.layout.listview_footer, null);
        textMore = footerLayout.findViewById(R.id.text_more);
        // Hidden until a list reply arrives, so it cannot start a load before the first page.
        textMore.setVisibility(View.GONE);
        progressBar = footerLayout.findViewById(R.id.load_progress_bar);
        textMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the footer text fetches the next page the same way a pull-up load does.
                simulateLoadingData();
            }
        });
        swipe_container.setChildView(lv_list);
        swipe_container.setColorSchemeResources(R.color.google_blue, R.color.google_blue, R.color.google_blue,
                R.color.google_blue);
        adapter = new OrderMsgAdapter(this, list, R.layout.item_ordermsg);
        lv_list.setAdapter(adapter);
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The footer sits at position list.size(), so this bound keeps a footer tap from
                // indexing past the list.
                if (position <= list.size() - 1) {
                    // Rows without a bizKey refer to an existing order, so its details are fetched
                    // first and routing continues in onSuccess.
                    if (TextUtils.isEmpty(list.get(position).getBizKey())) {
                        currentIndex = position;
                        getOrderDetails(list.get(position).getSerialNo());
                    } else {
                        HashMap<String, String> params = new HashMap<>();
                        // Each listed bizKey passes loan_type, a carType and its own title to
                        // LoanActivity. Keys 100, 102, 103, 202 and 203 use carType new, and keys
                        // 110, 112 and 113 use sec_hd. Any other key does nothing.
                        switch (list.get(position).getBizKey()) {
                            case "100":
                                params.put("loan_type", list.get(position).getBizKey());
                                params.put("carType", "new");
                                params.put("titles", "乘用新车分期");
                                startActivity(LoanActivity.class, params);
                                break;
                            case "102":
                                params.put("loan_type", list.get(position).getBizKey());
                                params.put("carType", "new");
                                params.put("titles", "乘用新车回租");
                                startActivity(LoanActivity.class, params);
                                break;
                            case "103":
                                params.put("loan_type", list.get(position).getBizKey());
                                params.put("carType", "new");
                                params.put("titles", "乘用新车直租");
                                startActivity(LoanActivity.class, params);
                                break;
                            case "110":
                                params.put("loan_type", list.get(position).getBizKey());
                                params.put("carType", "sec_hd");
                                params.put("titles", "乘用二手车分期");
                                startActivity(LoanActivity.class, params);
                                break;
                            case "112":
                                params.put("loan_type", list.get(position).getBizKey());
                                params.put("carType", "sec_hd");
                                params.put("titles", "乘用二手车回租");
                                startActivity(LoanActivity.class, params);
                                break;
                            case "113":
                                params.put("loan_type", list.get(position).getBizKey());
                                params.put("carType", "sec_hd");
                                params.put("titles", "乘用二手车直租");
                                startActivity(LoanActivity.class, params);
                                break;
                            case "202":
                                params.put("loan_type", list.get(position).getBizKey());
                                params.put("carType", "new");
                                params.put("titles", "商用新车回租");
                                startActivity(LoanActivity.class, params);
                                break;
                            case "203":
                                params.put("loan_type", list.get(position).getBizKey());
                                params.put("carType", "new");
                                params.put("titles", "商用新车直租");
                                startActivity(LoanActivity.class, params);
                                break;
                        }
                    }
                }
            }
        });
        // Posting defers the first load until the view is laid out, so the refresh spinner shows
        // while page 0 is requested.
        swipe_container.post(new Runnable() {
            @Override
            public void run() {
                swipe_container.setRefreshing(true);
                onRefresh();
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void refreshView() {

    }

    @Override
    public void onSuccess(String json, String api) {
        switch (api) {
            // Reply to getMessageList. Both spinners stop and the footer text reappears whatever
            // the payload holds.
            case "zs/v1/msgNote/findMyMsgNotePage":
                swipe_container.setRefreshing(false);
                swipe_container.setLoading(false);
                textMore.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                Type type2 = new TypeToken<ArrayList<MessageObj>>() {
                }.getType();
                // Gson returns null for an empty body; the branches below treat null like an empty
                // page.
                ArrayList<MessageObj> temp = new Gson().fromJson(json, type2);
                // Page 0 means a refresh, so old rows are dropped before the new page is appended.
                if (page == 0) {
                    list.clear();
                }
                if (temp != null) {
                    if (temp.size() > 0) {
                        if (lv_list.getFooterViewsCount() < 1) lv_list.addFooterView(footerLayout);
                        textMore.setText("查看更多");
                    } else {
                        // An empty later page means there is no more data, so the footer says so
                        // and page is stepped back. For example, after loading page 1 and getting
                        // nothing, page returns to 0, and the next load asks for page 1 again. An
                        // empty page 0 leaves the footer text unchanged.
                        if (page != 0) {
                            textMore.setText("没有更多了");
                            page--;
                        }
                    }
                    list.addAll(temp);
                } else {
                    if (page != 0) {
                        textMore.setText("没有更多了");
                        page--;
                    }
                }
                // With no rows at all, the no-data placeholder replaces the list.
                if (list.size() < 1) {
                    ll_nodata.setVisibility(View.VISIBLE);
                    lv_list.setVisibility(View.GONE);
                } else {
                    ll_nodata.setVisibility(View.GONE);
                    lv_list.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
                break;
            case "zs/order/detail/v3_0":
                // Reply to getOrderDetails, requested from a tapped row that has no bizKey.
                mOrderDetailsVo = new Gson().fromJson(json,OrderDetailsVo.class);
                if (mOrderDetailsVo != null) {
                    // Users with this role name go to FieldOrdersActivity with currentposition 0
                    // and the order tid, whatever the order state.
                    if (getUserData().getRoleName().equals("外勤")) {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("currentposition", String.valueOf(0));
                        params.put("userTid",mOrderDetailsVo.getOrder().getTid());
                        startActivity(FieldOrdersActivity.class, params);
                    } else {
                        // Other roles are routed by order state, tested in this order; the first
                        // matching branch wins.
                        if ("待提交贷款信息".equals(mOrderDetailsVo.getOrder().getOrderState())
                                || "订单已关闭".equals(mOrderDetailsVo.getOrder().getOrderState())) {
                            HashMap<String, String> params = new HashMap<>();
                            // A loan limit of 0 opens ToSubmit_Activity without currentposition;
                            // any other value adds currentposition 2.
                            if (mOrderDetailsVo.getOrder().getLoanLimit() == 0) {
                                params.put("series_no", mOrderDetailsVo.getOrder().getTid());
                                params.put("userId", getUserData().getTid());
                                params.put("applyVehType", mOrderDetailsVo.getOrder().getApplyVehType());
                                params.put("loanType", mOrderDetailsVo.getOrder().getBizKey());
                                startActivity(ToSubmit_Activity.class, params);
                            } else {
                                params.put("series_no", mOrderDetailsVo.getOrder().getTid());
                                params.put("userId", getUserData().getTid());
                                params.put("applyVehType", mOrderDetailsVo.getOrder().getApplyVehType());
                                params.put("loanType", mOrderDetailsVo.getOrder().getBizKey());
                                params.put("currentposition", "2");
                                startActivity(ToSubmit_Activity.class, params);
                            }
                        } else if ("征信查询中".equals(mOrderDetailsVo.getOrder().getOrderState()) || "征信初审中".equals(mOrderDetailsVo.getOrder().getOrderState())
                                || "待征信资料初审".equals(mOrderDetailsVo.getOrder().getOrderState()) || "待征信资料复审".equals(mOrderDetailsVo.getOrder().getOrderState())) {
                            // These four credit-check states open ToSubmit_Activity with no
                            // currentposition.
                            HashMap<String, String> params = new HashMap<>();
                            params.put("series_no", mOrderDetailsVo.getOrder().getTid());
                            params.put("userId", getUserData().getTid());
                            params.put("applyVehType", mOrderDetailsVo.getOrder().getApplyVehType());
                            params.put("loanType", mOrderDetailsVo.getOrder().getBizKey());
                            startActivity(ToSubmit_Activity.class, params);
                        } else if (("征信已退回".equals(mOrderDetailsVo.getOrder().getOrderState())
                                || "征信资料初审退回".equals(mOrderDetailsVo.getOrder().getOrderState()))
                                && "0".equals(String.valueOf(mOrderDetailsVo.getOrder().getLoanLimit()))
                                && TextUtils.isEmpty(mOrderDetailsVo.getVehicle().getVtype())) {
                            // The returned-credit states reach this screen only when the loan
                            // limit's string form is "0" and the vehicle vtype is empty. Otherwise
                            // they fall through to the last branch.
                            startActivity(To_investigationActivity.class, mOrderDetailsVo.getOrder().getTid());
                        } else {
                            // Every remaining state opens ToSubmit_Activity with currentposition
                            // 2.
                            HashMap<String, String> params = new HashMap<>();
                            params.put("series_no", mOrderDetailsVo.getOrder().getTid());
                            params.put("userId", getUserData().getTid());
                            params.put("applyVehType", mOrderDetailsVo.getOrder().getApplyVehType());
                            params.put("loanType", mOrderDetailsVo.getOrder().getBizKey());
                            params.put("currentposition", "2");
                            startActivity(ToSubmit_Activity.class, params);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Requests ten notifications for the current page. Type 2 is what separates this list from
     * OverdueMessageActivity's, which posts to the same endpoint.
     */
    private void getMessageList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", getUserData().getTid());
        params.put("type", "2");
        params.put("nextPage", page + "");
        params.put("pageSize", "10");
        HttpUtil.httpPost(OrderMessageActivity.this, "zs/v1/msgNote/findMyMsgNotePage", params, false);
    }

    @Override
    public void onLoad() {
        simulateLoadingData();
    }

    @Override
    public void onRefresh() {
        simulateFetchingData();
    }

    private void simulateFetchingData() {
        page = 0;
        getMessageList();
    }

    /**
     * Hides the footer text and shows its progress bar until onSuccess restores them. page is
     * raised before the request because onSuccess reads it to choose between replacing and
     * appending.
     */
    private void simulateLoadingData() {
        textMore.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        page++;
        getMessageList();
    }

    /**
     * Position of the last row tapped without a bizKey, set just before its detail request.
     */
    private int currentIndex = -1;

    /**
     * 请求订单详情
     *
     * @param  serialNo  订单编号
     */
    private void getOrderDetails(String serialNo) {
        // Sends the user id, the role id and the row's serial number; the reply arrives in
        // onSuccess under this endpoint name.
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", getUserData().getTid());
        params.put("series_no", serialNo);
        params.put("roleId",getUserData().getRoleId());
        HttpUtil.httpPost(this, "zs/order/detail/v3_0", params, true);
    }
}
