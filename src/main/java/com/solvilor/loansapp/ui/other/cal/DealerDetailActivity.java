/*
 * Shows one distributor, fetched by the tid received from the list screen. The response fills
 * labelled rows, a grid of attached photos, and an audit block that appears only when the state is
 * not 1. The creator of a record whose state is not 1 gets an edit button. A successful edit
 * passes RESULT_OK back to the list and closes this screen, so the list fetches again.
 */
package com.solvilor.loansapp.ui.other.cal;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.AddPVImageAdapter;
import com.solvilor.loansapp.adapter.OnCustomListener;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.BasDistributorDataVo;
import com.solvilor.loansapp.obj.BasDistributorVo;
import com.solvilor.loansapp.obj.update_2_2.LookPicturesVo;
import com.solvilor.loansapp.ui.other.LookPicturesActivity;
import com.solvilor.loansapp.widget.MyGridView;
import com.solvilor.loansapp.widget.Public_LinearLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class DealerDetailActivity extends BaseActivity implements View.OnClickListener {
    private Public_LinearLayout isActual, dealerName, city, charger, charger_phone,
            linkman_name, linkman_tel, account_name, issuing_bank, open_bank, bank_account,
            time, apply_people, opinion;
    private String tid;
    private LinearLayout ll_opinion;
    private MyGridView photos_first;
    private ArrayList<BasDistributorDataVo> distributor;
    public final static int GETADD = 10009;
    private AddPVImageAdapter mAdapter;
    private BasDistributorVo mDistributorVo;
    private TextView opinionremark, tv_beizhu;

    public DealerDetailActivity() {
        super(R.layout.act_delerdetail);
    }

    @Override
    protected void getData() {
        HashMap<String, Object> data = (HashMap<String, Object>) getIntent()
                .getSerializableExtra("data");
        // Expects the "vtid" key exactly as Cooperation_SalesActivity puts it.
        tid = (String) data.get("vtid");
    }

    @Override
    protected void findView() {
        tv_title.setText("合作经销商信息");
        isActual = (Public_LinearLayout) findViewById(R.id.isActual);
        isActual.setImgRightVisibilityGone();
        dealerName = (Public_LinearLayout) findViewById(R.id.dealerName);
        dealerName.setImgRightVisibilityGone();
        city = (Public_LinearLayout) findViewById(R.id.city);
        city.setImgRightVisibilityGone();
        charger = (Public_LinearLayout) findViewById(R.id.charger);
        charger.setImgRightVisibilityGone();
        charger_phone =
                (Public_LinearLayout) findViewById(R.id.charger_phone);
        charger_phone.setImgRightVisibilityGone();
        linkman_name =
                (Public_LinearLayout) findViewById(R.id.linkman_name);
        linkman_name.setImgRightVisibilityGone();
        linkman_tel =
                (Public_LinearLayout) findViewById(R.id.linkman_tel);
        linkman_tel.setImgRightVisibilityGone();
        account_name =
                (Public_LinearLayout) findViewById(R.id.account_name);
        account_name.setImgRightVisibilityGone();
        issuing_bank =
                (Public_LinearLayout) findViewById(R.id.issuing_bank);
        issuing_bank.setImgRightVisibilityGone();
        open_bank = (Public_LinearLayout) findViewById(R.id.open_bank);
        open_bank.setImgRightVisibilityGone();
        bank_account =
                (Public_LinearLayout) findViewById(R.id.bank_account);
        bank_account.setImgRightVisibilityGone();
        time = (Public_LinearLayout) findViewById(R.id.time);
        time.setImgRightVisibilityGone();
        apply_people =
                (Public_LinearLayout) findViewById(R.id.apply_people);
        apply_people.setImgRightVisibilityGone();
        opinion = (Public_LinearLayout) findViewById(R.id.opinion);
        opinion.setImgRightVisibilityGone();
        ll_opinion = (LinearLayout) findViewById(R.id.ll_opinion);
        tv_beizhu = (TextView) findViewById(R.id.tv_beizhu);
        opinionremark = (TextView) findViewById(R.id.opinionremark);
        photos_first = (MyGridView) findViewById(R.id.photos_first);
        // The request reads tid, so getData must have run before findView.
        getDistributor();
    }

    @Override
    public void onSuccess(String obj, String apiName) {
        if (apiName.equals("zs/v3/distributor/findDistributorDetailsById")) {
            mDistributorVo =
                    new Gson().fromJson(obj, BasDistributorVo.class);
            initDatas();
        }
    }

    private void initDatas() {
        // The edit button is shown only when the state is not 1 and the record's creator is the
        // logged-in user. For example, state 0 with createBy equal to the user's tid shows 编辑. A
        // null createBy throws NullPointerException.
        if (1 != mDistributorVo.getState()
                && mDistributorVo.getCreateBy()
                .equals(getUserData().getTid())) {
            tv_right.setText("编辑");
            tv_right.setOnClickListener(this);
        }
        // Only the value 0 shows 否; any other value shows 是.
        if (mDistributorVo.getIsActual() == 0)
            isActual.setText_2("否");
        else
            isActual.setText_2("是");

        // 添加数据
        dealerName.setText_2(mDistributorVo.getName());
        city.setText_2(mDistributorVo.getCityName());
        linkman_name.setText_2(mDistributorVo.getContactor());
        linkman_tel.setText_2(mDistributorVo.getContactorPhone());
        account_name.setText_2(mDistributorVo.getFullName());
        issuing_bank.setText_2(mDistributorVo.getBankIssuing());
        open_bank.setText_2(mDistributorVo.getBankBranch());
        bank_account.setText_2(mDistributorVo.getBankNo());
        charger.setText_2(mDistributorVo.getCharger());
        charger_phone.setText_2(mDistributorVo.getChargerPhone());
        // The photo list is rebuilt on each response. If odVoList is null or empty, the adapter
        // gets an empty list, and the label and grid keep their layout visibility.
        distributor = new ArrayList<>();
        ArrayList<BasDistributorDataVo> odVoList =
                (ArrayList<BasDistributorDataVo>) mDistributorVo.getOdVoList();
        if (odVoList != null && !odVoList.isEmpty() && odVoList.size() > 0) {
            tv_beizhu.setVisibility(View.VISIBLE);
            photos_first.setVisibility(View.VISIBLE);
            distributor.addAll(odVoList);
        }
        mAdapter =
                new AddPVImageAdapter(this, distributor,
                        R.layout.item_upload, null);
        mAdapter.setFlag(4);
        photos_first.setAdapter(mAdapter);
        // The click listener is attached to the new adapter; without this call, taps on photos do
        // nothing.
        refershAdapter();

        // 审核
        if (1 == mDistributorVo.getState()) {
            ll_opinion.setVisibility(View.GONE);
        } else {
            ll_opinion.setVisibility(View.VISIBLE);
            time.setText_2(mDistributorVo.getAuditDate());
            apply_people.setText_2(mDistributorVo.getAuditor());
            opinion.setText_2(mDistributorVo.getAuditResult());
            opinionremark.setText(mDistributorVo.getAuditRemark());
        }
    }

    private void getDistributor() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", getUserData().getTid());
        map.put("distributorTId", tid);
        HttpUtil
                .httpPost(DealerDetailActivity.this,
                        "zs/v3/distributor/findDistributorDetailsById", map, true);
    }

    /**
     * 设置图片点击监听
     */
    public void refershAdapter() {
        // On a tap, builds the viewer list from distributor. Entries whose URL is "111" or empty
        // are skipped. The tapped grid position is passed on unchanged, so it counts skipped
        // entries too.
        mAdapter.setOnCustomListener(new OnCustomListener() {

            @Override
            public void onCustomerListener(View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_img:// 查看图片
                        ArrayList<LookPicturesVo> picUrl =
                                new ArrayList<LookPicturesVo>();
                        for (int i = 0; i < distributor.size(); i++) {
                            LookPicturesVo lookPicturesEntity =
                                    new LookPicturesVo();
                            // The text "undefined" is turned into null here, so such entries take
                            // the default type below.
                            if ("undefined".equals(distributor.get(i).getDtype())) {
                                distributor.get(i).setDtype(null);
                            }
                            if (!distributor.get(i).getFileUrl()
                                    .equals("111")) {// 加号不显示
                                if (!TextUtils.isEmpty(distributor.get(i)
                                        .getFileUrl())) {
                                    lookPicturesEntity.setUrl(distributor.get(i)
                                            .getFileUrl());
                                    if (TextUtils.isEmpty(distributor.get(i)
                                            .getDtype())) {// 设置初始值
                                        lookPicturesEntity.setDateType(2222);
                                        lookPicturesEntity.setOrderType("1");
                                    } else {
                                        // The type must be numeric text; anything else throws
                                        // NumberFormatException.
                                        lookPicturesEntity.setDateType(Integer.parseInt(distributor.get(i)
                                                .getDtype()));// 设置类型
                                    }
                                    picUrl.add(lookPicturesEntity);
                                }
                            }
                        }
                        HashMap<String, Object> data =
                                new HashMap<String, Object>();
                        // The viewer opens only when at least one picture survived the filtering.
                        if (picUrl.size() > 0) {
                            data.put("postion", position);
                            data.put("picUrl", picUrl);
                            startActivity(LookPicturesActivity.class,
                                    data);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                // The whole loaded record is handed to the edit screen. This id only receives
                // clicks after initDatas has set the listener.
                startActivityForResult(Dealer_Activity.class, mDistributorVo, GETADD);
                break;
        }
    }

    @Override
    protected void refreshView() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case GETADD:
                if (resultCode == RESULT_OK) {
                    // Passes OK on to Cooperation_SalesActivity, whose onActivityResult then
                    // fetches the list again.
                    setResult(RESULT_OK);
                    finish();
                }
                break;
        }
    }

}
