/*
 * Lets the user pick why an order is held, from a dictionary list fetched with category
 * auditRemain, and saves that choice for the order id passed in the intent's "data" extra. getData
 * reads the id and starts the dictionary query, and onSuccess fills the shared list. The current
 * choice lives in the adapter's currentSelect. Picking the entry whose value is 其他原因 shows a
 * free-text field, which then becomes required and is sent in place of the entry value. When the
 * save succeeds, the activity returns RESULT_OK and closes.
 */
package com.solvilor.loansapp.ui.homepage;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.AuditRemainAdapter;
import com.solvilor.loansapp.adapter.OnCustomListener;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.update_3_9.GpsTypeVo;
import com.solvilor.loansapp.widget.ContainsEmojiEditText;
import com.solvilor.loansapp.widget.CustomMeasureHeightListView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class AuditRemainActivity extends BaseActivity implements View.OnClickListener {

    private CustomMeasureHeightListView lv_list;
    private AuditRemainAdapter adapter;
    private ContainsEmojiEditText et_other;
    private LinearLayout ll_sumbit;
    private String orderId;
    private ArrayList<GpsTypeVo> list;

    public AuditRemainActivity() {
        super(R.layout.act_auditremain);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_sumbit:
                // -1 means no item has been chosen yet, so submission stops with a prompt.
                if (adapter.getCurrentSelect() == -1) {
                    showToast("请选择订单停留原因");
                    return;
                }
                // Free text is required only when the chosen entry's value is 其他原因.
                if ("其他原因".equals(list.get(adapter.getCurrentSelect()).getValue()) && TextUtils.isEmpty(et_other.getText().toString())) {
                    showToast("请填写停留订单的详细其他原因");
                    return;
                }
                saveAuditRemainRemark();
                break;
        }
    }

    @Override
    protected void getData() {
        // The order id stored here is sent later as orderId by saveAuditRemainRemark.
        orderId = getIntent().getStringExtra("data");
        getAuditRemain();
    }

    @Override
    protected void findView() {
        tv_title.setText("订单停留原因");
        list = new ArrayList<>();
        lv_list = (CustomMeasureHeightListView) findViewById(R.id.lv_list);
        et_other = (ContainsEmojiEditText) findViewById(R.id.et_other);
        ll_sumbit = (LinearLayout) findViewById(R.id.ll_sumbit);
        ll_sumbit.setOnClickListener(this);
        adapter = new AuditRemainAdapter(this, list, R.layout.item_remain);
        lv_list.setAdapter(adapter);
        adapter.setOnCustomListener(new OnCustomListener() {
            @Override
            public void onCustomerListener(View v, int posotion) {
                switch (v.getId()) {
                    case R.id.ll_item:
                        if ("其他原因".equals(list.get(posotion).getValue())) {
                            et_other.setVisibility(View.VISIBLE);
                        } else {
                            et_other.setText("");
                            et_other.setVisibility(View.GONE);
                        }
                        // The selection is stored in the adapter and the rows are redrawn so they
                        // can reflect the new index.
                        adapter.setCurrentSelect(posotion);
                        adapter.notifyDataSetChanged();
                        break;
                }

            }
        });
    }

    @Override
    protected void refreshView() {

    }

    @Override
    public void onSuccess(String result, String path) {
        switch (path) {
            case "zs/v1/base/dictionaries/query":
                Type type1 = new TypeToken<ArrayList<GpsTypeVo>>() {
                }.getType();
                // The dictionary response is parsed as a JSON array of GpsTypeVo.
                ArrayList<GpsTypeVo> array = new Gson().fromJson(result, type1);
                // The list is cleared and refilled in place, because the adapter holds this same
                // instance; a null parse leaves it empty.
                list.clear();
                if (array != null) {
                    list.addAll(array);
                }
                adapter.notifyDataSetChanged();
                break;
            case "zs/v390/saveAuditRemainRemark":
                showToast("提交成功");
                // RESULT_OK tells the calling screen that a remark was saved.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    private void getAuditRemain() {
        HashMap<String, String> param = new HashMap<>();
        param.put("category", "auditRemain");
        HttpUtil.httpPost(this, "zs/v1/base/dictionaries/query", param, true);
    }

    private void saveAuditRemainRemark() {
        HashMap<String, String> param = new HashMap<>();
        param.put("orderId", orderId);
        // The remark sent is the typed text for 其他原因, otherwise the chosen entry's own value.
        if ("其他原因".equals(list.get(adapter.getCurrentSelect()).getValue())) {
            param.put("auditRemainRemark", et_other.getText().toString());
        } else {
            param.put("auditRemainRemark", list.get(adapter.getCurrentSelect()).getValue());
        }
        HttpUtil.httpPost(this, "zs/v390/saveAuditRemainRemark", param, true);
    }
}
