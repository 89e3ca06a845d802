package com.solvilor.loansapp.zhentianloansapp.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.OnCustomListener;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.zt_obj.DocmentVo;
import com.solvilor.loansapp.zhentianloansapp.adapter.DocmentListAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 常用表格：共享文档列表，点下载图标取得文件地址后交给浏览器下载
 */
public class DocmentListActivity extends BaseActivity {

    private LinearLayout ll_nodata;
    private LRecyclerView lv_list;
    private DocmentListAdapter adapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private int page = 0;

    public DocmentListActivity() {
        super(R.layout.zt_activity_list);
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void findView() {
        tv_title.setText("常用表格");
        ll_nodata = (LinearLayout) findViewById(R.id.ll_nodata);
        lv_list = (LRecyclerView) findViewById(R.id.lv_list);
        lv_list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DocmentListAdapter(this);
        adapter.setOnCustomListener(new OnCustomListener() {
            @Override
            public void onCustomerListener(View view, int position) {
                download(adapter.getDataList().get(position).getDocName());
            }
        });
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(this, adapter);
        lv_list.setAdapter(mLRecyclerViewAdapter);
        lv_list.setRefreshProgressStyle(22);
        lv_list.setLScrollListener(new LRecyclerView.LScrollListener() {
            @Override
            public void onRefresh() {
                page = 0;
                getDocumentList();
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
                getDocumentList();
            }
        });
        getDocumentList();
    }

    private void getDocumentList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", getUserData().getTid());
        params.put("nextPage", page + "");
        params.put("pageSize", "10");
        HttpUtil.httpPost(this, "zs/commonDocument/list", params, false);
    }

    private void download(String docName) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", getUserData().getTid());
        params.put("docName", docName);
        HttpUtil.httpPost(this, "zs/commonDocument/download", params);
    }

    @Override
    public void onSuccess(String json, String path) {
        switch (path) {
            case "zs/commonDocument/download":
                // respData is the file address
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(json)));
                break;
            case "zs/commonDocument/list":
                Type type = new TypeToken<ArrayList<DocmentVo>>() {
                }.getType();
                ArrayList<DocmentVo> list = new Gson().fromJson(json, type);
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
