/*
 * Lists the contracts the current signer still has to sign and drives the electronic signature.
 * The ElectronSignBean comes in the launch intent. initListener wires the sign button and then
 * calls loadData. The S050 reply passes through httpListener into showContracts, which rebuilds
 * total, signed and contractNames. The button reads those three fields to choose between a notice,
 * the completion dialog and the signature dialog. After an upload, the signDone flag makes the
 * next reply open the completion dialog with the refreshed counts.
 */
package com.ellezo.sign.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellezo.sign.R;
import com.ellezo.sign.base.BaseActivity;
import com.ellezo.sign.callback.SignResultCallback;
import com.ellezo.sign.config.Config;
import com.ellezo.sign.dialog.ElectronSignDialog;
import com.ellezo.sign.dialog.SignCompleteDialog;
import com.ellezo.sign.entity.ElectronSignBean;
import com.ellezo.sign.entity.SignNameBean;
import com.ellezo.sign.http.ServiceListener;
import com.ellezo.sign.http.StringRequest;
import com.ellezo.sign.util.SessionUtils;
import com.ellezo.sign.util.Toast;
import com.ellezo.sign.util.Urls;
import com.ellezo.sign.util.Utils;
import com.yolanda.nohttp.RequestMethod;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * des:合同签署。列出签约对象要签的合同（S050 中有他任务的合同），确认后电子签名（H019），
 * 签完弹出签约完成框：全部签完以 257 返回，否则 256。
 */
public class AuthenticationSignActivity extends BaseActivity {

    /**
     * The what code given to request so httpListener can tell this reply apart; this page sends
     * only this one request type.
     */
    private static final int REQUST_GETOBJ = 1;

    ElectronSignBean electronSignBean;
    TextView mNameTv;
    TextView mIdCardTv;
    TextView mPhoneTv;
    TextView mLocationTv;
    LinearLayout mContractsLayout;
    Button mSignBtn;
    /**
     * total counts contracts that hold a task for this signer, and signed counts those whose task
     * status is "1"; both stay 0 until the first reply.
     */
    int total;
    int signed;
    /**
     * The unsigned contract names, each wrapped in 《》: two unsigned contracts A and B give
     * "《A》《B》". The signature dialog shows this text.
     */
    String contractNames = "";
    //签名提交成功后重新查询，查到后弹出签约完成框
    boolean signDone;

    /**
     * Started with request code 126, so the caller's onActivityResult can match whatever result
     * this page or its dialogs set.
     */
    public static void launch(Activity activity, ElectronSignBean electronSignBean) {
        Intent intent = new Intent(activity, AuthenticationSignActivity.class);
        intent.putExtra("electronSignBean", electronSignBean);
        activity.startActivityForResult(intent, 126);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateView(R.layout.ellezo_icbc_activity_authentication_sign);
    }

    @Override
    protected void findWidgets() {
        initToolbar("合同签署");
        // findWidgets runs inside onCreateView before initComponent, so the bean must be read here
        // for initComponent and loadData to see it.
        electronSignBean = (ElectronSignBean) getIntent().getSerializableExtra("electronSignBean");
        mNameTv = findView(R.id.tv_name);
        mIdCardTv = findView(R.id.tv_idcard);
        mPhoneTv = findView(R.id.tv_phone);
        mLocationTv = findView(R.id.tv_location);
        mContractsLayout = findView(R.id.lin_contracts);
        mSignBtn = findView(R.id.btn_sign);
    }

    @Override
    protected void initComponent() {
        //签约地点取签约页定位到的地址
        electronSignBean.setImageAddr(SessionUtils.getImageAddr());
        mNameTv.setText("姓名：" + electronSignBean.getName());
        mIdCardTv.setText("身份证号：" + electronSignBean.getIdcard());
        mPhoneTv.setText("手机号：" + electronSignBean.getPhone());
        mLocationTv.setText("签约地点：" + electronSignBean.getImageAddr());
    }

