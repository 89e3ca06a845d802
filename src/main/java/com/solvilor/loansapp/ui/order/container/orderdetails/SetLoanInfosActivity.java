/*
 * Collects the loan terms for one order and sends them to the server: a financial product, a term,
 * a rate, the amount to finance, the fee rows, GPS and other picks, and an optional list of
 * approvers. getData reads a serialized map from the intent, and findView builds the form; when
 * the order already has a product and vehicle data, findView also sends the product query at once.
 * Server replies come back through onSuccess, keyed by request path: a product list fills the
 * pickers, a check result leads through confirm dialogs to submit, and a save result opens the
 * success screen, whose return closes this one. The amount and rate watchers, the product and term
 * pickers and the fee toggles all recompute the shared totals customerTotal and customerTotal2,
 * and write them into text views that submit later reads back. Many steps parse label text, so the
 * formats shown here must stay as written: a term label ends in one unit character, and the down
 * payment reads amount/percent%.
 */
package com.solvilor.loansapp.ui.order.container.orderdetails;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.kyleduo.switchbutton.SwitchButton;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.ChoiceProductAdapter;
import com.solvilor.loansapp.adapter.ChoiceProductQXAdapter;
import com.solvilor.loansapp.adapter.HorizontalListViewAdapter;
import com.solvilor.loansapp.adapter.OnCustomListener;
import com.solvilor.loansapp.adapter.loandetails_adapter.repayment_play_Adapter;
import com.solvilor.loansapp.log.Log;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.BizOrderSpecialVo;
import com.solvilor.loansapp.obj.CarInfoObj;
import com.solvilor.loansapp.obj.CheckOrderVo;
import com.solvilor.loansapp.obj.CustomerObj;
import com.solvilor.loansapp.obj.FinProductV2Vo;
import com.solvilor.loansapp.obj.LoanInfoObj;
import com.solvilor.loansapp.obj.OrderBizfee;
import com.solvilor.loansapp.obj.PrdBizfeeVo;
import com.solvilor.loansapp.obj.PrdLoanlimitsVo;
import com.solvilor.loansapp.obj.TreeNode;
import com.solvilor.loansapp.obj.order.OrderDetailsVo;
import com.solvilor.loansapp.obj.repayment.OrderRepaymentListVo;
import com.solvilor.loansapp.obj.repayment.OrderRepaymentVo;
import com.solvilor.loansapp.obj.up.BizVehicleAssessVo;
import com.solvilor.loansapp.ui.bindbank.BindBankDialog;
import com.solvilor.loansapp.ui.order.container.calculator.principal_approve.Person_list_Activity;
import com.solvilor.loansapp.util.ChoiceProductQX_Pop;
import com.solvilor.loansapp.util.ChoiceProduct_Pop;
import com.solvilor.loansapp.util.CloseOrderPopupWindows;
import com.solvilor.loansapp.util.DateUtil;
import com.solvilor.loansapp.util.ExplainUtils;
import com.solvilor.loansapp.util.HorizontalListView;
import com.solvilor.loansapp.util.PMT;
import com.solvilor.loansapp.util.T;
import com.solvilor.loansapp.widget.ContainsEmojiEditText;
import com.solvilor.loansapp.widget.DateDialog;
import com.solvilor.loansapp.widget.L_text_text_arrow;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 设置贷款信息
 */
public class SetLoanInfosActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {

    /**
     * Request code for the person picker opened from the approver strip. onActivityResult adds the
     * returned person only for this code.
     */
    private static final int REQUEST_CODE = 1001;
    /**
     * Request code for the success screen opened after a saved submission. Its result makes this
     * screen set RESULT_OK and finish.
     */
    private static final int REQUEST_SUCCESS_CODE = 1002;
    /**
     * Read from the intent map in getData. The value 3 makes setSpecailView show the guide block.
     */
    public int actionType;

    private TextView tv_customerTotal, tv_help, bxsum, caclu_monthly1, caclu_monthly2,
            lilv_toast_tv, must_fillin, baoditoast, caclu_otherFee, tv_otherFee, tv_customerTotal2;
    private TextView loanlilv_tv, loan_jine_title;
    private EditText pingjia_infos;

    private CloseOrderPopupWindows mCloseOrderPopupWindows;
    private ChoiceProduct_Pop mChoiceProduct_pop;
    private ChoiceProductQX_Pop mChoiceProductQX;
    private OrderRepaymentVo mRepaymentVo;
    /**
     * Parsed from the order's bizKey in getData. It decides the form layout, since 112 hides the
     * total and down payment rows. Through isLoanType it also decides whether down payment values
     * are computed from the deal price.
     */
    public int loanType;
    private LinearLayout ll_guide, ll_save, pingjia_linear, ll_consumePurpose, ll_fundingUsed, ll_transferDate, repayment_play, ll_prices;
    private L_text_text_arrow loan_product_type, loan_qixian, loan_first_money, zongji_tv, loan_product_name, lt_GpsType;
    private ContainsEmojiEditText loan_lilv, loan_jine;
    private ImageView close_play, iv_help_prices;
    /**
     * Index into list_product of the chosen product, or -1 when none is chosen. Helpers read the
     * adjustment rules from list_product at this index when it is set, and from the saved order
     * when it is -1. Any reset to -1 therefore switches them to the order's values.
     */
    public int select_postion = -1;

    private ListView set_payment_tv;
    private ChoiceProductAdapter m_choiceAdapter;
    private ChoiceProductQXAdapter m_choiceQxAdapter;
    /**
     * isRejectModify is set when the first product query finds the order's saved product. While it
     * is true, submit, calculator, checkOrder and get_repayment take product data from the saved
     * order instead of list_product. isModifyFirst is true only from setSpecailView until that
     * first query's reply has been handled.
     */
    private boolean isRejectModify, isModifyFirst;
    private OrderDetailsVo mDetatilsObj;
    private ArrayList<CustomerObj> mCustomerObj;

    private LinearLayout ll_view, ll_accommodation, ll_drivingLicenseType;
    private ArrayList<FinProductV2Vo> list_product;
    private TextView txt_consumePurpose, tv_consumePurpose, txt_fundingUsed, tv_fundingUsed, tv_transferDate,
            tv_drivingLicenseType, txt_drivingLicenseType, txt_transferDate;

    /**
     * These formats drop trailing zeros. df4 keeps up to four decimals, df2 up to two and dfInt
     * none, so 30000.0 prints as 30000 and 30.50 as 30.5.
     */
    private DecimalFormat df4 = new DecimalFormat("####.####");
    private DecimalFormat df2 = new DecimalFormat("####.##");
    private DecimalFormat dfInt = new DecimalFormat("#");

    private SwitchButton tbPush;
    /**
     * setAllFeeView rebuilds view_tv_List, view_et_List and bizFeeList together, one label and one
     * edit box per fee row. submit, setFee and setCacult_Fee read all three by the same index.
     */
    private ArrayList<TextView> view_tv_List;
    private ArrayList<ContainsEmojiEditText> view_et_List;
    private ArrayList<OrderBizfee> bizFeeList;
    private CarInfoObj mCarInfoObj;
    private HorizontalListView hListView;
    private HorizontalListViewAdapter hListViewAdapter;
    /**
     * peopleListTitle backs the approver strip and always ends with treeNode, whose id is set to
     * "1". Tapping that last entry opens the person picker, and picked people are inserted before
     * it.
     */
    private TreeNode treeNode;
    private List<TreeNode> peopleListTitle;
    private String carType;
    private List<BizVehicleAssessVo> vehicleAssessVos;
    private FinProductV2Vo currentProduct;
    private int currentIndex = -1;
    /**
     * productId is the tid of the product last picked in the product popup and is sent with the
     * repayment query. lilvtypeStr holds the rate wording used in range messages. loanAmount is
     * the optional prefilled amount from the intent.
     */
    private String productId = "",productType="", lilvtypeStr = "", loanAmount = "";
    /**
     * Base rate and allowed rate range of the selected term, copied from a PrdLoanlimitsVo entry.
     * They are set when a term is picked, or when the product list reply matches the order's saved
     * term. checkLilv compares the entered rate with the two bounds, and the adjustment formulas
     * divide by the base rate, so all three must be set before either runs.
     */
    private BigDecimal mBaseRate, yueLilvBegin, yueLilvEnd;
    private String mPaymentMethod;//还款方式
    private List<BizOrderSpecialVo> listorderSpeacialVo;
    /**
     * Sent as the isMakeSpecial field. It becomes "1" once an approver is added and goes back to
     * "0" when the switch is turned off; only "1" sends the approver list.
     */
    private String isMakeSpecial = "0";

    private List<OrderRepaymentListVo> RepaymentListVo;
    /**
     * prdouct_qixian holds one string per entry of prdouct_limits_list, built in the same order. A
     * position picked in the term popup therefore indexes both lists.
     */
    private ArrayList<String> prdouct_qixian;
    private List<PrdLoanlimitsVo> prdouct_limits_list;
    /**
     * Fee definitions of the product picked in the popup. setAllFeeView draws these rows except on
     * the reject path.
     */
    private List<PrdBizfeeVo> prdouct_BizfeeVoList;

    /**
     * Fee definitions copied from the saved order by initFirstData. They are used to draw the fee
     * rows while the order's own product is being edited.
     */
    private List<PrdBizfeeVo> prdBizfeeVos;

    /**
     * customerTotal is the entered amount plus every adjusted fee of involve type 1 or 2, shown in
     * tv_customerTotal. customerTotal2 starts from that shown total and is then either scaled by
     * the rate ratio and rounded, or raised by the adjusted fees of involve type 3. It is shown in
     * tv_customerTotal2.
     */
    private Double customerTotal = 0.0, customerTotal2 = 0.0;
    /**
     * Names of the added approvers, in the same order as listorderSpeacialVo and as
     * peopleListTitle without its last entry. Used to reject a person who is added twice.
     */
    private List<String> specalName;

