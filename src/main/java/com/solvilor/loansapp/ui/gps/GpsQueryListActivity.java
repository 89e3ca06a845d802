/*
 * Shows a paged, searchable list of GPS orders and lets the user open an order's positioning
 * records or its data-maintenance screen. List requests post the current page and search key, and
 * onSuccess, which is selected by the endpoint path used as the flag, clears rows on page 0,
 * appends later pages and steps the page back when a later page comes back empty. Data maintenance
 * is a chain of steps: getOrderExtends fetches the order's material upload states, that response
 * finds the "gps" item and requests order details, and the details response opens
 * GpsDataMaintenanceActivity. The chain shares orderTid, selectposition, gpsposition and
 * mOrderDataVo, so these must keep their values until the last response arrives.
 */
package com.solvilor.loansapp.ui.gps;

import android.content.Intent;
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
import com.solvilor.loansapp.adapter.adapter_2_9.GpsQueryAdapter;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.gps.GpsQueryListObj;
import com.solvilor.loansapp.obj.order.OrderDataVo;
import com.solvilor.loansapp.obj.order.OrderDetailsVo;
import com.solvilor.loansapp.ui.gpswarninglist.GPSRecordActivity;
import com.solvilor.loansapp.ui.gpswarninglist.GPSSearchActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * GPS查询列表
 */
