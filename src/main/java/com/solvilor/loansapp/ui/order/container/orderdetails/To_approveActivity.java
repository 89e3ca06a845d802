/*
 * Shows one loan order under review and lets the user act on it. getData reads the order keys from
 * the launching intent and posts a detail request. onSuccess parses the reply into mOrderDetailsVo
 * and rebuilds the customer list from the lenders plus the guarantors whose isJoin is 1. initView
 * then fills the basic-information, bank-credit and other-credit sections for the selected
 * customer. Clicks open detail, edit, close-order and bank-sign screens, and onActivityResult
 * either reloads the details or finishes with RESULT_OK. The views bound in findView and its
 * helpers must exist before the detail reply arrives, because onSuccess and initView write to
 * them.
 */
package com.solvilor.loansapp.ui.order.container.orderdetails;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.gson.Gson;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.ClienteleAdapter;
import com.solvilor.loansapp.log.Log;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.CarInfoObj;
import com.solvilor.loansapp.obj.CustomerObj;
import com.solvilor.loansapp.obj.order.CustomerCreditListVo;
import com.solvilor.loansapp.obj.order.OrderDetailsVo;
import com.solvilor.loansapp.ui.banksign.EntryBankSignInfoActivity;
import com.solvilor.loansapp.ui.order.container.approve.BankCreditDetatilActivity;
import com.solvilor.loansapp.ui.order.container.approve.CloseOrderActivity;
import com.solvilor.loansapp.ui.order.container.approve.CreditDetatilActivity;
import com.solvilor.loansapp.ui.order.container.approve.FindingsActivity;
import com.solvilor.loansapp.ui.order.container.approve.ReportActivity;
import com.solvilor.loansapp.ui.order.generateorder.AddFillnlnfoActivity;
import com.solvilor.loansapp.ui.order.generateorder.ModifyCustomerActivity;
import com.solvilor.loansapp.util.HorizontalListView;
import com.solvilor.loansapp.widget.Public_LinearLayout;
import com.solvilor.loansapp.widget.Public_LinearLayout_2;
import com.solvilor.loansapp.widget.StickyNavLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 描述: 待审核
 */
