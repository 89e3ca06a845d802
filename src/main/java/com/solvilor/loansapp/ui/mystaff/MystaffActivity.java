/*
 * Lists the signed-in user's team members. findView attaches the adapter to an empty list and
 * posts the user id to findMymember. onSuccess parses the JSON array with Gson, replaces the list
 * contents, sorts them by team name, toggles the empty-state view and refreshes the list. The
 * header's right button opens the performance statistics screen.
 */
package com.solvilor.loansapp.ui.mystaff;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.MystaffAdapter;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.MyStaffObj;
import com.solvilor.loansapp.util.NoDataUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

/**
 * 我的员工（区域负责人）
 */
public class MystaffActivity extends BaseActivity implements View.OnClickListener {

    private ListView lv_list;
    private LinearLayout ll_nodata;
    private ArrayList<MyStaffObj> list;
    private MystaffAdapter adapter;

    public MystaffActivity() {
        super(R.layout.act_mystaff_list);
    }

    @Override
    protected void getData() {
        // The adapter holds this same instance, so later results clear and refill it rather than
        // replacing the reference.
        list = new ArrayList<>();
    }

    @Override
    protected void findView() {
        tv_title.setText("我的员工");
        tv_right.setText("业绩统计");
        tv_right.setOnClickListener(this);
        lv_list = (ListView) findViewById(R.id.lv_list);
        ll_nodata = (LinearLayout) findViewById(R.id.ll_nodata);
        adapter = new MystaffAdapter(this, list, R.layout.item_mystaff_staff);
        lv_list.setAdapter(adapter);
        getMyStaff();
    }

    @Override
    protected void refreshView() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                startActivity(StatisticsActivity.class);
                break;
        }
    }

    private void getMyStaff() {
        HashMap<String, String> params = new HashMap<>();
        // The request is keyed by the tid of the logged-in user's data.
        params.put("userId", getUserData().getTid());
        HttpUtil.httpPost(this, "zs/v3/teaminfo/findMymember", params);
    }

    @Override
    public void onSuccess(String json, String path) {
        switch (path) {
            case "zs/v3/teaminfo/findMymember":
                Type type = new TypeToken<ArrayList<MyStaffObj>>() {
                }.getType();
                ArrayList<MyStaffObj> temp = new Gson().fromJson(json, type);
                list.clear();
                // Gson returns null for an empty body, and in that case the list stays empty and
                // the no-data view shows.
                if (temp != null) {
                    list.addAll(temp);
                }
                // 适配器按团队名分组显示表头，同一团队的员工须相邻
                Collections.sort(list, new Comparator<MyStaffObj>() {
                    @Override
                    public int compare(MyStaffObj o1, MyStaffObj o2) {
                        // Team names must be non-null. String.compareTo orders them by UTF-16 code
                        // units, not by pinyin, which is enough to keep members of the same team
                        // next to each other.
                        return o1.getTeamName().compareTo(o2.getTeamName());
                    }
                });
                // Shows the empty-state layout in place of the list when no member came back.
                NoDataUtil.show(lv_list, ll_nodata, list.size() < 1);
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
