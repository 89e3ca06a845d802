/*
 * Shows the collection-visit detail records of the order held by the hosting
 * OverdueManageActivity, as a pull-to-refresh list inside this LinearLayout. A pull-to-refresh
 * asks the activity to query the records again. The activity then hands the JSON reply back
 * through initDataView, which rebuilds the adapter's rows. Tapping the record header or a row
 * opens ItemDataActivity, with parameters taken from the activity and, for a row, from that row's
 * item.
 */
package com.solvilor.loansapp.ui.overdue;

import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.OnCustomListener;
import com.solvilor.loansapp.adapter.adapter_3_8.OverdueView3Adapter;
import com.solvilor.loansapp.obj.update_3_8.BizUrgeVisitDtlVo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class OverdueView3 extends LinearLayout {

    private View overdueView;
    private LRecyclerView lv_list;
    private OverdueManageActivity context;
    private OverdueView3Adapter adapter;
    private ArrayList<BizUrgeVisitDtlVo> list;
    private LinearLayoutManager layoutManager;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private LinearLayout ll_nodata;
    private LinearLayout ll_record;

    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            int viewId = v.getId();
            // The header opens the record screen for the whole order with flag 0 and no item. The
            // request code 12004 lets the activity tell this result apart when it comes back.
            if (viewId == R.id.ll_record) { // 记录详情
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("orderId", context.getOrderId());
                hashMap.put("urgeTid", "");
                hashMap.put("state", "2");
                hashMap.put("flag", 0);
                hashMap.put("contextflag", 0);
                context.startActivityForResult(ItemDataActivity.class, hashMap, 12004);
            }
        }
    };



    /**
     * Both constructors need the concrete OverdueManageActivity, because the view reads the order
     * id and flag from it and starts activities through its helpers.
     */
    public OverdueView3(OverdueManageActivity context) {
        super(context);
        this.context = context;
        initView();
    }

    public OverdueView3(OverdueManageActivity context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        // The layout is inflated without a parent and attached by the addView call at the end of
        // initView, so it becomes the single child of this LinearLayout.
        overdueView = View.inflate(context, R.layout.overdue_view3, null);
        lv_list = overdueView.findViewById(R.id.lv_list);
        ll_nodata = overdueView.findViewById(R.id.ll_nodata);
        ll_record = overdueView.findViewById(R.id.ll_record);
        ll_record.setOnClickListener(mOnClickListener);

        list = new ArrayList<>();
        adapter = new OverdueView3Adapter(context);
        adapter.setSelecte(1);
        adapter.setDataList(list);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(context, adapter);
        lv_list.setAdapter(mLRecyclerViewAdapter);

        // A row tap opens the same screen as the header, but with flag 1 and that row's tid and
        // state. It also passes the activity's own flag instead of 0, and starts it without
        // waiting for a result.
        adapter.setOnCustomListener(new OnCustomListener() {
            @Override
            public void onCustomerListener(View view, int position) {
                int vId = view.getId();
                if (vId == R.id.ll_item) { // 列表
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("orderId", context.getOrderId());
                    hashMap.put("urgeTid", adapter.getDataList().get(position).getTid());
                    hashMap.put("state", adapter.getDataList().get(position).getState());
                    hashMap.put("flag", 1);
                    hashMap.put("contextflag", context.getFlag());
                    context.startActivity(ItemDataActivity.class, hashMap);

                }
            }
        });

        // Turning off item animations means the full notifyDataSetChanged refresh redraws the rows
        // without animating them.
        lv_list.setItemAnimator(null);
        layoutManager = new LinearLayoutManager(context);
        lv_list.setLayoutManager(layoutManager);

        lv_list.setRefreshProgressStyle(22);
        lv_list.setLScrollListener(new LRecyclerView.LScrollListener() {
            @Override
            public void onRefresh() {
                // Refresh only triggers the activity's query; the list is updated later, when the
                // activity passes the reply to initDataView.
                context.queryBizUrgeVisitDtls(context.getOrderId());
            }

            @Override
            public void onBottom() {
            }

            @Override
            public void onScrolled(int x, int y) {
            }

            @Override
            public void onScrollUp() {
            }

            @Override
            public void onScrollDown() {
            }
        });

        // When the activity's flag is 2 the record header is hidden, so only row taps can open
        // ItemDataActivity.
        if (context.getFlag() == 2) {
            ll_record.setVisibility(GONE);
        } else {
            ll_record.setVisibility(VISIBLE);
        }

        addView(overdueView);
    }

    public void initDataView(String content) {
        // The refresh indicator is stopped first, so it ends even when the reply parses to null or
        // to an empty list.
        lv_list.refreshComplete();

        Type type = new TypeToken<ArrayList<BizUrgeVisitDtlVo>>() {
        }.getType();
        Gson gson = new Gson();
        ArrayList<BizUrgeVisitDtlVo> items = gson.fromJson(content, type);
        // A null parse result changes nothing. An empty list shows the no-data panel but leaves
        // any earlier rows in place. A non-empty list hides that panel and replaces the rows.
        if (items != null) {
            if (items.size() > 0) {
                ll_nodata.setVisibility(GONE);
                list.clear();
                adapter.clear();
                adapter.addAll(items);
                mLRecyclerViewAdapter.notifyDataSetChanged();
            } else {
                ll_nodata.setVisibility(VISIBLE);
            }
        }
    }
}
