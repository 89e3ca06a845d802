/*
 * Shows a loan-disbursement request screen for one order passed in the intent, fills product,
 * customer and vehicle rows, builds one fee row per order fee, and posts the fees and amounts to
 * "zs/order/applyLoan/v2_5". Behaviour splits on isLoanType(), which tests the order's numeric
 * bizKey: when true the object loan amount and down-payment rows are shown, otherwise the
 * financing-amount field and a fee total are shown instead. Fee data lives in index-aligned lists
 * (prdBizfeeVos, bizFeeList, view_et_List and view_tv_List with their _01 counterparts), so row i
 * means the same fee in all of them. Text watchers recompute every fee from the loan amount
 * through setAllFeeView and refresh the totals after each fee edit through setCacult_Fee.
 * isFirstput records whether the rows were last set by initFeeName or by a watcher, which picks
 * the list submit_loanInfo serializes after CheckIsEmpty passes.
 */
package com.solvilor.loansapp.ui.order.container.calculator;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.CustomerObj;
import com.solvilor.loansapp.obj.OrderBizfee;
import com.solvilor.loansapp.obj.PayeeObj;
import com.solvilor.loansapp.obj.PrdBizfeeVo;
import com.solvilor.loansapp.obj.order.OrderDetailsVo;
import com.solvilor.loansapp.util.CloseOrderPopupWindows;
import com.solvilor.loansapp.util.T;
import com.solvilor.loansapp.widget.ContainsEmojiEditText;
import com.solvilor.loansapp.widget.L_text_edit;
import com.solvilor.loansapp.widget.Public_LinearLayout;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 申请放款
 *
 */
public class Apply_loan_Activity extends BaseActivity implements View.OnClickListener {

    private Public_LinearLayout l_productname, l_productqx, l_firstmoney, l_firstallmoney, l_productlilv, loan_money, tv_customerTotal;

    private TextView tv_bottom, yixiang_cars;
    private LinearLayout l_productmoney, ll_public_botoom_2_tv;
    private ContainsEmojiEditText input_loanjine;

    /**
     * A RESULT_OK result carrying this request code makes onActivityResult pass RESULT_OK on and
     * close this screen too.
     */
    public static final int REQUEST_SUMBIT = 10007;
    public static final int REQUEST_PEOPLE = 10113;

    private PayeeObj getPayeeObj;
    private String isPutloan;
    /**
     * Rebuilt on every submit_loanInfo call and sent as the JSON "orderBizfees" parameter.
     */
    private List<OrderBizfee> listOrderBizeFee;
    private LinearLayout get_putloanslinear, get_putloanslinear_2, ll_view_1;
    private Public_LinearLayout c_name_1, c_phone_1;
    private Public_LinearLayout l_othermoney, tv_customerTotal2;
    private Public_LinearLayout c_shoppcar_1, c_putmoney_name, c_putmoney_tel, c_putmoney_bankname, c_putmoney_bankno;
    /**
     * Latest whole-number sum of the fee fields worked out in setCacult_Fee, leaving out rows
     * whose beAjust is 1; the down-payment cost is added to it when isLoanType() is true.
     */
    private double UpToalCost;
    private OrderBizfee bizFeeVo_1;
    /**
     * One OrderBizfee per fee row, in row order; initFeeName and setAllFeeView clear and refill
     * it, and setCacult_Fee, CheckIsEmpty and submit_loanInfo read demand, calc type and beAjust
     * from it by row index.
     */
    private List<OrderBizfee> bizFeeList;
    /**
     * Working lists read by the totals, the checks and submission; setAllFeeView clears them and
     * re-adds the same row views one at a time.
     */
    private ArrayList<ContainsEmojiEditText> view_et_List;
    private ArrayList<TextView> view_tv_List;
    /**
     * Every fee input and label in inflation order; only initFeeName adds to them and nothing
     * clears them, so index i here always matches index i of prdBizfeeVos.
     */
    private ArrayList<ContainsEmojiEditText> view_et_List_01;
    private ArrayList<TextView> view_tv_List_01;
    private CloseOrderPopupWindows mCloseOrderPopupWindows;
    private OrderDetailsVo mDetatilsObj;
    private L_text_edit et_banckname, et_bancknumber;
    /**
     * Set to 1 after initFeeName builds a row and to 0 whenever a watcher recalculates;
     * submit_loanInfo loops over prdBizfeeVos when it is 1 and over bizFeeList otherwise. With no
     * fees it keeps the int default 0.
     */
    private int isFirstput;
    private int isCustomer = 0;
    /**
     * The order's bizKey parsed as an int in getData; isLoanType() compares it with a fixed set of
     * codes.
     */
    private int loanType;
    /**
     * One copy per order fee, built in setProductData and null until then; setAllFeeView treats
     * null as no fees.
     */
    private ArrayList<PrdBizfeeVo> prdBizfeeVos;
    private PrdBizfeeVo proOrder;
    private ArrayList<Double> feelist;
    private BigDecimal sumAmount = new BigDecimal(0);
    /**
     * Up to four fraction digits and no grouping, e.g. 1250.5 gives "1250.5" and 100000 gives
     * "100000".
     */
    private DecimalFormat df4 = new DecimalFormat("####.####");
    private List<String> prdouct_fee_modifiy;
    private BigDecimal sumFee;

    /**
     * Hands the layout to BaseActivity, which owns inflating it.
     */
    public Apply_loan_Activity() {
        super(R.layout.confirm_apply_money);
    }

    @Override
    protected void getData() {
        // The intent must carry a HashMap under "data" holding an OrderDetailsVo under "mdetail":
        // a missing extra ends in a NullPointerException and a wrong type in a ClassCastException.
        // Every later method reads the order through mDetatilsObj.
        mDetatilsObj = (OrderDetailsVo) ((HashMap) getIntent().getSerializableExtra("data")).get("mdetail");

        // bizKey must be a numeric string or parseInt throws NumberFormatException; loanType has
        // to be set here because findView already calls isLoanType().
        loanType = Integer.parseInt(mDetatilsObj.getOrder().getBizKey());
        // 弹出是否确认放款辅助功能界面
        mCloseOrderPopupWindows = new CloseOrderPopupWindows();
        // Builds the confirm popup from two layouts and routes its yes and cancel views to
        // onClick.
        mCloseOrderPopupWindows.initPopView(Apply_loan_Activity.this, R.layout.to_submit_view1, R.layout.set_close_order_pop);
        mCloseOrderPopupWindows.getYes_tv().setOnClickListener(this);
        mCloseOrderPopupWindows.getCancel_tv().setOnClickListener(this);

        // The lists are created here because findView appends to them, so getData has to run
        // before findView.
        view_et_List = new ArrayList<>();
        view_tv_List = new ArrayList<>();
        view_et_List_01 = new ArrayList<>();
        view_tv_List_01 = new ArrayList<>();
        bizFeeList = new ArrayList<>();
    }

