/*
 * Collects the borrower's name, ID number, phone and bank card details, can fill the card number
 * from a camera scan, and requests a verification SMS before binding. getData reads the order
 * passed as the "data" extra and starts the recognition dictionary, which onDestroy releases.
 * findView wires the views and prefills the borrower fields from the order's first lender. The
 * card-type picker reports back through handler, which shows or hides the credit-card rows. When
 * the pre-bind post succeeds, the form values and the returned result go to
 * SMSVerificationActivity, and its OK result closes this screen too.
 */
package com.solvilor.loansapp.ui.bindbank;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.log.Log;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.CustomerObj;
import com.solvilor.loansapp.obj.order.OrderDetailsVo;
import com.solvilor.loansapp.util.AddSpaceTextWatcher;
import com.solvilor.loansapp.util.PictureUtils;
import com.solvilor.loansapp.widget.ContainsEmojiEditText;

import dalravex.bankcard.CardRecoActivity;
import dalravex.bankcard.EXBankCardInfo;
import dalravex.exocrengine.DictManager;
import dalravex.exocrengine.EXIDCardResult;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 绑定银行卡
 */
public class BindBankActivity extends BaseActivity implements View.OnClickListener {

    //拍照请求码
    public static final int MY_SCAN_REQUEST_CODE_BANK = 101;

    /**
     * 识别的银行卡图片
     */
    private Bitmap BankCardImage     = null;
    /**
     * Full card-face image from the last scan; getBankCardResult treats a null value here as a
     * failed scan.
     */
    private Bitmap BankFullImage     = null;
    private EditText et_cvv2,et_bankdate,et_bankid;
    private TextView tv_bankType;
    /**
     * Position of the chosen type in the picker list, -1 until a choice is made; it is passed back
     * to the dialog so the wheel reopens on the last pick.
     */
    private int bankIndex = -1;
    private LinearLayout ll_bankDate,ll_cvv2,ll_bankType,ll_next;
    private ContainsEmojiEditText et_name,et_cardno,et_phone;//借款人信息
    private ImageView iv_scan;

    private OrderDetailsVo mOrderDetailsVo;
    /**
     * Watches et_bankid; the number sent to the server is read through this watcher with
     * getTextNotSpace, not from the field text.
     */
    private AddSpaceTextWatcher asBank;

    public BindBankActivity(){
        super(R.layout.act_bindbank);
    }

