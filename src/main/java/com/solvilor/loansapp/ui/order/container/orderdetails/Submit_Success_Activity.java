/*
 * Shows the approval workflow guide for an order, either as a plain guide screen or as the page
 * after a successful submit. getData adds the activity to activityList, reads type, order id and
 * amount, and posts them to the workflow-guide endpoint. findView picks the title layout from type
 * and binds an empty list to a FlowAdapter. onSuccess parses the reply as a JSON array of GuideVo
 * and appends it. The success button returns RESULT_OK, and the back icon just closes.
 */
package com.solvilor.loansapp.ui.order.container.orderdetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.FlowAdapter;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.update_2_9.GuideVo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 提交成功页面
 */
public class Submit_Success_Activity extends BaseActivity implements View.OnClickListener {
	private ListView mListView;
    private FlowAdapter mDateAdapter;
    private ArrayList<GuideVo> mListFlow;
	private ImageView iv_back;
    /**
     * Both are passed through as strings to the guide request and are never parsed here.
     */
    private String orderId, amount;
    /**
     * 0 selects the plain guide layout; any other value selects the success layout.
     */
    private int type;
    private RelativeLayout title_submitsuccess;
    private RelativeLayout public_title_bar;
    private LinearLayout ll_01;
    private TextView tv_success;

    public Submit_Success_Activity(){
        super(R.layout.submit_success);
    }
    
    @Override
    protected void getData() {
        // Adds this instance to the activityList inherited from BaseActivity.
        activityList.add(this);
        HashMap<String, Object> data = (HashMap<String, Object>) getIntent().getSerializableExtra("data");
        // Casting the stored Object to int needs an Integer value; a missing key fails on unboxing
        // with NullPointerException, and another type fails with ClassCastException.
        type = (int) data.get("type");
        orderId = (String) data.get("orderId");
        amount = (String) data.get("amount");
        // The request is sent from getData, but onSuccess uses mListFlow and mDateAdapter, which
        // only exist once findView has created them.
        getWorkflowSimpleShow(orderId, amount);
    }

    @Override
    protected void findView() {
        mListView = (ListView) findViewById(R.id.to_infos_listview);
        ll_01 = (LinearLayout) findViewById(R.id.ll_01);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        public_title_bar = (RelativeLayout) findViewById(R.id.public_title_bar);
        title_submitsuccess = (RelativeLayout) findViewById(R.id.title_submitsuccess);
        tv_success = (TextView) findViewById(R.id.tv_success);
        // For type 0, ll_01 and the right button are hidden and the common bar shows the guide
        // title; for type 1 the custom success bar replaces the common bar and tv_success gets a
        // click listener.
        if(type == 0){
            ll_01.setVisibility(View.GONE);
            tv_title.setText("审批指引");
            tv_right.setVisibility(View.GONE);
        }else {
            title_submitsuccess.setVisibility(View.VISIBLE);
            public_title_bar.setVisibility(View.GONE);
            tv_success.setOnClickListener(this);
        }
        // The list starts empty, so no steps appear until onSuccess appends the server's.
        mListFlow = new ArrayList<GuideVo>();
        mDateAdapter = new FlowAdapter(Submit_Success_Activity.this, mListFlow,R.layout.to_flowadapter_item);
        mListView.setAdapter(mDateAdapter);
    }

    @Override
    protected void refreshView() {

    }
    
    @Override
    public void onSuccess(String response, String path) {
        switch (path) {
          case "zs/workflow/workflowGuideV3_0":
              Gson gson = new Gson();
              // The anonymous TypeToken subclass keeps the generic type ArrayList<GuideVo>, so
              // Gson builds GuideVo objects instead of plain maps.
              Type clas = new TypeToken<ArrayList<GuideVo>>() {
              }.getType();
              ArrayList<GuideVo> list = gson.fromJson(response, clas);
              // Steps are appended to the list the adapter holds, so a second reply would add its
              // steps after the first.
              mListFlow.addAll(list);
              mDateAdapter.notifyDataSetChanged();
              break;
        }
    }

      /**
       * 审批指引
       * @param orderId
       * @param amount
       */
    private void getWorkflowSimpleShow(String orderId, String amount) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userId", getUserData().getTid());  // 用户的tid
        params.put("orderId", orderId);            // 订单号
        params.put("amount", amount);               // 借款金额
        HttpUtil.httpPost(Submit_Success_Activity.this, "zs/workflow/workflowGuideV3_0", params, true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:

                // No result is set, so the caller gets the default RESULT_CANCELED.
                finish();
                break;
            case R.id.tv_success:

                // Only reachable when type is not 0, because tv_success gets its listener only in
                // that branch.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }
}
