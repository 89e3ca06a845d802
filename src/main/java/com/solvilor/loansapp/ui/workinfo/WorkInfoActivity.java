/*
 * Shows and saves a collection visit record for one order, split over four panels that a left
 * column of tabs switches between. getData reads the order id from the launching intent and posts
 * a query. onSuccess parses the reply into mWorkInfoVo and fills the case, car-loan,
 * overdue-reason and vehicle-condition panels. Date pickers and the yes/no dialog send their
 * choice back through mHandler, using the request code as msg.what. The save button builds an
 * UrgeVisitInfoAllVo from the widget texts and the checked list items, posts it as JSON, and
 * closes the screen when the save reply arrives.
 */
package com.solvilor.loansapp.ui.workinfo;

import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.OnCustomListener;
import com.solvilor.loansapp.adapter.adapter_3_9.WorkinfoAdapter;
import com.solvilor.loansapp.log.Log;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.update_3_9.InfoListVo;
import com.solvilor.loansapp.obj.update_3_9.TaskVo;
import com.solvilor.loansapp.obj.update_3_9.UrgeVisitInfoAllVo;
import com.solvilor.loansapp.obj.update_3_9.VehVo;
import com.solvilor.loansapp.obj.update_3_9.WorkInfoVo;
import com.solvilor.loansapp.ui.bindbank.BindBankDialog;
import com.solvilor.loansapp.util.DateUtil;
import com.solvilor.loansapp.widget.CustomMeasureHeightListView;
import com.solvilor.loansapp.widget.DateDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the one click listener for tabs, date rows, the mortgage row and the title-bar save
 * button, and as the touch listener for the GPS address field.
 */
public class WorkInfoActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {
    /**
     * Left-column tabs; selectView keeps exactly one of them selected.
     */
    private LinearLayout ll_view_1, ll_view_2, ll_view_3, ll_view_4;

    /**
     * Right-hand content panels, one per tab; only the panel of the selected tab is VISIBLE, the
     * rest are GONE.
     */
    private LinearLayout ll_rightview_1, ll_rightview_2, ll_rightview_3, ll_rightview_4;

    /**
     * Indicator views beside each tab; the unselected ones are INVISIBLE, so they keep their space
     * and the tab layout does not shift.
     */
    private View v_1, v_2, v_3, v_4;

    /**
     * Clickable rows that open the date picker; the picked value lands in the matching TextView
     * below.
     */
    private LinearLayout ll_businessDate, ll_dispatchDate, ll_firstUrgeDate, ll_finalFeedbackDate;

    /**
     * Dates are shown in TextViews, not EditTexts, so they change only through the picker or the
     * loaded record.
     */
    private TextView tv_businessData, tv_dispatchDate, tv_firstUrgeDate, tv_finalFeedbackDate;

    private EditText et_urgeNumber, et_urgeStatus, et_province, et_city, et_contract, et_assignNumber, et_gpsAddress,
            et_urgeRecorderFrist, et_urgeRecorderSecond, et_urgeRecorderThird;

    /**
     * Row that opens the yes/no choice; the answer is written to tv_beMortgageVehicle.
     */
    private LinearLayout ll_beMortgageVehicle;

    private TextView tv_beMortgageVehicle;

    private EditText et_currentArrears, et_overdueAmount, et_loanLimit, et_contractArrears, et_insuranceArrears, et_overdueLimit, et_receivableAmount;

    private CustomMeasureHeightListView lv_list1, lv_list2;

    private EditText et_vehicleOtherDetails;

    /**
     * Created in lender and vehicleInfo once data arrives, so they are null before the first
     * successful query.
     */
    private WorkinfoAdapter adapter1, adapter2;

    /**
     * Null until the query reply is parsed; its two InfoListVo lists also hold the check state the
     * user toggles, which returnUrgeVisitInfoAllVo reads at save time.
     */
    private WorkInfoVo mWorkInfoVo;

    /**
     * Taken from the intent extra "data" and sent with both the query and the save request.
     */
    private String orderId;

