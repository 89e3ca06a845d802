/*
 * Reads the loan inputs that the launching screen packed into a serialized HashMap, sends them to
 * the repayment-list endpoint, and shows the totals and the first installment when the answer
 * arrives in onSuccess. The repayment list from that answer is kept in a field and is read by
 * onClick, which fills the repayment-plan popup on demand. Until the response has arrived, that
 * list is still null. onSuccess writes to views that findView looks up, so those lookups must have
 * run before the response is handled.
 */
package com.solvilor.loansapp.ui.other.cal;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.loandetails_adapter.repayment_play_Adapter;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.FinProductV2Vo;
import com.solvilor.loansapp.obj.OrderBizfee;
import com.solvilor.loansapp.obj.PrdBizfeeVo;
import com.solvilor.loansapp.obj.PrdLoanlimitsVo;
import com.solvilor.loansapp.obj.repayment.OrderRepaymentListVo;
import com.solvilor.loansapp.obj.repayment.OrderRepaymentVo;
import com.solvilor.loansapp.util.Public_Choice_Pop;
import com.solvilor.loansapp.widget.ContainsEmojiEditText;
import com.solvilor.loansapp.widget.Public_LinearLayout;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Car_Loans_Calculate_ResultActivity extends BaseActivity implements View.OnClickListener {
    private String one_qixian;
    private LinearLayout ll_back;
    private double sum;
    private TextView predict_money, money_total, monthle_pay, bxsum;
    private LinearLayout repayment_play;
    private LinearLayout replayment_ll;
    private ImageView close_play;//关闭还款计划窗口
    private ListView set_payment_tv;
    private List<PrdLoanlimitsVo> prdouct_limits_list;
    private ArrayList<String> prdouct_qixian;
    private ArrayList<String> bili;
    private Public_LinearLayout carloans_prices, tv_fenqiAmountZt, tv_fujiafuwuAmonutZt,loans_qx;
    private ContainsEmojiEditText loan_lilv_tv;
    private Public_Choice_Pop pop;//弹出窗
    private Public_LinearLayout bystages_total;
    private BigDecimal bystates_totals;
    private BigDecimal daikuanjine2, car_prices,mBaseRate;
    private BigDecimal monthley_lilv;
    private String payment;
    private double month_money;//月还款金额
    /**
     * Filled from the repayment response and read each time the plan popup is opened; it is null
     * until a response has been handled.
     */
    private List<OrderRepaymentListVo> RepaymentListVo;
    private String daikuanjine3;
    private BigDecimal yueLilvBegin;
    private int select_postion;
    private ArrayList<FinProductV2Vo> list_product;
    private List<PrdBizfeeVo> prdouct_BizfeeVoList = new ArrayList<>();
    private double FeeSum;
    private int flag, initType = 0;
    private boolean isFirst = true;
    private String daikuanjine1;
    private BigDecimal dengefenqi;
    /**
     * Prints at most four fraction digits, with no grouping and no trailing zeros. For example,
     * 0.123456 prints as 0.1235 and 1.5 prints as 1.5.
     */
    private DecimalFormat df4 = new DecimalFormat("####.####");
    private double  UpMonthly_money;
    public Car_Loans_Calculate_ResultActivity() {
        super(R.layout.cal_car_calculate_result, false);
    }

    @Override
    protected void getData() {
        @SuppressWarnings("unchecked")
        HashMap<String, Object> data = (HashMap<String, Object>) getIntent().getSerializableExtra("data");
        // Each value is cast to the type the sender stored under that exact key, spelling
        // included. A missing Double or Integer entry throws NullPointerException on unboxing, and
        // a value of another type throws ClassCastException.
        sum = (Double) data.get("sumAmout");
        month_money = (Double) data.get("month_money");
        prdouct_limits_list = (List<PrdLoanlimitsVo>) data.get("prdouct_limits_list");
        prdouct_qixian = (ArrayList<String>) data.get("prdouct_qixian");
        bili = (ArrayList<String>) data.get("down_payment");
        monthley_lilv = (BigDecimal) data.get("monthley_lilv");
        daikuanjine1 = (String) data.get("daikuanjine1");
        daikuanjine2 = (BigDecimal) data.get("daikuanjine2");
        daikuanjine3 = (String) data.get("daikuanjine3");
        payment = (String) data.get("payment");
        yueLilvBegin = (BigDecimal) data.get("yueLilvBegin");//期初月利率
        prdouct_BizfeeVoList = (List<PrdBizfeeVo>) data.get("prdouct_BizfeeVoList");
        one_qixian= (String) data.get("one_qixian");
        mBaseRate= (BigDecimal) data.get("mBaseRate");
        // This index into list_product is used by get_repayment to pick the product id, so it must
        // be within the list's range.
        select_postion = (Integer) data.get("postion");//所选产品的序号
        list_product = (ArrayList<FinProductV2Vo>) data.get("product");
        car_prices= (BigDecimal) data.get("car_prces");
        // The request is posted as soon as the inputs are read, before any view is looked up. The
        // response is handled later in onSuccess.
        get_repayment();
    }

    @Override
    protected void findView() {
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        ll_back.setOnClickListener(this);
        predict_money = (TextView) findViewById(R.id.predict_money);
        money_total = (TextView) findViewById(R.id.money_total);
        monthle_pay = (TextView) findViewById(R.id.monthle_pay);
        replayment_ll = (LinearLayout) findViewById(R.id.replayment_ll);
        replayment_ll.setOnClickListener(this);
        repayment_play = (LinearLayout) findViewById(R.id.repayment_play);
        repayment_play.setOnClickListener(this);
        set_payment_tv = (ListView) findViewById(R.id.set_payment_tv);
        close_play = (ImageView) findViewById(R.id.close_play);
        close_play.setOnClickListener(this);
        bxsum= (TextView) findViewById(R.id.bxsum);
        carloans_prices = (Public_LinearLayout) findViewById(R.id.carloans_prices);
        carloans_prices.getTextView_1().setHintTextColor(Color.parseColor("#4C4C4C"));
        carloans_prices.getIm_arrow().setVisibility(View.GONE);
        tv_fenqiAmountZt = (Public_LinearLayout) findViewById(R.id.tv_fenqiAmountZt);
        tv_fenqiAmountZt.getTextView_1().setHintTextColor(Color.parseColor("#4C4C4C"));
        tv_fenqiAmountZt.getIm_arrow().setVisibility(View.GONE);
        tv_fujiafuwuAmonutZt = (Public_LinearLayout) findViewById(R.id.tv_fujiafuwuAmonutZt);
        tv_fujiafuwuAmonutZt.getTextView_1().setHintTextColor(Color.parseColor("#4C4C4C"));
        tv_fujiafuwuAmonutZt.getIm_arrow().setVisibility(View.GONE);
        loan_lilv_tv= (ContainsEmojiEditText) findViewById(R.id.loan_lilv_tv);
        // Disabled so the rate can only be displayed, not edited.
        loan_lilv_tv.setEnabled(false);
        loans_qx= (Public_LinearLayout) findViewById(R.id.loans_qx);
        loans_qx.getTextView_1().setHint("请选择贷款期限");
        loans_qx.getTextView_1().setHintTextColor(Color.parseColor("#4C4C4C"));
        loans_qx.setImgRightVisibilityGone();

        //添加数据
        initDatas();

    }

    private void initDatas() {
        // The term gets the 期 suffix, so "36" shows as 36期.
        loans_qx.setText_2(one_qixian+"期");
        loan_lilv_tv.setText(df4.format(monthley_lilv.doubleValue()));
        carloans_prices.setText_2(daikuanjine1);
    }

    /**
     * 把产品的费用项封装成OrderBizfee列表
     *
     * @return product封装成OrderBizfee对象
     */
    private ArrayList<OrderBizfee> getFeeList(BigDecimal sum) {
        ArrayList<OrderBizfee> list_Fee = new ArrayList<OrderBizfee>();
        OrderBizfee orderBizfee = null;
        for (int i = 0; i < prdouct_BizfeeVoList.size(); i++) {
            orderBizfee = new OrderBizfee();
            if ("SUG".equals(prdouct_BizfeeVoList.get(i).getFeeDemand())) {
                orderBizfee.setFeeName(prdouct_BizfeeVoList.get(i).getFeeName());
                // Percentage fees scale with the amount passed in, and the product is rounded up
                // to a whole number. For example, a sum of 12345 at 2 gives 12345 × 0.02 = 246.90,
                // which becomes 247. Dividing by 100 always terminates, so the divide without a
                // MathContext cannot throw here.
                if ("RAT".equals(prdouct_BizfeeVoList.get(i).getCalcType())) {
                    //将百分比形式转换为小数形式
                    orderBizfee.setFeeVal(sum.multiply(prdouct_BizfeeVoList.get(i).getCalcVal().divide(new BigDecimal(100))).setScale(0, BigDecimal.ROUND_UP));
                } else {
                    // Any calculation type other than RAT is treated as a fixed amount and copied
                    // as it is.
                    orderBizfee.setFeeVal(prdouct_BizfeeVoList.get(i).getCalcVal());
                }
            } else {
                orderBizfee.setFeeName(prdouct_BizfeeVoList.get(i).getFeeName());
                if ("RAT".equals(prdouct_BizfeeVoList.get(i).getCalcType())) {
                    //将百分比形式转换为小数形式
                    orderBizfee.setFeeVal(sum.multiply(prdouct_BizfeeVoList.get(i).getCalcVal().divide(new BigDecimal(100))).setScale(0, BigDecimal.ROUND_UP));
                } else {
                    orderBizfee.setFeeVal(prdouct_BizfeeVoList.get(i).getCalcVal());
                }
            }
            // One OrderBizfee is added per product fee, in the same order as prdouct_BizfeeVoList.
            list_Fee.add(orderBizfee);
        }
        return list_Fee;
    }

    @Override
    protected void refreshView() {
        // The popup is created with the calculator layout, and its cancel button reports to this
        // activity's onClick.
        pop = new Public_Choice_Pop();
        pop.initPopView(this, R.layout.cal_car_calculate);
        pop.getCancel().setOnClickListener(this);
    }

    @Override
    public void onSuccess(String obj, final String apiName) {
        switch (apiName) {
            // The endpoint name must match the one posted in get_repayment, or the response is
            // ignored.
            case "zs/order/queryOrderRepaymentList/v2_3_1":
                OrderRepaymentVo orderRepaymentVo=new Gson().fromJson(obj, OrderRepaymentVo.class);
                RepaymentListVo = orderRepaymentVo.getRepaymentList();
                predict_money.setText(orderRepaymentVo.getTotalBenxihejiZt());
                money_total.setText(orderRepaymentVo.getLixiAmountZt());
                // Only the first installment's amount is shown, so a response with an empty
                // repayment list throws IndexOutOfBoundsException here.
                monthle_pay.setText(df4.format(orderRepaymentVo.getRepaymentList().get(0).getRepayAmount()));
                // The same principal-plus-interest total is written both here and to
                // predict_money.
                bxsum.setText(orderRepaymentVo.getTotalBenxihejiZt());
                tv_fenqiAmountZt.setText_2(orderRepaymentVo.getFenqiAmountZt());
                tv_fujiafuwuAmonutZt.setText_2(orderRepaymentVo.getFujiafuwuAmonutZt());
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
               finish();
                break;
            case R.id.replayment_ll://显示还款计划弹框
                repayment_play.setVisibility(View.VISIBLE);
                // A new adapter is built on every open from whatever RepaymentListVo holds at that
                // moment.
                repayment_play_Adapter lvp_Adapter = new repayment_play_Adapter(Car_Loans_Calculate_ResultActivity.this, RepaymentListVo, R.layout.setpayment_list_layout);
                set_payment_tv.setAdapter(lvp_Adapter);
                break;
            case R.id.close_play://关闭还款计划弹框
                repayment_play.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Sends the request parameters as strings. The BigDecimal fields go through String.valueOf, so
     * a null one is sent as the text "null".
     */
    private void get_repayment() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("payType", payment);
        // The product id comes from the entry chosen by the "postion" extra.
        map.put("productId", list_product.get(select_postion).getTid());
        map.put("objectLoanAmount",daikuanjine1);
        map.put("corpus", daikuanjine3);
        // daikuanjine2 is sent as the adjusted principal, while daikuanjine3 is sent as the plain
        // principal.
        map.put("ajust_corpus", String.valueOf(daikuanjine2));
        map.put("totalRate", String.valueOf(monthley_lilv));
        map.put("baseRate", String.valueOf(mBaseRate));
        map.put("limit", one_qixian);
        HttpUtil.httpPost(Car_Loans_Calculate_ResultActivity.this, "zs/order/queryOrderRepaymentList/v2_3_1", map, true);
    }

}
