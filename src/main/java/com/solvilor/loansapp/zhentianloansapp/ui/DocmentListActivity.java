/*
 * Shows the shared document list through the paged list base and turns a tap on a row's download
 * icon into a post whose reply is opened as a web address. The adapter's listener passes the row's
 * document name to download, and onSuccess catches the download path while handing every other
 * path, the list path included, to the base class.
 */
package com.solvilor.loansapp.zhentianloansapp.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.solvilor.loansapp.adapter.ListBaseAdapter;
import com.solvilor.loansapp.adapter.OnCustomListener;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.zt_obj.DocmentVo;
import com.solvilor.loansapp.zhentianloansapp.adapter.DocmentListAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 常用表格：共享文档列表，点下载图标取得文件地址后交给浏览器下载
 */
public class DocmentListActivity extends OfficeListActivity<DocmentVo> {

    public DocmentListActivity() {
        super("常用表格", "zs/commonDocument/list", new TypeToken<ArrayList<DocmentVo>>() {
        }.getType());
    }

    @Override
    protected ListBaseAdapter<DocmentVo> createAdapter() {
        DocmentListAdapter adapter = new DocmentListAdapter(this);
        // The position indexes the adapter's own data list, which holds the rows the base class
        // has added so far.
        adapter.setOnCustomListener(new OnCustomListener() {
            @Override
            public void onCustomerListener(View view, int position) {
                download(adapter.getDataList().get(position).getDocName());
            }
        });
        return adapter;
    }

    private void download(String docName) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", getUserData().getTid());
        params.put("docName", docName);
        HttpUtil.httpPost(this, "zs/commonDocument/download", params);
    }

    @Override
    public void onSuccess(String json, String path) {
        // Any path other than the download one falls through to OfficeListActivity, which is what
        // fills the list; without the default branch the list would stay empty.
        switch (path) {
            case "zs/commonDocument/download":
                // respData is the file address
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(json)));
                break;
            default:
                super.onSuccess(json, path);
                break;
        }
    }
}
