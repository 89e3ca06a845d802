/*
 * Shows an order's loan basics and its emergency contacts as two tabs in a ViewPager. getData
 * reads the order keys from the intent map and posts two requests. onSuccess routes each response
 * by its URL to loanDataView1 or loanDataView2, which findView creates, so the responses are
 * expected only after the views exist. Selecting the contacts tab can reveal an add button that
 * opens EditEmergencyContactActivity, and a successful result from it reloads the contact list.
 */
package com.solvilor.loansapp.ui.order.uploaddata;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.MyViewAdapter;
import com.solvilor.loansapp.log.Log;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.update_3_9.EmergencyContactVo;
import com.solvilor.loansapp.obj.update_3_9.OrderLoanData2Vo;
import com.solvilor.loansapp.widget.PagerSlidingTabStrip;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LoanDataList2Activity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent map that holds series_no, isInhand and userId; it is also handed to both tab views
     * together with their data.
     */
    private HashMap<String, Object> map;
    private String orderId;
    private ArrayList<String> mList_titles;
    private List<View> list_view;
    private PagerSlidingTabStrip scroowTabs;
    private ViewPager mViewPager;
    private LoanDataView1 loanDataView1;
    private LoanDataView2 loanDataView2;
    /**
     * Selected tab: 0 is the loan basics tab and 1 the contacts tab, matching the order in which
     * findView adds the views.
     */
    private int pageIndex = 0;
    private String userId;


    private OrderLoanData2Vo mOrderLoanDataVo;

    public LoanDataList2Activity() {
        super(R.layout.act_loandata2);
    }

    @Override
    protected void getData() {
        // The caller must pass a HashMap under "data"; series_no becomes the order id sent with
        // every request.
        map = (HashMap<String, Object>) getIntent().getSerializableExtra("data");
        orderId = (String) map.get("series_no");
        isInhand = (String) map.get("isInhand");
        userId = (String) map.get("userId");
        getCustInfoMaterialInfoCommon();
        getEmergencyContact();
    }

    @Override
    protected void findView() {
        tv_title.setText("贷款基础信息");
        mList_titles = new ArrayList<>();
        mList_titles.add("贷款基础信息");
        mList_titles.add("紧急联系人信息");
        list_view = new ArrayList<View>();
        loanDataView1 = new LoanDataView1(this);
        loanDataView2 = new LoanDataView2(this);
        list_view.add(loanDataView1);
        list_view.add(loanDataView2);
        mViewPager = (ViewPager) findViewById(R.id.sumbit_viewpager_1);
        mViewPager.setAdapter(new MyViewAdapter(list_view, mList_titles));
        scroowTabs = (PagerSlidingTabStrip) findViewById(R.id.scroow_tabs);
        scroowTabs.setIndicatorHeight(10);
        scroowTabs.setIndicatorPadding(50);
        // The tab strip and the pager both start on pageIndex, which is still 0 at this point.
        scroowTabs.setSelectedPosition(pageIndex);
        mViewPager.setCurrentItem(pageIndex);
        scroowTabs.setViewPager(mViewPager);
        scroowTabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageSelected(int arg0) {
                pageIndex = arg0;
                // The add button appears on the contacts tab only when isInhand is "1" or the
                // order's userId equals getUserData().getTid(); selecting the other tab hides it.
                if (pageIndex == 1) {
                    if ("1".equals(isInhand) || userId.equals(getUserData().getTid())) {
                        iv_brush.setVisibility(View.VISIBLE);
                        iv_brush.setImageResource(R.mipmap.establish_addgurantee2);
                        iv_brush.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                HashMap<String, Object> contactMap = new HashMap<String, Object>();
                                contactMap.put("orderId", orderId);
                                // onActivityResult matches request code 10333 to reload the
                                // contacts after an edit succeeds.
                                startActivityForResult(EditEmergencyContactActivity.class, contactMap, 10333);
                            }
                        });
                    }
                } else {
                    iv_brush.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void refreshView() {

    }

    @Override
    public void onSuccess(String result, String url) {
        switch (url) {
            case "zs/v1/materials/getCustInfoMaterialInfoCommon":
                // The basic info is parsed with Gson and given to the first tab together with the
                // intent map.
                mOrderLoanDataVo = new Gson().fromJson(result, OrderLoanData2Vo.class);
                Log.e("mOrderLoanDataVo", result);
                loanDataView1.setData(mOrderLoanDataVo, map);
                break;
            case "zs/v1/materials/queryEmergencyContactList":
                // The contact list arrives as a JSON array, so a TypeToken supplies the generic
                // list type that Gson needs.
                Type type = new TypeToken<ArrayList<EmergencyContactVo>>() {
                }.getType();
                ArrayList<EmergencyContactVo> data = new Gson().fromJson(result, type);
                loanDataView2.setData(data, map);
                break;
            case "zs/v1/materials/deleteEmergencyContactByTid":
                // The delete response's body is not parsed; the second view is told to update
                // through setDel.
                loanDataView2.setDel();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    private String isInhand; // 是否在手里

    /**
     * 获取概况以及贷款基础信息
     */
    private void getCustInfoMaterialInfoCommon() {
        HashMap<String, String> p = new HashMap<String, String>();
        // Both query requests send getUserData().getTid() and the order id.
        p.put("userId", getUserData().getTid());
        p.put("orderId", orderId);
        HttpUtil.httpPost(this, "zs/v1/materials/getCustInfoMaterialInfoCommon", p, false);
    }

    /**
     * 获取紧急联系人信息列表
     */
    public void getEmergencyContact() {
        HashMap<String, String> p = new HashMap<String, String>();
        p.put("userId", getUserData().getTid());
        p.put("orderId", orderId);
        HttpUtil.httpPost(this, "zs/v1/materials/queryEmergencyContactList", p, false);
    }


    // 删除紧急联系人
    public void deleteEmergencyContactByTid(String tid) {
        HashMap<String, String> p = new HashMap<String, String>();
        p.put("userId", getUserData().getTid());
        p.put("orderId", orderId);
        // contactTid picks the contact to remove; onSuccess handles the response.
        p.put("contactTid", tid);
        HttpUtil.httpPost(this, "zs/v1/materials/deleteEmergencyContactByTid", p, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results trigger a refresh: 10012 reloads the basic info and 10333
        // reloads the contact list.
        if (resultCode == RESULT_OK) {
            if (requestCode == 10012) {
                getCustInfoMaterialInfoCommon();
            } else if (requestCode == 10333) {
                getEmergencyContact();
            }
        }
    }
}
