/*
 * Shows one loan order's details in four tabs (credit, vehicle, materials, loan) and the action
 * buttons for that order. getData reads the order number from the intent and requests the details.
 * The detail response fills the header, builds the tab views, picks the title-bar action and
 * whether the approve button shows, then requests the uploaded-material states. When a loan term
 * exists it also requests the repayment plan. Those two later responses go to the third and fourth
 * tab views, which the detail response must already have created. Screens opened from here report
 * back through onActivityResult, which reloads the details or closes the page.
 */
package com.solvilor.loansapp.ui.order.container.orderdetails;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.CarInfoObj;
import com.solvilor.loansapp.obj.order.OrderDataVo;
import com.solvilor.loansapp.obj.order.OrderDetailsVo;
import com.solvilor.loansapp.obj.order.OrderVo;
import com.solvilor.loansapp.obj.repayment.OrderRepaymentVo;
import com.solvilor.loansapp.ui.bindbank.BindBankActivity;
import com.solvilor.loansapp.ui.bindbank.UntieActivity;
import com.solvilor.loansapp.ui.order.container.calculator.Apply_loan_Activity;
import com.solvilor.loansapp.ui.order.container.calculator.principal_approve.Accommodating_Activity;
import com.solvilor.loansapp.ui.order.container.calculator.principal_approve.ApprovalPending_Activity;
import com.solvilor.loansapp.ui.order.container.calculator.principal_approve.ReplyOrder_Activity;
import com.solvilor.loansapp.ui.order.container.view.To_submit_view1;
import com.solvilor.loansapp.ui.order.container.view.To_submit_view2;
import com.solvilor.loansapp.ui.order.container.view.To_submit_view3;
import com.solvilor.loansapp.ui.order.container.view.To_submit_view4;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 订单详情：征信、车辆、资料、贷款四个页签（To_submit_view1..4）
 */
public class ToSubmit_Activity extends BaseActivity implements View.OnClickListener {

    /** 车辆类型，加车时传给 CarInfoActivity */
    public String carType;
    /** 业务类型 */
    public String loan_type;

    /**
     * Order number taken from the intent; every detail request, including reloads, sends it as
     * series_no.
     */
    private String series_no;
    /** 列表页签位置，没有传时为 -1 */
    private int currentposition = -1;
    /**
     * Null until the first detail response arrives; onClick ignores every tap while it is null.
     */
    private OrderDetailsVo mOrderDetailsVo;

    private TextView tv_orderno, tv_applyname, tv_approve;
    private TextView[] tabs;
    private FrameLayout fl_content;
    /**
     * One content view per tab, indexed like tabs. Slot 3 is null whenever the loan tab is hidden.
     */
    private View[] views = new View[4];
    /**
     * Kept separately so onSuccess can pass the material list to this view after it has been
     * placed in views.
     */
    private To_submit_view3 view3;
    /**
     * Exists only when the order has a loan term; the repayment response is delivered to it.
     */
    private To_submit_view4 view4;
    /**
     * Selected tab. It outlives reloads, so after returning from another screen the same tab is
     * shown again.
     */
    private int tabIndex = 0;

    public ToSubmit_Activity() {
        super(R.layout.act_tosubmit);
    }

    @Override
    protected void getData() {
        activityList.add(this);
        // The intent must carry a String-to-String HashMap under "data". currentposition stays -1
        // unless the map holds a non-empty value, which must then parse as an int.
        HashMap<String, String> data = (HashMap<String, String>) getIntent().getSerializableExtra("data");
        series_no = data.get("series_no");
        carType = data.get("applyVehType");
        loan_type = data.get("loanType");
        if (!TextUtils.isEmpty(data.get("currentposition"))) {
            currentposition = Integer.parseInt(data.get("currentposition"));
        }
        // The request starts here, but no tab view exists until its response arrives in onSuccess.
        getOrderDetails();
    }

    @Override
    protected void findView() {
        tv_title.setText("订单详情");
        tv_orderno = (TextView) findViewById(R.id.tv_orderno);
        tv_applyname = (TextView) findViewById(R.id.tv_applyname);
        fl_content = (FrameLayout) findViewById(R.id.fl_content);
        tv_approve = (TextView) findViewById(R.id.tv_approve);
        tv_approve.setOnClickListener(this);
        tabs = new TextView[]{(TextView) findViewById(R.id.tv_tab1), (TextView) findViewById(R.id.tv_tab2),
                (TextView) findViewById(R.id.tv_tab3), (TextView) findViewById(R.id.tv_tab4)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
    }

    @Override
    protected void refreshView() {

    }

    public int getCurrentposition() {
        return currentposition;
    }

    private void getOrderDetails() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", getUserData().getTid());
        params.put("series_no", series_no);
        params.put("roleId", getUserData().getRoleId());
        // The response comes back to onSuccess under this same path string.
        HttpUtil.httpPost(this, "zs/order/detail/v3_0", params, true);
    }

