package com.solvilor.loansapp.zhentianloansapp.ui.sibmitview;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvilor.loansapp.BaseActivity;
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
public class ArticlesUseActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView rv_article, rv_chosen;
    private ArticleAdapter articleAdapter;
    private ArticleUseAdapter useAdapter;
    private ContainsEmojiEditText et_assetAmt, et_reason;
    private TextView tv_add, tv_submit;

    public ArticlesUseActivity() {
        super(R.layout.zt_act_articlesuse);
    }

    @Override
    protected void getData() {
        queryAssetList();
    }

    @Override
    protected void findView() {
        tv_title.setText("物品领用");
        et_assetAmt = (ContainsEmojiEditText) findViewById(R.id.et_assetAmt);
        et_reason = (ContainsEmojiEditText) findViewById(R.id.et_reason);
        tv_add = (TextView) findViewById(R.id.tv_add);
        tv_add.setOnClickListener(this);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(this);

        rv_article = (RecyclerView) findViewById(R.id.rv_article);
        rv_article.setLayoutManager(new LinearLayoutManager(this));
        rv_article.setNestedScrollingEnabled(false);
        articleAdapter = new ArticleAdapter(this);
        articleAdapter.setOnCustomListener(new OnCustomListener() {
            @Override
            public void onCustomerListener(View view, int position) {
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
    public void onClick(View v) {
        hideKeyboard(v);
        switch (v.getId()) {
            case R.id.tv_add:
                if (articleAdapter.getSelecte() == -1) {
                    showToast("请选择物品");
                    return;
                }
                if (TextUtils.isEmpty(et_assetAmt.getText().toString())) {
                    showToast("请填写数量");
                    return;
                }
                ArticleVo vo = new ArticleVo();
                vo.setAssetName(articleAdapter.getDataList().get(articleAdapter.getSelecte()).getAssetName());
                vo.setAssetAmt(et_assetAmt.getText().toString());
                useAdapter.addAll(Collections.singletonList(vo));
                et_assetAmt.setText("");
                break;
            case R.id.tv_submit:
                if (useAdapter.getDataList().isEmpty()) {
                    showToast("请添加领用物品");
                    return;
                }
                if (TextUtils.isEmpty(et_reason.getText().toString())) {
                    showToast("请填写领用事由");
                    return;
                }
                assetApply();
                break;
        }
    }

    private void queryAssetList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", getUserData().getTid());
        HttpUtil.httpPost(this, "zs/material/queryAssetList", params);
    }

    private void assetApply() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", getUserData().getTid());
        params.put("reason", et_reason.getText().toString());
        params.put("dtls", new Gson().toJson(useAdapter.getDataList()));
        HttpUtil.httpPost(this, "zs/material/apply", params);
    }

    @Override
    public void onSuccess(String json, String path) {
        switch (path) {
            case "zs/material/queryAssetList":
                Type type = new TypeToken<ArrayList<ArticleVo>>() {
                }.getType();
                ArrayList<ArticleVo> list = new Gson().fromJson(json, type);
                if (list != null) {
                    articleAdapter.setDataList(list);
                }
                break;
            case "zs/material/apply":
                showToast("申请成功，等待审批");
                finish();
                break;
        }
    }

    @Override
    protected void refreshView() {

    }
}
