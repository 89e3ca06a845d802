/*
 * Loads the GPS check record for one order and lets the user fill in and save the exception
 * details. getData takes the order id from the intent and posts the query. onSuccess parses the
 * reply into mGpsHomeVo, fills the read-only rows and pre-fills the editable fields. The two
 * selection rows open BindBankDialog.doSetInsuranceAction with option lists taken from mGpsHomeVo,
 * and the chosen text arrives through mHandler. Saving validates five fields, writes them back
 * into mGpsHomeVo and posts the whole object as JSON, and the screen closes on the save reply.
 */
package com.solvilor.loansapp.ui.gps;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.log.Log;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.gps.GpsHomeVo;
import com.solvilor.loansapp.ui.bindbank.BindBankDialog;
import com.solvilor.loansapp.util.T;
import com.solvilor.loansapp.widget.ContainsEmojiEditText;
import com.solvilor.loansapp.widget.Public_LinearLayout;

import java.util.HashMap;

public class ExceptionInfoActivity extends BaseActivity implements View.OnClickListener {

    private ContainsEmojiEditText et_exception, et_are, et_exceptionDetails;
    private TextView tv_checkResult, tv_checkResultType;
    private LinearLayout ll_checkResult, ll_checkResultType, ll_save;
    /**
     * Null until the query reply arrives. After that it is the option source for both pickers and
     * the object that saveOrderGpsCheck edits and sends.
     */
    private GpsHomeVo mGpsHomeVo;
    private String orderId;

    public ExceptionInfoActivity() {
        super(R.layout.act_exceptioninfo);
    }

    /**
     * Created on the thread that constructs the activity, normally the main thread, so
     * handleMessage may update views. Message what 1 sets the processing result and what 2 sets
     * the result category, matching the codes passed with each list in onClick.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    tv_checkResult.setText(String.valueOf(msg.obj));
                    break;
                case 2:
                    tv_checkResultType.setText(String.valueOf(msg.obj));
                    break;
            }
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_checkResult:
                // Tapping before the query has returned does nothing, since both option lists come
                // from mGpsHomeVo.
                if (mGpsHomeVo != null) {
                    BindBankDialog.doSetInsuranceAction(this, mGpsHomeVo.getCheckResultDealList(), 1, mHandler);
                }
                break;
            case R.id.ll_checkResultType:
                if (mGpsHomeVo != null) {
                    BindBankDialog.doSetInsuranceAction(this, mGpsHomeVo.getCheckResultClassifyList(), 2, mHandler);
                }
                break;
            case R.id.ll_save:
                saveOrderGpsCheck();
                break;
            default:
                break;
        }
    }

    @Override
    protected void getData() {
        // The order id is read from the "data" string extra and sent with userId and roleId in the
        // query.
        orderId = getIntent().getStringExtra("data");
        queryOrderGpsCheckList(orderId);
    }

    @Override
    protected void refreshView() {

    }

    private Public_LinearLayout pl_GpsNo, pl_team, pl_custName, pl_cellphone, pl_vbrand,
            pl_vcolor, pl_carNo, pl_loanAmount;

    private TextView tv_txt1, tv_txt2, tv_txt3, tv_txt4, tv_txt5;

    @Override
    protected void findView() {
        tv_title.setText("GPS异常信息录入");
        pl_GpsNo = findViewById(R.id.pl_GpsNo);
        // These eight rows only display values filled in from the query, so their right-hand image
        // is hidden.
        pl_GpsNo.setImgRightVisibilityGone();
        pl_team = findViewById(R.id.pl_team);
        pl_team.setImgRightVisibilityGone();
        pl_custName = findViewById(R.id.pl_custName);
        pl_custName.setImgRightVisibilityGone();
        pl_cellphone = findViewById(R.id.pl_cellphone);
        pl_cellphone.setImgRightVisibilityGone();
        pl_vbrand = findViewById(R.id.pl_vbrand);
        pl_vbrand.setImgRightVisibilityGone();
        pl_vcolor = findViewById(R.id.pl_vcolor);
        pl_vcolor.setImgRightVisibilityGone();
        pl_carNo = findViewById(R.id.pl_carNo);
        pl_carNo.setImgRightVisibilityGone();
        pl_loanAmount = findViewById(R.id.pl_loanAmount);
        pl_loanAmount.setImgRightVisibilityGone();

        tv_txt1 = findViewById(R.id.tv_txt1);
        tv_txt2 = findViewById(R.id.tv_txt2);
        tv_txt3 = findViewById(R.id.tv_txt3);
        tv_txt4 = findViewById(R.id.tv_txt4);
        tv_txt5 = findViewById(R.id.tv_txt5);

        // Labels ending in an asterisk mark the five fields that saveOrderGpsCheck requires.
        T.initText("异常情况 *", tv_txt1);
        T.initText("车辆所在区域 *", tv_txt2);
        T.initText("排查结果详情 *", tv_txt3);
        T.initText("异常排查处理结果 *", tv_txt4);
        T.initText("排查结果归类 *", tv_txt5);

        et_exception = findViewById(R.id.et_exception);
        et_are = findViewById(R.id.et_are);
        et_exceptionDetails = findViewById(R.id.et_exceptionDetails);

        tv_checkResult = findViewById(R.id.tv_checkResult);
        tv_checkResultType = findViewById(R.id.tv_checkResultType);

        ll_checkResult = findViewById(R.id.ll_checkResult);
        ll_checkResult.setOnClickListener(this);
        ll_checkResultType = findViewById(R.id.ll_checkResultType);
        ll_checkResultType.setOnClickListener(this);

        ll_save = findViewById(R.id.ll_save);
        ll_save.setOnClickListener(this);

    }

    @Override
    public void onSuccess(String result, String url) {
        switch (url) {
            case "zs/v2_4/gps/queryOrderGpsCheckList":
                // The reply body is parsed as a single GpsHomeVo and replaces any earlier one.
                mGpsHomeVo = new Gson().fromJson(result, GpsHomeVo.class);
                pl_GpsNo.setText_2(mGpsHomeVo.getGpsNo());
                pl_team.setText_2(mGpsHomeVo.getTeam());
                pl_custName.setText_2(mGpsHomeVo.getCustName());
                pl_cellphone.setText_2(mGpsHomeVo.getCellPhone());
                pl_vbrand.setText_2(mGpsHomeVo.getVbrand());
                pl_vcolor.setText_2(mGpsHomeVo.getVcolor());
                pl_carNo.setText_2(mGpsHomeVo.getCarNo());
                pl_loanAmount.setText_2(mGpsHomeVo.getLoanAmount());
                // Existing values for the five editable fields are written into the inputs, so a
                // record saved before shows its earlier entries.
                et_exception.setText(mGpsHomeVo.getBadInfo());
                et_are.setText(mGpsHomeVo.getVehicleArea());
                et_exceptionDetails.setText(mGpsHomeVo.getCheckResultDetail());
                tv_checkResult.setText(mGpsHomeVo.getCheckResultDeal());
                tv_checkResultType.setText(mGpsHomeVo.getCheckResultClassify());
                break;
            case "zs/v2_4/gps/saveOrderGpsCheck":
                // A save reply shows a toast and closes the screen.
                showToast("保存成功");
                finish();
                break;
        }
    }

    /*
     * 获取
     */
    private void queryOrderGpsCheckList(String orderId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", getUserData().getTid());
        map.put("roleId", getUserData().getRoleId());
        map.put("orderId", orderId);
        HttpUtil.httpPost(ExceptionInfoActivity.this, "zs/v2_4/gps/queryOrderGpsCheckList", map, false);
    }

