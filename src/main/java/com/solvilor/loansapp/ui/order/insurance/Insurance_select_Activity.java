/*
 * Collects an insurance search filter: a type (1 or 2) and a start and end date picked from date
 * dialogs. The date dialogs post back through mHandler, whose message code says which date field
 * to fill. Submit checks that all three values are set and in order, then opens the result list
 * with them and closes this page.
 */
package com.solvilor.loansapp.ui.order.insurance;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.util.DateUtil;
import com.solvilor.loansapp.widget.DateDialog;

/**
 * 保险筛选：险种（1 交强险，2 商业险）和到期日期范围
 */
public class Insurance_select_Activity extends BaseActivity implements View.OnClickListener {

    private TextView tv_jq, tv_sy, tv_start_time, tv_end_time, tv_submit;
    /**
     * Null until a type is tapped, so submit refuses until one is chosen.
     */
    private String category;

    public Insurance_select_Activity() {
        super(R.layout.act_insuranceselect);
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void findView() {
        tv_title.setText("保险筛选");
        tv_jq = (TextView) findViewById(R.id.tv_jq);
        tv_sy = (TextView) findViewById(R.id.tv_sy);
        tv_start_time = (TextView) findViewById(R.id.tv_start_time);
        tv_end_time = (TextView) findViewById(R.id.tv_end_time);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        tv_jq.setOnClickListener(this);
        tv_sy.setOnClickListener(this);
        tv_start_time.setOnClickListener(this);
        tv_end_time.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
    }

    @Override
    protected void refreshView() {

    }

    /**
     * Message code 1 fills the start date and 2 fills the end date, matching the codes passed to
     * DateDialog in onClick.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    tv_start_time.setText(String.valueOf(msg.obj));
                    break;
                case 2:
                    tv_end_time.setText(String.valueOf(msg.obj));
                    break;
            }
        }
    };

    /**
     * Stores the type and recolours both options, so exactly one shows as selected.
     */
    private void setCategory(String category) {
        this.category = category;
        tv_jq.setTextColor(Color.parseColor("1".equals(category) ? "#147EFB" : "#333333"));
        tv_sy.setTextColor(Color.parseColor("2".equals(category) ? "#147EFB" : "#333333"));
    }

    @Override
    public void onClick(View v) {
        // Current year. For example, if it is Y, both pickers span Y-5 to Y+5.
        int year = Integer.valueOf(DateUtil.format(System.currentTimeMillis(), "yyyy"));
        switch (v.getId()) {
            case R.id.tv_jq:
                setCategory("1");
                break;
            case R.id.tv_sy:
                setCategory("2");
                break;
            case R.id.tv_start_time:
                DateDialog.showDateTimePicker(this, 4, mHandler, 1, year - 5, year + 5);
                break;
            case R.id.tv_end_time:
                DateDialog.showDateTimePicker(this, 4, mHandler, 2, year - 5, year + 5);
                break;
            case R.id.tv_submit:
                String start_time = tv_start_time.getText().toString();
                String end_time = tv_end_time.getText().toString();
                // Checks run in this order: type, then start date, then end date, each stopping at
                // the first one missing.
                if (TextUtils.isEmpty(category)) {
                    showToast("请选择保险类型");
                    return;
                }
                if (TextUtils.isEmpty(start_time)) {
                    showToast("请选择开始日期");
                    return;
                }
                if (TextUtils.isEmpty(end_time)) {
                    showToast("请选择结束日期");
                    return;
                }
                // 日期都是 yyyy/MM/dd，可以按字符串比较
                if (start_time.compareTo(end_time) > 0) {
                    showToast("结束日期不能早于开始日期");
                    return;
                }
                Intent intent = new Intent(this, InsuranceSelectResultActivity.class);
                intent.putExtra("category", category);
                intent.putExtra("start_time", start_time);
                intent.putExtra("end_time", end_time);
                startActivity(intent);
                // Finishes after starting the results, so going back from the results skips this
                // filter page.
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(String response, String url) {

    }
}
