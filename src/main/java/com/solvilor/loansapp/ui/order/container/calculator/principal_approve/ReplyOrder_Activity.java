/*
 * Lets a user answer an enquiry on an order. The order detail comes from the "data" extra, and
 * tapping the reply button posts the trimmed text together with the order's series number and
 * workflow task id. When the server reports success, a toast is shown and deleteAllActivity is
 * called.
 */
package com.solvilor.loansapp.ui.order.container.calculator.principal_approve;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.order.OrderDetailsVo;
import com.solvilor.loansapp.widget.ContainsEmojiEditText;

import java.util.HashMap;

public class ReplyOrder_Activity extends BaseActivity implements View.OnClickListener{
    private ContainsEmojiEditText et_reply;/*回复内容*/
    private LinearLayout ll_reply;
    private OrderDetailsVo mOrderDetail;/*订单详情*/
    public ReplyOrder_Activity() {
        super(R.layout.set_replyorder);
    }

    @Override
    protected void getData() {
        // This activity is added to activityList, and after a successful reply onSuccess calls
        // deleteAllActivity.
        activityList.add(this);
      // toSumbit reads the order's tid and workflow task id from this object.
      mOrderDetail = (OrderDetailsVo) getIntent().getSerializableExtra("data");
    }

    @Override
    protected void findView() {
        tv_title.setText("回复询问");
        et_reply = (ContainsEmojiEditText)findViewById(R.id.et_reply);
        ll_reply = (LinearLayout)findViewById(R.id.ll_reply);
        ll_reply.setOnClickListener(this);
        ll_reply.setSelected(true);
    }

    @Override
    protected void refreshView() {
    }

    @Override
    public void onSuccess(String response, String url) {
        switch (url) {
            case "zs/order/auditReplyEnquiry/v2_1":
                   showToast("回复成功");
                deleteAllActivity();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_reply:
                // The text is trimmed, so input made only of spaces counts as empty: the prompt is
                // shown and nothing is sent.
                if(TextUtils.isEmpty(et_reply.getText().toString().trim())){
                   showToast("请填写询问内容");
                }else{
                    /*提交数据*/
                    toSumbit(et_reply.getText().toString().trim());
                    // The keyboard is hidden after the request has been posted.
                    hideKeyboard(v);
                }
                break;
        }

    }
    /*提交回复*/
    private void toSumbit(String remark){
        HashMap<String, String> mMap = new HashMap<String, String>();
        mMap.put("userId", getUserData().getTid());
        mMap.put("series_no", mOrderDetail.getOrder().getTid());
        mMap.put("opinion", remark);
        mMap.put("workflowTaskid",mOrderDetail.getOrder().getWorkflowTaskid());
        mMap.put("roleId", getUserData().getRoleId());
        HttpUtil.httpPost(this, "zs/order/auditReplyEnquiry/v2_1", mMap, true);
    }

}
