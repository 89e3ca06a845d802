/*
 * Loads a list of people from the server and returns the one the user taps to the calling
 * activity. BaseActivity calls getData, which posts the request. The reply comes back through
 * onSuccess, matched by its path, and is parsed and appended to the list that the adapter shows. A
 * tap puts the chosen item in the result intent and closes the screen.
 */
package com.solvilor.loansapp.ui.overdue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.OnCustomListener;
import com.solvilor.loansapp.adapter.PeopleListAdapter;
import com.solvilor.loansapp.adapter.PeopleVo;
import com.solvilor.loansapp.net.HttpUtil;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

// 人员列表
public class PeopleListActivity extends BaseActivity {

    private PeopleListAdapter adapter;
    private ListView lv_list;
    private ArrayList<PeopleVo> list;

    public PeopleListActivity() {
        super(R.layout.act_peoplelist);
    }

    @Override
    protected void getData() {
        getUrgUserList();
    }

    @Override
    protected void refreshView() {
    }

    @Override
    protected void findView() {
        tv_title.setText("人员列表");
        tv_backtxt.setText("首页");
        list = new ArrayList<>();
        lv_list = findViewById(R.id.lv_list);
        adapter = new PeopleListAdapter(this, list, R.layout.item_people);
        lv_list.setAdapter(adapter);
        adapter.setOnCustomListener(new OnCustomListener() {
            @Override
            public void onCustomerListener(View view, int position) {
                Intent intent = new Intent();
                // The cast needs PeopleVo to implement Serializable; otherwise it throws a
                // ClassCastException at tap time.
                intent.putExtra("people", (Serializable) list.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void onSuccess(String response, String pathUrl) {
        // Replies are routed by request path, and only the user-list path is handled here.
        switch (pathUrl) {
            case "zs/bizUrge/urgUserList":
                Type type = new TypeToken<ArrayList<PeopleVo>>() {
                }.getType();
                Gson gson = new Gson();
                ArrayList<PeopleVo> items = gson.fromJson(response, type);
                if (items != null) {
                    // New items are appended, so a second load of the same data would show each
                    // person twice.
                    list.addAll(items);
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }


    // 人员列表
    private void getUrgUserList() {
        HashMap<String, String> paramsMap = new HashMap<>();
        // The request is tied to the logged-in user's tid from getUserData.
        paramsMap.put("userId", getUserData().getTid());
        paramsMap.put("type", "UrgeDrag");

        HttpUtil.httpPost(this, "zs/bizUrge/urgUserList", paramsMap, false);
    }

}