    /**
     * 查询上传资料（To_submit_view3 下拉刷新也调用）
     */
    public void getOrderExtends(String orderId) {
        // The response sets view3's list in onSuccess. This needs view3 to exist, and it does: the
        // detail response builds view3 before it calls this method.
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", getUserData().getTid());
        map.put("orderId", orderId);
        HttpUtil.httpPost(this, "zs/v1/materials/getOrderUploadFileStateV2_4", map, false);
    }

    /**
     * 还款计划，贷款页签点击贷款金额时显示
     */
    private void getRepayment(OrderVo order) {
        // Fills the repayment query from the order's pay type, product, amounts, rates and term.
        // It is only called once view4 exists, so the response has somewhere to go.
        HashMap<String, String> data = new HashMap<>();
        data.put("payType", order.getPayType());
        data.put("productId", order.getProductId());
        data.put("objectLoanAmount", String.valueOf(order.getObjectLoanAmount()));
        data.put("corpus", String.valueOf(order.getLoanAmount()));
        data.put("ajust_corpus", String.valueOf(order.getAjustLoanAmount()));
        data.put("totalRate", String.valueOf(order.getLoanInterestRate()));
        data.put("baseRate", String.valueOf(order.getLoanBaseRate()));
        data.put("limit", String.valueOf(order.getLoanLimit()));
        HttpUtil.httpPost(this, "zs/order/queryOrderRepaymentList/v2_3_1", data, false);
    }

    @Override
    public void onSuccess(String response, String url) {
        switch (url) {
            case "zs/order/detail/v3_0":
                // Every detail response rebuilds all tab views from scratch, so a reload replaces
                // the previous views and their data.
                mOrderDetailsVo = new Gson().fromJson(response, OrderDetailsVo.class);
                OrderVo order = mOrderDetailsVo.getOrder();
                tv_title.setText(order.getOrderState());
                tv_orderno.setText("订单号：" + order.getOrderno());
                tv_applyname.setText("申请人：" + order.getApplyName());
                views[0] = new To_submit_view1(this, mOrderDetailsVo);
                views[1] = new To_submit_view2(this, mOrderDetailsVo);
                view3 = new To_submit_view3(this);
                view3.setOrderState(order.getOrderState());
                view3.setmOrderDetatilsObj(mOrderDetailsVo);
                views[2] = view3;
                // 贷款信息填写后才有贷款页签
                if (order.getLoanLimit() != null && order.getLoanLimit() != 0) {
                    view4 = new To_submit_view4(this, mOrderDetailsVo, order.getOrderState());
                    views[3] = view4;
                    tabs[3].setVisibility(View.VISIBLE);
                    getRepayment(order);
                } else {
                    views[3] = null;
                    tabs[3].setVisibility(View.GONE);
                    // If the loan tab was selected and is now gone, fall back to the first tab so
                    // showTab never gets a null view.
                    if (tabIndex == 3) {
                        tabIndex = 0;
                    }
                }
                // Runs only after all four slots are assigned, so the selected index points at a
                // built view or at tab 0.
                showTab(tabIndex);
                // 申请人手中的订单：待提交贷款信息填写贷款信息，待申请放款申请放款；其余状态按是否已绑卡绑定或解绑还款卡
                tv_right.setVisibility(getUserData().getTid().equals(order.getApplyNo()) && Integer.valueOf(1).equals(order.getIsInhand()) ? View.VISIBLE : View.GONE);
                // The chosen label is also the action key: doOrderAction compares tv_right's text
                // against these same strings, so both places must change together.
                tv_right.setText("待提交贷款信息".equals(order.getOrderState()) ? "填写贷款信息" : "待申请放款".equals(order.getOrderState()) ? "申请放款"
                        : mOrderDetailsVo.getCardBinding() == null ? "绑卡" : "解绑");
                tv_right.setOnClickListener(this);
                // 待办页签里有审批意见可选、仍在自己手里的订单，由当前审批人审批
                boolean approvable = currentposition == 0 && mOrderDetailsVo.getOrderAuditList() != null
                        && !mOrderDetailsVo.getOrderAuditList().isEmpty() && Integer.valueOf(1).equals(order.getIsInhand());
                tv_approve.setVisibility(approvable ? View.VISIBLE : View.GONE);
                // Material states are requested last, after view3 has been built above.
                getOrderExtends(order.getTid());
                break;
            case "zs/v1/materials/getOrderUploadFileStateV2_4":
                // TypeToken keeps the element type, so Gson builds OrderDataVo objects instead of
                // generic maps.
                ArrayList<OrderDataVo> list = new Gson().fromJson(response, new TypeToken<ArrayList<OrderDataVo>>() {
                }.getType());
                view3.setOrderDataVo(list);
                break;
            case "zs/order/queryOrderRepaymentList/v2_3_1":
                // This response only follows a getRepayment call, which happens only after view4
                // is assigned.
                view4.setmRepaymentVo(new Gson().fromJson(response, OrderRepaymentVo.class));
                break;
        }
    }

