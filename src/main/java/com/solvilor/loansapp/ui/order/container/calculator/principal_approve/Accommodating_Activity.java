/*
 * Lets a user pick "驳回" or "通过" from a popup list, add free-text detail, and submit the decision
 * for an order to "zs/order/auditSpecial/v3". The order details arrive directly as the "data"
 * extra. Clicking rl_choice fills the popup with a fresh adapter. Picking an item writes the
 * choice, clears the detail text and attaches the click listener to ll_approve, so submitting is
 * possible only after a first choice. A successful reply shows a toast, sets RESULT_OK and calls
 * deleteAllActivity.
 */
package com.solvilor.loansapp.ui.order.container.calculator.principal_approve;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.OnCustomListener;
import com.solvilor.loansapp.adapter.Public_Choice_Adapter;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.order.OrderDetailsVo;
import com.solvilor.loansapp.util.Public_Choice_Pop;
import com.solvilor.loansapp.widget.ContainsEmojiEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 审批订单（通融意见）
 */
public class Accommodating_Activity extends BaseActivity implements View.OnClickListener {

    private ArrayList<String> arrayList;
    private int flag;
    private LinearLayout ll_view, ll_approve;
    private Public_Choice_Pop pop;
    private Public_Choice_Adapter mAdapter;
    private LayoutInflater mInflater;
    private RelativeLayout rl_choice;
    private OrderDetailsVo mOrderDetail;
    private ContainsEmojiEditText tv_detail;
    private TextView tv_choice_result;
    String result;

    public Accommodating_Activity() {
        super(R.layout.set_accommodating);
    }

    @Override
    protected void getData() {
        // Adds this screen to activityList; the order details must be an OrderDetailsVo passed as
        // the extra itself, not inside a map.
        activityList.add(this);
        mOrderDetail = (OrderDetailsVo) getIntent().getSerializableExtra("data");
    }

    @Override
    protected void findView() {
        tv_title.setText("审批订单");

        arrayList = new ArrayList<>();
        arrayList.add("驳回");
        arrayList.add("通过");

        rl_choice = (RelativeLayout) findViewById(R.id.rl_choice);
        tv_detail = (ContainsEmojiEditText) findViewById(R.id.tv_detail);
        tv_choice_result = (TextView) findViewById(R.id.tv_choice_result);
        rl_choice.setOnClickListener(this);
        ll_approve = (LinearLayout) findViewById(R.id.ll_approve);
        // ll_approve looks selected from the start but has no click listener until a choice is
        // picked in the popup.
        ll_approve.setSelected(true);
    }

    @Override
    protected void refreshView() {
        pop = new Public_Choice_Pop();
        // The popup is built once here and reused by every rl_choice click; its cancel button is
        // routed to this activity's onClick.
        pop.initPopView(this, R.layout.set_accommodating);

        pop.getCancel().setOnClickListener(this);

    }

    @Override
    public void onSuccess(String jsonStr, String url) {

        switch (url) {
            case "zs/order/auditSpecial/v3":
                showToast("提交成功");
                setResult(RESULT_OK);
                deleteAllActivity();
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_choice:
                // flag 1 marks the popup as listing approval options; the adapter listener acts
                // only when flag is 1.
                flag = 1;
                pop.initToastView();
                pop.getTitles().setText("通融意见");
                initData(arrayList);
                pop.getListview().setAdapter(mAdapter);
                break;
            case R.id.cancel_product_pop:
                pop.getmPopWindow().dismiss();
                break;
            case R.id.ll_approve:

                if (isCheckEmpty()) {
                    // Only the exact text "通过" maps to "agree"; any other non-empty choice,
                    // including "驳回", sends "reject".
                    if (tv_choice_result.getText().toString().trim().equals("通过")) {
                        result = "agree";
                    } else {
                        result = "reject";
                    }

                    submitResult(result);
                }
                break;
        }
    }

    // 初始化数据
    private void initData(List<String> arrayList) {
        mAdapter = new Public_Choice_Adapter(Accommodating_Activity.this, arrayList, R.layout.set_choiceproduct_items, flag);
        mAdapter.setOnCustomListener(new OnCustomListener() {
            @Override
            public void onCustomerListener(View v, int pos) {

                // pos indexes the list given to initData, here arrayList, so position 0 is "驳回"
                // and position 1 is "通过".
                if (flag == 1) {
                    tv_choice_result.setText(arrayList.get(pos));
                    // Changing the choice wipes any opinion text already typed.
                    tv_detail.setText("");
                    pop.getmPopWindow().dismiss();
                    ll_approve.setSelected(true);
                    ll_approve.setOnClickListener(Accommodating_Activity.this);
                }
            }
        });
    }

    private void submitResult(String result) {

        HashMap<String, String> map = new HashMap<>();
        map.put("userId", getUserData().getTid());
        map.put("series_no", mOrderDetail.getOrder().getTid());
        map.put("roleId", getUserData().getRoleId());
        map.put("result", result);
        map.put("workflowTaskid", mOrderDetail.getOrder().getWorkflowTaskid());
        // The opinion is sent trimmed and may be empty; isCheckEmpty only checks that a choice was
        // made.
        map.put("opinion", tv_detail.getText().toString().trim());
        HttpUtil.httpPost(this, "zs/order/auditSpecial/v3", map, false);

    }

    private boolean isCheckEmpty() {

        if (TextUtils.isEmpty(tv_choice_result.getText().toString().trim())) {
            showToast("未选择通融意见");
            return false;
        }
        return true;
    }
}
