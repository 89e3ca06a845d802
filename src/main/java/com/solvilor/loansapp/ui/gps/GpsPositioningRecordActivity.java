/*
 * Lists GPS location records for one order within a date range, ten per request, and either opens
 * a map screen or hands a chosen point back to the caller. getData settles the slash-formatted
 * display dates and their dash-formatted request copies, and findView with initListener binds the
 * list, footer and refresh layout and then posts a first refresh. Pull-to-refresh resets page to 0
 * and loading more increments it; both send the same request, and onSuccess clears rows only for
 * page 0 and steps page back when a later page comes back empty. The intent's flag picks the mode:
 * "1" opens GPSRecordActivity, and anything else returns data as this screen's result. New dates
 * come from GpsQueryDateActivity.
 */
package com.solvilor.loansapp.ui.gps;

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
import com.solvilor.loansapp.adapter.adapter_2_3.PositioningRecordAdapter;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.gps.GpsPositioningRecordListObj;
import com.solvilor.loansapp.ui.gpswarninglist.GPSRecordActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the load-more and pull-to-refresh listener of swipe_container and as the click
 * listener of the back, date and map buttons.
 */
public class GpsPositioningRecordActivity extends BaseActivity implements RefreshLayout.OnLoadListener, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener{


    /**
     * Declared here, so findView assigns and later code reads this class's own fields rather than
     * any inherited ones with the same names.
     */
    private LinearLayout ll_back;
    private TextView tv_title;
    private ImageView iv_time;
    private ImageView iv_map;
    private ListView lv_gps_list;
    private TextView textMore;
    private ProgressBar progressBar;
    private RefreshLayout swipe_container;
    private String orderTid;
    /**
     * Dash-formatted copies sent with every request; rebuilt from start and end in getData and
     * again after a new range is picked.
     */
    private String start_date;
    private String end_date;
    private String start;
    private String end;
    private PositioningRecordAdapter adapter;
    /**
     * Zero-based index sent as nextPage; 0 is the only value at which onSuccess drops the old
     * rows.
     */
    private int page = 0;
    private ArrayList<GpsPositioningRecordListObj.ContentBean> mData = new ArrayList<>();
    private TextView tv_start;
    private TextView tv_end;
    /**
     * Request code for the date screen; only RESULT_OK under this code changes the range.
     */
    public static final int QUERY_DATE = 11003;
    private View footerLayout;
    /**
     * "1" selects the map-screen mode for item and map taps; any other value, including null,
     * makes those taps return a result and close.
     */
    private String flag;

    public GpsPositioningRecordActivity() {
        super(R.layout.activity_gps_list, false);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void getData() {
        Intent intent = getIntent();
        HashMap<String, Object> intentMap = (HashMap<String, Object>) intent.getSerializableExtra("data");
        if (intentMap != null) {
            orderTid = (String) intentMap.get("orderTid");
            start = (String) intentMap.get("start_date");
            end = (String) intentMap.get("end_date");
            flag = (String) intentMap.get("flag");
        }
        // The caller passes dates with "/" separators, for example "2020/01/05"; the server is
        // sent "2020-01-05". start and end keep the slashes for display and for passing on. A
        // missing start, as when the caller had no report date, falls back to the last five days.
        if (start == null) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
            // The offset is 5 × 24 × 60 × 60 × 1000 = 432,000,000 ms, which fits in an int, so the
            // multiplication does not overflow.
            start = formatter.format(new Date(System.currentTimeMillis() - 5 * 24 * 60 * 60 * 1000));
            end = formatter.format(new Date());
        }
        start_date = start.replaceAll("/","-");
        end_date = end.replaceAll("/","-");
    }

