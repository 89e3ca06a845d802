package com.solvilor.loansapp.zhentianloansapp.ui.sibmitview;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.zt_obj.ReimbursementInfoVo;
import com.solvilor.loansapp.util.CommonUtils;
import com.solvilor.loansapp.widget.ContainsEmojiEditText;
import com.solvilor.loansapp.zhentianloansapp.adapter.ReimbursementAdapter;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;

/**
 * 报销申请：逐条添加报销明细(日期、事由、单据张数、金额、说明)，合计后一起提交
 */
public class ReimbursementActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_occurDate, tv_add, tv_totalFee, tv_submit;
    private ContainsEmojiEditText et_reimbuseReason, et_billsQty, et_reimburseFee, et_reimburseRmk;
    private RecyclerView rv_list;
    private ReimbursementAdapter adapter;
    private BigDecimal totalFee = BigDecimal.ZERO;

    public ReimbursementActivity() {
        super(R.layout.zt_act_reimbursement);
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void findView() {
        tv_title.setText("报销申请");
        tv_occurDate = (TextView) findViewById(R.id.tv_occurDate);
        tv_occurDate.setOnClickListener(this);
        et_reimbuseReason = (ContainsEmojiEditText) findViewById(R.id.et_reimbuseReason);
        et_billsQty = (ContainsEmojiEditText) findViewById(R.id.et_billsQty);
        et_reimburseFee = (ContainsEmojiEditText) findViewById(R.id.et_reimburseFee);
        et_reimburseRmk = (ContainsEmojiEditText) findViewById(R.id.et_reimburseRmk);
        tv_add = (TextView) findViewById(R.id.tv_add);
        tv_add.setOnClickListener(this);
        tv_totalFee = (TextView) findViewById(R.id.tv_totalFee);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(this);

        rv_list = (RecyclerView) findViewById(R.id.rv_list);
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.setNestedScrollingEnabled(false);
        adapter = new ReimbursementAdapter(this);
        rv_list.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        hideKeyboard(v);
        switch (v.getId()) {
            case R.id.tv_occurDate:
                new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tv_occurDate.setText(CommonUtils.getStrDateFormat(date, CommonUtils.YYYYMMDD));
                    }
                }).setType(new boolean[]{true, true, true, false, false, false}).setLabel("年", "月", "日", "时", "分", "秒").build().show();
                break;
            case R.id.tv_add:
                if (TextUtils.isEmpty(tv_occurDate.getText().toString())) {
                    showToast("请选择费用日期");
                    return;
                }
                if (TextUtils.isEmpty(et_reimbuseReason.getText().toString())) {
                    showToast("请填写报销事由");
                    return;
                }
                if (TextUtils.isEmpty(et_billsQty.getText().toString())) {
                    showToast("请填写单据张数");
                    return;
                }
                if (TextUtils.isEmpty(et_reimburseFee.getText().toString())) {
                    showToast("请填写报销金额");
                    return;
                }
                addItem();
                break;
            case R.id.tv_submit:
                if (adapter.getDataList().isEmpty()) {
                    showToast("请添加报销明细");
                    return;
                }
                reimburseApply();
                break;
        }
    }

    private void addItem() {
        ReimbursementInfoVo vo = new ReimbursementInfoVo();
        vo.setOccurDate(tv_occurDate.getText().toString());
        vo.setReimbuseReason(et_reimbuseReason.getText().toString());
        vo.setBillsQty(et_billsQty.getText().toString());
        vo.setReimburseFee(et_reimburseFee.getText().toString());
        vo.setReimburseRmk(et_reimburseRmk.getText().toString());
        adapter.addAll(Collections.singletonList(vo));
        totalFee = totalFee.add(new BigDecimal(vo.getReimburseFee()));
        tv_totalFee.setText(totalFee.toPlainString());

        tv_occurDate.setText("");
        et_reimbuseReason.setText("");
        et_billsQty.setText("");
        et_reimburseFee.setText("");
        et_reimburseRmk.setText("");
    }

    private void reimburseApply() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", getUserData().getTid());
        params.put("totalFee", totalFee.toPlainString());
        params.put("dtls", new Gson().toJson(adapter.getDataList()));
        HttpUtil.httpPost(this, "zs/office/approvalManagement/reimburseApplyV1", params);
    }

    @Override
    public void onSuccess(String json, String path) {
        switch (path) {
            case "zs/office/approvalManagement/reimburseApplyV1":
                showToast("申请成功，等待审批");
                finish();
                break;
        }
    }

    @Override
    protected void refreshView() {

    }
}
