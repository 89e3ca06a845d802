/*
 * Shows and edits a record of a debt-collection home visit covering four addresses, vehicle
 * recovery, GPS and money collected, then saves it to the server. getData unpacks the launching
 * Intent, findView binds the widgets, and refreshView decides from the incoming flags whether the
 * picker rows are clickable and the save button shown, then fills the form from a previously saved
 * VisitCaseDescVo. Each picker row opens a choice dialog tagged with a numeric code, and mHandler
 * writes the chosen text back to the row with that code. Saving serializes the form with Gson,
 * posts it through HttpUtil, and onSuccess hands the server response back to the caller.
 */
package com.solvilor.loansapp.ui.overdue;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.update_3_9.VisitCaseDescVo;
import com.solvilor.loansapp.ui.bindbank.BindBankDialog;
import com.solvilor.loansapp.widget.ContainsEmojiEditText;
import com.solvilor.loansapp.widget.Public_LinearLayout;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The base class is given the layout resource in the constructor and is expected to call getData,
 * findView and refreshView in that order, since each step uses fields set by the one before.
 */
public class SituationDescriptionActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout ll_save;

    private ContainsEmojiEditText et_address1,et_address2,et_address3,et_address4;
    private ContainsEmojiEditText et_updateInfo1,et_updateInfo2,et_updateInfo3,et_updateInfo4;

    private ContainsEmojiEditText et_GpsNo,et_gpsInstallAddress,et_payeeMoney,et_collectParagraphInfo;

    private Public_LinearLayout pl_isneed1,pl_isneed2,pl_isneed3,pl_isneed4;
    private Public_LinearLayout pl_askObj1,pl_askObj2,pl_askObj3,pl_askObj4;
    private Public_LinearLayout pl_sureSituation1,pl_sureSituation2,pl_sureSituation3,pl_sureSituation4;
    private Public_LinearLayout pl_gps,pl_returnCar;


    /**
     * Starts as an empty string but is overwritten in getData, so it becomes null if the incoming
     * map has no "urgeTid" key.
     */
    private String urgeTid = "";
    private String orderId;
    private String state;
    /**
     * Together with state, decides editability in refreshView: 0 means editable, and 1 means
     * editable only when state is "2".
     */
    private int flag = 0;
    /**
     * When this equals 2 the screen is read-only whatever flag and state hold.
     */
    private int contextflag = 0;
    /**
     * The previously saved description, used only to prefill the form; saving builds a fresh
     * object in initData instead.
     */
    private VisitCaseDescVo mVisitCaseDescVo;

    public SituationDescriptionActivity(){
        super(R.layout.act_situation_description);
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden before any dialog opens so it does not cover the choice list.
        hideKeyboard(v);
        switch (v.getId()) {
            case R.id.ll_save:
                // Only the save row sends a request; every other case opens a picker with a code
                // that must match a case in mHandler.
                dealUrgeVisitModelWithType();
                break;

            case R.id.pl_askObj1:
                // 咨询对象
                askObj(9);
                break;
            case R.id.pl_askObj2:
                askObj(10);
                break;
            case R.id.pl_askObj3:
                askObj(11);
                break;
            case R.id.pl_askObj4:
                askObj(12);
                break;

            case R.id.pl_isneed1:
                // 是否上门
                isYN(1);
                break;
            case R.id.pl_isneed2:
                isYN(2);
                break;
            case R.id.pl_isneed3:
                isYN(3);
                break;
            case R.id.pl_isneed4:
                isYN(4);
                break;
            case R.id.pl_returnCar:
                // 是否收回车辆
                isYN(13);
                break;
            case R.id.pl_gps:
                // 是否已安装GPS
                isYN(14);
                break;

            case R.id.pl_sureSituation1:
                // 确认地址情况
                sureSituation(5);
                break;
            case R.id.pl_sureSituation2:
                sureSituation(6);
                break;
            case R.id.pl_sureSituation3:
                sureSituation(7);
                break;
            case R.id.pl_sureSituation4:
                sureSituation(8);
                break;

            default:break;
        }
    }

    /**
     * The parameter shadows the field of the same name, so opening a picker never changes the
     * editability flag used by refreshView.
     */
    private void isYN(int flag){
        ArrayList<String> list = new ArrayList<>();
        list.add("是");list.add("否");
        // BindBankDialog receives the options, the row code and mHandler; mHandler's cases are
        // keyed on these same codes, so a new row needs a new unused code in both places.
        BindBankDialog.doSetInsuranceAction(this, list, flag, mHandler);
    }
    private void sureSituation(int flag){
        ArrayList<String> list = new ArrayList<String>();
        list.add("有此地址");
        list.add("无此地址");
        list.add("无应答");
        BindBankDialog.doSetInsuranceAction(this, list, flag, mHandler);
    }
    private void askObj(int flag){
        ArrayList<String> list = new ArrayList<String>();
        list.add("配偶");
        list.add("家人");
        list.add("朋友/邻居");
        list.add("物业/村委会");
        list.add("其他");
        BindBankDialog.doSetInsuranceAction(this, list, flag, mHandler);
    }
    /**
     * Created with the no-argument constructor while the activity is being built, so it is tied to
     * the looper of the thread that constructs the activity. msg.what selects the row, with the
     * same numbering as onClick. Any other value is ignored.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch(msg.what){
                // String.valueOf turns a null msg.obj into the literal text "null" rather than
                // failing.
                case 1: pl_isneed1.setText_2(String.valueOf(msg.obj)); break;
                case 2: pl_isneed2.setText_2(String.valueOf(msg.obj)); break;
                case 3: pl_isneed3.setText_2(String.valueOf(msg.obj)); break;
                case 4: pl_isneed4.setText_2(String.valueOf(msg.obj)); break;
                case 5: pl_sureSituation1.setText_2(String.valueOf(msg.obj)); break;
                case 6: pl_sureSituation2.setText_2(String.valueOf(msg.obj)); break;
                case 7: pl_sureSituation3.setText_2(String.valueOf(msg.obj)); break;
                case 8: pl_sureSituation4.setText_2(String.valueOf(msg.obj)); break;
                case 9: pl_askObj1.setText_2(String.valueOf(msg.obj)); break;
                case 10: pl_askObj2.setText_2(String.valueOf(msg.obj)); break;
                case 11: pl_askObj3.setText_2(String.valueOf(msg.obj)); break;
                case 12: pl_askObj4.setText_2(String.valueOf(msg.obj)); break;
                case 13: pl_returnCar.setText_2(String.valueOf(msg.obj)); break;
                case 14: pl_gps.setText_2(String.valueOf(msg.obj)); break;
            }
        }
    };


    @Override
    protected void getData() {
        Intent intent = getIntent();
        HashMap<String,Object> map = (HashMap<String, Object>) intent.getSerializableExtra("data");
        urgeTid = (String) map.get("urgeTid");
        orderId = (String) map.get("orderId");
        state = (String) map.get("state");
        flag = (int) map.get("flag");
        contextflag = (int) map.get("contextflag");
        // May be null or absent; refreshView checks it before prefilling.
        mVisitCaseDescVo = (VisitCaseDescVo) map.get("VisitCaseDescVo");
    }

    @Override
    protected void findView() {
        tv_title.setText("上门催收情况描述");
        ll_save = (LinearLayout) findViewById(R.id.ll_save);
        ll_save.setOnClickListener(this);

        et_address1 = (ContainsEmojiEditText) findViewById(R.id.et_address1);
        et_updateInfo1 = (ContainsEmojiEditText) findViewById(R.id.et_updateInfo1);
        pl_isneed1 = (Public_LinearLayout) findViewById(R.id.pl_isneed1);
        pl_sureSituation1 = (Public_LinearLayout) findViewById(R.id.pl_sureSituation1);
        pl_askObj1 = (Public_LinearLayout) findViewById(R.id.pl_askObj1);
        et_address2 = (ContainsEmojiEditText) findViewById(R.id.et_address2);
        et_updateInfo2 = (ContainsEmojiEditText) findViewById(R.id.et_updateInfo2);
        pl_isneed2 = (Public_LinearLayout) findViewById(R.id.pl_isneed2);
        pl_sureSituation2 = (Public_LinearLayout) findViewById(R.id.pl_sureSituation2);
        pl_askObj2 = (Public_LinearLayout) findViewById(R.id.pl_askObj2);
        et_address3 = (ContainsEmojiEditText) findViewById(R.id.et_address3);
        et_updateInfo3 = (ContainsEmojiEditText) findViewById(R.id.et_updateInfo3);
        pl_isneed3 = (Public_LinearLayout) findViewById(R.id.pl_isneed3);
        pl_sureSituation3 = (Public_LinearLayout) findViewById(R.id.pl_sureSituation3);
        pl_askObj3 = (Public_LinearLayout) findViewById(R.id.pl_askObj3);
        et_address4 = (ContainsEmojiEditText) findViewById(R.id.et_address4);
        et_updateInfo4 = (ContainsEmojiEditText) findViewById(R.id.et_updateInfo4);
        pl_isneed4 = (Public_LinearLayout) findViewById(R.id.pl_isneed4);
        pl_sureSituation4 = (Public_LinearLayout) findViewById(R.id.pl_sureSituation4);
        pl_askObj4 = (Public_LinearLayout) findViewById(R.id.pl_askObj4);
        pl_returnCar = (Public_LinearLayout) findViewById(R.id.pl_returnCar);
        pl_gps = (Public_LinearLayout) findViewById(R.id.pl_gps);
        et_GpsNo = (ContainsEmojiEditText) findViewById(R.id.et_GpsNo);
        et_gpsInstallAddress = (ContainsEmojiEditText) findViewById(R.id.et_gpsInstallAddress);
        et_collectParagraphInfo = (ContainsEmojiEditText) findViewById(R.id.et_collectParagraphInfo);
        et_payeeMoney = (ContainsEmojiEditText) findViewById(R.id.et_payeeMoney);
    }

    @Override
    protected void refreshView() {
        // Example: contextflag 2 hides save. With contextflag 0, flag 1 and state "2" the rows
        // become pickers and save shows, while flag 1 with state "3" hides save and leaves the
        // rows inert.
        if(contextflag == 2){
            ll_save.setVisibility(View.GONE);
        }else{
            // Each row gets the right arrow, the "请选择" hint and this activity as click listener;
            // all fourteen rows are set up the same way.
            if(flag==0||(flag==1&&"2".equals(state))){
                pl_isneed1.setArrowRight();
                pl_isneed1.setTextHint("请选择");
                pl_isneed1.setOnClickListener(this);
                pl_sureSituation1.setArrowRight();
                pl_sureSituation1.setTextHint("请选择");
                pl_sureSituation1.setOnClickListener(this);
                pl_askObj1.setArrowRight();
                pl_askObj1.setTextHint("请选择");
                pl_askObj1.setOnClickListener(this);
                pl_isneed2.setArrowRight();
                pl_isneed2.setTextHint("请选择");
                pl_isneed2.setOnClickListener(this);
                pl_sureSituation2.setArrowRight();
                pl_sureSituation2.setTextHint("请选择");
                pl_sureSituation2.setOnClickListener(this);
                pl_askObj2.setArrowRight();
                pl_askObj2.setTextHint("请选择");
                pl_askObj2.setOnClickListener(this);
                pl_isneed3.setArrowRight();
                pl_isneed3.setTextHint("请选择");
                pl_isneed3.setOnClickListener(this);
                pl_sureSituation3.setArrowRight();
                pl_sureSituation3.setTextHint("请选择");
                pl_sureSituation3.setOnClickListener(this);
                pl_askObj3.setArrowRight();
                pl_askObj3.setTextHint("请选择");
                pl_askObj3.setOnClickListener(this);
                pl_isneed4.setArrowRight();
                pl_isneed4.setTextHint("请选择");
                pl_isneed4.setOnClickListener(this);
                pl_sureSituation4.setArrowRight();
                pl_sureSituation4.setTextHint("请选择");
                pl_sureSituation4.setOnClickListener(this);
                pl_askObj4.setArrowRight();
                pl_askObj4.setTextHint("请选择");
                pl_askObj4.setOnClickListener(this);
                pl_returnCar.setArrowRight();
                pl_returnCar.setTextHint("请选择");
                pl_returnCar.setOnClickListener(this);
                pl_gps.setArrowRight();
                pl_gps.setTextHint("请选择");
                pl_gps.setOnClickListener(this);
                ll_save.setVisibility(View.VISIBLE);

            }else{
                ll_save.setVisibility(View.GONE);
            }
        }
        // Prefill runs whether or not the screen is editable, so read-only viewers still see saved
        // values. An object without a tid counts as nothing saved.
        if(mVisitCaseDescVo!=null && !TextUtils.isEmpty(mVisitCaseDescVo.getTid())){
            pl_isneed1.setText_2(mVisitCaseDescVo.getCurAddressVisit());
            pl_sureSituation1.setText_2(mVisitCaseDescVo.getCurAddressSituation());
            pl_askObj1.setText_2(mVisitCaseDescVo.getCurAccessObject());
            et_address1.setText(mVisitCaseDescVo.getCurAddress());
            et_updateInfo1.setText(mVisitCaseDescVo.getCurUpdateInfo());

            pl_isneed2.setText_2(mVisitCaseDescVo.getWorkAddressVisit());
            pl_sureSituation2.setText_2(mVisitCaseDescVo.getWorkAddressSituation());
            pl_askObj2.setText_2(mVisitCaseDescVo.getWorkAccessObject());
            et_address2.setText(mVisitCaseDescVo.getWorkAddress());
            et_updateInfo2.setText(mVisitCaseDescVo.getWorkUpdateInfo());

            pl_isneed3.setText_2(mVisitCaseDescVo.getCensusRegisterAddressVisit());
            pl_sureSituation3.setText_2(mVisitCaseDescVo.getCensusRegisterAddressSituation());
            pl_askObj3.setText_2(mVisitCaseDescVo.getCensusRegisterAccessObject());
            et_address3.setText(mVisitCaseDescVo.getCensusRegisterAddress());
            et_updateInfo3.setText(mVisitCaseDescVo.getCensusRegisterUpdateInfo());

            pl_isneed4.setText_2(mVisitCaseDescVo.getHouseAddressVisit());
            pl_sureSituation4.setText_2(mVisitCaseDescVo.getHouseAddressSituation());
            pl_askObj4.setText_2(mVisitCaseDescVo.getHouseAccessObject());
            et_address4.setText(mVisitCaseDescVo.getHouseAddress());
            et_updateInfo4.setText(mVisitCaseDescVo.getHouseUpdateInfo());

            // Vehicle, GPS and payment values fill the last section, with the collected amount
            // shown in et_payeeMoney.
            pl_returnCar.setText_2(mVisitCaseDescVo.getCollectCarsInfo());
            pl_gps.setText_2(mVisitCaseDescVo.getIsInstallGps());
            et_GpsNo.setText(mVisitCaseDescVo.getGpsNo());
            et_gpsInstallAddress.setText(mVisitCaseDescVo.getGpsInstallAddress());
            et_collectParagraphInfo.setText(mVisitCaseDescVo.getCollectParagraphInfo());
            et_payeeMoney.setText(mVisitCaseDescVo.getCollectParagraphMoney());
        }
    }
    /**
     * Builds a new object from whatever text the widgets hold now; untouched fields come through
     * as empty strings. The local variable shadows the field, so the field keeps the originally
     * passed value.
     */
    private VisitCaseDescVo initData(){
        VisitCaseDescVo mVisitCaseDescVo = new VisitCaseDescVo();
        // Picker values are read from getTextView_1 of each row, while mHandler and the prefill
        // write through setText_2.
        mVisitCaseDescVo.setCurAccessObject(pl_askObj1.getTextView_1().getText().toString());
        mVisitCaseDescVo.setCurAddress(et_address1.getText().toString());
        mVisitCaseDescVo.setCurUpdateInfo(et_updateInfo1.getText().toString());
        mVisitCaseDescVo.setCurAddressVisit(pl_isneed1.getTextView_1().getText().toString());
        mVisitCaseDescVo.setCurAddressSituation(pl_sureSituation1.getTextView_1().getText().toString());

        mVisitCaseDescVo.setWorkAccessObject(pl_askObj2.getTextView_1().getText().toString());
        mVisitCaseDescVo.setWorkAddress(et_address2.getText().toString());
        mVisitCaseDescVo.setWorkUpdateInfo(et_updateInfo2.getText().toString());
        mVisitCaseDescVo.setWorkAddressVisit(pl_isneed2.getTextView_1().getText().toString());
        mVisitCaseDescVo.setWorkAddressSituation(pl_sureSituation2.getTextView_1().getText().toString());

        mVisitCaseDescVo.setCensusRegisterAccessObject(pl_askObj3.getTextView_1().getText().toString());
        mVisitCaseDescVo.setCensusRegisterAddress(et_address3.getText().toString());
        mVisitCaseDescVo.setCensusRegisterUpdateInfo(et_updateInfo3.getText().toString());
        mVisitCaseDescVo.setCensusRegisterAddressVisit(pl_isneed3.getTextView_1().getText().toString());
        mVisitCaseDescVo.setCensusRegisterAddressSituation(pl_sureSituation3.getTextView_1().getText().toString());

        mVisitCaseDescVo.setHouseAccessObject(pl_askObj4.getTextView_1().getText().toString());
        mVisitCaseDescVo.setHouseAddress(et_address4.getText().toString());
        mVisitCaseDescVo.setHouseUpdateInfo(et_updateInfo4.getText().toString());
        mVisitCaseDescVo.setHouseAddressVisit(pl_isneed4.getTextView_1().getText().toString());
        mVisitCaseDescVo.setHouseAddressSituation(pl_sureSituation4.getTextView_1().getText().toString());

        mVisitCaseDescVo.setCollectCarsInfo(pl_returnCar.getTextView_1().getText().toString());
        mVisitCaseDescVo.setIsInstallGps(pl_gps.getTextView_1().getText().toString());
        mVisitCaseDescVo.setGpsNo(et_GpsNo.getText().toString());
        mVisitCaseDescVo.setGpsInstallAddress(et_gpsInstallAddress.getText().toString());
        mVisitCaseDescVo.setCollectParagraphInfo(et_collectParagraphInfo.getText().toString());
        mVisitCaseDescVo.setCollectParagraphMoney(et_payeeMoney.getText().toString());
        return mVisitCaseDescVo;
    }

    @Override
    public void onSuccess(String response, String action) {
        int mAction = -1;
        switch (action) {
            case "zs/bizUrge/dealUrgeVisitModelWithType/v422":
                mAction = 0;
                break;
        }
        switch (mAction) {
            case 0:
                showToast("保存成功");
                Intent data = new Intent();
                // The raw response string is passed back unparsed under "data", so the calling
                // screen must read it from the RESULT_OK result Intent.
                data.putExtra("data",response);
                setResult(RESULT_OK, data);
                // Finishing here means a successful save always closes the screen; on failure this
                // method is not the one reached, so the form stays open.
                finish();
                break;
        }

    }

    private void dealUrgeVisitModelWithType(){
        // The whole form travels as one JSON string in modelValue, tagged with modelType
        // "VisitCaseDesc". The userId comes from getUserData, and orderId and urgeTid are the
        // values taken from the Intent, which may be null.
        Gson gson = new Gson();
        HashMap<String, String> httpParams = new HashMap<>();
        httpParams.put("userId", getUserData().getTid());
        httpParams.put("orderId", orderId);
        httpParams.put("urgeTid", urgeTid);
        httpParams.put("modelType", "VisitCaseDesc");
        httpParams.put("modelValue", gson.toJson(initData()));
        // The endpoint path must stay identical to the string matched in onSuccess, or a
        // successful save would not close the screen.
        HttpUtil.httpPost(this,"zs/bizUrge/dealUrgeVisitModelWithType/v422",httpParams,false);
    }

}