    @Override
    protected void findView() {
        // tv_title comes from BaseActivity.
        tv_title.setText("申请放款");
        ll_public_botoom_2_tv = (LinearLayout) findViewById(R.id.ll_public_botoom_2_tv);
        ll_public_botoom_2_tv.setSelected(true);
        tv_bottom = (TextView) findViewById(R.id.public_botoom_2_tv);
        tv_bottom.setOnClickListener(this);
        tv_bottom.setText("提交申请");

        // initAllViews must run first: initAllDatas writes into c_name_1, c_phone_1 and
        // yixiang_cars, which are only looked up in initAllViews.
        initAllViews(); // 初始化控件
        initAllDatas();  // 填充数据
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result with REQUEST_SUMBIT closes the screen; anything else leaves it
        // open.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_SUMBIT) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    /**
     * 填充数据
     */
    private void initAllDatas() {
        // Needs getLenderInfo() to hold at least one entry whose first item is a CustomerObj; only
        // that first lender's name and phone are shown.
        c_name_1.getTextView_1().setText(((CustomerObj) mDetatilsObj.getLenderInfo().get(0)).getName());
        c_phone_1.getTextView_1().setText(((CustomerObj) mDetatilsObj.getLenderInfo().get(0)).getCellphone());
        // Passes the vehicle brand, an empty string and the model to T.setCarTypeView.
        T.setCarTypeView(yixiang_cars, mDetatilsObj.getVehicle().getVbrand(), "", mDetatilsObj.getVehicle().getVmodel());

    }

    /**
     * 初始化控件
     */
    private void initAllViews() {

        c_name_1 = (Public_LinearLayout) findViewById(R.id.c_name_1);
        c_name_1.setImgRightVisibilityGone();

        c_phone_1 = (Public_LinearLayout) findViewById(R.id.c_phone_1);
        c_phone_1.setImgRightVisibilityGone();


        yixiang_cars = (TextView) findViewById(R.id.yixiang_cars);

        l_productname = (Public_LinearLayout) findViewById(R.id.l_productname);
        l_productname.setImgRightVisibilityGone();

        l_productqx = (Public_LinearLayout) findViewById(R.id.l_productqx);
        l_productqx.setImgRightVisibilityGone();


        l_productmoney = (LinearLayout) findViewById(R.id.ll_productmoney);
        input_loanjine = (ContainsEmojiEditText) findViewById(R.id.input_loanjine_1);
        // The watcher is attached before setProductData writes the financing amount, so that write
        // already runs TextChangeListener.
        input_loanjine.addTextChangedListener(TextChangeListener);
        input_loanjine.setOnClickListener(null);
        // Disabled and not clickable, so only code sets this field's text.
        input_loanjine.setEnabled(false);
        input_loanjine.setClickable(false);
        loan_money = (Public_LinearLayout) findViewById(R.id.loan_money);
        loan_money.setImgRightVisibilityGone();

        tv_customerTotal = (Public_LinearLayout) findViewById(R.id.tv_customerTotal);
        tv_customerTotal.setImgRightVisibilityGone();
        tv_customerTotal2 = (Public_LinearLayout) findViewById(R.id.tv_customerTotal2);
        tv_customerTotal2.setImgRightVisibilityGone();

        l_firstmoney = (Public_LinearLayout) findViewById(R.id.l_firstmoney);
        l_firstmoney.setImgRightVisibilityGone();

        ll_view_1 = (LinearLayout) findViewById(R.id.ll_view_1);
        l_firstallmoney = (Public_LinearLayout) findViewById(R.id.l_firstallmoney);
        l_firstallmoney.setOnClickListener(this);
        l_firstallmoney.setImgRightVisibilityGone();

        l_othermoney = (Public_LinearLayout) findViewById(R.id.l_othermoney);
        l_othermoney.setImgRightVisibilityGone();

        l_productlilv = (Public_LinearLayout) findViewById(R.id.l_productlilv);
        l_productlilv.setImgRightVisibilityGone();
        // When true the financing-amount input is hidden and loan_money shows the object loan
        // amount; otherwise the down-payment and loan_money rows are hidden and l_firstallmoney is
        // retitled as the fee total.
        if (isLoanType()) { //按揭
            l_productmoney.setVisibility(View.GONE);
            loan_money.setText_2(df4.format(mDetatilsObj.getOrder().getObjectLoanAmount()));
        } else { //抵押
            l_firstmoney.setVisibility(View.GONE);
            l_firstallmoney.getText_title().setText("费用总额(元)");
            loan_money.setVisibility(View.GONE);
        }
        // Starts at the order's loanAmount; setCacult_Fee later replaces it with the object loan
        // amount plus the beAjust == 1 fees, and submit_loanInfo sends this row's text as
        // loanAmount.
        tv_customerTotal.setText_2(df4.format(mDetatilsObj.getOrder().getLoanAmount()));   //放款金额默认=融资额
        tv_customerTotal2.setText_2(df4.format(mDetatilsObj.getOrder().getAjustLoanAmount()));   //顾客最终可销账金额

        setProductData();  // 填充产品数据
    }


    /**
     * 填充产品数据
     */
    private void setProductData() {
        l_productname.setText_2(mDetatilsObj.getOrder().getProductName());

        // A loan limit of 36 is shown as "36期".
        l_productqx.setText_2(mDetatilsObj.getOrder().getLoanLimit() + "期");

        l_productlilv.setText_2(df4.format(mDetatilsObj.getOrder().getFinalRate()));
        if (isLoanType()) {//按揭要显示首付款和首付比例
            if (mDetatilsObj.getOrder().getOrderDownpaymentRate() != null) {
                // With a down-payment cost of 30000 and a rate of 0.3 this shows "30000/30%";
                // without a rate only the cost is shown.
                l_firstmoney.setText_2(df4.format(mDetatilsObj.getOrder().getDownpaymentCost()) + "/"
                        + df4.format(mDetatilsObj.getOrder().getOrderDownpaymentRate().multiply(new BigDecimal(100))) + "%");
            } else {
                l_firstmoney.setText_2(df4.format(mDetatilsObj.getOrder().getDownpaymentCost()));
            }
            l_firstallmoney.setText_2(df4.format(mDetatilsObj.getOrder().getTotalCost()));//首付合计
        } else {   //抵押
            l_firstallmoney.setText_2(df4.format(mDetatilsObj.getOrder().getTotalCost()));//首付合计
            //设置实际融资额
            input_loanjine.setText(df4.format(mDetatilsObj.getOrder().getObjectLoanAmount()));
        }
        // A rateCalType of 0 selects the composite-rate title; any other value selects the
        // annual-rate title.
        if (mDetatilsObj.getOrder().getRateCalType() == 0) { //综合费率
            l_productlilv.getText_title().setText("综合费率(%)");
        } else {
            l_productlilv.getText_title().setText("年化利率(%)");
        }
        // 附加消费
        l_othermoney.setText_2(mDetatilsObj.getOrder().getAdditionalConsumptionAmount());
        // getBizfees() must be non-null; an empty list builds no fee rows.
        List<OrderBizfee> bizfees = mDetatilsObj.getOrder().getBizfees();
        prdBizfeeVos = new ArrayList<>();
        // Copies eight fields of each fee into a PrdBizfeeVo in the same order, so index i names
        // the same fee in both lists.
        for (int i = 0; i < bizfees.size(); i++) {
            proOrder = new PrdBizfeeVo();
            proOrder.setFeeName(bizfees.get(i).getFeeName());
            proOrder.setCalcVal(bizfees.get(i).getCalcVal());
            proOrder.setCalcVal2(bizfees.get(i).getCalcVal2());
            proOrder.setBeAjust(bizfees.get(i).getBeAjust());
            proOrder.setInvolveType(bizfees.get(i).getInvolveType());
            proOrder.setCalcType(bizfees.get(i).getCalcType());
            proOrder.setFeeDemand(bizfees.get(i).getFeeDemand());
            proOrder.setFeeVal(bizfees.get(i).getFeeVal());
            prdBizfeeVos.add(proOrder);
        }

        initFeeName(prdBizfeeVos);


    }

    /**
     * Inflates one feeview_item_01 row per fee into ll_view_1 in list order, registers its input
     * and label in the _01 and working lists, and adds a matching OrderBizfee to bizFeeList. It
     * relies on running once, since the _01 lists are never cleared and are indexed with the same
     * i.
     */
    private void initFeeName(ArrayList<PrdBizfeeVo> prdBizfeeVos) {
        bizFeeList.clear();
        TextView tv;
        // Integer accumulator that truncates after each addition: fees 100.6 and 200.7 give 100,
        // then 300.
        int allfee = 0;
        for (int i = 0; i < prdBizfeeVos.size(); i++) {


            bizFeeVo_1 = new OrderBizfee();
            // ll_view_1 only becomes visible when there is at least one fee.
            ll_view_1.setVisibility(View.VISIBLE);
            // Inflated with attachToRoot false so the row can be filled before addView puts it
            // into ll_view_1.
            View orderView = LayoutInflater.from(this).inflate(R.layout.feeview_item_01, ll_view_1, false);
            tv = (TextView) orderView.findViewById(R.id.feename_tv);
            ImageView cr = (ImageView) orderView.findViewById(R.id.iv_canrong);
            ImageView gr = (ImageView) orderView.findViewById(R.id.iv_jiarong);
            ImageView te = (ImageView) orderView.findViewById(R.id.iv_tiaoe);

            // involveType 1, 2 or 3 shows exactly one of the three badges (cr, gr or te), marked
            // selected when beAjust is non-zero; any other value, or null, hides all three.
            if (prdBizfeeVos.get(i).getInvolveType() != null) {//是否参与融资
                if (1 == prdBizfeeVos.get(i).getInvolveType()) {//参融
                    cr.setVisibility(View.VISIBLE);
                    gr.setVisibility(View.GONE);
                    te.setVisibility(View.GONE);

                    if (prdBizfeeVos.get(i).getBeAjust() == 0) {//EE
                        cr.setSelected(false);
                    } else {
                        cr.setSelected(true);
                    }

                } else if (2 == prdBizfeeVos.get(i).getInvolveType()) {//加融
                    cr.setVisibility(View.GONE);
                    gr.setVisibility(View.VISIBLE);
                    te.setVisibility(View.GONE);
                    if (prdBizfeeVos.get(i).getBeAjust() == 0) {//EE
                        gr.setSelected(false);
                    } else {
                        gr.setSelected(true);
                    }

                } else if (3 == prdBizfeeVos.get(i).getInvolveType()) {//调E
                    cr.setVisibility(View.GONE);
                    gr.setVisibility(View.GONE);
                    te.setVisibility(View.VISIBLE);
                    if (prdBizfeeVos.get(i).getBeAjust() == 0) {//EE
                        te.setSelected(false);
                    } else {
                        te.setSelected(true);
                    }
                } else {
                    cr.setVisibility(View.GONE);
                    gr.setVisibility(View.GONE);
                    te.setVisibility(View.GONE);

                }
            } else {
                cr.setVisibility(View.GONE);
                gr.setVisibility(View.GONE);
                te.setVisibility(View.GONE);
            }
            ContainsEmojiEditText feeedit = (ContainsEmojiEditText) orderView.findViewById(R.id.feevalue_et);

            tv.setTextColor(getResources().getColor(R.color.tff333333));
            tv.setText(prdBizfeeVos.get(i).getFeeName() + "(元)");
            // A null feeVal leaves the field empty, which CheckIsEmpty later rejects.
            if (prdBizfeeVos.get(i).getFeeVal() != null) {
                // The text is set before the row's watcher is attached, so filling in the starting
                // value does not run setCacult_Fee.
                feeedit.setText(df4.format(prdBizfeeVos.get(i).getFeeVal()));
            }
            feeedit.setHint("请填写" + prdBizfeeVos.get(i).getFeeName());

            view_et_List_01.add(feeedit);
            view_tv_List_01.add(tv);
            ll_view_1.addView(orderView);
            // The working lists receive the same view objects as the _01 lists, at the same index.
            view_et_List.add(view_et_List_01.get(i));
            view_tv_List.add(view_tv_List_01.get(i));


            // Unlike setAllFeeView, this copy keeps all eight fields, beAjust and involveType
            // included.
            bizFeeVo_1.setFeeName(prdBizfeeVos.get(i).getFeeName());
            bizFeeVo_1.setFeeDemand(prdBizfeeVos.get(i).getFeeDemand());
            bizFeeVo_1.setFeeVal(prdBizfeeVos.get(i).getFeeVal());
            bizFeeVo_1.setBeAjust(prdBizfeeVos.get(i).getBeAjust());
            bizFeeVo_1.setInvolveType(prdBizfeeVos.get(i).getInvolveType());
            bizFeeVo_1.setCalcType(prdBizfeeVos.get(i).getCalcType());
            bizFeeVo_1.setCalcVal(prdBizfeeVos.get(i).getCalcVal());
            bizFeeVo_1.setCalcVal2(prdBizfeeVos.get(i).getCalcVal2());

            bizFeeList.add(bizFeeVo_1);

            // Only when isLoanType() is false does the running total replace the total cost that
            // setProductData wrote.
            if (!isLoanType()) {//抵押要显示费用总额
                if (prdBizfeeVos.get(i).getFeeVal() != null) {
                    allfee = (int) (allfee + prdBizfeeVos.get(i).getFeeVal().doubleValue());
                }
                l_firstallmoney.setText_2(df4.format(allfee));
            }

            // Both branches attach the row's watcher and disable the field, so every fee row
            // starts read-only whatever its feeDemand; isModify enables SUG and MIN rows during
            // setAllFeeView.
            if ("SUG".equals(prdBizfeeVos.get(i).getFeeDemand()) || "MIN".equals(prdBizfeeVos.get(i).getFeeDemand())) {
                view_et_List_01.get(i).addTextChangedListener(TextChangeListenerCheckInfo(i));
                view_et_List_01.get(i).setOnClickListener(null);
                view_et_List_01.get(i).setEnabled(false);
                view_et_List_01.get(i).setClickable(false);
            } else {
                view_et_List_01.get(i).addTextChangedListener(TextChangeListenerCheckInfo(i));
                view_et_List_01.get(i).setOnClickListener(null);
                view_et_List_01.get(i).setEnabled(false);
                view_et_List_01.get(i).setClickable(false);
            }
            isFirstput = 1;
        }

    }

    /**
     * Watches the financing-amount field; its edits drive a full fee recalculation.
     */
    TextWatcher TextChangeListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Only non-empty text that passes T.isIntegerNumber recomputes the fees; resetting
            // isFirstput to 0 makes submit_loanInfo read bizFeeList from then on.
            if (s.length() > 0 && T.isIntegerNumber(s.toString().trim())) {
                if (T.isIntegerNumber(s.toString().trim())) {
                    isFirstput = 0;
                    setAllFeeView(prdBizfeeVos, s.toString().trim());
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

            String value = s.toString();
            // 找到小数点在字符串中的位置
            int indexPoint = value.indexOf(".");
            // No dot, or a dot in the first position as in ".555", leaves the text unchanged.
            if (indexPoint <= 0) {
                return;
            }

            // 如果 .后面的字数超过两位，就将后面的删除
            if (value.length() - indexPoint - 1 > 2) {
                // Removes one character, the third decimal, per call, and the edit runs the
                // watcher again: "12.3456" becomes "12.346" and then "12.34".
                s.delete(indexPoint + 3, indexPoint + 4);
            }
            return;

        }

    };


    /**
     * Recomputes each fee from the loan amount string mainfee, writes the rounded value into its
     * row, rebuilds bizFeeList and the working lists, and sets l_firstallmoney to the fee sum.
     * Callers pass text that passed T.isIntegerNumber, since new BigDecimal(mainfee) throws
     * NumberFormatException on text it cannot parse.
     */
    private void setAllFeeView(List<PrdBizfeeVo> prdBizfeeVos, String mainfee) {

        // A fresh list on each call that collects the names of the SUG and MIN rows handled so
        // far, for isModify to match against.
        prdouct_fee_modifiy = new ArrayList<>();
        bizFeeList.clear();
        view_et_List.clear();
        view_tv_List.clear();
        // With prdBizfeeVos null or empty only the clears above take effect.
        if (prdBizfeeVos != null && prdBizfeeVos.size() > 0) {
            if (view_et_List_01 != null && view_et_List_01.size() > 0) {
                for (int i = 0; i < prdBizfeeVos.size(); i++) {//设置费用看看产品对不对
                    bizFeeVo_1 = new OrderBizfee();
                    // Rows that are not SUG or MIN stay disabled; SUG and MIN rows go to the else
                    // branch, which does the same arithmetic and then lets isModify enable them.
                    if (!"SUG".equals(prdBizfeeVos.get(i).getFeeDemand()) && !"MIN".equals(prdBizfeeVos.get(i).getFeeDemand())) {
                        view_et_List_01.get(i).setOnClickListener(null);
                        view_et_List_01.get(i).setEnabled(false);
                        view_et_List_01.get(i).setClickable(false);
                        bizFeeVo_1.setFeeName(prdBizfeeVos.get(i).getFeeName());
                        bizFeeVo_1.setFeeDemand(prdBizfeeVos.get(i).getFeeDemand());
                        if ("RAT".equals(prdBizfeeVos.get(i).getCalcType())) {
                            // Rate fee = mainfee × calcVal / 100, rounded half-up to two decimals;
                            // e.g. 50050 × 1.5 / 100 = 750.75. Dividing by 100 always ends, so
                            // divide() cannot throw here.
                            BigDecimal big_feeval = new BigDecimal(mainfee).multiply((prdBizfeeVos.get(i).getCalcVal()).divide(new BigDecimal(100))).setScale(2, BigDecimal.ROUND_HALF_UP);
                            // The field shows the ceiling (751) while the stored fee keeps two
                            // decimals (750.75).
                            Double double_feeval = Math.ceil(big_feeval.doubleValue());
                            Integer int_feeval = double_feeval.intValue();
                            // setText runs this row's watcher before the row is added to
                            // bizFeeList and view_et_List, so that setCacult_Fee call only sees
                            // the rows before it.
                            view_et_List_01.get(i).setText(String.valueOf(int_feeval));
                            view_et_List_01.get(i).setHint("请填写" + prdBizfeeVos.get(i).getFeeName());
                            bizFeeVo_1.setFeeVal(new BigDecimal(big_feeval.toString()));
                            bizFeeVo_1.setCalcType(prdBizfeeVos.get(i).getCalcType());
                            bizFeeVo_1.setCalcVal(prdBizfeeVos.get(i).getCalcVal());
                        } else if ("COM".equals(prdBizfeeVos.get(i).getCalcType())) {
                            BigDecimal big_feeval;
                            BigDecimal calculated;
                            BigDecimal useLoanAmount = new BigDecimal(mainfee);
                            if (prdBizfeeVos.get(i).getCalcVal2() != null) {
                                calculated = useLoanAmount.multiply(prdBizfeeVos.get(i).getCalcVal().divide(new BigDecimal(100))).add(prdBizfeeVos.get(i).getCalcVal2());
                                big_feeval = calculated.setScale(0, BigDecimal.ROUND_UP);
                            } else {
                                calculated = useLoanAmount.multiply(prdBizfeeVos.get(i).getCalcVal().divide(new BigDecimal(100)));
                                big_feeval = calculated.setScale(0, BigDecimal.ROUND_UP);
                            }
                            Double double_feeval = Math.ceil(big_feeval.doubleValue());
                            Integer int_feeval = double_feeval.intValue();
                            view_et_List_01.get(i).setText(String.valueOf(int_feeval));
                            view_et_List_01.get(i).setHint("请填写" + prdBizfeeVos.get(i).getFeeName());
                            bizFeeVo_1.setFeeVal(big_feeval);
                            bizFeeVo_1.setCalcType(prdBizfeeVos.get(i).getCalcType());
                            bizFeeVo_1.setCalcVal(prdBizfeeVos.get(i).getCalcVal());
                            bizFeeVo_1.setCalcVal2(prdBizfeeVos.get(i).getCalcVal2());
                        } else {
                            // Fixed fee: the field shows calcVal cut to an int while the stored
                            // value keeps calcVal whole, e.g. 99.9 is shown as "99" and stored as
                            // 99.9.
                            Integer int_feeval = prdBizfeeVos.get(i).getCalcVal().intValue();
                            view_et_List_01.get(i).setText(String.valueOf(int_feeval));
                            view_et_List_01.get(i).setHint("请填写" + prdBizfeeVos.get(i).getFeeName());
                            bizFeeVo_1.setFeeVal(prdBizfeeVos.get(i).getCalcVal());
                            bizFeeVo_1.setCalcType(prdBizfeeVos.get(i).getCalcType());
                            bizFeeVo_1.setCalcVal(prdBizfeeVos.get(i).getCalcVal());
                        }
                        bizFeeList.add(bizFeeVo_1);
                    } else {
                        view_et_List_01.get(i).setOnClickListener(null);
                        view_et_List_01.get(i).setEnabled(false);
                        view_et_List_01.get(i).setClickable(false);
                        prdouct_fee_modifiy.add(prdBizfeeVos.get(i).getFeeName());
                        bizFeeVo_1.setFeeName(prdBizfeeVos.get(i).getFeeName());
                        bizFeeVo_1.setFeeDemand(prdBizfeeVos.get(i).getFeeDemand());
                        if ("RAT".equals(prdBizfeeVos.get(i).getCalcType())) {
                            BigDecimal big_feeval = new BigDecimal(mainfee).multiply((prdBizfeeVos.get(i).getCalcVal()).divide(new BigDecimal(100))).setScale(2, BigDecimal.ROUND_HALF_UP);
                            Double double_feeval = Math.ceil(big_feeval.doubleValue());
                            Integer int_feeval = double_feeval.intValue();
                            view_et_List_01.get(i).setText(String.valueOf(int_feeval));
                            view_et_List_01.get(i).setHint("请填写" + prdBizfeeVos.get(i).getFeeName());
                            bizFeeVo_1.setFeeVal(new BigDecimal(big_feeval.toString()));
                            bizFeeVo_1.setCalcType(prdBizfeeVos.get(i).getCalcType());
                            bizFeeVo_1.setCalcVal(prdBizfeeVos.get(i).getCalcVal());
                        } else if ("COM".equals(prdBizfeeVos.get(i).getCalcType())) {
                            BigDecimal big_feeval;
                            BigDecimal calculated;
                            BigDecimal useLoanAmount = new BigDecimal(mainfee);
                            if (prdBizfeeVos.get(i).getCalcVal2() != null) {
                                calculated = useLoanAmount.multiply(prdBizfeeVos.get(i).getCalcVal().divide(new BigDecimal(100))).add(prdBizfeeVos.get(i).getCalcVal2());
                                big_feeval = calculated.setScale(0, BigDecimal.ROUND_UP);
                            } else {
                                calculated = useLoanAmount.multiply(prdBizfeeVos.get(i).getCalcVal().divide(new BigDecimal(100)));
                                big_feeval = calculated.setScale(0, BigDecimal.ROUND_UP);
                            }
                            Double double_feeval = Math.ceil(big_feeval.doubleValue());
                            Integer int_feeval = double_feeval.intValue();
                            view_et_List_01.get(i).setText(String.valueOf(int_feeval));
                            view_et_List_01.get(i).setHint("请填写" + prdBizfeeVos.get(i).getFeeName());
                            bizFeeVo_1.setFeeVal(big_feeval);
                            bizFeeVo_1.setCalcType(prdBizfeeVos.get(i).getCalcType());
                            bizFeeVo_1.setCalcVal(prdBizfeeVos.get(i).getCalcVal());
                            bizFeeVo_1.setCalcVal2(prdBizfeeVos.get(i).getCalcVal2());
                        } else {
                            Integer int_feeval = prdBizfeeVos.get(i).getCalcVal().intValue();
                            view_et_List_01.get(i).setText(String.valueOf(int_feeval));
                            view_et_List_01.get(i).setHint("请填写" + prdBizfeeVos.get(i).getFeeName());
                            bizFeeVo_1.setFeeVal(prdBizfeeVos.get(i).getCalcVal());
                            bizFeeVo_1.setCalcType(prdBizfeeVos.get(i).getCalcType());
                            bizFeeVo_1.setCalcVal(prdBizfeeVos.get(i).getCalcVal());
                        }
                        bizFeeList.add(bizFeeVo_1);
                        // Called after the row joins bizFeeList, with the name just collected, so
                        // this row's label matches.
                        isModify(prdouct_fee_modifiy, i);
                    }
                    view_et_List.add(view_et_List_01.get(i));
                    view_tv_List.add(view_tv_List_01.get(i));


                }
                // Leaves out rows whose beAjust is 1 and rows with a null feeVal, then rounds up:
                // 750.75 + 1501 = 2251.75 shows "2252".
                sumFee = new BigDecimal(0);
                for (int k = 0; k < bizFeeList.size(); k++) {//EE的不算
                    if (bizFeeList.get(k).getBeAjust() != null && bizFeeList.get(k).getBeAjust() == 1) {
                    } else {
                        if (bizFeeList.get(k).getFeeVal() != null) {
                            sumFee = sumFee.add(bizFeeList.get(k).getFeeVal());
                        }
                    }
                }
                Double double_feeval = Math.ceil(sumFee.doubleValue());
                Integer int_feeval = double_feeval.intValue();
                l_firstallmoney.getTextView_1().setText(String.valueOf(int_feeval));  //费用总和

            } else {
                // Reached only when prdBizfeeVos has fees but no fee inputs were ever built.
                l_firstallmoney.getTextView_1().setText("0");
            }
        }

    }

    /**
     * Finds row i by comparing its label with each collected name plus "(元)"; every match attaches
     * another watcher to the row and enables editing.
     */
    private void isModify(List<String> list, int i) { //可修改的费用允许编辑
        for (int j = 0; j < list.size(); j++) {
            if ((list.get(j) + "(元)").equals(view_tv_List_01.get(i).getText().toString().trim())) {
                view_et_List_01.get(i).addTextChangedListener(TextChangeListenerCheckInfo(i));
                view_et_List_01.get(i).setEnabled(true);
                view_et_List_01.get(i).setClickable(true);
            }
        }
    }


    //校验费用是否低于系数
    public TextWatcher TextChangeListenerCheckInfo(final int position) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    // With more than one character, a value at or below zero clears the field,
                    // e.g. "00" or "-5"; a lone "0" passes. Clearing runs this watcher again with
                    // empty text.
                    if (s.length() > 1 && 0.0 >= (Double.parseDouble(s.toString()))) {
                        view_et_List.get(position).setText("");
                    } else {
                        // Only text that passes T.isIntegerNumber recalculates and sets isFirstput
                        // to 0, so submission then reads bizFeeList.
                        if (T.isIntegerNumber(s.toString().trim())) {
                            isFirstput = 0;
                            setCacult_Fee(position, s.toString().trim());
                        }
                    }
                } else {
                    // An emptied field still refreshes the totals.
                    setCacult_Fee(position, s.toString().trim());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
    }

