/*
 * Edits the insurance details of an order: the OrderInsuranceVo passed in the intent extra "data"
 * is shown in editable fields and picker labels. On save, the edited values are written back into
 * that same object, which is returned to the caller as the activity result. Free-text values go
 * straight between the edit fields and the object. Six values are instead picked from fixed lists
 * in a dialog and shown in labels in display form, such as "10W" or "进口". So on load, returnNum
 * and the glass and seat mappings turn stored codes into labels, and on save, returnStr and the
 * reverse mappings turn labels back into codes. Picker choices come back through handler, keyed by
 * the integer passed with each list.
 */
package com.solvilor.loansapp.ui.order.uploaddata;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.obj.insurance.OrderInsuranceVo;
import com.solvilor.loansapp.ui.bindbank.BindBankDialog;
import com.solvilor.loansapp.widget.ContainsEmojiEditText;

import java.util.ArrayList;

public class InsuranceDetailsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The order's insurance record: read from the intent in getData, copied into the views by
     * refreshView, and updated in place by the save button before being sent back.
     */
    private OrderInsuranceVo mOrderInsuranceVo;
    private ContainsEmojiEditText et_peopleNum;//人员数量
    private ContainsEmojiEditText et_carRiskAmount;//机动车辆保险金额
    private ContainsEmojiEditText et_carRiskPremium;//机动车辆保险保费
    private LinearLayout ll_threeRiskAmount;//三者险
    private TextView tv_threeRiskAmount;
    private ContainsEmojiEditText et_threeRiskPremium;//三者险保费
    private ContainsEmojiEditText et_snatchRiskAmount;//盗抢险保险金额
    private ContainsEmojiEditText et_snatchRiskPremium;//盗抢险保险保费
    private LinearLayout ll_carPersonnelRiskAmount;//车上人员人身意外伤害保险金额
    private TextView tv_carPersonnelRiskAmount;
    private ContainsEmojiEditText et_carPersonnelRiskPremium;//车上人员人身意外伤害保险保费
    private LinearLayout ll_carPersonnelsRiskAmount;//车上人员人身意外伤害保险金额(多人)
    private TextView tv_carPersonnelsRiskAmount;
    private ContainsEmojiEditText et_carPersonnelsRiskPremium;//车上人员人身意外伤害保险保费
    private LinearLayout ll_carScratchRiskAmount;//车身划痕险
    private TextView tv_carScratchRiskAmount;
    private ContainsEmojiEditText et_carScratchRiskPremium;//车身划痕险保费
    private LinearLayout ll_glassBrokenRiskAmount;//玻璃全险保险金额
    private TextView tv_glassBrokenRiskAmount;
    private ContainsEmojiEditText et_glassBrokenRiskPremium;//玻璃全险保险保费
    private ContainsEmojiEditText et_carDisplacement;//车辆排量
    private LinearLayout ll_seatNumber;//座位数目
    private TextView tv_seatNumber;
    private ContainsEmojiEditText et_noDeductibesRiskPremium;//本车无免赔
    private ContainsEmojiEditText et_strongRiskPremium;//交强险保费
    private ContainsEmojiEditText et_carVesselRiskAmount;//车船税金额（元）
    private ContainsEmojiEditText et_autoignitionAmount;//自然险(安心险)金额
    private ContainsEmojiEditText et_autoignitionPremium;//自然险(安心险)保费
    private TextView tv_save;



    public InsuranceDetailsActivity() {
        super(R.layout.act_insurancedetails);
    }

    @Override
    protected void getData() {
        // The caller must supply the record under the key "data"; refreshView and the save branch
        // of onClick use it without a null check.
        mOrderInsuranceVo = (OrderInsuranceVo) getIntent().getSerializableExtra("data");
    }

    @Override
    protected void findView() {
        tv_title.setText("保险明细");
        et_peopleNum = (ContainsEmojiEditText) findViewById(R.id.et_peopleNum);
        et_carRiskAmount = (ContainsEmojiEditText) findViewById(R.id.et_carRiskAmount);
        et_carRiskPremium = (ContainsEmojiEditText) findViewById(R.id.et_carRiskPremium);
        et_threeRiskPremium = (ContainsEmojiEditText) findViewById(R.id.et_threeRiskPremium);
        et_snatchRiskAmount = (ContainsEmojiEditText) findViewById(R.id.et_snatchRiskAmount);
        et_snatchRiskPremium = (ContainsEmojiEditText) findViewById(R.id.et_snatchRiskPremium);
        et_carPersonnelRiskPremium = (ContainsEmojiEditText) findViewById(R.id.et_carPersonnelRiskPremium);
        et_carPersonnelsRiskPremium = (ContainsEmojiEditText) findViewById(R.id.et_carPersonnelsRiskPremium);
        et_carScratchRiskPremium = (ContainsEmojiEditText) findViewById(R.id.et_carScratchRiskPremium);
        et_glassBrokenRiskPremium = (ContainsEmojiEditText) findViewById(R.id.et_glassBrokenRiskPremium);
        et_carDisplacement = (ContainsEmojiEditText) findViewById(R.id.et_carDisplacement);
        et_noDeductibesRiskPremium = (ContainsEmojiEditText) findViewById(R.id.et_noDeductibesRiskPremium);
        et_strongRiskPremium = (ContainsEmojiEditText) findViewById(R.id.et_strongRiskPremium);
        et_carVesselRiskAmount = (ContainsEmojiEditText) findViewById(R.id.et_carVesselRiskAmount);
        et_autoignitionAmount = (ContainsEmojiEditText) findViewById(R.id.et_autoignitionAmount);
        et_autoignitionPremium = (ContainsEmojiEditText) findViewById(R.id.et_autoignitionPremium);

        // Each of these rows opens a picker dialog in onClick rather than accepting typed text,
        // and tv_save commits all edits.
        ll_threeRiskAmount = (LinearLayout) findViewById(R.id.ll_threeRiskAmount);
        ll_threeRiskAmount.setOnClickListener(this);
        ll_carPersonnelRiskAmount = (LinearLayout) findViewById(R.id.ll_carPersonnelRiskAmount);
        ll_carPersonnelRiskAmount.setOnClickListener(this);
        ll_carPersonnelsRiskAmount = (LinearLayout) findViewById(R.id.ll_carPersonnelsRiskAmount);
        ll_carPersonnelsRiskAmount.setOnClickListener(this);
        ll_carScratchRiskAmount = (LinearLayout) findViewById(R.id.ll_carScratchRiskAmount);
        ll_carScratchRiskAmount.setOnClickListener(this);
        ll_glassBrokenRiskAmount = (LinearLayout) findViewById(R.id.ll_glassBrokenRiskAmount);
        ll_glassBrokenRiskAmount.setOnClickListener(this);
        ll_seatNumber = (LinearLayout) findViewById(R.id.ll_seatNumber);
        ll_seatNumber.setOnClickListener(this);
        tv_save = (TextView) findViewById(R.id.tv_save);
        tv_save.setOnClickListener(this);

        // Labels inside the picker rows; they show the chosen value and are read back on save, so
        // their text must stay in the forms that returnStr and the save mappings recognise.
        tv_threeRiskAmount = (TextView) findViewById(R.id.tv_threeRiskAmount);
        tv_carPersonnelRiskAmount = (TextView) findViewById(R.id.tv_carPersonnelRiskAmount);
        tv_carPersonnelsRiskAmount = (TextView) findViewById(R.id.tv_carPersonnelsRiskAmount);
        tv_carScratchRiskAmount = (TextView) findViewById(R.id.tv_carScratchRiskAmount);
        tv_glassBrokenRiskAmount = (TextView) findViewById(R.id.tv_glassBrokenRiskAmount);
        tv_seatNumber = (TextView) findViewById(R.id.tv_seatNumber);
    }

    @Override
    protected void refreshView() {
        // Edit fields receive the stored strings unchanged; this method reads mOrderInsuranceVo,
        // so it relies on getData having set it first.
        et_peopleNum.setText(mOrderInsuranceVo.getPersonnelNumber());
        et_carRiskAmount.setText(mOrderInsuranceVo.getCarRiskAmount());
        et_carRiskPremium.setText(mOrderInsuranceVo.getCarRiskPremium());
        // Picker amounts are stored as plain numbers and shown in short form, so "100000" becomes
        // "10W"; a value outside returnNum's table, such as "25000", shows an empty label.
        tv_threeRiskAmount.setText(returnNum(mOrderInsuranceVo.getThreeRiskAmount()));
        et_threeRiskPremium.setText(mOrderInsuranceVo.getThreeRiskPremium());
        et_snatchRiskAmount.setText(mOrderInsuranceVo.getSnatchRiskAmount());
        et_snatchRiskPremium.setText(mOrderInsuranceVo.getSnatchRiskPremium());
        tv_carPersonnelRiskAmount.setText(returnNum(mOrderInsuranceVo.getCarPersonnelRiskAmount()));
        et_carPersonnelRiskPremium.setText(mOrderInsuranceVo.getCarPersonnelRiskPremium());
        tv_carPersonnelsRiskAmount.setText(returnNum(mOrderInsuranceVo.getCarPersonnelsRiskAmount()));
        et_carPersonnelsRiskPremium.setText(mOrderInsuranceVo.getCarPersonnelsRiskPremium());
        tv_carScratchRiskAmount.setText(returnNum(mOrderInsuranceVo.getCarScratchRiskAmount()));
        et_carScratchRiskPremium.setText(mOrderInsuranceVo.getCarScratchRiskPremium());
        // Glass type code "1" shows as 进口 and any other non-empty code as 国产; an empty or null
        // code leaves the label unset.
        if (!TextUtils.isEmpty(mOrderInsuranceVo.getGlassBrokenRiskAmount())) {
            if ("1".equals(mOrderInsuranceVo.getGlassBrokenRiskAmount())) {
                tv_glassBrokenRiskAmount.setText("进口");
            } else {
                tv_glassBrokenRiskAmount.setText("国产");
            }
        }
        et_glassBrokenRiskPremium.setText(mOrderInsuranceVo.getGlassBrokenRiskPremium());
        // Seat code "1" shows as under six seats and any other non-empty code as six or more; the
        // save branch maps these labels back to "1" and "2".
        if (!TextUtils.isEmpty(mOrderInsuranceVo.getSeatNumber())) {
            if ("1".equals(mOrderInsuranceVo.getSeatNumber())) {
                tv_seatNumber.setText("6座以下");
            } else {
                tv_seatNumber.setText("6座以上(含6座)");
            }
        }
        et_carDisplacement.setText(mOrderInsuranceVo.getCarDisplacement());
        et_noDeductibesRiskPremium.setText(mOrderInsuranceVo.getNoDeductibesRiskPremium());
        et_strongRiskPremium.setText(mOrderInsuranceVo.getStrongRiskPremium());
        et_carVesselRiskAmount.setText(mOrderInsuranceVo.getCarVesselRiskAmount());
        et_autoignitionAmount.setText(mOrderInsuranceVo.getAutoignitionAmount());
        et_autoignitionPremium.setText(mOrderInsuranceVo.getAutoignitionPremium());

    }

    /**
     * Receives picker choices: msg.what names the label to update, matching the code passed to
     * BindBankDialog.doSetInsuranceAction in onClick, and msg.obj is the chosen display string
     * cast to String; other codes are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    tv_threeRiskAmount.setText((String) msg.obj);
                    break;
                case 1:
                    tv_carPersonnelRiskAmount.setText((String) msg.obj);
                    break;
                case 2:
                    tv_carPersonnelsRiskAmount.setText((String) msg.obj);
                    break;
                case 3:
                    tv_carScratchRiskAmount.setText((String) msg.obj);
                    break;
                case 4:
                    tv_glassBrokenRiskAmount.setText((String) msg.obj);
                    break;
                case 5:
                    tv_seatNumber.setText((String) msg.obj);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Copies every field back into the same record object with no validation, so a blank
            // field is saved as an empty string.
            case R.id.tv_save:
                mOrderInsuranceVo.setPersonnelNumber(et_peopleNum.getText().toString());
                mOrderInsuranceVo.setCarRiskAmount(et_carRiskAmount.getText().toString());
                mOrderInsuranceVo.setCarRiskPremium(et_carRiskPremium.getText().toString());
                mOrderInsuranceVo.setThreeRiskPremium(et_threeRiskPremium.getText().toString());
                mOrderInsuranceVo.setSnatchRiskAmount(et_snatchRiskAmount.getText().toString());
                mOrderInsuranceVo.setSnatchRiskPremium(et_snatchRiskPremium.getText().toString());
                mOrderInsuranceVo.setCarPersonnelRiskPremium(et_carPersonnelRiskPremium.getText().toString());
                mOrderInsuranceVo.setCarPersonnelsRiskPremium(et_carPersonnelsRiskPremium.getText().toString());
                mOrderInsuranceVo.setCarScratchRiskPremium(et_carScratchRiskPremium.getText().toString());
                mOrderInsuranceVo.setGlassBrokenRiskPremium(et_glassBrokenRiskPremium.getText().toString());
                mOrderInsuranceVo.setCarDisplacement(et_carDisplacement.getText().toString());
                mOrderInsuranceVo.setNoDeductibesRiskPremium(et_noDeductibesRiskPremium.getText().toString());
                mOrderInsuranceVo.setStrongRiskPremium(et_strongRiskPremium.getText().toString());
                mOrderInsuranceVo.setCarVesselRiskAmount(et_carVesselRiskAmount.getText().toString());
                mOrderInsuranceVo.setAutoignitionAmount(et_autoignitionAmount.getText().toString());
                mOrderInsuranceVo.setAutoignitionPremium(et_autoignitionPremium.getText().toString());

                // Picker labels are turned back into numbers, e.g. "5K" into "5000"; an empty or
                // unrecognised label is saved as "0" rather than leaving the old value.
                mOrderInsuranceVo.setThreeRiskAmount(returnStr(tv_threeRiskAmount.getText().toString()));
                mOrderInsuranceVo.setCarPersonnelRiskAmount(returnStr(tv_carPersonnelRiskAmount.getText().toString()));
                mOrderInsuranceVo.setCarPersonnelsRiskAmount(returnStr(tv_carPersonnelsRiskAmount.getText().toString()));
                mOrderInsuranceVo.setCarScratchRiskAmount(returnStr(tv_carScratchRiskAmount.getText().toString()));

                // An empty label skips the assignment, so the record keeps the glass code it
                // arrived with; 进口 saves "1" and any other text "2".
                if (!TextUtils.isEmpty(tv_glassBrokenRiskAmount.getText().toString())) {
                    if ("进口".equals(tv_glassBrokenRiskAmount.getText().toString())) {
                        mOrderInsuranceVo.setGlassBrokenRiskAmount("1");
                    } else {
                        mOrderInsuranceVo.setGlassBrokenRiskAmount("2");
                    }
                }
                // Same rule for seats: 6座以下 saves "1", any other non-empty label "2", and an empty
                // label leaves the stored code untouched.
                if (!TextUtils.isEmpty(tv_seatNumber.getText().toString())) {
                    if ("6座以下".equals(tv_seatNumber.getText().toString())) {
                        mOrderInsuranceVo.setSeatNumber("1");
                    } else {
                        mOrderInsuranceVo.setSeatNumber("2");
                    }
                }
                // The edited record goes back under the same "data" key it arrived with, together
                // with RESULT_OK, and the screen then closes.
                Intent intent = new Intent();
                intent.putExtra("data", mOrderInsuranceVo);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.ll_threeRiskAmount:
                // Every third-party amount here has a case in both returnStr and returnNum, so a
                // choice survives the save and reload round trip; code 0 routes the result to
                // tv_threeRiskAmount.
                ArrayList<String> np = new ArrayList<String>();
                np.add("5W");
                np.add("10W");
                np.add("15W");
                np.add("20W");
                np.add("30W");
                np.add("50W");
                np.add("100W");
                np.add("150W");
                np.add("200W");
                BindBankDialog.doSetInsuranceAction(this, np, 0, handler);
                break;
            case R.id.ll_carPersonnelRiskAmount:
                // Choices for the single-person accident cover, delivered to
                // tv_carPersonnelRiskAmount under code 1.
                ArrayList<String> cp = new ArrayList<String>();
                cp.add("5K");
                cp.add("1W");
                cp.add("2W");
                cp.add("3W");
                cp.add("4W");
                cp.add("5W");
                cp.add("10W");
                cp.add("20W");
                BindBankDialog.doSetInsuranceAction(this, cp, 1, handler);
                break;
            case R.id.ll_carPersonnelsRiskAmount:
                // Same choices as the single-person row but sent with code 2, so the result lands
                // in tv_carPersonnelsRiskAmount.
                ArrayList<String> cps = new ArrayList<String>();
                cps.add("5K");
                cps.add("1W");
                cps.add("2W");
                cps.add("3W");
                cps.add("4W");
                cps.add("5W");
                cps.add("10W");
                cps.add("20W");
                BindBankDialog.doSetInsuranceAction(this, cps, 2, handler);
                break;
            case R.id.ll_carScratchRiskAmount:
                // Scratch cover offers only 2K and 5K, saved as "2000" or "5000"; code 3 targets
                // tv_carScratchRiskAmount.
                ArrayList<String> cs = new ArrayList<String>();
                cs.add("2K");
                cs.add("5K");
                BindBankDialog.doSetInsuranceAction(this, cs, 3, handler);
                break;
            case R.id.ll_glassBrokenRiskAmount:
                // These strings must match the literals used in refreshView and the save branch
                // exactly, because the glass code is derived by comparing the label with 进口; code
                // 4 targets tv_glassBrokenRiskAmount.
                ArrayList<String> gb = new ArrayList<String>();
                gb.add("进口");
                gb.add("国产");
                BindBankDialog.doSetInsuranceAction(this, gb, 4, handler);
                break;
            case R.id.ll_seatNumber:
                // These strings must equal the literals in refreshView and the save branch, where
                // only 6座以下 maps to "1"; code 5 targets tv_seatNumber.
                ArrayList<String> sn = new ArrayList<String>();
                sn.add("6座以下");
                sn.add("6座以上(含6座)");
                BindBankDialog.doSetInsuranceAction(this, sn, 5, handler);
                break;
            default:
                break;
        }
    }

    /**
     * Left empty because this screen posts no requests; it only edits and returns the record it
     * was given.
     */
    @Override
    public void onSuccess(String result, String url) {

    }

    /**
     * Maps a short display amount to its digit string, with K meaning thousand and W ten thousand:
     * "15W" gives "150000" and "2K" gives "2000". Null, empty or unlisted input returns "0".
     */
    private String returnStr(String str) {
        if (str != null) {
            switch (str) {
                case "2K":
                    return "2000";
                case "5K":
                    return "5000";
                case "1W":
                    return "10000";
                case "2W":
                    return "20000";
                case "3W":
                    return "30000";
                case "4W":
                    return "40000";
                case "5W":
                    return "50000";
                case "10W":
                    return "100000";
                case "15W":
                    return "150000";
                case "20W":
                    return "200000";
                case "30W":
                    return "300000";
                case "50W":
                    return "500000";
                case "100W":
                    return "1000000";
                case "150W":
                    return "1500000";
                case "200W":
                    return "2000000";
                default:
                    break;
            }
        }
        return "0";
    }

    /**
     * Inverse of returnStr for the same fifteen values, e.g. "1500000" gives "150W". Null or
     * unlisted input returns an empty string, so an unusual stored amount displays blank.
     */
    private String returnNum(String str) {
        if (str != null) {
            switch (str) {
                case "2000":
                    return "2K";
                case "5000":
                    return "5K";
                case "10000":
                    return "1W";
                case "20000":
                    return "2W";
                case "30000":
                    return "3W";
                case "40000":
                    return "4W";
                case "50000":
                    return "5W";
                case "100000":
                    return "10W";
                case "150000":
                    return "15W";
                case "200000":
                    return "20W";
                case "300000":
                    return "30W";
                case "500000":
                    return "50W";
                case "1000000":
                    return "100W";
                case "1500000":
                    return "150W";
                case "2000000":
                    return "200W";
                default:
                    break;
            }
        }
        return "";
    }
}
