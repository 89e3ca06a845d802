/*
 * Lists vehicle valuation records through the generic OfficeListActivity, which receives a title,
 * an endpoint path and a Gson type for a list of VehRecordVo. createAdapter hooks the row's custom
 * click: status -2 opens the edit screen for a result, and status 1 opens the valuation result
 * screen with the record's fields. When the edit screen returns RESULT_OK, the list is queried
 * again from page 0.
 */
package com.solvilor.loansapp.zhentianloansapp.tool;

import android.content.Intent;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.solvilor.loansapp.adapter.ListBaseAdapter;
import com.solvilor.loansapp.adapter.OnCustomListener;
import com.solvilor.loansapp.obj.zt_obj.VehRecordVo;
import com.solvilor.loansapp.ui.other.cal.CarPrice_Valuation_ResultActivity;
import com.solvilor.loansapp.ui.other.cal.ModifyCarPrice_ValuationActivity;
import com.solvilor.loansapp.zhentianloansapp.adapter.VehReCordListAdapter;
import com.solvilor.loansapp.zhentianloansapp.ui.OfficeListActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 车价估值记录：已退回的记录可修改后重新提交
 */
public class VehRecordActivity extends OfficeListActivity<VehRecordVo> {

    /**
     * Request code that marks a result as coming from the edit screen.
     */
    private static final int MODIFY = 1;

    /**
     * The anonymous TypeToken subclass keeps the full ArrayList<VehRecordVo> type, which a plain
     * class literal would lose to erasure.
     */
    public VehRecordActivity() {
        super("估值记录", "zs/v2/vehicle/getVehicleOfflineList", new TypeToken<ArrayList<VehRecordVo>>() {
        }.getType());
    }

    @Override
    protected ListBaseAdapter<VehRecordVo> createAdapter() {
        VehReCordListAdapter adapter = new VehReCordListAdapter(this);
        adapter.setOnCustomListener(new OnCustomListener() {
            @Override
            public void onCustomerListener(View view, int position) {
                VehRecordVo vo = adapter.getDataList().get(position);
                // Only statuses -2 and 1 react to a click; rows with any other status do nothing.
                if (vo.getApproveStatus() == -2) {
                    startActivityForResult(ModifyCarPrice_ValuationActivity.class, vo, MODIFY);
                } else if (vo.getApproveStatus() == 1) {
                    // 已评估的记录查看估值结果
                    HashMap<String, String> params = new HashMap<>();
                    // These key names are what CarPrice_Valuation_ResultActivity receives, so
                    // renaming a key here needs the same change on that screen.
                    params.put("prices", vo.getEstimatePrice());
                    params.put("prices2", vo.getSuggestPrice());
                    params.put("brandObj", vo.getBrandName());
                    params.put("seriseObj", vo.getSeriasName());
                    params.put("modelObj", vo.getModelName());
                    params.put("city", vo.getCityName());
                    params.put("licenseDate", vo.getLicenseDate());
                    params.put("mileage", vo.getMileage());
                    params.put("color", vo.getColor());
                    startActivity(CarPrice_Valuation_ResultActivity.class, params);
                }
            }
        });
        return adapter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 修改后重新提交的记录回到待评估，重新加载
        if (requestCode == MODIFY && resultCode == RESULT_OK) {
            // Resets to the first page before querying again.
            page = 0;
            queryList();
        }
    }
}
