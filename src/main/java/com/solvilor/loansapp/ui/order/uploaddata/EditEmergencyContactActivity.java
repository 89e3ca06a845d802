/*
 * Edits one emergency contact for an order and saves it to the server. getData takes the order id
 * and an optional existing contact from the "data" extra, and refreshView copies that contact's
 * non-empty fields into the form. A relation is picked from a fixed list in a dialog that reports
 * back through mHandler. The upload button checks the required fields, writes the form back into
 * the same contact object and posts it as JSON. A successful save returns RESULT_OK to the caller.
 */
package com.solvilor.loansapp.ui.order.uploaddata;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.update_3_9.EmergencyContactVo;
import com.solvilor.loansapp.ui.bindbank.BindBankDialog;
import com.solvilor.loansapp.util.AddSpaceTextWatcher;
import com.solvilor.loansapp.util.T;
import com.solvilor.loansapp.util.VerifyUtil;
import com.solvilor.loansapp.widget.ContainsEmojiEditText;

import java.util.ArrayList;
import java.util.HashMap;

public class EditEmergencyContactActivity extends BaseActivity implements View.OnClickListener {
    private TextView txt_name, txt_relation, txt_phone, tv_bz, tv_relation;
    private EditText et_name, et_phone, et_cardNo;
    private ContainsEmojiEditText et_remark;
    private AddSpaceTextWatcher asCardId, asPhone;
    private LinearLayout ll_uploadNow;   // 立即上传
    private EmergencyContactVo mEmergencyContactVo;
    private String orderId;
    /**
     * Receives the relation picked in the dialog opened from onClick. Case 1 matches the code 1
     * that is passed to BindBankDialog.doSetInsuranceAction together with this handler.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                // 关系选择结果
                case 1:
                    // String.valueOf turns a null msg.obj into the text "null" instead of
                    // throwing.
                    tv_relation.setText(String.valueOf(msg.obj));
                    break;
            }
        }
    };
    private LinearLayout ll_relation;

    public EditEmergencyContactActivity() {
        super(R.layout.act_editeditemergencycontact);
    }


    @Override
    protected void getData() {
        // The caller decides the mode. A map holding only "orderId" means adding a new contact; a
        // map that also holds "emergencyContactVo" means editing that contact.
        HashMap<String, Object> stringObjectHashMap = (HashMap<String, Object>) getIntent().getSerializableExtra("data");
        orderId = (String) stringObjectHashMap.get("orderId");
        if (stringObjectHashMap.get("emergencyContactVo") == null) {
            // A blank object keeps mEmergencyContactVo non-null, so refreshView and setData can
            // use it without checks.
            mEmergencyContactVo = new EmergencyContactVo();
        } else {
            mEmergencyContactVo = (EmergencyContactVo) stringObjectHashMap.get("emergencyContactVo");
        }
    }

    @Override
    protected void findView() {
        tv_title.setText("\u8054\u7cfb\u4eba\u4fe1\u606f");
        tv_bz = findViewById(R.id.tv_bz);
        T.initText0("\u4ee5\u4e0b\u52a0 * \u4e3a\u5fc5\u586b", tv_bz);
        txt_name = (TextView) findViewById(R.id.txt_name);
        initText("\u7d27\u6025\u8054\u7cfb\u4eba *", txt_name);
        txt_relation = (TextView) findViewById(R.id.txt_relation);
        initText("\u4e0e\u672c\u4eba\u5173\u7cfb *", txt_relation);
        txt_phone = (TextView) findViewById(R.id.txt_phone);
        initText("\u8054\u7cfb\u4eba\u624b\u673a\u53f7 *", txt_phone);
        et_name = findViewById(R.id.et_name);
        et_phone = findViewById(R.id.et_phone);
        et_cardNo = findViewById(R.id.et_cardNo);
        et_remark = findViewById(R.id.et_remark);
        ll_relation = findViewById(R.id.ll_relation);
        ll_relation.setOnClickListener(this);
        tv_relation = findViewById(R.id.tv_relation);
        ll_uploadNow = findViewById(R.id.ll_uploadNow);
        ll_uploadNow.setOnClickListener(this);
        ll_uploadNow.setSelected(true);
        // The phone and ID values are later read through these watchers' getTextNotSpace, not
        // straight from the EditText, for both validation and saving.
        asCardId = new AddSpaceTextWatcher(et_cardNo, 21);
        asCardId.setSpaceType(AddSpaceTextWatcher.SpaceType.IDCardNumberType);
        asPhone = new AddSpaceTextWatcher(et_phone, 13);
        asPhone.setSpaceType(AddSpaceTextWatcher.SpaceType.mobilePhoneNumberType);
    }

    @Override
    protected void refreshView() {
        // Only non-empty values are copied, so empty fields keep the layout's default text. For a
        // new contact every field stays blank.
        if (!TextUtils.isEmpty(mEmergencyContactVo.getName())) {
            et_name.setText(mEmergencyContactVo.getName());   //姓名
        }
        if (!TextUtils.isEmpty(mEmergencyContactVo.getRelation())) {
            tv_relation.setText(mEmergencyContactVo.getRelation());   //与本人关系
        }
        if (!TextUtils.isEmpty(mEmergencyContactVo.getCellphone())) {
            et_phone.setText(mEmergencyContactVo.getCellphone());   //联系人手机号
        }
        if (!TextUtils.isEmpty(mEmergencyContactVo.getIdentityNo())) {
            et_cardNo.setText(mEmergencyContactVo.getIdentityNo());   //身份证号
        }
        if (!TextUtils.isEmpty(mEmergencyContactVo.getRemark())) {
            et_remark.setText(mEmergencyContactVo.getRemark());   //备注
        }
    }

    @Override
    public void onSuccess(String result, String reqes_data) {
        // The request path is the key that tells which call answered. Only the save call is
        // handled here.
        switch (reqes_data) {
            case "zs/v1/materials/addOrUpdateEmergencyContact":
                showToast("\u6dfb\u52a0\u6210\u529f");
                // EmergencyContactActivity reloads its list when it gets RESULT_OK for its
                // RE_RESULT request.
                setResult(RESULT_OK);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden first so it does not cover the relation dialog or the toast.
        hideKeyboard(v);
        switch (v.getId()) {
            case R.id.ll_relation:
                ArrayList<String> type = new ArrayList<>();
                type.add("\u76f4\u7cfb\u4eb2\u5c5e-\u7236\u4eb2");
                type.add("\u76f4\u7cfb\u4eb2\u5c5e-\u6bcd\u4eb2");
                type.add("\u76f4\u7cfb\u4eb2\u5c5e-\u5144\u5f1f\u59d0\u59b9");
                type.add("\u76f4\u7cfb\u4eb2\u5c5e-\u5b50\u5973");
                type.add("\u65c1\u7cfb\u4eb2\u5c5e");
                type.add("\u516c\u53f8\u540c\u4e8b");
                type.add("\u670b\u53cb/\u5176\u4ed6");
                BindBankDialog.doSetInsuranceAction(EditEmergencyContactActivity.this, type, 1, mHandler);
                break;
            case R.id.ll_uploadNow:  //立即上传
                // Name, relation and phone are required and are checked in that order; the first
                // empty one stops the save. The ID number is optional.
                if (TextUtils.isEmpty(et_name.getText().toString())) {
                    showToast("\u8bf7\u586b\u5199\u7d27\u6025\u8054\u7cfb\u4eba\u59d3\u540d");
                    return;
                }
                if (TextUtils.isEmpty(tv_relation.getText().toString())) {
                    showToast("\u8bf7\u9009\u62e9\u4e0e\u672c\u4eba\u5173\u7cfb");
                    return;
                }
                if (TextUtils.isEmpty(asPhone.getTextNotSpace().toString())) {
                    showToast("\u8bf7\u9009\u62e9\u8054\u7cfb\u4eba\u624b\u673a\u53f7");
                    return;
                }
                // A non-empty ID number must also pass VerifyUtil.IDCardValidate, so a partly
                // typed number blocks the upload.
                if (!TextUtils.isEmpty(asCardId.getTextNotSpace().toString())) {
                    if (!VerifyUtil.IDCardValidate(asCardId.getTextNotSpace().toString())) {
                        showToast("\u8054\u7cfb\u4eba\u8eab\u4efd\u8bc1\u53f7\u4e0d\u6b63\u786e");
                        return;
                    }
                }
                getEmergencyContact();


                break;
        }
    }

    /**
     * Gives every character except the last a dark color and the last character, the
     * required-field mark, an accent color. For a 3-character label the spans cover 0–2 and 2–3.
     * str must be non-empty, or the first span's end becomes -1.
     */
    private void initText(String str, TextView mTextView) {
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF191919")), 0, str.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFF751B")), str.length() - 1, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTextView.setText(builder);
    }

    /**
     * Writes the form into the existing object instead of a new one, so fields this form does not
     * set keep the values they arrived with. An edited contact is therefore sent with its original
     * data plus the changes.
     */
    private EmergencyContactVo setData() {
        mEmergencyContactVo.setCellphone(asPhone.getTextNotSpace().toString());
        mEmergencyContactVo.setName(et_name.getText().toString());
        mEmergencyContactVo.setIdentityNo(asCardId.getTextNotSpace().toString());
        mEmergencyContactVo.setRelation(tv_relation.getText().toString());
        mEmergencyContactVo.setRemark(et_remark.getText().toString());
        return mEmergencyContactVo;
    }

    private void getEmergencyContact() {
        Gson gson = new Gson();
        // The contact is sent as one JSON string under "CustomerContact" beside the user and order
        // ids. The reply comes back to onSuccess under the same path.
        HashMap<String, String> values = new HashMap<>();
        values.put("userId", getUserData().getTid());
        values.put("orderId", orderId);  // 订单id
        values.put("CustomerContact", gson.toJson(setData()));
        HttpUtil.httpPost(this, "zs/v1/materials/addOrUpdateEmergencyContact", values);
    }
}
