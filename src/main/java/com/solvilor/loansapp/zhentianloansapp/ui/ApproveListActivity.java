/*
 * Hosts two ApproveListView lists stacked in one FrameLayout and switches between them with two
 * tab labels. getMyApprove posts a page request tagged with a flag. The three-argument onSuccess
 * uses that flag as an index into views, handing the JSON to the list it belongs to.
 */
package com.solvilor.loansapp.zhentianloansapp.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.UserVo;
import com.solvilor.loansapp.zhentianloansapp.ui.applylistview.ApproveListView;

import java.util.HashMap;

/**
 * 待我审批：两个标签 待审批(flag 0) / 已审批(flag 1)，每个标签是一个 ApproveListView
 */
public class ApproveListActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_tab1, tv_tab2;
    private FrameLayout fl_content;
    /**
     * Index 0 holds the flag-0 list and index 1 the flag-1 list, so the flag in a reply selects
     * the view directly.
     */
    private ApproveListView[] views;

    public ApproveListActivity() {
        super(R.layout.zt_activity_approvelist);
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void findView() {
        tv_title.setText("待我审批");
        tv_tab1 = (TextView) findViewById(R.id.tv_tab1);
        tv_tab1.setOnClickListener(this);
        tv_tab2 = (TextView) findViewById(R.id.tv_tab2);
        tv_tab2.setOnClickListener(this);
        fl_content = (FrameLayout) findViewById(R.id.fl_content);

        // Each view asks for its first page as it is built; the answer comes back with its flag.
        views = new ApproveListView[2];
        // Both lists are added once and only hidden or shown afterwards, so each keeps its own
        // data when the tab changes.
        views[0] = new ApproveListView(this, 0);
        views[1] = new ApproveListView(this, 1);
        fl_content.addView(views[0]);
        fl_content.addView(views[1]);
        // Starts on the pending tab.
        selectTab(0);
    }

    /**
     * Only the labels' selected state and the lists' visibility change; no request is sent, so
     * switching tabs does not reload.
     */
    private void selectTab(int flag) {
        tv_tab1.setSelected(flag == 0);
        tv_tab2.setSelected(flag == 1);
        views[0].setVisibility(flag == 0 ? View.VISIBLE : View.GONE);
        views[1].setVisibility(flag == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_tab1:
                selectTab(0);
                break;
            case R.id.tv_tab2:
                selectTab(1);
                break;
        }
    }

    /**
     * 审批列表 flag 0 待审批 1 已审批，分页从 0 开始，每页 10 条
     */
    public void getMyApprove(String searchValue, Integer page, Integer flag) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", getUserData().getTid());
        params.put("searchValue", searchValue);
        params.put("flag", flag + "");
        // page is sent as nextPage, so with 10 items per page and counting from 0, page 2 asks for
        // items 20 to 29.
        params.put("nextPage", page + "");
        params.put("pageSize", "10");
        // flag is passed as the last argument so the reply can be routed back through
        // onSuccess(json, path, flag).
        HttpUtil.httpPost(this, "zs/office/approvalManagement/queryOfficeManageListV1", params, false, flag);
    }

    // ApproveListView reads the user from another package
    @Override
    public UserVo getUserData() {
        return super.getUserData();
    }

    @Override
    public void onSuccess(String json, String path) {

    }

    @Override
    public void onSuccess(String json, String path, int flag) {
        switch (path) {
            case "zs/office/approvalManagement/queryOfficeManageListV1":
                // flag is 0 or 1, as sent in the request, and picks the list that parses this
                // JSON.
                views[flag].initData(json);
                break;
        }
    }

    @Override
    protected void refreshView() {

    }
}
