/*
 * Fetches the people who can be consulted about an order and returns the one tapped. findView
 * builds an empty list bound to the adapter and posts the order's tid to
 * "zs/order/enquiryList/v2_1". onSuccess parses the reply as a JSON array of QueryListPeople,
 * appends it to that same list and refreshes the adapter. Tapping a row finishes with RESULT_OK
 * and an Intent carrying the username in "data" and the tid in "data1".
 */
package com.solvilor.loansapp.ui.order.container.calculator.principal_approve;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.InquiryListAdapter;
import com.solvilor.loansapp.adapter.OnCustomListener;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.order.OrderDetailsVo;
import com.solvilor.loansapp.obj.update_2_1.QueryListPeople;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 咨询人员列表
 */
public class InquiryPerson_Activity extends BaseActivity implements View.OnClickListener {

    private InquiryListAdapter inquiryListAdapter;
    private ArrayList<QueryListPeople> listobj;
    private OrderDetailsVo mOrderDetatils;
    private ListView listView;

    public InquiryPerson_Activity() {
        super(R.layout.inquiry_person_layout);
    }

    @Override
    protected void getData() {

        HashMap<String, Object> data = (HashMap<String, Object>) getIntent().getSerializableExtra("data");
        // The order details must be stored under "mdetail" inside the "data" HashMap.
        mOrderDetatils = (OrderDetailsVo) data.get("mdetail");
    }

    private void getQueryPeopleList(String series_no) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", getUserData().getTid());
        map.put("series_no", series_no);
        HttpUtil.httpPost(this, "zs/order/enquiryList/v2_1", map, true);
    }

    @Override
    protected void findView() {

        tv_title.setText("人员列表");
        listobj = new ArrayList<>();

        listView = (ListView) findViewById(R.id.inquiry_lv_list);
        inquiryListAdapter = new InquiryListAdapter(this, listobj, R.layout.set_inquiryperson_layout);
        // The adapter and this activity share listobj, so onSuccess can fill it in place and only
        // needs notifyDataSetChanged.
        listView.setAdapter(inquiryListAdapter);
        inquiryListAdapter.setOnCustomListener(new OnCustomListener() {
            @Override
            public void onCustomerListener(View v, int pos) {

                Intent intent = new Intent();
                intent.putExtra("data", listobj.get(pos).getUsername());
                intent.putExtra("data1", listobj.get(pos).getTid());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        getQueryPeopleList(mOrderDetatils.getOrder().getTid());

    }

    @Override
    protected void refreshView() {

    }

    @Override
    public void onSuccess(String jsonStr, String url) {
        switch (url) {
            case "zs/order/enquiryList/v2_1":

                Type typ = new TypeToken<ArrayList<QueryListPeople>>() {
                }.getType();
                ArrayList<QueryListPeople> data = new Gson().fromJson(jsonStr, typ);
                // Rows are appended to whatever listobj already holds rather than replacing it.
                listobj.addAll(data);
                inquiryListAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back icon's id is handled; it closes the screen without setting a result, so
        // the caller gets RESULT_CANCELED.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
