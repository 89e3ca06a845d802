/*
 * Collects a vehicle brand, series and model from three text inputs, saves them as a record on the
 * server, and returns the trimmed values to the caller. getData reads the starting values from the
 * launch map, and findView puts them into the inputs. The inquiry row validates the inputs and
 * posts them; only the successful response in onSuccess sets RESULT_OK and finishes. The
 * right-hand title button opens CarTypeRecordActivity, and a record picked there refills all three
 * inputs through onActivityResult.
 */
package com.solvilor.loansapp.ui.order.createorder;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.widget.L_text_edit;

import java.util.HashMap;

public class AddCarTypeActivity extends BaseActivity implements View.OnClickListener{

    //布局的声明
    private TextView tv_inquiry;
    private LinearLayout ll_inquiry;
    private L_text_edit ed_carpinpai;
    private L_text_edit ed_carserial;
    private L_text_edit ed_carmodel;
    private String brand;
    private String model;
    private String serial;
    private String mVbrand;
    private String mServicel;
    private String mModel;
    /**
     * Request code for CarTypeRecordActivity; onActivityResult acts only on a result carrying this
     * code.
     */
    private static final int RESULTCODE = 1001;


    public AddCarTypeActivity() {
        super(R.layout.act_addcartype);
    }

    @Override
    protected void getData() {
        // Expects a HashMap under "data" with String values for brand, serial and model; a caller
        // may pass empty strings, as IntentionalVehicleActivity does.
        HashMap<String, Object> objectobjectHashMap = (HashMap<String, Object>) getIntent().getSerializableExtra("data");
        brand = (String) objectobjectHashMap.get("brand");
        serial = (String) objectobjectHashMap.get("serial");
        model = (String) objectobjectHashMap.get("model");
    }

    @Override
    protected void findView() {
        tv_title.setText("添加车辆型号");

        ll_inquiry = findViewById(R.id.ll_inquiry);
        ll_inquiry.setOnClickListener(this);
        tv_inquiry = findViewById(R.id.tv_inquiry);
        tv_inquiry.setSelected(true);

        tv_right = findViewById(R.id.tv_right);
        tv_right.setText("添加记录");
        tv_right.setOnClickListener(this);
        ed_carpinpai = (L_text_edit) findViewById(R.id.ed_carpinpai);
        ed_carserial = (L_text_edit) findViewById(R.id.ed_carserial);
        ed_carmodel = (L_text_edit) findViewById(R.id.ed_carmodel);

        ed_carpinpai.getL2_Ed_01().setHint("请填写车辆品牌(如:奥迪)");
        ed_carserial.getL2_Ed_01().setHint("请填写车辆车系(如:A4L)");
        ed_carmodel.getL2_Ed_01().setHint("请填写车辆车型(如:SVN进取型)");

        // These read the fields set in getData, so getData must have run first; a null field
        // leaves its input empty.
        ed_carpinpai.getL2_Ed_01().setText(brand);
        ed_carserial.getL2_Ed_01().setText(serial);
        ed_carmodel.getL2_Ed_01().setText(model);

    }

    @Override
    public void onSuccess(String data, String url) {
        switch (url) {
            // Reached after the insert posted by submitCarTypeSecrodList succeeds; the values are
            // read again from the inputs and trimmed, while the request sent them untrimmed.
            case "zs/v2/vehicle/insertCarModelRecord":
                    Intent intent = new Intent();
                    intent.putExtra("model",ed_carmodel.getL2_Ed_01().getText().toString().trim());
                    intent.putExtra("serise",ed_carserial.getL2_Ed_01().getText().toString().trim());
                    intent.putExtra("brand",ed_carpinpai.getL2_Ed_01().getText().toString().trim());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                break;
        }

    }

    @Override
    protected void refreshView() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_inquiry:
                    // The record is posted only when isCheckEmpty returns true, which it does when
                    // all three inputs are filled.
                    if (isCheckEmpty())
                        submitCarTypeSecrodList();

                break;
            case R.id.tv_right:

                startActivityForResult(CarTypeRecordActivity.class,"",RESULTCODE);
                break;
        }
    }

    /**
     * Checks brand, then series, then model, and stops at the first empty one with its own toast,
     * so one tap shows at most one message. Whitespace-only text counts as filled, because nothing
     * is trimmed here.
     */
    private boolean isCheckEmpty() {
        if (TextUtils.isEmpty(ed_carpinpai.getL2_Ed_01().getText().toString())){
            showToast("请填写车辆品牌");
            return false;
        }
        if (TextUtils.isEmpty(ed_carserial.getL2_Ed_01().getText().toString())){
            showToast("请填写车辆车系");
            return false;
        }
        if (TextUtils.isEmpty(ed_carmodel.getL2_Ed_01().getText().toString())){
            showToast("请填写车辆车型");
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request code leaves the inputs as they are.
        if (resultCode==Activity.RESULT_OK&&requestCode==RESULTCODE){
            if (data==null){
                return;
            }
            // These keys match the extras set by CarTypeRecordActivity's item click; a missing key
            // gives null and empties that input.
            mVbrand = (String) data.getSerializableExtra("brand");
            mServicel = (String) data.getSerializableExtra("serial");
            mModel = (String) data.getSerializableExtra("model");
            ed_carpinpai.getL2_Ed_01().setText(mVbrand);
            ed_carserial.getL2_Ed_01() .setText(mServicel);
            ed_carmodel.getL2_Ed_01() .setText(mModel);
        }
    }

    private void submitCarTypeSecrodList() {
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // tid comes from the logged-in user data; the response is handled in onSuccess, matched on
        // this same path.
        stringStringHashMap.put("tid", getUserData().getTid());
        stringStringHashMap.put("vbrand",ed_carpinpai.getL2_Ed_01().getText().toString());
        stringStringHashMap.put("vserial",ed_carserial.getL2_Ed_01().getText().toString());
        stringStringHashMap.put("vmodel",ed_carmodel.getL2_Ed_01().getText().toString());
        HttpUtil.httpPost(this, "zs/v2/vehicle/insertCarModelRecord", stringStringHashMap, false);
    }

}
