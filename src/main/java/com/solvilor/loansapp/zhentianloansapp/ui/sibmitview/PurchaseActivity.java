package com.solvilor.loansapp.zhentianloansapp.ui.sibmitview;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.zt_obj.SubmitPurchaseItemVo;
import com.solvilor.loansapp.widget.ContainsEmojiEditText;
import com.solvilor.loansapp.zhentianloansapp.adapter.PurchaseAdapter;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;

/**
 * 采购申请：逐条添加采购明细(物资、规格、数量、单价，总价=数量×单价)，字段同 SubmitPurchaseVo
 */
public class PurchaseActivity extends BaseActivity implements View.OnClickListener {

    private ContainsEmojiEditText et_materialName, et_specification, et_purchaseAmt, et_signalPrice, et_reason;
    private TextView tv_add, tv_totalAmt, tv_submit;
    private RecyclerView rv_list;
    private PurchaseAdapter adapter;
    private BigDecimal totalAmt = BigDecimal.ZERO;

    public PurchaseActivity() {
        super(R.layout.zt_act_purchase);
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void findView() {
        tv_title.setText("采购申请");
        et_materialName = (ContainsEmojiEditText) findViewById(R.id.et_materialName);
        et_specification = (ContainsEmojiEditText) findViewById(R.id.et_specification);
        et_purchaseAmt = (ContainsEmojiEditText) findViewById(R.id.et_purchaseAmt);
        et_signalPrice = (ContainsEmojiEditText) findViewById(R.id.et_signalPrice);
        et_reason = (ContainsEmojiEditText) findViewById(R.id.et_reason);
        tv_add = (TextView) findViewById(R.id.tv_add);
        tv_add.setOnClickListener(this);
        tv_totalAmt = (TextView) findViewById(R.id.tv_totalAmt);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(this);

        rv_list = (RecyclerView) findViewById(R.id.rv_list);
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.setNestedScrollingEnabled(false);
        adapter = new PurchaseAdapter(this);
        rv_list.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        hideKeyboard(v);
        switch (v.getId()) {
            case R.id.tv_add:
                if (TextUtils.isEmpty(et_materialName.getText().toString())) {
                    showToast("请填写物资名称");
                    return;
                }
                if (TextUtils.isEmpty(et_purchaseAmt.getText().toString())) {
                    showToast("请填写采购数量");
                    return;
                }
                if (TextUtils.isEmpty(et_signalPrice.getText().toString())) {
                    showToast("请填写单价");
                    return;
                }
                addItem();
                break;
            case R.id.tv_submit:
                if (adapter.getDataList().isEmpty()) {
                    showToast("请添加采购明细");
                    return;
                }
                if (TextUtils.isEmpty(et_reason.getText().toString())) {
                    showToast("请填写采购理由");
                    return;
                }
                purchaseApply();
                break;
        }
    }

    private void addItem() {
        SubmitPurchaseItemVo vo = new SubmitPurchaseItemVo();
        vo.setMaterialName(et_materialName.getText().toString());
        vo.setSpecification(et_specification.getText().toString());
        vo.setPurchaseAmt(et_purchaseAmt.getText().toString());
        vo.setSignalPrice(et_signalPrice.getText().toString());
        BigDecimal amt = new BigDecimal(vo.getPurchaseAmt()).multiply(new BigDecimal(vo.getSignalPrice())).setScale(2, BigDecimal.ROUND_HALF_UP);
        vo.setAmt(amt.toPlainString());
        adapter.addAll(Collections.singletonList(vo));
        totalAmt = totalAmt.add(amt);
        tv_totalAmt.setText(totalAmt.toPlainString());

        et_materialName.setText("");
        et_specification.setText("");
        et_purchaseAmt.setText("");
        et_signalPrice.setText("");
    }

    private void purchaseApply() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", getUserData().getTid());
        params.put("reason", et_reason.getText().toString());
        params.put("totalAmt", totalAmt.toPlainString());
        params.put("dtls", new Gson().toJson(adapter.getDataList()));
        HttpUtil.httpPost(this, "zs/purchase/apply", params);
    }

    @Override
    public void onSuccess(String json, String path) {
        switch (path) {
            case "zs/purchase/apply":
                showToast("申请成功，等待审批");
                finish();
                break;
        }
    }

    @Override
    protected void refreshView() {

    }
}
