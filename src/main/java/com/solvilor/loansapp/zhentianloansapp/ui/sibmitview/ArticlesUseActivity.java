/*
 * Builds a material request from a list of goods. getData loads the goods list, a tap on a row
 * marks it selected, and tv_add copies the selected goods name with the typed amount into a second
 * list. On submit the form needs at least one chosen row and a reason, then putParams sends the
 * reason and the chosen rows as a JSON array. The goods list reply is handled here, and the apply
 * reply goes to ApplyFormActivity.
 */
package com.solvilor.loansapp.zhentianloansapp.ui.sibmitview;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.OnCustomListener;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.zt_obj.ArticleVo;
import com.solvilor.loansapp.widget.ContainsEmojiEditText;
import com.solvilor.loansapp.zhentianloansapp.adapter.ArticleAdapter;
import com.solvilor.loansapp.zhentianloansapp.adapter.ArticleUseAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * 物品领用：从物资列表选物品、填数量加入领用清单，填写事由后提交(字段同 OfficeMaterialDatVo)
 */
public class ArticlesUseActivity extends ApplyFormActivity {

    private RecyclerView rv_article, rv_chosen;
    private ArticleAdapter articleAdapter;
    private ArticleUseAdapter useAdapter;
    private ContainsEmojiEditText et_assetAmt, et_reason;

    public ArticlesUseActivity() {
        super(R.layout.zt_act_articlesuse, "物品领用", "zs/material/apply");
    }

    @Override
    protected void getData() {
        queryAssetList();
    }

    @Override
    protected void findFields() {
        et_assetAmt = (ContainsEmojiEditText) findViewById(R.id.et_assetAmt);
        et_reason = (ContainsEmojiEditText) findViewById(R.id.et_reason);
        clickable(R.id.tv_add);

        rv_article = (RecyclerView) findViewById(R.id.rv_article);
        rv_article.setLayoutManager(new LinearLayoutManager(this));
        rv_article.setNestedScrollingEnabled(false);
        articleAdapter = new ArticleAdapter(this);
        articleAdapter.setOnCustomListener(new OnCustomListener() {
            @Override
            public void onCustomerListener(View view, int position) {
                // The selection lives in the adapter; redrawing the whole list updates both the
                // old and the new selected row.
                articleAdapter.setSelecte(position);
                articleAdapter.notifyDataSetChanged();
            }
        });
        rv_article.setAdapter(articleAdapter);

        rv_chosen = (RecyclerView) findViewById(R.id.rv_chosen);
        rv_chosen.setLayoutManager(new LinearLayoutManager(this));
        rv_chosen.setNestedScrollingEnabled(false);
        useAdapter = new ArticleUseAdapter(this);
        rv_chosen.setAdapter(useAdapter);
    }

    @Override
    protected void onFieldClick(View v) {
        // tv_add
        if (articleAdapter.getSelecte() == -1) {
            // A selection index of -1 is treated as no goods picked, so nothing is added.
            showToast("请选择物品");
            return;
        }
        if (isEmpty(et_assetAmt, "请填写数量")) {
            return;
        }
        // Each add makes a new row even if the same goods was added before, so one name can appear
        // twice with separate amounts.
        ArticleVo vo = new ArticleVo();
        vo.setAssetName(articleAdapter.getDataList().get(articleAdapter.getSelecte()).getAssetName());
        vo.setAssetAmt(et_assetAmt.getText().toString());
        useAdapter.addAll(Collections.singletonList(vo));
        // Only the amount is cleared after an add; the goods selection stays, so another amount
        // for the same goods can be entered directly.
        et_assetAmt.setText("");
    }

    @Override
    protected boolean incomplete() {
        // The chosen list is checked before the reason, so with both missing only the goods
        // message appears.
        if (useAdapter.getDataList().isEmpty()) {
            showToast("请添加领用物品");
            return true;
        }
        return isEmpty(et_reason, "请填写领用事由");
    }

    private void queryAssetList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", getUserData().getTid());
        HttpUtil.httpPost(this, "zs/material/queryAssetList", params);
    }

    @Override
    protected void putParams(HashMap<String, String> params) {
        params.put("reason", et_reason.getText().toString());
        // With two rows added, dtls is a JSON array of two ArticleVo objects as Gson serializes
        // them.
        params.put("dtls", new Gson().toJson(useAdapter.getDataList()));
    }

    @Override
    public void onSuccess(String json, String path) {
        switch (path) {
            case "zs/material/queryAssetList":
                Type type = new TypeToken<ArrayList<ArticleVo>>() {
                }.getType();
                ArrayList<ArticleVo> list = new Gson().fromJson(json, type);
                // A null parse, as Gson gives for an empty reply, leaves the previous list in
                // place.
                if (list != null) {
                    articleAdapter.setDataList(list);
                }
                break;
            default:
                super.onSuccess(json, path);
                break;
        }
    }
}