    @Override public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_scan://扫描
                // Opens and at once releases the camera before the usability check below.
                hardwareSupportCheck();
                if (PictureUtils.isCameraUseable() == true) {
                    //Start scanning
                    Intent myIntent = new Intent(this, CardRecoActivity.class);
                    // The scan result comes back to onActivityResult under
                    // MY_SCAN_REQUEST_CODE_BANK.
                    this.startActivityForResult(myIntent, MY_SCAN_REQUEST_CODE_BANK);
                } else {
                    showToast("请开启智掌柜拍照和录像权限");
                }
                break;
            case R.id.ll_bankType:
                ArrayList<String> bankType = new ArrayList<>();
                bankType.add("信用卡");
                bankType.add("借记卡");
                // The order of this list fixes the index: 信用卡 is 0 and 借记卡 is 1, which the dialog
                // returns in msg.arg1.
                BindBankDialog.doSetBankAction(this, bankType, bankIndex, handler);
                break;
            case R.id.ll_next:
                // Checks run in order and stop at the first failure, so each tap shows at most one
                // toast.
                if (TextUtils.isEmpty(et_name.getText().toString())) {
                    showToast("请填写姓名");
                    return;
                }
                if (TextUtils.isEmpty(et_cardno.getText().toString())) {
                    showToast("请填写身份证号");
                    return;
                }
                // The phone must be exactly 11 characters and start with 1: "12345678901" passes,
                // while a 10-digit entry or one starting with 2 is rejected.
                if (et_phone.getText().toString().length() != 11) {
                    showToast("请输入长度为11位的手机号");
                    return;
                }
                if (!et_phone.getText().toString().startsWith("1")) {
                    showToast("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(tv_bankType.getText().toString())) {
                    showToast("请选择银行卡类型");
                    return;
                }
                if (TextUtils.isEmpty(et_bankid.getText().toString())) {
                    showToast("请填写银行卡号");
                    return;
                }

                // Expiry (MMYY) and CVV2 are required only for credit cards; for debit cards their
                // rows are hidden.
                if ("信用卡".equals(tv_bankType.getText().toString())) {
                    if (TextUtils.isEmpty(et_bankdate.getText().toString())) {
                        showToast("请填写信用卡有效期，格式MMYY");
                        return;
                    }
                    if (TextUtils.isEmpty(et_cvv2.getText().toString())) {
                        showToast("请填写信用卡签名区号码后3位数字");
                        return;
                    }
                }
                // Only the pre-bind request is sent here; the bind itself completes on the SMS
                // screen.
                yuBindBank();
                break;
        }
    }

    @Override protected void getData() {
        // Starts the dictionary that the card recognition uses; FinishDict in onDestroy releases
        // it.
        DictManager.InitDict(this);
        mOrderDetailsVo=(OrderDetailsVo)getIntent().getSerializableExtra("data");
        initResult();
    }

    @Override protected void findView() {
        tv_title.setText("用户信息");
        et_name=(ContainsEmojiEditText)findViewById(R.id.et_name);
        et_cardno=(ContainsEmojiEditText)findViewById(R.id.et_cardno);
        et_phone=(ContainsEmojiEditText)findViewById(R.id.et_phone);
        ll_bankDate=(LinearLayout)findViewById(R.id.ll_bankDate);
        ll_cvv2=(LinearLayout)findViewById(R.id.ll_cvv2);
        ll_bankType=(LinearLayout)findViewById(R.id.ll_bankType);
        ll_bankType.setOnClickListener(this);
        ll_next=(LinearLayout)findViewById(R.id.ll_next);
        ll_next.setOnClickListener(this);
        tv_bankType=(TextView)findViewById(R.id.tv_bankType);
        et_bankid=(EditText)findViewById(R.id.et_bankid);
       // Attaches the bank-card spacing watcher to et_bankid, so the typed number is shown in
       // groups.
       asBank=new AddSpaceTextWatcher(et_bankid, 40);
        asBank.setSpaceType(AddSpaceTextWatcher.SpaceType.bankCardNumberType);
        et_bankdate=(EditText)findViewById(R.id.et_bankdate);
        et_cvv2=(EditText)findViewById(R.id.et_cvv2);
        iv_scan=(ImageView)findViewById(R.id.iv_scan);
        iv_scan.setOnClickListener(this);
        // initData reads mOrderDetailsVo, so getData must already have run.
        initData();
    }

    @Override protected void refreshView() {

    }

    private void initData() {
        // Prefills from the first lender entry only, and only fields with non-empty values; with
        // no lender info the fields stay blank.
        if (mOrderDetailsVo.getLenderInfo() != null && mOrderDetailsVo.getLenderInfo().size() > 0) {
            if (!TextUtils.isEmpty(((CustomerObj) mOrderDetailsVo.getLenderInfo().get(0)).getName()))
                et_name.setText(((CustomerObj) mOrderDetailsVo.getLenderInfo().get(0)).getName());
            if (!TextUtils.isEmpty(((CustomerObj) mOrderDetailsVo.getLenderInfo().get(0)).getIdentityNo()))
                et_cardno.setText(((CustomerObj) mOrderDetailsVo.getLenderInfo().get(0)).getIdentityNo());
            if (!TextUtils.isEmpty(((CustomerObj) mOrderDetailsVo.getLenderInfo().get(0)).getCellphone()))
                et_phone.setText(((CustomerObj) mOrderDetailsVo.getLenderInfo().get(0)).getCellphone());
        }
    }

    @Override public void onSuccess(String result, String url) {
        // Only the pre-bind URL is handled; other URLs are ignored.
        switch (url) {
            case "zs/v3_7/allInPay/preBindBankCard"://验证码发送成功
                showToast("验证码已发送到手机号，请注意查收");
                HashMap<String, Object> map = new HashMap<>();
                // The response body is forwarded as SMSNo; SMSVerificationActivity sends it back
                // as srcreqsn with the code.
                map.put("SMSNo", result);
                map.put("OrderDetailsVo", mOrderDetailsVo);
                map.put("accountName",et_name.getText().toString());
                map.put("telephone",et_phone.getText().toString());
                map.put("idCard",et_cardno.getText().toString());
                map.put("accountNo",asBank.getTextNotSpace());
                // 55001 is matched in onActivityResult so this screen closes once the bind
                // succeeds.
                startActivityForResult(SMSVerificationActivity.class, map, 55001);
                break;
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            // what 1 is the code doSetBankAction puts on its message.
            if (msg.what == 1) {
                // Switching to a different type clears the card number, expiry and CVV2, so values
                // typed for one card type aren't sent as the other. The first pick, or picking the
                // same type again, keeps them.
                if (!TextUtils.isEmpty(tv_bankType.getText().toString())){
                    if (!tv_bankType.getText().toString().equals((String) msg.obj))
                    {
                        et_cvv2.setText("");
                        et_bankdate.setText("");
                        et_bankid.setText("");
                    }
                }
                 bankIndex=msg.arg1;
                tv_bankType.setText((String) msg.obj);
                // Example: picking 信用卡 shows the expiry and CVV2 rows; picking 借记卡 hides them.
                if ("信用卡".equals((String) msg.obj)) {
                    ll_bankDate.setVisibility(View.VISIBLE);
                    ll_cvv2.setVisibility(View.VISIBLE);
                } else {
                    ll_bankDate.setVisibility(View.GONE);
                    ll_cvv2.setVisibility(View.GONE);
                }
                // The recognition result holders are reset on every pick.
                initResult();
            }
        }
    };

    public void yuBindBank() {
        HashMap<String, String> params = new HashMap<>();
        params.put("companyId", getUserData().getCompanyId());
        // Any type other than 借记卡 takes the credit branch, and the checks in onClick ensure a type
        // is chosen. Debit sends accountType 00 with no expiry or CVV2; credit sends 02 with both.
        if ("借记卡".equals(tv_bankType.getText().toString()))
        {
            params.put("accountType", "00");
        }else
        {
            params.put("cvv2", et_cvv2.getText().toString());//信用卡CVV2
            params.put("vaildDate", et_bankdate.getText().toString());//信用卡有效期
            params.put("accountType", "02");//账户类型
        }
        params.put("accountName", et_name.getText().toString());//账户姓名
        params.put("telephone", et_phone.getText().toString());//电话
        params.put("idCard", et_cardno.getText().toString());//证件号
        params.put("accountNo", asBank.getTextNotSpace());//账号
        // A successful response arrives in onSuccess with this same URL.
        HttpUtil.httpPost(this, "zs/v3_7/allInPay/preBindBankCard", params, true);
    }

    //处理返回值
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than OK, such as a cancelled scan or a closed SMS screen, leaves the
        // form unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case MY_SCAN_REQUEST_CODE_BANK:
                if (data == null) {
                    return;
                } else {
                    getBankCardResult(data);
                }
                break;
            case 55001:
                // The SMS screen reported a completed bind, so this screen passes OK to its own
                // caller and closes.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }


    //初始化识别参数
    private EXIDCardResult recoResult = null;
    private EXIDCardResult finalResult = null;
    /**
     * Replaces both recognition result objects with fresh ones and blanks the last-recognized
     * fields of recoResult. It runs from getData and after each bank-type pick.
     */
    private void initResult()
    {
        recoResult = new EXIDCardResult();
        finalResult = new EXIDCardResult();

        //初始化上次识别结果
        recoResult.name = "";
        recoResult.sex = "";
        recoResult.nation = "";
        recoResult.birth = "";
        recoResult.address = "";
        recoResult.cardnum = "";
        recoResult.office = "";
        recoResult.validdate = "";
        recoResult.address = "";
    }

    //获取银行卡识别结果
    private void getBankCardResult(Intent data)
    {
        // Returns without change when the scanner gave no recognition extra.
        if(data == null || !data.hasExtra("dalravex.bankcard.recoResult")){
            return;
        }
        Bundle bundle = data.getExtras();
        if(bundle != null) {
            EXBankCardInfo recogResult = (EXBankCardInfo) bundle.getParcelable("dalravex.bankcard.recoResult");
            Log.e("recogResult:"+recogResult.toString());
            //获取卡号原图
            BankCardImage = CardRecoActivity.markedCardImage;
            //获取卡面原图
            BankFullImage = CardRecoActivity.cardFullImage;
            // The card images are taken from static fields on CardRecoActivity, not from the
            // Intent. Without the full card face the scan counts as failed, and the number is not
            // filled.
            if(BankFullImage == null)
            {
                showToast("证件扫描失败,请重新扫描");
                return;
            }
            // Only the recognized digits are used, and they pass through the watcher attached to
            // et_bankid.
            et_bankid.setText(recogResult.strNumbers);
        }
    }

    /**
     * Returns true only when Camera.open succeeds with a non-null camera, which it then releases
     * at once so the scanner can open it. A RuntimeException from open, as happens when the camera
     * is busy or absent, gives false.
     */
    public static boolean hardwareSupportCheck() {
        Camera mCamera = null;
        boolean result = false;
        try {
            mCamera = Camera.open();
            result = true;
        } catch (RuntimeException e) {

        }
        if (mCamera == null)
            return false;
        if (result)
            mCamera.release();
        return result;
    }

    @Override protected void onDestroy() {
        // Releases the dictionary started in getData before the activity is torn down.
        DictManager.FinishDict();
        super.onDestroy();
    }
}
