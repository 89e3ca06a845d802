/*
 * Collects a request for a bank face-sign appointment on an order and submits it. The face-sign
 * region comes from a region picker and the map location from a POI search screen, and both return
 * through onActivityResult. A bank and a date can also be chosen; each picker sends its pick back
 * through its own Handler. The tv_submit click runs checkAll and then posts the request. A
 * successful reply sets RESULT_OK and closes the screen.
 */
package com.solvilor.loansapp.ui.banksign;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.BankVo;
import com.solvilor.loansapp.obj.order.OrderDetailsVo;
import com.solvilor.loansapp.ui.map.PoiSearchDemo;
import com.solvilor.loansapp.ui.order.createorder.ProvincesCitysDistrictsActivity;
import com.solvilor.loansapp.ui.order.generateorder.BankDialog;
import com.solvilor.loansapp.util.DateUtil;
import com.solvilor.loansapp.util.T;
import com.solvilor.loansapp.widget.ContainsEmojiEditText;
import com.solvilor.loansapp.widget.DateDialog;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class EntryBankSignInfoActivity extends BaseActivity implements View.OnClickListener {
    private TextView tv_msg, tv_address, tv_city, tv_location_title, tv_location, tv_detail, tv_bank, tv_choice_bank, tv_date,
            tv_choice_date, tv_submit;
    private LinearLayout ll_address, ll_location, ll_bank, ll_date;
    private ContainsEmojiEditText et_address;
    /**
     * mCtiesName is the region name returned by the picker, and mAreName is the location label
     * built from the map result. The three `be` fields hold the province, city and district ids
     * from the picker.
     */
    private String mAreName, mCtiesName, beProvince, beCity, beDistricts;
    /**
     * Stored as the strings the map screen returns and sent unchanged.
     */
    private String lat, lon;//经纬度
    private OrderDetailsVo mOrderDetailsVo;
    private ArrayList<BankVo> mBanks = new ArrayList<>();
    /**
     * Stays -1 until the bank dialog reports a pick through `handler`. It indexes mBanks when a
     * bank is submitted.
     */
    private int bankIndex = -1;

    /**
     * These request codes tell the two result cases apart in onActivityResult.
     */
    private static final int ADDRESS = 11004;// 地图定位
    public static final int CAR_CITY = 105;// 选择地市

    public EntryBankSignInfoActivity() {
        super(R.layout.activity_entry_bank_sign_info);
    }

    @Override
    protected void getData() {
        mOrderDetailsVo = (OrderDetailsVo) ((HashMap) getIntent().getSerializableExtra("data")).get("orderDetails");
    }

    @Override
    protected void findView() {
        tv_title.setText("银行面签信息录入");
        tv_msg = findViewById(R.id.tv_msg);
        tv_address = findViewById(R.id.tv_address);
        tv_city = findViewById(R.id.tv_city);
        ll_address = findViewById(R.id.ll_address);
        tv_location_title = findViewById(R.id.tv_location_title);
        ll_location = findViewById(R.id.ll_location);
        tv_location = findViewById(R.id.tv_location);
        tv_detail = findViewById(R.id.tv_detail);
        et_address = findViewById(R.id.et_address);
        tv_bank = findViewById(R.id.tv_bank);
        tv_choice_bank = findViewById(R.id.tv_choice_bank);
        ll_bank = findViewById(R.id.ll_bank);
        tv_date = findViewById(R.id.tv_date);
        tv_choice_date = findViewById(R.id.tv_choice_date);
        ll_date = findViewById(R.id.ll_date);
        tv_submit = findViewById(R.id.tv_submit);

        T.initText1("以下加 * 为必填", tv_msg);
        T.initText("面签地址 *", tv_address);
        T.initText("地图定位 *", tv_location_title);
        T.initText("详细地址 *", tv_detail);

        ll_address.setOnClickListener(this);
        ll_location.setOnClickListener(this);
        ll_bank.setOnClickListener(this);
        ll_date.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
    }

    @Override
    protected void refreshView() {

    }

    @Override
    public void onSuccess(String result, String path) {
        switch (path) {
            // Path keys must match the strings passed to httpPost exactly, or the response falls
            // through unhandled.
            case "zs/order/interview/interviewBankList/v1":
                Type type1 = new TypeToken<ArrayList<BankVo>>() {
                }.getType();
                ArrayList<BankVo> list = new Gson().fromJson(result, type1);
                mBanks.clear();
                if (list != null) {
                    mBanks.addAll(list);
                }
                // The dialog gets the freshly loaded banks and the current pick. It reports a new
                // pick to `handler` with what 1.
                BankDialog.doSetBankAction(this, mBanks, bankIndex, handler);
                break;
            case "zs/order/interview/applyAddBankInterview/v1":
                // The result is set before finish so that the calling screen receives RESULT_OK.
                setResult(RESULT_OK);
                finish();
                showToast("申请成功");
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_address:
                // The region picker's answer is handled in the CAR_CITY case.
                startActivityForResult(ProvincesCitysDistrictsActivity.class, null, CAR_CITY);
                break;
            case R.id.ll_location:
                // The map screen's answer is handled in the ADDRESS case as a HashMap under
                // "data".
                startActivityForResult(PoiSearchDemo.class, "返回", ADDRESS);
                break;
            case R.id.ll_bank:
                // The bank list is fetched again on each tap, and the dialog opens only when the
                // reply arrives.
                bankList();
                break;
            case R.id.ll_date:
                // The year range runs from 2012 to the current year plus 5; in 2024, for example,
                // that is 2029. The chosen value comes back to mHandler with what 9.
                DateDialog.showDateTimePicker(this, 4, mHandler, 9, Integer.parseInt("2012"),
                        Integer.parseInt(DateUtil.format(System.currentTimeMillis(), "yyyy")) + 5);
                break;
            case R.id.tv_submit:
                // The request is posted only when every required field passes validation.
                if (checkAll()) {
                    applyAddBankInterview();
                }
                break;
        }
    }

    /**
     * 银行预约申请提交
     */
    private void applyAddBankInterview() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", getUserData().getTid());
        map.put("orderTid", mOrderDetailsVo.getOrder().getTid());
        // All spaces are removed from the picked region name before it is sent.
        map.put("provincialAreas", mCtiesName.replaceAll(" ", ""));
        map.put("locateAddress", mAreName);
        map.put("detailAddress", et_address.getText().toString());
        map.put("longitude", lon);
        map.put("latitude", lat);
        // Bank and date are optional. When a field still shows the "请选择" placeholder or is empty,
        // its key is left out of the request.
        if (!"请选择".equals(tv_choice_bank.getText().toString()) && !TextUtils.isEmpty(tv_choice_bank.getText().toString())) {
            map.put("interviewBankTid", mBanks.get(bankIndex).getTid());
            map.put("interviewBank", tv_choice_bank.getText().toString());
        }
        if (!"请选择".equals(tv_choice_date.getText().toString()) && !TextUtils.isEmpty(tv_choice_date.getText().toString())) {
            map.put("subscribeDate", tv_choice_date.getText().toString());
        }
        HttpUtil.httpPost(this, "zs/order/interview/applyAddBankInterview/v1", map);
    }

    /**
     * Checks run in order: region, map location, detail text, then length. The first failure shows
     * a toast and returns false, so the user sees only one message at a time.
     */
    private boolean checkAll() {
        if ("请选择".equals(tv_city.getText().toString()) || TextUtils.isEmpty(tv_city.getText().toString())) {
            showToast("请填写面签地址");
            return false;
        }

        if ("请选择".equals(tv_location.getText().toString()) || TextUtils.isEmpty(tv_location.getText().toString())) {
            showToast("请填写地图定位地址");
            return false;
        }
        if (TextUtils.isEmpty(et_address.getText().toString())) {
            showToast("请填写详细地址");
            return false;
        }

        // length() counts UTF-16 chars, so the limit is 30 Han characters or 30 Latin letters
        // alike.
        if (et_address.getText().length() > 30) {
            showToast("详细地址不超过30个汉字");
            return false;
        }
        return true;
    }

    private void bankList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", getUserData().getTid());
        HttpUtil.httpPost(this, "zs/order/interview/interviewBankList/v1", map);
    }

    /**
     * The date picker posts what 9 with the formatted date in obj. The colour change shows that
     * the field now holds a real value.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 9:
                    tv_choice_date.setText(String.valueOf(msg.obj));
                    tv_choice_date.setTextColor(ContextCompat.getColor(EntryBankSignInfoActivity.this, R.color.t4D4D4D));
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are accepted with either RESULT_OK or the custom code 250; any other code is
        // ignored. Both cases return early when no Intent came back.
        if (resultCode == RESULT_OK || resultCode == 250) {
            switch (requestCode) {
                case CAR_CITY:
                    if (data == null) {
                        return;
                    }
                    String provinceName = data.getStringExtra("ProvincesId");
                    String cityName = data.getStringExtra("CityId");
                    String countryName = data.getStringExtra("id");
                    mCtiesName = data.getStringExtra("name");
                    beProvince = provinceName;
                    beCity = cityName;
                    beDistricts = countryName;

                    tv_city.setText(mCtiesName);
                    tv_city.setTextColor(ContextCompat.getColor(this, R.color.t4D4D4D));
                    break;
                case ADDRESS:
                    if (data == null) {
                        return;
                    }
                    Serializable serializable = data.getSerializableExtra("data");
                    HashMap<String, String> map = (HashMap<String, String>) serializable;
                    // The label is the district and key joined by one space, such as "X" and "Y"
                    // giving "X Y". A missing entry appears as the text "null".
                    mAreName = map.get("district") + " " + map.get("key");
                    lat = map.get("lat");
                    lon = map.get("lon");

                    tv_location.setText(mAreName);
                    tv_location.setTextColor(ContextCompat.getColor(this, R.color.t4D4D4D));
                    break;
            }
        }
    }

    /**
     * The bank dialog posts what 1 with the index into mBanks in arg1 and the bank name in obj.
     * Returning false lets the Handler's own handleMessage run afterwards.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                bankIndex = msg.arg1;
                tv_choice_bank.setText((String) msg.obj);
                tv_choice_bank.setTextColor(ContextCompat.getColor(EntryBankSignInfoActivity.this, R.color.t4C4C4C));
            }
            return false;
        }
    });
}
