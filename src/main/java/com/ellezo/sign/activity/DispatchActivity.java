/*
 * Handles one authentication step at a time for the signer. onCreate reads the auth type list and
 * the ElectronSignBean from the intent. An empty list forwards straight to
 * AuthenticationSignActivity without building a view. Otherwise the page shows the head of the
 * list as the current step and the whole list as the remaining steps, and the button sends S073
 * for authlist.get(0) only. The reply either sets 909 and closes, or shows the server message and
 * ElementVerifyDialog while the page stays open.
 */
package com.ellezo.sign.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ellezo.sign.R;
import com.ellezo.sign.base.BaseActivity;
import com.ellezo.sign.config.Config;
import com.ellezo.sign.dialog.ElementVerifyDialog;
import com.ellezo.sign.entity.BankCardSignBean;
import com.ellezo.sign.entity.ElectronSignBean;
import com.ellezo.sign.http.ServiceListener;
import com.ellezo.sign.http.StringRequest;
import com.ellezo.sign.util.SessionUtils;
import com.ellezo.sign.util.Toast;
import com.ellezo.sign.util.Urls;
import com.yolanda.nohttp.RequestMethod;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * des:认证分发。认证列表的第一项在本页做要素认证（S073），通过后以 909 返回，签约页去掉这一项再分发下一项；
 * 不通过时可退出签约（256）。列表为空时转到合同签署页，签署结果直接回到签约页。
 */
public class DispatchActivity extends BaseActivity {

    private static final int REQUST_AUTH = 1;

    ArrayList<String> authlist;
    ElectronSignBean electronSignBean;
    TextView mStepTv;
    TextView mStepsTv;
    TextView mNameTv;
    TextView mIdCardTv;
    TextView mPhoneTv;
    Button mAuthBtn;

    /**
     * The list is copied into a new ArrayList because putStringArrayListExtra takes an ArrayList.
     * Request code 125 lets the caller match the 909 result.
     */
    public static void launch(Activity activity, List<String> authlist, ElectronSignBean electronSignBean) {
        Intent intent = new Intent(activity, DispatchActivity.class);
        intent.putStringArrayListExtra("authlist", new ArrayList<>(authlist));
        intent.putExtra("electronSignBean", electronSignBean);
        activity.startActivityForResult(intent, 125);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate before onCreateView, because the empty-list check decides whether any
        // view is built at all.
        authlist = getIntent().getStringArrayListExtra("authlist");
        electronSignBean = (ElectronSignBean) getIntent().getSerializableExtra("electronSignBean");
        if (authlist.isEmpty()) {
            Intent intent = new Intent(this, AuthenticationSignActivity.class);
            intent.putExtra("electronSignBean", electronSignBean);
            // FLAG_ACTIVITY_FORWARD_RESULT passes this page's pending result to the signing page,
            // so the result it sets reaches whoever launched this page with code 125. That is why
            // it is started with startActivity and not startActivityForResult.
            intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            startActivity(intent);
            finish();
            // Returning skips onCreateView, so findWidgets and initComponent never run with an
            // empty list, where authlist.get(0) would throw.
            return;
        }
        onCreateView(R.layout.ellezo_icbc_activity_dispatch);
    }

    @Override
    protected void findWidgets() {
        initToolbar("身份认证");
        mStepTv = findView(R.id.tv_step);
        mStepsTv = findView(R.id.tv_steps);
        mNameTv = findView(R.id.tv_name);
        mIdCardTv = findView(R.id.tv_idcard);
        mPhoneTv = findView(R.id.tv_phone);
        mAuthBtn = findView(R.id.btn_auth);
    }

    @Override
    protected void initComponent() {
        // Only the head is the current step. For ["realAuth","bodyAuth"] this shows 实名认证 and
        // "待完成认证：实名认证、活体认证".
        mStepTv.setText(authName(authlist.get(0)));
        StringBuilder steps = new StringBuilder("待完成认证：");
        for (int i = 0; i < authlist.size(); i++) {
            // The separator goes before every entry except the first.
            steps.append(i == 0 ? "" : "、").append(authName(authlist.get(i)));
        }
        mStepsTv.setText(steps);
        mNameTv.setText("姓名：" + electronSignBean.getName());
        mIdCardTv.setText("身份证号：" + electronSignBean.getIdcard());
        mPhoneTv.setText("手机号：" + electronSignBean.getPhone());
    }

    @Override
    protected void initListener() {
        mAuthBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }

    /**
     * S073 认证当前这一项
     */
    @Override
    protected void loadData() {
        StringRequest request = new StringRequest(Urls.SIGNHOST, RequestMethod.POST);
        try {
            JSONObject ob = new JSONObject();
            ob.put("serviceId", "S073");
            // Only the first auth type is sent. The rest of the body comes from the bean's ids and
            // the session's account, branch and area codes; productCode travels as processDefKey.
            ob.put("authType", authlist.get(0));
            ob.put("userId", electronSignBean.getUserId());
            ob.put("userType", electronSignBean.getUserType());
            ob.put("orderNo", electronSignBean.getOrderNo());
            ob.put("uniformAuthNum", SessionUtils.getAccount());
            ob.put("dotNum", SessionUtils.getBrno());
            ob.put("areaCode", SessionUtils.getZoneno());
            ob.put("processDefKey", electronSignBean.getProductCode());
            ob.put("taskCode", electronSignBean.getTaskCode());
            ob.put("name", electronSignBean.getName());
            ob.put("idCard", electronSignBean.getIdcard());
            ob.put("mobile", electronSignBean.getPhone());
            ob.put("authTaskId", electronSignBean.getAuthTaskId());
            ob.put("signTaskId", electronSignBean.getSignTaskId());
            ob.put("assurerNo", electronSignBean.getAssurerNo());
            request.setDefineRequestBodyForJson(ob);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        request(REQUST_AUTH, request, httpListener, true, false, true, Config.LoadWiat);
    }

    private ServiceListener httpListener = new ServiceListener() {
        @Override
        protected void onData(int what, JSONObject obj) throws JSONException {
            BankCardSignBean bean = new Gson().fromJson(obj.getString("data"), BankCardSignBean.class);
            // Only busiCode "0" counts as passed. Any other code, including null, shows busiMsg
            // and the verify dialog so the user can retry.
            if ("0".equals(bean.getBusiCode())) {
                Toast.custom(authName(authlist.get(0)) + "通过");
                // The result is set before finishing so that onActivityResult in the caller sees
                // 909.
                setResult(909);
                finishActivity();
            } else {
                Toast.custom(bean.getBusiMsg());
                new ElementVerifyDialog(DispatchActivity.this).showDialog();
            }
        }
    };

    /**
     * Maps the three known type keys to display names; any other key is shown as it is.
     */
    private String authName(String authType) {
        switch (authType) {
            case "realAuth":
                return "实名认证";
            case "bodyAuth":
                return "活体认证";
            case "faceContrastAuth":
                return "人脸比对";
            default:
                return authType;
        }
    }
}
