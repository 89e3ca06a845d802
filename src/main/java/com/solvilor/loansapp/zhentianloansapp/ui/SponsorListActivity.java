package com.solvilor.loansapp.zhentianloansapp.ui;

import com.google.gson.reflect.TypeToken;
import com.solvilor.loansapp.adapter.ListBaseAdapter;
import com.solvilor.loansapp.obj.zt_obj.SponsorApplyVo;
import com.solvilor.loansapp.zhentianloansapp.adapter.SponsorListAdapter;

import java.util.ArrayList;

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
        return new SponsorListAdapter(this);
    }
}
