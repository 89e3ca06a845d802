/*
 * Lists insurance records for a category and time range, fetched page by page from the
 * zs/v2_4/orderinsurance/insuranceList endpoint into a ListView. Pull-to-refresh resets page to 0
 * and refetches; pulling up or tapping the footer text increments page and fetches the next page.
 * Both paths go through getInsuranceList, and onSuccess merges the reply into mList, the list the
 * adapter shows. The shared page counter links request and reply: onSuccess uses it to decide
 * whether to replace or append, and rolls it back when a later page comes back empty.
 */
package com.solvilor.loansapp.ui.order.insurance;

import android.view.View;
import android.widget.AdapterView;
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

import java.util.ArrayList;
import java.util.HashMap;

public class InsuranceSelectResultActivity extends BaseActivity implements View.OnClickListener, RefreshLayout.OnLoadListener, SwipeRefreshLayout.OnRefreshListener {
    private RefreshLayout swipe_container;
    private ListView lv_insurance_list;
    private ArrayList<InsuranceListObj> mList;
    private TextView textMore;
    private View footerLayout;
    private ProgressBar progressBar;
    private Insurance_listitem_Adapter mAdapter;
    private LinearLayout ll_nodata;
    private String category;
    private String start_time;
    private String end_time;

    public InsuranceSelectResultActivity() {
        super(R.layout.insurance_selectresult_layout);
    }

    @Override
    protected void getData() {
        // mList is created here because findView builds the adapter over this same list, and
        // onSuccess edits it in place.
        mList = new ArrayList<InsuranceListObj>();
        category = getIntent().getStringExtra("category");
        start_time = getIntent().getStringExtra("start_time");
        end_time = getIntent().getStringExtra("end_time");

        getInsuranceList();
    }

    @Override
    protected void findView() {
        tv_title.setText("保险管理");
        swipe_container = (RefreshLayout) findViewById(R.id.swipe_container);
        swipe_container.setOnLoadListener(this);
        swipe_container.setOnRefreshListener(this);
        footerLayout = getLayoutInflater().inflate(R.layout.listview_footer, null);
        textMore = (TextView) footerLayout.findViewById(R.id.text_more);
        // The footer text stays hidden until the first reply arrives. The footer itself is
        // attached only once a non-empty page comes back.
        textMore.setVisibility(View.GONE);
        progressBar = (ProgressBar) footerLayout.findViewById(R.id.load_progress_bar);

        lv_insurance_list = (ListView) findViewById(R.id.lv_insurance_list);

        ll_nodata = (LinearLayout) findViewById(R.id.ll_nodata);

        mAdapter = new Insurance_listitem_Adapter(this, mList, R.layout.insurance_list_item);
        lv_insurance_list.setAdapter(mAdapter);

        swipe_container.setChildView(lv_insurance_list);
        swipe_container.setColorSchemeResources(R.color.google_blue,
                R.color.google_blue,
                R.color.google_blue,
                R.color.google_blue);


        initItem();
    }

    private void initItem() {
        textMore.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                simulateLoadingData();
            }
        });

        lv_insurance_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                // The footer row sits at index mList.size(), so this check ignores taps on it:
                // with 10 items, position 10 is the footer and opens nothing.
                if (position <= mList.size() - 1) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("mDatas", mList.get(position));
                    startActivity(Insurance_Info_Activity.class, map);
                }
            }
        });

        // Posted so it runs after the layout is attached; it shows the refresh spinner and
        // requests page 0.
        swipe_container.post(new Runnable() {
            @Override
            public void run() {
                swipe_container.setRefreshing(true);
                onRefresh();
            }
        });

    }

    @Override
    protected void refreshView() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 网络访问结果
     *
     * @param response  结果
     * @param interFace 接口访问路径
     */
    @Override
    public void onSuccess(String response, String interFace) {
        /**
         * 判断请求路径，做出反应
         */
        int interFlag = -1;

        // Maps the request path to a flag. Replies for any other path fall through both switches
        // and are ignored.
        switch (interFace) {
            case "zs/v2_4/orderinsurance/insuranceList":
                interFlag = 0;
                break;
        }

        switch (interFlag) {
            case 0:
                InsuranceListVo mInsuranceListVos = new Gson().fromJson(response, InsuranceListVo.class);
                ArrayList<InsuranceListObj> newInsuranceListVos = mInsuranceListVos.getContent();
                swipe_container.setRefreshing(false);
                swipe_container.setLoading(false);
                textMore.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                // A reply to page 0 replaces the list; any later page is appended.
                if (page == 0) {
                    mList.clear();
                }
                if (newInsuranceListVos != null) {

                    if (newInsuranceListVos.size() > 0) {
                        if (lv_insurance_list.getFooterViewsCount() < 1) {
                            lv_insurance_list.addFooterView(footerLayout);
                        }
                        textMore.setText("查看更多");
                    } else {
                        // An empty later page means the end was reached, so page moves back and
                        // the next load asks for the same number again. For example, if page 3
                        // comes back empty it becomes 2, and the next tap requests 3 again.
                        if (page != 0) {
                            textMore.setText("没有更多了");
                            page--;
                        }
                    }
                    mList.addAll(newInsuranceListVos);
                } else {
                    if (page != 0) {
                        textMore.setText("没有更多了");
                        page--;
                    }
                }

                // Chooses between the no-data view and the list from the merged list, so an empty
                // refresh shows the placeholder.
                if (mList.size() < 1) {
                    ll_nodata.setVisibility(View.VISIBLE);
                    lv_insurance_list.setVisibility(View.GONE);
                } else {
                    ll_nodata.setVisibility(View.GONE);
                    lv_insurance_list.setVisibility(View.VISIBLE);
                }
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onRefresh() {
        simulateFetchingData();//获取更新后的最新数据
    }

    @Override
    public void onLoad() {
        simulateLoadingData();//加载下一页数据
    }

    /**
     * 点击加载更多 或者上拉加载更多
     */
    private void simulateLoadingData() {
        textMore.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        // The counter moves before the request, and onSuccess undoes the move if that page turns
        // out empty.
        page++;
        getInsuranceList();
    }

    private int page = 0;

    private void simulateFetchingData() {
        page = 0;
        getInsuranceList();
    }

    private void getInsuranceList() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("category", category);
        map.put("start_time", start_time);
        map.put("end_time", end_time);
        map.put("userId", getUserData().getTid());
        // Sent as the current counter, starting at 0, with 10 rows asked for per request.
        map.put("nextPage", page + "");
        map.put("pageSize", "10");
        HttpUtil.httpPost(this, "zs/v2_4/orderinsurance/insuranceList", map, false);
    }

}
