/*
 * Shows one loan order's data checklist and its status history inside a ToSubmit_Activity, and
 * sends taps to the screen that edits each item. The activity pushes data in through two setters.
 * setmOrderDetatilsObj fills the status list and the interview row. setOrderDataVo reorders the
 * checklist and rebuilds the four-column grid. A tap on a grid cell is routed by the item's
 * template code: order and borrower fields are packed into a HashMap extra, and the target screen
 * is started for a result through the activity. A pull on the header asks the activity to reload
 * by order id, and initOrderInfo or closeRefresh stops the spinner.
 */
package com.solvilor.loansapp.ui.order.container.view;

import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.order.DateRecyclerViewAdapter;
import com.solvilor.loansapp.adapter.order.InfoRecyclerViewAdapter;
import com.solvilor.loansapp.obj.CustomerObj;
import com.solvilor.loansapp.obj.insurance.InsuranceListObj;
import com.solvilor.loansapp.obj.order.OrderDataVo;
import com.solvilor.loansapp.obj.order.OrderDetailsVo;
import com.solvilor.loansapp.obj.order.OrderStateVo;
import com.solvilor.loansapp.ui.banksign.BankSignatureDataActivity;
import com.solvilor.loansapp.ui.gps.GpsDataMaintenanceActivity;
import com.solvilor.loansapp.ui.order.container.orderdetails.ToSubmit_Activity;
import com.solvilor.loansapp.ui.order.insurance.Insurance_Info_Activity;
import com.solvilor.loansapp.ui.order.uploaddata.AllDataActivity;
import com.solvilor.loansapp.ui.order.uploaddata.ContractAuthListActivity;
import com.solvilor.loansapp.ui.order.uploaddata.EmergencyContactActivity;
import com.solvilor.loansapp.ui.order.uploaddata.LoanDataList2Activity;
import com.solvilor.loansapp.ui.order.uploaddata.LoanDataListActivity;
import com.solvilor.loansapp.ui.order.uploaddata.WebViewAllDataActivity;
import com.solvilor.loansapp.util.ApprovalUtils;
import com.solvilor.loansapp.util.ExplainUtils;
import com.solvilor.loansapp.util.RecycleViewDivider;
import com.solvilor.loansapp.util.ScreenUtils;
import com.solvilor.loansapp.widget.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;

public class To_submit_view3 extends LinearLayout implements View.OnClickListener, PullToRefreshView.OnHeaderRefreshListener {

    /**
     * The hosting activity, typed concretely because this view calls its startActivityForResult
     * and getOrderExtends.
     */
    private ToSubmit_Activity mContext;
    private RecyclerView gv_recyclerview, lv_recyclerview;
    private String orderState;
    /**
     * Checklist items in display order, as rebuilt by setOrderDataVo; grid positions index
     * straight into this list.
     */
    private ArrayList<OrderDataVo> mOrderDataVo;
    /**
     * Whole order record; every click handler and the refresh callback read from it, so it must be
     * set before the user can interact.
     */
    private OrderDetailsVo mOrderDetailsVo;
    private InfoRecyclerViewAdapter adapter;

    private int code;

    private String RoId;
    private TextView tv_sign_state, tv_signName;
    private LinearLayout ll_bank_sign;
    private PullToRefreshView ptrfv;

    /**
     * Primary constructor: stores the activity first, because initView inflates against it.
     */
    public To_submit_view3(ToSubmit_Activity context) {
        super(context);
        this.mContext = context;
        initView();
    }

    private void initView() {
        View view = inflate(mContext, R.layout.to_submit_view3, null);
        // The inflated tree must be attached before the lookups below, since several of them use
        // this view's own findViewById, which searches only attached children.
        addView(view);
        ptrfv = (PullToRefreshView) view.findViewById(R.id.ptrfv);
        ptrfv.setOnHeaderRefreshListener(this);
        // The refresh listener is registered just above; this call on the same widget also turns
        // off its upward scroll.
        ptrfv.disableScroolUp();
        gv_recyclerview = (RecyclerView) view.findViewById(R.id.gv_recyclerview);
        // Unlike its neighbours, this lookup goes through the container rather than the inflated
        // view; it still works because addView has already run.
        lv_recyclerview = (RecyclerView) findViewById(R.id.lv_recyclerview);
        ll_bank_sign = (LinearLayout) view.findViewById(R.id.ll_bank_sign);
        ll_bank_sign.setOnClickListener(this);
        tv_sign_state = findViewById(R.id.tv_sign_state);
        tv_signName = findViewById(R.id.tv_signName);
    }