    /**
     * 保存
     */
    private void saveOrderGpsCheck() {
        Gson gson = new Gson();
        // Checks run in on-screen order and stop at the first empty field, showing only that
        // field's message. For example, with both the area and the category empty, only the area
        // message appears.
        if (TextUtils.isEmpty(et_exception.getText().toString())) {
            showToast("请填写异常情况");
        } else if (TextUtils.isEmpty(et_are.getText().toString())) {
            showToast("请填写车辆所在区域");
        } else if (TextUtils.isEmpty(et_exceptionDetails.getText().toString())) {
            showToast("请填写排查结果详情");
        } else if (TextUtils.isEmpty(tv_checkResult.getText().toString())) {
            showToast("请选择异常排查处理结果");
        } else if (TextUtils.isEmpty(tv_checkResultType.getText().toString())) {
            showToast("请选择排查结果归类");
        } else {
            // Only these five values change; every other value the query filled in goes back to
            // the server as it came.
            mGpsHomeVo.setBadInfo(et_exception.getText().toString());
            mGpsHomeVo.setVehicleArea(et_are.getText().toString());
            mGpsHomeVo.setCheckResultDetail(et_exceptionDetails.getText().toString());
            mGpsHomeVo.setCheckResultDeal(tv_checkResult.getText().toString());
            mGpsHomeVo.setCheckResultClassify(tv_checkResultType.getText().toString());

            // gpsCheckInfo carries the full object serialised by Gson, while userId is sent as its
            // own parameter.
            String json = gson.toJson(mGpsHomeVo);

            HashMap<String, String> map = new HashMap<>();
            map.put("userId", getUserData().getTid());
            map.put("gpsCheckInfo", json);
            Log.e("map", map.toString());
            HttpUtil.httpPost(ExceptionInfoActivity.this, "zs/v2_4/gps/saveOrderGpsCheck", map, true);
        }
    }
}
