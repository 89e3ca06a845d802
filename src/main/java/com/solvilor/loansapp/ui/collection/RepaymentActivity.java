/*
 * Shows the repayment records of one order in a list. getData takes the order id from the intent
 * and posts it with the user id to the repayment endpoint. onSuccess parses the JSON array into
 * RepaymentVo items and appends them to the list the adapter shares. Tapping an item's ll_click
 * view flips that item's flag and redraws. findView builds the adapter over the list that getData
 * creates, so getData must run first.
 */
package com.solvilor.loansapp.ui.collection;

import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.OnCustomListener;
import com.solvilor.loansapp.adapter.adapter3_5_0.RepaymentAdapter;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.updata_3_5_0.RepaymentVo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * @acName com.solvilor.loansapp.ui.collection.collection还款信息页面
 */
public class RepaymentActivity extends BaseActivity {

    private ListView lv_list;

    /**
     * 获取传回来的参数
     */
    private String orderId;

    private RepaymentAdapter adapter;
    private ArrayList<RepaymentVo> list;

    public RepaymentActivity() {
        super(R.layout.act_repayment);
    }

    @Override
    protected void getData() {
        list = new ArrayList<>();
        // The order id comes from the "data" string extra and goes into the request as it is, so
        // it is null if the extra is missing.
        orderId = getIntent().getStringExtra("data");
        getDoorUrgeOrderRepayMent();
    }

    @Override
    protected void refreshView() {

    }

    @Override
    protected void findView() {
        tv_title.setText("还款信息");
        lv_list = (ListView) findViewById(R.id.lv_list);
        adapter = new RepaymentAdapter(this, list, R.layout.item_repayment);
        lv_list.setAdapter(adapter);

        adapter.setOnCustomListener(new OnCustomListener() {
            @Override
            public void onCustomerListener(View view, final int position) {
                switch (view.getId()) {
                    case R.id.ll_click: //点击
                        // Toggles the flag: 0 becomes 1, and any other value, not just 1, becomes
                        // 0.
                        if (list.get(position).getFlag() == 0) {
                            list.get(position).setFlag(1);
                        } else {
                            list.get(position).setFlag(0);
                        }
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }


    /**
     * 网络访问成功后调用的方法
     *
     * @param response
     * @param url
     */
    @Override
    public void onSuccess(String response, String url) {
        switch (url) {
            case "zs/postloan/doorUrgeOrderRepayMent/v3_5":
                // The anonymous TypeToken subclass keeps the generic ArrayList<RepaymentVo> type,
                // so Gson builds RepaymentVo items rather than plain maps.
                Type type = new TypeToken<ArrayList<RepaymentVo>>() {
                }.getType();
                ArrayList<RepaymentVo> objlist = (ArrayList<RepaymentVo>) new Gson().fromJson(response, type);
                // Appends rather than replaces, so each successful response adds its records after
                // those already shown.
                list.addAll(objlist);
                adapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * 查询还款信息
     */
    private void getDoorUrgeOrderRepayMent() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", getUserData().getTid());
        map.put("orderId", orderId);
        HttpUtil.httpPost(this, "zs/postloan/doorUrgeOrderRepayMent/v3_5", map, false);
    }
}
