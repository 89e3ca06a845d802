/*
 * Shows and edits a collection visit's notes on the borrower. Attitude and marital status are
 * picked from fixed lists, income and industry are typed in, and overdue reasons are ticked in a
 * list. getData unpacks the caller's "data" map and seeds the reason list, findView binds the
 * views and the tick toggling, and refreshView decides whether the form is editable and fills in
 * saved values. Saving turns the form into a VisitLoanManVo, posts it as JSON, and on success
 * returns the server response to the caller with RESULT_OK.
 */
package com.solvilor.loansapp.ui.overdue;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.OnCustomListener;
import com.solvilor.loansapp.adapter.adapter_3_9.WorkinfoAdapter;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.update_3_9.InfoListVo;
import com.solvilor.loansapp.obj.update_3_9.VisitLoanManVo;
import com.solvilor.loansapp.ui.bindbank.BindBankDialog;
import com.solvilor.loansapp.widget.ContainsEmojiEditText;
import com.solvilor.loansapp.widget.CustomMeasureHeightListView;
import com.solvilor.loansapp.widget.Public_LinearLayout;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 贷款人情况
 */
public class LenderSituationActivity extends BaseActivity implements View.OnClickListener {

    private Public_LinearLayout pl_attitude, pl_maritalStatus;
    private ContainsEmojiEditText et_incomes, et_profession;
    private CustomMeasureHeightListView lv_list;
    private LinearLayout ll_save;

    private ArrayList<InfoListVo> list;
    private WorkinfoAdapter adapter;

    private String urgeTid = "", orderId, state;
    private int flag = 0, contextflag = 0;