public class To_approveActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Scrolled back to the top whenever another customer is picked in the horizontal list.
     */
    private NestedScrollView sc_view;

    private StickyNavLayout stickynavlayout;
    private RelativeLayout id_stickynavlayout_topview;

    // 银行征信查询结果
    private LinearLayout bank_credit_results;
    /**
     * Header row of the bank-credit section; initView calls setDetatil(0) on it each time the
     * section is shown.
     */
    private Public_LinearLayout_2 bankcredit;
    private Public_LinearLayout tv_bank1;
    private Public_LinearLayout tv_bank2;
    private Public_LinearLayout tv_bank3;
    private Public_LinearLayout tv_bank4;
    private Public_LinearLayout tv_bank5;
    private Public_LinearLayout tv_bank6;
    private Public_LinearLayout tv_bank7;
    private Public_LinearLayout tv_bank8;
    private Public_LinearLayout tv_bank9;
    /**
     * Shows the order-level credit bank; initView only overwrites it when that value is non-empty,
     * so otherwise the earlier text stays.
     */
    private Public_LinearLayout tv_checkbank;
    private Public_LinearLayout ll_acCredit;// 芝麻信用

    private Public_LinearLayout ll_portrait;

    // 其它征信查询结果

    private TextView tv_creiditdetails;

    /**
     * Latest parsed detail reply, null until the first "zs/order/detail/v3_0" success; the click
     * handlers and reSubmit dereference it, and only toAddve checks it for null.
     */
    private OrderDetailsVo mOrderDetailsVo;

    private CarInfoObj mCarInfoObj;

    // 订单备注
    private LinearLayout note_information;
    private TextView beizhun_info;
    // 其它征信查询结果
    private Public_LinearLayout_2 ll_linearlayout2;

    // 初审
    private LinearLayout ll_findings;// 完整布局
    private LinearLayout isbeBankCredit;// 需要征信之后显示
    private TextView tv_Preliminary; // 是否通过
    private TextView tv_result;// 初审意见
    private TextView tv_open;// 展开栏

    /**
     * Line count of the first preliminary opinion, measured in a pre-draw listener because it is
     * only known after layout.
     */
    private int lineCount = 0;

    /**
     * Line count of the credit description in tv_remark, used to decide whether the "see more"
     * link appears.
     */
    private int remarklineCount = 0;

    private HorizontalListView lv_list;

    private ClienteleAdapter adapter;

    private String CUSTOMER_ID_LENDER = "lender";

    /**
     * Customers in the horizontal list; the adapter wraps this same instance, so clearing and
     * refilling it and then calling notifyDataSetChanged updates the list on screen.
     */
    private ArrayList<CustomerObj> list;

    private String series_no;
    private String userId;
    private int isInhand;

    /**
     * On RESULT_OK the returned customers are appended to list and the whole list is resubmitted
     * for a credit query.
     */
    private static final int REQUEST_ADDUSER = 10001;
    /**
     * Request code of the customer-edit screen; a RESULT_OK reply reloads the order details.
     */
    private static final int RESULT_CODE5 = 1005;


    private static final int REQUEST_ROLE1 = 1001;
    private static final int REQUEST_ROLE2 = 1002;
    private static final int REQUEST_ROLE3 = 1003;
    private static final int REQUEST_ROLE4 = 1004;
    private int isshow1 = 1;
    private int isshow2 = 1;
    private int isshow3 = 1;

    /**
     * Index into list of the displayed customer; it is kept equal to the adapter's select index,
     * and handlers read either one.
     */
    private int selectPostion = 0;// 列表选中对应的列表角色

    private Public_LinearLayout loan_name_tv;
    private Public_LinearLayout card_id_public; // 身份证
    private Public_LinearLayout loan_id_bank; // 银行卡
    private Public_LinearLayout phone_public;

    private Public_LinearLayout_2 loan_info;

    /**
     * Bottom action bar with the close-order and assessment buttons; onSuccess hides it when the
     * order's isInhand is 0.
     */
    private LinearLayout ll_bottom;

    private TextView tv_close;//关闭订单
    private TextView tv_addve;//组合评估

    private LinearLayout ll_seeMove;//查看更多

    private NestedScrollView openclose;

    /**
     * Result text of the last portrait-comparison entry, also written into the ll_portrait row.
     */
    private String portrait_value;

    private LinearLayout other_credit;

    private LinearLayout add_credit;

    /**
     * Line count of the order remark; more than 2 lines shows orderremark_seeMove.
     */
    private int remarklineCount_2 = 0;

    private LinearLayout orderremark_seeMove;//订单备注查看更多

    private TextView tv_remark;//备注详情
    private String carType;
    private String loan_type;//信贷产品

    /**
     * Taken from the intent; together with the order's own isYueOrder flag it decides whether
     * toAddve asks for the vehicle type first.
     */
    private String isYueOrder;

    private ImageView iv_help_center;
    private ImageView iv_creidit;



    /**
     * Hands the to_approve layout to BaseActivity.
     */
    public To_approveActivity() {
        super(R.layout.to_approve);
    }


    @Override
    protected void getData() {
        // Adds this instance to the activityList kept by BaseActivity.
        activityList.add(this);
        // The "data" extra must be a HashMap<String, String>; if it is absent,
        // getSerializableExtra returns null and the data.get calls below throw.
        HashMap<String, String> data = (HashMap<String, String>) getIntent().getSerializableExtra("data");
        series_no = data.get("series_no");
        userId = data.get("userId");
        carType = data.get("applyVehType");
        loan_type = data.get("loanType");
        isYueOrder = data.get("isYueOrder");
        // Starts the load; the reply arrives in onSuccess under the same URL key.
        getOrderDetails(series_no);
    }

    @Override
    protected void refreshView() {

    }

    /**
     * Binds the views and sets the listeners; the adapter is created over the still-empty list
     * with index 0 selected, so the first customer is highlighted once data arrives.
     */
    @Override
    protected void findView() {
        stickynavlayout = (StickyNavLayout) findViewById(R.id.stickynavlayout);
        sc_view = (NestedScrollView) findViewById(R.id.sc_view);
        public_title_bar.setBackgroundResource(R.color.white);

        ll_banksign = (LinearLayout) findViewById(R.id.ll_banksign);
        ll_banksign.setOnClickListener(this);

        list = new ArrayList<>();
        lv_list = (HorizontalListView) findViewById(R.id.hlv);
        adapter = new ClienteleAdapter(this, list, R.layout.item_clientele);
        adapter.setSelectIndex(0);
        lv_list.setAdapter(adapter);
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The selection is stored in both selectPostion and the adapter before initView
                // redraws, because later handlers read one or the other.
                sc_view.scrollTo(0, 0);
                selectPostion = position;
                adapter.setSelectIndex(position);
                adapter.notifyDataSetChanged();
                initView(list.get(position));

            }

        });
        // These helpers bind the fields that initView and onSuccess later fill; each hides its
        // section until data decides otherwise.
        initPrelininary();
        initBottom();
        basicInformation();
        bankCredit();
        otherCredit();
    }

    /**
     * Binds the preliminary-review views and hides the opinion block and its expand link until
     * setPrelininary finds a review to show.
     */
    private void initPrelininary() {
        ll_findings = (LinearLayout) findViewById(R.id.ll_findings);
        id_stickynavlayout_topview = (RelativeLayout) findViewById(R.id.id_stickynavlayout_topview);
        isbeBankCredit = (LinearLayout) findViewById(R.id.isbeBankCredit);
        isbeBankCredit.setVisibility(View.GONE);
        tv_Preliminary = (TextView) findViewById(R.id.tv_Preliminary);
        tv_result = (TextView) findViewById(R.id.tv_result);
        tv_open = (TextView) findViewById(R.id.tv_open);
        tv_open.setVisibility(View.GONE);
        tv_open.setOnClickListener(this);

    }

    /**
     * Fills the preliminary-review block only when the order's beRiskCredit is exactly 1; null or
     * any other value leaves these views as they are.
     */
    private void setPrelininary(OrderDetailsVo mOrderDetailsVo) {

        if (mOrderDetailsVo.getOrder().getBeRiskCredit() != null) {
            if (1 == mOrderDetailsVo.getOrder().getBeRiskCredit()) {
                id_stickynavlayout_topview.setVisibility(View.VISIBLE);
                ll_findings.setVisibility(View.VISIBLE);
                isbeBankCredit.setVisibility(View.VISIBLE);
                tv_Preliminary.setText(mOrderDetailsVo.getPreliminary().getChangeResult());
                // Only an exact "通过" result is drawn green; any other text, including null, is
                // drawn red.
                if ("通过".equals(mOrderDetailsVo.getPreliminary().getChangeResult())) {
                    tv_Preliminary.setTextColor(Color.parseColor("#FF34BF49"));

                } else {
                    tv_Preliminary.setTextColor(Color.parseColor("#FFFF4C4C"));
                }
                if (mOrderDetailsVo.getPreliminary().getOpinions() != null
                        && mOrderDetailsVo.getPreliminary().getOpinions().size() > 0) {

                    // Only the first opinion is shown here; tv_open opens FindingsActivity with
                    // the whole preliminary object.
                    tv_result.setText(mOrderDetailsVo.getPreliminary().getOpinions().get(0));
                }
                // The line count is only valid after layout, so it is read in a pre-draw listener
                // that removes itself first and runs once for each call.
                ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        tv_result.getViewTreeObserver().removeOnPreDrawListener(this);
                        lineCount = tv_result.getLineCount();
                        Log.e("dsada", lineCount + "");
                        // For example, an opinion that wraps to 5 lines is cut to 3 with an end
                        // ellipsis and tv_open appears; 3 lines or fewer are shown in full.
                        if (lineCount > 3) {
                            tv_result.setLines(3);
                            tv_result.setEllipsize(TextUtils.TruncateAt.END);
                            tv_open.setVisibility(View.VISIBLE);
                        } else {
                            tv_open.setVisibility(View.GONE);
                        }
                        // Returning false cancels this draw pass, so the text is not first drawn
                        // at full height before the 3-line limit applies.
                        return false;
                    }
                };
                tv_result.getViewTreeObserver().addOnPreDrawListener(preDrawListener);


            }
        }


    }

    /**
     * Renders every section for one customer; it is called on each item click and after each
     * detail reload.
     */
    private void initView(CustomerObj customerObj) {
        // The portrait row is shown only for customers whose role is "1".
        if ("1".equals(customerObj.getRole())) {
            ll_portrait.setVisibility(View.VISIBLE);
        } else {
            ll_portrait.setVisibility(View.GONE);
        }
        // 客户基本信息
        setBasicInformation(customerObj);
        // 银行征信结果
        if ((customerObj.getNeedBankCredit() != null) && (customerObj.getNeedBankCredit() == 1)) {
            // Shown only when needBankCredit is exactly 1; null or any other value hides the whole
            // bank-credit section.
            bank_credit_results.setVisibility(View.VISIBLE);
            bankcredit.setDetatil(0);

            // 正常/逾期
            tv_bank1.setText_2(customerObj.getCreditBank().getCreditStatus());
            // "关注" is orange, "正常" and "符合" are green, and any other status, including null, is
            // red.
            if ("关注".equals(customerObj.getCreditBank().getCreditStatus())) {
                tv_bank1.setTextRightColor(Color.parseColor("#fca42f"));
            } else if ("正常".equals(customerObj.getCreditBank().getCreditStatus())) {
                tv_bank1.setTextRightColor(Color.parseColor("#34bf49"));
            } else if ("符合".equals(customerObj.getCreditBank().getCreditStatus())) {
                tv_bank1.setTextRightColor(Color.parseColor("#FF34BF49"));
            } else {
                tv_bank1.setTextRightColor(Color.parseColor("#ff5c64"));
            }

            if (!TextUtils.isEmpty(mOrderDetailsVo.getOrder().getCreditBank())) {
                tv_checkbank.setText_2(mOrderDetailsVo.getOrder().getCreditBank());
                tv_checkbank.setImgRightVisibilityGone();
            }
            // An empty description hides tv_remark and clears it, so the line count measured below
            // belongs to this customer and not the previous one.
            if (TextUtils.isEmpty(customerObj.getCreditBank().getCreditDiscription())) {
                tv_remark.setVisibility(View.GONE);
                tv_remark.setText("");
            } else {
                tv_remark.setVisibility(View.VISIBLE);
                tv_remark.setText(customerObj.getCreditBank().getCreditDiscription());
            }


        } else {
            bank_credit_results.setVisibility(View.GONE);

        }
        // The link starts hidden and the listener below reveals it only when the description needs
        // more than 2 lines; for example, a 4-line text shows "see more", which opens
        // ReportActivity with the full text.
        ll_seeMove.setVisibility(View.GONE);
        ViewTreeObserver.OnPreDrawListener preDrawListener1 = new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                tv_remark.getViewTreeObserver().removeOnPreDrawListener(this);
                remarklineCount = tv_remark.getLineCount();
                if (remarklineCount > 2) {
                    ll_seeMove.setVisibility(View.VISIBLE);
                } else {
                    ll_seeMove.setVisibility(View.GONE);
                }

                return false;
            }
        };
        tv_remark.getViewTreeObserver().addOnPreDrawListener(preDrawListener1);
        // 其他征信查询结果
        setOtherCredit(customerObj.getCustomerCreditList());
    }

    /**
     * Dispatches on the request URL; each case matches a post made elsewhere in this class.
     */
    @Override
    public void onSuccess(String result, String url) {
        switch (url) {
            case "zs/order/detail/v3_0":// 订单详情
                // Each reply replaces the whole snapshot, and the title shows the order state.
                mOrderDetailsVo = new Gson().fromJson(result, OrderDetailsVo.class);
                tv_title.setText(mOrderDetailsVo.getOrder().getOrderState());
                // An isInhand of 0 hides every bottom action; any other value shows the bar and
                // then decides on the bank-sign entry.
                if (mOrderDetailsVo.getOrder().getIsInhand() == 0) {
                    ll_bottom.setVisibility(View.GONE);
                } else {
                    ll_bottom.setVisibility(View.VISIBLE);
                    // The bank-sign entry is shown only when the logged-in user's tid equals the
                    // order's applyNo and the interview state is "-2"; every other state hides it.
                    if (getUserData().getTid().equals(mOrderDetailsVo.getOrder().getApplyNo())) {
                        if ("-1".equals(mOrderDetailsVo.getOrder().getInterviewState())) {
                            ll_banksign.setVisibility(View.GONE);
                        } else if ("-2".equals(mOrderDetailsVo.getOrder().getInterviewState())) {
                            ll_banksign.setVisibility(View.VISIBLE);
                        } else {
                            ll_banksign.setVisibility(View.GONE);
                        }

                    } else {
                        ll_banksign.setVisibility(View.GONE);
                    }
                }

                // The applicant gets the "修改订单" right button unless the order state is "订单已关闭";
                // everyone else has the button hidden.
                if (mOrderDetailsVo.getOrder().getApplyNo().equals(getUserData().getTid())) {
                    if (!"订单已关闭".equals(mOrderDetailsVo.getOrder().getOrderState())) {
                        tv_right.setText("修改订单");
                        tv_right.setOnClickListener(this);
                    } else {
                        tv_right.setVisibility(View.GONE);
                    }


                } else {
                    tv_right.setVisibility(View.GONE);
                }
                // Only the applicant can edit customer info; setWarn("1") replaces the "0" set in
                // basicInformation.
                if (mOrderDetailsVo.getOrder().getApplyNo().equals(getUserData().getTid())) {
                    loan_info.setTextRight("编辑");
                    loan_info.setOnClickListener(this);
                    loan_info.setWarn("1");
                }

                setOrderRemark();

                // The list is cleared before it is refilled, so repeated reloads do not pile up
                // duplicate customers.
                list.clear();
                setPrelininary(mOrderDetailsVo);
                list.addAll(mOrderDetailsVo.getLenderInfo());
                // Lenders are always included, guarantors only when isJoin is 1; for example, one
                // lender plus guarantors with isJoin 1, 0, 1 gives three entries.
                for (int i = 0; i < mOrderDetailsVo.getGuaranteeInfo().size(); i++) {
                    if (1 == mOrderDetailsVo.getGuaranteeInfo().get(i).getIsJoin()) {
                        list.add(mOrderDetailsVo.getGuaranteeInfo().get(i));
                    }
                }
                // selectPostion survives reloads, so after an edit and refresh the same position
                // is shown again. If the rebuilt list is shorter, the first customer is shown.
                if (selectPostion >= list.size()) {
                    selectPostion = 0;
                    adapter.setSelectIndex(0);
                }
                initView(list.get(selectPostion));
                // Refreshes the horizontal list after the rebuild so the highlight matches
                // selectPostion.
                adapter.notifyDataSetChanged();
                break;
            // After a customer identity change the whole order is reloaded.
            case "zs/v1/order/customer/identity":
                getOrderDetails(series_no);
                break;
            // Once the credit query is accepted, the caller gets RESULT_OK and this screen closes.
            case "zs/order/queryCustomerCredit/v3":
                showToast("已提交查询，请等待征信结果");
                setResult(Activity.RESULT_OK);
                finish();
                break;

        }
    }

    /**
     * Request code of the close-order screen; RESULT_OK finishes this screen as well.
     */
    public static final int COLOSE_ORDER = 10101;//关闭订单
    /**
     * Shared by ModifyCustomerActivity and CarInfoActivity; RESULT_OK from either finishes this
     * screen with RESULT_OK.
     */
    private static final int NUMBER = 10008;
    private LinearLayout ll_banksign;
    /**
     * Request code of the bank-sign screen; RESULT_OK only hides the entry, without a reload.
     */
    private static final int BANKSIGN = 10077;//银行面签

    /**
     * Routes each clickable view to a detail, edit or action screen using the selected customer
     * and mOrderDetailsVo.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bankcredit:
                // Users whose role id equals this fixed value get CreditDetatilActivity with only
                // the order and customer ids; all other users get the selected CustomerObj itself.
                if (getUserData().getRoleId().equals("dddcbadc41a611e6832a141877660a90")) {
                    HashMap<String, String> dataThree = new HashMap<>();
                    dataThree.put("orderTid", mOrderDetailsVo.getOrder().getTid());
                    dataThree.put("custNo", list.get(adapter.getSelectIndex()).getTid());
                    dataThree.put("titleName", "银行征信结果");
                    dataThree.put("type", "1");
                    startActivity(CreditDetatilActivity.class, dataThree);

                } else {
                    HashMap<String, Serializable> data = new HashMap<>();
                    data.put("mCustomerObj", list.get(adapter.getSelectIndex()));
                    data.put("titleName", "银行征信结果");
                    startActivity(BankCreditDetatilActivity.class, data);
                }
                break;

            case R.id.orderremark_seeMove://查看更多
                HashMap<String, String> data = new HashMap<>();
                data.put("title", "订单备注");
                // Passes the full remark, of which beizhun_info may show only a shortened form.
                data.put("Contents", mOrderDetailsVo.getOrder().getRemark());
                startActivity(ReportActivity.class, data);
                break;
            case R.id.tv_addve://组合评估
                toAddve();
                break;
            case R.id.tv_close://关闭订单
                // Passes the whole detail object; the RESULT_OK handling is in onActivityResult
                // under COLOSE_ORDER.
                startActivityForResult(CloseOrderActivity.class, mOrderDetailsVo, COLOSE_ORDER);
                break;
            case R.id.ll_seeMove:
                HashMap<String, String> reportData = new HashMap<>();
                reportData.put("title", "征信结果简述");
                reportData.put("Contents", list.get(adapter.getSelectIndex()).getCreditBank().getCreditDiscription());
                startActivity(ReportActivity.class, reportData);
                break;
            case R.id.tv_open:
                HashMap<String, Object> findingsData = new HashMap<>();
                findingsData.put("title", "初审结果");
                findingsData.put("orderDetails", mOrderDetailsVo.getPreliminary());
                startActivity(FindingsActivity.class, findingsData);
                break;
            case R.id.loan_info:
                HashMap<String, Serializable> RegistrationData = new HashMap<>();
                // Sends the other customers, via filterUserlist, separately from the one being
                // edited along with its position and role; RESULT_OK under RESULT_CODE5 reloads
                // the details.
                RegistrationData.put("userlist", filterUserlist(list));
                RegistrationData.put("updataCustomerObj", list.get(selectPostion));
                RegistrationData.put("orderDetailsVo", mOrderDetailsVo);
                RegistrationData.put("rebumit", String.valueOf(1));
                RegistrationData.put("actionType", 2);
                RegistrationData.put("postion", selectPostion);
                RegistrationData.put("role", list.get(selectPostion).getRole());
                RegistrationData.put("isTurnOff", "");
                startActivityForResult(AddFillnlnfoActivity.class, RegistrationData, RESULT_CODE5);
                break;
            case R.id.ll_banksign://银行面签

                HashMap<String, OrderDetailsVo> dataBank = new HashMap<>();
                dataBank.put("orderDetails", mOrderDetailsVo);
                startActivityForResult(EntryBankSignInfoActivity.class, dataBank, BANKSIGN);
                break;
            case R.id.ivRightImage:
                // Unlike list, the set sent here includes every guarantor, whichever isJoin value
                // it has.
                currentIndex = adapter.getSelectIndex();
                ArrayList<CustomerObj> allCustomer = new ArrayList<>();
                allCustomer.clear();
                allCustomer.addAll(mOrderDetailsVo.getLenderInfo());
                allCustomer.addAll(mOrderDetailsVo.getGuaranteeInfo());
                HashMap<String, Serializable> map = new HashMap<>();
                map.put("actionType", 2);
                map.put("applyVehType", carType);
                map.put("loanType", loan_type);
                map.put("userlist", allCustomer);
                map.put("orderId", mOrderDetailsVo.getOrder().getTid());
                map.put("orderDetailsVo", mOrderDetailsVo);
                map.put("isTurnOff", "");
                startActivityForResult(ModifyCustomerActivity.class, map, NUMBER);
                break;
        }
    }

    /*
     * 组合评估
     */
    private void toAddve() {
        // Blocks the assessment until every listed customer has an authorize image, naming those
        // without one in a toast.
        if (mOrderDetailsVo != null) {
            StringBuffer stringBuffer = new StringBuffer();
            ArrayList<String> temp = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                if (TextUtils.isEmpty(list.get(i).getAuthorizeImg())) {
                    temp.add(list.get(i).getName());
                }
            }
            for (int i = 0; i < temp.size(); i++) {
                // A comma follows every name but the last; with three missing names A, B, C the
                // loop appends "A,", then "B,", then "C", and a single name gets no comma.
                if ((temp.size() - 1) != 0 && (i != temp.size() - 1)) {
                    stringBuffer.append(temp.get(i) + ",");
                } else {
                    stringBuffer.append(temp.get(i));
                }
            }
            if (temp.size() > 0) {
                showToast("请完善" + stringBuffer.toString() + "的客户资料");
            } else {
                // The vehicle-type dialog is skipped only when the intent gave no isYueOrder and
                // the order flag is not 1; then the intent's carType is used directly.
                if (TextUtils.isEmpty(isYueOrder) && (1 != mOrderDetailsVo.getOrder().getIsYueOrder())) {
                    jumpCarInfoAct(carType);
                } else {
                    doDialogAction(this, carType, "新车", "二手车");
                }
            }

        }
    }

    /*
     * 过滤掉选中的客户
     */
    private ArrayList<CustomerObj> filterUserlist(ArrayList<CustomerObj> list) {
        // Skips null entries and the entry at selectPostion, which is an index into the original
        // list; for example, three customers with selectPostion 1 give entries 0 and 2.
        ArrayList<CustomerObj> newList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) != null) {
                if (i != selectPostion) {
                    newList.add(list.get(i));
                }
            }
        }
        return newList;
    }

    /**
     * Uses the userId from the intent rather than the logged-in tid, along with the series number
     * and the current role id.
     */
    private void getOrderDetails(String seriesNo) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("series_no", seriesNo);
        map.put("roleId", getUserData().getRoleId());
        HttpUtil.httpPost(this, "zs/order/detail/v3_0", map, true);
    }

    /**
     * Only RESULT_OK is handled; a cancelled child screen leaves this screen as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ADDUSER:
                    // Appends the returned customers and resubmits the whole list; a successful
                    // submit then closes this screen through onSuccess.
                    ArrayList<CustomerObj> result = (ArrayList<CustomerObj>) data.getSerializableExtra("data");
                    list.addAll(result);

                    adapter.notifyDataSetChanged();
                    reSubmit();
                    break;
                case RESULT_CODE5:
                    getOrderDetails(series_no);
                    break;
                case NUMBER:
                    setResult(RESULT_OK);
                    finish();
                    break;
                case COLOSE_ORDER:
                    setResult(RESULT_OK);
                    finish();
                    break;
                case BANKSIGN:
                    ll_banksign.setVisibility(View.GONE);
                    break;
            }
        }
    }


    /**
     * Binds the basic-information rows, hides their right-side images and sets the edit row's warn
     * state to "0" until onSuccess finds the user is the applicant.
     */
    private void basicInformation() {
        loan_info = (Public_LinearLayout_2) findViewById(R.id.loan_info);
        loan_info.setWarn("0");


        // 借款人基本信息
        loan_name_tv = (Public_LinearLayout) findViewById(R.id.loan_name_tv);
        loan_name_tv.setImgRightVisibilityGone();
        phone_public = (Public_LinearLayout) findViewById(R.id.loan_cell_phone_tv);
        phone_public.setImgRightVisibilityGone();
        card_id_public = (Public_LinearLayout) findViewById(R.id.loan_id_card);
        card_id_public.setImgRightVisibilityGone();
        loan_id_bank = (Public_LinearLayout) findViewById(R.id.loan_id_bank);
        loan_id_bank.setImgRightVisibilityGone();
        ll_portrait = (Public_LinearLayout) findViewById(R.id.ll_portrait);
        ll_portrait.setImgRightVisibilityGone();
        ll_acCredit = (Public_LinearLayout) findViewById(R.id.ll_acCredit);
        ll_acCredit.setImgRightVisibilityGone();
    }

    private void initBottom() {
        ll_bottom = (LinearLayout) findViewById(R.id.ll_bottom);
        tv_close = (TextView) findViewById(R.id.tv_close);
        tv_close.setOnClickListener(this);
        tv_addve = (TextView) findViewById(R.id.tv_addve);
        tv_addve.setOnClickListener(this);

    }

    /**
     * Fills the four basic rows for the given customer; setText_hint is applied to each row before
     * its new value is set.
     */
    private void setBasicInformation(CustomerObj customerObj) {
        loan_name_tv.setText_hint();
        phone_public.setText_hint();
        card_id_public.setText_hint();
        loan_id_bank.setText_hint();

        loan_name_tv.setText_2(customerObj.getName());
        phone_public.setText_2(customerObj.getCellphone());
        card_id_public.setText_2(customerObj.getIdentityNo());
        loan_id_bank.setText_2(customerObj.getBankCardno());

        // A null or empty grade shows "未查询" instead of leaving the previous customer's grade.
        if (!TextUtils.isEmpty(customerObj.getZmxyAccreditGrade())) {
            ll_acCredit.setText_2(customerObj.getZmxyAccreditGrade());
        } else {
            ll_acCredit.setText_2("未查询");
        }


    }

    /**
     * Binds the bank-credit views and hides the section until initView finds a customer that needs
     * bank credit.
     */
    private void bankCredit() {
        bank_credit_results = (LinearLayout) findViewById(R.id.bank_credit_results);
        bank_credit_results.setVisibility(View.GONE);

        // 银行征信
        bankcredit = (Public_LinearLayout_2) findViewById(R.id.bankcredit);
        // 正常/逾期
        tv_bank1 = (Public_LinearLayout) findViewById(R.id.tv_bank1);
        tv_bank1.setImgRightVisibilityGone();

        tv_checkbank = (Public_LinearLayout) findViewById(R.id.tv_checkbank);
        tv_checkbank.setImgRightVisibilityGone();
        tv_remark = (TextView) findViewById(R.id.tv_remark);
        ll_seeMove = (LinearLayout) findViewById(R.id.ll_seeMove);
        ll_seeMove.setVisibility(View.GONE);
        ll_seeMove.setOnClickListener(this);


    }

    /**
     * Binds the other-credit and order-remark views; both see-more links route through onClick.
     */
    private void otherCredit() {
        other_credit = (LinearLayout) findViewById(R.id.other_credit);
        other_credit.setVisibility(View.GONE);
        add_credit = (LinearLayout) findViewById(R.id.add_credit);
        note_information = (LinearLayout) findViewById(R.id.note_information);
        ll_linearlayout2 = (Public_LinearLayout_2) findViewById(R.id.ll_linearlayout2);
        ll_linearlayout2.setWarn("0");
        orderremark_seeMove = (LinearLayout) findViewById(R.id.orderremark_seeMove);
        orderremark_seeMove.setOnClickListener(this);
        beizhun_info = (TextView) findViewById(R.id.beizhun_info);

    }

    /**
     * The parameter shadows the list field. Old rows are removed only when the new list is
     * non-empty; on null or empty input they stay, but the whole section is hidden.
     */
    private void setOtherCredit(ArrayList<CustomerCreditListVo> list) {

        if (list != null && list.size() > 0) {
            add_credit.removeAllViews();
            for (int i = 0; i < list.size(); i++) {
                View view = LayoutInflater.from(this).inflate(R.layout.othercreidit_child, null);
                TextView tv_key = (TextView) view.findViewById(R.id.tv_key);
                ImageView iv_img = (ImageView) view.findViewById(R.id.iv_img);
                TextView tv_value = (TextView) view.findViewById(R.id.tv_value);

                // Portrait entries ("人像比对" or "人像对比") go to the portrait row instead of a child
                // row, and the section stays visible only if rows were already added; for example,
                // [portrait, X] ends visible, [portrait] alone ends hidden.
                if ("人像比对".equals(list.get(i).getName()) || "人像对比".equals(list.get(i).getName())) {
                    portrait_value = list.get(i).getResult();
                    ll_portrait.setText_2(portrait_value);
                    other_credit.setVisibility(add_credit.getChildCount() > 0 ? View.VISIBLE : View.GONE);
                } else {
                    other_credit.setVisibility(View.VISIBLE);
                    tv_key.setText(list.get(i).getName());
                    if (!TextUtils.isEmpty(list.get(i).getResult())) {
                        // The result is rendered as HTML; an empty result leaves the inflated
                        // layout's own text.
                        tv_value.setText(Html.fromHtml(list.get(i).getResult()));
                    }

                    // A flag of 0 shows the abnormal icon, 1 the correct icon, and null hides the
                    // image; any other value leaves the layout's default.
                    if (list.get(i).getFlag() != null) {
                        if (0 == list.get(i).getFlag()) {
                            iv_img.setVisibility(View.VISIBLE);
                            iv_img.setImageResource(R.mipmap.abnormality_n_3dp);
                        } else if (1 == list.get(i).getFlag()) {
                            iv_img.setVisibility(View.VISIBLE);
                            iv_img.setImageResource(R.mipmap.correct_n_3dp);
                        }
                    } else {
                        iv_img.setVisibility(View.GONE);
                    }

                    add_credit.addView(view);
                }


            }
        } else {
            other_credit.setVisibility(View.GONE);
        }


    }

    /**
     * Serializes the whole list as JSON into "info" with the workflow task id, so mOrderDetailsVo
     * must already be loaded; the reply is handled under "zs/order/queryCustomerCredit/v3".
     */
    private void reSubmit() {
        String info = new Gson().toJson(list);
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", getUserData().getTid());
        map.put("series_no", series_no);
        map.put("info", info);
        map.put("roleId", getUserData().getRoleId());
        map.put("workflowTaskid", mOrderDetailsVo.getOrder().getWorkflowTaskid());
        HttpUtil.httpPost(this, "zs/order/queryCustomerCredit/v3", map);
    }

    /**
     * Posts a customer type, id, role and status change for this order; its reply triggers a full
     * reload in onSuccess.
     */
    private void setaddGuarantee(String customer_type, String customer_id, String role, String status) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", getUserData().getTid());
        map.put("series_no", series_no);
        map.put("customer_type", customer_type);
        map.put("customer_id", customer_id);
        map.put("role", role);
        map.put("status", status);
        HttpUtil.httpPost(this, "zs/v1/order/customer/identity", map, true);
    }

    /**
     * Set to the adapter's selection when ModifyCustomerActivity is opened.
     */
    private int currentIndex = -1;

    /*
     * 弹框
     */
    public void doDialogAction(Activity context, String applyVehType, String str1, String str2) {
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.CustomDialog).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        final Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setContentView(R.layout.marrlagedialog);
        View view = window.getDecorView();
        final LinearLayout ll_y = (LinearLayout) view.findViewById(R.id.ll_y);//新车
        final LinearLayout ll_n = (LinearLayout) view.findViewById(R.id.ll_n);//二手车
        TextView dialog_cancel = (TextView) view.findViewById(R.id.dialog_cancel);//取消按钮
        TextView dia_txt1 = (TextView) view.findViewById(R.id.dia_txt1);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView dia_txt2 = (TextView) view.findViewById(R.id.dia_txt2);
        tv_title.setText("车辆类型");
        dia_txt1.setText(str1);
        dia_txt2.setText(str2);
        ll_y.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // "new" and "sec_hd" are the applyVehType values passed on; the dialog closes
                // before CarInfoActivity starts.
                jumpCarInfoAct("new");
                ll_y.setSelected(true);
                ll_n.setSelected(false);
            }
        });

        ll_n.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                jumpCarInfoAct("sec_hd");
                ll_y.setSelected(false);
                ll_n.setSelected(true);
            }
        });

        /*
         * 取消按钮
         */
        dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Opens CarInfoActivity with actionType 5 and the chosen vehicle type; its RESULT_OK arrives
     * under NUMBER and finishes this screen.
     */
    public void jumpCarInfoAct(String applyVehType) {
        HashMap<String, Serializable> map = new HashMap<>();
        map.put("actionType", 5);
        map.put("applyVehType", applyVehType);
        map.put("loanType", loan_type);
        map.put("series_no", series_no);
        map.put("mOrderDetailsVo", mOrderDetailsVo);
        startActivityForResult(CarInfoActivity.class, map, NUMBER);

    }

    /**
     * 订单备注
     */
    public void setOrderRemark() {
        // An empty remark returns early, leaving note_information's visibility unchanged and
        // adding no listener; otherwise a remark longer than 2 lines reveals orderremark_seeMove.
        if (!TextUtils.isEmpty(mOrderDetailsVo.getOrder().getRemark())) {
            note_information.setVisibility(View.VISIBLE);
            beizhun_info.setText(mOrderDetailsVo.getOrder().getRemark());
        } else {
            return;
        }
        ViewTreeObserver.OnPreDrawListener preDrawListener2 = new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                beizhun_info.getViewTreeObserver().removeOnPreDrawListener(this);
                remarklineCount_2 = beizhun_info.getLineCount();
                if (remarklineCount_2 > 2) {
                    orderremark_seeMove.setVisibility(View.VISIBLE);
                } else {
                    orderremark_seeMove.setVisibility(View.GONE);
                }

                return false;
            }
        };
        beizhun_info.getViewTreeObserver().addOnPreDrawListener(preDrawListener2);

    }


}
