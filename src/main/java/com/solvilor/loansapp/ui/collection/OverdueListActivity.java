/*
 * Fetches the overdue entries for an order whose id arrives as a plain string extra named "data",
 * and lists them through OverduelistAdapter. The list is created and the request sent in getData,
 * and the adapter wraps that same list in findView. A tap on an item's ll_click toggles its flag
 * and redraws the list.
 */
package com.solvilor.loansapp.ui.collection;

import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.OnCustomListener;
import com.solvilor.loansapp.adapter.adapter3_5_0.OverduelistAdapter;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.updata_3_5_0.OverdueInfoVo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class OverdueListActivity extends BaseActivity {

    private ListView lv_list;
    private OverduelistAdapter adapter;
    private ArrayList<OverdueInfoVo> list;
    private String orderId;

    public OverdueListActivity() {
        super(R.layout.act_overduelist);
    }

    @Override
    protected void getData() {
        list = new ArrayList<>();
        // Unlike the history screen, the id comes as a single String extra and not inside a
        // HashMap.
        orderId = getIntent().getStringExtra("data");
        getDoorUrgeOrderOverdue();
    }

    @Override
    protected void findView() {
        tv_title.setText("逾期信息");
        lv_list= (ListView) findViewById(R.id.lv_list);
        adapter=new OverduelistAdapter(this,list,R.layout.item_overduelist);
        lv_list.setAdapter(adapter);
        adapter.setOnCustomListener(new OnCustomListener() {
            @Override
            public void onCustomerListener(View v, int position) {
                if(v.getId() == R.id.ll_click){
                    // Flag 0 becomes 1, and any other value becomes 0; a full notifyDataSetChanged
                    // then redraws every row.
                    if(list.get(position).getFlag()==0){
                        list.get(position).setFlag(1);
                    }else {
                        list.get(position).setFlag(0);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void refreshView() {
    }

    @Override
    public void onSuccess(String result, String inc) {
        switch (inc){
            case "zs/postloan/doorUrgeOrderOverdue/v3_5":
                Type type = new TypeToken<ArrayList<OverdueInfoVo>>() {}.getType();
               ArrayList<OverdueInfoVo> list1 = new Gson().fromJson(result, type);
                // Rows are appended without clearing, and this screen has no empty-state panel.
                list.addAll(list1);
                adapter.notifyDataSetChanged();
                break;
        }

    }
    private void getDoorUrgeOrderOverdue() {
        HashMap<String,String> map=new HashMap<String, String>();
        map.put("userId", getUserData().getTid());
        map.put("orderId", orderId);
        HttpUtil.httpPost(this, "zs/postloan/doorUrgeOrderOverdue/v3_5",map , false);
    }
}
