/*
 * Lists the follow-up records of one appointment. getData reads tid and flag from the "data" extra
 * and posts a query for that tid with the user's id. onSuccess parses the reply as a JSON array
 * into the list behind the adapter and shows tv_nodata when it is empty. The flag goes only to the
 * adapter.
 */
package com.solvilor.loansapp.ui.yuegeche;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.adapter2_7.YRecordAdapter;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.update_2_7.SubscribeFeedbackVo;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 跟进记录（约个车 flag "0"，约点钱 flag "1"）
 */
public class RecordActivity extends BaseActivity {

    private String tid;
    private String flag;
    private ListView lv_record;
    private TextView tv_nodata;
    private ArrayList<SubscribeFeedbackVo> list = new ArrayList<>();
    private YRecordAdapter adapter;

    public RecordActivity() {
        super(R.layout.act_yrecord);
    }

    @Override
    protected void getData() {
        // The extra is read as a HashMap holding String values under "tid" and "flag";
        // YOrderDetailsActivity sends flag "0".
        HashMap<String, Object> map = (HashMap<String, Object>) getIntent().getSerializableExtra("data");
        tid = (String) map.get("tid");
        flag = (String) map.get("flag");
        getRecordList();
    }

    @Override
    protected void findView() {
        tv_title.setText("跟进记录");
        lv_record = (ListView) findViewById(R.id.lv_record);
        tv_nodata = (TextView) findViewById(R.id.tv_nodata);
        adapter = new YRecordAdapter(this, list, R.layout.item_yrecord);
        adapter.setFlag(flag);
        lv_record.setAdapter(adapter);
    }

    @Override
    protected void refreshView() {

    }

    private void getRecordList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", getUserData().getTid());
        map.put("subscribeId", tid);
        HttpUtil.httpPost(this, "zs/v2_7/subscribe/querySubscribeFeedbackList", map, true);
    }

    @Override
    public void onSuccess(String result, String from) {
        switch (from) {
            case "zs/v2_7/subscribe/querySubscribeFeedbackList":
                // The TypeToken keeps the ArrayList<SubscribeFeedbackVo> element type, which a
                // plain class literal would lose to erasure.
                ArrayList<SubscribeFeedbackVo> records = new Gson().fromJson(result, new TypeToken<ArrayList<SubscribeFeedbackVo>>() {
                }.getType());
                // Refilled in place because the adapter holds this instance, so a repeated reply
                // replaces the rows instead of appending to them.
                list.clear();
                list.addAll(records);
                adapter.notifyDataSetChanged();
                tv_nodata.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                break;
        }
    }
}