    @Override
    protected void initListener() {
        mSignBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order of the checks matters. Zero tasks show a notice. All signed (total 3,
                // signed 3) reopens the completion dialog without signing again. Otherwise the
                // signature dialog lists contractNames.
                if (total == 0) {
                    Toast.custom("暂无待签署合同");
                } else if (signed == total) {
                    new SignCompleteDialog(AuthenticationSignActivity.this).showDialog(total + "", signed + "");
                } else {
                    new ElectronSignDialog(AuthenticationSignActivity.this, electronSignBean, new SignResultCallback() {
                        @Override
                        public void onUploadSuccess(String type, String result) {
                            // Set before loadData so that the reply handler shows the completion
                            // dialog once the counts are refreshed.
                            signDone = true;
                            loadData();
                        }
                    }).showContractDialog(contractNames, "确认签署", true);
                }
            }
        });
        // The first load happens only after the click handler exists; until its reply arrives
        // total is 0, so a tap shows the no-contract notice.
        loadData();
    }

    /**
     * S050 查询合同及签约任务，与签约页相同
     */
    @Override
    protected void loadData() {
        StringRequest request = new StringRequest(Urls.SIGNHOST, RequestMethod.POST);
        try {
            // Body is the orderJson envelope for S050 plus paramJson built from the bean. A
            // JSONException is only printed, and the request is still queued below.
            JSONObject ob = Utils.orderJson("S050", electronSignBean);
            ob.put("paramJson", Utils.getparamJson(electronSignBean));
            request.setDefineRequestBodyForJson(ob);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        request(REQUST_GETOBJ, request, httpListener, true, true, true, Config.LoadWiat);
    }

    /**
     * 只统计有该签约对象任务的合同，任务状态为 1 即已签
     */
    private void showContracts(List<SignNameBean> signNameBeanList) {
        // Rows and counters are cleared first, so a reload after signing replaces the list rather
        // than appending to it.
        mContractsLayout.removeAllViews();
        total = 0;
        signed = 0;
        StringBuilder names = new StringBuilder();
        // Contracts with a null task list are skipped. Example: contract A with this signer's task
        // status "1" and B with status "0" give total 2, signed 1, contractNames "《B》".
        for (SignNameBean bean : signNameBeanList) {
            if (bean.getTaskList() == null) {
                continue;
            }
            for (SignNameBean.TaskList task : bean.getTaskList()) {
                if (TextUtils.equals(task.getUserId(), electronSignBean.getUserId())) {
                    total++;
                    if ("1".equals(task.getStatus())) {
                        signed++;
                    } else {
                        names.append("《").append(bean.getTempName()).append("》");
                    }
                    TextView row = new TextView(this);
                    row.setPadding(0, Utils.dip2px(this, 6), 0, Utils.dip2px(this, 6));
                    row.setTextSize(15);
                    row.setText("《" + bean.getTempName() + "》  " + task.getStatusName());
                    mContractsLayout.addView(row);
                    // Only the first task matching this signer's userId is counted per contract,
                    // so a second matching task in the same contract is ignored.
                    break;
                }
            }
        }
        contractNames = names.toString();
    }

    private ServiceListener httpListener = new ServiceListener() {
        @Override
        protected void onData(int what, JSONObject obj) throws JSONException {
            // The data field holds a JSON string that is parsed a second time. Without
            // contractTasks the previous counts and rows stay as they were.
            JSONObject object = new JSONObject(obj.getString("data"));
            if (object.has("contractTasks")) {
                List<SignNameBean> list = new Gson().fromJson(object.getString("contractTasks"), new TypeToken<List<SignNameBean>>() {
                }.getType());
                showContracts(list);
            }
            // Cleared before the dialog opens, so a later reload does not reopen it. This runs
            // even when contractTasks was absent, in which case the dialog uses the previous
            // counts.
            if (signDone) {
                signDone = false;
                new SignCompleteDialog(AuthenticationSignActivity.this).showDialog(total + "", signed + "");
            }
        }
    };
}
