/*
 * Displays a remark string passed in the launching intent as the "remark" extra, with a back
 * button that closes the screen without setting a result.
 */
package com.solvilor.loansapp.ui.order.fieldspecialist;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;

/**
 * 备注
 */
public class RemarkActivity extends BaseActivity{
    private String remark;
    private TextView tv_remark;

    public RemarkActivity() {
        super(R.layout.activity_remark);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getData() {
        // findView shows whatever is stored here, so getData has to run first.
        remark=getIntent().getStringExtra("remark");
    }

    @Override
    protected void findView() {
        tv_remark= (TextView) findViewById(R.id.tv_remark);
        tv_title.setText("备注");
        tv_remark.setText(remark);
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No result is set, so the caller sees the default canceled result.
                finish();
            }
        });
    }

    @Override
    protected void refreshView() {

    }

    @Override
    public void onSuccess(String response, String evenCode) {

    }
}
