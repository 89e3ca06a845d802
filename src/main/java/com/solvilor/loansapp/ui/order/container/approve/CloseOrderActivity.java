/*
 * Closes an order with a reason picked from a server-side list. getData reads the OrderDetailsVo
 * from the "data" extra and asks the dictionary service for the "auditClose" category, and the
 * response fills the reason list. Tapping a row selects it, and "其他原因" reveals a free-text field.
 * The close button checks the input and calls the popup helper; the popup's yes button checks
 * again and posts the close request. A successful close shows a toast, sets RESULT_OK and
 * finishes.
 */
package com.solvilor.loansapp.ui.order.container.approve;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.AuditRemainAdapter;
import com.solvilor.loansapp.adapter.OnCustomListener;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.order.OrderDetailsVo;
import com.solvilor.loansapp.obj.update_3_9.GpsTypeVo;
import com.solvilor.loansapp.util.CloseOrderPopupWindows;
import com.solvilor.loansapp.widget.ContainsEmojiEditText;
import com.solvilor.loansapp.widget.CustomMeasureHeightListView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 关闭订单页面
 *
 */
public class CloseOrderActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Popup helper whose cancel and yes views route their clicks to this activity's onClick.
     */
    private CloseOrderPopupWindows mCloseOrderPopupWindows;
    private OrderDetailsVo mOrderDetailsVo;
    private ImageView iv_back;

    /**
     * Reason entries from the dictionary response. The adapter's current selection indexes into
     * this list.
     */
    private ArrayList<GpsTypeVo> list;
    private CustomMeasureHeightListView lv_list;
    private AuditRemainAdapter adapter;
    private TextView tv_close;
    private ContainsEmojiEditText et_close;
    private LinearLayout ll_close;

    public CloseOrderActivity() {
        super(R.layout.act_close);
    }

    @Override
    protected void refreshView() {
        mCloseOrderPopupWindows = new CloseOrderPopupWindows();
        // The popup is built against the act_close layout using the set_close_order_pop content.
        mCloseOrderPopupWindows.initPopView(this, R.layout.act_close, R.layout.set_close_order_pop);

        mCloseOrderPopupWindows.getCancel_tv().setOnClickListener(this);
        mCloseOrderPopupWindows.getYes_tv().setOnClickListener(this);
    }

    @Override
    protected void getData() {
        mOrderDetailsVo = (OrderDetailsVo) getIntent().getSerializableExtra("data");
        getAuditClose();
    }

    @Override
    protected void findView() {
        tv_title.setText("关闭订单");
        et_close = findViewById(R.id.et_close);
        ll_close = findViewById(R.id.ll_close);
        tv_close = (TextView) findViewById(R.id.tv_close);
        tv_close.setOnClickListener(this);
        ll_close.setSelected(true);
        list = new ArrayList<>();
        lv_list = (CustomMeasureHeightListView) findViewById(R.id.lv_list);
        adapter = new AuditRemainAdapter(this, list, R.layout.item_remain);
        lv_list.setAdapter(adapter);
        adapter.setOnCustomListener(new OnCustomListener() {
            @Override
            public void onCustomerListener(View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_item:
                        // Only the "其他原因" entry shows the text field; any other choice clears and
                        // hides it, so the field never keeps text for a different reason.
                        if ("其他原因".equals(list.get(position).getValue())) {
                            et_close.setVisibility(View.VISIBLE);

                        } else {
                            et_close.setText("");
                            et_close.setVisibility(View.GONE);
                        }
                        adapter.setCurrentSelect(position);
                        adapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }

            }
        });
    }

    @Override
    public void onSuccess(String result, String tag) {

        switch (tag) {
            case "zs/order/auditOrder/v2_1":
                showToast("关闭订单成功");
                setResult(RESULT_OK);
                finish();
                break;
            case "zs/v1/base/dictionaries/query":
                Type jsonType2 = new TypeToken<ArrayList<GpsTypeVo>>() {}.getType();
                // Expects a JSON array. A body that parses to null would make addAll throw.
                ArrayList<GpsTypeVo> mList2 = new Gson().fromJson(result, jsonType2);
                list.clear();
                list.addAll(mList2);
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden first on every click, including the popup's buttons.
        hideKeyboard(v);
        switch (v.getId()) {
            case R.id.cancel_order:
                mCloseOrderPopupWindows.getmPopWindow().dismiss();

                break;
            case R.id.sure_order:
                // The same checks as tv_close run again before sending, so no request goes out
                // without a reason or with an empty custom text.
                if (adapter.getCurrentSelect() == -1) {
                    showToast("请选择订单关闭原因");
                    return;
                }
                if ("其他原因".equals(list.get(adapter.getCurrentSelect()).getValue()) && TextUtils.isEmpty(et_close.getText().toString())) {
                    showToast("请填写关闭订单的详细其他原因");
                    return;
                }
                // The request is sent before the popup closes; the activity finishes only when the
                // "zs/order/auditOrder/v2_1" response arrives.
                setCloseResaon();
                mCloseOrderPopupWindows.getmPopWindow().dismiss();


                break;
            case R.id.tv_close:
                if (adapter.getCurrentSelect() == -1) {
                    showToast("请选择订单关闭原因");
                    return;
                }
                if ("其他原因".equals(list.get(adapter.getCurrentSelect()).getValue()) && TextUtils.isEmpty(et_close.getText().toString())) {
                    showToast("请填写关闭订单的详细其他原因");
                    return;
                }
                // The popup helper is called only after both checks pass.
                mCloseOrderPopupWindows.initToastView();

                break;

            default:
                break;
        }
    }

    /**
     * 获取关闭原因列表
     */
    private void getAuditClose() {
        HashMap<String, String> params = new HashMap<>();
        params.put("category", "auditClose");
        HttpUtil.httpPost(this, "zs/v1/base/dictionaries/query", params, true);
    }

    /**
     * 设置关闭原因
     */
    private void setCloseResaon() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", getUserData().getTid());
        // The order's tid goes out as series_no, and result is always "closed".
        params.put("series_no", mOrderDetailsVo.getOrder().getTid());
        // 固定值closed
        params.put("result", "closed");
        // For "其他原因" the typed text is the opinion; otherwise the opinion is the selected entry's
        // value.
        if ("其他原因".equals(list.get(adapter.getCurrentSelect()).getValue())) {
            params.put("opinion", et_close.getText().toString());
        } else {
            params.put("opinion", list.get(adapter.getCurrentSelect()).getValue());
        }

        params.put("workflowTaskid", mOrderDetailsVo.getOrder().getWorkflowTaskid());
        params.put("roleId", getUserData().getRoleId());
        // This path matches the tag that onSuccess handles to end the activity.
        HttpUtil.httpPost(this, "zs/order/auditOrder/v2_1", params, true);
    }
}
