/*
 * Displays a title and one block of text, both taken from the "data" extra map under "title" and
 * "Contents", with no network call; refreshView and onSuccess do nothing.
 */
package com.solvilor.loansapp.ui.order.container.approve;

import android.widget.TextView;

import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;

import java.util.HashMap;

/**
 * 进展的备注、情况说明
 */
public class ReportActivity extends BaseActivity {

    private String titles;//标题
    private String remark; //数据

    //--------------备注、情况说明---------------------------
    private TextView tv_remark;//备注、情况说明
    public ReportActivity() {
        super(R.layout.activity_remark);
    }

    @Override
    protected void getData() {
        // Keys are case-sensitive: the text must be stored under "Contents" with a capital C, or
        // remark stays null and the TextView shows empty text.
        HashMap<String, Object> mData = (HashMap<String, Object>) getIntent().getSerializableExtra("data");
        titles = (String) mData.get("title");
        remark = (String) mData.get("Contents");
    }

    @Override
    protected void findView() {

        tv_title.setText(titles);
        tv_remark = (TextView) findViewById(R.id.tv_remark);//显示内容（理由）

        tv_remark.setText(remark);
    }

    @Override
    protected void refreshView() {

    }

    @Override
    public void onSuccess(String jsonStr, String url) {

    }
}