public class GpsQueryListActivity extends BaseActivity implements
        RefreshLayout.OnLoadListener,
        SwipeRefreshLayout.OnRefreshListener {

    private RefreshLayout swipe_container;
    private ListView lv_query_list;
    private LinearLayout ll_nodata;
    private GpsQueryAdapter adapter;
    private TextView textMore;
    private ProgressBar progressBar;
    private View footerLayout;
    /**
     * Zero-based page index sent as nextPage. simulateLoadingData raises it before each load-more
     * request, and onSuccess lowers it again when that page returns no rows, so it keeps pointing
     * at the last page that had data.
     */
    private int page = 0;
    /**
     * The adapter is built on this same list, so every change to it must be followed by
     * notifyDataSetChanged.
     */
    private ArrayList<GpsQueryListObj.ContentBean> mData = new ArrayList();
    /**
     * Request code for the search screen, checked in onActivityResult.
     */
    private final int SEARCHINDEX = 11071;
    /**
     * Stays null until a search returns a key, and is sent unchanged in every list request.
     */
    private String search_key;
    /**
     * Row index of the last button tap. getMaintenance reads it only after two further requests
     * complete, so a tap on another row in between changes which row is used.
     */
    private int selectposition;
    /** The order's GPS material item (biztemplateCode "gps") in mOrderDataVo. */
    private int gpsposition;
    private ArrayList<OrderDataVo> mOrderDataVo;
    private OrderDetailsVo mOrderDetailsVo;
    /**
     * Kept so that the upload-state response can request details for the same order.
     */
    String orderTid;

    /**
     * 获取GPS查询列表
     */
    private void getGpsQueryList() {
        // Page size is fixed at 10. For example, after a refresh and two load-more calls, nextPage
        // is "2".
        HashMap<String, String> params = new HashMap<>();
        params.put("userId",getUserData().getTid());
        params.put("search_key", search_key);
        params.put("nextPage",page+"");
        params.put("pageSize","10");
        // The path also serves as the flag that onSuccess switches on.
        HttpUtil.httpPost(this, "zs/v2_4/gps/orderList", params, false);
    }

    public GpsQueryListActivity() {
        super(R.layout.activity_gps_query_list);
    }

    @Override
    protected void getData() {
    }

    @Override
    protected void findView() {
        tv_title.setText("GPS查询");
        tv_backtxt.setText("首页");
        iv_brush.setImageResource(R.drawable.sl_btn_search);
        // The search button opens GPSSearchActivity for a result, which comes back through
        // onActivityResult.
        iv_brush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(GPSSearchActivity.class, null,SEARCHINDEX);
            }
        });
        swipe_container = findViewById(R.id.swipe_container);
        swipe_container.setOnLoadListener(this);
        swipe_container.setOnRefreshListener(this);
        // The footer is inflated once here, but it is added to the list only after the first
        // non-empty page arrives in onSuccess.
        footerLayout = getLayoutInflater()
                .inflate(R.layout.listview_footer, null);
        textMore = (TextView) footerLayout.findViewById(R.id.text_more);
        textMore.setVisibility(View.GONE);
        progressBar = (ProgressBar) footerLayout
                .findViewById(R.id.load_progress_bar);
        ll_nodata = findViewById(R.id.ll_nodata);
        lv_query_list = findViewById(R.id.lv_query_list);
        adapter = new GpsQueryAdapter(this, mData, R.layout.item_query_list);
        lv_query_list.setAdapter(adapter);
        swipe_container.setChildView(lv_query_list);
        swipe_container.setColorSchemeResources(R.color.google_blue,
                R.color.google_blue, R.color.google_blue, R.color.google_blue);
        initListener();
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        textMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                simulateLoadingData();
            }
        });
        lv_query_list
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        int count = mData.size();
                    }
                });
        // 进入页面时自动刷新
        swipe_container.post(new Runnable() {
            @Override
            public void run() {
                swipe_container.setRefreshing(true);
                onRefresh();
            }
        });
        // 设置点击事件监听
        adapter.setOnCustomListener(new OnCustomListener() {
            @Override
            public void onCustomerListener(View v, int position) {
                // Stored before the switch so that getMaintenance can later read the same row.
                selectposition = position;
                switch (v.getId()) {
                    case R.id.tv_data_maintenance:
                        // Starts the three-step chain: upload states, then order details, then the
                        // maintenance screen.
                        orderTid = mData.get(position).getOrderTid();
                        getOrderExtends(orderTid);
                        break;
                    case R.id.tv_positioning_record:
                        // A count of "0" means the order has no positioning records, so the tap
                        // does nothing. Any other value, null included, opens the record screen.
                        if (!"0".equals(mData.get(position).getGpscount())) {
                            Intent intent = new Intent(GpsQueryListActivity.this, GPSRecordActivity.class);
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("orderTid", mData.get(position).getOrderTid());
                            map.put("cellPhone", mData.get(position).getCellphone());
                            map.put("carNo", mData.get(position).getCardno());
                            map.put("identityNo", mData.get(position).getIdentityno());
                            map.put("loanaMount", mData.get(position).getLoanamount());
                            map.put("loanLimit", mData.get(position).getLoanlimit());
                            // The map is passed as a Serializable extra under "data", so each
                            // value put into it must be serializable.
                            intent.putExtra("data", map);
                            startActivity(intent);
                        }
                        break;
                }
            }
        });
    }

    /**
     * 点击数据维护
     */
    public void getMaintenance(String userId, String isInhand, String isUploadData,String isFinish) {
        // Called only from the order-details response. It combines the row at selectposition with
        // the values worked out from the details and the upload states.
        Intent uploadListIntent = new Intent(GpsQueryListActivity.this,
                GpsDataMaintenanceActivity.class);
        HashMap<String, Object> data = new HashMap<String, Object>();
        data.put("orderId", mData.get(selectposition).getOrderTid());
        data.put("name", mData.get(selectposition).getUsername());
        data.put("identityNo", mData.get(selectposition).getIdentityno());
        data.put("cellphone",mData.get(selectposition).getCellphone());
        data.put("carNo",mData.get(selectposition).getCardno());
        data.put("orderNo", mData.get(selectposition).getOrderno());
        data.put("userId", userId);
        data.put("isInhand", isInhand);
        data.put("isUploadData", isUploadData);
        data.put("isFinish", isFinish);
        data.put("detailsVo", mOrderDetailsVo);
        uploadListIntent.putExtra("data", data);
        startActivity(uploadListIntent);
    }

    @Override
    public void onSuccess(String result, String flag) {
        switch (flag) {
            case "zs/v2_4/gps/orderList":
                // Both the refresh and load-more indicators are stopped before parsing, so a
                // response of any kind ends the spinner.
                swipe_container.setRefreshing(false); //刷新结束
                swipe_container.setLoading(false); //加载更多结束
                textMore.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                GpsQueryListObj mGpsQueryListObj = new Gson().fromJson(result, GpsQueryListObj.class);
                List<GpsQueryListObj.ContentBean> contentBeans = mGpsQueryListObj.getContent();
                // Page 0 means a refresh or a new search, so the old rows are dropped. Later pages
                // append to what is already there.
                if (page == 0) {
                    mData.clear();
                }
                if (contentBeans != null) {
                    if (contentBeans.size() > 0) { //有数据
                        // Checking the footer count stops a second copy of the footer from being
                        // added on later pages.
                        if (lv_query_list.getFooterViewsCount() < 1) {
                            lv_query_list.addFooterView(footerLayout);
                        }
                        textMore.setText("查看更多");
                    } else { //数据加载完成
                        // For example, if page 3 comes back empty, page drops back to 2, so the
                        // next load-more asks for page 3 again. An empty page 0 leaves both page
                        // and the footer text unchanged.
                        if (page != 0){
                            textMore.setText("没有更多了");
                            page--;
                        }
                    }
                    mData.addAll(contentBeans);
                } else {
                    if (page != 0){
                        textMore.setText("没有更多了");
                        page--;
                    }
                }
                // The empty view depends on all rows held in mData, including those from earlier
                // pages.
                if (mData.isEmpty()) {
                    ll_nodata.setVisibility(View.VISIBLE);
                    lv_query_list.setVisibility(View.GONE);
                } else {
                    ll_nodata.setVisibility(View.GONE);
                    lv_query_list.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
                break;
            //订单详情
            case "zs/order/detail/v3_0":
                // If the upload-state list is missing or empty, isFinish becomes "0". Otherwise it
                // is the beFinished value of the GPS item found at gpsposition.
                mOrderDetailsVo = new Gson().fromJson(result, OrderDetailsVo.class);
                getMaintenance(mOrderDetailsVo.getOrder().getApplyNo(),
                        String.valueOf(mOrderDetailsVo.getOrder().getIsInhand()),
                        isUploadData(),mOrderDataVo == null || mOrderDataVo.isEmpty() ? "0" : String.valueOf(mOrderDataVo.get(gpsposition).getBeFinished()));
                break;

            case "zs/v1/materials/getOrderUploadFileStateV2_4":
                Type type2 = new TypeToken<ArrayList<OrderDataVo>>() {
                }.getType();
                mOrderDataVo = new Gson().fromJson(result, type2);
                // The list holds the order's material items, not one per row, so the GPS item
                // is found by its code, as GpsDataMaintenanceActivity asks for code "gps".
                gpsposition = 0;
                // If no item has the code "gps", gpsposition stays 0 and the first item is used.
                // If several items match, the last match wins.
                for (int i = 0; mOrderDataVo != null && i < mOrderDataVo.size(); i++) {
                    if ("gps".equals(mOrderDataVo.get(i).getBiztemplateCode())) {
                        gpsposition = i;
                    }
                }
                // Details are requested only after the upload states have been parsed, so the
                // details handler can rely on mOrderDataVo and gpsposition.
                getOrderDetatils(orderTid);
                break;
        }
    }

    @Override
    public void onLoad() {
        // The load-more gesture and a tap on the footer text both go through simulateLoadingData.
        simulateLoadingData();
    }

    @Override
    public void onRefresh() {
        simulateFetchingData();
    }

    /**
     * 上拉加载
     */
    private void simulateLoadingData() {
        // The footer shows the spinner instead of the text until onSuccess restores the text.
        textMore.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        page++;
        getGpsQueryList();
    }

    /**
     * 下拉刷新
     */
    private void simulateFetchingData() {
        // Resetting to page 0 makes onSuccess replace the rows rather than append to them.
        page = 0;
        getGpsQueryList();
    }

    @Override
    protected void refreshView() {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled search leaves the key and the list unchanged.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case SEARCHINDEX:
                        search_key = data.getStringExtra("search_key");
                        // Starting again at page 0 makes onSuccess clear the old rows, which it
                        // does only once the new response arrives.
                        page = 0;
                        getGpsQueryList();
                        break;
                }
        }
    }

    /**
     * 获取OrderExtends的 值
     *
     * @param orderId 订单编号
     */
    public void getOrderExtends(String orderId) {
        HashMap<String, String> params = new HashMap<String, String>();
        // The order id, not the row index, identifies the order, and the response is handled in
        // the getOrderUploadFileStateV2_4 case of onSuccess.
        params.put("userId", getUserData().getTid());
        params.put("orderId", orderId);
        HttpUtil.httpPost(this, "zs/v1/materials/getOrderUploadFileStateV2_4", params, true);
    }

    /**
     * 获取订单详情
     *
     * @param series_no 订单编号
     */
    private void getOrderDetatils(String series_no) {
        HashMap<String, String> params = new HashMap<String, String>();
        // series_no carries the orderTid saved at the tap, and roleId comes from the logged-in
        // user's data.
        params.put("userId", getUserData().getTid());
        params.put("series_no", series_no);
        params.put("roleId", getUserData().getRoleId());
        HttpUtil.httpPost(this, "zs/order/detail/v3_0", params, true);
    }

    /**
     * 补件列表不为空且所选项的beNeed为0或1时返回"1"，否则返回"0"
     */
    private String isUploadData() {
        // An empty or missing upload-state list yields "0". When the list has entries, the GPS
        // material item is read.
        if (mOrderDataVo != null && !mOrderDataVo.isEmpty()) {
            if (mOrderDataVo.get(gpsposition).getBeNeed() == 1 || mOrderDataVo.get(gpsposition).getBeNeed() == 0) {
                return "1";
            }
        }
        return "0";
    }
}
