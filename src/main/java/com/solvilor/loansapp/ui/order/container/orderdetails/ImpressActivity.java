/*
 * Lets the user edit a remark about a customer on an order. getData reads the current remark plus
 * the order and customer ids, findView prefills the emoji-aware field with that remark, and the
 * right title button posts the edited text. When the server reply comes back on that same path,
 * the activity shows a toast, returns RESULT_OK and closes.
 */
package com.solvilor.loansapp.ui.order.container.orderdetails;

import android.view.View;

import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.widget.ContainsEmojiEditText;

import java.util.HashMap;

/**
 * 客户印象记录
 */
public class ImpressActivity extends BaseActivity implements View.OnClickListener{

    private String userRemark;
    private ContainsEmojiEditText et_impress;
    private String orderId;
    private String customTid;
    
    public ImpressActivity(){
        super(R.layout.act_impress);
    }
    
    @Override
    protected void getData() {
        // Needs a HashMap under "data"; if it is missing, data is null and every get below throws.
        HashMap<String, Object> data = (HashMap<String, Object>) getIntent().getSerializableExtra("data");
        userRemark = (String) data.get("userRemark");
        orderId = (String) data.get("orderId");
        customTid = (String) data.get("customTid");
        userRemark = (String) data.get("userRemark");
    }

    @Override
    protected void findView() {

        tv_title.setText("客户印象记录");
        tv_right.setText("提交");
        tv_right.setOnClickListener(this);
        et_impress = (ContainsEmojiEditText) findViewById(R.id.et_impress);
        // Prefills the existing remark, so the user edits it rather than typing it again.
        et_impress.setText(userRemark);
    }

    @Override
    protected void refreshView() {

    }

    @Override
    public void onSuccess(String response, String path) {
        // Only the update path is handled, and replies for any other path are ignored; the case
        // text must match the path passed to httpPost exactly.
        switch (path) {
            case "zs/v390/customer/updateUserRemarkInfo":
                showToast("提交成功");
                // Tells the caller, through onActivityResult, that the remark was saved.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Hides the soft keyboard before the click is handled, so it is not left open while the
        // request runs.
        hideKeyboard(v);
        switch (v.getId()) {
            case R.id.tv_right:
                updateUserRemarkInfo();
                break;
            default:
                break;
        }
    }

    /**
     * 提交客户印象
     */
    private void updateUserRemarkInfo() {
        HashMap<String, String> params = new HashMap<String, String>();
        // The user id is the logged-in user's tid, read from getUserData when the button is
        // clicked.
        params.put("userId",getUserData().getTid());  //用户Tid
        params.put("orderId",orderId);                  //订单Tid
        params.put("customTid", customTid);             //客户Tid
        // The text is read at click time, so whatever is in the field is sent, even an empty
        // string.
        params.put("userRemark", et_impress.getText().toString());  //描述
        HttpUtil.httpPost(ImpressActivity.this,"zs/v390/customer/updateUserRemarkInfo",params,false);
    }
}
