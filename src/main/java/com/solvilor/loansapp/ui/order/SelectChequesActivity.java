/*
 * Lists payees from the server ten at a time and returns the one the user picks to the calling
 * screen. getData sets page to 0 and posts "zs/v3/distributor/listPayeeById". onSuccess replaces
 * the list on page 0 and appends on later pages, and it relies on the list, adapter and footer
 * views that findView creates. Pull-to-refresh starts again at page 0, while load-more (from
 * onLoad or the footer text) raises page first. The picked row index lives in the adapter. The
 * confirm dialog, or a result from the search screen, ends the activity with RESULT_OK, the
 * PayeeObj under "cheques" and type "0".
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
import com.solvilor.loansapp.ui.other.cal.AddDealer_Activity;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class SelectChequesActivity extends BaseActivity implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {
    private LinearLayout ll_sure;
    private TextView tv_sure;
    private LinearLayout ll_nodata;
    private TextView tv_customer;
    private LinearLayout iv_no_record;
    private ListView lv_list;
    private int isShouhou;
    /**
     * Request code for the add screen; its result triggers a full reload from page 0 in
     * onActivityResult.
     */
    public static final int RE_RESULT = 10111;
    /**
     * Request code for the search screen; its result can end this activity with the searched item
     * as the result.
     */
    public static final int RE_DEALERRESULT = 10222;
    private ChequesAdapter adapter;
    private ArrayList<PayeeObj> list;
    private TextView textMore;
    private ProgressBar progressBar;
    /**
     * Zero-based page index sent as nextPage. It goes up before each load-more request and comes
     * back down when that page returns nothing.
     */
    private int page = 0;// 请求页数
    private String titleName;
    private View footerLayout;
    private RefreshLayout swipe_container;

    public SelectChequesActivity() {
        super(R.layout.act_selectcheques);
    }

    @Override
    protected void refreshView() {

    }

    @Override
    protected void getData() {
        // The "data" extra is both the title and the mode switch: "经销商" hides the add button and
        // changes the confirm message.
        titleName = getIntent().getStringExtra("data");
        page = 0;
        getPayee();

    }


    @Override
    protected void findView() {
        tv_title.setText(titleName);
        if (!"经销商".equals(titleName)) {
            iv_brush.setVisibility(View.VISIBLE);
            iv_brush.setImageResource(R.drawable.add_s_2dp);
            iv_brush.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivityForResult(AddDealer_Activity.class, null, RE_RESULT);
                }
            });
        } else {
            iv_brush.setVisibility(View.GONE);
        }

        iv_collect.setImageResource(R.drawable.sl_btn_search);
        iv_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(SearchDealerActivity.class, null, RE_DEALERRESULT);
            }
        });

        list = new ArrayList<>();
        lv_list = (ListView) findViewById(R.id.lv_list);
        ll_sure = (LinearLayout) findViewById(R.id.ll_sure);
        ll_sure.setSelected(true);
        tv_sure = (TextView) findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter reports -1 while no row has been tapped, so a toast asks for a
                // choice instead of opening the dialog.
                if (adapter.getCurrentIndex() != -1) {
                    dialog();
                } else {
                    showToast("请选择收款人");
                }
            }
        });
        ll_nodata = findViewById(R.id.ll_nodata);

        swipe_container = (RefreshLayout) findViewById(R.id.swipe_container);
        // Inflated once here, but attached to the list only after the first non-empty page
        // arrives.
        footerLayout = getLayoutInflater().inflate(R.layout.listview_footer, null);
        textMore = (TextView) footerLayout.findViewById(R.id.text_more);
        textMore.setVisibility(View.GONE);
        progressBar = (ProgressBar) footerLayout.findViewById(R.id.load_progress_bar);
        textMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping "查看更多" takes the same load-more path as the swipe layout's onLoad.
                simulateLoadingData();
            }
        });
        swipe_container.setChildView(lv_list);


        adapter = new ChequesAdapter(this, list, R.layout.item_cheques);
        lv_list.setAdapter(adapter);
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the tapped position is stored; notifyDataSetChanged redraws the rows so the
                // adapter can mark the new choice.
                adapter.setCurrentIndex(position);
                adapter.notifyDataSetChanged();
            }
        });

        swipe_container.setColorSchemeResources(R.color.google_blue, R.color.google_blue,
                R.color.google_blue, R.color.google_blue);
        swipe_container.setOnRefreshListener(this);
        swipe_container.setOnLoadListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            default:
                break;
        }
    }

    @Override
    public void onSuccess(String result, String tag) {
        switch (tag) {
            case "zs/v3/distributor/listPayeeById":
                // Both the refresh and the load spinners stop on every response, whichever one
                // started the request.
                swipe_container.setRefreshing(false);
                swipe_container.setLoading(false);
                textMore.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                Type jsonType = new TypeToken<ArrayList<PayeeObj>>() {}.getType();
                ArrayList<PayeeObj> mList = new Gson().fromJson(result, jsonType);
                // Page 0 means a fresh fetch, so old rows are dropped before the new ones are
                // added.
                if (page == 0) {
                    list.clear();
                }
                if (mList != null) {
                    if (mList.size() > 0) {
                        // The footer count check keeps repeated non-empty pages from attaching the
                        // footer twice.
                        if (lv_list.getFooterViewsCount() < 1) {
                            lv_list.addFooterView(footerLayout);
                        }
                        footerLayout.setVisibility(View.VISIBLE);
                        textMore.setText("查看更多");
                    } else if (page != 0) {
                        footerLayout.setVisibility(View.GONE);
                        page--;
                    }
                    list.addAll(mList);
                } else {
                    // A null parse on a later page is handled like an empty page, so the page
                    // counter stays on the last page that had data.
                    if (page != 0) {
                        footerLayout.setVisibility(View.GONE);
                        page--;
                    }
                }
                // With zero rows after the merge, the empty-state layout replaces the list.
                if (list.size() < 1) {
                    ll_nodata.setVisibility(View.VISIBLE);
                    lv_list.setVisibility(View.GONE);
                } else {
                    ll_nodata.setVisibility(View.GONE);
                    lv_list.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();

                break;
            default:
                break;
        }

    }

    private void getPayee() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", getUserData().getTid());
        // The counter is sent as text with a fixed page size of 10; page 1 sends nextPage "1" and
        // pageSize "10".
        params.put("nextPage", page + "");
        params.put("pageSize", "10");
        HttpUtil.httpPost(this, "zs/v3/distributor/listPayeeById", params, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RE_RESULT:
                    // After an add, paging restarts and the list is emptied at once, so stale rows
                    // are not shown before the reload arrives.
                    page = 0;
                    list.clear();
                    adapter.notifyDataSetChanged();
                    getPayee();
                    break;
                case RE_DEALERRESULT:
                    if (data != null) {
                        // Only a search result carrying type "0" is forwarded to this activity's
                        // caller; otherwise control falls into default and nothing happens.
                        if (data.getSerializableExtra("type").equals("0")) {
                            PayeeObj dealerObj = (PayeeObj) data
                                    .getSerializableExtra("cheques");
                            Intent intent = new Intent();
                            intent.putExtra("cheques", dealerObj);
                            intent.putExtra("type", "0");
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                default:
                    break;
            }
        }
    }

    private void dialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        if ("经销商".equals(titleName)) {
            builder.setMessage("确认选择此经销商吗？");
        } else {
            builder.setMessage("确认选择此收款人吗？");
        }
        builder.setTitle("提示");
        // The positive button carries the "取消" label and only closes the dialog; the negative
        // button, labelled "确定", returns the choice.
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent();
                // The index is never -1 here, because the confirm button opens this dialog only
                // after checking the selection.
                intent.putExtra("cheques", (Serializable) list.get(adapter.getCurrentIndex()));
                intent.putExtra("type", "0");
                setResult(RESULT_OK, intent);
                finish();

            }
        });
        builder.create().show();
    }

    private void simulateFetchingData() {
        // Refresh path: resetting to page 0 makes onSuccess replace the list instead of appending
        // to it.
        page = 0;
        getPayee();
    }

    private void simulateLoadingData() {
        // The "查看更多" text swaps for the progress bar until onSuccess restores it.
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
}
