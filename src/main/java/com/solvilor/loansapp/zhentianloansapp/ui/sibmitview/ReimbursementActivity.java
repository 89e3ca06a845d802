package com.solvilor.loansapp.zhentianloansapp.ui.sibmitview;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.obj.zt_obj.ReimbursementInfoVo;
import com.solvilor.loansapp.widget.ContainsEmojiEditText;
import com.solvilor.loansapp.zhentianloansapp.adapter.ReimbursementAdapter;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;

/**
 * 报销申请：逐条添加报销明细(日期、事由、单据张数、金额、说明)，合计后一起提交
 */
public class ReimbursementActivity extends ApplyFormActivity {

    private TextView tv_occurDate, tv_totalFee;
    private ContainsEmojiEditText et_reimbuseReason, et_billsQty, et_reimburseFee, et_reimburseRmk;
    private RecyclerView rv_list;
    private ReimbursementAdapter adapter;
    private BigDecimal totalFee = BigDecimal.ZERO;

    public ReimbursementActivity() {
        super(R.layout.zt_act_reimbursement, "报销申请", "zs/office/approvalManagement/reimburseApplyV1");
    }

    @Override
    protected void findFields() {
        tv_occurDate = dateField(R.id.tv_occurDate, false);
        et_reimbuseReason = (ContainsEmojiEditText) findViewById(R.id.et_reimbuseReason);
        et_billsQty = (ContainsEmojiEditText) findViewById(R.id.et_billsQty);
        et_reimburseFee = (ContainsEmojiEditText) findViewById(R.id.et_reimburseFee);
        et_reimburseRmk = (ContainsEmojiEditText) findViewById(R.id.et_reimburseRmk);
        clickable(R.id.tv_add);
        tv_totalFee = (TextView) findViewById(R.id.tv_totalFee);

        rv_list = (RecyclerView) findViewById(R.id.rv_list);
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.setNestedScrollingEnabled(false);
        adapter = new ReimbursementAdapter(this);
        rv_list.setAdapter(adapter);
    }

    @Override
    protected void onFieldClick(View v) {
        // tv_add
        if (isEmpty(tv_occurDate, "请选择费用日期")
                || isEmpty(et_reimbuseReason, "请填写报销事由")
                || isEmpty(et_billsQty, "请填写单据张数")
                || isEmpty(et_reimburseFee, "请填写报销金额")) {
            return;
        }
        addItem();
    }

    @Override
    protected boolean incomplete() {
        if (adapter.getDataList().isEmpty()) {
            showToast("请添加报销明细");
            return true;
        }
        return false;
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

    @Override
    protected void putParams(HashMap<String, String> params) {
        params.put("totalFee", totalFee.toPlainString());
        params.put("dtls", new Gson().toJson(adapter.getDataList()));
    }
}
