/*
 * Seal-use request: file name, copy count and remark are typed, while the file form and seal type
 * are chosen from fixed lists through SeleteDialog. The dialog reports back on myHandler, which
 * shows the chosen label and stores a 1-based code, and those codes, not the labels, are what
 * incomplete checks and putParams sends.
 */
package com.solvilor.loansapp.zhentianloansapp.ui.sibmitview;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.widget.ContainsEmojiEditText;
import com.solvilor.loansapp.widget.SeleteDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * 用章申请：字段同 SubmitSealVo，文件形式 1电子版 2纸质版，用章类型 1合同 2报表 3报告 4证件 5规章制度
 */
public class SealActivity extends ApplyFormActivity {

    /**
     * List position fixes the code sent: position 0 becomes "1", so reordering or inserting
     * entries changes what the server receives.
     */
    private static final ArrayList<String> FILE_TYPES = new ArrayList<>(Arrays.asList("电子版", "纸质版"));
    private static final ArrayList<String> SEAL_TYPES = new ArrayList<>(Arrays.asList("合同", "报表", "报告", "证件", "规章制度"));

    private ContainsEmojiEditText et_fileName, et_fileAmt, et_remark;
    private TextView tv_fileType, tv_sealType;
    /**
     * Stay empty until the handler records a choice, which is how incomplete detects that nothing
     * was chosen.
     */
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
                    // Example: choosing 报告, at index 2, sets sealType to "3".
                    sealType = (msg.arg1 + 1) + "";
                    break;
            }
            return false;
        }
    });

    public SealActivity() {
        super(R.layout.zt_act_seal, "用章申请", "zs/seal/apply");
    }

    @Override
    protected void findFields() {
        et_fileName = (ContainsEmojiEditText) findViewById(R.id.et_fileName);
        et_fileAmt = (ContainsEmojiEditText) findViewById(R.id.et_fileAmt);
        tv_fileType = clickable(R.id.tv_fileType);
        tv_sealType = clickable(R.id.tv_sealType);
        et_remark = (ContainsEmojiEditText) findViewById(R.id.et_remark);
    }

    @Override
    protected void onFieldClick(View v) {
        switch (v.getId()) {
            case R.id.tv_fileType:
                // The 1 and 2 passed here are the what values the handler switches on, so they
                // must stay paired with its cases.
                SeleteDialog.doSelectAction(this, FILE_TYPES, 0, myHandler, 1, "选择文件形式");
                break;
            case R.id.tv_sealType:
                SeleteDialog.doSelectAction(this, SEAL_TYPES, 0, myHandler, 2, "选择用章类型");
                break;
        }
    }

    @Override
    protected boolean incomplete() {
        return isEmpty(et_fileName, "请填写文件名称")
                || isEmpty(et_fileAmt, "请填写文件份数")
                || isEmpty(fileType, "请选择文件形式")
                || isEmpty(sealType, "请选择用章类型");
    }

    @Override
    protected void putParams(HashMap<String, String> params) {
        params.put("fileName", et_fileName.getText().toString());
        params.put("fileAmt", et_fileAmt.getText().toString());
        params.put("fileType", fileType);
        params.put("sealType", sealType);
        params.put("remark", et_remark.getText().toString());
    }
}
