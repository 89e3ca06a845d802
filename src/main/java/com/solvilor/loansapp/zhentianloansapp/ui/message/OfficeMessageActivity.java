package com.solvilor.loansapp.zhentianloansapp.ui.message;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.MessageObj;
import com.solvilor.loansapp.zhentianloansapp.adapter.MessageAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 办公消息
 */
public class OfficeMessageActivity extends BaseActivity {

    private LinearLayout ll_nodata;
    private LRecyclerView lv_list;
    private MessageAdapter adapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private int page = 0;

    public OfficeMessageActivity() {
        super(R.layout.zt_activity_list);
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void findView() {
        tv_title.setText("办公消息");
        ll_nodata = (LinearLayout) findViewById(R.id.ll_nodata);
        lv_list = (LRecyclerView) findViewById(R.id.lv_list);
        lv_list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(this, adapter);
        lv_list.setAdapter(mLRecyclerViewAdapter);
        lv_list.setRefreshProgressStyle(22);
        lv_list.setLScrollListener(new LRecyclerView.LScrollListener() {
            @Override
            public void onRefresh() {
                page = 0;
                getMessageList();
            }

            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {

            }

            @Override
            public void onScrolled(int distanceX, int distanceY) {

            }

            @Override
            public void onBottom() {
                page++;
                getMessageList();
            }
        });
        getMessageList();
    }

    private void getMessageList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", getUserData().getTid());
        params.put("nextPage", page + "");
        params.put("pageSize", "10");
        HttpUtil.httpPost(this, "zs/v1/msgNote/findMyOfficeMsgNotePage", params, false);
    }

    @Override
    public void onSuccess(String json, String path) {
        switch (path) {
            case "zs/v1/msgNote/findMyOfficeMsgNotePage":
                Type type = new TypeToken<ArrayList<MessageObj>>() {
                }.getType();
                ArrayList<MessageObj> list = new Gson().fromJson(json, type);
                if (page == 0) {
                    adapter.clear();
                }
                // An empty later page takes the page back, so the next scroll asks for it again.
                if (list != null && list.size() > 0) {
                    adapter.addAll(list);
                } else if (page != 0) {
                    page--;
                }
                ll_nodata.setVisibility(adapter.getDataList().size() > 0 ? View.GONE : View.VISIBLE);
                lv_list.refreshComplete();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void refreshView() {

    }
}