    /**
     * 接收弹窗选择的结果
     */
    private Handler mHandler = new Handler() {
        // Each what value matches the id that onClick passes to BindBankDialog or DateDialog, and
        // msg.obj carries the picked text, which goes into the matching view. For case 3, the
        // product fields are cleared only when no type was stored yet or the pick differs from the
        // shown type. Picking the same type again therefore keeps the chosen product.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: // 是否安装Gps
                    lt_GpsType.getL1_Tv_02().setText(String.valueOf(msg.obj));
                    break;
                case 3: // 金融产品类型
                    String type = String.valueOf(msg.obj);
                    if (TextUtils.isEmpty(productType)
                            || !type.equals(loan_product_type.getL1_Tv_02().getText().toString())) {
                        setEmpty(5);
                        productType = type;
                        loan_product_type.getL1_Tv_02().setText(type);
                    }
                    break;
                case 4: // 车辆过户时间
                    tv_transferDate.setText(String.valueOf(msg.obj));
                    break;
                case 5: // 驾驶证情况
                    tv_drivingLicenseType.setText(String.valueOf(msg.obj));
                    break;
                case 6: // 购车目的
                    tv_consumePurpose.setText(String.valueOf(msg.obj));
                    break;
                case 7: // 资金用途
                    tv_fundingUsed.setText(String.valueOf(msg.obj));
                    break;
            }
        }
    };

    public SetLoanInfosActivity() {
        super(R.layout.to_submit_view4_1);
    }

    /**
     * Reads the serialized map that the caller stored under "data". loanType comes from
     * Integer.parseInt on the order's bizKey, so a bizKey that is not a number throws here.
     * mDetatilsObj must be present because it is used at once, and actionType must be present
     * because the cast unboxes it.
     */
    @Override
    protected void getData() {
        HashMap<String, Object> dataMap = (HashMap<String, Object>) getIntent().getSerializableExtra("data");
        mDetatilsObj = (OrderDetailsVo) dataMap.get("mOrderDetailsVo");
        loanType = Integer.parseInt(mDetatilsObj.getOrder().getBizKey());
        mCarInfoObj = (CarInfoObj) dataMap.get("carinfo");
        mCustomerObj = (ArrayList<CustomerObj>) dataMap.get("userList");
        carType = (String) dataMap.get("applyVehType");
        actionType = (int) dataMap.get("actionType");
        if (null != mCarInfoObj) {
            // getVtype must be non-null here. The assessment list and the amount override apply
            // only to a vehicle that is not "new"; the list is taken only when isPhotoValue is 1
            // or 2.
            if (!mCarInfoObj.getVtype().equals("new")) {
                if ((int) dataMap.get("isPhotoValue") == 1 || (int) dataMap.get("isPhotoValue") == 2) {
                    vehicleAssessVos = (List<BizVehicleAssessVo>) dataMap.get("urlList");
                }
                if (dataMap.get("loanAmount") != null && !TextUtils.isEmpty((String) dataMap.get("loanAmount"))) {
                    loanAmount = (String) dataMap.get("loanAmount");
                }
            }
        }

    }

    /**
     * Builds the form, then the approver switch. initAllView ends in setSpecailView, which may
     * already send the product query.
     */
    @Override
    protected void findView() {
        initAllView();
        initSpecailView();
    }

    /**
     * Finds the views and routes their clicks to this activity. The prefilled amount is set before
     * setSpecailView attaches TextChangeListener, so filling it here does not run the amount
     * checks.
     */
    private void initAllView() {
        tv_title.setText("贷款信息");
        iv_brush.setVisibility(View.GONE);
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        ll_back.setOnClickListener(this);
        tv_otherFee = (TextView) findViewById(R.id.tv_otherFee);
        caclu_otherFee = (TextView) findViewById(R.id.caclu_otherFee);
        caclu_otherFee.setOnClickListener(this);
        must_fillin = (TextView) findViewById(R.id.must_fillin);
        tv_help = (TextView) findViewById(R.id.tv_help);
        iv_help_prices = (ImageView) findViewById(R.id.iv_help_prices);
        iv_help_prices.setOnClickListener(this);
        baoditoast = (TextView) findViewById(R.id.baoditoast);
        loan_jine_title = (TextView) findViewById(R.id.loan_jine_title);
        loan_jine = (ContainsEmojiEditText) findViewById(R.id.loan_jine);
        loan_product_type = (L_text_text_arrow) findViewById(R.id.loan_product_type);
        loan_product_type.setOnClickListener(this);
        loan_product_type.getL1_Tv_02().setHint("请选择");
        loan_product_name = (L_text_text_arrow) findViewById(R.id.loan_product_name);
        loan_product_name.setOnClickListener(this);
        loan_product_name.getL1_Tv_02().setHint("请选择");
        loanlilv_tv = (TextView) findViewById(R.id.loanlilv_tv);
        loan_lilv = (ContainsEmojiEditText) findViewById(R.id.loan_lilv);
        lilv_toast_tv = (TextView) findViewById(R.id.lilv_toast_tv);
        loan_qixian = (L_text_text_arrow) findViewById(R.id.loan_qixian);
        loan_qixian.setOnClickListener(this);
        loan_qixian.getL1_Tv_02().setHint("请选择");
        loan_first_money = (L_text_text_arrow) findViewById(R.id.loan_first_money);
        loan_first_money.get_Iv_arrow().setVisibility(View.GONE);
        ll_view = (LinearLayout) findViewById(R.id.ll_view);
        zongji_tv = (L_text_text_arrow) findViewById(R.id.zongji_tv);
        tv_customerTotal = (TextView) findViewById(R.id.tv_customerTotal);
        tv_customerTotal2 = (TextView) findViewById(R.id.tv_customerTotal2);
        lt_GpsType = (L_text_text_arrow) findViewById(R.id.lt_GpsType);
        lt_GpsType.setOnClickListener(this);
        lt_GpsType.getL1_Tv_02().setHint("请选择");

        ll_transferDate = (LinearLayout) findViewById(R.id.ll_transferDate);
        ll_transferDate.setOnClickListener(this);
        txt_transferDate = (TextView) findViewById(R.id.txt_transferDate);
        T.initText("车辆最近过户时间 *", txt_transferDate);
        tv_transferDate = (TextView) findViewById(R.id.tv_transferDate);

        ll_drivingLicenseType = (LinearLayout) findViewById(R.id.ll_drivingLicenseType);
        ll_drivingLicenseType.setOnClickListener(this);
        txt_drivingLicenseType = (TextView) findViewById(R.id.txt_drivingLicenseType);
        T.initText("驾驶证情况 *", txt_drivingLicenseType);
        tv_drivingLicenseType = (TextView) findViewById(R.id.tv_drivingLicenseType);
        ll_consumePurpose = (LinearLayout) findViewById(R.id.ll_consumePurpose);
        ll_consumePurpose.setOnClickListener(this);
        txt_consumePurpose = (TextView) findViewById(R.id.txt_consumePurpose);
        T.initText("购车目的 *", txt_consumePurpose);
        tv_consumePurpose = (TextView) findViewById(R.id.tv_consumePurpose);
        ll_fundingUsed = (LinearLayout) findViewById(R.id.ll_fundingUsed);
        ll_fundingUsed.setOnClickListener(this);
        txt_fundingUsed = (TextView) findViewById(R.id.txt_fundingUsed);
        T.initText("资金用途 *", txt_fundingUsed);
        tv_fundingUsed = (TextView) findViewById(R.id.tv_fundingUsed);
        zongji_tv.getL1_Tv_02().setTextColor(getResources().getColor(R.color.tFFFF4C4C));
        zongji_tv.get_Iv_arrow().setVisibility(View.GONE);
        pingjia_linear = (LinearLayout) findViewById(R.id.pingjia_linear);
        pingjia_infos = (EditText) findViewById(R.id.pingjia_infos);
        pingjia_infos.setOnTouchListener(this);
        ll_save = (LinearLayout) findViewById(R.id.ll_save);
        ll_save.setSelected(true);
        ll_save.setOnClickListener(this);
        hListView = (HorizontalListView) findViewById(R.id.horizon_listview);
        caclu_monthly1 = (TextView) findViewById(R.id.caclu_monthly1);// 计算月供
        caclu_monthly1.setOnClickListener(this);
        caclu_monthly2 = (TextView) findViewById(R.id.caclu_monthly2);//月供
        caclu_monthly2.setOnClickListener(this);
        repayment_play = (LinearLayout) findViewById(R.id.repayment_play);
        repayment_play.setOnClickListener(this);
        close_play = (ImageView) findViewById(R.id.close_play);// 关闭分期
        close_play.setOnClickListener(this);

        set_payment_tv = (ListView) findViewById(R.id.set_payment_tv);
        bxsum = (TextView) findViewById(R.id.bxsum);// 本息和
        ll_guide = (LinearLayout) findViewById(R.id.ll_guide);
        // getData fills loanAmount only for a vehicle that is not new, so this step needs getData
        // to have run first.
        if (!TextUtils.isEmpty(loanAmount)) {
            loan_jine.setText(loanAmount);
        }

        // The product type row shows only when the order's isContinueLoan is exactly 1. Null and
        // every other value hide it.
        if (mDetatilsObj.getOrder().getIsContinueLoan() != null) {
            if (1 == mDetatilsObj.getOrder().getIsContinueLoan()) {
                loan_product_type.setVisibility(View.VISIBLE);
            } else {
                loan_product_type.setVisibility(View.GONE);
            }
        } else {
            loan_product_type.setVisibility(View.GONE);
        }
        //续贷产品回显
        if (mDetatilsObj.getOrder().getIsContinueLoan() != null
                && 1 == mDetatilsObj.getOrder().getIsContinueLoan()
                && !TextUtils.isEmpty(mDetatilsObj.getOrder().getType())) {
            // Order type "0" maps back to the plain product label, and any other non-empty value
            // maps to the continued-loan label. submit_loanInfo and select_product turn the label
            // back into "0" or "1".
            if ("0".equals(mDetatilsObj.getOrder().getType())) {
                loan_product_type.getL1_Tv_02().setText("普通产品");
            } else {
                loan_product_type.getL1_Tv_02().setText("续贷产品");
            }
        }
        setSpecailView();
    }

    /**
     * Sets the required-field labels and the default annual rate wording, then attaches the amount
     * and rate watchers. When the order already has a product id and the vehicle has a vtype, it
     * sets isModifyFirst and sends the product query. That query's reply restores the saved
     * product through initFirstData.
     */
    public void setSpecailView() {
        if (3 == actionType) {
            ll_guide.setVisibility(View.VISIBLE);
        }
        // 初始化必填文本
        T.initText0("以下加 * 为必填", must_fillin);
        T.initText("金融产品类型 *", loan_product_type.getL1_Tv_01());
        T.initText("金融产品 *", loan_product_name.getL1_Tv_01());
        T.initText("年化利率(%) *", loanlilv_tv);
        lilvtypeStr = "年化利率";
        loan_lilv.setHint("请填写年化利率");
        T.initText("贷款期数 *", loan_qixian.getL1_Tv_01());
        T.initText("是否需要安装GPS *", lt_GpsType.getL1_Tv_01());
        // Type 112 hides the total and down payment rows. Both branches attach the same amount
        // watcher.
        if (loanType == 112) {
            T.initText("标的融资金额(元) *", loan_jine_title);
            loan_jine.setHint("请填写标的融资金额");
            zongji_tv.setVisibility(View.GONE);
            loan_first_money.setVisibility(View.GONE);
            loan_jine.addTextChangedListener(TextChangeListener);
        } else {
            loan_jine.addTextChangedListener(TextChangeListener);
            T.initText("标的融资金额(元) *", loan_jine_title);
        }
        loan_lilv.addTextChangedListener(LilvChangeListener);
        // The early query needs mCarInfoObj, so an order without vehicle info starts with an empty
        // product field.
        if (!TextUtils.isEmpty(mDetatilsObj.getOrder().getProductId())) {
            if (null != mCarInfoObj) {
                if (!TextUtils.isEmpty(mDetatilsObj.getVehicle().getVtype())) {
                    isModifyFirst = true;
                    select_product();
                }
            }
        }
    }

    /**
     * Creates the close-order, product and term popups and routes their buttons to onClick.
     * initProduct and the term click use these popups, so they must exist before a product list
     * reply is handled.
     */
    @Override
    protected void refreshView() {
        mCloseOrderPopupWindows = new CloseOrderPopupWindows();
        mCloseOrderPopupWindows.initPopView(SetLoanInfosActivity.this, R.layout.to_submit_view1, R.layout.set_close_order_pop);
        mCloseOrderPopupWindows.getYes_tv().setOnClickListener(SetLoanInfosActivity.this);
        mCloseOrderPopupWindows.getCancel_tv().setOnClickListener(SetLoanInfosActivity.this);

        mChoiceProduct_pop = new ChoiceProduct_Pop();
        mChoiceProduct_pop.initPopView(SetLoanInfosActivity.this, R.layout.to_submit_view4, R.layout.set_product_pop);
        mChoiceProduct_pop.getCancel().setOnClickListener(SetLoanInfosActivity.this);
        mChoiceProductQX = new ChoiceProductQX_Pop();
        mChoiceProductQX.initPopView(SetLoanInfosActivity.this, R.layout.to_submit_view4, R.layout.set_product_qx_pop);
        mChoiceProductQX.getCancel().setOnClickListener(SetLoanInfosActivity.this);
    }

    /**
     * Maps the request path to a local type code and then handles the reply. A path that is not
     * listed leaves the code at -1, and its reply is ignored.
     */
    @Override
    public void onSuccess(String result, String whichHttp) {
        int type = -1;// 1 提交贷款信息
        switch (whichHttp) {
            case "zs/order/checkOrder":
                type = 3;
                break;
            case "zs/order/addLoanInfo/v3":
                type = 1;
                break;
            case "zs/v390/product/query":
                type = 0;
                break;
            case "zs/order/queryOrderRepaymentList/v2_3_1":
                type = 2;
                break;
            case "zs/v390/calcAdditionalConsumptionAmount":
                type = 4;
                break;

        }
        switch (type) {
            case 0:
                // Gson parses the reply as a list of FinProductV2Vo. An empty list shows a toast
                // and then goes to the else branch below, where setEmpty(3) clears the product
                // fields and disables the rate box.
                Type listType = new TypeToken<ArrayList<FinProductV2Vo>>() {
                }.getType();
                ArrayList<FinProductV2Vo> productlist = new Gson().fromJson(result, listType);
                if (productlist.isEmpty()) {
                    showToast("没有符合条件的产品");
                }
                list_product = new ArrayList<>();
                if (productlist.size() > 0) {
                    // setEmpty(4) re-enables the rate box, which an earlier empty reply may have
                    // disabled.
                    setEmpty(4);
                    int isResetPosition = 0, isAddPosition = 0;
                    // Searches for the order's saved product. A match records its index, current
                    // product and limits; on the first query it sets isRejectModify so the saved
                    // values are reused, and on later queries it sets isResetPosition. Any other
                    // product sets isAddPosition to 2.
                    for (int i = 0; i < productlist.size(); i++) {
                        if (productlist.get(i).getTid().equals(mDetatilsObj.getOrder().getProductId())) {
                            select_postion = i;
                            currentProduct = productlist.get(i);
                            prdouct_limits_list = productlist.get(i).getPrdLoanlimitsVoList();
                            if (isModifyFirst) {
                                isRejectModify = true;
                            } else {
                                isResetPosition = 1;
                            }
                        } else {
                            isAddPosition = 2;
                        }
                    }

                    // A missing limits list is replaced by an empty one so the loops below can
                    // run.
                    if (null == prdouct_limits_list || prdouct_limits_list.isEmpty()) {
                        prdouct_limits_list = new ArrayList<>();
                        prdouct_limits_list.clear();
                    }

                    if (null != prdouct_limits_list || !prdouct_limits_list.isEmpty()) {
                        // Copies the base rate and rate range of the limit whose term equals the
                        // order's saved loan limit. Without a match, the previous bounds stay.
                        for (int i = 0; i < prdouct_limits_list.size(); i++) {
                            if (prdouct_limits_list.get(i).getLimits().equals(mDetatilsObj.getOrder().getLoanLimit())) {
                                mBaseRate = prdouct_limits_list.get(i).getBaseRate();
                                yueLilvBegin = prdouct_limits_list.get(i).getRateBeg();
                                yueLilvEnd = prdouct_limits_list.get(i).getRateEnd();
                            }
                        }

                    }
                    // Builds the term strings for the term popup from the limits, in the same
                    // order.
                    prdouct_qixian = new ArrayList<>();
                    for (int j = 0; j < prdouct_limits_list.size(); j++) {
                        prdouct_qixian.add(String.valueOf(prdouct_limits_list.get(j).getLimits()));
                    }

                    list_product.addAll(productlist);
                    // On the first query, when the saved product was found, the order's values are
                    // restored into the form.
                    if (isRejectModify && isModifyFirst) {
                        initFirstData();
                    }
                    // Together these branches build the product popup and clear isRejectModify on
                    // every later reply with a non-empty list, whether or not the saved product is
                    // in it. On the first reply none of them runs, so the popup is not built until
                    // a later query.
                    if (1 == isResetPosition) {
                        isRejectModify = false;
                        initProduct();
                    } else if (!(1 == isResetPosition) && !isRejectModify && 2 == isAddPosition) {
                        if (!isModifyFirst) {
                            isRejectModify = false;
                            initProduct();
                        }
                    } else if (!(1 == isResetPosition)) {
                        if (!isModifyFirst && 2 == isAddPosition) {
                            if (!isModifyFirst) {
                                isRejectModify = false;
                                initProduct();
                            }
                        }
                    }
                    // Cleared after every reply so that later queries take the normal path.
                    isModifyFirst = false;
                } else {
                    isModifyFirst = false;
                    setEmpty(3);
                    zongji_tv.getL1_Tv_02().setText("");
                    loan_first_money.getL1_Tv_02().setText("");
                }
                break;
            case 1:
                // Opens the success screen with the order id and the entered amount. Its result
                // comes back through onActivityResult with REQUEST_SUCCESS_CODE.
                showToast("提交贷款信息");
                HashMap<String, Object> map = new HashMap<>();
                map.put("type", 1);
                map.put("orderId", mDetatilsObj.getOrder().getTid());
                map.put("amount", loan_jine.getText().toString().trim());
                startActivityForResult(Submit_Success_Activity.class, map, REQUEST_SUCCESS_CODE);
                break;
            case 2:
                // 还款分期
                mRepaymentVo = new Gson().fromJson(result, OrderRepaymentVo.class);
                RepaymentListVo = mRepaymentVo.getRepaymentList();

                repayment_play.setVisibility(View.VISIBLE);
                bxsum.setText(df4.format(mRepaymentVo.getTotalAmount()) + "元");
                repayment_play_Adapter mAdapter = new repayment_play_Adapter(this, RepaymentListVo,
                        R.layout.setpayment_list_layout);
                set_payment_tv.setAdapter(mAdapter);

                break;
            case 3:
                // restStatus 0 goes straight to the tip checks: either tip or both tips show a
                // continue dialog, and with no tip submit runs at once. restStatus 1 shows a
                // message whose only button closes it, so nothing is submitted. Any other status
                // asks first and then runs the same tip checks.
                final CheckOrderVo mCheckOrderVo = new Gson().fromJson(result, CheckOrderVo.class);
                if (mCheckOrderVo.getRestStatus() == 0) {// 不影响流程

                    if (mCheckOrderVo.getTips() == 1 && mCheckOrderVo.getTips2() == 1) {
                        // With both tips set, the two messages are joined on a new line and
                        // prefixed "1" and "2".
                        String reStr = "1" + mCheckOrderVo.getTipMsg() + "\n" + "2" + mCheckOrderVo.getTipMsg2();
                        dialogGoOn2(reStr);
                    } else if (mCheckOrderVo.getTips() == 1) {
                        String reStr = mCheckOrderVo.getTipMsg();
                        dialogGoOn2(reStr);
                    } else if (mCheckOrderVo.getTips2() == 1) {
                        String reStr = mCheckOrderVo.getTipMsg2();
                        dialogGoOn2(reStr);
                    } else {
                        submit();
                    }

                } else {
                    if (1 == mCheckOrderVo.getRestStatus()) {
                        dialogNext(mCheckOrderVo.getRestMsg());
                    } else {
                        dialogGoOn(mCheckOrderVo.getRestMsg(), mCheckOrderVo);
                    }
                }
                break;
            case 4:
                // The reply text is shown as it is; submit later sends it as the additional
                // consumption amount.
                tv_otherFee.setText(result);
                break;

        }

    }

    /**
     * Restores the saved order into the form only when getIsChange finds the deal price, VIN and
     * model unchanged; otherwise the form stays empty. It fills product, term, rate, remark,
     * total, licence type and GPS, and builds the down payment text. It also picks the rate
     * wording from rateCalType and turns the saved fees into PrdBizfeeVo rows for setAllFeeView.
     */
    private void initFirstData() {

        if (getIsChange()) {
            BigDecimal objectLoanAmount = mDetatilsObj.getOrder().getObjectLoanAmount();
            String loan_qixian = String.valueOf(mDetatilsObj.getOrder().getLoanLimit());
            String ProductName = mDetatilsObj.getOrder().getProductName();
            productId = mDetatilsObj.getOrder().getProductId();
            this.loan_product_name.getL1_Tv_02().setText(ProductName);
            // The term is shown with the unit character added; every reader strips the last
            // character to get the number back.
            this.loan_qixian.getL1_Tv_02().setText(loan_qixian + "期");
            this.loan_lilv.setText("" + String.valueOf(mDetatilsObj.getOrder().getLoanInterestRate()));
            this.pingjia_infos.setText(mDetatilsObj.getOrder().getRemark());
            zongji_tv.getL1_Tv_02().setText(String.valueOf(mDetatilsObj.getOrder().getTotalCost()));
            tv_drivingLicenseType.setText(mDetatilsObj.getOrder().getDrivingLicenseType());
            String withholdMode = "";
            // select_postion is -1 unless the reply matched a product. When it matched, the
            // product's withhold mode wins over the order's.
            if (select_postion == -1) {
                if (!TextUtils.isEmpty(mDetatilsObj.getOrder().getWithholdMode())) {
                    withholdMode = mDetatilsObj.getOrder().getWithholdMode();
                }
            } else {
                withholdMode = list_product.get(select_postion).getWithholdMode();
            }
            // The second monthly-payment button shows only when the order has beAdjust 1 and the
            // withhold mode equals "自还". In onClick both buttons lead to the same repayment query.
            if (null != mDetatilsObj.getOrder().getBeAdjust() && 1 == mDetatilsObj.getOrder().getBeAdjust() && "自还".equals(withholdMode)) {
                caclu_monthly1.setVisibility(View.GONE);
                caclu_monthly2.setVisibility(View.VISIBLE);
            } else {
                caclu_monthly1.setVisibility(View.VISIBLE);
                caclu_monthly2.setVisibility(View.GONE);
            }
            // A null isInstallGps leaves the GPS field empty, so the user has to pick it again.
            if (null != mDetatilsObj.getOrder().getIsInstallGps()) {
                if (mDetatilsObj.getOrder().getIsInstallGps() == 1) {
                    lt_GpsType.getL1_Tv_02().setText("是");
                } else {
                    lt_GpsType.getL1_Tv_02().setText("否");
                }
            }

            if (null != mCarInfoObj) {
                if (isLoanType()) {
                    // For purchase loan types, the down payment is the deal price minus the saved
                    // financed amount. It is written as the whole amount, a slash, and a
                    // percentage, the format that submit and setAllFeeView split later.
                    BigDecimal dealprice = new BigDecimal(mCarInfoObj.getDealPrice());
                    BigDecimal b = dealprice.subtract(objectLoanAmount);
                    BigDecimal ratio = b.divide(dealprice, 2).multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_UP);
                    loan_first_money.getL1_Tv_02().setText(String.valueOf(b.intValue()) + "/" + df2.format(ratio) + "%");
                }
            }

            // An amount from the intent wins over the saved amount; the saved amount is shown as a
            // whole number through intValue.
            if (!TextUtils.isEmpty(loanAmount)) {
                this.loan_jine.setText(loanAmount);
            } else {
                this.loan_jine.setText(String.valueOf(mDetatilsObj.getOrder().getObjectLoanAmount().intValue()));
            }

            // rateCalType 0 switches the label and hint to the composite rate wording, and any
            // other value keeps the annual rate wording. intValue needs the order's rateCalType to
            // be non-null.
            if (mDetatilsObj.getOrder().getRateCalType().intValue() == 0) {
                T.initText("综合费率(%) *", loanlilv_tv);
                lilvtypeStr = "综合费率";
                this.loan_lilv.setHint("请填写综合费率");
            } else {
                T.initText("年化利率(%) *", loanlilv_tv);
                lilvtypeStr = "年化利率";
                this.loan_lilv.setHint("请填写年化利率");
            }

            // Copies each saved OrderBizfee into a PrdBizfeeVo, field by field, so that order fees
            // and product fees go through the same setAllFeeView path.
            List<OrderBizfee> bizFeeList = mDetatilsObj.getOrder().getBizfees();
            prdBizfeeVos = new ArrayList<>();
            for (int i = 0; i < bizFeeList.size(); i++) {
                PrdBizfeeVo prdBizfeeVo = new PrdBizfeeVo();
                prdBizfeeVo.setInvolveType(bizFeeList.get(i).getInvolveType());
                prdBizfeeVo.setBeAjust(bizFeeList.get(i).getBeAjust());
                prdBizfeeVo.setFeeName(bizFeeList.get(i).getFeeName());
                prdBizfeeVo.setCalcVal(bizFeeList.get(i).getCalcVal());
                prdBizfeeVo.setCalcVal2(bizFeeList.get(i).getCalcVal2());
                prdBizfeeVo.setCalcType(bizFeeList.get(i).getCalcType());
                prdBizfeeVo.setFeeDemand(bizFeeList.get(i).getFeeDemand());
                prdBizfeeVo.setFeeVal(bizFeeList.get(i).getFeeVal());
                prdBizfeeVos.add(prdBizfeeVo);
            }

            setAllFeeView(prdBizfeeVos);
        }
    }

    /**
     * Dispatches the clicks of every wired view and popup button.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back: // 返回事件
                // When T.CheckIsEmpty_back returns true, the user must confirm leaving through
                // dialog. Otherwise the screen closes at once.
                if (T.CheckIsEmpty_back(ll_save, loan_product_name, loan_qixian, loan_lilv, loan_jine,
                        loan_first_money)) {
                    dialog("退出后已填写的信息将不会保存");
                } else {
                    finish();
                }
                break;

            case R.id.ll_save: // 提交事件
                // T.CheckIsEmpty receives every field and list it may check. When it returns true,
                // the amount is checked against the deal price before the order check starts.
                if (T.CheckIsEmpty(ll_save, loan_product_name, loan_lilv, yueLilvEnd, yueLilvBegin, loan_qixian,
                        loan_jine, loanType, loan_first_money, zongji_tv, tbPush, listorderSpeacialVo, view_et_List, bizFeeList,
                        view_tv_List, mCarInfoObj, lt_GpsType, this, lilvtypeStr, tv_otherFee)) {
                    // 检查该单子状态
                    if (mCarInfoObj != null) {
                        if (!TextUtils.isEmpty(mCarInfoObj.getDealPrice())) {
                            if (!TextUtils.isEmpty(loan_jine.getText().toString())) {
                                // With a product chosen from the list, an amount above the deal
                                // price times T.Rebate_Big of the product's down payment shows the
                                // limit as a percentage. It then clears both totals and the
                                // product fields and returns before checkOrder.
                                if (select_postion != -1) {
                                    BigDecimal obj1 = new BigDecimal(loan_jine.getText().toString());
                                    BigDecimal obj2 = new BigDecimal(mCarInfoObj.getDealPrice());
                                    BigDecimal mLoanDownpayment = list_product.get(select_postion).getDownPayment();
                                    if (obj1.compareTo(obj2.multiply(T.Rebate_Big(mLoanDownpayment))) == 1) {
                                        showToast("已超出最高可贷额度" + df4.format(T.Rebate_Big(mLoanDownpayment).multiply(new BigDecimal(100))) + "%");
                                        tv_customerTotal.setText("");
                                        tv_customerTotal2.setText("");
                                        setEmpty(5);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                    // The reply to checkOrder arrives in onSuccess as type 3, which decides
                    // whether submit runs.
                    checkOrder();
                }
                break;
            case R.id.caclu_monthly1: // 计算贷款月供
            case R.id.caclu_monthly2:
                // Both monthly buttons send the repayment query once T.CheckCalcEmpty returns
                // true.
                if (T.CheckCalcEmpty(loan_product_name, loan_lilv, loan_qixian, loan_jine, loanType, this)) {
                    get_repayment();
                }
                break;
            case R.id.caclu_otherFee: // 计算附加消费金额

                // The reply arrives in onSuccess as type 4 and fills tv_otherFee.
                calcAdditionalConsumptionAmount();

                break;

            case R.id.cancel_product: // 选择产品取消按钮
                mChoiceProduct_pop.getmPopWindow().dismiss();
                break;

            case R.id.cancel_product_qx: // 选择期限
                mChoiceProductQX.getmPopWindow().dismiss();
                break;

            case R.id.close_play: // 关闭分期
                repayment_play.setVisibility(View.GONE);
                break;

            case R.id.iv_help_prices: // 保底处置价说明
                ExplainUtils.doExplainAction(this, "保底处置价(tob)说明", getString(R.string.tv_prices));
                break;

            case R.id.loan_product_name: // 选择产品
                // A product query needs an amount, and for a continued-loan order also a product
                // type, because both are sent as filters.
                if (!TextUtils.isEmpty(loan_jine.getText().toString().trim())) {
                    if (mDetatilsObj.getOrder().getIsContinueLoan() != null && 1 == mDetatilsObj.getOrder().getIsContinueLoan()) {
                        if (TextUtils.isEmpty(loan_product_type.getL1_Tv_02().getText().toString().trim())) {
                            showToast("请选择金融产品类型");
                            return;
                        }
                    }
                    select_product();
                } else {
                    showToast("请填写标的融资金额");
                    // Only the inner text view of the product row becomes unclickable; the row
                    // keeps its listener.
                    loan_product_name.getL1_Tv_02().setClickable(false);
                }
                break;
            case R.id.loan_qixian: // 选择期限
                // initProduct never ran on the reject path, so the term adapter is built here from
                // the saved product's terms.
                if (isRejectModify) {
                    if (null != prdouct_qixian && !prdouct_qixian.isEmpty()) {
                        initAddDatas(prdouct_qixian);
                    }
                }

                // The term popup opens only after an amount and a product are set and at least one
                // term exists.
                if (!TextUtils.isEmpty(loan_jine.getText().toString().trim())) {
                    if (!TextUtils.isEmpty(loan_product_name.getL1_Tv_02().getText().toString().trim())) {
                        if (null != prdouct_qixian && !prdouct_qixian.isEmpty()) {
                            mChoiceProductQX.initToastView();
                            // The adapter built by initAddDatas is attached again each time the
                            // popup opens.
                            mChoiceProductQX.getListview().setAdapter(m_choiceQxAdapter);
                            m_choiceQxAdapter.notifyDataSetChanged();
                        }
                    } else {
                        showToast("请选择金融产品");
                    }
                } else {
                    // Builds the warning from the amount title up to its first "(", so the title
                    // must contain "(".
                    String ff = loan_jine_title.getText().toString().substring(0,
                            loan_jine_title.getText().toString().indexOf("("));
                    showToast("请填写" + ff);
                }
                break;
            case R.id.lt_GpsType: // 是否安装Gps
                // The two GPS choices are sent as a list, and the pick comes back to mHandler as
                // what 1.
                ArrayList<String> orderGpsList = new ArrayList<>();
                orderGpsList.add("是");
                orderGpsList.add("否");
                BindBankDialog.doSetInsuranceAction(SetLoanInfosActivity.this, orderGpsList, 1, mHandler);
                break;
            case R.id.ll_consumePurpose: // 购车目的
                // The purpose, licence and funding choices come from lists in the order details.
                // Their picks return to mHandler as what 6, 5 and 7.
                BindBankDialog.doSetInsuranceAction(SetLoanInfosActivity.this, mDetatilsObj.getConsumePurposeList(), 6, mHandler);
                break;

            case R.id.ll_drivingLicenseType: // 驾驶证情况
                BindBankDialog.doSetInsuranceAction(SetLoanInfosActivity.this, mDetatilsObj.getDrivingLicenseTypeList(), 5, mHandler);
                break;

            case R.id.ll_fundingUsed: // 资金用途
                BindBankDialog.doSetInsuranceAction(SetLoanInfosActivity.this, mDetatilsObj.getFundingUsedList(), 7, mHandler);
                break;
            case R.id.ll_transferDate: // 车辆过户时间
                // Opens a date picker whose years run from 1990 to the current year. The result
                // returns to mHandler as what 4.
                DateDialog.showDateTimePicker(SetLoanInfosActivity.this, 4, mHandler, 4, 1990,
                        Integer.valueOf(DateUtil.format(System.currentTimeMillis(), "yyyy")));
                break;
            case R.id.tv_contract: // 合同协议
                // Opens the agreement page with a title and a relative URL path.
                HashMap<String, Object> map = new HashMap<>();
                map.put("titleName", "合同协议");
                map.put("url", "v3.0/agreementList.html");
                startActivity(AgreementActivity.class, map);
                break;

            case R.id.loan_product_type: // 金融产品类型
                // The pick returns as what 3, and a changed type clears the product fields there.
                ArrayList<String> productTypeList = new ArrayList<>();
                productTypeList.add("普通产品");
                productTypeList.add("续贷产品");
                BindBankDialog.doSetInsuranceAction(SetLoanInfosActivity.this, productTypeList, 3, mHandler);
                break;

        }
    }


    /**
     * 提交
     */
    private void submit() {
        // Builds a LoanInfoObj from the form and sends it. It runs only after the checkOrder reply
        // and any dialogs. The term label loses its last character, so "36期" becomes "36".
        String limit = loan_qixian.getL1_Tv_02().getText().toString();

        LoanInfoObj mLoanInfoObj = new LoanInfoObj();
        mLoanInfoObj.setLoanLimit(limit.substring(0, limit.length() - 1));
        // 处理费list
        ArrayList<OrderBizfee> bizList = new ArrayList<>();
        // Each fee entry bizFeeList[i] pairs with view_et_List[i] and view_tv_List[i]. The value
        // is parsed with new BigDecimal, so the box must hold a number. The name is cut before
        // "(元)", so the label must contain it.
        if (bizFeeList != null && bizFeeList.size() > 0) {
            for (int i = 0; i < bizFeeList.size(); i++) {
                OrderBizfee orderBizfee = new OrderBizfee();
                String feeVal = view_et_List.get(i).getText().toString().trim();// 费的值
                String feeName = view_tv_List.get(i).getText().toString().trim();// 费的名字
                // 去掉 "(元)"
                String strf = feeName.substring(0, feeName.indexOf("(元)"));
                orderBizfee.setFeeVal(new BigDecimal(feeVal));
                orderBizfee.setFeeName(strf);
                orderBizfee.setBeAjust(bizFeeList.get(i).getBeAjust());
                orderBizfee.setInvolveType(bizFeeList.get(i).getInvolveType());
                orderBizfee.setFeeDemand(bizFeeList.get(i).getFeeDemand());
                orderBizfee.setCalcType(bizFeeList.get(i).getCalcType());

                orderBizfee.setCalcVal(bizFeeList.get(i).getCalcVal());
                orderBizfee.setCalcVal2(bizFeeList.get(i).getCalcVal2());

                bizList.add(orderBizfee);
            }
            mLoanInfoObj.setBizfees(bizList);
        }
        if (null != mCarInfoObj) {
            if (null != mCarInfoObj.getVtype()) {
                // For purchase loan types the down payment text is split on "/" and "%". For
                // example, "30000/30%" gives the cost "30000" and the rate 30/100 = 0.3.
                if (isLoanType()) {
                    // 首付额/首付比例
                    String zifu = loan_first_money.getL1_Tv_02().getText().toString().trim();
                    String downpaymentCost = zifu.substring(0, zifu.indexOf("/"));
                    String orderDownpaymentRate = zifu.substring(zifu.indexOf("/") + 1, zifu.indexOf("%"));
                    BigDecimal dp = new BigDecimal(orderDownpaymentRate);
                    mLoanInfoObj.setDownpaymentCost(downpaymentCost);
                    mLoanInfoObj.setOrderDownpaymentRate(dp.divide(new BigDecimal(100)));
                }
                // The transfer date is copied into the vehicle info only while its row is visible.
                if (ll_transferDate.getVisibility() == View.VISIBLE) {
                    mCarInfoObj.setTransferDate(tv_transferDate.getText().toString());
                }
            }
        }

        mLoanInfoObj.setDrivingLicenseType(tv_drivingLicenseType.getText().toString());
        if (!TextUtils.isEmpty(tv_consumePurpose.getText().toString())) {
            mLoanInfoObj.setConsumePurpose(tv_consumePurpose.getText().toString());
        }
        if (!TextUtils.isEmpty(tv_fundingUsed.getText().toString())) {
            mLoanInfoObj.setFundingUsed(tv_fundingUsed.getText().toString());
        }

        // The cost, both totals and the amount are sent as the text on screen, so the watchers
        // must already have written the final values.
        mLoanInfoObj.setTotalCost(String.valueOf(zongji_tv.getL1_Tv_02().getText().toString().trim()));
        mLoanInfoObj.setRemark(pingjia_infos.getText().toString());
        mLoanInfoObj.setLoanAmount(tv_customerTotal.getText().toString().trim());
        mLoanInfoObj.setAjustLoanAmount(tv_customerTotal2.getText().toString().trim());
        mLoanInfoObj.setObjectLoanAmount(loan_jine.getText().toString().trim());

        // The extra amount is whatever onSuccess type 4 wrote. It is empty when it was cleared or
        // never requested.
        mLoanInfoObj.setAdditionalConsumptionAmount(tv_otherFee.getText().toString());

        // Any other text, including an empty one, sends 0 for GPS.
        if (lt_GpsType.getL1_Tv_02().getText().toString().equals("是")) {
            mLoanInfoObj.setIsInstallGps(1);
        } else {
            mLoanInfoObj.setIsInstallGps(0);
        }

        // The product code is always sent empty.
        mLoanInfoObj.setProductCode("");
        // Outside the reject path, the product fields come from list_product at select_postion, so
        // a product must have been picked. On the reject path they come from the saved order. Both
        // paths read mBaseRate, which a term pick or a matching product reply must have set.
        if (!isRejectModify) {
            mLoanInfoObj.setLoanMode(list_product.get(select_postion).getLoanway());
            mLoanInfoObj.setBillGenDate(list_product.get(select_postion).getBillGenDate());//取账日
            mLoanInfoObj.setRepayDate(list_product.get(select_postion).getRepayDate());
            mLoanInfoObj.setProductId(list_product.get(select_postion).getTid());
            mLoanInfoObj.setProductName(list_product.get(select_postion).getName());
            mLoanInfoObj.setLoanBaseRate(mBaseRate.floatValue());//商务指导利率
            mLoanInfoObj.setDownpaymentRate(Double.parseDouble(String.valueOf(list_product.get(select_postion).getDownPayment())));
        } else {
            mLoanInfoObj.setLoanMode(mDetatilsObj.getOrder().getLoanMode());
            mLoanInfoObj.setProductId(mDetatilsObj.getOrder().getProductId());
            mLoanInfoObj.setProductName(mDetatilsObj.getOrder().getProductName());
            mLoanInfoObj.setBillGenDate(mDetatilsObj.getOrder().getBillGenDate());//取账日
            mLoanInfoObj.setRepayDate(mDetatilsObj.getOrder().getRepayDate());
            mLoanInfoObj.setLoanBaseRate(mBaseRate.floatValue());//商务指导利率
            mLoanInfoObj.setDownpaymentRate(mDetatilsObj.getOrder().getDownpaymentRate().doubleValue());
        }
        mLoanInfoObj.setPayType(mPaymentMethod);

        // Float.parseFloat needs a number in the rate box; the earlier field checks are expected
        // to have made sure of that.
        mLoanInfoObj.setLoanInterestRate(Float.parseFloat(loan_lilv.getText().toString().trim()));

        submit_loanInfo(mLoanInfoObj, mCarInfoObj);
    }

    /**
     * Asks the server for the additional consumption amount after checking the amount, product
     * name and term. It indexes list_product by select_postion, which therefore must not be -1,
     * and it sends mBaseRate as the rate.
     */
    private void calcAdditionalConsumptionAmount() {

        String limit = loan_qixian.getL1_Tv_02().getText().toString();
        if (TextUtils.isEmpty(loan_jine.getText().toString().trim())) {
            showToast("请输入标的融资金额");
            return;
        } else if (TextUtils.isEmpty(loan_product_name.getL1_Tv_02().getText().toString())) {
            showToast("请选择产品");
            return;
        } else if (TextUtils.isEmpty(limit)) {
            showToast("请选择期限");
            return;
        }

        HashMap<String, String> data = new HashMap<>();
        data.put("productId", list_product.get(select_postion).getTid());
        // Strips the unit character from the term label, as submit does.
        data.put("loanLimit", limit.substring(0, limit.length() - 1));
        data.put("loanAmount", loan_jine.getText().toString().trim());
        data.put("loanInterestRate", mBaseRate.floatValue() + "");
        Log.e("tag", data.toString());
        HttpUtil.httpPost(SetLoanInfosActivity.this, "zs/v390/calcAdditionalConsumptionAmount", data, true);

    }

    /**
     * 提交贷款信息
     */
    private void submit_loanInfo(LoanInfoObj mLoanInfoObj, CarInfoObj mCarInfoObj) {
        // Serializes the loan info, vehicle, approvers, assessments and customers with Gson and
        // posts them. The type field is "1" only when the product type label reads "续贷产品". The
        // approver list is added only when isMakeSpecial is "1", the assessments only for a
        // non-new vehicle with at least one entry, and the customers only when the list is
        // present.
        Gson gson = new Gson();
        String strLoanInfoObj = gson.toJson(mLoanInfoObj);
        String strCarInfoObj = gson.toJson(mCarInfoObj);
        String strBizOrderSpecialVo = gson.toJson(listorderSpeacialVo);
        String strBizVehicleVo = gson.toJson(vehicleAssessVos);
        String strCustomerObj = gson.toJson(mCustomerObj);

        HashMap<String, String> data = new HashMap<>();
        data.put("userId", getUserData().getTid());
        data.put("roleId", getUserData().getRoleId());
        data.put("series_no", mDetatilsObj.getOrder().getTid());
        data.put("loanInfo", strLoanInfoObj);
        data.put("isMakeSpecial", isMakeSpecial);
        if ("续贷产品".equals(loan_product_type.getL1_Tv_02().getText().toString())) {
            data.put("type", "1");
        } else {
            data.put("type", "0");
        }
        data.put("workflowTaskid", mDetatilsObj.getOrder().getWorkflowTaskid());

        if (null != mCustomerObj) {
            data.put("customersInfo", strCustomerObj);
        }

        if ("1".equals(isMakeSpecial)) {
            data.put("SpecialVoInfo", strBizOrderSpecialVo);
        }
        if (null != mCarInfoObj) {
            // equals is called on getVtype, so the vehicle's vtype must be non-null here.
            if (!mCarInfoObj.getVtype().equals("new")) {
                if (null != vehicleAssessVos && vehicleAssessVos.size() > 0) {
                    data.put("assessVo", strBizVehicleVo);
                }
            }
            data.put("vehicleInfo", strCarInfoObj);
        }

        Log.e("tag", data.toString());
        HttpUtil.httpPost(SetLoanInfosActivity.this, "zs/order/addLoanInfo/v3", data, true);
    }

    /**
     * 选择金融产品
     */
    private void select_product() {
        // Queries the products that fit this order. The local loanAmount is the box text, not the
        // intent field. carAmount is the deal price only when it parses above zero, else empty.
        // expensive is the entered amount, or the order's saved amount when the box is empty, or
        // empty. The reply is handled in onSuccess as type 0.
        String loanAmount = loan_jine.getText().toString().trim();

        HashMap<String, String> data = new HashMap<>();
        data.put("userId", getUserData().getTid());
        data.put("orderTid", mDetatilsObj.getOrder().getTid());// 单子号
        data.put("mortgageCorpId", getUserData().getCompanyId());
        data.put("teamId", mDetatilsObj.getOrder().getTeamId());
        if (null != mCarInfoObj) {
            if (!TextUtils.isEmpty(mCarInfoObj.getDealPrice()) && new BigDecimal(mCarInfoObj.getDealPrice()).compareTo(new BigDecimal(0)) == 1) {
                data.put("carAmount", mCarInfoObj.getDealPrice());// 成交价
            } else {
                data.put("carAmount", "");// 成交价
            }

        } else {
            data.put("carAmount", "");// 成交价
        }
        String obj = "";
        if (TextUtils.isEmpty(loanAmount)) {
            if (null != mDetatilsObj.getOrder().getObjectLoanAmount()) {
                obj = String.valueOf(mDetatilsObj.getOrder().getObjectLoanAmount());
            }
        } else {
            obj = loan_jine.getText().toString().trim();
        }
        if ("续贷产品".equals(loan_product_type.getL1_Tv_02().getText().toString())) {
            data.put("type", "1");
        } else {
            data.put("type", "0");
        }
        data.put("bizKey", loanType + "");
        // grade is sent only when the order has one.
        if (mDetatilsObj != null && !TextUtils.isEmpty(mDetatilsObj.getOrder().getGrade())) {
            data.put("grade", mDetatilsObj.getOrder().getGrade());
        }
        data.put("expensive", obj);
        Log.e("tag", data.toString());
        HttpUtil.httpPost(SetLoanInfosActivity.this, "zs/v390/product/query", data, true);
    }

    /**
     * Posts a dictionary query for the "gpsType" category.
     */
    private void getGpsModel() {
        HashMap<String, String> data = new HashMap<>();
        data.put("category", "gpsType");
        HttpUtil.httpPost(SetLoanInfosActivity.this, "zs/v1/base/dictionaries/query", data, true);
    }

    /**
     * Runs while the saved product is being edited. It wires the product row again and, when a
     * product name is shown, checks the amount against the order's amountBegin and amountEnd, both
     * included. With a range of 10000 to 200000, 5000 shows the range and clears product, term and
     * rate, while 50000 clears the fee rows and runs calculator.
     */
    public void ifShouhou(String loan_jine) {
        loan_product_name.setOnClickListener(this);

        if (!TextUtils.isEmpty(loan_product_name.getL1_Tv_02().getText().toString().trim())) {
            // 可贷金额判断
            BigDecimal loan = new BigDecimal(loan_jine);
            BigDecimal mAmountBegin = mDetatilsObj.getOrder().getAmountBegin();
            BigDecimal mAmountEnd = mDetatilsObj.getOrder().getAmountEnd();
            if (loan.compareTo(mAmountBegin) == -1 || loan.compareTo(mAmountEnd) == 1) {
                showToast("已选产品可贷范围为" + df4.format(mAmountBegin) + "-" + df4.format(mAmountEnd) + "之间");
                ll_view.setVisibility(View.GONE);
                ll_view.removeAllViews();
                loan_product_name.getL1_Tv_02().setText("");
                loan_qixian.getL1_Tv_02().setText("");
                loan_lilv.setText("");

            } else {
                ll_view.setVisibility(View.GONE);
                ll_view.removeAllViews();
                calculator(loan_jine);
            }

        }
    }

    /**
     * 根据用户输入的 贷款金额 产品 期限 利率 和 首付计算
     *
     * @param jine 贷款金额
     */
    public void calculator(String jine) {

        // Parses the amount and takes the down payment value from the chosen product. On the
        // reject path it takes it from the saved order and also rewrites the product name. It goes
        // on only when checkLilv accepts the rate.
        BigDecimal loan = new BigDecimal(jine);
        String loanLilv = loan_lilv.getText().toString().trim();// 利率
        BigDecimal db = null;
        if (!isRejectModify) {
            db = list_product.get(select_postion).getDownPayment();
        } else {
            db = mDetatilsObj.getOrder().getDownpaymentRate();
            loan_product_name.getL1_Tv_02().setText(mDetatilsObj.getOrder().getProductName() + "");
        }
        if (checkLilv(loanLilv)) {
            isToast(loan, db, jine);
        }
    }

    /**
     * 判断是否可以走到下一步
     */
    public void isToast(BigDecimal loan, BigDecimal db, String jine) {
        // For purchase loan types, an amount above the deal price times T.Rebate_Big(db) shows the
        // limit as a percentage and clears product, term, rate and fee rows. Every other case goes
        // on to initInputDatas.
        if (mCarInfoObj != null) {
            if (isLoanType()) {
                if (loan.compareTo(new BigDecimal(mCarInfoObj.getDealPrice()).multiply(
                        T.Rebate_Big(db))) == 1) {
                    showToast("已超出最高可贷额度" + df4.format(T.Rebate_Big(db).multiply(
                            new BigDecimal(100))) + "%");
                    loan_product_name.getL1_Tv_02().setText("");
                    loan_qixian.getL1_Tv_02().setText("");
                    loan_lilv.setText("");
                    ll_view.setVisibility(View.GONE);
                    ll_view.removeAllViews();
                } else {
                    initInputDatas(jine);
                }
            } else {
                initInputDatas(jine);
            }
        } else {
            initInputDatas(jine);
        }

    }

    /**
     * Stores the payment method for submit and redraws the fee rows. It uses the saved order's
     * fees on the reject path, otherwise the product's fees, otherwise the saved fees during the
     * first load.
     */
    private void initInputDatas(String jine) {
        if (!isRejectModify) {
            mPaymentMethod = list_product.get(select_postion).getPaymentMethod();
        } else {
            mPaymentMethod = mDetatilsObj.getOrder().getPayType();
        }

        if (isRejectModify) {// 驳回
            setAllFeeView(prdBizfeeVos);
        } else {
            if (null != prdouct_BizfeeVoList && prdouct_BizfeeVoList.size() > 0) {
                setAllFeeView(prdouct_BizfeeVoList);
            } else if (null != prdBizfeeVos && prdBizfeeVos.size() > 0 && isModifyFirst) {
                setAllFeeView(prdBizfeeVos);
            }
        }

    }

    /**
     * 判断利率是否符合本产品的利率
     *
     * @return 返回 true 则可以走下一步
     */
    public boolean checkLilv(String jine) {
        // Outside the reject path, an empty rate, term or product returns false without changing
        // the message. Otherwise the rate must lie between yueLilvBegin and yueLilvEnd, both
        // included. For a range of 8 to 24, "12" hides the message and returns true, while "6" or
        // "30" shows the range and returns false.
        boolean ifNext = false;
        if (!isRejectModify) {
            if (TextUtils.isEmpty(jine)
                    || TextUtils.isEmpty(loan_qixian.getL1_Tv_02().getText().toString().trim())
                    || TextUtils.isEmpty(loan_product_name.getL1_Tv_02().getText().toString().trim())) {
                return ifNext;
            }
        }
        if (TextUtils.isEmpty(jine)) {
            return ifNext;
        }
        BigDecimal LilvObj = new BigDecimal(jine);
        if (LilvObj.compareTo(yueLilvBegin) == 0 || LilvObj.compareTo(yueLilvBegin) == 1) {
            if (LilvObj.compareTo(yueLilvEnd) == -1 || LilvObj.compareTo(yueLilvEnd) == 0) {
                lilv_toast_tv.setVisibility(View.GONE);
                ifNext = true;
            } else {
                lilv_toast_tv.setVisibility(View.VISIBLE);
                lilv_toast_tv.setText("此产品的" + lilvtypeStr + "在" + df4.format(yueLilvBegin) + "-"
                        + df4.format(yueLilvEnd) + "之间");
            }
        } else {
            lilv_toast_tv.setVisibility(View.VISIBLE);
            lilv_toast_tv.setText("此产品的" + lilvtypeStr + "在" + df4.format(yueLilvBegin) + "-"
                    + df4.format(yueLilvEnd) + "之间");
        }
        return ifNext;
    }

    /**
     * Builds the product popup over list_product and defines what a pick does, then binds the term
     * adapter to prdouct_qixian. The term adapter shares that list, so refilling the list on a
     * pick updates the term choices without a new adapter.
     */
    private void initProduct() {
        m_choiceAdapter = new ChoiceProductAdapter(this, list_product, R.layout.set_choiceproduct_items);
        mChoiceProduct_pop.initToastView();
        mChoiceProduct_pop.getListview().setAdapter(m_choiceAdapter);
        m_choiceAdapter.setProductId("");
        m_choiceAdapter.setOnCustomListener(new OnCustomListener() {
            @Override
            public void onCustomerListener(View v, final int select_postion) {
                String productName = list_product.get(select_postion).getName();
                String productId = list_product.get(select_postion).getTid();
                SetLoanInfosActivity.this.select_postion = select_postion;
                SetLoanInfosActivity.this.productId = productId;
                // rateCalType "0" selects the composite rate wording, and anything else the annual
                // rate wording.
                if ("0".equals(list_product.get(select_postion).getRateCalType())) {
                    T.initText("综合费率(%) *", loanlilv_tv);
                    lilvtypeStr = "综合费率";
                    loan_lilv.setHint("请填写综合费率");
                } else {
                    T.initText("年化利率(%) *", loanlilv_tv);
                    lilvtypeStr = "年化利率";
                    loan_lilv.setHint("请填写年化利率");
                }
                // Before any fees are known, the shown total is just the entered amount.
                tv_customerTotal.setText(loan_jine.getText().toString());
                int ajustMethod = -1, beAdjust = -1, ruleRemainder = -1, ruleInteger = 0;
                String withholdMode = "";
                // The adjustment rules come from the saved order when no index is set, and from
                // the picked product otherwise. Rounding rules are read only when adjustment
                // applies.
                if (select_postion == -1) {
                    if (null != mDetatilsObj.getOrder().getAjustMethod()) {
                        ajustMethod = mDetatilsObj.getOrder().getAjustMethod();
                    }
                    if (null != mDetatilsObj.getOrder().getBeAdjust()) {
                        beAdjust = mDetatilsObj.getOrder().getBeAdjust();
                    }
                    if (ajustMethod == 0) {
                        if (null != mDetatilsObj.getOrder().getRuleRemainder()) {
                            ruleRemainder = mDetatilsObj.getOrder().getRuleRemainder();
                        }
                        if (null != mDetatilsObj.getOrder().getRuleInteger()) {
                            ruleInteger = mDetatilsObj.getOrder().getRuleInteger();
                        }

                    }
                    if (!TextUtils.isEmpty(mDetatilsObj.getOrder().getWithholdMode())) {
                        withholdMode = mDetatilsObj.getOrder().getWithholdMode();
                    }
                } else {
                    ajustMethod = list_product.get(select_postion).getAjustMethod();
                    beAdjust = list_product.get(select_postion).getBeAdjust();
                    if (beAdjust == 1) {
                        ruleRemainder = list_product.get(select_postion).getRuleRemainder();
                        ruleInteger = list_product.get(select_postion).getRuleInteger();
                    }
                    withholdMode = list_product.get(select_postion).getWithholdMode();
                }

                // The button choice reads beAdjust from the product at select_postion, as
                // initFirstData does.
                if (list_product.get(select_postion).getBeAdjust() == 1 && "自还".equals(withholdMode)) {
                    caclu_monthly1.setVisibility(View.GONE);
                    caclu_monthly2.setVisibility(View.VISIBLE);
                } else {
                    caclu_monthly1.setVisibility(View.VISIBLE);
                    caclu_monthly2.setVisibility(View.GONE);
                }

                // With ajustMethod 0 and beAdjust 1, and both rate and term filled, the total is
                // scaled by (1 + entered rate) over (1 + base rate). Each rate is a fraction of
                // 100 and goes through PMT.calculateRate where the rate type or cost method calls
                // for it; the result is then rounded by returnCustomerTotal2. Otherwise the second
                // total copies the first.
                if (ajustMethod == 0 && beAdjust == 1) {
                    if (!(TextUtils.isEmpty(loan_lilv.getText().toString().trim()) || TextUtils.isEmpty(loan_qixian.getL1_Tv_02().getText().toString()))) {
                        Double customerTotal2 = 0.00;
                        BigDecimal orderLoanRate = (new BigDecimal(loan_lilv.getText().toString().trim())).divide(new BigDecimal(100));
                        // The period count is the term label without its last character. For
                        // example, "36期" gives 36. The label is always written as the number
                        // followed by "期".
                        String substring = loan_qixian.getL1_Tv_02().getText().toString();
                        Double qixian = Double.parseDouble(substring.substring(0, substring.length() - 1));
                        int rateCalType = 0;
                        String costingMethodCal = "";

                        if (select_postion == -1) {
                            rateCalType = mDetatilsObj.getOrder().getRateCalType();
                            costingMethodCal = mDetatilsObj.getOrder().getCostingMethodCal();
                        } else {
                            rateCalType = Integer.parseInt(list_product.get(select_postion).getRateCalType());
                            costingMethodCal = list_product.get(select_postion).getCostingMethodCal();
                        }

                        // rateCalType 0 uses the entered rate directly, and other types convert it
                        // with PMT.calculateRate over the term. The cost method "等额分期 (费率计算)" uses
                        // the base rate directly, and others convert it. Example for type 0 with
                        // that method: 72000 at 12 against a base of 10 gives 72000 × 1.12 / 1.10
                        // ≈ 73309.09.
                        if (rateCalType == 0) {
                            if ("等额分期 (费率计算)".equals(costingMethodCal)) {
                                customerTotal2 = Double.parseDouble(tv_customerTotal.getText().toString().trim()) * (orderLoanRate.doubleValue() + 1) / (mBaseRate.divide(new BigDecimal(100)).doubleValue() + 1);
                            } else {
                                customerTotal2 = Double.parseDouble(tv_customerTotal.getText().toString().trim()) * (orderLoanRate.doubleValue() + 1) / (PMT.calculateRate(mBaseRate.divide(new BigDecimal(100)).doubleValue(), qixian) + 1);
                            }
                        } else {
                            if ("等额分期 (费率计算)".equals(costingMethodCal)) {
                                customerTotal2 = Double.parseDouble(tv_customerTotal.getText().toString().trim()) * (PMT.calculateRate(orderLoanRate.doubleValue(), qixian) + 1) / (mBaseRate.divide(new BigDecimal(100)).doubleValue() + 1);
                            } else {
                                customerTotal2 = Double.parseDouble(tv_customerTotal.getText().toString().trim()) * (PMT.calculateRate(orderLoanRate.doubleValue(), qixian) + 1) / (PMT.calculateRate(mBaseRate.divide(new BigDecimal(100)).doubleValue(), qixian) + 1);
                            }

                        }
                        // Rounding uses the ruleInteger and ruleRemainder collected above from the
                        // product or the order.
                        tv_customerTotal2.setText(String.valueOf(returnCustomerTotal2(ruleInteger, ruleRemainder, customerTotal2)));
                    }

                } else {
                    tv_customerTotal2.setText(tv_customerTotal.getText().toString());
                }

                mChoiceProduct_pop.getmPopWindow().dismiss();

                loan_product_name.getL1_Tv_02().setText(productName);
                // Loads this product's limits and refills the shared term list in the same order,
                // so that a term position indexes both lists.
                prdouct_limits_list = list_product.get(select_postion).getPrdLoanlimitsVoList();

                prdouct_qixian.clear();
                for (int j = 0; j < prdouct_limits_list.size(); j++) {
                    prdouct_qixian.add(String.valueOf(prdouct_limits_list.get(j).getLimits()));
                }
                // 添加费信息
                prdouct_BizfeeVoList = new ArrayList<>();
                if (list_product.get(select_postion).getPrdBizfeeVoList() != null) {
                    prdouct_BizfeeVoList.addAll(list_product.get(select_postion).getPrdBizfeeVoList());
                }


                // 设置选中的item
                m_choiceAdapter.setProductId(productId);

                m_choiceAdapter.notifyDataSetChanged();

                // Clears term, rate, down payment, total, fee rows and extra amount, because they
                // belonged to the previous product.
                setEmpty(2);
                // Example: a deal price of 100000 and an amount of 70000 give jj 30000 and a ratio
                // of 30.00, shown as "30000/30%".
                if (null != mCarInfoObj) {
                    if (isLoanType()) {
                        double bj = Double.parseDouble(loan_jine.getText().toString().trim());
                        double zj = Double.parseDouble(mCarInfoObj.getDealPrice());
                        double jj = zj - bj;
                        BigDecimal ratio = new BigDecimal(jj / zj * 100.0).setScale(2, BigDecimal.ROUND_UP);
                        loan_first_money.getL1_Tv_02().setText(
                                df4.format(jj) + "/" + df2.format(ratio.doubleValue()) + "%");

                    }
                }

                // Old fee entries are dropped before setAllFeeView builds new ones.
                if (null != bizFeeList && bizFeeList.size() > 0) {
                    bizFeeList.clear();
                }


                if (isRejectModify) {// 驳回
                    setAllFeeView(prdBizfeeVos);
                } else {

                    if (null != prdouct_BizfeeVoList && prdouct_BizfeeVoList.size() > 0) {
                        setAllFeeView(prdouct_BizfeeVoList);
                    } else if (null != prdBizfeeVos && prdBizfeeVos.size() > 0 && isModifyFirst) {
                        setAllFeeView(prdBizfeeVos);
                    }

                }


                // When no fee rows were drawn, the total falls back to the down payment amount
                // before the "/". The two empty branches keep the total that setAllFeeView wrote.
                if ((null != prdBizfeeVos && prdBizfeeVos.size() > 0 && isModifyFirst)) {

                } else if ((null != prdouct_BizfeeVoList && prdouct_BizfeeVoList.size() > 0)) {

                } else if (null != mCarInfoObj) {
                    if (isLoanType()) {
                        String zifu = loan_first_money.getL1_Tv_02().getText().toString();
                        String yuanjia = zifu.substring(0, zifu.indexOf("/"));
                        zongji_tv.getL1_Tv_02().setText(yuanjia);
                    }
                }
            }

        });

        initAddDatas(prdouct_qixian);
    }

    /**
     * Builds the term adapter over the given list. A pick writes the term label with its unit
     * character, copies the base rate and range from prdouct_limits_list at the same position, and
     * shows the allowed range.
     */
    private void initAddDatas(final List<String> prdouct_qixian2) {
        m_choiceQxAdapter = new ChoiceProductQXAdapter(this, prdouct_qixian2, R.layout.set_choiceproduct_qx_items);

        m_choiceQxAdapter.setOnCustomListener(new OnCustomListener() {
            @Override
            public void onCustomerListener(View v, final int position) {
                // The unit character added here is the one that submit and the other readers strip
                // again.
                loan_qixian.getL1_Tv_02().setText(prdouct_qixian2.get(position) + "期");
                mBaseRate = prdouct_limits_list.get(position).getBaseRate();
                yueLilvBegin = prdouct_limits_list.get(position).getRateBeg();
                yueLilvEnd = prdouct_limits_list.get(position).getRateEnd();
                mChoiceProductQX.getmPopWindow().dismiss();
                // The range message is always shown after a term pick, even before a rate is
                // entered.
                lilv_toast_tv.setVisibility(View.VISIBLE);
                lilv_toast_tv.setText("此产品" + lilvtypeStr + "在" + df4.format(yueLilvBegin) + "%-"
                        + df4.format(yueLilvEnd) + "%之间");
            }
        });
    }

    /**
     * 重置相关数据
     */
    public void setEmpty(int type) {

        // Clears groups of form fields by case. 0 follows an emptied amount and resets
        // select_postion. 2 follows a product pick and keeps the product. 3 follows an
        // out-of-range amount or an empty product list, resets select_postion and disables the
        // rate box. 4 only re-enables the rate box. 5 follows a product type change or an amount
        // over the limit and resets select_postion. Resetting select_postion switches the helpers
        // to the saved order's rules.
        if (type == 0) {
            loan_product_name.getL1_Tv_02().setText("");
            loan_qixian.getL1_Tv_02().setText("");
            loan_lilv.setText("");
            loan_first_money.getL1_Tv_02().setText("");
            zongji_tv.getL1_Tv_02().setText("");
            select_postion = -1;
            tv_otherFee.setText("");
        } else if (1 == type) {
            loan_first_money.getL1_Tv_02().setText("");
            zongji_tv.getL1_Tv_02().setText("");
            ll_view.setVisibility(View.GONE);
            ll_view.removeAllViews();
        } else if (2 == type) {
            loan_qixian.getL1_Tv_02().setText("");
            loan_lilv.setText("");
            loan_first_money.getL1_Tv_02().setText("");
            zongji_tv.getL1_Tv_02().setText("");
            ll_view.setVisibility(View.GONE);
            ll_view.removeAllViews();
            tv_otherFee.setText("");
        } else if (3 == type) {
            loan_product_name.getL1_Tv_02().setText("");
            loan_qixian.getL1_Tv_02().setText("");
            loan_lilv.setText("");
            ll_view.setVisibility(View.GONE);
            ll_view.removeAllViews();
            loan_lilv.setEnabled(false);
            loan_lilv.setClickable(false);
            loan_lilv.setSelected(false);
            select_postion = -1;
            tv_otherFee.setText("");
        } else if (4 == type) {
            loan_lilv.setEnabled(true);
            loan_lilv.setClickable(true);
            loan_lilv.setSelected(true);
        } else if (5 == type) {
            loan_product_name.getL1_Tv_02().setText("");
            loan_qixian.getL1_Tv_02().setText("");
            loan_lilv.setText("");
            loan_first_money.getL1_Tv_02().setText("");
            zongji_tv.getL1_Tv_02().setText("");
            ll_view.setVisibility(View.GONE);
            ll_view.removeAllViews();

            select_postion = -1;
            tv_otherFee.setText("");
        }
    }

    /**
     * 填充费项目栏
     */
    private void setAllFeeView(final List<PrdBizfeeVo> mBizFees) {
        //首付数额
        String firstMoneyStr = null;
        // firstMoney stays 0 when the down payment text is empty or not a number. The
        // NumberFormatException is swallowed so fee rendering continues.
        int firstMoney = 0;
        // Only purchase loan types add a down payment, which is the number before "/" in the down
        // payment field.
        if (null != mCarInfoObj) {
            if (isLoanType()) {
                try {
                    firstMoneyStr = loan_first_money.getL1_Tv_02().getText().toString().trim();
                    if (!TextUtils.isEmpty(firstMoneyStr)) {
                        firstMoney = new BigDecimal(firstMoneyStr.substring(0, firstMoneyStr.indexOf("/"))).intValue();
                    }
                } catch (NumberFormatException e) {
                }
            }
        }

        // The three row lists are replaced, so earlier rows and their indexes no longer apply.
        ArrayList<String> sugNames = new ArrayList<>();
        view_et_List = new ArrayList<>();
        view_tv_List = new ArrayList<>();
        bizFeeList = new ArrayList<>();


        // The running total starts from the entered amount; an empty box keeps the last value.
        if (!TextUtils.isEmpty(loan_jine.getText().toString().trim())) {
            customerTotal = Double.parseDouble(loan_jine.getText().toString().trim());
        }

        // Draws one row per fee and collects the computed OrderBizfee entries. With no fees, the
        // row area is left as it is and the cost shows only the down payment.
        if (null != mBizFees && mBizFees.size() > 0) {
            int sumFee = 0;
            ll_view.setVisibility(View.VISIBLE);
            ll_view.removeAllViews();
            for (int i = 0; i < mBizFees.size(); i++) {
                final int index = i;
                // Each row is inflated from feeview_item_01 without being attached, and is added
                // to ll_view after its values are set.
                final View view = LayoutInflater.from(this).inflate(R.layout.feeview_item_01, ll_view, false);
                final TextView feename_tv = (TextView) view.findViewById(R.id.feename_tv);

                final ImageView iv_canrong = (ImageView) view.findViewById(R.id.iv_canrong);
                final ImageView iv_jiarong = (ImageView) view.findViewById(R.id.iv_jiarong);

                final ImageView iv_tiaoe = (ImageView) view.findViewById(R.id.iv_tiaoe);

                // Involve type 1, 2 or 3 shows one of three toggles, selected when beAjust is not
                // 0. Any other non-null type shows none, and a null type keeps the layout's
                // default visibility.
                if (mBizFees.get(i).getInvolveType() != null) {
                    if (1 == mBizFees.get(i).getInvolveType()) {
                        iv_canrong.setVisibility(View.VISIBLE);
                        iv_jiarong.setVisibility(View.GONE);

                        iv_tiaoe.setVisibility(View.GONE);
                        if (mBizFees.get(i).getBeAjust() == 0) {
                            iv_canrong.setSelected(false);
                        } else {
                            iv_canrong.setSelected(true);
                        }
                    } else if (2 == mBizFees.get(i).getInvolveType()) {
                        iv_canrong.setVisibility(View.GONE);
                        iv_jiarong.setVisibility(View.VISIBLE);

                        iv_tiaoe.setVisibility(View.GONE);
                        if (mBizFees.get(i).getBeAjust() == 0) {
                            iv_jiarong.setSelected(false);
                        } else {
                            iv_jiarong.setSelected(true);
                        }
                    } else if (3 == mBizFees.get(i).getInvolveType()) {
                        iv_canrong.setVisibility(View.GONE);
                        iv_jiarong.setVisibility(View.GONE);

                        iv_tiaoe.setVisibility(View.VISIBLE);
                        if (mBizFees.get(i).getBeAjust() == 0) {
                            iv_tiaoe.setSelected(false);
                        } else {
                            iv_tiaoe.setSelected(true);
                        }
                    } else {
                        iv_canrong.setVisibility(View.GONE);
                        iv_jiarong.setVisibility(View.GONE);
                        iv_tiaoe.setVisibility(View.GONE);
                    }
                }

                // Each toggle flips beAjust on both the stored entry and the source definition at
                // the row's index, then setFee recomputes from the edit boxes. The row index
                // addresses bizFeeList, so this relies on one entry per row.
                iv_canrong.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (iv_canrong.isSelected()) {
                            bizFeeList.get(index).setBeAjust(0);
                            mBizFees.get(index).setBeAjust(0);
                            iv_canrong.setSelected(false);
                        } else {
                            bizFeeList.get(index).setBeAjust(1);
                            mBizFees.get(index).setBeAjust(1);
                            iv_canrong.setSelected(true);
                        }
                        setFee();
                    }
                });

                iv_jiarong.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (iv_jiarong.isSelected()) {
                            bizFeeList.get(index).setBeAjust(0);
                            mBizFees.get(index).setBeAjust(0);
                            iv_jiarong.setSelected(false);
                        } else {
                            bizFeeList.get(index).setBeAjust(1);
                            mBizFees.get(index).setBeAjust(1);
                            iv_jiarong.setSelected(true);
                        }
                        setFee();
                    }
                });

                iv_tiaoe.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (iv_tiaoe.isSelected()) {
                            bizFeeList.get(index).setBeAjust(0);
                            mBizFees.get(index).setBeAjust(0);
                            iv_tiaoe.setSelected(false);
                        } else {
                            bizFeeList.get(index).setBeAjust(1);
                            mBizFees.get(index).setBeAjust(1);
                            iv_tiaoe.setSelected(true);
                        }
                        setFee();
                    }
                });

                final ContainsEmojiEditText feevalue_et = (ContainsEmojiEditText) view.findViewById(R.id.feevalue_et);
                feename_tv.setTextColor(getResources().getColor(R.color.tff333333));
                feevalue_et.setHint(mBizFees.get(i).getFeeName());


                // SUG and MIN fees stay editable. T.caclRat gets flag 1 for SUG and 0 for MIN, and
                // isModify attaches the input watcher. All other fees pass flag 2 and their box is
                // disabled.
                if ("SUG".equals(mBizFees.get(i).getFeeDemand()) || "MIN".equals(mBizFees.get(i).getFeeDemand())) {
                    int caFlag = 0;
                    if ("SUG".equals(mBizFees.get(i).getFeeDemand())) {
                        caFlag = 1;
                    }
                    sugNames.add(mBizFees.get(i).getFeeName());
                    //计算
                    T.initText(mBizFees.get(i).getFeeName() + "(元) *", feename_tv);
                    // T.caclRat receives the amount, the fee definition, the flag, loanType, both
                    // edit-mode flags and the box, and returns the entries that are added to
                    // bizFeeList.
                    ArrayList<OrderBizfee> orderBizFees = T.caclRat(loan_jine.getText().toString().trim(), mBizFees.get(i), caFlag, loanType, isRejectModify, isModifyFirst, feevalue_et);
                    bizFeeList.addAll(orderBizFees);
                    isModify(sugNames, i, feename_tv, feevalue_et);
                } else {
                    //计算
                    feevalue_et.setOnClickListener(null);
                    feevalue_et.setEnabled(false);
                    feevalue_et.setClickable(false);

                    T.initText(mBizFees.get(i).getFeeName() + "(元) *", feename_tv);
                    ArrayList<OrderBizfee> orderBizFees = T.caclRat(loan_jine.getText().toString().trim(), mBizFees.get(i), 2, loanType, isRejectModify, isModifyFirst, feevalue_et);
                    bizFeeList.addAll(orderBizFees);
                }

                ll_view.setVisibility(View.VISIBLE);
                ll_view.addView(view);
                view_et_List.add(feevalue_et);
                view_tv_List.add(feename_tv);
            }
            // Adjusted fees of involve type 1 or 2 are added to the financed total, and fees with
            // beAjust 0 to the customer's own cost. Example: amount 70000, fee A of 2000 adjusted
            // with type 1, fee B of 500 not adjusted, and a down payment of 30000 give a total of
            // 72000 and a cost of 30000 + 500 = 30500. intValue cuts fee values to whole numbers.
            for (int j = 0; j < bizFeeList.size(); j++) {
                //调整融资进项
                if (bizFeeList.get(j).getBeAjust() != null && 1 == bizFeeList.get(j).getBeAjust() && (1 == bizFeeList.get(j).getInvolveType() || 2 == bizFeeList.get(j).getInvolveType())) {
                    customerTotal += bizFeeList.get(j).getFeeVal().intValue();
                } else if (bizFeeList.get(j).getBeAjust() == 0) {
                    sumFee += bizFeeList.get(j).getFeeVal().intValue();
                }
            }
            // With vehicle info, only purchase loan types write the cost; without vehicle info,
            // the cost is the fee sum alone.
            if (null != mCarInfoObj) {
                if (isLoanType()) {
                    zongji_tv.getL1_Tv_02().setText((firstMoney + sumFee) + "");

                }
            } else {
                zongji_tv.getL1_Tv_02().setText((sumFee) + "");
            }

        } else {
            zongji_tv.getL1_Tv_02().setText((firstMoney + 0) + "");
        }
        // dfInt prints the total with no decimals, and the second total starts from that shown
        // text.
        tv_customerTotal.setText("" + dfInt.format(customerTotal));
        if (!TextUtils.isEmpty(tv_customerTotal.getText().toString().trim())) {
            customerTotal2 = Double.parseDouble(tv_customerTotal.getText().toString().trim());
        }
        // The rules come from the saved order when select_postion is -1 and from the product
        // otherwise, as in initProduct.
        int ajustMethod = -1, beAdjust = -1, ruleRemainder = -1, ruleInteger = 0;
        String withholdMode = "";
        if (select_postion == -1) {
            if (null != mDetatilsObj.getOrder().getAjustMethod()) {
                ajustMethod = mDetatilsObj.getOrder().getAjustMethod();
            }
            if (null != mDetatilsObj.getOrder().getBeAdjust()) {
                beAdjust = mDetatilsObj.getOrder().getBeAdjust();
            }

            if (ajustMethod == 0) {
                if (null != mDetatilsObj.getOrder().getRuleRemainder()) {
                    ruleRemainder = mDetatilsObj.getOrder().getRuleRemainder();
                }
                if (null != mDetatilsObj.getOrder().getRuleInteger()) {
                    ruleInteger = mDetatilsObj.getOrder().getRuleInteger();
                }

            }
            if (!TextUtils.isEmpty(mDetatilsObj.getOrder().getWithholdMode())) {
                withholdMode = mDetatilsObj.getOrder().getWithholdMode();
            }
        } else {
            ajustMethod = list_product.get(select_postion).getAjustMethod();
            beAdjust = list_product.get(select_postion).getBeAdjust();
            if (beAdjust == 1) {
                ruleRemainder = list_product.get(select_postion).getRuleRemainder();
                ruleInteger = list_product.get(select_postion).getRuleInteger();
            }
            withholdMode = list_product.get(select_postion).getWithholdMode();
        }

        // Scales and rounds as the product pick does; without rate or term, tv_customerTotal2
        // keeps its previous text. In the other case, adjusted fees of involve type 3 are added to
        // the second total instead.
        if (ajustMethod == 0 && beAdjust == 1) {
            if (!(TextUtils.isEmpty(loan_lilv.getText().toString().trim()) || TextUtils.isEmpty(loan_qixian.getL1_Tv_02().getText().toString()))) {
                BigDecimal orderLoanRate = (new BigDecimal(loan_lilv.getText().toString().trim())).divide(new BigDecimal(100));
                String substring = loan_qixian.getL1_Tv_02().getText().toString();
                Double qixian = Double.parseDouble(substring.substring(0, substring.length() - 1));
                int rateCalType;
                String costingMethodCal;

                if (select_postion == -1) {
                    rateCalType = mDetatilsObj.getOrder().getRateCalType();
                    costingMethodCal = mDetatilsObj.getOrder().getCostingMethodCal();
                } else {
                    rateCalType = Integer.parseInt(list_product.get(select_postion).getRateCalType());
                    costingMethodCal = list_product.get(select_postion).getCostingMethodCal();
                }


                if (rateCalType == 0) {
                    if ("等额分期 (费率计算)".equals(costingMethodCal)) {
                        customerTotal2 = Double.parseDouble(tv_customerTotal.getText().toString().trim()) * (orderLoanRate.doubleValue() + 1) / (mBaseRate.divide(new BigDecimal(100)).doubleValue() + 1);
                    } else {
                        customerTotal2 = Double.parseDouble(tv_customerTotal.getText().toString().trim()) * (orderLoanRate.doubleValue() + 1) / (PMT.calculateRate(mBaseRate.divide(new BigDecimal(100)).doubleValue(), qixian) + 1);
                    }
                } else {
                    if ("等额分期 (费率计算)".equals(costingMethodCal)) {
                        customerTotal2 = Double.parseDouble(tv_customerTotal.getText().toString().trim()) * (PMT.calculateRate(orderLoanRate.doubleValue(), qixian) + 1) / (mBaseRate.divide(new BigDecimal(100)).doubleValue() + 1);
                    } else {
                        customerTotal2 = Double.parseDouble(tv_customerTotal.getText().toString().trim()) * (PMT.calculateRate(orderLoanRate.doubleValue(), qixian) + 1) / (PMT.calculateRate(mBaseRate.divide(new BigDecimal(100)).doubleValue(), qixian) + 1);
                    }

                }
                tv_customerTotal2.setText(String.valueOf(returnCustomerTotal2(ruleInteger, ruleRemainder, customerTotal2)));
            }
        } else {
            for (int o = 0; o < bizFeeList.size(); o++) {
                //调整融资进项
                if (bizFeeList.get(o).getBeAjust() != null && 1 == bizFeeList.get(o).getBeAjust() && (3 == bizFeeList.get(o).getInvolveType())) {
                    customerTotal2 += bizFeeList.get(o).getFeeVal().intValue();
                }
            }
            // This total is written without rounding. For example, 72000.0 plus an adjusted type 3
            // fee of 800 shows "72800.0".
            tv_customerTotal2.setText(customerTotal2 + "");
        }
    }


    /**
     * Recomputes both totals and the cost after a toggle or a fee edit. It reads fee amounts from
     * the edit boxes, not from stored values, so typed changes count, and it skips empty boxes.
     * Unlike setAllFeeView, a missing rate or term still writes the rounded, unscaled total.
     */
    private void setFee() {
        if (!TextUtils.isEmpty(loan_jine.getText().toString().trim())) {
            customerTotal = Double.parseDouble(loan_jine.getText().toString().trim());
        }


        int sumFee = 0;
        for (int j = 0; j < bizFeeList.size(); j++) {
            //调整融资进项
            if ((1 == bizFeeList.get(j).getInvolveType() || 2 == bizFeeList.get(j).getInvolveType()) && 1 == bizFeeList.get(j).getBeAjust()) {
                if (!TextUtils.isEmpty(view_et_List.get(j).getText().toString().trim())) {
                    customerTotal += Double.parseDouble(view_et_List.get(j).getText().toString().trim());
                }
            } else if (bizFeeList.get(j).getBeAjust() == 0 && !TextUtils.isEmpty(view_et_List.get(j).getText().toString().trim())) {
                sumFee += Double.parseDouble(view_et_List.get(j).getText().toString().trim());
            }
        }
        tv_customerTotal.setText("" + dfInt.format(customerTotal));
        if (!TextUtils.isEmpty(tv_customerTotal.getText().toString().trim())) {
            customerTotal2 = Double.parseDouble(tv_customerTotal.getText().toString().trim());
        }

        int ajustMethod = -1, beAdjust = -1, ruleRemainder = -1, ruleInteger = 0;
        String withholdMode = "";

        if (select_postion == -1) {
            if (null != mDetatilsObj.getOrder().getAjustMethod()) {
                ajustMethod = mDetatilsObj.getOrder().getAjustMethod();
            }
            if (null != mDetatilsObj.getOrder().getBeAdjust()) {
                beAdjust = mDetatilsObj.getOrder().getBeAdjust();
            }

            if (ajustMethod == 0) {
                if (null != mDetatilsObj.getOrder().getRuleRemainder()) {
                    ruleRemainder = mDetatilsObj.getOrder().getRuleRemainder();
                }
                if (null != mDetatilsObj.getOrder().getRuleInteger()) {
                    ruleInteger = mDetatilsObj.getOrder().getRuleInteger();
                }

            }
            if (!TextUtils.isEmpty(mDetatilsObj.getOrder().getWithholdMode())) {
                withholdMode = mDetatilsObj.getOrder().getWithholdMode();
            }
        } else {
            ajustMethod = list_product.get(select_postion).getAjustMethod();
            beAdjust = list_product.get(select_postion).getBeAdjust();
            if (beAdjust == 1) {
                ruleRemainder = list_product.get(select_postion).getRuleRemainder();
                ruleInteger = list_product.get(select_postion).getRuleInteger();
            }
            withholdMode = list_product.get(select_postion).getWithholdMode();
        }

        if (ajustMethod == 0 && beAdjust == 1) {
            if (!(TextUtils.isEmpty(loan_lilv.getText().toString().trim()) || TextUtils.isEmpty(loan_qixian.getL1_Tv_02().getText().toString()))) {
                BigDecimal orderLoanRate = (new BigDecimal(loan_lilv.getText().toString().trim())).divide(new BigDecimal(100));
                String substring = loan_qixian.getL1_Tv_02().getText().toString();
                Double qixian = Double.parseDouble(substring.substring(0, substring.length() - 1));
                int rateCalType;
                String costingMethodCal;

                if (select_postion == -1) {
                    rateCalType = mDetatilsObj.getOrder().getRateCalType();
                    costingMethodCal = mDetatilsObj.getOrder().getCostingMethodCal();
                } else {
                    rateCalType = Integer.parseInt(list_product.get(select_postion).getRateCalType());
                    costingMethodCal = list_product.get(select_postion).getCostingMethodCal();
                }


                if (rateCalType == 0) {
                    if ("等额分期 (费率计算)".equals(costingMethodCal)) {
                        customerTotal2 = Double.parseDouble(tv_customerTotal.getText().toString().trim()) * (orderLoanRate.doubleValue() + 1) / (mBaseRate.divide(new BigDecimal(100)).doubleValue() + 1);
                    } else {
                        customerTotal2 = Double.parseDouble(tv_customerTotal.getText().toString().trim()) * (orderLoanRate.doubleValue() + 1) / (PMT.calculateRate(mBaseRate.divide(new BigDecimal(100)).doubleValue(), qixian) + 1);
                    }
                } else {
                    if ("等额分期 (费率计算)".equals(costingMethodCal)) {
                        customerTotal2 = Double.parseDouble(tv_customerTotal.getText().toString().trim()) * (PMT.calculateRate(orderLoanRate.doubleValue(), qixian) + 1) / (mBaseRate.divide(new BigDecimal(100)).doubleValue() + 1);
                    } else {
                        customerTotal2 = Double.parseDouble(tv_customerTotal.getText().toString().trim()) * (PMT.calculateRate(orderLoanRate.doubleValue(), qixian) + 1) / (PMT.calculateRate(mBaseRate.divide(new BigDecimal(100)).doubleValue(), qixian) + 1);
                    }
                }

            }
            tv_customerTotal2.setText("" + returnCustomerTotal2(ruleInteger, ruleRemainder, customerTotal2));
        } else {
            for (int j = 0; j < bizFeeList.size(); j++) {
                //调整融资进项
                if ((3 == bizFeeList.get(j).getInvolveType()) && 1 == bizFeeList.get(j).getBeAjust()) {
                    if (!TextUtils.isEmpty(view_et_List.get(j).getText().toString().trim())) {
                        customerTotal2 += Double.parseDouble(view_et_List.get(j).getText().toString().trim());
                    }
                }
            }
            tv_customerTotal2.setText(customerTotal2 + "");
        }

        //首付数额
        String firstMoneyStr = null;
        // The down payment is read after the totals are written. Text that does not parse as a
        // number leaves 0.
        int firstMoney = 0;
        if (null != mCarInfoObj) {
            if (isLoanType()) {
                try {
                    firstMoneyStr = loan_first_money.getL1_Tv_02().getText().toString().trim();

                    if (!TextUtils.isEmpty(firstMoneyStr)) {
                        firstMoney = new BigDecimal(firstMoneyStr.substring(0, firstMoneyStr.indexOf("/"))).intValue();
                    }
                } catch (NumberFormatException e) {
                }
            }
        }
        if (null != mCarInfoObj) {
            if (isLoanType()) {
                zongji_tv.getL1_Tv_02().setText((firstMoney + sumFee) + "");
            }
        } else {
            zongji_tv.getL1_Tv_02().setText((sumFee) + "");
        }

    }


    // 可修改的费项添加输入监听
    private void isModify(List<String> sugNames, int j, TextView feename_tv, ContainsEmojiEditText feevalue_et) {
        // Enables the box and attaches the input watcher when this row's label, without its last
        // two characters, equals a SUG or MIN name followed by "(元)". It depends on the label text
        // that T.initText leaves.
        for (int i = 0; i < sugNames.size(); i++) {
            String str = sugNames.get(i) + "(元)";
            String strfee = feename_tv.getText().toString().trim();
            String substring = strfee.substring(0, strfee.length() - 2);
            if (str.equals(substring)) {
                feevalue_et.addTextChangedListener(TextChangeListenerCheckInfo(j, feename_tv, feevalue_et));
                feevalue_et.setEnabled(true);
                feevalue_et.setClickable(true);
            }
        }
    }

    /**
     * Returns a watcher that reacts only to non-empty text for which T.isIntegerNumber returns
     * true. It passes the row index and the trimmed text to setCacult_Fee.
     */
    public TextWatcher TextChangeListenerCheckInfo(final int index, final TextView feename_tv,
                                                   final ContainsEmojiEditText feevalue_et) {
        TextWatcher tw = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    if (T.isIntegerNumber(s.toString().trim())) {
                        setCacult_Fee(index, s.toString().trim());
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        };
        return tw;
    }

    /**
     * For purchase loan types the down payment is parsed without a catch, so its text must hold a
     * number before "/". For a MIN fee, the entered value is compared with a floor and a toast
     * shows the floor when the value is lower, but the value is kept. Both totals are then
     * recomputed, and T.caclFeeListResult gets the cost inputs.
     */
    public void setCacult_Fee(int index, String Fee_jine) {
        //首付数额
        String firstMoneyStr = null;
        int firstMoney = 0;
        if (null != mCarInfoObj) {
            if (isLoanType()) {
                firstMoneyStr = loan_first_money.getL1_Tv_02().getText().toString().trim();
                firstMoney = new BigDecimal(firstMoneyStr.substring(0, firstMoneyStr.indexOf("/"))).intValue();
            }
        }
        if (!TextUtils.isEmpty(Fee_jine.toString().trim())) {
            if (bizFeeList.get(index).getFeeDemand().equals("MIN")) {
                // The RAT floor is ceil(amount × calcVal / 100). With an amount of 70000 and
                // calcVal 1.5 the floor is 1050, so entering 1000 shows "不能低于1050".
                if ("RAT".equals(bizFeeList.get(index).getCalcType())) {//RAT
                    Double loanAmount = Double.parseDouble(loan_jine.getText().toString());
                    Double rate = Double.parseDouble(bizFeeList.get(index).getCalcVal().toString());
                    // The rounded-up floor is formatted with df2 before the compare, which gives a
                    // whole-number string.
                    if (new BigDecimal(Fee_jine.toString().trim()).compareTo(new BigDecimal(df2.format(Math.ceil(((loanAmount * rate) / 100))).toString())) == -1) {
                        showToast("不能低于" + df2.format(Math.ceil(((loanAmount * rate) / 100))));
                    }
                } else if ("COM".equals(bizFeeList.get(index).getCalcType())) {//COM
                    Double loanAmount = Double.parseDouble(loan_jine.getText().toString());
                    Double rate = Double.parseDouble(bizFeeList.get(index).getCalcVal().toString());
                    Double ruleCom = bizFeeList.get(index).getCalcVal2() != null ? Double.parseDouble(bizFeeList.get(index).getCalcVal2().toString()) : 0.0;
                    if (new BigDecimal(Fee_jine.toString().trim()).compareTo(new BigDecimal(df2.format(Math.ceil(((loanAmount * rate) / 100) + ruleCom)).toString())) == -1) {
                        showToast("不能低于" + df2.format(Math.ceil(((loanAmount * rate) / 100) + ruleCom)));
                    }
                } else {
                    if (new BigDecimal(Fee_jine.toString().trim()).compareTo(bizFeeList.get(index).getCalcVal()) == -1) {
                        showToast("不能低于" + df2.format(Math.ceil(Double.parseDouble(bizFeeList.get(index).getCalcVal().toString()))));
                    }
                }

            }
            // sumFee collects the values of non-adjusted fees for T.caclFeeListResult;
            // customerTotal is recomputed here from the edit boxes as well.
            int sumFee = 0;

            // 融资金额计算
            if (!TextUtils.isEmpty(loan_jine.getText().toString().trim())) {
                customerTotal = Double.parseDouble(loan_jine.getText().toString().trim());
            }
            for (int i = 0; i < view_et_List.size(); i++) {
                if (bizFeeList.get(i).getBeAjust() != null && 1 == bizFeeList.get(i).getBeAjust() && (1 == bizFeeList.get(i).getInvolveType() || 2 == bizFeeList.get(i).getInvolveType())) {
                    if (!TextUtils.isEmpty(view_et_List.get(i).getText().toString().trim())) {
                        customerTotal += Double.parseDouble(view_et_List.get(i).getText().toString().trim());
                    }
                } else if (bizFeeList.get(i).getBeAjust() != null && bizFeeList.get(i).getBeAjust() == 0) {
                    if (!TextUtils.isEmpty(view_et_List.get(i).getText().toString().trim())) {
                        sumFee += Double.parseDouble(view_et_List.get(i).getText().toString().trim());
                    }
                }
            }
            // setFee writes the totals and the cost from the edit boxes, then T.caclFeeListResult
            // receives this row's cost inputs.
            setFee();
            T.caclFeeListResult(1, index, loanType, firstMoney, zongji_tv.getL1_Tv_02(), sumFee);
        } else {
            T.caclFeeListResult(0, index, loanType, firstMoney, zongji_tv.getL1_Tv_02(), 0);
        }
    }

    /**
     * 利率监听
     */
    TextWatcher LilvChangeListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        // Acts on non-empty text for which T.isIntegerNumber or T.isFloatPointNumber returns true,
        // and only with both amount and term filled. It then clears the fee rows and reruns
        // calculator when a product list exists. Clearing the box hides the range message.
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() > 0) {
                if (T.isIntegerNumber(s.toString().trim()) ||
                        T.isFloatPointNumber(s.toString().trim())) {
                    if (!TextUtils.isEmpty(loan_jine.getText().toString().trim())
                            && !TextUtils.isEmpty(loan_qixian.getL1_Tv_02().getText().toString())) {
                        if (null != list_product && list_product.size() > 0) {
                            ll_view.setVisibility(View.GONE);
                            ll_view.removeAllViews();
                            calculator(loan_jine.getText().toString().trim());
                        } else {
                            showToast("请选择金融产品");
                        }
                    }
                }
            } else {
                lilv_toast_tv.setVisibility(View.GONE);
            }
        }

        // Keeps at most four decimals by deleting the fifth: "3.12345" becomes "3.1234". Each
        // delete edits the Editable, which runs the watcher again. Text with no dot, or with a
        // leading dot, is left alone.
        @Override
        public void afterTextChanged(Editable s) {
            String text = s.toString();
            int len = text.indexOf(".");
            if (len <= 0) {
                return;
            }
            int lent = text.length() - len - 1;
            if (lent > 4) {
                s.delete(len + 5, len + 6);
            }
        }
    };

    /**
     * 标的融资金额监听
     */
    public TextWatcher TextChangeListener = new TextWatcher() {

        // Runs on every change of the amount box, and a lone "." is ignored. Values below 1 or
        // above 99999999 clear the box and the totals and run setEmpty(3). Otherwise the totals
        // are recomputed, the down payment is refreshed for purchase loan types, the price hints
        // run, and the amount is checked against the product's range.
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() > 0) {

                if (".".equals(s.toString().trim())) {
                    return;
                }
                BigDecimal obj = new BigDecimal(s.toString().trim());
                if (obj.compareTo(new BigDecimal(1)) == -1 || obj.compareTo(new BigDecimal(99999999)) == 1) {
                    showToast("请输入1-99999999之间的数值");
                    // Setting the box to empty runs this watcher again, which takes the empty
                    // branch at the end and calls setEmpty(0).
                    loan_jine.setText("");
                    customerTotal = 0.00;
                    customerTotal2 = 0.00;
                    tv_customerTotal.setText("");
                    tv_customerTotal2.setText("");
                    setEmpty(3);
                } else {
                    // With a product shown and fee entries present, the total is the amount plus
                    // the stored values of adjusted fees of involve type 1 or 2.
                    if (!TextUtils.isEmpty(loan_product_name.getL1_Tv_02().getText().toString())) {
                        if (bizFeeList != null && bizFeeList.size() > 0) {
                            if (!TextUtils.isEmpty(loan_jine.getText().toString().trim())) {
                                customerTotal = Double.parseDouble(loan_jine.getText().toString().trim());
                            }
                            for (int j = 0; j < bizFeeList.size(); j++) {
                                if (1 == bizFeeList.get(j).getInvolveType() || 2 == bizFeeList.get(j).getInvolveType()) {
                                    if (1 == bizFeeList.get(j).getBeAjust()) {
                                        customerTotal += bizFeeList.get(j).getFeeVal().intValue();
                                    }
                                }
                            }
                            tv_customerTotal.setText(dfInt.format(customerTotal) + "");
                            if (!TextUtils.isEmpty(tv_customerTotal.getText().toString().trim())) {
                                customerTotal2 = Double.parseDouble(tv_customerTotal.getText().toString().trim());

                            }
                            int ajustMethod = -1, beAdjust = -1, ruleRemainder = -1, ruleInteger = 0;
                            String withholdMode = "";
                            if (select_postion == -1) {
                                if (null != mDetatilsObj.getOrder().getAjustMethod()) {
                                    ajustMethod = mDetatilsObj.getOrder().getAjustMethod();
                                }
                                if (null != mDetatilsObj.getOrder().getBeAdjust()) {
                                    beAdjust = mDetatilsObj.getOrder().getBeAdjust();
                                }

                                if (ajustMethod == 0) {
                                    if (null != mDetatilsObj.getOrder().getRuleRemainder()) {
                                        ruleRemainder = mDetatilsObj.getOrder().getRuleRemainder();
                                    }
                                    if (null != mDetatilsObj.getOrder().getRuleInteger()) {
                                        ruleInteger = mDetatilsObj.getOrder().getRuleInteger();
                                    }

                                }
                                if (!TextUtils.isEmpty(mDetatilsObj.getOrder().getWithholdMode())) {
                                    withholdMode = mDetatilsObj.getOrder().getWithholdMode();
                                }
                            } else {
                                ajustMethod = list_product.get(select_postion).getAjustMethod();
                                beAdjust = list_product.get(select_postion).getBeAdjust();
                                if (beAdjust == 1) {
                                    ruleRemainder = list_product.get(select_postion).getRuleRemainder();
                                    ruleInteger = list_product.get(select_postion).getRuleInteger();
                                }
                                withholdMode = list_product.get(select_postion).getWithholdMode();
                            }


                            // Scales and rounds as elsewhere; without rate or term,
                            // tv_customerTotal2 keeps its previous text.
                            if (ajustMethod == 0 && beAdjust == 1) {
                                if (!(TextUtils.isEmpty(loan_lilv.getText().toString().trim()) || TextUtils.isEmpty(loan_qixian.getL1_Tv_02().getText().toString()))) {
                                    BigDecimal orderLoanRate = (new BigDecimal(loan_lilv.getText().toString().trim())).divide(new BigDecimal(100));
                                    String substring = loan_qixian.getL1_Tv_02().getText().toString();
                                    Double qixian = Double.parseDouble(substring.substring(0, substring.length() - 1));
                                    int rateCalType;
                                    String costingMethodCal;

                                    if (select_postion == -1) {
                                        rateCalType = mDetatilsObj.getOrder().getRateCalType();
                                        costingMethodCal = mDetatilsObj.getOrder().getCostingMethodCal();
                                    } else {
                                        rateCalType = Integer.parseInt(list_product.get(select_postion).getRateCalType());
                                        costingMethodCal = list_product.get(select_postion).getCostingMethodCal();
                                    }
                                    if (rateCalType == 0) {
                                        if ("等额分期 (费率计算)".equals(costingMethodCal)) {
                                            customerTotal2 = Double.parseDouble(tv_customerTotal.getText().toString().trim()) * (orderLoanRate.doubleValue() + 1) / (mBaseRate.divide(new BigDecimal(100)).doubleValue() + 1);
                                        } else {
                                            customerTotal2 = Double.parseDouble(tv_customerTotal.getText().toString().trim()) * (orderLoanRate.doubleValue() + 1) / (PMT.calculateRate(mBaseRate.divide(new BigDecimal(100)).doubleValue(), qixian) + 1);
                                        }
                                    } else {
                                        if ("等额分期 (费率计算)".equals(costingMethodCal)) {
                                            customerTotal2 = Double.parseDouble(tv_customerTotal.getText().toString().trim()) * (PMT.calculateRate(orderLoanRate.doubleValue(), qixian) + 1) / (mBaseRate.divide(new BigDecimal(100)).doubleValue() + 1);
                                        } else {
                                            customerTotal2 = Double.parseDouble(tv_customerTotal.getText().toString().trim()) * (PMT.calculateRate(orderLoanRate.doubleValue(), qixian) + 1) / (PMT.calculateRate(mBaseRate.divide(new BigDecimal(100)).doubleValue(), qixian) + 1);
                                        }

                                    }

                                }
                                Log.e("输入标的融资金额监听1customerTotal2", String.valueOf(customerTotal2));
                                tv_customerTotal2.setText(String.valueOf(returnCustomerTotal2(ruleInteger, ruleRemainder, customerTotal2)));
                            } else {

                                for (int o = 0; o < bizFeeList.size(); o++) {
                                    //调整融资进项
                                    if (3 == bizFeeList.get(o).getInvolveType() && 1 == bizFeeList.get(o).getBeAjust()) {
                                        customerTotal2 += bizFeeList.get(o).getFeeVal().intValue();
                                    }
                                }
                                Log.e("输入标的融资金额监听2customerTotal2", String.valueOf(customerTotal2));
                                tv_customerTotal2.setText(customerTotal2 + "");
                            }

                        }

                    } else {
                        tv_customerTotal.setText(loan_jine.getText().toString().trim());
                        int ajustMethod = -1, beAdjust = -1, ruleRemainder = -1, ruleInteger = 0;
                        String withholdMode = "";
                        if (select_postion == -1) {
                            if (null != mDetatilsObj.getOrder().getAjustMethod()) {
                                ajustMethod = mDetatilsObj.getOrder().getAjustMethod();
                            }
                            if (null != mDetatilsObj.getOrder().getBeAdjust()) {
                                beAdjust = mDetatilsObj.getOrder().getBeAdjust();
                            }


                            if (ajustMethod == 0) {
                                if (null != mDetatilsObj.getOrder().getRuleRemainder()) {
                                    ruleRemainder = mDetatilsObj.getOrder().getRuleRemainder();
                                }
                                if (null != mDetatilsObj.getOrder().getRuleInteger()) {
                                    ruleInteger = mDetatilsObj.getOrder().getRuleInteger();
                                }

                            }
                            if (!TextUtils.isEmpty(mDetatilsObj.getOrder().getWithholdMode())) {
                                withholdMode = mDetatilsObj.getOrder().getWithholdMode();
                            }
                        } else {
                            if (list_product.size() > 0) {
                                ajustMethod = list_product.get(select_postion).getAjustMethod();
                                beAdjust = list_product.get(select_postion).getBeAdjust();
                                if (beAdjust == 1) {
                                    ruleRemainder = list_product.get(select_postion).getRuleRemainder();
                                    ruleInteger = list_product.get(select_postion).getRuleInteger();
                                }
                                withholdMode = list_product.get(select_postion).getWithholdMode();
                            }
                        }
                        if (ajustMethod == 0 && beAdjust == 1) {
                            if (!(TextUtils.isEmpty(loan_lilv.getText().toString().trim()) || TextUtils.isEmpty(loan_qixian.getL1_Tv_02().getText().toString()))) {
                                if (!TextUtils.isEmpty(tv_customerTotal.getText().toString().trim())) {
                                    customerTotal2 = Double.parseDouble(tv_customerTotal.getText().toString().trim());
                                }
                                BigDecimal orderLoanRate = (new BigDecimal(loan_lilv.getText().toString().trim())).divide(new BigDecimal(100));
                                String substring = loan_qixian.getL1_Tv_02().getText().toString();
                                Double qixian = Double.parseDouble(substring.substring(0, substring.length() - 1));
                                int rateCalType;
                                String costingMethodCal;
                                if (select_postion == -1) {
                                    rateCalType = mDetatilsObj.getOrder().getRateCalType();
                                    costingMethodCal = mDetatilsObj.getOrder().getCostingMethodCal();
                                } else {
                                    rateCalType = Integer.parseInt(list_product.get(select_postion).getRateCalType());
                                    costingMethodCal = list_product.get(select_postion).getCostingMethodCal();
                                }


                                if (rateCalType == 0) {
                                    if ("等额分期 (费率计算)".equals(costingMethodCal)) {
                                        customerTotal2 = Double.parseDouble(tv_customerTotal.getText().toString().trim()) * (orderLoanRate.doubleValue() + 1) / (mBaseRate.divide(new BigDecimal(100)).doubleValue() + 1);
                                    } else {
                                        customerTotal2 = Double.parseDouble(tv_customerTotal.getText().toString().trim()) * (orderLoanRate.doubleValue() + 1) / (PMT.calculateRate(mBaseRate.divide(new BigDecimal(100)).doubleValue(), qixian) + 1);
                                    }
                                } else {
                                    if ("等额分期 (费率计算)".equals(costingMethodCal)) {
                                        customerTotal2 = Double.parseDouble(tv_customerTotal.getText().toString().trim()) * (PMT.calculateRate(orderLoanRate.doubleValue(), qixian) + 1) / (mBaseRate.divide(new BigDecimal(100)).doubleValue() + 1);
                                    } else {
                                        customerTotal2 = Double.parseDouble(tv_customerTotal.getText().toString().trim()) * (PMT.calculateRate(orderLoanRate.doubleValue(), qixian) + 1) / (PMT.calculateRate(mBaseRate.divide(new BigDecimal(100)).doubleValue(), qixian) + 1);
                                    }
                                }
                                Log.e("输入标的融资金额监听3customerTotal2", String.valueOf(customerTotal2));
                                tv_customerTotal2.setText(String.valueOf(returnCustomerTotal2(ruleInteger, ruleRemainder, customerTotal2)));
                            }
                        } else {
                            tv_customerTotal2.setText(tv_customerTotal.getText().toString().trim());
                        }
                    }

                    // Recomputes the down payment and sets the cost to it. A deal price of 100000
                    // and an amount of 70000 give "30000/30%" and a cost of 30000.
                    if (mCarInfoObj != null) {
                        if (isLoanType()) {// 得算出 首付比例和首付额
                            double bj = Double.parseDouble(loan_jine.getText().toString().trim());
                            double zj = Double.parseDouble(mCarInfoObj.getDealPrice());
                            // 设置首付额
                            double jj = zj - bj;
                            BigDecimal ratio = new BigDecimal(jj / zj * 100.0).setScale(2, BigDecimal.ROUND_UP);
                            loan_first_money.getL1_Tv_02().setText(
                                    df4.format(jj) + "/" + df2.format(ratio.doubleValue()) + "%");
                            // 设置综合费用
                            zongji_tv.getL1_Tv_02().setText(df4.format(jj));

                        }
                    }

                    BigDecimal obj1 = new BigDecimal(s.toString().trim());
                    // Type 112 checks the amount against the order vehicle's estimate text, and a
                    // non-new vehicle checks it against the local vehicle's estimate. Both go
                    // through T.pricesToast.
                    if (112 == loanType) {
                        if (!TextUtils.isEmpty(mDetatilsObj.getVehicle().getEstimatestr())) {
                            T.pricesToast(mDetatilsObj.getVehicle().getEstimatestr(), baoditoast, obj1, loanType,
                                    loan_jine, SetLoanInfosActivity.this);
                        }
                    }
                    if (mCarInfoObj != null) {
                        // 抵押车
                        BigDecimal vehicleObj = new BigDecimal(s.toString().trim());
                        if (!"new".equals(mCarInfoObj.getVtype())) {
                            T.pricesToast(mCarInfoObj.getEstimatestr(), baoditoast, vehicleObj, loanType, loan_jine,
                                    SetLoanInfosActivity.this);
                        }
                        // On the reject path, the order's range check in ifShouhou replaces the
                        // product range check below.
                        if (isRejectModify) {
                            ifShouhou(s.toString().trim());
                            return;
                        }
                        loan_product_name.setOnClickListener(SetLoanInfosActivity.this);

                        if (-1 != select_postion && !TextUtils.isEmpty(String.valueOf(select_postion))) {
                            if (null != list_product && list_product.size() > 0) {
                                BigDecimal obj2 = new BigDecimal(s.toString().trim());
                                BigDecimal mAmountBegin = list_product.get(select_postion).getAmoutBegin();
                                BigDecimal mAmountEnd = list_product.get(select_postion).getAmoutEnd();
                                // Amounts from the product's amoutBegin to amoutEnd, both
                                // included, run calculator. Outside that range, with a product
                                // shown, the range is displayed, the fee rows are cleared, the
                                // totals are reset from the amount and the product name is
                                // cleared.
                                if (obj2.compareTo(mAmountBegin) != -1 && obj2.compareTo(mAmountEnd) != 1) {
                                    // 可贷金额判断
                                    calculator(s.toString().trim());
                                } else {
                                    if (!TextUtils.isEmpty(loan_product_name.getL1_Tv_02().getText().toString().trim())) {
                                        showToast("可贷金额在" + mAmountBegin + "-" + mAmountEnd + "之间");
                                        ll_view.setVisibility(View.GONE);
                                        ll_view.removeAllViews();
                                        tv_customerTotal.setText(loan_jine.getText().toString().trim());

                                        int ajustMethod = -1, beAdjust = -1, ruleRemainder = -1, ruleInteger = 0;
                                        String withholdMode = "";
                                        if (select_postion == -1) {
                                            if (null != mDetatilsObj.getOrder().getAjustMethod()) {
                                                ajustMethod = mDetatilsObj.getOrder().getAjustMethod();
                                            }
                                            if (null != mDetatilsObj.getOrder().getBeAdjust()) {
                                                beAdjust = mDetatilsObj.getOrder().getBeAdjust();
                                            }
                                            if (ajustMethod == 0) {
                                                if (null != mDetatilsObj.getOrder().getRuleRemainder()) {
                                                    ruleRemainder = mDetatilsObj.getOrder().getRuleRemainder();
                                                }
                                                if (null != mDetatilsObj.getOrder().getRuleInteger()) {
                                                    ruleInteger = mDetatilsObj.getOrder().getRuleInteger();
                                                }

                                            }
                                            if (!TextUtils.isEmpty(mDetatilsObj.getOrder().getWithholdMode())) {
                                                withholdMode = mDetatilsObj.getOrder().getWithholdMode();
                                            }
                                        } else {
                                            ajustMethod = list_product.get(select_postion).getAjustMethod();
                                            beAdjust = list_product.get(select_postion).getBeAdjust();
                                            if (beAdjust == 1) {
                                                ruleRemainder = list_product.get(select_postion).getRuleRemainder();
                                                ruleInteger = list_product.get(select_postion).getRuleInteger();
                                            }
                                            withholdMode = list_product.get(select_postion).getWithholdMode();
                                        }
                                        if (ajustMethod == 0 && beAdjust == 1) {
                                            if (!(TextUtils.isEmpty(loan_lilv.getText().toString().trim()) || TextUtils.isEmpty(loan_qixian.getL1_Tv_02().getText().toString()))) {
                                                if (!TextUtils.isEmpty(tv_customerTotal.getText().toString().trim())) {
                                                    customerTotal2 = Double.parseDouble(tv_customerTotal.getText().toString().trim());
                                                }
                                                BigDecimal orderLoanRate = (new BigDecimal(loan_lilv.getText().toString().trim())).divide(new BigDecimal(100));
                                                String substring = loan_qixian.getL1_Tv_02().getText().toString();
                                                Double qixian = Double.parseDouble(substring.substring(0, substring.length() - 1));
                                                int rateCalType;
                                                String costingMethodCal;
                                                if (select_postion == -1) {
                                                    rateCalType = mDetatilsObj.getOrder().getRateCalType();
                                                    costingMethodCal = mDetatilsObj.getOrder().getCostingMethodCal();
                                                } else {
                                                    rateCalType = Integer.parseInt(list_product.get(select_postion).getRateCalType());
                                                    costingMethodCal = list_product.get(select_postion).getCostingMethodCal();
                                                }


                                                if (rateCalType == 0) {
                                                    if ("等额分期 (费率计算)".equals(costingMethodCal)) {
                                                        customerTotal2 = Double.parseDouble(tv_customerTotal.getText().toString().trim()) * (orderLoanRate.doubleValue() + 1) / (mBaseRate.divide(new BigDecimal(100)).doubleValue() + 1);
                                                    } else {
                                                        customerTotal2 = Double.parseDouble(tv_customerTotal.getText().toString().trim()) * (orderLoanRate.doubleValue() + 1) / (PMT.calculateRate(mBaseRate.divide(new BigDecimal(100)).doubleValue(), qixian) + 1);
                                                    }
                                                } else {
                                                    if ("等额分期 (费率计算)".equals(costingMethodCal)) {
                                                        customerTotal2 = Double.parseDouble(tv_customerTotal.getText().toString().trim()) * (PMT.calculateRate(orderLoanRate.doubleValue(), qixian) + 1) / (mBaseRate.divide(new BigDecimal(100)).doubleValue() + 1);
                                                    } else {
                                                        customerTotal2 = Double.parseDouble(tv_customerTotal.getText().toString().trim()) * (PMT.calculateRate(orderLoanRate.doubleValue(), qixian) + 1) / (PMT.calculateRate(mBaseRate.divide(new BigDecimal(100)).doubleValue(), qixian) + 1);
                                                    }
                                                }
                                                Log.e("输入标的融资金额监听4customerTotal2", String.valueOf(customerTotal2));
                                                tv_customerTotal2.setText(String.valueOf(returnCustomerTotal2(ruleInteger, ruleRemainder, customerTotal2)));
                                            }
                                        } else {
                                            tv_customerTotal2.setText(tv_customerTotal.getText().toString().trim());
                                        }
                                        loan_product_name.getL1_Tv_02().setText("");

                                    }
                                }
                            }
                        }

                    }
                }

            } else { // 融资金额为空
                // An empty box clears both totals, the product, term, rate, down payment, cost,
                // extra amount and fee rows, and hides the price hint.
                tv_customerTotal.setText("");
                tv_customerTotal2.setText("");
                setEmpty(0);
                baoditoast.setVisibility(View.GONE);
                ll_view.setVisibility(View.GONE);
                ll_view.removeAllViews();
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Keeps at most two decimals: "123.456" becomes "123.45".
            String text = s.toString();
            int len = text.indexOf(".");
            if (len <= 0) {
                return;
            }
            int lent = text.length() - len - 1;
            if (lent > 2) {
                s.delete(len + 3, len + 4);
            }
        }

    };


    /**
     * Sets up the approver strip with only the placeholder entry, and wires the switch. Turning
     * the switch on shows the strip. Turning it off with approvers added asks first; both ways of
     * turning it off reset the lists to the placeholder and isMakeSpecial to "0".
     */
    private void initSpecailView() {
        specalName = new ArrayList<>();
        listorderSpeacialVo = new ArrayList<>();
        peopleListTitle = new ArrayList<>();
        treeNode = new TreeNode();
        treeNode.setId("1");
        peopleListTitle.add(treeNode);
        tbPush = (SwitchButton) findViewById(R.id.use_focus_open); // 开关
        ll_accommodation = (LinearLayout) findViewById(R.id.ll_accommodation);

        tbPush.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ll_accommodation.setVisibility(View.VISIBLE);
                    initPersonList();
                } else {
                    // A size above 1 means at least one approver has been added besides the
                    // placeholder.
                    if (peopleListTitle.size() > 1) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(SetLoanInfosActivity.this);
                        builder.setMessage("确认不申请通融吗?");
                        builder.setTitle("提示");
                        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Cancelling turns the switch back on, which runs the checked
                                // branch again and rebuilds the strip adapter over the kept list.
                                tbPush.setChecked(true);
                            }
                        });
                        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                ll_accommodation.setVisibility(View.GONE);
                                isMakeSpecial = "0";
                                // The lists are cleared and the same placeholder is added back, so
                                // the last entry is still the placeholder.
                                peopleListTitle.clear();
                                listorderSpeacialVo.clear();
                                specalName.clear();
                                treeNode.setId("1");
                                peopleListTitle.add(treeNode);
                            }
                        });
                        builder.create().show();
                    } else {
                        ll_accommodation.setVisibility(View.GONE);
                        isMakeSpecial = "0";
                        peopleListTitle.clear();
                        listorderSpeacialVo.clear();
                        specalName.clear();
                        treeNode.setId("1");
                        peopleListTitle.add(treeNode);
                    }
                }
            }
        });
    }

    /**
     * Binds the strip to peopleListTitle. Tapping the last entry, the placeholder, opens the
     * person picker, and tapping any other entry removes the same index from the three aligned
     * lists.
     */
    private void initPersonList() {
        hListViewAdapter = new HorizontalListViewAdapter(this, peopleListTitle, R.layout.horizontal_list_item);
        hListView.setAdapter(hListViewAdapter);
        hListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This works because people are inserted before the placeholder, while names and
                // approver records are appended, so index i means the same person in all three
                // lists.
                if (position != peopleListTitle.size() - 1) {
                    peopleListTitle.remove(position);
                    specalName.remove(position);
                    listorderSpeacialVo.remove(position);
                    hListViewAdapter.notifyDataSetChanged();
                } else {
                    // The flag "1" is passed to the person picker in a LinkedTreeMap.
                    final LinkedTreeMap<String, Object> linkedTreeMap = new LinkedTreeMap<>();
                    linkedTreeMap.put("flage", "1");
                    startActivityForResult(Person_list_Activity.class, linkedTreeMap, REQUEST_CODE);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK || resultCode == 10 || resultCode == RESULT_CANCELED) {
            if (requestCode == REQUEST_CODE) {
                if (null == data) {
                    return;
                }
                TreeNode mNode = (TreeNode) data.getSerializableExtra("people");
                if (!getUserData().getTid().equals(mNode.getId())) {
                    if (specalName.size() > 0) {
                        if (specalName.contains(mNode.getText())) {
                            showToast("已添加!");
                        } else {
                            specalName.add(mNode.getText());
                            // approIndex is the list size after insertion minus one, which equals
                            // the number of people: the first pick gets 1 and the second gets 2.
                            peopleListTitle.add(peopleListTitle.size() - 1, mNode);

                            isMakeSpecial = "1";
                            BizOrderSpecialVo mSpecial = new BizOrderSpecialVo();
                            mSpecial.setApproId(mNode.getId());
                            mSpecial.setApproName(mNode.getText());
                            mSpecial.setApproHeadImg(mNode.getIcon());
                            mSpecial.setMortgageCorpId(getUserData().getCompanyId());
                            mSpecial.setApproIndex(peopleListTitle.size() - 1);
                            listorderSpeacialVo.add(mSpecial);
                            hListViewAdapter.notifyDataSetChanged();
                        }
                    } else {
                        specalName.add(mNode.getText());
                        peopleListTitle.add(peopleListTitle.size() - 1, mNode);

                        isMakeSpecial = "1";
                        BizOrderSpecialVo mSpecial = new BizOrderSpecialVo();
                        mSpecial.setApproId(mNode.getId());
                        mSpecial.setApproName(mNode.getText());
                        mSpecial.setApproHeadImg(mNode.getIcon());
                        mSpecial.setMortgageCorpId(getUserData().getCompanyId());
                        mSpecial.setApproIndex(peopleListTitle.size() - 1);
                        listorderSpeacialVo.add(mSpecial);
                        hListViewAdapter.notifyDataSetChanged();
                    }
                } else {
                    showToast("通融人员不能为自己!");
                }
            } else if (requestCode == REQUEST_SUCCESS_CODE) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    /**
     * Posts the repayment query with the amount, both totals, the entered rate, mBaseRate and the
     * term without its unit character. The payment method comes from the product, or from the
     * saved order on the reject path. onSuccess shows the reply as type 2.
     */
    private void get_repayment() {
        String limit = loan_qixian.getL1_Tv_02().getText().toString();

        HashMap<String, String> data = new HashMap<>();
        if (!isRejectModify) {
            data.put("payType", list_product.get(select_postion).getPaymentMethod());
        } else {
            data.put("payType", mDetatilsObj.getOrder().getPayType());
        }
        data.put("productId", productId);
        data.put("objectLoanAmount", loan_jine.getText().toString());
        data.put("corpus", tv_customerTotal.getText().toString().trim());
        data.put("ajust_corpus", tv_customerTotal2.getText().toString().trim());
        data.put("totalRate", loan_lilv.getText().toString().trim());
        data.put("baseRate", mBaseRate + "");
        data.put("limit", limit.substring(0, limit.length() - 1));
        HttpUtil.httpPost(SetLoanInfosActivity.this, "zs/order/queryOrderRepaymentList/v2_3_1", data, true);
    }

    /**
     * Posts the order check with the transfer date and plate number when they are present. The
     * product id comes from the list, or from the saved order on the reject path. The reply drives
     * onSuccess type 3.
     */
    public void checkOrder() {
        HashMap<String, String> data = new HashMap<>();
        data.put("series_no", mDetatilsObj.getOrder().getTid());
        if (null != mCarInfoObj) {
            if (!TextUtils.isEmpty(tv_transferDate.getText().toString())) {
                data.put("transferDateStr", tv_transferDate.getText().toString());
            }
            if (!TextUtils.isEmpty(mCarInfoObj.getCarNo())) {
                data.put("carNo", mCarInfoObj.getCarNo());
            }
        }

        if (!isRejectModify) {
            data.put("prdId", list_product.get(select_postion).getTid());
        } else {
            data.put("prdId", mDetatilsObj.getOrder().getProductId());
        }
        HttpUtil.httpPost(SetLoanInfosActivity.this, "zs/order/checkOrder", data, false);
    }

    /**
     * 判断车辆信息是否发生改变
     *
     * @return true 为未改变
     */
    private boolean getIsChange() {

        // Returns true unless a local vehicle value differs from the saved one. Deal prices are
        // compared after df4 formatting, so "100000.00" and 100000 count as equal. The VIN counts
        // as changed when the local value is "", or when it is null while a saved VIN exists. A
        // blank model on either side never counts, and without mCarInfoObj all three flags stay
        // true.
        boolean t1 = true, t2 = true, t3 = true;
        // 第一个条件：判定 成交价是否发生改变
        if (null != mCarInfoObj) {
            if (!TextUtils.isEmpty(mCarInfoObj.getDealPrice())) {
                if (mDetatilsObj.getVehicle().getDealPrice() != null) { // 后台返回数据成交价可能为空
                    if (!df4.format(new BigDecimal(mCarInfoObj.getDealPrice())).equals(
                            df4.format(mDetatilsObj.getVehicle().getDealPrice()))) {
                        t1 = false;
                    }
                }
            }
        }

        // 第二个条件：判定 车架号 是否发生改变
        if (null != mCarInfoObj) {
            if (null != mCarInfoObj.getVinNo() && !TextUtils.isEmpty(mCarInfoObj.getVinNo())) {
                if (null != mDetatilsObj.getVehicle().getVinNo()
                        && !TextUtils.isEmpty(mDetatilsObj.getVehicle().getVinNo())) {
                    if (!mCarInfoObj.getVinNo().equals(mDetatilsObj.getVehicle().getVinNo())) {
                        t2 = false;
                    }
                }
            } else if ("".equals(mCarInfoObj.getVinNo()) || (null == mCarInfoObj.getVinNo()
                    && !TextUtils.isEmpty(mDetatilsObj.getVehicle().getVinNo()))) {
                t2 = false;
            }
        }

        // 第三个条件：判定 车辆型号 是否发生改变
        if (null != mCarInfoObj) {
            if (null != mCarInfoObj.getVmodel() && !TextUtils.isEmpty(mCarInfoObj.getVmodel())) {
                if (null != mDetatilsObj.getVehicle().getVmodel()
                        && !TextUtils.isEmpty(mDetatilsObj.getVehicle().getVmodel())) {
                    if (!mCarInfoObj.getVmodel().equals(mDetatilsObj.getVehicle().getVmodel())) {
                        t3 = false;
                    }
                }
            }
        }

        return (t1 && t2 && t3);
    }

    /**
     * 是否是 购车融资
     */
    private Boolean isLoanType() {
        // Nine bizKey values count as purchase loans; the down payment and its part in the cost
        // depend on this check.
        if (100 == loanType || 110 == loanType || 203 == loanType || 202 == loanType || 113 == loanType
                || 102 == loanType || 103 == loanType || 4 == loanType || 5 == loanType) {
            return true;
        }
        return false;
    }

    /**
     * While the remark box can scroll, the parent is kept from intercepting the touch until the
     * finger lifts. Returning false lets the box handle the touch itself.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.pingjia_infos:
                // touch到EditText的响应事件,解决与ScrollView冲突的办法。
                if (canVerticalScroll(pingjia_infos)) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
        }
        return false;
    }

    /**
     * Returns false when the text exactly fills the box, which gives a range of 0. Otherwise it
     * returns true when scrollY is above 0 or below range − 1. With range 100 and scrollY 0 it
     * returns true; with text shorter than the box, say range −50 and scrollY 0, both tests fail.
     */
    private boolean canVerticalScroll(EditText editText) {
        // 垂直方向上的偏移量
        int scrollY = editText.getScrollY();
        // 垂直方向上的真实偏移量
        int scrollRange = editText.getLayout().getHeight()
                - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
        // 当偏移量为0时滑动监听事件并没有销毁，所以加上偏移量大于0小于（真实偏移量-1）时父布局不拦截滑动事件。
        if (scrollRange == 0) {
            return false;
        }
        if (scrollY > 0 || scrollY < (scrollRange - 1)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 公司调整融资金额
     */
    private Double returnCustomerTotal2(int ruleInteger, int ruleRemainder, Double customerTotal2) {
        // Rounds customerTotal2 to ruleInteger decimal places: ruleRemainder 1 rounds down, 0
        // rounds up, 4 rounds half up, and any other value returns the input unchanged. With
        // 73309.09 and ruleInteger 0 these give 73309.0, 73310.0 and 73309.0. A negative
        // ruleInteger rounds to tens or hundreds, so -2 rounding down gives 73300.0.
        Double d = 0.00;
        BigDecimal decimal = new BigDecimal(customerTotal2);
        Log.e("customerTotal2", "" + customerTotal2);
        Log.e("ruleRemainder", "" + ruleRemainder);
        Log.e("ruleIntegerTemp", "" + ruleInteger);
        if (ruleRemainder == 1) {
            d = decimal.setScale(ruleInteger, BigDecimal.ROUND_DOWN).doubleValue();
            Log.e("d", "" + d);
        } else if (ruleRemainder == 0) {
            d = decimal.setScale(ruleInteger, BigDecimal.ROUND_UP).doubleValue();
            Log.e("d", "" + d);
        } else if (ruleRemainder == 4) {
            d = decimal.setScale(ruleInteger, BigDecimal.ROUND_HALF_UP).doubleValue();
            Log.e("d", "" + d);
        } else {
            d = customerTotal2;
        }
        return d;
    }

    /**
     * Asks whether to go on despite the check message. Continuing runs the same tip checks as
     * onSuccess does for status 0, so a tip still gets its own dialog before submit.
     */
    protected void dialogGoOn(String msg, final CheckOrderVo mCheckOrderVo) {
        AlertDialog.Builder builder = new AlertDialog.Builder(SetLoanInfosActivity.this);
        builder.setMessage(msg);
        builder.setTitle("提示");
        builder.setCancelable(true);
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("继续", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                if (mCheckOrderVo.getTips() == 1 && mCheckOrderVo.getTips2() == 1) {
                    String reStr = "1" + mCheckOrderVo.getTipMsg() + "\n" + "2" + mCheckOrderVo.getTipMsg2();
                    dialogGoOn2(reStr);
                } else if (mCheckOrderVo.getTips() == 1) {
                    String reStr = mCheckOrderVo.getTipMsg();
                    dialogGoOn2(reStr);
                } else if (mCheckOrderVo.getTips2() == 1) {
                    String reStr = mCheckOrderVo.getTipMsg2();
                    dialogGoOn2(reStr);
                } else {
                    submit();
                }
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Shows the tip text. Continuing submits, and cancelling leaves the form as it is.
     */
    protected void dialogGoOn2(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(SetLoanInfosActivity.this);
        builder.setMessage(msg);
        builder.setTitle("提示");
        builder.setCancelable(true);
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("继续", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                submit();
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Shows a message whose only button closes it, so the order is not submitted.
     */
    protected void dialogNext(String msg) {
        final AlertDialog mDialog = new AlertDialog.Builder(this).setTitle("提示").setMessage(msg).setCancelable(true)
                .setNegativeButton("确定", null).create();
        mDialog.show();
        // getButton is used after show because the dialog's buttons exist only from then on.
        mDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
    }
}
