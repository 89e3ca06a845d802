/*
 * Lets the user edit the people on an existing loan order: a main lender, the lender's spouse, and
 * up to three guarantors, each with a spouse. All of them are held in an eight-slot list. getData
 * reads the order's customers from the launching intent, and initData places them into slots and
 * labels. Each row click opens AddFillnlnfoActivity, and onActivityResult writes the returned
 * customer back into the chosen slot. Submit posts the filled slots to the credit-query endpoint
 * or, for type 3 with no added person and the same front customer, fetches vehicle info and opens
 * CarInfoActivity; both paths finish with RESULT_OK.
 */
package com.solvilor.loansapp.ui.order.generateorder;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.CarInfoObj;
import com.solvilor.loansapp.obj.CustomerObj;
import com.solvilor.loansapp.obj.order.OrderDetailsVo;
import com.solvilor.loansapp.ui.order.container.orderdetails.CarInfoActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

/**
 * 新建修改客户信息
 */

public class ModifyCustomerActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Request code for CarInfoActivity; when it returns RESULT_OK, this activity also finishes
     * with RESULT_OK.
     */
    final public static int CAR_INFO = 10010;

    /**
     * Mode passed in by the caller: 3 shows the guide and a next-step button leading to vehicle
     * info, and 2 submits directly. Other values make submit do nothing once the change checks
     * pass.
     */
    private int actionType;
    private String orderId;
    /**
     * Customers as received from the caller, kept as the baseline for detecting additions and a
     * changed front customer.
     */
    private ArrayList<CustomerObj> userlist = new ArrayList<>();
    /**
     * Working copy with fixed slots: 0 lender, 1 lender spouse, 2/4/6 guarantors, 3/5/7 their
     * spouses. Empty slots hold null so that indexes never shift.
     */
    private ArrayList<CustomerObj> mUserlist = new ArrayList<>();

    private CarInfoObj mCarInfoObj;
    private LinearLayout ll_guide, ll_lender, ll_guarantor1, ll_guarantor2, ll_guarantor3, ll_submit, ll_01, ll_02, ll_03;
    private LinearLayout ll_transposition, ll_lender_spouse, ll_guarantor_spouse1, ll_guarantor_spouse2, ll_guarantor_spouse3;
    private TextView tv_lender, tv_lender_spouse,tv_guarantor1, tv_guarantor_spouse1, tv_guarantor2, tv_guarantor_spouse2;
    private TextView tv_guarantor3, tv_guarantor_spouse3, tv_msg, tv_main_lender, tv_submit;

    /**
     * Set once the lender and spouse are swapped and never cleared, so the back dialog still
     * appears after swapping back.
     */
    private boolean isTransposition;
    /**
     * Set when any guarantor's join flag is toggled; like the swap flag, it is never reset while
     * the screen is open.
     */
    private boolean isJoined;

    //一个主贷人，三个担保人
    private int guarantor = 0;
    //担保人配偶个数
    private int guarantor_soupe = 0;

    /**
     * Role id and slot of the row being edited; createCustomer saves them, and onActivityResult
     * and setName read them when the editor returns.
     */
    private String mRoleId;
    private int mPosition = -1;
    private LinearLayout ll_root1, ll_root2, ll_root3, ll_add_guarantor;

    private OrderDetailsVo mOrderDetailsVo;

    private String cartype;
    private String loan_type;
    private String isAdd;
    private String isTurnOff;
    /**
     * Becomes 1 when the editor reports a modification through its "isModify" extra; each return
     * overwrites it.
     */
    private int isModify = -1;

    public ModifyCustomerActivity() {
        super(R.layout.activity_modify_customer);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getData() {
        // Pre-fills eight nulls so that insertData and the slot reads in onClick and
        // onActivityResult can address any slot before it is filled.
        for(int i = 0; i < 8; i++){
            mUserlist.add(null);
        }
        // All inputs arrive in one serialized HashMap under "data"; without it every field keeps
        // its default and userlist stays empty.
        HashMap map = (HashMap) getIntent().getSerializableExtra("data");
        if(map != null) {
            actionType = (Integer) map.get("actionType");
            userlist = (ArrayList<CustomerObj>) map.get("userlist");
            orderId = (String) map.get("orderId");
            mOrderDetailsVo = (OrderDetailsVo) map.get("orderDetailsVo");
            cartype = (String) map.get("applyVehType");
            loan_type = (String) map.get("loanType");
            isAdd = (String) map.get("isAdd");
            isTurnOff = (String) map.get("isTurnOff");
        }
    }

    @Override
    protected void findView() {
        tv_title.setText("修改订单");

        ll_guide = (LinearLayout) this.findViewById(R.id.ll_guide);
        tv_msg = (TextView) this.findViewById(R.id.tv_msg);
        ll_lender = (LinearLayout) this.findViewById(R.id.ll_lender);
        tv_lender = (TextView) this.findViewById(R.id.tv_lender);
        tv_main_lender = (TextView) this.findViewById(R.id.tv_main_lender);
        ll_lender_spouse = (LinearLayout) this.findViewById(R.id.ll_lender_spouse);
        tv_lender_spouse = (TextView) this.findViewById(R.id.tv_lender_spouse);

        ll_guarantor1 = (LinearLayout) this.findViewById(R.id.ll_guarantor1);
        ll_guarantor_spouse1 = (LinearLayout) this.findViewById(R.id.ll_guarantor_spouse1);
        tv_guarantor1 = (TextView) this.findViewById(R.id.tv_guarantor1);
        tv_guarantor_spouse1 = (TextView) this.findViewById(R.id.tv_guarantor_spouse1);

        ll_guarantor2 = (LinearLayout) this.findViewById(R.id.ll_guarantor2);
        ll_guarantor_spouse2 = (LinearLayout) this.findViewById(R.id.ll_guarantor_spouse2);
        tv_guarantor2 = (TextView) this.findViewById(R.id.tv_guarantor2);
        tv_guarantor_spouse2 = (TextView) this.findViewById(R.id.tv_guarantor_spouse2);


        ll_guarantor3 = (LinearLayout) this.findViewById(R.id.ll_guarantor3);
        ll_guarantor_spouse3 = (LinearLayout) this.findViewById(R.id.ll_guarantor_spouse3);
        tv_guarantor3 = (TextView) this.findViewById(R.id.tv_guarantor3);
        tv_guarantor_spouse3 = (TextView) this.findViewById(R.id.tv_guarantor_spouse3);

        ll_submit = (LinearLayout) this.findViewById(R.id.ll_submit);
        tv_submit = (TextView) this.findViewById(R.id.tv_submit);

        ll_transposition = (LinearLayout) this.findViewById(R.id.ll_transposition);

        ll_01 = (LinearLayout) this.findViewById(R.id.ll_01);
        ll_02 = (LinearLayout) this.findViewById(R.id.ll_02);
        ll_03 = (LinearLayout) this.findViewById(R.id.ll_03);

        ll_root1 = (LinearLayout) this.findViewById(R.id.ll_root1);
        ll_root2 = (LinearLayout) this.findViewById(R.id.ll_root2);
        ll_root3 = (LinearLayout) this.findViewById(R.id.ll_root3);
        ll_add_guarantor = (LinearLayout) this.findViewById(R.id.ll_add_guarantor);

        initTitleText("以下加 * 为必填" , tv_msg);
        initText("主贷人 *" , tv_main_lender);

        initData();
        initListener();
    }

    private void initListener() {
        ll_transposition.setOnClickListener(this);
        ll_lender.setOnClickListener(this);
        ll_lender_spouse.setOnClickListener(this);

        ll_guarantor1.setOnClickListener(this);
        ll_guarantor2.setOnClickListener(this);
        ll_guarantor3.setOnClickListener(this);

        ll_guarantor_spouse1.setOnClickListener(this);
        ll_guarantor_spouse2.setOnClickListener(this);
        ll_guarantor_spouse3.setOnClickListener(this);

        ll_01.setOnClickListener(this);
        ll_02.setOnClickListener(this);
        ll_03.setOnClickListener(this);

        ll_submit.setOnClickListener(this);

        ll_add_guarantor.setOnClickListener(this);
        ll_back.setOnClickListener(this);
    }

    private void initData() {
        // Type 3 continues to the vehicle step, so the guide is shown and the button reads as a
        // next step; every other type submits.
        if(actionType == 3){
            ll_guide.setVisibility(View.VISIBLE);
            tv_submit.setText("下一步");
        }else{
            ll_guide.setVisibility(View.GONE);
            tv_submit.setText("提交");
        }

        if(userlist != null){
            // The incoming order decides slot assignment: guarantors (role "3") fill slots 2, 4
            // and 6 in the order they appear, and spouses (role "4") fill 3, 5 and 7 likewise. The
            // nth spouse is therefore shown beside the nth guarantor. A fourth of either is
            // counted but not placed, and roles outside "1" to "4" leave index -1 and are skipped.
            for(int i = 0; i < userlist.size(); i++){
                String role = userlist.get(i).getRole();
                int index = -1;
                switch (role){
                    case "1":
                        index = 0;
                        break;
                    case "2":
                        index = 1;
                        break;
                    case "3":
                        index = 2;
                        break;
                    case "4":
                        index = 3;
                        break;
                }
                switch (index){
                    case 0:
                        insertData(mUserlist, 0, userlist.get(i));
                        tv_lender.setText(userlist.get(i).getName());
                        tv_lender.setTextColor(ContextCompat.getColor(this, R.color.t4C4C4C));
                        break;
                    case 1:
                        insertData(mUserlist, 1, userlist.get(i));
                        tv_lender_spouse.setText(userlist.get(i).getName());
                        tv_lender_spouse.setTextColor(ContextCompat.getColor(this, R.color.t4C4C4C));
                        break;
                    case 2:
                        guarantor++;
                        if(guarantor == 1){
                            insertData(mUserlist, 2, userlist.get(i));
                            tv_guarantor1.setText(userlist.get(i).getName());
                            tv_guarantor1.setTextColor(ContextCompat.getColor(this, R.color.t4C4C4C));
                            // A stored isJoin of 1 pre-selects this guarantor row's join toggle.
                            if(1 == userlist.get(i).getIsJoin()) {
                                ll_01.setSelected(true);
                            }
                        }else if(guarantor == 2){
                            // The second and third guarantor rows are made visible when loaded
                            // data fills them, matching what the add-guarantor button does.
                            ll_root2.setVisibility(View.VISIBLE);
                            insertData(mUserlist, 4, userlist.get(i));
                            tv_guarantor2.setText(userlist.get(i).getName());
                            tv_guarantor2.setTextColor(ContextCompat.getColor(this, R.color.t4C4C4C));
                            if(1 == userlist.get(i).getIsJoin()) {
                                ll_02.setSelected(true);
                            }
                        }else if(guarantor == 3){
                            ll_root3.setVisibility(View.VISIBLE);
                            insertData(mUserlist, 6, userlist.get(i));
                            tv_guarantor3.setText(userlist.get(i).getName());
                            tv_guarantor3.setTextColor(ContextCompat.getColor(this, R.color.t4C4C4C));
                            if(1 == userlist.get(i).getIsJoin()) {
                                ll_03.setSelected(true);
                            }
                        }
                        break;
                    case 3:
                        guarantor_soupe++;
                        if(guarantor_soupe == 1){
                            insertData(mUserlist, 3, userlist.get(i));
                            tv_guarantor_spouse1.setText(userlist.get(i).getName());
                            tv_guarantor_spouse1.setTextColor(ContextCompat.getColor(this, R.color.t4C4C4C));
                        }else if(guarantor_soupe == 2){
                            insertData(mUserlist, 5, userlist.get(i));
                            tv_guarantor_spouse2.setText(userlist.get(i).getName());
                            tv_guarantor_spouse2.setTextColor(ContextCompat.getColor(this, R.color.t4C4C4C));
                        }else if(guarantor_soupe == 3){
                            insertData(mUserlist, 7, userlist.get(i));
                            tv_guarantor_spouse3.setText(userlist.get(i).getName());
                            tv_guarantor_spouse3.setTextColor(ContextCompat.getColor(this, R.color.t4C4C4C));
                        }
                        break;
                }
            }
        }
    }

    /**
     * Copies source with the slot at position replaced by object, then loads the copy into
     * mUserlist whatever list was passed. Callers pass mUserlist, so the net effect is setting one
     * slot; for example, position 4 on eight nulls leaves only slot 4 filled.
     */
    private ArrayList<CustomerObj> insertData(ArrayList<CustomerObj> source, int position, CustomerObj object){
        ArrayList<CustomerObj> target = new ArrayList<>();
        for(int i = 0; i < source.size(); i++){
            if(i == position){
                target.add(object);
            }else{
                target.add(source.get(i));
            }
        }
        mUserlist.clear();
        mUserlist.addAll(target);
        return mUserlist;
    }

    /**
     * Colors every character but the last dark and the last one red, giving "主贷人 *" a red
     * asterisk. Content needs at least one character, or the first span's end goes negative.
     */
    private void initText(String content, TextView textView) {
        SpannableStringBuilder span = new SpannableStringBuilder(content);
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#191919")), 0, content.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置部分文字颜色
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4C4C")), content.length() - 1, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置部分文字颜色

        textView.setText(span);
    }

    /**
     * Uses fixed offsets: characters 0–2 are gray, 4–5 are red (the asterisk at index 4 and the
     * following space), and 6 onward is gray. Index 3 keeps the default color, and content must be
     * at least six characters long.
     */
    private void initTitleText(String content, TextView textView) {
        SpannableStringBuilder span = new SpannableStringBuilder(content);
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#B3B3B3")), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置部分文字颜色
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4C4C")), 3 + 1, 3 + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置部分文字颜色
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#B3B3B3")), 3 + 3, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置部分文字颜色

        textView.setText(span);
    }

    @Override
    public void onSuccess(String result, String mURL) {
        // Dispatches in two steps: the URL picks an index, then the index picks the action. Any
        // other URL does nothing.
        int index = -1;
        switch (mURL){
            case "zs/order/queryCustomerCredit/v3":
                index = 0;
                break;
            case "zs/v2/vehicle/getVehicle":
                index = 1;
                break;
        }

        switch (index){
            case 0:
                // The credit query posted by resubmit succeeded, so the caller receives RESULT_OK
                // and this screen closes.
                setResult(RESULT_OK);
                finish();
                break;
            case 1:
                // Forwards the vehicle data, the order details and the filled slots to
                // CarInfoActivity. A null parse just omits "carinfo", and the CAR_INFO result
                // later closes this screen.
                mCarInfoObj = (CarInfoObj) new Gson().fromJson(result, CarInfoObj.class);
                HashMap map = new HashMap();
                if(mCarInfoObj != null){
                    map.put("carinfo", mCarInfoObj);
                }
                map.put("series_no", orderId);
                map.put("mOrderDetailsVo", mOrderDetailsVo);
                map.put("actionType", actionType);
                map.put("userList", filterList(mUserlist));
                map.put("applyVehType", cartype);
                map.put("loanType", loan_type);
                startActivityForResult(CarInfoActivity.class, map, CAR_INFO);
                break;
        }
    }

    @Override
    protected void refreshView() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_submit:
                // filterList drops empty slots, so its first element is the lowest filled slot,
                // which is the lender whenever one is set.
                if(filterList(mUserlist).isEmpty()){
                    showToast("请先选择主贷人");
                    return;
                }
                // More filled slots than were received means someone was added, and that always
                // goes through the credit query regardless of actionType.
                if(filterList(mUserlist).size() > userlist.size()){
                    resubmit();
                    return;
                }
                // A different tid at the front, for example after swapping lender and spouse, also
                // forces the credit query. The comparison is against the first customer in the
                // caller's order.
                if(!userlist.get(0).getTid().equals(filterList(mUserlist).get(0).getTid())){
                    resubmit();
                    return;
                }
                // With nothing added and the same front customer, type 3 moves on to vehicle info
                // and type 2 still submits; other types leave the screen as it is.
                switch (actionType){
                    case 3:
                        getVehicle();
                        break;
                    case 2:
                        resubmit();
                        break;
                }
                break;
            case R.id.ll_back:
                // Uses the same dirty check as onBackPressed, so the toolbar back and the system
                // back behave alike.
                if(isModify == 1 || (filterList(mUserlist).size() > userlist.size()) || isJoined || isTransposition){
                    dialog();
                }else{
                    finish();
                }
                break;
            case R.id.ll_transposition:
                transPostiion();
                break;
            case R.id.ll_01:
                setJoin(ll_01, 2);
                break;
            case R.id.ll_02:
                setJoin(ll_02, 4);
                break;
            case R.id.ll_03:
                setJoin(ll_03, 6);
                break;
            case R.id.ll_lender_spouse:
                // The spouse and guarantor rows require a lender first; the lender row itself has
                // no such check.
                if (isSetLender()) return;
                createCustomer("2", 1);
                break;
            case R.id.ll_guarantor1:
                if (isSetLender()) return;
                createCustomer("3", 2);
                break;
            case R.id.ll_guarantor2:
                if (isSetLender()) return;
                createCustomer("3", 4);
                break;
            case R.id.ll_guarantor3:
                if (isSetLender()) return;
                createCustomer("3", 6);
                break;
            case R.id.ll_lender:
                createCustomer("1", 0);
                break;
            case R.id.ll_guarantor_spouse1:
                // Guarantor spouse rows also require their own guarantor row to be filled.
                if (isSetGuarantor(tv_guarantor1)) return;
                createCustomer("4", 3);
                break;
            case R.id.ll_guarantor_spouse2:
                if (isSetGuarantor(tv_guarantor2)) return;
                createCustomer("4", 5);
                break;
            case R.id.ll_guarantor_spouse3:
                if (isSetGuarantor(tv_guarantor3)) return;
                createCustomer("4", 7);
                break;
            case R.id.ll_add_guarantor:
                // Reveals the second guarantor block, then the third, and hides the add button
                // once all three show; a further tap changes nothing.
                if(ll_root1.getVisibility() == View.VISIBLE && ll_root2.getVisibility() != View.VISIBLE){
                    ll_root2.setVisibility(View.VISIBLE);
                }else if(ll_root2.getVisibility() == View.VISIBLE && ll_root3.getVisibility() != View.VISIBLE){
                    ll_root3.setVisibility(View.VISIBLE);
                    ll_add_guarantor.setVisibility(View.GONE);
                }
                break;
        }
    }

    private boolean isSetLender() {
        // The reversed endsWith is true when the label is the placeholder text or any suffix of
        // it, including an empty label. It is false for an ordinary name.
        if(("未添加").endsWith(tv_lender.getText().toString())){
            showToast("请先选择主贷人");
            return true;
        }
        return false;
    }

    private boolean isSetGuarantor(TextView tv) {
        if(("未添加").endsWith(tv_lender.getText().toString())){
            showToast("请先选择主贷人");
            return true;
        }else if(("未添加").endsWith(tv.getText().toString())){
            showToast("请先选择担保人");
            return true;
        }
        return false;
    }

    private void resubmit() {
        // Sends only the filled slots, in slot order, as JSON. mOrderDetailsVo must be present
        // because its order supplies workflowTaskid.
        String strInfo = new Gson().toJson(filterList(mUserlist));
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", getUserData().getTid());
        params.put("series_no", orderId);
        params.put("info", strInfo);
        params.put("workflowTaskid", mOrderDetailsVo.getOrder().getWorkflowTaskid());
        params.put("roleId", getUserData().getRoleId());
        HttpUtil.httpPost(this, "zs/order/queryCustomerCredit/v3", params);
    }

    private void setJoin(LinearLayout linearLayout, int position) {
        // Toggles the guarantor's join flag and the row's selected state together. An empty slot
        // only shows a toast and leaves the state unchanged.
        if (linearLayout.isSelected()) {
            if (mUserlist.get(position) != null) {
                mUserlist.get(position).setIsJoin(0);
                linearLayout.setSelected(false);
                isJoined = true;
            } else {
                showToast("请先添加担保人");
            }
        } else {
            if (mUserlist.get(position) != null) {
                linearLayout.setSelected(true);
                mUserlist.get(position).setIsJoin(1);
                isJoined = true;
            } else {
                showToast("请先添加担保人");
            }
        }
    }

    private void transPostiion() {
        // Needs both lender and spouse; otherwise the tap does nothing.
        if (isTransposition()) {
            isTransposition = true;
            // Swaps the labels first, reading the current slots before the list is rebuilt.
            tv_lender.setText(mUserlist.get(1).getName());
            tv_lender_spouse.setText(mUserlist.get(0).getName());

            ArrayList<CustomerObj> target = new ArrayList<>();
            mUserlist.get(1).getRole();
            // The rebuild puts the spouse into slot 0 with role "1", copying the old lender's
            // marriage and credit-bank fields, and puts the old lender into slot 1 with role "2".
            // A second tap swaps them back the same way.
            for (int i = 0; i < mUserlist.size(); i++) {
                if (i == 0) {
                    mUserlist.get(1).setRole("1");
                    mUserlist.get(1).setBeMarrage(mUserlist.get(0).getBeMarrage());
                    mUserlist.get(1).setCreditBankId(mUserlist.get(0).getCreditBankId());
                    mUserlist.get(1).setCreditBankName(mUserlist.get(0).getCreditBankName());
                    target.add(mUserlist.get(1));
                } else if (i == 1) {
                    mUserlist.get(0).setRole("2");
                    target.add(mUserlist.get(0));
                } else {
                    target.add(mUserlist.get(i));
                }
            }
            mUserlist.clear();
            mUserlist.addAll(target);
        }
    }

    private void createCustomer(String roleID, int position) {
        // Saved so that onActivityResult knows which slot and role the returned customer belongs
        // to.
        mRoleId = roleID;
        mPosition = position;

        HashMap map = new HashMap();
        map.put("role", mRoleId);
        // The editor receives every other filled customer, excluding the one being edited.
        map.put("userlist", filterUserlist(mUserlist));
        // Slot 0 may be null here. Clicking the lender row before one exists reaches this
        // call with a null slot, since only the other rows check isSetLender first.
        if (mUserlist.get(0) != null && !TextUtils.isEmpty(mUserlist.get(0).getTid())) {
            // Type 2 is sent when the lender already has a tid, and type 1 otherwise.
            map.put("actionType", 2);
        } else {
            map.put("actionType", 1);
        }
        // This is null when the clicked slot is still empty.
        map.put("updataCustomerObj", mUserlist.get(mPosition));
        map.put("postion", (mPosition == 0) ? 0 : mPosition);//0主贷人；1主贷人配偶；2担保人...
        map.put("orderDetailsVo", mOrderDetailsVo);
        map.put("isAdd", isAdd);
        map.put("isTurnOff", isTurnOff);
        // Request code 10001 is the one onActivityResult handles to store the edited customer.
        startActivityForResult(AddFillnlnfoActivity.class, map, 10001);

    }

    /**
     * Drops empty slots and the slot being edited. For example, with slots 0, 1 and 2 filled and
     * mPosition 1, it returns slot 0 then slot 2.
     */
    private ArrayList<CustomerObj> filterUserlist(ArrayList<CustomerObj> filter) {
        ArrayList<CustomerObj> data = new ArrayList<>();
        for (int i = 0; i < filter.size(); i++) {
            if (filter.get(i) != null) {
                if(i != mPosition){
                    data.add(filter.get(i));
                }
            }
        }
        return data;
    }

    /**
     * Drops empty slots but keeps slot order. For example, with slots 0 and 4 filled it gives a
     * two-element list with the lender first.
     */
    private ArrayList<CustomerObj> filterList(ArrayList<CustomerObj> filter) {
        ArrayList<CustomerObj> data = new ArrayList<>();
        for (int i = 0; i < filter.size(); i++) {
            if (filter.get(i) != null) {
                data.add(filter.get(i));
            }
        }
        return data;
    }

    /**
     * Gate for the lender–spouse swap, separate from the isTransposition field that records that a
     * swap happened.
     */
    private boolean isTransposition() {
        return (mUserlist.get(0) != null) && (mUserlist.get(1) != null);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10001:
                    CustomerObj updataCustomerObj = (CustomerObj) data.getSerializableExtra("data");
                    // Overwritten on each return; it is -1 when the editor sends no flag.
                    isModify = data.getIntExtra("isModify", -1);
                    if (updataCustomerObj != null) {
                        // The role comes from the row that was clicked, not from the editor.
                        updataCustomerObj.setRole(mRoleId);
                        // Editing a filled slot keeps its group id, its tid when present, and its
                        // join flag; only an empty group is replaced with a fresh random one.
                        if (mUserlist.get(mPosition) != null) {
                            if (!TextUtils.isEmpty(mUserlist.get(mPosition).getGroup())) {
                                updataCustomerObj.setGroup(mUserlist.get(mPosition).getGroup());
                            } else {
                                String uuid = UUID.randomUUID().toString();
                                updataCustomerObj.setGroup(uuid);
                            }
                            if (!TextUtils.isEmpty(mUserlist.get(mPosition).getTid())) {
                                updataCustomerObj.setTid(mUserlist.get(mPosition).getTid());
                            }

                            // String.valueOf never yields an empty string, so the join flag is
                            // carried over whenever the slot was already filled.
                            if(!TextUtils.isEmpty(String.valueOf(mUserlist.get(mPosition).getIsJoin()))){
                                updataCustomerObj.setIsJoin(mUserlist.get(mPosition).getIsJoin());
                            }

                        } else {
                            // A customer placed in an empty slot gets a fresh random group id.
                            String uuid = UUID.randomUUID().toString();
                            updataCustomerObj.setGroup(uuid);
                        }

                        ArrayList<CustomerObj> _userlist = new ArrayList<>();
                        // Rebuilds the list replacing only mPosition, the same way insertData
                        // does.
                        for (int i = 0; i < mUserlist.size(); i++) {
                            if (i == mPosition) {
                                _userlist.add(updataCustomerObj);
                            } else {
                                _userlist.add(mUserlist.get(i));
                            }
                        }
                        mUserlist.clear();
                        mUserlist.addAll(_userlist);

                        setName(updataCustomerObj);
                    }
                    break;
                case  CAR_INFO:
                    // The vehicle step finished, so this screen closes and passes RESULT_OK on.
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
    }

    private void setName(CustomerObj object) {
        // Updates the label for the edited slot. Spouse slots also take the group of the slot just
        // before them (1 from 0, 3 from 2, 5 from 4, 7 from 6), linking each spouse to its lender
        // or guarantor and overriding the id set in onActivityResult.
        switch (mPosition) {
            case 0:
                tv_lender.setText(object.getName());
                tv_lender.setTextColor(ContextCompat.getColor(this, R.color.t4C4C4C));
                break;
            case 1:
                tv_lender_spouse.setText(object.getName());
                tv_lender_spouse.setTextColor(ContextCompat.getColor(this, R.color.t4C4C4C));
                mUserlist.get(1).setGroup(mUserlist.get(0).getGroup());
                break;
            case 2:
                tv_guarantor1.setText(object.getName());
                tv_guarantor1.setTextColor(ContextCompat.getColor(this, R.color.t4C4C4C));
                break;
            case 3:
                tv_guarantor_spouse1.setText(object.getName());
                tv_guarantor_spouse1.setTextColor(ContextCompat.getColor(this, R.color.t4C4C4C));
                mUserlist.get(3).setGroup(mUserlist.get(2).getGroup());
                break;
            case 4:
                tv_guarantor2.setText(object.getName());
                tv_guarantor2.setTextColor(ContextCompat.getColor(this, R.color.t4C4C4C));
                break;
            case 5:
                tv_guarantor_spouse2.setText(object.getName());
                tv_guarantor_spouse2.setTextColor(ContextCompat.getColor(this, R.color.t4C4C4C));
                mUserlist.get(5).setGroup(mUserlist.get(4).getGroup());
                break;
            case 6:
                tv_guarantor3.setText(object.getName());
                tv_guarantor3.setTextColor(ContextCompat.getColor(this, R.color.t4C4C4C));
                break;
            case 7:
                tv_guarantor_spouse3.setText(object.getName());
                tv_guarantor_spouse3.setTextColor(ContextCompat.getColor(this, R.color.t4C4C4C));
                mUserlist.get(7).setGroup(mUserlist.get(6).getGroup());
                break;
        }
    }

    /**
     * The response arrives in onSuccess under this URL and opens CarInfoActivity.
     */
    public void getVehicle() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", getUserData().getTid());
        params.put("series_no", orderId);
        HttpUtil.httpPost(this, "zs/v2/vehicle/getVehicle", params, false);
    }

    @Override
    public void onBackPressed() {
        // Shows the discard dialog when anything was edited, added, toggled or swapped; otherwise
        // the screen closes directly.
        if(isModify == 1 || (filterList(mUserlist).size() > userlist.size()) || isJoined || isTransposition){
            dialog();
        }else{
            finish();
        }
    }

    protected void dialog(){
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setMessage("退出后信息将不会保存");
        builder.setTitle("提示");
        // The positive button is labeled cancel and only closes the dialog; the negative button
        // confirms and finishes, dropping all edits.
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        builder.create().show();
    }
}
