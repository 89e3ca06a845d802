/*
 * Shows the card bound to a loan order and lets the user release it after confirming. getData
 * takes the order from the "data" extra. findView fills the name, ID, card number and phone from
 * the order's card binding and makes the header's right-hand 解绑 button open the confirmation.
 * Confirming posts the cancel request with the order id and the company and user ids; a successful
 * response returns OK and closes the screen.
 */
package com.solvilor.loansapp.ui.bindbank;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.order.OrderDetailsVo;

import java.util.HashMap;

/**
 * 解绑银行卡
 */
public class UntieActivity extends BaseActivity implements View.OnClickListener {

    private OrderDetailsVo mOrderDetailsVo;
    private TextView tv_name,tv_cardno,tv_phone,tv_bankno;

    public UntieActivity() {
        super(R.layout.act_untie);
    }

    @Override public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                dialog("确定解除绑定的银行卡吗");
                break;

        }
    }

    @Override protected void getData() {
        mOrderDetailsVo = (OrderDetailsVo) getIntent().getSerializableExtra("data");
    }

    @Override protected void findView() {
        tv_title.setText("银行卡");
        tv_right.setText("解绑");
        tv_right.setOnClickListener(this);
        tv_name=(TextView)findViewById(R.id.tv_name);
        tv_cardno=(TextView)findViewById(R.id.tv_cardno);
        tv_phone=(TextView)findViewById(R.id.tv_phone);
        tv_bankno=(TextView)findViewById(R.id.tv_bankno);
        // Expects the order to carry a card binding; its fields are shown exactly as received.
        tv_name.setText(mOrderDetailsVo.getCardBinding().getBindingName());
        tv_cardno.setText(mOrderDetailsVo.getCardBinding().getBindingIdcard());
        tv_bankno.setText(mOrderDetailsVo.getCardBinding().getBindingBankcard());
        tv_phone.setText(mOrderDetailsVo.getCardBinding().getBindingPhone());
    }

    @Override protected void refreshView() {
    }


    @Override public void onSuccess(String result, String url) {
        switch (url) {
            case "zs/v3_7/allInPay/cancelBindBankCard":
                showToast("成功解除绑定");
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    public void untieBank() {
        HashMap<String, String> params = new HashMap<>();
        // No card details are sent, only the order, company and user ids.
        params.put("serialNo", mOrderDetailsVo.getOrder().getTid());//贷款订单ID
        params.put("companyId", getUserData().getCompanyId());//商户信息ID
        params.put("userid", getUserData().getTid());//用户id
        HttpUtil.httpPost(this, "zs/v3_7/allInPay/cancelBindBankCard", params, true);
    }

    /**
     * Overrides the base dialog to ask for confirmation: only 确定 calls untieBank, while 取消 just
     * dismisses.
     */
    @Override
    protected void dialog(String msg) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage(msg);
        dialog.setTitle("提示");
        dialog.setPositiveButton(
                "取消",
                new android.content.DialogInterface.OnClickListener() {

                    @Override public void onClick(DialogInterface dialog,
                            int which) {
                        dialog.dismiss();
                    }
                });

        dialog.setNegativeButton(
                "确定",
                new android.content.DialogInterface.OnClickListener() {

                    @Override public void onClick(DialogInterface dialog,
                            int which) {
                        dialog.dismiss();
                        // The request goes out after the dialog is dismissed, and its result
                        // returns through onSuccess.
                        untieBank();

                    }
                });
        dialog.create().show();
    }
}
