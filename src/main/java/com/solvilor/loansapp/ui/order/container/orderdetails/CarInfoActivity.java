/*
 * Edits one vehicle attached to an order. getData takes the order number, vehicle type, loan type
 * and any existing car record from the "data" map, and starts a blank record if none is given.
 * findView fills the form from that record and hides the plate section for new cars. The model
 * comes from IntentionalVehicleActivity through onActivityResult and the licence date from a date
 * picker through the handler. submit validates the form, copies it into the record and posts the
 * record as JSON to addVehicle; success returns RESULT_OK and closes.
 */
package com.solvilor.loansapp.ui.order.container.orderdetails;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.BrandObj;
import com.solvilor.loansapp.obj.CarInfoObj;
import com.solvilor.loansapp.obj.ModelObj;
import com.solvilor.loansapp.obj.SeriseObj;
import com.solvilor.loansapp.ui.order.createorder.IntentionalVehicleActivity;
import com.solvilor.loansapp.util.DateUtil;
import com.solvilor.loansapp.util.T;
import com.solvilor.loansapp.widget.DateDialog;

import java.util.HashMap;

/**
 * 车辆信息：订单加车、修改订单和审批时填写车辆
 */
public class CarInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code that ties the model picker's reply back to this screen in onActivityResult.
     */
    private static final int MY_CARTYPE = 0X68;

    private String series_no;
    private String applyVehType;
    private String loanType;
    private CarInfoObj mCarInfoObj;

    private TextView tv_car, tv_licenseDate, tv_submit;
    private EditText et_dealPrice, et_vinNo, et_vcolor, et_carNo, et_mileage;
    private LinearLayout ll_used;

    public CarInfoActivity() {
        super(R.layout.act_carinfo);
    }

    @Override
    protected void getData() {
        HashMap<String, Object> map = (HashMap<String, Object>) getIntent().getSerializableExtra("data");
        series_no = (String) map.get("series_no");
        applyVehType = (String) map.get("applyVehType");
        loanType = (String) map.get("loanType");
        // An existing record means an existing car is being edited, while a missing one starts a
        // new car. In both cases vtype is overwritten with the vehicle type passed in.
        mCarInfoObj = (CarInfoObj) map.get("carinfo");
        if (mCarInfoObj == null) {
            mCarInfoObj = new CarInfoObj();
        }
        mCarInfoObj.setVtype(applyVehType);
    }

    @Override
    protected void findView() {
        tv_title.setText("车辆信息");
        tv_car = (TextView) findViewById(R.id.tv_car);
        tv_car.setOnClickListener(this);
        tv_licenseDate = (TextView) findViewById(R.id.tv_licenseDate);
        tv_licenseDate.setOnClickListener(this);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(this);
        et_dealPrice = (EditText) findViewById(R.id.et_dealPrice);
        et_vinNo = (EditText) findViewById(R.id.et_vinNo);
        et_vcolor = (EditText) findViewById(R.id.et_vcolor);
        et_carNo = (EditText) findViewById(R.id.et_carNo);
        et_mileage = (EditText) findViewById(R.id.et_mileage);
        ll_used = (LinearLayout) findViewById(R.id.ll_used);
        // 新车不填上牌信息
        ll_used.setVisibility("new".equals(applyVehType) ? View.GONE : View.VISIBLE);

        // Shows brand, series and model together in the picker field; the same call refreshes it
        // after a model is chosen.
        T.setCarTypeView(tv_car, mCarInfoObj.getVbrand(), mCarInfoObj.getVserial(), mCarInfoObj.getVmodel());
        et_dealPrice.setText(mCarInfoObj.getDealPrice());
        et_vinNo.setText(mCarInfoObj.getVinNo());
        et_vcolor.setText(mCarInfoObj.getVcolor());
        et_carNo.setText(mCarInfoObj.getCarNo());
        tv_licenseDate.setText(mCarInfoObj.getLicenseDate());
        et_mileage.setText(mCarInfoObj.getMileage());
    }

    @Override
    protected void refreshView() {

    }

    /**
     * The date picker replies with what=1 and the chosen date in obj; other message codes are
     * ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                tv_licenseDate.setText(String.valueOf(msg.obj));
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_car:
                HashMap<String, String> map = new HashMap<>();
                map.put("carType", applyVehType);
                map.put("loanType", loanType);
                map.put("code", "0");
                startActivityForResult(IntentionalVehicleActivity.class, map, MY_CARTYPE);
                break;
            case R.id.tv_licenseDate:
                // Selectable years run from 1990 to the current year, and the chosen date arrives
                // as message 1 in mHandler.
                DateDialog.showDateTimePicker(this, 4, mHandler, 1, 1990,
                        Integer.valueOf(DateUtil.format(System.currentTimeMillis(), "yyyy")));
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    private void submit() {
        // A non-empty brand means a model was either picked or typed; without one, nothing is
        // submitted.
        if (TextUtils.isEmpty(mCarInfoObj.getVbrand())) {
            showToast("请选择车辆型号");
            return;
        }
        if (TextUtils.isEmpty(et_dealPrice.getText().toString().trim())) {
            showToast("请填写成交价");
            return;
        }
        if (TextUtils.isEmpty(et_vinNo.getText().toString().trim())) {
            showToast("请填写车架号");
            return;
        }
        // Plate, licence date and mileage are required and saved only for vehicles that are not
        // new. For new cars the record keeps whatever values it already held.
        if (!"new".equals(applyVehType)) {
            if (TextUtils.isEmpty(et_carNo.getText().toString().trim())) {
                showToast("请填写车牌号");
                return;
            }
            // Not trimmed, because only the date picker writes this field.
            if (TextUtils.isEmpty(tv_licenseDate.getText().toString())) {
                showToast("请选择上牌时间");
                return;
            }
            if (TextUtils.isEmpty(et_mileage.getText().toString().trim())) {
                showToast("请填写行驶里程");
                return;
            }
            mCarInfoObj.setCarNo(et_carNo.getText().toString().trim());
            mCarInfoObj.setLicenseDate(tv_licenseDate.getText().toString());
            mCarInfoObj.setMileage(et_mileage.getText().toString().trim());
        }
        mCarInfoObj.setDealPrice(et_dealPrice.getText().toString().trim());
        mCarInfoObj.setVinNo(et_vinNo.getText().toString().trim());
        // Colour is optional and is saved even when empty.
        mCarInfoObj.setVcolor(et_vcolor.getText().toString().trim());

        HashMap<String, String> params = new HashMap<>();
        params.put("userId", getUserData().getTid());
        params.put("series_no", series_no);
        // The whole record, catalogue ids included, goes to the server as one JSON string
        // parameter.
        params.put("vehicle", new Gson().toJson(mCarInfoObj));
        HttpUtil.httpPost(this, "zs/v2/vehicle/addVehicle", params, true);
    }

    @Override
    public void onSuccess(String response, String url) {
        switch (url) {
            case "zs/v2/vehicle/addVehicle":
                showToast("提交成功");
                // Returns RESULT_OK with no intent data, so the caller learns only that the save
                // succeeded.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == MY_CARTYPE && data != null) {
            // 手动输入的车型是文字，选中的是品牌、车系、车型对象
            if ("input".equals(data.getSerializableExtra("isinput"))) {
                // Typed text has no catalogue ids, so all four ids are cleared; otherwise ids from
                // an earlier pick would be paired with the new names.
                mCarInfoObj.setVbrandId("");
                mCarInfoObj.setVserialId("");
                mCarInfoObj.setVmodelId("");
                mCarInfoObj.setVmodelservid("");
                mCarInfoObj.setVbrand(data.getStringExtra("brand"));
                mCarInfoObj.setVserial(data.getStringExtra("serise"));
                mCarInfoObj.setVmodel(data.getStringExtra("model"));
            } else {
                // In pick mode the picker must return all three objects under these keys, because
                // each one is dereferenced below.
                BrandObj brandObj = (BrandObj) data.getSerializableExtra("brand");
                SeriseObj seriseObj = (SeriseObj) data.getSerializableExtra("serise");
                ModelObj modelObj = (ModelObj) data.getSerializableExtra("model");
                mCarInfoObj.setVbrand(brandObj.getName());
                mCarInfoObj.setVbrandId(brandObj.getTid());
                mCarInfoObj.setVserial(seriseObj.getSeriesName());
                mCarInfoObj.setVserialId(seriseObj.getSeriesServId());
                mCarInfoObj.setVmodel(modelObj.getModelName());
                mCarInfoObj.setVmodelId(modelObj.getModelServId());
                // The model's servId fills both vmodelId and vmodelservid.
                mCarInfoObj.setVmodelservid(modelObj.getModelServId());
            }
            T.setCarTypeView(tv_car, mCarInfoObj.getVbrand(), mCarInfoObj.getVserial(), mCarInfoObj.getVmodel());
        }
    }
}
