/*
 * Lets the user pick a start date and an end date and returns both to the caller as
 * slash-formatted strings. Each row opens DateDialog1's picker with its own Handler, which writes
 * the chosen value into that row's text and recolors it. The query button returns both dates with
 * RESULT_OK when both are set and the comparison accepts them; otherwise it shows a message, and a
 * rejected range resets both fields to the placeholder. isQuery keeps the button's selected state
 * in step with whether both dates are set.
 */
package com.solvilor.loansapp.ui.gps;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.util.DateUtil;
import com.solvilor.loansapp.widget.DateDialog1;

public class GpsQueryDateActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout ll_start;
    private TextView tv_start;
    private LinearLayout ll_end;
    private TextView tv_end;
    private LinearLayout ll_query;
    /**
     * Passed unchanged to the picker for both rows.
     */
    private int startYear = 1970;

    public GpsQueryDateActivity() {
        super(R.layout.activity_query_date);
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void findView() {
        tv_title.setText("查询日期");
        tv_title.setTextSize(16.0F);
        tv_backtxt.setText("返回");
        ll_start = findViewById(R.id.ll_start);
        tv_start = findViewById(R.id.tv_start);
        ll_end = findViewById(R.id.ll_end);
        tv_end = findViewById(R.id.tv_end);
        ll_query = findViewById(R.id.ll_query);
        initListener();
    }

    @Override
    protected void refreshView() {

    }
    private void initListener() {
        ll_start.setOnClickListener(this);
        ll_end.setOnClickListener(this);
        ll_query.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_start:
                // The 1 here matches the only what value mHandler accepts; the end row pairs 2
                // with mHandler1 the same way.
                DateDialog1.showDateTimePicker(this, 4, mHandler, 1,
                        startYear, 1);
                break;
            case R.id.ll_end:
                DateDialog1.showDateTimePicker(this, 4, mHandler1, 2,
                        startYear, 1);
                break;
            case R.id.ll_query:
                // Both fields start as the placeholder text, so a match here means that date was
                // never picked.
                if ("请选择".equals(tv_start.getText().toString())) {
                    showToast("请选择开始时间");
                    return;
                } else if ("请选择".equals(tv_end.getText().toString())) {
                    showToast("请选择结束时间");
                    return;
                }
                // Both strings are parsed as yyyy/MM/dd; a result of 1 is treated as start after
                // end, and any other value, including equal dates, is accepted.
                int flag = DateUtil.compareDates(tv_start.getText().toString(), "yyyy/MM/dd", tv_end.getText().toString(), "yyyy/MM/dd");
                if(flag != 1){
                    Intent intent = new Intent();
                    intent.putExtra("start",tv_start.getText().toString());
                    intent.putExtra("end",tv_end.getText().toString());
                    setResult(RESULT_OK,intent);
                    finish();
                }else{
                    showToast("开始时间不能大于结束时间，请重新选择");
                    // Clears both choices, and the isQuery call below then unselects the button.
                    tv_start.setText("请选择");
                    tv_start.setTextColor(ContextCompat.getColor(this, R.color.tFFB3B3B3));
                    tv_end.setText("请选择");
                    tv_end.setTextColor(ContextCompat.getColor(this, R.color.tFFB3B3B3));
                    isQuery();
                }
                break;
        }
    }

    /**
     * A no-argument Handler binds to the looper of the thread building the activity, so picker
     * messages are handled on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // msg.obj is shown as-is, so the picker's string is exactly what the query later
                // parses as yyyy/MM/dd.
                tv_start.setText(String.valueOf(msg.obj));
                tv_start.setTextColor(ContextCompat.getColor(GpsQueryDateActivity.this, R.color.t4C4C4C));
                isQuery();
            }
        }
    };

    private Handler mHandler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 2) {
                tv_end.setText(String.valueOf(msg.obj));
                tv_end.setTextColor(ContextCompat.getColor(GpsQueryDateActivity.this, R.color.t4C4C4C));
                isQuery();
            }
        }
    };

    /**
     * Returns true only when neither trimmed field holds the placeholder, and sets ll_query's
     * selected state to the same result.
     */
    private boolean isQuery() {
        if ("请选择".equals(tv_start.getText().toString().trim())) {
            ll_query.setSelected(false);
            return false;
        }
        if ("请选择".equals(tv_end.getText().toString().trim())) {
            ll_query.setSelected(false);
            return false;
        }
        ll_query.setSelected(true);
        return true;
    }


    @Override
    public void onSuccess(String json, String url) {

    }

}
