package com.solvilor.loansapp.zhentianloansapp.tool;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.OnCustomListener;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.zt_obj.VehRecordVo;
import com.solvilor.loansapp.ui.other.cal.ModifyCarPrice_ValuationActivity;
import com.solvilor.loansapp.zhentianloansapp.adapter.VehReCordListAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 车价估值记录：已退回的记录可修改后重新提交
 */
public class VehRecordActivity extends BaseActivity {

    private LinearLayout ll_nodata;
    private LRecyclerView lv_list;
    private VehReCordListAdapter adapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private int page = 0;
    private static final int MODIFY = 1;

    public VehRecordActivity() {
        super(R.layout.zt_activity_list);
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void findView() {
        tv_title.setText("估值记录");
        ll_nodata = (LinearLayout) findViewById(R.id.ll_nodata);
        lv_list = (LRecyclerView) findViewById(R.id.lv_list);
        lv_list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VehReCordListAdapter(this);
        adapter.setOnCustomListener(new OnCustomListener() {
            @Override
            public void onCustomerListener(View view, int position) {
                VehRecordVo vo = adapter.getDataList().get(position);
                if (vo.getApproveStatus() == -2) {
                    startActivityForResult(ModifyCarPrice_ValuationActivity.class, vo, MODIFY);
                }
            }
        });
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(this, adapter);
        lv_list.setAdapter(mLRecyclerViewAdapter);
        lv_list.setRefreshProgressStyle(22);
        lv_list.setLScrollListener(new LRecyclerView.LScrollListener() {
            @Override
            public void onRefresh() {
                page = 0;
                getVehicleOfflineList();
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
                page++;
                getVehicleOfflineList();
            }
        });
        getVehicleOfflineList();
    }

    private void getVehicleOfflineList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", getUserData().getTid());
        params.put("nextPage", page + "");
        params.put("pageSize", "10");
        HttpUtil.httpPost(this, "zs/v2/vehicle/getVehicleOfflineList", params, false);
    }

    @Override
    public void onSuccess(String json, String path) {
        switch (path) {
            case "zs/v2/vehicle/getVehicleOfflineList":
                Type type = new TypeToken<ArrayList<VehRecordVo>>() {
                }.getType();
                ArrayList<VehRecordVo> list = new Gson().fromJson(json, type);
                if (page == 0) {
                    adapter.clear();
                }
                // An empty later page takes the page back, so the next scroll asks for it again.
                if (list != null && list.size() > 0) {
                    adapter.addAll(list);
                } else if (page != 0) {
                    page--;
                }
                ll_nodata.setVisibility(adapter.getDataList().size() > 0 ? View.GONE : View.VISIBLE);
                lv_list.refreshComplete();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 修改后重新提交的记录回到待评估，重新加载
        if (requestCode == MODIFY && resultCode == RESULT_OK) {
            page = 0;
            getVehicleOfflineList();
        }
    }

    @Override
    protected void refreshView() {

    }
}