    private void getGpsPositioningRecordList(String start_date, String end_date) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", getUserData().getTid());
        map.put("orderTid", orderTid);
        map.put("nextPage", page+"");
        // Fixed paging parameters; between calls only nextPage and the two dates change.
        map.put("pageFlag", "1");
        map.put("pageSize", "10");
        map.put("start_date", start_date);
        map.put("end_date", end_date);
        // The reply reaches onSuccess, which matches on this same path string.
        HttpUtil.httpPost(this, "zs/v2_4/gps/gpsList/v3_0_1", map, false);
    }

    @Override
    protected void findView() {
        ll_back = findViewById(R.id.ll_back);
        tv_title = findViewById(R.id.tv_title);
        tv_title.setText("GPS记录");
        iv_time = findViewById(R.id.iv_time);
        iv_map = findViewById(R.id.iv_map);
        swipe_container = findViewById(R.id.swipe_container);
        swipe_container.setOnLoadListener(this);
        swipe_container.setOnRefreshListener(this);
        // Inflated once here but attached to the list only when onSuccess first receives a
        // non-empty page.
        footerLayout = getLayoutInflater().inflate(R.layout.listview_footer, null);
        textMore = (TextView) footerLayout.findViewById(R.id.text_more);
        // Hidden until the first reply, when onSuccess shows it.
        textMore.setVisibility(View.GONE);
        progressBar = (ProgressBar) footerLayout.findViewById(R.id.load_progress_bar);
        lv_gps_list = findViewById(R.id.lv_gps_list);
        tv_start = findViewById(R.id.tv_start);
        tv_end = findViewById(R.id.tv_end);
        tv_start.setText(start);
        tv_end.setText(end);
        adapter = new PositioningRecordAdapter(this, mData);
        lv_gps_list.setAdapter(adapter);
        swipe_container.setChildView(lv_gps_list);
        swipe_container.setColorSchemeResources(R.color.google_blue,
                R.color.google_blue, R.color.google_blue,
                R.color.google_blue);
        initListener();
    }

    @Override
    protected void refreshView() {

    }

    private void initListener() {
        ll_back.setOnClickListener(this);
        iv_time.setOnClickListener(this);
        iv_map.setOnClickListener(this);
        // Tapping the footer text loads the next page exactly as the layout's load callback does.
        textMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                simulateLoadingData();
            }
        });
        lv_gps_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The footer row sits at position mData.size(), so this check keeps footer taps
                // from reading past the data; with 10 records, positions 0 to 9 are records and 10
                // is the footer.
                if(position <= mData.size()-1){
                    if("1".equals(flag)){
                        Intent intent = new Intent(GpsPositioningRecordActivity.this, GPSRecordActivity.class);
                        HashMap<String,Object> map = new HashMap<>();
                        map.put("orderTid",orderTid);
                        map.put("start_date",start);
                        map.put("end_date",end);
                        map.put("cellPhone",mData.get(position).getCellPhone());
                        map.put("carNo",mData.get(position).getCarNo());
                        map.put("identityNo",mData.get(position).getIdentityNo());
                        map.put("loanaMount",mData.get(position).getLoanAmount());
                        map.put("loanLimit",mData.get(position).getLoanLimit());
                        map.put("jd",mData.get(position).getParamOne5BaidJd());
                        map.put("wd",mData.get(position).getParamOne6BaidWd());
                        map.put("resFlag","1");
                        intent.putExtra("data",map);
                        startActivity(intent);
                    }else{
                        Intent intent = new Intent();
                        HashMap<String,Object> map = new HashMap<>();
                        map.put("orderTid",orderTid);
                        map.put("start_date",start);
                        map.put("end_date",end);
                        map.put("jd",mData.get(position).getParamOne5BaidJd());
                        map.put("wd",mData.get(position).getParamOne6BaidWd());
                        intent.putExtra("data",map);
                        // Returns the tapped record's coordinates and the current slash-formatted
                        // range to the caller, then closes.
                        setResult(RESULT_OK,intent);
                        finish();
                    }
                }
            }
        });
        // Posting runs the first refresh on the view's message queue after setup finishes, with
        // the spinner showing while page 0 loads.
        swipe_container.post(new Runnable() {
            @Override
            public void run() {
                swipe_container.setRefreshing(true);
                onRefresh();
            }
        });
    }

    @Override
    public void onSuccess(String json, String url) {
        if ("zs/v2_4/gps/gpsList/v3_0_1".equals(url)) {
            // Both indicators stop on any reply for this path, before the content is looked at.
            swipe_container.setRefreshing(false);
            swipe_container.setLoading(false);
            textMore.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            GpsPositioningRecordListObj obj = new Gson()
                    .fromJson(json, GpsPositioningRecordListObj.class);
            List<GpsPositioningRecordListObj.ContentBean> list
                    = obj.getContent();
            // Page 0 means a fresh load from a refresh or a new range, so the previous rows go
            // before the new ones are added.
            if (page == 0) {
                mData.clear();
            }
            if (list != null) {
                if (list.size() > 0) {
                    // The count check attaches the footer once, so later pages do not add a second
                    // one.
                    if (lv_gps_list.getFooterViewsCount() < 1) {
                        lv_gps_list.addFooterView(footerLayout);
                    }
                    textMore.setText("查看更多");
                } else {
                    // On page 0 an empty reply just leaves the list empty, and no footer is
                    // attached if there was none before.
                    if (page != 0) {
                        textMore.setText("没有更多了");
                        // Undoes the increment from simulateLoadingData so the next load asks for
                        // the same page; after page 1, a load sets page 2, and if that is empty
                        // page returns to 1 and the next load asks for 2 again.
                        page--;
                    }
                }
                mData.addAll(list);
            } else {
                // A missing content list is handled the same way as an empty page.
                if (page != 0) {
                    textMore.setText("没有更多了");
                    page--;
                }
            }
            adapter.notifyDataSetChanged();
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
     * Hides the footer text and shows its spinner; onSuccess reverses both when the reply comes.
     */
    private void simulateLoadingData() {
        textMore.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        page++;
        getGpsPositioningRecordList(start_date,end_date);
    }

    private void simulateFetchingData() {
        // Resetting to 0 makes onSuccess clear the old rows when the reply arrives.
        page = 0;
        getGpsPositioningRecordList(start_date,end_date);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_time:
                Intent intent = new Intent(GpsPositioningRecordActivity.this, GpsQueryDateActivity.class);
                startActivityForResult(intent,QUERY_DATE);
                break;
            case R.id.iv_map:
                if("1".equals(flag)){
                    Intent intent1 = new Intent(GpsPositioningRecordActivity.this, GPSRecordActivity.class);
                    HashMap<String,Object> map = new HashMap<>();
                    map.put("orderTid",orderTid);
                    map.put("start_date",start);
                    map.put("end_date",end);
                    // Uses the first record, which needs at least one loaded row; with an empty
                    // list the tap does nothing.
                    if (mData.isEmpty()) {
                        break;
                    }
                    // The map screen gets the first loaded record's details and coordinates.
                    map.put("cellPhone",mData.get(0).getCellPhone());
                    map.put("carNo",mData.get(0).getCarNo());
                    map.put("identityNo",mData.get(0).getIdentityNo());
                    map.put("loanaMount",mData.get(0).getLoanAmount());
                    map.put("loanLimit",mData.get(0).getLoanLimit());
                    map.put("jd",mData.get(0).getParamOne5BaidJd());
                    map.put("wd",mData.get(0).getParamOne6BaidWd());
                    map.put("resFlag","1");
                    intent1.putExtra("data",map);
                    startActivity(intent1);
                }else{
                    // Unlike an item tap, this result carries only the order and the range, with
                    // no jd or wd.
                    Intent intent1 = new Intent();
                    HashMap<String,Object> map1 = new HashMap<>();
                    map1.put("orderTid",orderTid);
                    map1.put("start_date",start);
                    map1.put("end_date",end);
                    intent1.putExtra("data",map1);
                    setResult(RESULT_OK,intent1);
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == QUERY_DATE) {
            // GpsQueryDateActivity sets both extras, as slash-formatted dates, whenever it returns
            // RESULT_OK.
            start = data.getStringExtra("start");
            end = data.getStringExtra("end");
            // This reload resets the page index to 0, so the old rows are cleared on success.
            page = 0;
            start_date = start.replaceAll("/","-");
            end_date = end.replaceAll("/","-");
            tv_start.setText(start);
            tv_end.setText(end);
            getGpsPositioningRecordList(start_date,end_date);
        }
    }
}
