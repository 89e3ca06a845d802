/*
 * Shows one loan order awaiting investigation, loaded by the series number passed in the intent
 * extra "data". getData posts the detail request, and onSuccess parses the reply with Gson into
 * OrderDetailsVo. It then builds the customer list from the lenders plus the guarantors whose
 * isJoin equals 1, and renders the selected customer through initView, which fills the basic,
 * bank-credit and other-credit sections. Tapping a customer in the horizontal list re-renders that
 * section set for its index. Screens opened for a result make this activity finish with RESULT_OK,
 * except bank signing, which only hides its button.
 */
package com.solvilor.loansapp.ui.order.container.orderdetails;

import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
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
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.CustomerObj;
import com.solvilor.loansapp.obj.order.CustomerCreditListVo;
import com.solvilor.loansapp.obj.order.OrderDetailsVo;
import com.solvilor.loansapp.obj.order.OrderStateVo;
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

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 待调查
 */
public class To_investigationActivity extends BaseActivity implements View.OnClickListener {

    private HorizontalListView lv_list;
    private ClienteleAdapter adapter;
    /**
     * Customers in display order, lenders first and then joined guarantors; its indexes match the
     * adapter positions, selectPostion and the adapter's select index.
     */
    private ArrayList<CustomerObj> list;
    private OrderDetailsVo mOrderDetailsVo;
    private Public_LinearLayout ll_portrait;
    /**
     * Result text of the last portrait-comparison entry found by setOtherCredit.
     */
    private String portrait_value;
    private Public_LinearLayout ll_acCredit;
    private NestedScrollView sc_view;

    @Override
    protected void getData() {
        // The series number is kept and sent as the "series_no" request parameter.
        series_no = getIntent().getStringExtra("data");
        getOrderDetails(series_no);
    }

    @Override
    protected void refreshView() {

    }

