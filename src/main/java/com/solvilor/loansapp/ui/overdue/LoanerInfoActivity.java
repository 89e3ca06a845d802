/*
 * Lists the borrower-information check entries for a visit and lets the user add more. The entries
 * and ids arrive in the caller's "data" map. Adding opens AddVisitLoanManCheckActivity, whose
 * result supplies an urgeTid that triggers a fresh query to reload the list. Leaving by the back
 * row or the system back key returns the current urgeTid with RESULT_OK, so the caller learns of
 * an id created on this screen.
 */
package com.solvilor.loansapp.ui.overdue;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.Gson;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.adapter_4_1.LoanerInfoAdapter;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.update_3_9.UrgeWorkInfoVo;
import com.solvilor.loansapp.obj.update_3_9.VisitLoanManCheckVo;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 贷款人信息
 */
public class LoanerInfoActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout ll_add;
    private ListView lv_list;

    private LoanerInfoAdapter adapter;
    private ArrayList<VisitLoanManCheckVo> list;
    private UrgeWorkInfoVo mUrgeWorkInfoVo;

    /**
     * urgeTid can change while the screen is open, either from a child result or from a query
     * response, and it is what gets handed back on exit.
     */
    private String urgeTid = "", orderId, state;
    private int flag = 0, contextflag = 0;

    public LoanerInfoActivity() {
        super(R.layout.act_loanerinfo);
    }

    @Override
    public void onClick(View v) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        switch (v.getId()) {
            case R.id.ll_back:
                Intent intent = new Intent();
                intent.putExtra("data", urgeTid);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.ll_add:
                map.put("state", state);
                map.put("urgeTid", urgeTid);
                map.put("orderId", orderId);
                map.put("flag", flag);
                // Request code 10002 is matched in onActivityResult to reload the list after an
                // entry is added.
                this.startActivityForResult(AddVisitLoanManCheckActivity.class, map, 10002);
                break;
        }
    }

    @Override
    protected void getData() {
        list = new ArrayList<VisitLoanManCheckVo>();
        HashMap<String, Object> map_getDatas = (HashMap<String, Object>) this.getIntent().getSerializableExtra("data");
        urgeTid = (String) map_getDatas.get("urgeTid");
        orderId = (String) map_getDatas.get("orderId");
        state = (String) map_getDatas.get("state");
        flag = (int) map_getDatas.get("flag");
        contextflag = (int) map_getDatas.get("contextflag");
        // Replaces the empty list created above with the caller's list. The adapter and later
        // reloads all work on this same object.
        list = (ArrayList<VisitLoanManCheckVo>) map_getDatas.get("visitLoanManCheck");
    }

    @Override
    protected void findView() {
        tv_title.setText("核实更新贷款人信息");
        ll_back.setOnClickListener(this);
        ll_add = (LinearLayout) this.findViewById(R.id.ll_add);
        ll_add.setOnClickListener(this);
        lv_list = (ListView) this.findViewById(R.id.lv_list);
        adapter = new LoanerInfoAdapter(this, list, R.layout.item_loaner);
        lv_list.setAdapter(adapter);
        // Adding is allowed only when contextflag is not 2, and then only for flag 0, or for flag
        // 1 with state "2".
        if (contextflag == 2) {
            ll_add.setVisibility(View.GONE);
        } else {
            if (flag == 0) {
                ll_add.setVisibility(View.VISIBLE);
            } else if (flag == 1 && "2".equals(state)) {
                ll_add.setVisibility(View.VISIBLE);
            } else {
                ll_add.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void refreshView() {

    }

    @Override
    public void onSuccess(String response, String url) {
        switch (url) {
            case "zs/bizUrge/queryUrgeVisitModelList/v422":
                Gson gson = new Gson();
                mUrgeWorkInfoVo = gson.fromJson(response, UrgeWorkInfoVo.class);
                if (!TextUtils.isEmpty(mUrgeWorkInfoVo.getTid())) {
                    // An empty tid in the response keeps the current urgeTid.
                    urgeTid = mUrgeWorkInfoVo.getTid();
                }
                // Clears and refills the list the adapter already holds instead of assigning a new
                // one, which the adapter would not see.
                list.clear();
                list.addAll(mUrgeWorkInfoVo.getVisitLoanManCheck());
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            // Only a RESULT_OK from request 10002 that carries an intent triggers a refetch. The
            // child's "data" becomes the urgeTid sent with the query.
            if (requestCode == 10002 && data != null) {
                urgeTid = data.getStringExtra("data");
                queryUrgeVisitModelList();
            }
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("data", urgeTid);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void queryUrgeVisitModelList() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("userId", getUserData().getTid());
        map.put("orderId", orderId);
        map.put("urgeTid", urgeTid);
        HttpUtil.httpPost(this, "zs/bizUrge/queryUrgeVisitModelList/v422", map, false);
    }
}
