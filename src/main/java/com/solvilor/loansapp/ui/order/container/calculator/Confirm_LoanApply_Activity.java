/*
 * Lists a breakdown of fees for an order, one inflated row per fee, under a header row showing
 * either a fee total or the down-payment amount. getData reads "type" and the order details from
 * the "data" extra map, plus a fee list and a total only when type is 1. findView then picks the
 * title from the order's business key and calls initAllViews before initAllDatas. The type alone
 * sets the header row, while type 1 together with business key "112" decides whether rows come
 * from the passed fee list or from the order's own fees.
 */
package com.solvilor.loansapp.ui.order.container.calculator;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.obj.OrderBizfee;
import com.solvilor.loansapp.obj.order.OrderDetailsVo;
import com.solvilor.loansapp.widget.L_text_text_arrow;

import java.util.HashMap;
import java.util.List;

/**
 * 首付总额明细
 * 费用总额明细
 */
public class Confirm_LoanApply_Activity extends BaseActivity {

    private LinearLayout add_fee;//动态添加费用信息的LinearLayout
    private L_text_text_arrow first_money_tv;//首付金额


    private List<OrderBizfee> feeList;
    private int type;//1:需要修改的费用  2：不需要修改的费用
    private String Amount;//费用总额

    private OrderDetailsVo mOrderDetailsVo;//订单详情

    public Confirm_LoanApply_Activity() {
        super(R.layout.confirm_apply_loan_money);
    }

    @Override
    protected void getData() {
        HashMap<String, Object> mData = (HashMap<String, Object>) getIntent().getSerializableExtra("data");
        // "type" must be present as an Integer in the map; unboxing a missing entry throws a
        // NullPointerException.
        type = (int) mData.get("type");

        if (1 == type) {//1:需要修改的费用

            feeList = (List<OrderBizfee>) mData.get("FeeList");
            // Order details are read under the key "Detatils" in both branches, so callers must
            // use that exact spelling.
            mOrderDetailsVo = (OrderDetailsVo) mData.get("Detatils");
            Amount = (String) mData.get("Amount");

        } else {//2：不需要修改的费用
            mOrderDetailsVo = (OrderDetailsVo) mData.get("Detatils");
        }

    }

    @Override
    protected void findView() {

        // Business key "112" switches to the fee-total title and, in initAllDatas, to feeList,
        // which is only set for type 1; a "112" order with another type lists the order's own
        // fees.
        if ("112".equals(mOrderDetailsVo.getOrder().getBizKey())) {
            tv_title.setText("费用总额明细");
        } else {
            tv_title.setText("首付总额明细");
        }
        initAllViews();
        initAllDatas();
    }

    private void initAllDatas() {

        if (1 == type && "112".equals(mOrderDetailsVo.getOrder().getBizKey())) {
            // Clearing first keeps rows from doubling if this method runs again.
            add_fee.removeAllViews();
            // Each fee becomes one row, its name suffixed with "(元)" and its value truncated by
            // intValue, so 1999.9 shows as 1999; the row's arrow image is hidden.
            for (int i = 0; i < feeList.size(); i++) {
                final View view = LayoutInflater.from(this).inflate(R.layout.othercreidit_child, null);
                TextView key = (TextView) view.findViewById(R.id.tv_key);
                ImageView img = (ImageView) view.findViewById(R.id.iv_img);
                TextView value = (TextView) view.findViewById(R.id.tv_value);

                key.setText(feeList.get(i).getFeeName() + "(元)");
                value.setText(feeList.get(i).getFeeVal().intValue() + "");
                img.setVisibility(View.GONE);

                add_fee.addView(view);
            }
        } else {
            add_fee.removeAllViews();
            for (int i = 0; i < mOrderDetailsVo.getOrder().getBizfees().size(); i++) {
                final View view = LayoutInflater.from(this).inflate(R.layout.othercreidit_child, null);
                TextView key = (TextView) view.findViewById(R.id.tv_key);
                ImageView img = (ImageView) view.findViewById(R.id.iv_img);
                TextView value = (TextView) view.findViewById(R.id.tv_value);

                key.setText(mOrderDetailsVo.getOrder().getBizfees().get(i).getFeeName() + "(元)");
                value.setText(mOrderDetailsVo.getOrder().getBizfees().get(i).getFeeVal().intValue() + "");
                img.setVisibility(View.GONE);

                add_fee.addView(view);
            }
        }
    }

    private void initAllViews() {
        add_fee = findViewById(R.id.add_fee);//动态添加费用信息的LinearLayout
        first_money_tv = (L_text_text_arrow) findViewById(R.id.first_money_tv);//首付金额
        first_money_tv.getL1_Tv_01().setTextSize(16);
        first_money_tv.get_Iv_arrow().setVisibility(View.GONE);

        // For type 1 the header is relabelled as a fee total and shows the Amount string
        // unchanged; other types keep the widget's existing label and show the order's down
        // payment truncated to a whole number.
        if (1 == type) {//1:需要修改的费用
            first_money_tv.getL1_Tv_01().setText("费用总额(元)");
            first_money_tv.getL1_Tv_02().setText(Amount);//数据
        } else {
            first_money_tv.getL1_Tv_02().setText(String.valueOf(mOrderDetailsVo.getOrder().getDownpaymentCost().intValue()));
        }
    }

    @Override
    protected void refreshView() {

    }

    @Override
    public void onSuccess(String jsonStr, String url) {

    }
}