    @Override
    protected void findView() {
        sc_view = (NestedScrollView)findViewById(R.id.sc_view);
        list = new ArrayList<>();
        lv_list = (HorizontalListView) findViewById(R.id.lv_list);
        adapter = new ClienteleAdapter(this, list, R.layout.item_clientele);
        // Starts at index 0 so the highlighted item agrees with selectPostion's initial value of
        // 0.
        adapter.setSelectIndex(0);
        lv_list.setAdapter(adapter);
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Scrolls back to the top so the newly chosen customer's details are seen from
                // their start.
                sc_view.scrollTo(0,0);
                // selectPostion and the adapter's select index are set together; pushInfo reads
                // the first, while the bank-credit and see-more clicks read the second.
                selectPostion=position;
                adapter.setSelectIndex(position);
                adapter.notifyDataSetChanged();
                initView(list.get(position));
                // Runs after initView, so it overrides any portrait row that setOtherCredit just
                // showed; only the first customer can keep the portrait row visible.
                if (position>0){
                    ll_portrait.setVisibility(View.GONE);
                }
            }
        });
        // These three only look up views and attach listeners; every render method later uses the
        // fields they fill, so they must finish before the detail response is rendered.
        basicInformation();
        bankCredit();
        otherCredit();
    }

    /**
     * Last measured line counts, written from the pre-draw listeners once the text has been laid
     * out.
     */
    private int remarklineCount =0;
    private int lineCount =0;
    private Public_LinearLayout_2 proposal;
    private Public_LinearLayout_2 loan_info;
    private RelativeLayout re_back_ll;
    private TextView tv_result,tv_proposal;
    private TextView tv_open;
    private LinearLayout ll_proposal;

    /**
     * Binds the basic-information, return-banner and bottom-bar views and hides their right-hand
     * images. tv_open starts hidden until the returned reason text has been measured.
     */
    private void basicInformation() {
        loan_info = (Public_LinearLayout_2) findViewById(R.id.loan_info);
        loan_info.setDetatil(0);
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

        re_back_ll = (RelativeLayout) findViewById(R.id.id_stickynavlayout_topview);
        proposal = (Public_LinearLayout_2) findViewById(R.id.proposal);
        proposal.setDetatil(0);
        ll_proposal = (LinearLayout) findViewById(R.id.ll_proposal);
        tv_proposal = (TextView) findViewById(R.id.tv_proposal);
        tv_result = (TextView) findViewById(R.id.tv_result);
        ll_bottom = (LinearLayout) findViewById(R.id.ll_bottom);
        tv_close = (TextView) findViewById(R.id.tv_close);
        tv_modifyorder = (TextView) findViewById(R.id.tv_modifyorder);
        tv_close.setOnClickListener(this);
        tv_modifyorder.setOnClickListener(this);

        tv_open = (TextView) findViewById(R.id.tv_open);
        tv_open.setVisibility(View.GONE);
        tv_open.setOnClickListener(this);

        ll_banksign =(LinearLayout) findViewById(R.id.ll_banksign);
        ll_banksign.setOnClickListener(this);
    }

    /**
     * Fills the name, phone, ID and bank card rows for the given customer. Extra controls (return
     * banner, bottom bar, bank-sign button, return reason, edit entry) are set up only when the
     * order is in one of two literal returned states.
     */
    private void setBasicInformation(CustomerObj mCustomeritem) {
        loan_name_tv.setText_hint();
        phone_public.setText_hint();
        card_id_public.setText_hint();
        loan_id_bank.setText_hint();
        loan_name_tv.setText_2(mCustomeritem.getName());
        phone_public.setText_2(mCustomeritem.getCellphone());
        card_id_public.setText_2(mCustomeritem.getIdentityNo());
        loan_id_bank.setText_2(mCustomeritem.getBankCardno());
        // An empty grade shows a fixed literal instead of leaving the row blank.
        if (!TextUtils.isEmpty(mCustomeritem.getZmxyAccreditGrade())){
            ll_acCredit.setText_2(mCustomeritem.getZmxyAccreditGrade());
        }else {
            ll_acCredit.setText_2("未查询");
        }

        // The order state is compared to two exact literals; in any other state the banner, bottom
        // bar and edit entry keep whatever visibility they already had.
        if ("征信已退回".equals(mOrderDetailsVo.getOrder().getOrderState())||
                "征信资料初审退回".equals(mOrderDetailsVo.getOrder().getOrderState())){
            re_back_ll.setVisibility(View.VISIBLE);
            ll_bottom.setVisibility(View.VISIBLE);
            // isInhand equal to 0 hides the bottom bar; any other value shows it and continues to
            // the bank-sign check.
            if (mOrderDetailsVo.getOrder().getIsInhand() ==0){
                ll_bottom.setVisibility(View.GONE);
            }else{
                ll_bottom.setVisibility(View.VISIBLE);
                // The bank-sign button appears only when the current user's tid equals the order's
                // applyNo and interviewState is exactly "0"; "-1", any other value or another user
                // hides it.
                if (getUserData().getTid().equals(mOrderDetailsVo.getOrder().getApplyNo())){
                    if ("-1".equals(mOrderDetailsVo.getOrder().getInterviewState())){
                        ll_banksign.setVisibility(View.GONE);
                    }else if ("0".equals(mOrderDetailsVo.getOrder().getInterviewState())){
                        ll_banksign.setVisibility(View.VISIBLE);
                    }else {
                        ll_banksign.setVisibility(View.GONE);
                    }
                }else {
                    ll_banksign.setVisibility(View.GONE);
                }
            }

            // Takes the first opinion of the first order state; a null or empty opinion list
            // leaves tv_result unchanged. get(0) expects at least one order state.
            if (mOrderDetailsVo.getOrderStates().get(0).getOpinions()==null){

            }else {
                if (mOrderDetailsVo.getOrderStates().get(0).getOpinions().size()!=0){
                    tv_result.setText(mOrderDetailsVo.getOrderStates().get(0).getOpinions().get(0));
                }
            }
            // Line counts are only known after layout, so this one-shot pre-draw listener removes
            // itself and then measures. For example, 5 lines are cut to 3 with an ellipsis and
            // tv_open is shown, while 2 lines hide tv_open. Returning false cancels this draw pass
            // so the new line limit is drawn next.
            tv_result.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    tv_result.getViewTreeObserver().removeOnPreDrawListener(this);
                    lineCount = tv_result.getLineCount();
                    if (lineCount>=3){
                        tv_result.setLines(3);
                        tv_result.setEllipsize(TextUtils.TruncateAt.END);
                        tv_open.setVisibility(View.VISIBLE);
                    }else {
                        tv_open.setVisibility(View.GONE);
                    }
                    return false;
                }
            });
            // Only the applicant gets the edit entry; its click goes to pushInfo through onClick.
            if (mOrderDetailsVo.getOrder().getApplyNo().equals(getUserData().getTid())){
                loan_info.setDetatil(1);
                loan_info.setTextRight("编辑");
                loan_info.setOnClickListener(this);
            }
        }
        // Set on every render, whatever the order state.
        tv_proposal.setText(mCustomeritem.getBigDataRiskRecommendations());
    }

    //银行征信
    private LinearLayout bank_credit_results,ll_seeMove;
    private Public_LinearLayout_2 bankcredit;
    private Public_LinearLayout tv_bank1, tv_bank2, tv_bank3, tv_bank4, tv_bank5, tv_bank6, tv_bank7, tv_bank8, tv_bank9, loan_name_tv, phone_public, card_id_public, loan_id_bank,
            tv_checkbank;
    private TextView tv_remark;
    private int remarklineCount_2 =0;

    /**
     * Binds the bank-credit views. The results block stays hidden until initView finds a customer
     * that needs bank credit, and the see-more link stays hidden until the remark has been
     * measured.
     */
    private void bankCredit() {
        bank_credit_results = (LinearLayout) findViewById(R.id.bank_credit_results);
        bank_credit_results.setVisibility(View.GONE);
        bankcredit = (Public_LinearLayout_2) findViewById(R.id.bankcredit);
        bankcredit.setOnClickListener(this);
        bankcredit.setDetatil(0);
        tv_checkbank = (Public_LinearLayout) findViewById(R.id.tv_checkbank);
        tv_checkbank.setImgRightVisibilityGone();
        tv_bank1 = (Public_LinearLayout) findViewById(R.id.tv_bank1);
        tv_bank1.setImgRightVisibilityGone();
        tv_remark = (TextView) findViewById(R.id.tv_remark);

        ll_seeMove = (LinearLayout) findViewById(R.id.ll_seeMove);
        ll_seeMove.setVisibility(View.GONE);
        ll_seeMove.setOnClickListener(this);
    }

    //其他征信
    private LinearLayout other_credit;
    private LinearLayout add_credit;
    private LinearLayout note_information, orderremark_seeMove;
    private TextView beizhun_info;
    private Public_LinearLayout_2 ll_linearlayout2;

    /**
     * Binds the other-credit section and the order-remark views; the section stays hidden until
     * setOtherCredit adds a row.
     */
    private void otherCredit() {
        other_credit = (LinearLayout) findViewById(R.id.other_credit);
        add_credit = (LinearLayout) findViewById(R.id.add_credit);
        other_credit.setVisibility(View.GONE);
        note_information = (LinearLayout) findViewById(R.id.note_information);
        beizhun_info = (TextView) findViewById(R.id.beizhun_info);
        ll_linearlayout2 = (Public_LinearLayout_2) findViewById(R.id.ll_linearlayout2);
        ll_linearlayout2.setWarn("0");
        orderremark_seeMove = (LinearLayout) findViewById(R.id.orderremark_seeMove);
        orderremark_seeMove.setOnClickListener(this);
    }

    /**
     * Rebuilds the other-credit rows for one customer. add_credit is emptied first, so switching
     * customers never stacks rows. ll_proposal is shown only when there is more than one entry.
     */
    private void setOtherCredit(ArrayList<CustomerCreditListVo> customerCreditList) {
            // An empty list hides both ll_proposal and the whole other-credit section.
            if (customerCreditList.size()>0){
                if (customerCreditList.size()>1){
                    ll_proposal.setVisibility(View.VISIBLE);
                }else {
                    ll_proposal.setVisibility(View.GONE);
                }
                // Cleared before the loop so the rows belong only to the customer now being shown.
                add_credit.removeAllViews();
                for (int j = 0; j < customerCreditList.size(); j++) {
                    View inflate = LayoutInflater.from(this).inflate(R.layout.othercreidit_child, null);
                    TextView tv_key = (TextView)inflate.findViewById(R.id.tv_key);
                    ImageView iv_img = (ImageView)inflate.findViewById(R.id.iv_img);
                    TextView tv_value = (TextView)inflate.findViewById(R.id.tv_value);
                    // A portrait comparison entry is matched under either spelling and shown in
                    // ll_portrait rather than as a row; a portrait entry hides the other_credit
                    // section only while no rows have been added.
                    if ("人像比对".equals(customerCreditList.get(j).getName())||"人像对比".equals(customerCreditList.get(j).getName())){
                        portrait_value = customerCreditList.get(j).getResult();
                        ll_portrait.setVisibility(View.VISIBLE);
                        ll_portrait.setText_2(portrait_value);
                        // Example: for entries [portrait, A], the portrait comes first with no
                        // rows yet, so the section is hidden; A then shows it and adds one row.
                        // For [A, portrait], the section stays visible because one row already
                        // exists.
                        other_credit.setVisibility(add_credit.getChildCount() > 0 ? View.VISIBLE : View.GONE);
                    }else{
                        other_credit.setVisibility(View.VISIBLE);
                        tv_key.setText(customerCreditList.get(j).getName());
                        if (!TextUtils.isEmpty(customerCreditList.get(j).getResult())){
                            // The result is rendered as HTML markup; an empty result leaves the
                            // inflated row's default text.
                            tv_value.setText(Html.fromHtml(customerCreditList.get(j).getResult()));
                        }
                        // A flag of 0 shows the abnormal icon and 1 the correct icon; null hides
                        // the image, and any other value keeps the image as inflated.
                        if (customerCreditList.get(j).getFlag() !=null){
                            if (customerCreditList.get(j).getFlag() ==0){
                                iv_img.setVisibility(View.VISIBLE);
                                iv_img.setImageResource(R.mipmap.abnormality_n_3dp);
                            }else if (customerCreditList.get(j).getFlag() ==1){
                                iv_img.setVisibility(View.VISIBLE);
                                iv_img.setImageResource(R.mipmap.correct_n_3dp);
                            }
                        }else {
                            iv_img.setVisibility(View.GONE);
                        }
                        add_credit.addView(inflate);
                    }
                }
            }else {
                if (customerCreditList.size()<1){
                    ll_proposal.setVisibility(View.GONE);
                }
                other_credit.setVisibility(View.GONE);
            }

    }

    /**
     * Index of the customer being shown; starts at 0, the first lender.
     */
    private int selectPostion=0;


    /**
     * Responses are routed by request URL; only the order-detail URL is handled here.
     */
    @Override
    public void onSuccess(String response, String url) {
        switch (url) {
            case "zs/order/detail/v3_0":
                mOrderDetailsVo = new Gson().fromJson(response, OrderDetailsVo.class);
                // Example: one lender and guarantors with isJoin [1, 0, 1] give a list of three:
                // the lender, the first guarantor and the third.
                list.addAll( mOrderDetailsVo.getLenderInfo());
                for (int i = 0; i < mOrderDetailsVo.getGuaranteeInfo().size(); i++) {
                    if (1 == mOrderDetailsVo.getGuaranteeInfo().get(i).getIsJoin()) {
                        list.add(mOrderDetailsVo.getGuaranteeInfo().get(i));
                    }
                }
                tv_title.setText(mOrderDetailsVo.getOrder().getOrderState());
                setOrderRemark();
                // Renders the customer at selectPostion, which needs the list to hold at least
                // that many entries.
                initView(list.get(selectPostion));
                adapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Renders one customer's sections. The bank-credit block appears only when needBankCredit is
     * 1, and its status text gets one color for each of three literal statuses, with a fallback
     * color for any other status.
     */
    private void initView(CustomerObj mCustomeritem) {
        setBasicInformation(mCustomeritem);
        if (mCustomeritem.getNeedBankCredit() == 1) {
            bank_credit_results.setVisibility(View.VISIBLE);
            tv_bank1.setText_2(mCustomeritem.getCreditBank().getCreditStatus());
            if ("关注".equals(mCustomeritem.getCreditBank().getCreditStatus())) {
                tv_bank1.setTextRightColor(Color.parseColor("#fca42f"));
            } else if ("正常".equals(mCustomeritem.getCreditBank().getCreditStatus())) {
                tv_bank1.setTextRightColor(Color.parseColor("#34bf49"));
            } else if ("符合".equals(mCustomeritem.getCreditBank().getCreditStatus())) {
                tv_bank1.setTextRightColor(Color.parseColor("#FF34BF49"));
            } else {
                tv_bank1.setTextRightColor(Color.parseColor("#ff5c64"));
            }
            // The order-level credit bank is written only when it is non-empty; otherwise the row
            // keeps its earlier text.
            if (!TextUtils.isEmpty(mOrderDetailsVo.getOrder().getCreditBank())) {
                tv_checkbank.setText_2(mOrderDetailsVo.getOrder().getCreditBank());
                tv_checkbank.setImgRightVisibilityGone();
            }

            // An empty description is hidden and also cleared, so the line count measured below
            // reflects no text instead of the previous customer's.
            if (TextUtils.isEmpty(mCustomeritem.getCreditBank().getCreditDiscription())){
                tv_remark.setVisibility(View.GONE);
                tv_remark.setText("");
            }else{
                tv_remark.setVisibility(View.VISIBLE);
                tv_remark.setText(mCustomeritem.getCreditBank().getCreditDiscription());
            }
            bankcredit.setDetatil(0);

        } else {
            bank_credit_results.setVisibility(View.GONE);
        }
        // Hidden first, then the pre-draw listener shows the see-more link only when the remark
        // runs past 2 lines.
        ll_seeMove.setVisibility(View.GONE);
        tv_remark.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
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
        });
        // Other credit is rebuilt for every customer shown, after the basic and bank sections.
        setOtherCredit(mCustomeritem.getCustomerCreditList());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_close:
                // Opens the close screen with the whole order; a RESULT_OK under COLOSE_ORDER
                // finishes this screen.
                startActivityForResult(CloseOrderActivity.class,mOrderDetailsVo,COLOSE_ORDER);
                break;
            case R.id.tv_modifyorder:
                actionModify();
                break;
            case R.id.bankcredit:
                // Users whose roleId equals this literal open the credit detail screen with the
                // order tid, the customer tid and type "1". Every other user opens the bank credit
                // detail screen with the whole customer object.
                if (getUserData().getRoleId().equals("dddcbadc41a611e6832a141877660a90")) {
                    HashMap params = new HashMap();
                    params.put("orderTid",mOrderDetailsVo.getOrder().getTid());
                    params.put("custNo",list.get(adapter.getSelectIndex()).getTid());
                    params.put("titleName","银行征信概要");
                    params.put("type","1");
                    startActivity(CreditDetatilActivity.class,params);
                } else {
                    HashMap params = new HashMap();
                    params.put("mCustomerObj",list.get(adapter.getSelectIndex()));
                    params.put("titleName","银行征信概要");
                    startActivity(BankCreditDetatilActivity.class,params);
                }
                break;
            case R.id.ll_seeMove:
                HashMap<String, Object> params = new HashMap<>();
                params.put("title", "征信结果简述");
                // Opens the full credit description for the highlighted customer, the text that
                // tv_remark may show only in part.
                params.put("Contents", list.get(adapter.getSelectIndex()).getCreditBank().getCreditDiscription());
                startActivity(ReportActivity.class, params);
                break;
            case R.id.loan_info:
                pushInfo();
                break;
            case R.id.orderremark_seeMove:
                HashMap<String, Object> params1 = new HashMap<>();
                params1.put("title", "订单备注");
                params1.put("Contents", mOrderDetailsVo.getOrder().getRemark());
                startActivity(ReportActivity.class, params1);
                break;
            case R.id.tv_open:
                // 展开
                HashMap<String, Object> params2 = new HashMap<>();
                params2.put("title", "退回原因");
                // Passes the first order state, the same entry whose first opinion fills
                // tv_result.
                params2.put("orderDetails", mOrderDetailsVo.getOrderStates().get(0));
                startActivity(FindingsActivity.class, params2);
                break;
            case R.id.ll_banksign://银行签字
                HashMap<String, Object> param = new HashMap<>();
                param.put("orderDetails",mOrderDetailsVo);
                // A RESULT_OK under BANKSIGN hides the bank-sign button without reloading.
                startActivityForResult(EntryBankSignInfoActivity.class,param,BANKSIGN);
                break;

        }
    }

    /**
     * Opens the edit screen for the shown customer. It passes the other customers from
     * filterUserlist, plus the position and role; a RESULT_OK returns through RESULT_CODE5.
     */
    private void pushInfo() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userlist", filterUserlist(list));
        params.put("updataCustomerObj", list.get(selectPostion));
        params.put("orderDetailsVo", mOrderDetailsVo);
        params.put("rebumit", String.valueOf(1));
        params.put("actionType", 2);
        params.put("postion", selectPostion);
        params.put("role", list.get(selectPostion).getRole());
        params.put("isAdd", "");
        params.put("isTurnOff", "1");
        startActivityForResult(AddFillnlnfoActivity.class, params, RESULT_CODE5);
    }

    /**
     * Copies every non-null customer except the one at selectPostion. For example, three customers
     * with selectPostion 1 give [customer 0, customer 2].
     */
    private ArrayList<CustomerObj> filterUserlist(ArrayList<CustomerObj> lender) {
        ArrayList<CustomerObj> releaseIds = new ArrayList<>();
        for (int i = 0; i < lender.size(); i++) {
            if (lender.get(i) != null) {
                if (i != selectPostion) {
                    releaseIds.add(lender.get(i));
                }
            }
        }
        return releaseIds;
    }


    private String series_no;


    /**
     * Request codes must stay distinct because onActivityResult tells the returning screens apart
     * only by these values.
     */
    private static final int NUMBER = 10018;
    private static final int RESULT_CODE5 = 1005;
    private static final int COLOSE_ORDER = 1006;
    private static final int BANKSIGN = 10077;
    /**
     * Posts the user id, series number and role id; the reply arrives in onSuccess under the same
     * URL string, so the two literals must match.
     */
    private void getOrderDetails(String series_no) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", getUserData().getTid());
        params.put("series_no", series_no);
        params.put("roleId", getUserData().getRoleId());
        HttpUtil.httpPost(this, "zs/order/detail/v3_0", params,true);
    }

    private LinearLayout ll_bottom,ll_banksign;
    private TextView tv_close, tv_modifyorder;

    /**
     * Unlike list, userlist holds every guarantor, including those whose isJoin is not 1, together
     * with all lenders.
     */
    private void actionModify() {

        ArrayList<CustomerObj> userlist = new ArrayList<>();
        userlist.clear();
        userlist.addAll(mOrderDetailsVo.getLenderInfo());
        userlist.addAll(mOrderDetailsVo.getGuaranteeInfo());
        HashMap<String, Object> params = new HashMap<>();
        params.put("actionType", 2);
        params.put("applyVehType", mOrderDetailsVo.getVehicle().getVtype());
        params.put("loanType", mOrderDetailsVo.getOrder().getBizKey());
        params.put("userlist", userlist);
        params.put("orderId", mOrderDetailsVo.getOrder().getTid());
        params.put("orderDetailsVo", mOrderDetailsVo);
        params.put("isAdd", "");
        params.put("isTurnOff", "1");
        startActivityForResult(ModifyCustomerActivity.class, params, NUMBER);
    }

    /**
     * Only RESULT_OK is acted on; a cancelled or failed child leaves this screen unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case NUMBER:
                    // A successful modify finishes this screen with RESULT_OK so its caller can
                    // react.
                    setResult(RESULT_OK);
                    finish();
                    break;
                case RESULT_CODE5:
                    // Without result data the screen stays open; otherwise the child's isCreate
                    // value is passed on to this screen's caller.
                    if (data == null) {
                        return;
                    }
                    String isCreate = data.getStringExtra("isCreate");
                    Intent intent = new Intent();
                    intent.putExtra("isCreate", isCreate);
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
                case  COLOSE_ORDER:
                    setResult(RESULT_OK);
                    finish();
                    break;
                // Bank signing is the only result that keeps this screen open; it just hides the
                // button so it can't be used again.
                case BANKSIGN:
                    ll_banksign.setVisibility(View.GONE);
                    break;

            }
        }
    }

    /**
     * Passes the layout to the base activity.
     */
    public To_investigationActivity() {
        super(R.layout.to_investigation);
    }
    /**
     * Shows the order remark only when it is non-empty, then measures it once after layout. The
     * see-more link appears only past 2 lines, and an empty remark leaves the note section as it
     * was.
     */
    public void setOrderRemark() {
        if (!TextUtils.isEmpty(mOrderDetailsVo.getOrder().getRemark())) {
            note_information.setVisibility(View.VISIBLE);
            beizhun_info.setText(mOrderDetailsVo.getOrder().getRemark());
            beizhun_info.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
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
            });
        }
    }
}
