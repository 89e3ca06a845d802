package com.solvilor.loansapp.zhentianloansapp.ui.sibmitview;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.OnCustomListener;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.zt_obj.VehUseStatusVo;
import com.solvilor.loansapp.util.CommonUtils;
import com.solvilor.loansapp.widget.ContainsEmojiEditText;
import com.solvilor.loansapp.zhentianloansapp.adapter.CarInfoAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * 用车申请：选一辆空闲的公务车，填写事由、目的地和用车时间
 */
public class VehicleUseActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView rv_car;
    private CarInfoAdapter adapter;
    private ContainsEmojiEditText et_useReason, et_destination;
    private TextView tv_startDatetime, tv_endDatetime, tv_submit;

    public VehicleUseActivity() {
        super(R.layout.zt_act_vehicleuse);
    }

    @Override
    protected void getData() {
        getCarInfo();
    }

    @Override
    protected void findView() {
        tv_title.setText("用车申请");
        et_useReason = (ContainsEmojiEditText) findViewById(R.id.et_useReason);
        et_destination = (ContainsEmojiEditText) findViewById(R.id.et_destination);
        tv_startDatetime = (TextView) findViewById(R.id.tv_startDatetime);
        tv_startDatetime.setOnClickListener(this);
        tv_endDatetime = (TextView) findViewById(R.id.tv_endDatetime);
        tv_endDatetime.setOnClickListener(this);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(this);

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
                adapter.setSelecte(position);
                adapter.notifyDataSetChanged();
            }
        });
        rv_car.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        hideKeyboard(v);
        switch (v.getId()) {
            case R.id.tv_startDatetime:
                initDataPick(tv_startDatetime);
                break;
            case R.id.tv_endDatetime:
                initDataPick(tv_endDatetime);
                break;
            case R.id.tv_submit:
                if (adapter.getSelecte() == -1) {
                    showToast("请选择车辆");
                    return;
                }
                if (TextUtils.isEmpty(et_useReason.getText().toString())) {
                    showToast("请填写用车事由");
                    return;
                }
                if (TextUtils.isEmpty(et_destination.getText().toString())) {
                    showToast("请填写目的地");
                    return;
                }
                if (TextUtils.isEmpty(tv_startDatetime.getText().toString())) {
                    showToast("请选择开始时间");
                    return;
                }
                if (TextUtils.isEmpty(tv_endDatetime.getText().toString())) {
                    showToast("请选择结束时间");
                    return;
                }
                carApply();
                break;
        }
    }

    private void initDataPick(final TextView tv) {
        new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tv.setText(CommonUtils.getStrDateFormat(date, CommonUtils.YYYYlMMlDDHHMM));
            }
        }).setType(new boolean[]{true, true, true, true, true, false}).setLabel("年", "月", "日", "时", "分", "秒").build().show();
    }

    private void getCarInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", getUserData().getTid());
        HttpUtil.httpPost(this, "zs/v1/official/car/getCarInfo", params);
    }

    private void carApply() {
        VehUseStatusVo car = adapter.getDataList().get(adapter.getSelecte());
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", getUserData().getTid());
        params.put("carId", car.getTid());
        params.put("carName", car.getAssetDtlName());
        params.put("useReason", et_useReason.getText().toString());
        params.put("destination", et_destination.getText().toString());
        params.put("startDatetime", tv_startDatetime.getText().toString());
        params.put("endDatetime", tv_endDatetime.getText().toString());
        HttpUtil.httpPost(this, "zs/v1/official/car/apply", params);
    }

    @Override
    public void onSuccess(String json, String path) {
        switch (path) {
            case "zs/v1/official/car/getCarInfo":
                Type type = new TypeToken<ArrayList<VehUseStatusVo>>() {
                }.getType();
                ArrayList<VehUseStatusVo> list = new Gson().fromJson(json, type);
                if (list != null) {
                    adapter.setDataList(list);
                }
                break;
            case "zs/v1/official/car/apply":
                showToast("申请成功，等待审批");
                finish();
                break;
        }
    }

    @Override
    protected void refreshView() {

    }
}
