package com.solvilor.loansapp.zhentianloansapp.ui.sibmitview;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.widget.ContainsEmojiEditText;
import com.solvilor.loansapp.widget.SeleteDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * 用章申请：字段同 SubmitSealVo，文件形式 1电子版 2纸质版，用章类型 1合同 2报表 3报告 4证件 5规章制度
 */
public class SealActivity extends BaseActivity implements View.OnClickListener {

    private static final ArrayList<String> FILE_TYPES = new ArrayList<>(Arrays.asList("电子版", "纸质版"));
    private static final ArrayList<String> SEAL_TYPES = new ArrayList<>(Arrays.asList("合同", "报表", "报告", "证件", "规章制度"));

    private ContainsEmojiEditText et_fileName, et_fileAmt, et_remark;
    private TextView tv_fileType, tv_sealType, tv_submit;
    private String fileType = "", sealType = "";
    private Handler myHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // arg1 is the chosen index, the codes start at 1
            switch (msg.what) {
                case 1:
                    tv_fileType.setText(msg.obj.toString());
                    fileType = (msg.arg1 + 1) + "";
                    break;
                case 2:
                    tv_sealType.setText(msg.obj.toString());
                    sealType = (msg.arg1 + 1) + "";
                    break;
            }
            return false;
        }
    });

    public SealActivity() {
        super(R.layout.zt_act_seal);
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void findView() {
        tv_title.setText("用章申请");
        et_fileName = (ContainsEmojiEditText) findViewById(R.id.et_fileName);
        et_fileAmt = (ContainsEmojiEditText) findViewById(R.id.et_fileAmt);
        tv_fileType = (TextView) findViewById(R.id.tv_fileType);
        tv_fileType.setOnClickListener(this);
        tv_sealType = (TextView) findViewById(R.id.tv_sealType);
        tv_sealType.setOnClickListener(this);
        et_remark = (ContainsEmojiEditText) findViewById(R.id.et_remark);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        hideKeyboard(v);
        switch (v.getId()) {
            case R.id.tv_fileType:
                SeleteDialog.doSelectAction(this, FILE_TYPES, 0, myHandler, 1, "选择文件形式");
                break;
            case R.id.tv_sealType:
                SeleteDialog.doSelectAction(this, SEAL_TYPES, 0, myHandler, 2, "选择用章类型");
                break;
            case R.id.tv_submit:
                if (TextUtils.isEmpty(et_fileName.getText().toString())) {
                    showToast("请填写文件名称");
                    return;
                }
                if (TextUtils.isEmpty(et_fileAmt.getText().toString())) {
                    showToast("请填写文件份数");
                    return;
                }
                if (TextUtils.isEmpty(fileType)) {
                    showToast("请选择文件形式");
                    return;
                }
                if (TextUtils.isEmpty(sealType)) {
                    showToast("请选择用章类型");
                    return;
                }
                sealApply();
                break;
        }
    }

    private void sealApply() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", getUserData().getTid());
        params.put("fileName", et_fileName.getText().toString());
        params.put("fileAmt", et_fileAmt.getText().toString());
        params.put("fileType", fileType);
        params.put("sealType", sealType);
        params.put("remark", et_remark.getText().toString());
        HttpUtil.httpPost(this, "zs/seal/apply", params);
    }

    @Override
    public void onSuccess(String json, String path) {
        switch (path) {
            case "zs/seal/apply":
                showToast("申请成功，等待审批");
                finish();
                break;
        }
    }

    @Override
    protected void refreshView() {

    }
}
