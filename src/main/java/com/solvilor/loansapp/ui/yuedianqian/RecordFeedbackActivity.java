/*
 * Collects follow-up feedback for one subscription record and posts it to the server. The record's
 * id arrives in the "data" extra. The user picks a feedback type through RecordTypeDialog, which
 * reports back through the handler to set currentIndex and the rating label. The submit button
 * then checks the input and sends the type index and the text. A successful response shows a toast
 * and closes the screen, while the back button asks for confirmation if anything was entered.
 */
package com.solvilor.loansapp.ui.yuedianqian;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.update_2_7.SubscribeFeedbackVo;
import com.solvilor.loansapp.ui.yuegeche.RecordTypeDialog;
import com.solvilor.loansapp.widget.ContainsEmojiEditText;

import java.util.HashMap;

/**
 * 约电签源反馈
 */
public class RecordFeedbackActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Subscription id from the intent, sent unchanged as subscribeId on submit.
     */
    private String tid;
    /**
     * -1 means no type has been chosen yet, and saveSubscribe refuses to post while it stays -1.
     */
    private Integer currentIndex = -1;

    /**
     * Option labels shown by the type dialog; only the last label triggers the extra hint in the
     * handler.
     */
    private String[] recordType = new String[]{"已联系客户", "无法联系到客户", "客户拒接电话", "其他", "客户无贷款意向"};
    private TextView tv_hint;
    private TextView tv_rating;
    private ContainsEmojiEditText et_content;

    public RecordFeedbackActivity() {
        super(R.layout.act_recordfeedback);
    }

    @Override
    protected void getData() {
        tid = getIntent().getStringExtra("data");
    }

    @Override
    protected void findView() {
        tv_title.setText("跟进情况反馈");
        tv_right.setText("提交");
        tv_right.setOnClickListener(this);
        et_content = findViewById(R.id.et_content);
        tv_hint = findViewById(R.id.tv_hint);
        tv_rating = findViewById(R.id.tv_rating);
        tv_rating.setOnClickListener(this);
        ll_back.setOnClickListener(this);
    }

    /**
     * Receives the dialog's choice as a message with what == 1, the chosen label in obj and its
     * index in arg1.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {//处理弹出框逻辑
                String str = (String) msg.obj;
                // Shows tv_hint only for the last option label, and any later different choice
                // hides it again.
                if ("客户无贷款意向".equals(str)) {
                    tv_hint.setVisibility(View.VISIBLE);
                } else {
                    tv_hint.setVisibility(View.GONE);
                }
                tv_rating.setText(str);
                // Stored exactly as given in arg1; this is the value later sent as feedbackType.
                currentIndex = msg.arg1;
            }
        }
    };

    @Override
    protected void refreshView() {
    }

    @Override
    public void onSuccess(String result, String from) {
        switch (from) {
            case "zs/v2_7/subscribe/saveSubscribeFeedback":
                showToast("反馈成功");
                finish();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        hideKeyboard(v);
        switch (v.getId()) {
            case R.id.tv_rating:
                // Passes the current index minus one as the preselection, so with nothing chosen
                // yet (-1) the dialog receives -2.
                RecordTypeDialog.doRecordTypeAction(this, recordType, currentIndex - 1, handler);
                break;
            case R.id.tv_right:
                saveSubscribe(tid);
                break;
            case R.id.ll_back:
                checkIsEmpty();
                break;
        }
    }

    private void saveSubscribe(String sign) {
        // Both checks must pass before anything is sent; each failure shows its own toast and
        // returns without a request.
        if (currentIndex == -1) {
            showToast("请选择反馈类型");
            return;
        }
        if (TextUtils.isEmpty(et_content.getText().toString())) {
            showToast("请填写反馈内容");
            return;
        }
        SubscribeFeedbackVo orderObj = new SubscribeFeedbackVo();
        orderObj.setContent(et_content.getText().toString());
        // The index travels as text, so index 3 becomes "3" inside the JSON built below.
        orderObj.setFeedbackType(currentIndex + "");
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", getUserData().getTid());
        map.put("subscribeId", sign);
        Gson gson = new Gson();
        String json = gson.toJson(orderObj);
        // The feedback object is serialised with Gson and sent as a single form field beside the
        // plain userId and subscribeId fields.
        map.put("subscribeFeedback", json);
        HttpUtil.httpPost(this, "zs/v2_7/subscribe/saveSubscribeFeedback", map, false);
    }

    private void checkIsEmpty() {
        // Leaves at once only when both the typed text and the chosen label are empty; otherwise
        // it asks for confirmation first.
        if (TextUtils.isEmpty(et_content.getText().toString()) && TextUtils.isEmpty(tv_rating.getText().toString())) {
            finish();
        } else {
            dialog();
        }
    }

    /**
     * 未提交
     */
    protected void dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认不提交反馈信息吗？");
        builder.setTitle("提示");
        // The positive button only closes the dialog and keeps the screen, while the negative
        // button below closes the screen without submitting.
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        builder.create().show();
    }

}
