/*
 * Message centre menu in which each row opens a message list. The order and overdue rows open
 * their own screens, while the system, prospect, car-booking, money-booking and collection rows
 * all open SystemMessageActivity with a numeric type. The car and money booking rows are shown
 * only when the launching intent's "data" map sets them to "1".
 */
package com.solvilor.loansapp.ui.msg;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;

import java.util.HashMap;

/**
 * 消息中心：订单、逾期、系统、潜客、约个车、约点钱、催收通知的入口
 */
public class MessageActivity extends BaseActivity implements View.OnClickListener {

    private String isYueCar, isYueMoney;

    public MessageActivity() {
        super(R.layout.act_message_center);
    }

    @Override
    protected void getData() {
        // 首页传入 "0"/"1"，"1" 时显示约个车、约点钱通知入口
        HashMap<String, String> map = (HashMap<String, String>) getIntent().getSerializableExtra("data");
        // A missing key gives null, and the "1".equals checks in findView treat that as hidden
        // without dereferencing it.
        isYueCar = map.get("isYueCar");
        isYueMoney = map.get("isYueMoney");
    }

    @Override
    protected void findView() {
        tv_title.setText("消息中心");
        findViewById(R.id.ll_order_msg).setOnClickListener(this);
        findViewById(R.id.ll_overdue_msg).setOnClickListener(this);
        findViewById(R.id.ll_system_msg).setOnClickListener(this);
        findViewById(R.id.ll_latent_msg).setOnClickListener(this);
        findViewById(R.id.ll_collection_msg).setOnClickListener(this);
        LinearLayout ll_yuecar_msg = (LinearLayout) findViewById(R.id.ll_yuecar_msg);
        LinearLayout ll_yuemoney_msg = (LinearLayout) findViewById(R.id.ll_yuemoney_msg);
        ll_yuecar_msg.setOnClickListener(this);
        ll_yuemoney_msg.setOnClickListener(this);
        // GONE rather than INVISIBLE, so a hidden row takes up no space in the layout; any value
        // other than "1" hides it.
        ll_yuecar_msg.setVisibility("1".equals(isYueCar) ? View.VISIBLE : View.GONE);
        ll_yuemoney_msg.setVisibility("1".equals(isYueMoney) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void refreshView() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_order_msg:
                startActivity(OrderMessageActivity.class);
                break;
            case R.id.ll_overdue_msg:
                startActivity(OverdueMessageActivity.class);
                break;
            case R.id.ll_system_msg:
                // The codes 1, 4, 6, 8 and 10 choose the notification kind inside
                // SystemMessageActivity, so changing a number here changes which list opens.
                startSystemMessage(1);
                break;
            case R.id.ll_latent_msg:
                startSystemMessage(4);
                break;
            case R.id.ll_yuecar_msg:
                startSystemMessage(6);
                break;
            case R.id.ll_yuemoney_msg:
                startSystemMessage(8);
                break;
            case R.id.ll_collection_msg:
                startSystemMessage(10);
                break;
        }
    }

    /**
     * SystemMessageActivity 按 int 类型 "type" 区分通知种类
     */
    private void startSystemMessage(int type) {
        Intent intent = new Intent(this, SystemMessageActivity.class);
        // Sent as an int extra, so the receiving screen has to read it with an int getter to get
        // the value back.
        intent.putExtra("type", type);
        startActivity(intent);
    }

    @Override
    public void onSuccess(String json, String path) {

    }
}
