/*
 * Shows either a return reason or an approval result with its reason for one order, both read from
 * an OrderStateVo passed in the "data" extra map. getData unpacks the order state and the title.
 * In findView, when the title is "退回原因", the result row is hidden and only the first opinion is
 * shown. refreshView writes the result text, colours it by whether it equals "通过", and shows the
 * first opinion when one exists. The title string alone picks the mode.
 */
package com.solvilor.loansapp.ui.order.container.approve;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.obj.order.OrderStateVo;

import java.util.HashMap;

/**
 * 退回原因、审批结果
 */
public class FindingsActivity extends BaseActivity {


    private String title;//标题

    // ---------------退回原因----------------------
    private OrderStateVo orderState;//订单状态信息表

    //--------------审批结果、原因---------------------
    private LinearLayout ll_result;//结果的LinearLayout
    private TextView tv_result;//结果
    private TextView tv_feed;//原因

    public FindingsActivity() {
        super(R.layout.act_findings);
    }

    @Override
    protected void getData() {
        // The "data" extra must be a HashMap holding "orderDetails" as an OrderStateVo and "title"
        // as a String; other types fail with a ClassCastException here.
        HashMap<String, Object> mData = (HashMap<String, Object>) getIntent().getSerializableExtra("data");
        orderState = (OrderStateVo) mData.get("orderDetails");
        title = (String) mData.get("title");
    }

    @Override
    protected void findView() {

        tv_title.setText(title);

        //-------------审批结果、原因----------------------

        ll_result = findViewById(R.id.ll_result);//结果的LinearLayout
        tv_result = findViewById(R.id.tv_result);//结果
        tv_feed = findViewById(R.id.tv_feed);//原因

        // 退回原因
        if ("退回原因".equals(title)) {

            ll_result.setVisibility(View.GONE);//隐藏结果，只显示原因

            // In return-reason mode the feed text view is made visible only when the first opinion
            // is non-empty; otherwise it keeps the visibility the layout gives it.
            if (!TextUtils.isEmpty(orderState.getOpinions().get(0))) {
                tv_feed.setText(orderState.getOpinions().get(0));
                tv_feed.setVisibility(View.VISIBLE);
            }

        }

    }

    @Override
    protected void refreshView() {
        // This runs whatever the title is, so in return-reason mode the result text is still
        // written into tv_result.
        if (orderState.getChangeResult() != null) {

            // Only the exact string "通过" gets the first colour; any other result text gets the
            // second.
            if (orderState.getChangeResult().equals("通过")) {
                tv_result.setTextColor(Color.parseColor("#FF34BF49"));
            } else {
                tv_result.setTextColor(Color.parseColor("#FFFF4C4C"));
            }

            tv_result.setText(orderState.getChangeResult());

            // Shows the first opinion when there is one; nothing here runs when changeResult is
            // null, so tv_feed stays as findView left it.
            if (orderState.getOpinions() != null && orderState.getOpinions().size() > 0 && !TextUtils.isEmpty(orderState.getOpinions().get(0))) {
                tv_feed.setText(orderState.getOpinions().get(0));
                tv_feed.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onSuccess(String jsonStr, String url) {

    }
}