    private VisitLoanManVo visitLoanMan;
    /**
     * Receives picker results. The what codes 1 and 2 match the codes passed with this handler in
     * onClick, and msg.obj is written as the chosen text of the attitude or marital-status row.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    pl_attitude.setText_2(String.valueOf(msg.obj));
                    break;
                case 2:
                    pl_maritalStatus.setText_2(String.valueOf(msg.obj));
                    break;
            }
        }
    };

    public LenderSituationActivity() {
        super(R.layout.act_lendersituation);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pl_attitude:
                ArrayList<String> items = new ArrayList<String>();
                items.add("良好");
                items.add("一般");
                items.add("差");
                items.add("反抗");
                // Code 1 sends the choice back through mHandler to the attitude row; the
                // marital-status picker below uses code 2.
                BindBankDialog.doSetInsuranceAction(LenderSituationActivity.this, items, 1, mHandler);
                break;
            case R.id.pl_maritalStatus:
                ArrayList<String> items_2 = new ArrayList<String>();
                items_2.add("未婚");
                items_2.add("已婚");
                items_2.add("离异");
                items_2.add("丧偶");
                BindBankDialog.doSetInsuranceAction(LenderSituationActivity.this, items_2, 2, mHandler);
                break;
            case R.id.ll_save:
                dealUrgeVisitModelWithType();
                break;
        }
    }

    @Override
    protected void getData() {
        list = new ArrayList<InfoListVo>();
        // The caller must pass a HashMap under "data". flag and contextflag are unboxed from
        // Integer, so a missing or non-Integer entry throws here.
        HashMap<String, Object> map_getDatas = (HashMap<String, Object>) this.getIntent().getSerializableExtra("data");
        urgeTid = (String) map_getDatas.get("urgeTid");
        orderId = (String) map_getDatas.get("orderId");
        state = (String) map_getDatas.get("state");
        flag = (int) map_getDatas.get("flag");
        contextflag = (int) map_getDatas.get("contextflag");
        visitLoanMan = (VisitLoanManVo) map_getDatas.get("VisitLoanManVo");
        // A VisitLoanManVo entry is required, because its reason list is read here without a null
        // check. The list holds the same InfoListVo objects, so ticking a row changes ifCheck on
        // those objects.
        list.addAll(visitLoanMan.getLenderOverdueReasonList());
    }

    @Override
    protected void findView() {
        tv_title.setText("贷款人情况");
        lv_list = (CustomMeasureHeightListView) this.findViewById(R.id.lv_list);
        pl_attitude = (Public_LinearLayout) this.findViewById(R.id.pl_attitude);
        pl_maritalStatus = (Public_LinearLayout) this.findViewById(R.id.pl_maritalStatus);
        et_incomes = (ContainsEmojiEditText) this.findViewById(R.id.et_incomes);
        et_profession = (ContainsEmojiEditText) this.findViewById(R.id.et_profession);
        ll_save = (LinearLayout) this.findViewById(R.id.ll_save);
        ll_save.setOnClickListener(this);
        // The adapter shares the list built in getData, so getData must have run first. The
        // toggles below edit that shared list, and notifyDataSetChanged redraws it.
        adapter = new WorkinfoAdapter(this, list, R.layout.item_workinfo);
        lv_list.setAdapter(adapter);
        adapter.setOnCustomListener(new OnCustomListener() {
            @Override
            public void onCustomerListener(View item, int position) {
                switch (item.getId()) {
                    case R.id.ll_item:
                        // Tapping a row flips ifCheck between 0 and 1; initData later keeps only
                        // the rows set to 1.
                        if (list.get(position).getIfCheck() == 0) {
                            list.get(position).setIfCheck(1);
                        } else {
                            list.get(position).setIfCheck(0);
                        }
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    @Override
    protected void refreshView() {
        // contextflag 2 means read-only: the save bar is hidden and the pickers get no click
        // listener, so they cannot be opened.
        if (contextflag == 2) {
            ll_save.setVisibility(View.GONE);
        } else {
            // && binds tighter than ||, so this reads as flag 0, or flag 1 with state "2". For
            // example, flag 1 with state "1" falls to the else branch and the form stays
            // read-only.
            if (flag == 0 || flag == 1 && "2".equals(state)) {
                pl_attitude.setArrowRight();
                pl_attitude.setTextHint("请选择");
                pl_attitude.setOnClickListener(this);
                pl_maritalStatus.setArrowRight();
                pl_maritalStatus.setTextHint("请选择");
                pl_maritalStatus.setOnClickListener(this);
                ll_save.setVisibility(View.VISIBLE);
            } else {
                ll_save.setVisibility(View.GONE);
            }
        }
        // Saved values are shown only for a record that already has a tid. Each field is set only
        // when its saved value is non-empty; otherwise the widget is left as it is.
        if (visitLoanMan != null && !TextUtils.isEmpty(visitLoanMan.getTid())) {
            if (!TextUtils.isEmpty(visitLoanMan.getLenderAttitude())) {
                pl_attitude.setText_2(visitLoanMan.getLenderAttitude());
            }
            if (!TextUtils.isEmpty(visitLoanMan.getMaritalStatus())) {
                pl_maritalStatus.setText_2(visitLoanMan.getMaritalStatus());
            }
            if (!TextUtils.isEmpty(visitLoanMan.getIncomeLevel())) {
                et_incomes.setText(visitLoanMan.getIncomeLevel());
            }
            if (!TextUtils.isEmpty(visitLoanMan.getEngagedIndustry())) {
                et_profession.setText(visitLoanMan.getEngagedIndustry());
            }
        }
    }


    /**
     * Builds the payload from the current widget contents rather than from visitLoanMan, so
     * whatever is on screen is what gets sent.
     */
    private VisitLoanManVo initData() {
        VisitLoanManVo vo = new VisitLoanManVo();
        vo.setLenderAttitude(pl_attitude.getTextView_1().getText().toString());
        vo.setMaritalStatus(pl_maritalStatus.getTextView_1().getText().toString());
        vo.setEngagedIndustry(et_profession.getText().toString());
        vo.setIncomeLevel(et_incomes.getText().toString());
        ArrayList<InfoListVo> selectList = new ArrayList<InfoListVo>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getIfCheck() == 1) {
                selectList.add(list.get(i));
            }
        }
        // Joins the ticked names with commas and no trailing comma. Ticked names A and C give
        // "A,C", and no ticks give the empty string.
        String str = "";
        for (int i = 0; i < selectList.size(); i++) {
            if (i == selectList.size() - 1) {
                str = str + selectList.get(i).getName();
            } else {
                str = str + selectList.get(i).getName() + ",";
            }
        }
        vo.setLenderOverdueReason(str);
        return vo;
    }

    @Override
    public void onSuccess(String response, String url) {
        switch (url) {
            // Only the save call is handled here. The raw response goes back under "data" so the
            // caller can use the saved record.
            case "zs/bizUrge/dealUrgeVisitModelWithType/v422":
                showToast("保存成功");
                Intent intent = new Intent();
                intent.putExtra("data", response);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    private void dealUrgeVisitModelWithType() {
        Gson gson = new Gson();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("userId", getUserData().getTid());
        map.put("orderId", orderId);
        map.put("urgeTid", urgeTid);
        map.put("modelType", "VisitLoanMan");
        // modelType tells the endpoint which model modelValue holds; the value is the JSON form of
        // initData's result.
        map.put("modelValue", gson.toJson(initData()));
        HttpUtil.httpPost(this, "zs/bizUrge/dealUrgeVisitModelWithType/v422", map, false);
    }
}