    /**
     * Unlike the one-argument constructor, this one neither stores the activity nor inflates the
     * layout, so every method that touches the views or mContext depends on the other constructor
     * having been used.
     */
    public To_submit_view3(ToSubmit_Activity context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 初始化信息
     */
    public void initOrderInfo(){
        // Each time new checklist data arrives the pull-to-refresh header is ended here, so a
        // reload that reaches setOrderDataVo needs no separate closeRefresh call.
        ptrfv.onHeaderRefreshComplete();
        // A new adapter is built on every call from the current mOrderDataVo and the screen width,
        // so the grid always shows the latest reordered list.
        adapter = new InfoRecyclerViewAdapter(mContext,
                mOrderDataVo, ScreenUtils.getScreenWidth(mContext));

        // Four columns laid out vertically, so items fill rows of four from top to bottom.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(4,
                StaggeredGridLayoutManager.VERTICAL);
        gv_recyclerview.setLayoutManager(gridLayoutManager);

        // Divider decoration for the vertical orientation, thickness argument 1, colour CCCCCC;
        // the next statement adds the horizontal counterpart.
        gv_recyclerview.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, 1,
                Color.parseColor("#" + "CCCCCC")));

        gv_recyclerview.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 1,
                Color.parseColor("#" + "CCCCCC")));
        gv_recyclerview.setAdapter(adapter);
        // The adapter and this handler share mOrderDataVo, so the clicked position indexes the
        // same element the user saw.
        adapter.setOnItemClickListener(new InfoRecyclerViewAdapter.OnRecyclerItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                doActionAct(position);
            }
        });
    }

    /**
     * Lets the activity stop the refresh spinner on paths that never reach setOrderDataVo.
     */
    public void closeRefresh() {
        ptrfv.onHeaderRefreshComplete();
    }
    /**
     * 根据点击的资料项做action
     *
     * @param position
     */
    private void doActionAct(int position) {
        // Only a pass-through to jumpToUploadData.
        jumpToUploadData(position);
    }

    /**
     * 跳转上传数据页面
     */
    private void jumpToUploadData(int position) {
        // Raw HashMap placed in the intent through putExtra's Serializable overload, so every
        // value put into it must be serializable for the launch to succeed.
        HashMap map = new HashMap<>();
        // Contract items go to the authorisation list carrying only the order tid and the template
        // code; none of the borrower fields used by the other branches are needed here.
        if ("contract_sign".equals(mOrderDataVo.get(position).getBiztemplateCode())
                || "contract_rb".equals(mOrderDataVo.get(position).getBiztemplateCode())) {
            map.put("series_no", mOrderDetailsVo.getOrder().getTid());//交易流水号
            map.put("tempCode", mOrderDataVo.get(position).getBiztemplateCode());//模板编号
            Intent intent = new Intent(mContext, ContractAuthListActivity.class); //合同授权列表
            intent.putExtra("data", map);
            // Every screen launched from this method uses request code 10002, so results come back
            // to the activity under a single code.
            mContext.startActivityForResult(intent, 10002);
        } else if ("insurance".equals(mOrderDataVo.get(position).getBiztemplateCode())) {
            // Insurance items bundle vehicle, first-lender and order fields into one
            // InsuranceListObj; getLenderInfo() must hold at least one CustomerObj, or get(0)
            // fails.
            InsuranceListObj insuranceListObj = new InsuranceListObj();
            insuranceListObj.setCardNo(mOrderDetailsVo.getVehicle().getCarNo());
            insuranceListObj.setCname(((CustomerObj) mOrderDetailsVo.getLenderInfo().get(0)).getName());
            insuranceListObj.setCphone(((CustomerObj) mOrderDetailsVo.getLenderInfo().get(0)).getCellphone());
            insuranceListObj.setCid(((CustomerObj) mOrderDetailsVo.getLenderInfo().get(0)).getTid());
            insuranceListObj.setIdentityNo(((CustomerObj) mOrderDetailsVo.getLenderInfo().get(0)).getIdentityNo());
            insuranceListObj.setApplyName(mOrderDetailsVo.getOrder().getApplyName());
            insuranceListObj.setOid(mOrderDetailsVo.getOrder().getTid());
            insuranceListObj.setOrderNo(mOrderDetailsVo.getOrder().getOrderno());
            map.put("mDatas", insuranceListObj);
            map.put("series_no", mOrderDetailsVo.getOrder().getTid());//交易流水号
            map.put("isInhand", String.valueOf(mOrderDetailsVo.getOrder().getIsInhand()));  //是否是在经手
            map.put("userId", mOrderDetailsVo.getOrder().getApplyNo());
            // isUploadData maps beNeed 0 or 1 to "1" and any other value to "0"; several of the
            // branches below repeat this flag.
            if (isUploadData(position)) {  //是否需要上传资料
                map.put("isUploadData", String.valueOf(1));
            } else {
                map.put("isUploadData", String.valueOf(0));
            }
            // The finished flag is passed as the string form of getBeFinished().
            map.put("isFinish", String.valueOf(mOrderDataVo.get(position).getBeFinished()));
            Intent intent = new Intent(mContext, Insurance_Info_Activity.class);
            intent.putExtra("data", map);
            mContext.startActivityForResult(intent, 10002);
        } else if ("gps".equals(mOrderDataVo.get(position).getBiztemplateCode())) {
            // GPS items send the same borrower and vehicle fields as flat map entries instead of
            // one object, plus the whole order record under detailsVo.
            map.put("orderId", mOrderDetailsVo.getOrder().getTid());  //订单ID
            map.put("name", ((CustomerObj) mOrderDetailsVo.getLenderInfo().get(0)).getName());  //客户名
            map.put("identityNo", ((CustomerObj) mOrderDetailsVo.getLenderInfo().get(0)).getIdentityNo());  //证件号
            map.put("cellphone", ((CustomerObj) mOrderDetailsVo.getLenderInfo().get(0)).getCellphone());  //手机号
            map.put("carNo", mOrderDetailsVo.getVehicle().getCarNo()); //车牌号
            map.put("series_no", mOrderDetailsVo.getOrder().getTid());//交易流水号
            map.put("orderNo", mOrderDetailsVo.getOrder().getOrderno());// 订单号
            map.put("isInhand", String.valueOf(mOrderDetailsVo.getOrder().getIsInhand()));  //是否是在经手
            map.put("userId", mOrderDetailsVo.getOrder().getApplyNo());
            map.put("detailsVo", mOrderDetailsVo);    //订单详情传过去
            if (isUploadData(position)) {  //是否需要上传资料
                map.put("isUploadData", String.valueOf(1));
            } else {
                map.put("isUploadData", String.valueOf(0));
            }
            map.put("isFinish", String.valueOf(mOrderDataVo.get(position).getBeFinished()));
            Intent intent = new Intent(mContext, GpsDataMaintenanceActivity.class);
            intent.putExtra("data", map);
            mContext.startActivityForResult(intent, 10002);
        } else if("emergencyContact".equals(mOrderDataVo.get(position).getBiztemplateCode())){
            // 紧急联系人
            map.put("title", mOrderDataVo.get(position).getBiztemplateName());
            map.put("code", mOrderDataVo.get(position).getBiztemplateCode());
            map.put("series_no", mOrderDetailsVo.getOrder().getTid());//交易流水号
            map.put("userId", mOrderDetailsVo.getOrder().getApplyNo());
            map.put("isInhand", String.valueOf(mOrderDetailsVo.getOrder().getIsInhand()));  //是否是在经手
            Intent intent = new Intent(mContext, EmergencyContactActivity.class);
            intent.putExtra("data", map);
            mContext.startActivityForResult(intent, 10002);
        } else if ("cust_info_material".equals(mOrderDataVo.get(position).getBiztemplateCode())) {
            //客户资料
            map.put("title", mOrderDataVo.get(position).getBiztemplateName());
            map.put("code", mOrderDataVo.get(position).getBiztemplateCode());
            map.put("series_no", mOrderDetailsVo.getOrder().getTid());//交易流水号
            map.put("userId", mOrderDetailsVo.getOrder().getApplyNo());
            map.put("isInhand", String.valueOf(mOrderDetailsVo.getOrder().getIsInhand()));  //是否是在经手
            if (isUploadData(position)) {  //是否需要上传资料
                map.put("isUploadData", String.valueOf(1));
            } else {
                map.put("isUploadData", String.valueOf(0));
            }
            map.put("isFinish", String.valueOf(mOrderDataVo.get(position).getBeFinished()));
            map.put("detailsVo", mOrderDetailsVo);
            Intent intent = new Intent(mContext, LoanDataListActivity.class);
            intent.putExtra("data", map);
            mContext.startActivityForResult(intent, 10002);
        } else if ("orderInfo".equals(mOrderDataVo.get(position).getBiztemplateCode())) {
            map.put("title", mOrderDataVo.get(position).getBiztemplateName());
            map.put("code", mOrderDataVo.get(position).getBiztemplateCode());
            map.put("series_no", mOrderDetailsVo.getOrder().getTid());//交易流水号
            map.put("userId", mOrderDetailsVo.getOrder().getApplyNo());
            map.put("isInhand", String.valueOf(mOrderDetailsVo.getOrder().getIsInhand()));  //是否是在经手
            if (isUploadData(position)) {  //是否需要上传资料
                map.put("isUploadData", String.valueOf(1));
            } else {
                map.put("isUploadData", String.valueOf(0));
            }
            map.put("isFinish", String.valueOf(mOrderDataVo.get(position).getBeFinished()));
            map.put("detailsVo", mOrderDetailsVo);
            Intent intent = new Intent(mContext, LoanDataList2Activity.class);
            intent.putExtra("data", map);
            mContext.startActivityForResult(intent, 10002);
        } else {
            // Fallback for every other code: a generic map with the first lender's name and the
            // order number, then a second choice of screen below.
            map.put("title", mOrderDataVo.get(position).getBiztemplateName());
            map.put("code", mOrderDataVo.get(position).getBiztemplateCode());
            map.put("series_no", mOrderDetailsVo.getOrder().getTid());//交易流水号
            map.put("userId", mOrderDetailsVo.getOrder().getApplyNo());
            map.put("name", ((CustomerObj) mOrderDetailsVo.getLenderInfo().get(0)).getName());
            map.put("orderNo", mOrderDetailsVo.getOrder().getOrderno());
            map.put("isInhand", String.valueOf(mOrderDetailsVo.getOrder().getIsInhand()));  //是否是在经手
            if (isUploadData(position)) {  //是否需要上传资料
                map.put("isUploadData", String.valueOf(1));
            } else {
                map.put("isUploadData", String.valueOf(0));
            }
            map.put("isFinish", String.valueOf(mOrderDataVo.get(position).getBeFinished()));
            map.put("detailsVo", mOrderDetailsVo);  //订单详情传过去
            // tempCode is dereferenced in the test below, so an item reaching this branch must
            // carry a non-null template code; the earlier branches compare with literal.equals and
            // tolerate null.
            String tempCode = mOrderDataVo.get(position).getBiztemplateCode();
            //以下模板用网页方式展示，其余用资料页
            if(tempCode.equals("home_visit") || tempCode.equals("workunit_visit") || tempCode.equals("mortgage")
                    || tempCode.equals("estimate") || tempCode.equals("purchase_invoice") || tempCode.equals("bank_warter")
                    || tempCode.equals("risk_audit") || tempCode.equals("contract") || tempCode.equals("payee_info")
                    || tempCode.equals("advance") || tempCode.equals("fee") || tempCode.equals("payment_info") || tempCode.equals("qzSign")
                    || tempCode.equals("transfer") || tempCode.equals("down_payment") || tempCode.equals("vehicle_info_zt")
                    || tempCode.equals("repayment_card_info_zt") || tempCode.equals("archives_info_zt") || tempCode.equals("mortgage_info_zt")
                    || tempCode.equals("open_card_info_zt") || tempCode.equals("document_info_zt")){
                // Codes in the list above open the web-based viewer; any code not listed, for
                // example a new template, falls to AllDataActivity.
                Intent intent = new Intent(mContext, WebViewAllDataActivity.class);
                intent.putExtra("data", map);
                mContext.startActivityForResult(intent, 10002);
            }else {
                Intent intent = new Intent(mContext, AllDataActivity.class);
                intent.putExtra("data", map);
                mContext.startActivityForResult(intent, 10002);
            }
        }
    }


    /**
     * 显示订单状态
     */
    public void initOrderState() {
        // The adapter reads the status entries straight from mOrderDetailsVo, so this method needs
        // the order record set first, as setmOrderDetatilsObj guarantees.
        final DateRecyclerViewAdapter orderState_adapter = new DateRecyclerViewAdapter(mContext,
                mOrderDetailsVo.getOrderStates(),ScreenUtils.getScreenWidth(mContext));
        lv_recyclerview.setAdapter(orderState_adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // Single-column list; the layout manager is attached after the adapter, which RecyclerView
        // accepts in either order.
        lv_recyclerview.setLayoutManager(layoutManager);

        orderState_adapter.setOnItemClickListener(new DateRecyclerViewAdapter.OnRecyclerItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {

                // nodeType picks the dialog: 1, 2, 3 and 6 show an approval result with its first
                // opinion, 5 adds risk amount and deposit from getOrderExtend(), 4 and 7 show a
                // single reason. Nothing is shown when the opinions are missing or empty.
                if(((OrderStateVo) mOrderDetailsVo.getOrderStates().get(position)).getOpinions() == null || ((OrderStateVo) mOrderDetailsVo.getOrderStates().get(position)).getOpinions().size() == 0){
                    // Returning here protects every later getOpinions().get(0) in this handler
                    // from an empty or null list.
                    return;
                }
                // The first opinion and getChangeResult() are the only parts of the entry passed
                // to the dialog; any further opinions are not shown.
                if("1".equals(((OrderStateVo) mOrderDetailsVo.getOrderStates().get(position)).getNodeType())){
                    ApprovalUtils.doApprovalAction(mContext, "审批结果", "审批意见",
                            ((OrderStateVo) mOrderDetailsVo.getOrderStates().get(position)).getChangeResult(),
                            (String) ((OrderStateVo) mOrderDetailsVo.getOrderStates().get(position)).getOpinions().get(0));
                } else if("2".equals(((OrderStateVo) mOrderDetailsVo.getOrderStates().get(position)).getNodeType())){
                    //通融审批
                    ApprovalUtils.doApprovalAction(mContext, "审批结果", "通融审批意见",
                            ((OrderStateVo) mOrderDetailsVo.getOrderStates().get(position)).getChangeResult(),
                            (String) ((OrderStateVo) mOrderDetailsVo.getOrderStates().get(position)).getOpinions().get(0));
                } else if("3".equals(((OrderStateVo) mOrderDetailsVo.getOrderStates().get(position)).getNodeType())){
                    // Node type 3 shows the same titles as type 1.
                    ApprovalUtils.doApprovalAction(mContext, "审批结果", "审批意见",
                            ((OrderStateVo) mOrderDetailsVo.getOrderStates().get(position)).getChangeResult(),
                            (String) ((OrderStateVo) mOrderDetailsVo.getOrderStates().get(position)).getOpinions().get(0));
                } else if("4".equals(((OrderStateVo) mOrderDetailsVo.getOrderStates().get(position)).getNodeType())){
                    //关闭原因
                    if(((OrderStateVo) mOrderDetailsVo.getOrderStates().get(position)).getOpinions() != null && ((OrderStateVo) mOrderDetailsVo.getOrderStates().get(position)).getOpinions().size() > 0)
                    ExplainUtils.doExplainAction(mContext, "关闭原因", (String) ((OrderStateVo) mOrderDetailsVo.getOrderStates().get(position)).getOpinions().get(0));
                } else if("5".equals(((OrderStateVo) mOrderDetailsVo.getOrderStates().get(position)).getNodeType())){
                    //风控审批信息
                    ExplainUtils.doExplainAction_2(mContext, "审批结果", "审批融资额(元)","所需保证金(元)",
                            String.valueOf(mOrderDetailsVo.getOrderExtend().getRiskAmount()), String.valueOf(mOrderDetailsVo.getOrderExtend().getRiskDeposit()),(String) ((OrderStateVo) mOrderDetailsVo.getOrderStates().get(position)).getOpinions().get(0));
                } else if("6".equals(((OrderStateVo) mOrderDetailsVo.getOrderStates().get(position)).getNodeType())){
                    //询问结果
                    ApprovalUtils.doApprovalAction(mContext, "询问结果", "询问回复结果",
                            ((OrderStateVo) mOrderDetailsVo.getOrderStates().get(position)).getChangeResult(),
                            (String) ((OrderStateVo) mOrderDetailsVo.getOrderStates().get(position)).getOpinions().get(0));
                } else if("7".equals(((OrderStateVo) mOrderDetailsVo.getOrderStates().get(position)).getNodeType())){
                    //退回原因
                    if(((OrderStateVo) mOrderDetailsVo.getOrderStates().get(position)).getOpinions() != null && ((OrderStateVo) mOrderDetailsVo.getOrderStates().get(position)).getOpinions().size() > 0)
                    ExplainUtils.doExplainAction(mContext, "退回原因", (String) ((OrderStateVo) mOrderDetailsVo.getOrderStates().get(position)).getOpinions().get(0));
                }

            }
        });
        // Interview states 0, 2 and 3 show the bank-signing row with a status label and the
        // interview manager; any other value, including null, hides it.
        if("0".equals(mOrderDetailsVo.getOrder().getInterviewState())){
            //待面签
            ll_bank_sign.setVisibility(VISIBLE);
            tv_sign_state.setText("待面签");
            tv_signName.setText(mOrderDetailsVo.getOrder().getInterviewManager());
        } else if("2".equals(mOrderDetailsVo.getOrder().getInterviewState())){
            //已面签
            ll_bank_sign.setVisibility(VISIBLE);
            tv_sign_state.setText("已面签");
            tv_signName.setText(mOrderDetailsVo.getOrder().getInterviewManager());
        } else if("3".equals(mOrderDetailsVo.getOrder().getInterviewState())){
            //退回
            ll_bank_sign.setVisibility(VISIBLE);
            tv_sign_state.setText("已退回");
            tv_signName.setText(mOrderDetailsVo.getOrder().getInterviewManager());
        } else {
            // GONE rather than INVISIBLE, so the hidden row takes no space in the layout.
            ll_bank_sign.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The row opens the bank-signing record with plain startActivity, so no result comes
            // back to the activity, unlike the upload screens.
            case R.id.ll_bank_sign:
                //跳转到面签记录
                Intent qzIntent = new Intent(mContext, BankSignatureDataActivity.class);
                HashMap<String, Object> qzMap = new HashMap<>();
                // Only the full order record is passed; the target screen reads what it needs from
                // detailsVo.
                qzMap.put("detailsVo",mOrderDetailsVo);
                qzIntent.putExtra("data",qzMap);
                mContext.startActivity(qzIntent);
                break;
            default:
                break;
        }
    }

    /**
     * True only when the list exists and the item's beNeed is 0 or 1; any other beNeed value, such
     * as 2, yields false.
     */
    private boolean isUploadData(int position) {
        return mOrderDataVo != null && (mOrderDataVo.get(position).getBeNeed() == 1 || mOrderDataVo.get(position).getBeNeed() == 0); //这个就是控制哪种不显示哪种显示的
    }

    /**
     * 刷新数据
     */
    public void setOrderDataVo(ArrayList<OrderDataVo> mOrderDataVo) {
        // Items with beNeed 0 are inserted at the front, so they end up first in reverse input
        // order while all others keep their order: input A(1), B(0), C(2), D(0) becomes D, B, A,
        // C.
        ArrayList<OrderDataVo> datas = new ArrayList<>();
        // The passed list must not be null; an empty list yields an empty grid.
        for(int i=0;i<mOrderDataVo.size();i++){
            if(mOrderDataVo.get(i).getBeNeed() == 0){
                datas.add(0, mOrderDataVo.get(i));
            } else {
                datas.add(mOrderDataVo.get(i));
            }
        }
        // The reordered copy replaces the field before the grid is rebuilt, so grid positions
        // match click lookups.
        this.mOrderDataVo = datas;
        initOrderInfo();
    }

    /**
     * Stores the order record and rebuilds the status list and interview row at once; call it
     * before the user can tap grid cells or pull to refresh, since those handlers read this field.
     */
    public void setmOrderDetatilsObj(OrderDetailsVo mOrderDetailsVo) {
        this.mOrderDetailsVo = mOrderDetailsVo;
        initOrderState();
    }

    /**
     * Plain accessor for the order state string held on behalf of the activity.
     */
    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    /**
     * Stores the value only; nothing in this view reads RoId afterwards.
     */
    public void setRoId(String roId) {
        RoId = roId;
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Reload is delegated to the activity using the current order's tid; the header stays in
        // its refreshing state until initOrderInfo or closeRefresh ends it.
        mContext.getOrderExtends(mOrderDetailsVo.getOrder().getTid());
    }
}