    /**
     * At most two fraction digits, e.g. 1234.567 gives "1234.57"; used to build the minimum-fee
     * limits.
     */
    DecimalFormat df1 = new DecimalFormat("##.##");

    //计算首付费用总和
    public void setCacult_Fee(int position, String feeval) {//position位置 feeval输入值
        feelist = new ArrayList<>();
        if (!TextUtils.isEmpty(feeval.toString().trim())) {
            feelist.clear();
            // The size check skips the minimum check for a row that is not in bizFeeList yet, as
            // happens while setAllFeeView is writing it.
            if (bizFeeList != null && bizFeeList.size() > 0 && bizFeeList.size() > position) {
                // feeDemand must be non-null here; a MIN breach only shows a toast and the entered
                // value stays.
                if (bizFeeList.get(position).getFeeDemand().equals("MIN")) {//最低收费
                    if ("RAT".equals(bizFeeList.get(position).getCalcType())) {//按比例
                        // BigDecimal.ROUND_DOWN is 1, so the test is compareTo == -1, i.e. entered
                        // below the limit. With loan_money 100000 and calcVal 1.5 the limit is
                        // 1500, so entering 1200 shows "不能低于1500"; when loan_money's text is
                        // empty, input_loanjine is used instead.
                        if (!TextUtils.isEmpty(loan_money.getTextView_1().getText().toString())
                                && new BigDecimal(feeval.toString().trim()).compareTo(new BigDecimal(df1.format(Double.parseDouble(loan_money.getTextView_1().getText().toString()) * Double.parseDouble(bizFeeList.get(position).getCalcVal().toString()) / 100))) == BigDecimal.ROUND_DOWN - 2) {//已输值小于最低收费提示
                            showToast("不能低于" + df1.format(Math.ceil(Double.parseDouble(loan_money.getTextView_1().getText().toString()) * Double.parseDouble(bizFeeList.get(position).getCalcVal().toString()) / 100)));
                        } else if (!TextUtils.isEmpty(input_loanjine.getText().toString())
                                && new BigDecimal(feeval.toString().trim()).compareTo(new BigDecimal(df1.format(Double.parseDouble(input_loanjine.getText().toString()) * Double.parseDouble(bizFeeList.get(position).getCalcVal().toString()) / 100))) == BigDecimal.ROUND_DOWN - 2) {//已输值小于最低收费提示
                            showToast("不能低于" + df1.format(Math.ceil(Double.parseDouble(input_loanjine.getText().toString()) * Double.parseDouble(bizFeeList.get(position).getCalcVal().toString()) / 100)));
                        }

                    } else if ("COM".equals(bizFeeList.get(position).getCalcType())) {
                        // Takes loan_money's text when isLoanType() is true and input_loanjine's
                        // text otherwise; that text must parse, as parseDouble throws on empty
                        // text.
                        Double useLoanAmount1 = 0.0;
                        if (isLoanType()) {
                            useLoanAmount1 = Double.parseDouble(loan_money.getTextView_1().getText().toString());
                        } else {
                            useLoanAmount1 = Double.parseDouble(input_loanjine.getText().toString());
                        }
                        Double rate = Double.parseDouble(bizFeeList.get(position).getCalcVal().toString());
                        Double amount = bizFeeList.get(position).getCalcVal2() != null ? Double.parseDouble(bizFeeList.get(position).getCalcVal2().toString()) : 0.0;
                        // For a COM minimum the limit is ceil(amount × calcVal / 100 + calcVal2).
                        // For example, 100000 × 1.2 / 100 + 300 gives 1500. calcVal must be
                        // non-null here; a null calcVal2 counts as 0.
                        if (new BigDecimal(feeval.toString().trim()).compareTo(new BigDecimal(df1.format((Math.ceil((useLoanAmount1 * rate / 100) + amount)))))
                                == BigDecimal.ROUND_DOWN - 2) {
                            showToast("不能低于" + df1.format(Math.ceil((useLoanAmount1 * rate / 100) + amount)));
                        }
                    } else {//固定
                        // A fixed minimum compares the entry directly with calcVal.
                        if (new BigDecimal(feeval.toString().trim()).compareTo(bizFeeList.get(position).getCalcVal()) == BigDecimal.ROUND_DOWN - 2) {//已输值小于最低收费提示
                            showToast("不能低于" + Math.ceil(Double.parseDouble(bizFeeList.get(position).getCalcVal().toString())));
                        }
                    }
                }
            }
            // Integer sum of the non-empty fields, leaving out beAjust == 1 rows and truncating
            // after each addition: "751" and "1501" give 2252. bizFeeList must be at least as long
            // as view_et_List; setAllFeeView grows the two together.
            int feesum = 0;
            for (int i = 0; i < view_et_List.size(); i++) { //EE的不算
                if ((bizFeeList.get(i).getBeAjust() != null && bizFeeList.get(i).getBeAjust() == 1)) {
                } else {
                    if (!TextUtils.isEmpty(view_et_List.get(i).getText().toString().trim())) {//有可能为空
                        feesum = (int) (feesum + Double.parseDouble(view_et_List.get(i).getText().toString().trim()));
                    }
                }
            }
            UpToalCost = 0.0;
            UpToalCost = feesum;
            // With a down-payment cost of 30000 and fees of 2252 this shows "32252"; intValue()
            // drops any fraction of the cost.
            if (isLoanType()) {//按揭
                BigDecimal total = mDetatilsObj.getOrder().getDownpaymentCost();//首付款
                BigDecimal total2 = new BigDecimal(UpToalCost);
                BigDecimal total3 = total.add(total2);//首付+费用总和
                l_firstallmoney.getTextView_1().setText(String.valueOf(total3.intValue()));
            } else {
                l_firstallmoney.getTextView_1().setText(String.valueOf(new BigDecimal(UpToalCost).intValue()));
            }
        } else {//清空删除
            // Runs when the field at position was emptied; the remaining fields are summed the
            // same way.
            feelist.clear();
            int feesum = 0;
            for (int i = 0; i < view_et_List.size(); i++) { //EE的不算
                if ((bizFeeList.get(i).getBeAjust() != null && bizFeeList.get(i).getBeAjust() == 1)) {
                } else {
                    if (!TextUtils.isEmpty(view_et_List.get(i).getText().toString().trim())) {//有可能为空
                        feesum = (int) (feesum + Double.parseDouble(view_et_List.get(i).getText().toString().trim()));
                    }
                }
            }

            // Reads the row at position, the one whose text feeval came from, so this is normally
            // 0 and the sum stays as it is.
            double value = 0.0;
            if (!TextUtils.isEmpty(view_et_List.get(position).getText().toString().trim())) {//有可能为空
                value = Double.parseDouble(view_et_List.get(position).getText().toString().trim());
            }
            UpToalCost = 0.0;
            UpToalCost = feesum - (int) value;
            if (isLoanType()) {//按揭
                BigDecimal total = mDetatilsObj.getOrder().getDownpaymentCost();//首付款
                BigDecimal total2 = new BigDecimal(UpToalCost);
                BigDecimal total3 = total.add(total2);//首付+费用总和
                l_firstallmoney.getTextView_1().setText(String.valueOf(total3.intValue()));
            } else {
                l_firstallmoney.getTextView_1().setText(String.valueOf(new BigDecimal(UpToalCost).intValue()));
            }
        }
        //最终可销账金额
        Double loanaccountmoney = 0.0;
        // Starts from the object loan amount, or 0 when it is null.
        if (mDetatilsObj.getOrder().getObjectLoanAmount() != null) { //标的借款金额=最终可销账金额
            loanaccountmoney = mDetatilsObj.getOrder().getObjectLoanAmount().doubleValue();
        }

        // Adds the rows whose beAjust is 1 as full doubles, with no truncation.
        for (int j = 0; j < view_et_List.size(); j++) { //调e的算
            if (bizFeeList.get(j).getBeAjust() != null && bizFeeList.get(j).getBeAjust() == 1) {
                if (!TextUtils.isEmpty(view_et_List.get(j).getText().toString().trim())) {//有可能为空
                    loanaccountmoney += Double.parseDouble(view_et_List.get(j).getText().toString().trim());
                }
            }
        }
        // Concatenating a Double adds ".0", so 100000 plus an 800 fee shows "100800.0".
        tv_customerTotal.setText_2(loanaccountmoney + ""); //对于规则中调E的费用，加到最终可销账金额上


    }

