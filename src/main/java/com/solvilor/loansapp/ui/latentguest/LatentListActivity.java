/*
 * Shows a paged list of potential customers fetched from the server. Pull-down reloads from the
 * first page, and pull-up or a tap on the footer text appends the next page. One page counter is
 * shared by every request: refresh sets it to 0, load-more increments it before posting, and
 * onSuccess reads it to decide whether to replace or append the results, stepping it back when a
 * later page comes back empty. Tapping a row opens the detail screen for a result, and a returned
 * position is handed to the adapter. Returning OK from search reloads from page 0.
 */
package com.solvilor.loansapp.ui.latentguest;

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
import com.solvilor.loansapp.adapter.LatentListAdapter;
import com.solvilor.loansapp.adapter.OnCustomListener;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.PotentialCustomerListObj;
import com.solvilor.loansapp.ui.order.SearchActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class LatentListActivity extends BaseActivity implements View.OnClickListener, OnCustomListener, RefreshLayout.OnLoadListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Request code for the detail screen; onActivityResult reads a position extra back from it.
     */
    public static final int LATENT_DETAIL = 10001;
    /**
     * Used as the request code when opening the search screen; an OK result for it reloads the
     * list from page 0.
     */
    public static final int RESULT_CODE = 10002;
    private TextView tv_title;
    private LinearLayout rl_return;
    private ImageView iv_search;
    private RefreshLayout swipe_container;
    private ListView lv_latent;
    private TextView textMore;
    private LatentListAdapter adapter;
    private View footerLayout;
    private LinearLayout ll_nodata;
    private ProgressBar progressBar;
    /**
     * Last position returned by the detail screen, or -1 when none was given.
     */
    private int mPosition = -1;
    /**
     * Backing list shared with the adapter; it is changed in place and followed by
     * notifyDataSetChanged, so the reference itself must stay the same.
     */
    private ArrayList<PotentialCustomerListObj.ContentBean> mData = new ArrayList<>();
    /**
     * Zero-based page index sent as nextPage; 0 means the next response replaces mData rather than
     * appending to it.
     */
    private int page = 0;
    /**
     * Set to 1 by the first load-more and not reset anywhere else; while it is 1, an empty
     * response no longer shows the no-data view.
     */
    private int isnoloadDatas = 0;
    public LatentListActivity() {
        super(R.layout.activity_latent_list, false);
    }

    @Override
    protected void getData() {
        getPotentialCustomerList();
    }

    /**
     * Posts for the page held in page with a fixed size of 10; the reply is matched in onSuccess
     * by this same path string.
     */
    private void getPotentialCustomerList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", getUserData().getTid());
        map.put("nextPage", page + "");
        map.put("pageSize", "10");
        HttpUtil.httpPost(this, "zs/v2/potentialCustomer/getPotentialCustomerList", map,false);
    }

    @Override
    protected void findView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("潜客");
        rl_return = (LinearLayout) findViewById(R.id.rl_return);
        rl_return.setOnClickListener(this);
        iv_search = (ImageView) findViewById(R.id.iv_search);
        iv_search.setOnClickListener(this);
        swipe_container = (RefreshLayout) findViewById(R.id.swipe_container);
        swipe_container.setOnLoadListener(this);//上拉
        swipe_container.setOnRefreshListener(this);//下拉
        // The footer holds the view-more text and a progress bar; it is inflated here but attached
        // to the list only once a non-empty page arrives.
        footerLayout = getLayoutInflater().inflate(R.layout.listview_footer, null);
        textMore = footerLayout.findViewById(R.id.text_more);
        textMore.setVisibility(View.GONE);
        ll_nodata = (LinearLayout) findViewById(R.id.ll_nodata);
        progressBar = footerLayout.findViewById(R.id.load_progress_bar);
        lv_latent = (ListView) findViewById(R.id.lv_latent);
        adapter = new LatentListAdapter(this, mData);
        lv_latent.setAdapter(adapter);
        swipe_container.setChildView(lv_latent);
        swipe_container.setColorSchemeResources(R.color.google_blue, R.color.google_blue, R.color.google_blue, R.color.google_blue);
        initListener();
    }

    private void initListener() {
        textMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                simulateLoadingData();
            }
        });
        lv_latent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Once added, the footer row sits at index mData.size(), so this bound keeps
                // footer taps from indexing past the data: with 10 items, a tap on position 10 is
                // ignored.
                if (position <= mData.size() - 1) {
                    Intent intent = new Intent(LatentListActivity.this, LatentDetailsActivity.class);
                    intent.putExtra("position", position);
                    intent.putExtra("pcid", mData.get(position).getPcid());
                    startActivityForResult(intent, LATENT_DETAIL);
                }
            }
        });
        // Posted so it runs after the view is attached, letting the refresh spinner show, then
        // performs the first load from page 0.
        swipe_container.post(new Runnable() {
            @Override
            public void run() {
                swipe_container.setRefreshing(true);
                onRefresh();
            }
        });
    }

    @Override
    public void onSuccess(String response, String what) {
        switch (what) {
            case "zs/v2/potentialCustomer/getPotentialCustomerList":
                // Both the pull-down and pull-up indicators are stopped, whichever of them started
                // the request.
                swipe_container.setRefreshing(false);
                swipe_container.setLoading(false);
                textMore.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                Gson gson = new Gson();
                PotentialCustomerListObj obj = gson.fromJson(response, PotentialCustomerListObj.class);
                ArrayList<PotentialCustomerListObj.ContentBean> content = obj.getContent();
                // The no-data view is made visible here for an empty response and hidden again
                // when later data arrives.
                if (content == null || content.isEmpty()) {
                    if (isnoloadDatas != 1)
                        ll_nodata.setVisibility(View.VISIBLE);
                } else {
                    ll_nodata.setVisibility(View.GONE);
                }
                // Checked before page can be decremented below, so an empty later page never
                // clears the list.
                if (page == 0) {
                    mData.clear();
                }
                if (content != null) {
                    if (content.size() > 0) {
                        // Guards against adding the footer a second time on later pages.
                        if (lv_latent.getFooterViewsCount() < 1)
                            lv_latent.addFooterView(footerLayout);
                        textMore.setText("查看更多");
                    } else {
                        // An empty later page undoes the increment from simulateLoadingData: if
                        // page 2 is empty, page goes back to 1 and the next pull-up asks for 2
                        // again.
                        if (page != 0) {
                            textMore.setText("没有更多了");
                            page--;
                        }
                    }
                    mData.addAll(content);
                } else {
                    if (page != 0) {
                        textMore.setText("没有更多了");
                        page--;
                    }
                }
                adapter.notifyDataSetChanged();

                break;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_return:
                hideKeyboard(v);
                finish();
                break;
            case R.id.iv_search:
                HashMap<String, String> map = new HashMap<>();
                // Passes type=latent in the map given to the search screen.
                map.put("type", "latent");
                startActivityForResult(SearchActivity.class, map, RESULT_CODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case LATENT_DETAIL:
                    // Only OK results reach here; the detail screen's position, or -1 if the extra
                    // is absent, goes to the adapter.
                    mPosition = data.getIntExtra("position", -1);
                    adapter.setTrackingPosition(mPosition);
                    break;
                case RESULT_CODE:
                    simulateFetchingData();
                    break;
            }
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

    @Override
    protected void refreshView() {

    }

    @Override
    public void onCustomerListener(View view, int position) {

    }

    /**
     * Hides the view-more text and shows the footer spinner while the request is out, then
     * advances page before posting; onSuccess swaps both views back.
     */
    private void simulateLoadingData() {
        isnoloadDatas = 1;
        textMore.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        page++;
        getPotentialCustomerList();
    }

    /**
     * Resetting page to 0 makes the next response replace the whole list.
     */
    private void simulateFetchingData() {
        page = 0;
        getPotentialCustomerList();
    }
}
