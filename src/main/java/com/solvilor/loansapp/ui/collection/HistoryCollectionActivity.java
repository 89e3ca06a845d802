/*
 * Fetches the collection history for one order, using orderId and doorUrgeId from a HashMap intent
 * extra named "data", and shows the records in a ListView. getData creates the backing list and
 * sends the request, findView wraps that same list in the adapter, and the response is appended to
 * it. Tapping a row's ll_item opens CarPhotosActivity with that record, type 4 and the user's id.
 */
package com.solvilor.loansapp.ui.collection;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.OnCustomListener;
import com.solvilor.loansapp.adapter.adapter3_5_0.HistoryCollectionAdapter;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.updata_3_5_0.CollectionRecordVo;
import com.solvilor.loansapp.ui.order.uploaddata.CarPhotosActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class HistoryCollectionActivity extends BaseActivity {

    private ListView lv_list;
    private ArrayList<CollectionRecordVo> list;
    private HistoryCollectionAdapter adapter;
    private String orderId;
    private String doorUrgeId;
    private LinearLayout ll_nodata;
    public HistoryCollectionActivity() {
        super(R.layout.act_historycolection);
    }

    @Override
    protected void getData() {
        // The extra must be a serializable HashMap whose orderId and doorUrgeId values are
        // Strings; any other type makes these casts throw ClassCastException.
        HashMap map= (HashMap) getIntent().getSerializableExtra("data");

        orderId = (String) map.get("orderId");
        doorUrgeId = (String) map.get("doorUrgeId");

        // The same list instance goes to the adapter in findView, and onSuccess appends to it in
        // place.
        list=new ArrayList<>();
        getQueryDoorUrgeDetailsHisList();
    }

    @Override
    protected void findView() {
        tv_title.setText("历史催收信息");
        lv_list= (ListView) findViewById(R.id.lv_list);
        ll_nodata= (LinearLayout) findViewById(R.id.ll_nodata);
        adapter=new HistoryCollectionAdapter(this,list,R.layout.item_historycollection);
        lv_list.setAdapter(adapter);
        adapter.setOnCustomListener(new OnCustomListener() {
            @Override
            public void onCustomerListener(View v, int position) {
                if(v.getId () == R.id.ll_item){
                    HashMap map = new HashMap();
                    // The position from the adapter indexes straight into list, so both must
                    // describe the same rows.
                    map.put("CollectionRecordVo", list.get(position));
                    map.put("type", 4);
                    map.put("userId", getUserData().getTid());
                    startActivity(CarPhotosActivity.class,map);
                }
            }
        });
    }


    @Override
    public void onSuccess(String result, String inc) {

        switch (inc){
            case "zs/postloan/queryDoorUrgeDetailsHisList/v3_5":
                Type type = new TypeToken<ArrayList<CollectionRecordVo>>() {}.getType();
                ArrayList<CollectionRecordVo> list1 = new Gson().fromJson(result, type);
                // The empty state is decided from this response alone. Records are appended rather
                // than replaced, because the history is requested only once, from getData.
                if(list1.size()>0){
                    ll_nodata.setVisibility(View.GONE);
                    lv_list.setVisibility(View.VISIBLE);
                }else {
                    ll_nodata.setVisibility(View.VISIBLE);
                    lv_list.setVisibility(View.GONE);
                }
                list.addAll(list1);
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void refreshView() {

    }
    private void getQueryDoorUrgeDetailsHisList() {
        HashMap<String,String> map=new HashMap<String, String>();
        map.put("userId", getUserData().getTid());
        map.put("orderId", orderId);
        map.put("doorUrgeId", doorUrgeId);
        HttpUtil.httpPost(this, "zs/postloan/queryDoorUrgeDetailsHisList/v3_5",map , false);
    }
}
