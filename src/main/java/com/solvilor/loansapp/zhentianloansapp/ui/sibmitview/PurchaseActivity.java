/*
 * Purchase request built from line items. The add button checks name, quantity and unit price,
 * builds a SubmitPurchaseItemVo whose amt is quantity × unit price rounded to two places, appends
 * it to PurchaseAdapter and adds amt to totalAmt. Submitting needs at least one item and a reason,
 * and sends the reason, the total and the item list as JSON under dtls.
 */
package com.solvilor.loansapp.zhentianloansapp.ui.sibmitview;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.obj.zt_obj.SubmitPurchaseItemVo;
import com.solvilor.loansapp.widget.ContainsEmojiEditText;
import com.solvilor.loansapp.zhentianloansapp.adapter.PurchaseAdapter;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;

/**
 * 采购申请：逐条添加采购明细(物资、规格、数量、单价，总价=数量×单价)，字段同 SubmitPurchaseVo
 */
public class PurchaseActivity extends ApplyFormActivity {

    private ContainsEmojiEditText et_materialName, et_specification, et_purchaseAmt, et_signalPrice, et_reason;
    private TextView tv_totalAmt;
    private RecyclerView rv_list;
    private PurchaseAdapter adapter;
    /**
     * Running sum of the rounded amt of each added item; nothing in this class subtracts from it.
     */
    private BigDecimal totalAmt = BigDecimal.ZERO;

    public PurchaseActivity() {
        super(R.layout.zt_act_purchase, "采购申请", "zs/purchase/apply");
    }

    @Override
    protected void findFields() {
        et_materialName = (ContainsEmojiEditText) findViewById(R.id.et_materialName);
        et_specification = (ContainsEmojiEditText) findViewById(R.id.et_specification);
        et_purchaseAmt = (ContainsEmojiEditText) findViewById(R.id.et_purchaseAmt);
        et_signalPrice = (ContainsEmojiEditText) findViewById(R.id.et_signalPrice);
        et_reason = (ContainsEmojiEditText) findViewById(R.id.et_reason);
        clickable(R.id.tv_add);
        tv_totalAmt = (TextView) findViewById(R.id.tv_totalAmt);

        rv_list = (RecyclerView) findViewById(R.id.rv_list);
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.setNestedScrollingEnabled(false);
        adapter = new PurchaseAdapter(this);
        rv_list.setAdapter(adapter);
    }

    /**
     * tv_add is the only view this class registers with clickable, so any click arriving here is
     * the add button.
     */
    @Override
    protected void onFieldClick(View v) {
        // tv_add
        if (isEmpty(et_materialName, "请填写物资名称")
                || isEmpty(et_purchaseAmt, "请填写采购数量")
                || isEmpty(et_signalPrice, "请填写单价")) {
            return;
        }
        addItem();
    }

    @Override
    protected boolean incomplete() {
        if (adapter.getDataList().isEmpty()) {
            showToast("请添加采购明细");
            return true;
        }
        return isEmpty(et_reason, "请填写采购理由");
    }

    private void addItem() {
        SubmitPurchaseItemVo vo = new SubmitPurchaseItemVo();
        vo.setMaterialName(et_materialName.getText().toString());
        vo.setSpecification(et_specification.getText().toString());
        vo.setPurchaseAmt(et_purchaseAmt.getText().toString());
        vo.setSignalPrice(et_signalPrice.getText().toString());
        // Example: quantity 3 and price 12.345 give 37.035, which HALF_UP rounding at scale 2
        // turns into 37.04.
        BigDecimal amt = new BigDecimal(vo.getPurchaseAmt()).multiply(new BigDecimal(vo.getSignalPrice())).setScale(2, BigDecimal.ROUND_HALF_UP);
        vo.setAmt(amt.toPlainString());
        adapter.addAll(Collections.singletonList(vo));
        // The rounded amt is what gets summed, so the total equals the sum of the amounts stored
        // on the items.
        totalAmt = totalAmt.add(amt);
        tv_totalAmt.setText(totalAmt.toPlainString());

        // The item inputs are cleared for the next entry, while the reason field is kept because
        // it is sent once for the whole request.
        et_materialName.setText("");
        et_specification.setText("");
        et_purchaseAmt.setText("");
        et_signalPrice.setText("");
    }

    @Override
    protected void putParams(HashMap<String, String> params) {
        params.put("reason", et_reason.getText().toString());
        params.put("totalAmt", totalAmt.toPlainString());
        // Gson writes each item with the field names of SubmitPurchaseItemVo, including the
        // computed amt.
        params.put("dtls", new Gson().toJson(adapter.getDataList()));
    }
}
