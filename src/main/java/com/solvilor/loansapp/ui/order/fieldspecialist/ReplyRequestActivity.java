/*
 * Lets the user type a reply to an inquiry on an order and send it to the server. Pressing
 * tv_reply posts the text with the user, role, order tid and workflow task id under the event code
 * zs/order/auditReplyEnquiry/v2_1. onSuccess matches that code, shows a toast and closes with
 * RESULT_OK. A focus listener hides the input hint while typing and restores it afterwards.
 */
package com.solvilor.loansapp.ui.order.fieldspecialist;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.order.OrderDetailsVo;
import com.solvilor.loansapp.widget.ContainsEmojiEditText;

import java.util.HashMap;

/**
 * 回复询问
 */
public class ReplyRequestActivity extends BaseActivity implements View.OnClickListener{
    private ContainsEmojiEditText et_content;
    private TextView tv_reply;
    private OrderDetailsVo mOrderDetailsVo;

    public ReplyRequestActivity() {
        super(R.layout.activity_reply_request);
    }

    @Override
    protected void getData() {
        mOrderDetailsVo= (OrderDetailsVo) getIntent().getSerializableExtra("data");
    }

    @Override
    protected void findView() {
        et_content= (ContainsEmojiEditText) findViewById(R.id.et_content);
        // Input is capped at 500 characters.
        et_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500)});
        tv_reply= (TextView) findViewById(R.id.tv_reply);
        tv_title.setText("回复询问");
        initListener();
    }

    private void initListener() {
        ll_back.setOnClickListener(this);
        et_content.setOnFocusChangeListener(mOnFocusChangeListener);
        tv_reply.setOnClickListener(this);
    }

    @Override
    public void onSuccess(String response, String evenCode) {
        switch (evenCode) {
            case "zs/order/auditReplyEnquiry/v2_1":
                showToast("回复成功");
                // The caller learns that a reply was sent only through RESULT_OK; back closes
                // without a result.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_reply:
                // An empty box shows a prompt instead of sending.
                if (!TextUtils.isEmpty(et_content.getText())){
                    HashMap<String,String> params=new HashMap<>();
                    params.put("userId",getUserData().getTid());
                    params.put("roleId",getUserData().getRoleId());
                    params.put("series_no",mOrderDetailsVo.getOrder().getTid());
                    params.put("workflowTaskid",mOrderDetailsVo.getOrder().getWorkflowTaskid());
                    params.put("opinion",et_content.getText().toString());
                    // The event code passed here is the key that onSuccess switches on, so the two
                    // strings must stay identical.
                    HttpUtil.httpPost(ReplyRequestActivity.this,"zs/order/auditReplyEnquiry/v2_1",params,true);
                }else {
                    showToast("请输入回复内容");
                }
                break;
            case R.id.ll_back:
                finish();
                break;
        }
    }

    @Override
    protected void refreshView() {

    }

    //EditText Focus状态监听
    private View.OnFocusChangeListener mOnFocusChangeListener=new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus){
                // On focus, the hint is saved in the view's tag and then cleared.
                String str=et_content.getHint().toString();
                et_content.setTag(str);
                et_content.setHint("");
            }else {
                // A view loses focus only after gaining it, so the tag saved above is there; if
                // getTag returned null, this line would throw.
                String str=et_content.getTag().toString();
                et_content.setHint(str);
            }
        }
    };
}
