/*
 * Lists the work items of one follow-up visit in a grid and lets the user open each item's editor
 * or submit the whole visit. getData reads the order, record and flag values from the intent and
 * asks the server for the item list. The reply fills mUrgeWorkInfoVo and the grid, and may replace
 * urgeTid with the server's id. Each editor is started with request code 101; when one returns OK
 * with data, urgeTid is taken from its result and the list is fetched again. Submitting posts the
 * keys and, on success, closes with RESULT_OK.
 */
package com.solvilor.loansapp.ui.overdue;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.OnCustomListener;
import com.solvilor.loansapp.adapter.adapter_4_1.ItemDataAdapter;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.update_3_9.UrgeItemVo;
import com.solvilor.loansapp.obj.update_3_9.UrgeWorkInfoVo;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 项目资料
 *
 * @ClassName: ItemDataActivity
 */
public class ItemDataActivity extends BaseActivity implements View.OnClickListener {
    private String orderId;
    private String urgeTid;
    private String state;
    private GridView gv_list;
    private ArrayList<UrgeItemVo> list;
    private ItemDataAdapter adapter;
    /**
     * Holds the last loaded visit data; grid clicks read each item's sub-object from it, which
     * works because grid items exist only after it has been set.
     */
    private UrgeWorkInfoVo mUrgeWorkInfoVo;

    private int flag = 0;
    /**
     * Value 2 hides the submit button regardless of flag and state.
     */
    private int contextflag = 0;
    private LinearLayout ll_submit;

    public ItemDataActivity() {
        super(R.layout.act_itemdata);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_submit:
                submit();
                break;
        }
    }

    @Override
    protected void getData() {
        HashMap<String, Object> map = (HashMap<String, Object>) getIntent().getSerializableExtra("data");
        urgeTid = (String) map.get("urgeTid");
        orderId = (String) map.get("orderId");
        state = (String) map.get("state");
        flag = (int) map.get("flag");
        contextflag = (int) map.get("contextflag");
        // The reply fills list and adapter, which findView creates, so they must exist before the
        // reply arrives.
        queryUrgeVisitModelList();
    }

    @Override
    protected void findView() {
        tv_title.setText("项目列表");

        gv_list = (GridView) findViewById(R.id.gv_list);
        list = new ArrayList<UrgeItemVo>();

        ll_submit = (LinearLayout) findViewById(R.id.ll_submit);
        ll_submit.setOnClickListener(this);

        adapter = new ItemDataAdapter(this, list, R.layout.item_itemdata);
        gv_list.setAdapter(adapter);
        adapter.setOnCustomListener(new OnCustomListener() {
            @Override
            public void onCustomerListener(View view, int position) {
                // Every editor gets the same keys plus the one sub-object for its item type.
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("state", state);
                map.put("urgeTid", urgeTid);
                map.put("orderId", orderId);
                map.put("flag", flag);
                map.put("contextflag", contextflag);
                // Items are dispatched on the type string sent by the server; a type not listed
                // here opens nothing.
                switch (list.get(position).getModelType()) {
                    case "VisitCaseDesc":
                        // 情况说明
                        map.put("VisitCaseDescVo", mUrgeWorkInfoVo.getVisitCaseDesc());
                        startActivityForResult(SituationDescriptionActivity.class, map,
                                101);
                        break;
                    case "VisitLoanMan":
                        // 借款人信息
                        map.put("VisitLoanManVo", mUrgeWorkInfoVo.getVisitLoanMan());
                        startActivityForResult(LenderSituationActivity.class, map, 101);
                        break;
                    case "VisitCar":
                        // 车辆基础资料
                        map.put("VisitCarVo", mUrgeWorkInfoVo.getVisitCar());
                        startActivityForResult(VehDataActivity.class, map, 101);
                        break;
                    case "VisitPics":
                        map.put("VisitPicsVo", mUrgeWorkInfoVo.getVisitPicList());
                        startActivityForResult(VisitPicsActivity.class, map, 101);
                        // 所有的图片资料
                        break;
                    case "VisitTaskDesc":
                        map.put("VisitTaskDescVo", mUrgeWorkInfoVo.getVisitTaskDesc());
                        startActivityForResult(TaskDescriptionActivity.class, map, 101);
                        // 任务说明
                        break;
                    case "VisitLoanManCheck":
                        map.put("visitLoanManCheck", mUrgeWorkInfoVo.getVisitLoanManCheck());
                        // 核实借款人信息
                        startActivityForResult(LoanerInfoActivity.class, map, 101);
                        break;
                }
            }
        });
    }

    @Override
    protected void refreshView() {
        if (contextflag == 2) {
            ll_submit.setVisibility(View.GONE);
        } else {
            // The submit button shows when flag is 0, or when flag is 1 and state is "2"; e.g.
            // flag 1 with state "1" hides it.
            if (flag == 0 || (flag == 1 && "2".equals(state))) {
                ll_submit.setVisibility(View.VISIBLE);
            } else {
                ll_submit.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onSuccess(String result, String url) {
        Gson gson = new Gson();
        switch (url) {
            case "zs/bizUrge/queryUrgeVisitModelList/v422":
                mUrgeWorkInfoVo = gson.fromJson(result, UrgeWorkInfoVo.class);
                // A non-empty id from the server replaces urgeTid, so later submits and editors
                // use it.
                if (!TextUtils.isEmpty(mUrgeWorkInfoVo.getTid())) {
                    urgeTid = mUrgeWorkInfoVo.getTid();
                }
                list.clear();
                // Replaces the grid contents with the server's item list in place, since the
                // adapter holds this same list.
                list.addAll(mUrgeWorkInfoVo.getModelList());
                adapter.notifyDataSetChanged();
                break;
            case "zs/bizUrge/subimtUrgeVisit/v422":
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    /**
     * 跟催项目信息
     *
     * @Title: queryUrgeVisitModelList
     */
    private void queryUrgeVisitModelList() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("userId", getUserData().getTid());
        map.put("orderId", orderId);
        map.put("urgeTid", urgeTid);

        HttpUtil.httpPost(this, "zs/bizUrge/queryUrgeVisitModelList/v422", map, false);
    }

    /**
     * 保存
     *
     * @Title: submit
     */
    private void submit() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("userId", getUserData().getTid());
        map.put("orderId", orderId);
        map.put("urgeTid", urgeTid);

        HttpUtil.httpPost(this, "zs/bizUrge/subimtUrgeVisit/v422", map, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for code 101 with data reloads the list.
        if (resultCode == RESULT_OK) {
            if (101 == requestCode) {
                if (data != null) {
                    // urgeTid is replaced by the "data" extra, which becomes null if the editor
                    // did not set it.
                    urgeTid = data.getStringExtra("data");
                    queryUrgeVisitModelList();
                }
            }
        }
    }
}