    public WorkInfoActivity() {
        // The base class receives the layout id here and inflates it.
        super(R.layout.act_workinfo);
    }

    @Override
    protected void getData() {
        // If the extra is absent this is null, and the null goes into the request parameters as
        // is.
        orderId = getIntent().getStringExtra("data");
        queryUrgeVisitInfoVo(orderId);
    }

    @Override
    protected void findView() {
        // tv_title and tv_right come from BaseActivity; tv_right becomes the save button.
        tv_title.setText("催收作业信息表");
        tv_right.setText("保存");
        tv_right.setOnClickListener(this);
        // The find methods must run before any reply arrives, because the fill methods write
        // straight into these widget fields.
        findLeftView();//查询左边视图
        findTaskView();//查询案件信息视图
        findCarLoanView();//查询车贷作业视图
        findLenderView();//查询出借逾期原因视图
        findVehicleView();//查询车况信息
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_view_1:
            case R.id.ll_view_2:
            case R.id.ll_view_3:
            case R.id.ll_view_4:
                selectView(view);
                break;
            // Each date row passes its own request code (1 to 4) to the picker; mHandler uses the
            // same code to choose the TextView. The year range runs from 2012 to five years after
            // the current year, e.g. 2029 when the clock reads 2024.
            case R.id.ll_businessDate:
                DateDialog.showDateTimePicker(this, 4, mHandler, 1,
                        2012,
                        Integer.valueOf(DateUtil.format(System.currentTimeMillis(), "yyyy")) + 5);
                break;
            case R.id.ll_dispatchDate:
                DateDialog.showDateTimePicker(this, 4, mHandler, 2,
                        2012,
                        Integer.valueOf(DateUtil.format(System.currentTimeMillis(), "yyyy")) + 5);
                break;
            case R.id.ll_firstUrgeDate:
                DateDialog.showDateTimePicker(this, 4, mHandler, 3,
                        2012,
                        Integer.valueOf(DateUtil.format(System.currentTimeMillis(), "yyyy")) + 5);
                break;
            case R.id.ll_finalFeedbackDate:
                DateDialog.showDateTimePicker(this, 4, mHandler, 4,
                        2012,
                        Integer.valueOf(DateUtil.format(System.currentTimeMillis(), "yyyy")) + 5);
                break;
            // Offers the two choices yes and no, with request code 5; mHandler writes the picked
            // text into tv_beMortgageVehicle.
            case R.id.ll_beMortgageVehicle:
                ArrayList<String> list = new ArrayList<>();
                list.add("是");
                list.add("否");
                BindBankDialog.doSetInsuranceAction(this, list, 5, mHandler);
                break;
            default:
                // tv_right is matched by reference instead of by a case label, so any click the
                // cases above don't catch reaches this check.
                if (view == tv_right) {//标题栏保存按钮
                    saveUrgeVisitInfoVo(orderId);
                }
                break;
        }
    }

    private void findLeftView() {
        ll_view_1 = (LinearLayout) findViewById(R.id.ll_view_1);
        ll_view_1.setSelected(true);
        ll_view_2 = (LinearLayout) findViewById(R.id.ll_view_2);
        ll_view_3 = (LinearLayout) findViewById(R.id.ll_view_3);
        ll_view_4 = (LinearLayout) findViewById(R.id.ll_view_4);

        ll_rightview_1 = (LinearLayout) findViewById(R.id.ll_rightview_1);
        ll_rightview_2 = (LinearLayout) findViewById(R.id.ll_rightview_2);
        ll_rightview_3 = (LinearLayout) findViewById(R.id.ll_rightview_3);
        ll_rightview_4 = (LinearLayout) findViewById(R.id.ll_rightview_4);

        ll_view_1.setOnClickListener(this);
        ll_view_2.setOnClickListener(this);
        ll_view_3.setOnClickListener(this);
        ll_view_4.setOnClickListener(this);

        v_1 = (View) findViewById(R.id.v_1);
        v_2 = (View) findViewById(R.id.v_2);
        v_3 = (View) findViewById(R.id.v_3);
        v_4 = (View) findViewById(R.id.v_4);
        // Starting on the first tab makes panel 1 the only visible panel after setup.
        selectView(ll_view_1);
    }

    /**
     * 选择不同标题视图，显示对应的内容
     *
     */
    private void selectView(View view) {
        // Every case sets the same three things: one tab selected, one indicator VISIBLE and the
        // others INVISIBLE, one panel VISIBLE and the others GONE. An id that matches no case
        // leaves the current selection unchanged.
        switch (view.getId()) {
            case R.id.ll_view_1:
                ll_view_1.setSelected(true);
                ll_view_2.setSelected(false);
                ll_view_3.setSelected(false);
                ll_view_4.setSelected(false);
                v_1.setVisibility(View.VISIBLE);
                v_2.setVisibility(View.INVISIBLE);
                v_3.setVisibility(View.INVISIBLE);
                v_4.setVisibility(View.INVISIBLE);
                ll_rightview_1.setVisibility(View.VISIBLE);
                ll_rightview_2.setVisibility(View.GONE);
                ll_rightview_3.setVisibility(View.GONE);
                ll_rightview_4.setVisibility(View.GONE);
                break;
            case R.id.ll_view_2:
                ll_view_1.setSelected(false);
                ll_view_2.setSelected(true);
                ll_view_3.setSelected(false);
                ll_view_4.setSelected(false);
                v_1.setVisibility(View.INVISIBLE);
                v_2.setVisibility(View.VISIBLE);
                v_3.setVisibility(View.INVISIBLE);
                v_4.setVisibility(View.INVISIBLE);
                ll_rightview_1.setVisibility(View.GONE);
                ll_rightview_2.setVisibility(View.VISIBLE);
                ll_rightview_3.setVisibility(View.GONE);
                ll_rightview_4.setVisibility(View.GONE);
                break;
            case R.id.ll_view_3:
                ll_view_1.setSelected(false);
                ll_view_2.setSelected(false);
                ll_view_3.setSelected(true);
                ll_view_4.setSelected(false);
                v_1.setVisibility(View.INVISIBLE);
                v_2.setVisibility(View.INVISIBLE);
                v_3.setVisibility(View.VISIBLE);
                v_4.setVisibility(View.INVISIBLE);
                ll_rightview_1.setVisibility(View.GONE);
                ll_rightview_2.setVisibility(View.GONE);
                ll_rightview_3.setVisibility(View.VISIBLE);
                ll_rightview_4.setVisibility(View.GONE);
                break;
            case R.id.ll_view_4:
                ll_view_1.setSelected(false);
                ll_view_2.setSelected(false);
                ll_view_3.setSelected(false);
                ll_view_4.setSelected(true);
                v_1.setVisibility(View.INVISIBLE);
                v_2.setVisibility(View.INVISIBLE);
                v_3.setVisibility(View.INVISIBLE);
                v_4.setVisibility(View.VISIBLE);
                ll_rightview_1.setVisibility(View.GONE);
                ll_rightview_2.setVisibility(View.GONE);
                ll_rightview_3.setVisibility(View.GONE);
                ll_rightview_4.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    private void findTaskView() {
        ll_businessDate = (LinearLayout) findViewById(R.id.ll_businessDate);
        ll_businessDate.setOnClickListener(this);
        ll_dispatchDate = (LinearLayout) findViewById(R.id.ll_dispatchDate);
        ll_dispatchDate.setOnClickListener(this);
        ll_firstUrgeDate = (LinearLayout) findViewById(R.id.ll_firstUrgeDate);
        ll_firstUrgeDate.setOnClickListener(this);
        ll_finalFeedbackDate = (LinearLayout) findViewById(R.id.ll_finalFeedbackDate);
        ll_finalFeedbackDate.setOnClickListener(this);

        tv_businessData = (TextView) findViewById(R.id.tv_businessData);
        tv_dispatchDate = (TextView) findViewById(R.id.tv_dispatchDate);
        tv_firstUrgeDate = (TextView) findViewById(R.id.tv_firstUrgeDate);
        tv_finalFeedbackDate = (TextView) findViewById(R.id.tv_finalFeedbackDate);

        et_urgeNumber = (EditText) findViewById(R.id.et_urgeNumber);
        et_urgeStatus = (EditText) findViewById(R.id.et_urgeStatus);
        et_province = (EditText) findViewById(R.id.et_province);
        et_city = (EditText) findViewById(R.id.et_city);
        et_contract = (EditText) findViewById(R.id.et_contract);
        et_assignNumber = (EditText) findViewById(R.id.et_assignNumber);
        et_gpsAddress = (EditText) findViewById(R.id.et_gpsAddress);
        // The GPS address field gets a touch listener so its own text can scroll inside the
        // scrolling page; see onTouch.
        et_gpsAddress.setOnTouchListener(this);
        et_urgeRecorderFrist = (EditText) findViewById(R.id.et_urgeRecorderFrist);
        et_urgeRecorderSecond = (EditText) findViewById(R.id.et_urgeRecorderSecond);
        et_urgeRecorderThird = (EditText) findViewById(R.id.et_urgeRecorderThird);
    }

    /**
     * 案件描述展示数据
     *
     */
    private void taskDescription(TaskVo mTaskVo) {
        // A missing task section leaves the fields as they are instead of clearing them.
        if (mTaskVo == null) {
            return;
        }
        tv_businessData.setText(mTaskVo.getBusinessDate());
        tv_dispatchDate.setText(mTaskVo.getDispatchDate());
        tv_firstUrgeDate.setText(mTaskVo.getFirstUrgeDate());
        tv_finalFeedbackDate.setText(mTaskVo.getFinalFeedbackDate());
        et_urgeNumber.setText(mTaskVo.getUrgeNumber());
        et_urgeStatus.setText(mTaskVo.getUrgeStatus());
        et_province.setText(mTaskVo.getProvince());
        et_city.setText(mTaskVo.getCity());
        et_contract.setText(mTaskVo.getContract());
        et_assignNumber.setText(mTaskVo.getAssignNumber());
        et_gpsAddress.setText(mTaskVo.getGpsAddress());
        et_urgeRecorderFrist.setText(mTaskVo.getUrgeRecorderFrist());
        et_urgeRecorderSecond.setText(mTaskVo.getUrgeRecorderSecond());
        et_urgeRecorderThird.setText(mTaskVo.getUrgeRecorderThird());

    }

    private void findCarLoanView() {
        ll_beMortgageVehicle = (LinearLayout) findViewById(R.id.ll_beMortgageVehicle);
        ll_beMortgageVehicle.setOnClickListener(this);
        tv_beMortgageVehicle = (TextView) findViewById(R.id.tv_beMortgageVehicle);
        et_currentArrears = (EditText) findViewById(R.id.et_currentArrears);
        et_overdueAmount = (EditText) findViewById(R.id.et_overdueAmount);
        et_loanLimit = (EditText) findViewById(R.id.et_loanLimit);
        et_contractArrears = (EditText) findViewById(R.id.et_contractArrears);
        et_insuranceArrears = (EditText) findViewById(R.id.et_insuranceArrears);
        et_overdueLimit = (EditText) findViewById(R.id.et_overdueLimit);
        et_receivableAmount = (EditText) findViewById(R.id.et_receivableAmount);
    }

    /**
     * 车贷作业展示数据
     *
     */
    private void carLoan(VehVo mVehVo) {
        // A missing car-loan section leaves the fields unchanged, as in taskDescription.
        if (mVehVo == null) {
            return;
        }
        tv_beMortgageVehicle.setText(mVehVo.getBeMortgageVehicle());
        et_currentArrears.setText(mVehVo.getCurrentArrears());
        et_overdueAmount.setText(mVehVo.getOverdueAmount());
        et_loanLimit.setText(mVehVo.getLoanLimit());
        et_contractArrears.setText(mVehVo.getContractArrears());
        et_insuranceArrears.setText(mVehVo.getInsuranceArrears());
        et_overdueLimit.setText(mVehVo.getOverdueLimit());
        et_receivableAmount.setText(mVehVo.getReceivableAmount());
    }

    private void findLenderView() {
        lv_list1 = (CustomMeasureHeightListView) findViewById(R.id.lv_list1);
    }

    /**
     * 出借逾期原因展示数据
     *
     */
    private void lender() {
        // Called only from onSuccess after the null check, so mWorkInfoVo itself is non-null here;
        // only the list may be missing.
        if (mWorkInfoVo.getLenderOverdueReason() == null) {
            return;
        }
        // The adapter gets the list held inside mWorkInfoVo, so a toggle below changes the same
        // objects that returnUrgeVisitInfoAllVo later reads.
        adapter1 = new WorkinfoAdapter(this, mWorkInfoVo.getLenderOverdueReason(), R.layout.item_workinfo);
        lv_list1.setAdapter(adapter1);
        adapter1.setOnCustomListener(new OnCustomListener() {
            @Override
            public void onCustomerListener(View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_item:
                        // Toggles the flag: 0 becomes 1, and any other value becomes 0. So 1 goes
                        // to 0, and an unexpected 2 also goes to 0.
                        if (mWorkInfoVo.getLenderOverdueReason().get(position).getIfCheck() == 0) {
                            mWorkInfoVo.getLenderOverdueReason().get(position).setIfCheck(1);
                        } else {
                            mWorkInfoVo.getLenderOverdueReason().get(position).setIfCheck(0);
                        }
                        // The adapter has no other way to learn that an item's flag changed, so it
                        // is told here and redraws the check marks.
                        adapter1.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    private void findVehicleView() {
        lv_list2 = (CustomMeasureHeightListView) findViewById(R.id.lv_list2);
        et_vehicleOtherDetails = (EditText) findViewById(R.id.et_vehicleOtherDetails);
    }

    /**
     * 车况信息展示数据
     *
     */
    private void vehicleInfo() {
        // Same pattern as lender, for the vehicle-condition checklist shown in lv_list2.
        if (mWorkInfoVo.getVehicleCondition() == null) {
            return;
        }
        // Shares the mWorkInfoVo list just as adapter1 does, so the checked items are read back at
        // save time.
        adapter2 = new WorkinfoAdapter(this, mWorkInfoVo.getVehicleCondition(), R.layout.item_workinfo);
        lv_list2.setAdapter(adapter2);
        adapter2.setOnCustomListener(new OnCustomListener() {
            @Override
            public void onCustomerListener(View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_item:
                        if (mWorkInfoVo.getVehicleCondition().get(position).getIfCheck() == 0) {
                            mWorkInfoVo.getVehicleCondition().get(position).setIfCheck(1);
                        } else {
                            mWorkInfoVo.getVehicleCondition().get(position).setIfCheck(0);
                        }
                        adapter2.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    /**
     * 获取请求参数保存
     *
     */
    private UrgeVisitInfoAllVo returnUrgeVisitInfoAllVo() {
        // Every value is read from the widgets as text, so a field the user never filled is sent
        // as an empty string, not as null.
        UrgeVisitInfoAllVo mUrgeVisitInfoAllVo = new UrgeVisitInfoAllVo();
        mUrgeVisitInfoAllVo.setBusinessDate(tv_businessData.getText().toString());
        mUrgeVisitInfoAllVo.setDispatchDate(tv_dispatchDate.getText().toString());
        mUrgeVisitInfoAllVo.setFirstUrgeDate(tv_firstUrgeDate.getText().toString());
        mUrgeVisitInfoAllVo.setFinalFeedbackDate(tv_finalFeedbackDate.getText().toString());
        mUrgeVisitInfoAllVo.setUrgeNumber(et_urgeNumber.getText().toString());
        mUrgeVisitInfoAllVo.setUrgeStatus(et_urgeStatus.getText().toString());
        mUrgeVisitInfoAllVo.setProvince(et_province.getText().toString());
        mUrgeVisitInfoAllVo.setCity(et_city.getText().toString());
        mUrgeVisitInfoAllVo.setContract(et_contract.getText().toString());
        mUrgeVisitInfoAllVo.setAssignNumber(et_assignNumber.getText().toString());
        mUrgeVisitInfoAllVo.setGpsAddress(et_gpsAddress.getText().toString());
        mUrgeVisitInfoAllVo.setUrgeRecorderFrist(et_urgeRecorderFrist.getText().toString());
        mUrgeVisitInfoAllVo.setUrgeRecorderSecond(et_urgeRecorderSecond.getText().toString());
        mUrgeVisitInfoAllVo.setUrgeRecorderThird(et_urgeRecorderThird.getText().toString());
        mUrgeVisitInfoAllVo.setBeMortgageVehicle(tv_beMortgageVehicle.getText().toString());
        mUrgeVisitInfoAllVo.setCurrentArrears(et_currentArrears.getText().toString());
        mUrgeVisitInfoAllVo.setOverdueAmount(et_overdueAmount.getText().toString());
        mUrgeVisitInfoAllVo.setLoanLimit(et_loanLimit.getText().toString());
        mUrgeVisitInfoAllVo.setContractArrears(et_contractArrears.getText().toString());
        mUrgeVisitInfoAllVo.setInsuranceArrears(et_insuranceArrears.getText().toString());
        mUrgeVisitInfoAllVo.setOverdueLimit(et_overdueLimit.getText().toString());
        mUrgeVisitInfoAllVo.setReceivableAmount(et_receivableAmount.getText().toString());

        // When no query has loaded, or the list is missing, this field is never set and stays at
        // the object's default.
        if (mWorkInfoVo != null && mWorkInfoVo.getLenderOverdueReason() != null) {
            // Collects the items whose ifCheck is 1, in list order.
            List<InfoListVo> mList = new ArrayList<>();
            for (int i = 0; i < mWorkInfoVo.getLenderOverdueReason().size(); i++) {
                if (mWorkInfoVo.getLenderOverdueReason().get(i).getIfCheck() == 1) {
                    mList.add(mWorkInfoVo.getLenderOverdueReason().get(i));
                }
            }
            String lenderOverdueReason = "";
            // Joins the names with commas and adds no comma after the last one. With items A, B, C
            // where A and C are checked, the result is "A,C"; with none checked it is "".
            for (int j = 0; j < mList.size(); j++) {
                if (j == mList.size() - 1) {
                    lenderOverdueReason += mList.get(j).getName();
                } else {
                    lenderOverdueReason += mList.get(j).getName() + ",";
                }
            }
            mUrgeVisitInfoAllVo.setLenderOverdueReason(lenderOverdueReason);
        }

        // The same selection and comma joining as above, applied to the vehicle-condition
        // checklist.
        if (mWorkInfoVo != null && mWorkInfoVo.getVehicleCondition() != null) {
            List<InfoListVo> mList = new ArrayList<>();
            for (int i = 0; i < mWorkInfoVo.getVehicleCondition().size(); i++) {
                if (mWorkInfoVo.getVehicleCondition().get(i).getIfCheck() == 1) {
                    mList.add(mWorkInfoVo.getVehicleCondition().get(i));
                }
            }
            String vehicleCondition = "";
            for (int j = 0; j < mList.size(); j++) {
                if (j == mList.size() - 1) {
                    vehicleCondition += mList.get(j).getName();
                } else {
                    vehicleCondition += mList.get(j).getName() + ",";
                }
            }
            mUrgeVisitInfoAllVo.setVehicleCondition(vehicleCondition);
        }

        mUrgeVisitInfoAllVo.setVehicleOtherDetails(et_vehicleOtherDetails.getText().toString());
        return mUrgeVisitInfoAllVo;
    }

    /**
     * The reply comes back through onSuccess, keyed by this same path string.
     */
    private void queryUrgeVisitInfoVo(String orderId) {
        HashMap<String, String> params = new HashMap<>();
        // The user id comes from the logged-in user data held by BaseActivity.
        params.put("userId", getUserData().getTid());
        params.put("orderId", orderId);
        HttpUtil.httpPost(this, "zs/postloan/queryUrgeVisitInfoVo/v3_9", params, true);
    }


    /**
     * Sends the whole form as one JSON string under "urgeVisitInfo", next to the user and order
     * ids.
     */
    private void saveUrgeVisitInfoVo(String orderId) {
        Gson mGson = new Gson();
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", getUserData().getTid());
        params.put("orderId", orderId);
        params.put("urgeVisitInfo", mGson.toJson(returnUrgeVisitInfoAllVo()));
        // The payload logged here comes from a second returnUrgeVisitInfoAllVo call, made from the
        // same widget state as the one that was sent.
        Log.e("erruserId",getUserData().getTid());
        Log.e("errorderId",orderId);
        Log.e("errurgeVisitInfo",mGson.toJson(returnUrgeVisitInfoAllVo()));
        // The save reply is also routed to onSuccess; the screen closes only there.
        HttpUtil.httpPost(this, "zs/postloan/saveUrgeVisitInfoVo/v3_9", params, true);
    }

    @Override
    public void onSuccess(String result, String targetUrl) {
        // The case labels must match the path strings passed to httpPost exactly; a reply for any
        // other path is ignored.
        switch (targetUrl) {
            case "zs/postloan/queryUrgeVisitInfoVo/v3_9":
                Gson mGson = new Gson();
                // Gson returns null for an empty body, and the return below then leaves the form
                // blank.
                mWorkInfoVo = mGson.fromJson(result, WorkInfoVo.class);
                if (mWorkInfoVo == null) {
                    return;
                }
                // taskDescription and carLoan check their own arguments for null; lender and
                // vehicleInfo check their lists, so each part of the reply can be missing on its
                // own.
                taskDescription(mWorkInfoVo.getTaskVo());//案件描述展示数据
                carLoan(mWorkInfoVo.getVehVo());//车贷作业展示数据
                lender();//出借逾期原因展示数据
                vehicleInfo();//车况信息展示数据
                break;
            case "zs/postloan/saveUrgeVisitInfoVo/v3_9":
                // Only a success reply reaches this point; the screen shows a saved message and
                // then finishes.
                showToast("保存成功");
                finish();
                break;
        }
    }

    /**
     * Receives the picker and dialog results. msg.what is the request code given in onClick (1 to
     * 4 for the dates, 5 for the mortgage answer), and msg.obj is shown through String.valueOf, so
     * a null obj appears as the text "null".
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Codes 1 to 4 go to the business, dispatch, first-visit and final-feedback dates,
                // in the same order as the date rows in onClick.
                case 1:
                    tv_businessData.setText(String.valueOf(msg.obj));
                    break;
                case 2:
                    tv_dispatchDate.setText(String.valueOf(msg.obj));
                    break;
                case 3:
                    tv_firstUrgeDate.setText(String.valueOf(msg.obj));
                    break;
                case 4:
                    tv_finalFeedbackDate.setText(String.valueOf(msg.obj));
                    break;
                case 5:
                    tv_beMortgageVehicle.setText(String.valueOf(msg.obj));
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Left empty; the screen is filled only through onSuccess and the picker callbacks.
     */
    @Override
    protected void refreshView() {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // While the GPS field still has text to scroll, its parent is asked not to take over the
        // gesture, so a drag scrolls the field and not the page. The request is lifted on
        // ACTION_UP.
        if (v.getId() == R.id.et_gpsAddress) {
            if (canVerticalScroll(et_gpsAddress)) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        // Returning false lets the EditText still handle the touch itself, for focus, the cursor
        // and the scrolling.
        return false;
    }

    /**
     * Tells whether the field's text is taller than its visible area and still has room to scroll.
     * Example: text height 300 and view height 200 with paddings of 10 and 10 give a visible
     * height of 180 and a difference of 120. At scrollY 0 the check 0 < 119 holds, so the result
     * is true.
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        // Text that exactly fills the visible area cannot scroll. When the text is shorter the
        // difference is negative, and with scrollY at 0 both tests below fail, so the result is
        // also false.
        if (scrollDifference == 0) {
            return false;
        }
        // True when the field is scrolled down at all or is not yet at the bottom. The "- 1"
        // treats a position one pixel short of the end as the bottom.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }
}
