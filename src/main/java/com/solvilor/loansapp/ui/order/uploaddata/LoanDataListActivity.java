/*
 * Lists the people attached to one loan order and shows each person's details in a dialog on tap.
 * getData reads the title and order number from the "data" map extra, findView binds a list
 * adapter to a shared ArrayList and sends the request, and onSuccess refills that same list from
 * the JSON reply.
 */
package com.solvilor.loansapp.ui.order.uploaddata;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.Gson;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.OnCustomListener;
import com.solvilor.loansapp.adapter.adapter_4_1.LoanDataAdapter;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.update_3_9.CustInfoListVo;
import com.solvilor.loansapp.obj.update_3_9.OrderLoanDataVo;
import com.solvilor.loansapp.util.NoDataUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 客户资料：订单的主贷人、配偶、担保人的基本信息和工作信息
 */
public class LoanDataListActivity extends BaseActivity {

    private String title, orderId;
    private ListView lv_list;
    private LinearLayout ll_nodata;
    private ArrayList<CustInfoListVo> list;
    private LoanDataAdapter adapter;

    public LoanDataListActivity() {
        super(R.layout.act_loan_data_list);
    }

    @Override
    protected void getData() {
        HashMap<String, Object> map = (HashMap<String, Object>) getIntent().getSerializableExtra("data");
        title = (String) map.get("title");
        orderId = (String) map.get("series_no");
        // The list is created here, before findView, because the adapter is built around this
        // exact instance and later updates change it in place.
        list = new ArrayList<>();
    }

    @Override
    protected void findView() {
        tv_title.setText(title);
        lv_list = (ListView) findViewById(R.id.lv_list);
        ll_nodata = (LinearLayout) findViewById(R.id.ll_nodata);
        adapter = new LoanDataAdapter(this, list, R.layout.item_loan_person);
        adapter.setOnCustomListener(new OnCustomListener() {
            @Override
            public void onCustomerListener(View v, int position) {
                // The row position indexes the shared list, so the dialog shows whichever person
                // the adapter displays at that row.
                LoanDataView1.showPerson(LoanDataListActivity.this, list.get(position));
            }
        });
        lv_list.setAdapter(adapter);
        getCustInfoMaterialInfo();
    }

    @Override
    protected void refreshView() {

    }

    /**
     * 获取客户详情的基本信息和工作信息
     */
    private void getCustInfoMaterialInfo() {
        HashMap<String, String> p = new HashMap<>();
        // The request carries the logged-in user's tid and the order number taken from
        // "series_no".
        p.put("userId", getUserData().getTid());
        p.put("orderId", orderId);
        HttpUtil.httpPost(this, "zs/v1/materials/getCustInfoMaterialInfo/v422", p);
    }

    @Override
    public void onSuccess(String result, String url) {
        switch (url) {
            // Replies are matched by the request path, so this string must stay identical to the
            // one passed to httpPost.
            case "zs/v1/materials/getCustInfoMaterialInfo/v422":
                OrderLoanDataVo vo = new Gson().fromJson(result, OrderLoanDataVo.class);
                // Clearing first keeps a repeated reply from duplicating rows; a null body or null
                // person list leaves the list empty, which switches to the no-data view.
                list.clear();
                if (vo != null && vo.getCustInfoList() != null) {
                    list.addAll(vo.getCustInfoList());
                }
                NoDataUtil.show(lv_list, ll_nodata, list.size() < 1);
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
