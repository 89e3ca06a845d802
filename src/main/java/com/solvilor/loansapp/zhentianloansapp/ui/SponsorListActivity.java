/*
 * Lists the approvals the user started, using the paged list base with its own list path and item
 * type. A tap on a row opens public_webview2 with the row's flow type as the title and an address
 * built from the row's url, the user's tid and the row's tid.
 */
package com.solvilor.loansapp.zhentianloansapp.ui;

import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.solvilor.loansapp.adapter.ListBaseAdapter;
import com.solvilor.loansapp.adapter.OnCustomListener;
import com.solvilor.loansapp.obj.zt_obj.SponsorApplyVo;
import com.solvilor.loansapp.widget.public_webview2;
import com.solvilor.loansapp.zhentianloansapp.adapter.SponsorListAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 我发起的审批：申请类型、审批状态、申请时间
 */
public class SponsorListActivity extends OfficeListActivity<SponsorApplyVo> {

    public SponsorListActivity() {
        super("我发起的", "zs/office/approvalManagement/queryListV1", new TypeToken<ArrayList<SponsorApplyVo>>() {
        }.getType());
    }

    @Override
    protected ListBaseAdapter<SponsorApplyVo> createAdapter() {
        final SponsorListAdapter sponsorAdapter = new SponsorListAdapter(this);
        // 点击条目打开申请的审批页(同待我审批)，可看审批意见
        sponsorAdapter.setOnCustomListener(new OnCustomListener() {
            @Override
            public void onCustomerListener(View v, int position) {
                // The row is read from the adapter at tap time, so the position matches the rows
                // the paged base has loaded so far.
                SponsorApplyVo item = sponsorAdapter.getDataList().get(position);
                // The values go into a HashMap<String, Object> under the keys titleName and url,
                // which startActivity passes on to public_webview2.
                HashMap<String, Object> map = new HashMap<>();
                map.put("titleName", item.getFlowType());
                map.put("url", "http://office.example:8081/office-rest/" + item.getUrl() + "?userId=" + getUserData().getTid() + "&flowTid=" + item.getTid());
                startActivity(public_webview2.class, map);
            }
        });
        return sponsorAdapter;
    }
}
