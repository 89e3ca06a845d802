/*
 * Runs a paged list screen. findView builds the list, hooks pull-to-refresh and scroll-to-bottom
 * to queryList, and loads the first page once. queryList posts the current page number with a page
 * size of 10 to the subclass's list path, and onSuccess parses the reply with the subclass's list
 * type, clearing the adapter on page 0 and appending otherwise. The page counter is shared state:
 * refresh resets it, reaching the bottom raises it before the post, and an empty later page lowers
 * it again. Subclasses supply only the constructor arguments and createAdapter.
 */
package com.solvilor.loansapp.zhentianloansapp.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.ListBaseAdapter;
import com.solvilor.loansapp.net.HttpUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 办公分页列表(zt_activity_list)：下拉刷新回到第 0 页，滑到底取下一页，每页 10 条；
 * 子类只给出标题、列表接口、条目类型和适配器
 */
public abstract class OfficeListActivity<T> extends BaseActivity {

    private final String title, listPath;
    private final Type listType;
    private LinearLayout ll_nodata;
    private LRecyclerView lv_list;
    protected ListBaseAdapter<T> adapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * Index of the last page asked for; starting at 0 makes the first query fetch the first page.
     */
    protected int page = 0;

    /**
     * @param listType ArrayList&lt;T&gt; 的类型，Gson 按它解析列表
     */
    public OfficeListActivity(String title, String listPath, Type listType) {
        super(R.layout.zt_activity_list);
        this.title = title;
        this.listPath = listPath;
        this.listType = listType;
    }

    /**
     * 列表的适配器，条目点击也在这里设置
     */
    protected abstract ListBaseAdapter<T> createAdapter();

    @Override
    protected void getData() {

    }

    @Override
    protected void findView() {
        tv_title.setText(title);
        ll_nodata = (LinearLayout) findViewById(R.id.ll_nodata);
        lv_list = (LRecyclerView) findViewById(R.id.lv_list);
        lv_list.setLayoutManager(new LinearLayoutManager(this));
        // createAdapter is called here, and its result is kept in the protected adapter field that
        // onSuccess clears and fills.
        adapter = createAdapter();
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(this, adapter);
        lv_list.setAdapter(mLRecyclerViewAdapter);
        lv_list.setRefreshProgressStyle(22);
        lv_list.setLScrollListener(new LRecyclerView.LScrollListener() {
            @Override
            public void onRefresh() {
                page = 0;
                queryList();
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
                // The page is raised before posting; with pages 0 and 1 shown, the next call asks
                // for nextPage 2.
                page++;
                queryList();
            }
        });
        queryList();
    }

    protected void queryList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", getUserData().getTid());
        params.put("nextPage", page + "");
        params.put("pageSize", "10");
        HttpUtil.httpPost(this, listPath, params, false);
    }

    @Override
    public void onSuccess(String json, String path) {
        // Replies on other paths are ignored here, so a subclass that posts elsewhere handles
        // those paths itself before calling super.
        if (path.equals(listPath)) {
            ArrayList<T> list = new Gson().fromJson(json, listType);
            // Page 0 replaces the list, so a pull-to-refresh reply removes the old rows before the
            // new ones are added.
            if (page == 0) {
                adapter.clear();
            }
            // An empty later page takes the page back, so the next scroll asks for it again.
            if (list != null && list.size() > 0) {
                adapter.addAll(list);
            } else if (page != 0) {
                page--;
            }
            // Checked after the add, so the empty view shows only when no row is held at all, not
            // when a later page comes back empty.
            ll_nodata.setVisibility(adapter.getDataList().size() > 0 ? View.GONE : View.VISIBLE);
            // refreshComplete stops the refresh indicator; the wrapper adapter is the one notified
            // because the list view is bound to it, not to the inner adapter.
            lv_list.refreshComplete();
            mLRecyclerViewAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void refreshView() {

    }
}
