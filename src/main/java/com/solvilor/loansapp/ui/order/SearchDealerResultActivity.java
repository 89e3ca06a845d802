/*
 * Shows the payees that match a search key passed in through the intent, and lets the user pick
 * one to return to the caller. Payees are fetched ten at a time from the listPayeeById endpoint.
 * getData reads the key and requests page 0. Pull-to-refresh resets to page 0, while loading more
 * or tapping the footer increments the page and requests again. onSuccess parses each response
 * into the shared list, clearing it only for page 0, and toggles the footer and the empty view.
 * Tapping a row opens a confirmation dialog whose confirm button finishes the activity with the
 * chosen payee.
 */
package com.solvilor.loansapp.ui.order;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.demievil.library.RefreshLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.ChequesAdapter;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.PayeeObj;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class SearchDealerResultActivity extends BaseActivity implements RefreshLayout.OnLoadListener, SwipeRefreshLayout.OnRefreshListener {

    private RefreshLayout swipe_container;
    private ListView lv_list;
    private LinearLayout ll_nodata;

    private View footerLayout;
    private TextView textMore;
    private ProgressBar progressBar;
    private ArrayList<PayeeObj> list;
    private ChequesAdapter adapter;
    /**
     * Zero-based page index sent as nextPage; onSuccess keeps it at the last page that returned
     * rows.
     */
    private int page = 0;
    private String searchKey="";

    public static final int ITEMCODE = 100009;
    public SearchDealerResultActivity() {
        super(R.layout.act_searchdealerresult);
    }

    @Override
    protected void getData() {
        // The caller must put a HashMap under "data" holding "searchKey"; without that extra the
        // map is null and map.get throws.
        HashMap<String,String> map = (HashMap<String,String>) getIntent().getSerializableExtra("data");
        searchKey=map.get("searchKey");
        page = 0;
        getPayee();
    }

    @Override
    protected void findView() {
        tv_title.setText(searchKey);
        list = new ArrayList<>();
        ll_nodata = (LinearLayout) findViewById(R.id.ll_nodata);
        lv_list = (ListView) findViewById(R.id.lv_list);
        swipe_container = (RefreshLayout) findViewById(R.id.swipe_container);
        // Inflated once here, but attached to the list only after the first non-empty page arrives
        // in onSuccess.
        footerLayout = getLayoutInflater().inflate(R.layout.listview_footer, null);
        textMore = (TextView) footerLayout.findViewById(R.id.text_more);
        textMore.setVisibility(View.GONE);
        progressBar = (ProgressBar) footerLayout.findViewById(R.id.load_progress_bar);
        textMore.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                simulateLoadingData();
            }
        });

        swipe_container.setChildView(lv_list);
        adapter = new ChequesAdapter(this, list,R.layout.item_cheques);
        lv_list.setAdapter(adapter);

        swipe_container.setColorSchemeResources(R.color.google_blue,
                R.color.google_blue, R.color.google_blue,
                R.color.google_blue);
        swipe_container.setOnRefreshListener(this);
        swipe_container.setOnLoadListener(this);
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Once added, the footer sits at position list.size(), so this check stops a
                // footer tap from opening the dialog. For example, with 10 rows, positions 0–9 are
                // rows and 10 is the footer.
                if (position <= list.size() - 1) {
                    dialog(list.get(position));
                }
            }
        });
    }

    @Override
    protected void refreshView() {
        isNoData(list.size(), ll_nodata);
    }

    @Override
    public void onSuccess(String data, String url) {
        switch (url) {
            case "zs/v3/distributor/listPayeeById":
                // Both the refresh and the load indicators are stopped, whichever of them
                // triggered the request.
                swipe_container.setRefreshing(false);
                swipe_container.setLoading(false);
                textMore.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                Type listType = new TypeToken<ArrayList<PayeeObj>>() {
                }.getType();
                Gson gson = new Gson();
                ArrayList<PayeeObj> temp = gson.fromJson(data, listType);
                // Only a first-page response replaces the list; later pages append, so a refresh
                // drops the old rows.
                if ( page == 0) {
                    list.clear();
                }
                if (temp != null) {
                    if (temp.size() > 0) {
                        // The footer-count guard stops the footer from being added again on every
                        // later page.
                        if (lv_list.getFooterViewsCount() < 1) {
                            lv_list.addFooterView(footerLayout);
                        }
                        footerLayout.setVisibility(View.VISIBLE);
                        textMore.setText("查看更多");
                    } else {
                        // An empty later page means there is no more data, so page is stepped back
                        // and the next load asks for the same index. For example, if page 3 comes
                        // back empty, page drops to 2 and the next load requests 3 again. An empty
                        // first page leaves page at 0.
                        if (page != 0) {
                            footerLayout.setVisibility(View.GONE);
                            page--;
                        }
                    }
                    list.addAll(temp);
                } else {
                    // A null parse result is handled the same way as an empty page.
                    if (page != 0) {
                        footerLayout.setVisibility(View.GONE);
                        page--;
                    }
                }
                // The empty view shows only when no rows have built up across all pages.
                if (list.size() < 1) {
                    ll_nodata.setVisibility(View.VISIBLE);
                    lv_list.setVisibility(View.GONE);
                } else {
                    ll_nodata.setVisibility(View.GONE);
                    lv_list.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }

    private void simulateFetchingData() {
        page = 0;
        getPayee();
    }

    /**
     * Shared by the footer tap and onLoad; page is bumped before the request, and onSuccess undoes
     * the bump if that page comes back empty.
     */
    private void simulateLoadingData() {
        textMore.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        page++;
        getPayee();
    }

    @Override
    public void onRefresh() {
        simulateFetchingData();
    }

    @Override
    public void onLoad() {
        simulateLoadingData();
    }

    private void getPayee() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", getUserData().getTid());
        map.put("name", searchKey);
        map.put("nextPage", page + "");
        map.put("pageSize", "10");
        // The response is routed in onSuccess by this same URL string, so the two must stay
        // identical.
        HttpUtil.httpPost(this, "zs/v3/distributor/listPayeeById", map, false);
    }

    private void dialog(final PayeeObj payeeObj) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认选择此经销商吗？");
        builder.setTitle("提示");
        // The positive button here only dismisses; the selection is carried by the negative button
        // below.
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("确定",
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent();
                        // The caller receives the chosen PayeeObj under "cheques" and type "0"
                        // with RESULT_OK. Dismissing without confirming sets no result and leaves
                        // the activity open.
                        intent.putExtra("cheques", payeeObj);
                        intent.putExtra("type", "0");
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
        builder.create().show();
    }
}
