/*
 * Shows one car-appointment customer and offers follow-up records, a phone call and order
 * creation. getData takes the appointment tid from the "data" extra and posts a detail query.
 * onSuccess fills the text views from the parsed SubscribeVo and keeps it in mSubscribeVo for the
 * click handlers. Creating an order opens AddCustomerActivity for a result, and an OK result is
 * passed on to this screen's caller before the screen closes.
 */
package com.solvilor.loansapp.ui.yuegeche;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.update_2_7.SubscribeVo;
import com.solvilor.loansapp.ui.order.generateorder.AddCustomerActivity;
import com.solvilor.loansapp.util.T;

import java.util.HashMap;

/**
 * 约个车客户详情
 */
public class YOrderDetailsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Matched in onActivityResult to recognise the return from AddCustomerActivity.
     */
    private static final int REQUEST_ROLE1 = 1001;

    private String tid;
    /**
     * Null until the detail reply arrives; the tv_contact handler checks for that.
     */
    private SubscribeVo mSubscribeVo;
    private TextView tv_name, tv_phone, tv_subscribeDate, tv_car, tv_distributor;

    public YOrderDetailsActivity() {
        super(R.layout.act_yorderdetails);
    }

    @Override
    protected void getData() {
        tid = getIntent().getStringExtra("data");
        getSubscribeDetails();
    }

    @Override
    protected void findView() {
        tv_title.setText("客户详情");
        tv_right.setText("跟进记录");
        tv_right.setOnClickListener(this);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        tv_subscribeDate = (TextView) findViewById(R.id.tv_subscribeDate);
        tv_car = (TextView) findViewById(R.id.tv_car);
        tv_distributor = (TextView) findViewById(R.id.tv_distributor);
        findViewById(R.id.tv_contact).setOnClickListener(this);
        findViewById(R.id.tv_create_order).setOnClickListener(this);
    }

    @Override
    protected void refreshView() {

    }

    private void getSubscribeDetails() {
        HashMap<String, String> map = new HashMap<>();
        map.put("subscribeTid", tid);
        HttpUtil.httpPost(this, "zs/v2_7/subscribe/querySubscribeDetail", map, false);
    }

    @Override
    public void onSuccess(String result, String from) {
        switch (from) {
            case "zs/v2_7/subscribe/querySubscribeDetail":
                mSubscribeVo = new Gson().fromJson(result, SubscribeVo.class);
                tv_name.setText(mSubscribeVo.getName());
                tv_phone.setText(mSubscribeVo.getPhone());
                tv_subscribeDate.setText(mSubscribeVo.getSubscribeDateStr());
                T.setCarTypeView(tv_car, mSubscribeVo.getVbrand(), mSubscribeVo.getVserial(), mSubscribeVo.getVmodel());
                tv_distributor.setText(mSubscribeVo.getDistributor());
                // 已生成订单的预约不再显示联系客户、生成订单
                findViewById(R.id.ll_bottom_1).setVisibility(1 == mSubscribeVo.getStatus() ? View.GONE : View.VISIBLE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                HashMap<String, Object> record = new HashMap<>();
                record.put("tid", tid);
                // "0" is the car-appointment value in RecordActivity's flag scheme.
                record.put("flag", "0");
                startActivity(RecordActivity.class, record);
                break;
            case R.id.tv_contact:
                // Does nothing before the details load or when the phone is empty; ACTION_DIAL
                // only opens the dialer with the number filled in and places no call.
                if (mSubscribeVo != null && !TextUtils.isEmpty(mSubscribeVo.getPhone())) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mSubscribeVo.getPhone())));
                }
                break;
            case R.id.tv_create_order:
                // 约个车客户转订单，客户姓名电话带入主贷人
                HashMap<String, Object> data = new HashMap<>();
                data.put("loan_type", "0");
                data.put("carType", "");
                data.put("isYueOrder", "1");
                // The map carries whatever mSubscribeVo holds at the time of the tap.
                data.put("SubscribeVo", mSubscribeVo);
                startActivityForResult(AddCustomerActivity.class, data, REQUEST_ROLE1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes or a cancelled result leave this screen open.
        if (resultCode == RESULT_OK && requestCode == REQUEST_ROLE1) {
            // Passes AddCustomerActivity's result data on unchanged, so the screen that opened
            // this one also gets RESULT_OK.
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