    /**
     * Highlights the chosen tab and swaps its view into the frame. views[index] must not be null,
     * which is why the loan tab is hidden when slot 3 is empty.
     */
    private void showTab(int index) {
        tabIndex = index;
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(Color.parseColor(i == index ? "#147EFB" : "#333333"));
        }
        fl_content.removeAllViews();
        fl_content.addView(views[index]);
    }

    @Override
    public void onClick(View v) {
        // 详情返回前页签内容为空
        if (mOrderDetailsVo == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_tab1:
                showTab(0);
                break;
            case R.id.tv_tab2:
                showTab(1);
                break;
            case R.id.tv_tab3:
                showTab(2);
                break;
            case R.id.tv_tab4:
                showTab(3);
                break;
            case R.id.tv_right:
                // The action depends only on the label text that onSuccess put on tv_right.
                doOrderAction(tv_right.getText().toString());
                break;
            case R.id.tv_approve:
                // 审批后本页随审批页关闭，列表据此刷新；通融中给通融意见，询问中回复询问，其余审批
                setResult(RESULT_OK);
                // Integer.valueOf(...).equals handles a null activeFlow, which falls to the
                // default approval page. Flow 1 opens Accommodating_Activity, flow 3 opens
                // ReplyOrder_Activity, and both receive the whole details object.
                if (Integer.valueOf(1).equals(mOrderDetailsVo.getOrder().getActiveFlow())) {
                    startActivityForResult(Accommodating_Activity.class, mOrderDetailsVo, 1);
                } else if (Integer.valueOf(3).equals(mOrderDetailsVo.getOrder().getActiveFlow())) {
                    startActivityForResult(ReplyOrder_Activity.class, mOrderDetailsVo, 1);
                } else {
                    HashMap<String, Serializable> map = new HashMap<>();
                    map.put("mOrderDetailVo", mOrderDetailsVo);
                    map.put("msgNotice", "");
                    // The approval page receives the details object under "mOrderDetailVo" and an
                    // empty "msgNotice".
                    startActivityForResult(ApprovalPending_Activity.class, map, 1);
                }
                break;
        }
    }

    /**
     * Opens the screen that matches the label. All four branches use request code 100, so a
     * RESULT_OK return reloads the order in onActivityResult.
     */
    private void doOrderAction(String action) {
        HashMap<String, Object> map = new HashMap<>();
        if ("填写贷款信息".equals(action)) {
            map.put("mOrderDetailsVo", mOrderDetailsVo);
            // The vehicle is serialized to JSON and parsed back as CarInfoObj, so only fields
            // whose names match in both classes carry over.
            map.put("carinfo", new Gson().fromJson(new Gson().toJson(mOrderDetailsVo.getVehicle()), CarInfoObj.class));
            map.put("userList", mOrderDetailsVo.getLenderInfo());
            map.put("applyVehType", carType);
            map.put("actionType", 1);
            map.put("isPhotoValue", 0);
            startActivityForResult(SetLoanInfosActivity.class, map, 100);
        } else if ("申请放款".equals(action)) {
            map.put("mdetail", mOrderDetailsVo);
            startActivityForResult(Apply_loan_Activity.class, map, 100);
        } else {
            // Any other label means bind or unbind: "绑卡" opens the bind page, and every other text
            // opens the unbind page.
            startActivityForResult("绑卡".equals(action) ? BindBankActivity.class : UntieActivity.class, mOrderDetailsVo, 100);
        }
    }

    /**
     * 页签里打开的页面（印象、客户编辑、加车、资料）返回成功后、电子签约页面（请求码 123）返回后重新加载订单；
     * 客户重新提交征信（isCreate 为 "1"）时把结果交给列表并关闭。
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 123 reloads even when the result is not RESULT_OK. Any other code reloads
        // only on RESULT_OK.
        if (resultCode == RESULT_OK || requestCode == 123) {
            // When a child screen created a new order, its intent is forwarded unchanged to the
            // list and this page closes without reloading.
            if (data != null && "1".equals(data.getStringExtra("isCreate"))) {
                setResult(RESULT_OK, data);
                finish();
                return;
            }
            // Marks this page's result OK, so the list also refreshes when the user goes back.
            setResult(RESULT_OK);
            getOrderDetails();
        }
    }
}