    @Override
    public void onSuccess(String result, String method) {
        // Only the loan-application response is handled; it reports RESULT_OK and closes the
        // screen.
        switch (method) {
            case "zs/order/applyLoan/v2_5":
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.public_botoom_2_tv:
                // Posts only when every check in CheckIsEmpty passes.
                if (CheckIsEmpty()) {
                    submit_loanInfo();
                }
                break;
            case R.id.l_firstallmoney: // 首付（费用）总额明细
                // Opens the detail screen with type 2 when isLoanType() is true and 1 otherwise,
                // the order's fee list as loaded rather than the recalculated values, and the
                // total's current text.
                HashMap<String, Object> map = new HashMap<>();
                map.put("type", isLoanType() ? 2 : 1);
                map.put("Detatils", mDetatilsObj);
                map.put("FeeList", mDetatilsObj.getOrder().getBizfees());
                map.put("Amount", l_firstallmoney.getTextView_1().getText().toString());
                startActivity(Confirm_LoanApply_Activity.class, map);
                break;
        }

    }

    private void submit_loanInfo() {
        Gson gson = new Gson();
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", getUserData().getTid());
        params.put("series_no", mDetatilsObj.getOrder().getTid());
        params.put("workflowTaskid", mDetatilsObj.getOrder().getWorkflowTaskid());
        // When isLoanType() is true the object loan amount is sent through String.valueOf;
        // otherwise the trimmed financing input is sent.
        if (isLoanType()) {//按揭
            params.put("amountMoney", String.valueOf(mDetatilsObj.getOrder().getObjectLoanAmount()));
        } else {
            params.put("amountMoney", input_loanjine.getText().toString().trim());
        }

        listOrderBizeFee = new ArrayList<>();
        // When 1, loops over prdBizfeeVos, taking demand and calc fields from it and beAjust and
        // involveType from bizFeeList at the same index.
        if (isFirstput == 1) {//首次加载录入

            if (prdBizfeeVos != null && prdBizfeeVos.size() > 0) {
                for (int i = 0; i < prdBizfeeVos.size(); i++) {
                    OrderBizfee orderProOderFee = new OrderBizfee();
                    // new BigDecimal throws NumberFormatException on empty text; CheckIsEmpty runs
                    // first and rejects empty fields.
                    String feeval = view_et_List.get(i).getText().toString().trim();

                    String tTle = view_tv_List.get(i).getText().toString().trim();
                    // Cuts the name from the label, e.g. "Service(元)" gives "Service"; every label
                    // built in initFeeName carries that suffix, so indexOf finds it.
                    String fName = tTle.substring(0, tTle.indexOf("(元)"));
                    orderProOderFee.setFeeVal(new BigDecimal(feeval));
                    orderProOderFee.setFeeName(fName);
                    orderProOderFee.setBeAjust(bizFeeList.get(i).getBeAjust());
                    orderProOderFee.setInvolveType(bizFeeList.get(i).getInvolveType());
                    orderProOderFee.setFeeDemand(prdBizfeeVos.get(i).getFeeDemand());
                    orderProOderFee.setCalcType(prdBizfeeVos.get(i).getCalcType());
                    orderProOderFee.setCalcVal(prdBizfeeVos.get(i).getCalcVal());
                    listOrderBizeFee.add(orderProOderFee);

                }
            }
        } else {//非首次调用
            // After any recalculation, loops over bizFeeList and copies its own demand and calc
            // fields; values and names still come from the view lists at the same index.
            if (bizFeeList != null && bizFeeList.size() > 0) {

                for (int i = 0; i < bizFeeList.size(); i++) {
                    OrderBizfee orderProOderFee = new OrderBizfee();
                    String feeval = view_et_List.get(i).getText().toString().trim();

                    String tTle = view_tv_List.get(i).getText().toString().trim();
                    String fName = tTle.substring(0, tTle.indexOf("(元)"));
                    orderProOderFee.setFeeVal(new BigDecimal(feeval));
                    orderProOderFee.setFeeName(fName);
                    orderProOderFee.setBeAjust(bizFeeList.get(i).getBeAjust());
                    orderProOderFee.setInvolveType(bizFeeList.get(i).getInvolveType());
                    orderProOderFee.setFeeDemand(bizFeeList.get(i).getFeeDemand());
                    orderProOderFee.setCalcType(bizFeeList.get(i).getCalcType());
                    orderProOderFee.setCalcVal(bizFeeList.get(i).getCalcVal());
                    listOrderBizeFee.add(orderProOderFee);

                }
            }
        }

        // Gson turns the whole fee list into one JSON string parameter.
        params.put("orderBizfees", gson.toJson(listOrderBizeFee));
        // Sends tv_customerTotal's text, e.g. "100800.0", as loanAmount.
        params.put("loanAmount", tv_customerTotal.getTextView_1().getText().toString());
        // The response arrives in onSuccess under this same path.
        HttpUtil.httpPost(this, "zs/order/applyLoan/v2_5", params, true);
    }

