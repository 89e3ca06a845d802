/*
 * Vehicle request: getData posts the user id to getCarInfo, and onSuccess fills CarInfoAdapter
 * with the returned VehUseStatusVo list. Tapping a car selects it unless its active state is 1;
 * the selection is held by the adapter, and incomplete refuses to submit while getSelecte() is -1.
 * putParams then reads the selected car's id and name plus the typed reason, destination and
 * times.
 */
package com.solvilor.loansapp.zhentianloansapp.ui.sibmitview;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.OnCustomListener;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.zt_obj.VehUseStatusVo;
import com.solvilor.loansapp.widget.ContainsEmojiEditText;
import com.solvilor.loansapp.zhentianloansapp.adapter.CarInfoAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 用车申请：选一辆空闲的公务车，填写事由、目的地和用车时间
 */
public class VehicleUseActivity extends ApplyFormActivity {

    private RecyclerView rv_car;
    private CarInfoAdapter adapter;
    private ContainsEmojiEditText et_useReason, et_destination;
    private TextView tv_startDatetime, tv_endDatetime;

    public VehicleUseActivity() {
        super(R.layout.zt_act_vehicleuse, "用车申请", "zs/v1/official/car/apply");
    }

    @Override
    protected void getData() {
        getCarInfo();
    }

    @Override
    protected void findFields() {
        et_useReason = (ContainsEmojiEditText) findViewById(R.id.et_useReason);
        et_destination = (ContainsEmojiEditText) findViewById(R.id.et_destination);
        tv_startDatetime = dateField(R.id.tv_startDatetime, true);
        tv_endDatetime = dateField(R.id.tv_endDatetime, true);

        rv_car = (RecyclerView) findViewById(R.id.rv_car);
        rv_car.setLayoutManager(new LinearLayoutManager(this));
        rv_car.setNestedScrollingEnabled(false);
        adapter = new CarInfoAdapter(this);
        adapter.setOnCustomListener(new OnCustomListener() {
            @Override
            public void onCustomerListener(View view, int position) {
                // 使用中(1)的车辆不能选
                if (adapter.getDataList().get(position).getActiveState() == 1) {
                    showToast("该车辆使用中");
                    return;
                }
                // The whole list is redrawn after the selection changes, so both the old and the
                // new row are rebound.
                adapter.setSelecte(position);
                adapter.notifyDataSetChanged();
            }
        });
        rv_car.setAdapter(adapter);
    }

    @Override
    protected boolean incomplete() {
        // The car is checked before any field; putParams indexes the list with getSelecte(), and
        // with -1 get would throw IndexOutOfBoundsException.
        if (adapter.getSelecte() == -1) {
            showToast("请选择车辆");
            return true;
        }
        // Start and end times are only required here; nothing compares them.
        return isEmpty(et_useReason, "请填写用车事由")
                || isEmpty(et_destination, "请填写目的地")
                || isEmpty(tv_startDatetime, "请选择开始时间")
                || isEmpty(tv_endDatetime, "请选择结束时间");
    }

    private void getCarInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", getUserData().getTid());
        HttpUtil.httpPost(this, "zs/v1/official/car/getCarInfo", params);
    }

    @Override
    protected void putParams(HashMap<String, String> params) {
        // Precondition: a real selection, which incomplete returning false ensures.
        VehUseStatusVo car = adapter.getDataList().get(adapter.getSelecte());
        params.put("carId", car.getTid());
        params.put("carName", car.getAssetDtlName());
        params.put("useReason", et_useReason.getText().toString());
        params.put("destination", et_destination.getText().toString());
        params.put("startDatetime", tv_startDatetime.getText().toString());
        params.put("endDatetime", tv_endDatetime.getText().toString());
    }

    @Override
    public void onSuccess(String json, String path) {
        switch (path) {
            case "zs/v1/official/car/getCarInfo":
                // TypeToken keeps the generic element type, so Gson builds VehUseStatusVo objects
                // rather than maps.
                Type type = new TypeToken<ArrayList<VehUseStatusVo>>() {
                }.getType();
                ArrayList<VehUseStatusVo> list = new Gson().fromJson(json, type);
                // A JSON null parses to null and leaves the current list in place, while an empty
                // array still replaces it.
                if (list != null) {
                    adapter.setDataList(list);
                }
                break;
            default:
                super.onSuccess(json, path);
                break;
        }
    }
}