    //提交前校验
    private boolean CheckIsEmpty() {

        // l_productmoney is only visible when isLoanType() is false, so only then is the financing
        // amount required.
        if (l_productmoney.getVisibility() == View.VISIBLE && TextUtils.isEmpty(input_loanjine.getText().toString().trim())) {
            showToast("请填写实际融资额");
            return false;
        }

        // The first empty fee field shows its name in a toast and stops submission.
        if (view_et_List != null && view_et_List.size() > 0) {
            for (int i = 0; i < view_et_List.size(); i++) {
                if (TextUtils.isEmpty(view_et_List.get(i).getText().toString().trim())) {
                    String tTle = view_tv_List.get(i).getText().toString().trim();
                    String fName = tTle.substring(0, tTle.indexOf("(元)"));
                    showToast(fName + "不能为空");
                    return false;
                }
            }
        }
        // Uses the same MIN limits as setCacult_Fee but blocks submission; rows are checked in
        // order and the first failure returns.
        if (bizFeeList != null && bizFeeList.size() > 0) {//费用录入时校验
            for (int i = 0; i < bizFeeList.size(); i++) {
                if (bizFeeList.get(i).getFeeDemand().equals("MIN")) {
                    String feeval = view_et_List.get(i).getText().toString().trim();
                    if ("RAT".equals(bizFeeList.get(i).getCalcType())) {//按比例
                        // Checks loan_money and input_loanjine separately; being below either
                        // limit returns false.
                        if (!TextUtils.isEmpty(loan_money.getTextView_1().getText().toString())
                                && new BigDecimal(feeval.trim()).compareTo(new BigDecimal(df1.format(Double.parseDouble(loan_money.getTextView_1().getText().toString()) * Double.parseDouble(bizFeeList.get(i).getCalcVal().toString()) / 100))) == BigDecimal.ROUND_DOWN - 2) {//已输值小于最低收费提示
                            showToast(bizFeeList.get(i).getFeeName() + "不能低于" + df1.format(Math.ceil(Double.parseDouble(loan_money.getTextView_1().getText().toString()) * Double.parseDouble(bizFeeList.get(i).getCalcVal().toString()) / 100)));
                            return false;
                        }
                        if (!TextUtils.isEmpty(input_loanjine.getText().toString())
                                && new BigDecimal(feeval.trim()).compareTo(new BigDecimal(df1.format(Double.parseDouble(input_loanjine.getText().toString()) * Double.parseDouble(bizFeeList.get(i).getCalcVal().toString()) / 100))) == BigDecimal.ROUND_DOWN - 2) {//已输值小于最低收费提示
                            showToast(bizFeeList.get(i).getFeeName() + "不能低于" + df1.format(Math.ceil(Double.parseDouble(input_loanjine.getText().toString()) * Double.parseDouble(bizFeeList.get(i).getCalcVal().toString()) / 100)));
                            return false;
                        }

                    } else if ("COM".equals(bizFeeList.get(i).getCalcType())) {
                        // Prefers loan_money's text, then input_loanjine's, then 0; with both
                        // empty and calcVal2 300 the limit is ceil(300) = 300.
                        Double useLoanAmount = 0.0;
                        if (!TextUtils.isEmpty(loan_money.getTextView_1().getText().toString())) {
                            useLoanAmount = Double.parseDouble(loan_money.getTextView_1().getText().toString());
                        } else if (!TextUtils.isEmpty(input_loanjine.getText().toString())) {
                            useLoanAmount = Double.parseDouble(input_loanjine.getText().toString());
                        }
                        Double rate = Double.parseDouble(bizFeeList.get(i).getCalcVal().toString());
                        Double amount = bizFeeList.get(i).getCalcVal2() != null ? Double.parseDouble(bizFeeList.get(i).getCalcVal2().toString()) : 0.0;
                        if (new BigDecimal(feeval.trim()).compareTo(new BigDecimal(df1.format((Math.ceil((useLoanAmount * rate / 100) + amount)))))
                                == BigDecimal.ROUND_DOWN - 2) {
                            showToast("不能低于" + df1.format(Math.ceil((useLoanAmount * rate / 100) + amount)));
                            return false;
                        }
                    } else {//固定
                        // A fixed minimum compares the entry directly with calcVal.
                        if (new BigDecimal(feeval.trim()).compareTo(bizFeeList.get(i).getCalcVal()) == BigDecimal.ROUND_DOWN - 2) {//已输值小于最低收费提示
                            showToast(bizFeeList.get(i).getFeeName() + "不能低于" + df1.format(Math.ceil(Double.parseDouble(bizFeeList.get(i).getCalcVal().toString()))));
                            return false;
                        }
                    }
                }
            }
        }

        // Every check passed; onClick goes on to submit_loanInfo.
        return true;
    }

    //判断是什么类型进件
    private Boolean isLoanType() {
        // True for exactly eight bizKey codes; any other code, 0 included, gives false.
        if (100 == loanType
                || 110 == loanType
                || 203 == loanType
                || 113 == loanType
                || 102 == loanType
                || 103 == loanType
                || 4 == loanType
                || 5 == loanType) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Nothing to refresh; every view is filled once in findView and updated by the watchers.
     */
    @Override
    protected void refreshView() {
    }

}
