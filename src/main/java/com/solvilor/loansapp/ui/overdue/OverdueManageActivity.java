/*
 * Hosts three pages for one overdue order in a ViewPager with a tab strip: customer details, phone
 * collection records and door-visit records. getData reads the order from the intent extra and
 * sends the three queries. Each response comes back through onSuccess, which routes it by request
 * path to the matching page's initDataView. The pages call back into this activity for the order
 * id, the flag and refreshes. Results of the screens they launch return to onActivityResult, which
 * either re-queries a list or posts a reassignment request that closes this screen when it
 * succeeds.
 */
package com.solvilor.loansapp.ui.overdue;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.MyViewAdapter;
import com.solvilor.loansapp.adapter.PeopleVo;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.updata_3_5_0.CollectionDetailsVo;
import com.solvilor.loansapp.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @Title: OverdueManage
 * @Description:逾期管理
 */
public class OverdueManageActivity extends BaseActivity implements View.OnClickListener {
    private ViewPager mViewPager;
    private List<View> list_view;
    private ArrayList<String> mList_titles;
    private PagerSlidingTabStrip scroowTabs;
    private CollectionDetailsVo mCollectionDetailsVo;
    /**
     * Read from the intent in getData. The page views check it in their constructors: 0 shows the
     * reassignment bar on the first page, and 2 hides the add-record bar on the second. It must
     * therefore be set before findView builds them.
     */
    private Integer flag;
    private String orderId;
    /**
     * Sent as doorUrgeId when the visit task is reassigned.
     */
    private String tid;
    private String titleName;
    private OverdueView1 overdueView1;
    private OverdueView2 overdueView2;
    private OverdueView3 overdueView3;


    /**
     * Sets the tab selected when the views are built; onPageSelected keeps it in step with the
     * pager afterwards.
     */
    private int pageIndex = 0;

    public OverdueManageActivity() {
        super(R.layout.act_overduemanage);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:

                // Opens the visit-materials screen and passes only the order id.
                HashMap hashMap = new HashMap();
                hashMap.put("orderId", orderId);
                startActivity(VisitPics2Activity.class, hashMap);

                break;
        }
    }


    @Override
    protected void getData() {
        // Expects the launcher to put a HashMap under the key data, holding tid, orderId, an
        // Integer flag and titleName. Each of the three queries below is answered separately in
        // onSuccess.
        HashMap<String, Object> hashMap = (HashMap<String, Object>) getIntent().getSerializableExtra("data");
        tid = (String) hashMap.get("tid");
        orderId = (String) hashMap.get("orderId");
        flag = (Integer) hashMap.get("flag");
        titleName = (String) hashMap.get("titleName");
        queryOverdueDetail(orderId);
        queryBizUrgePhoneDtls(orderId);
        queryBizUrgeVisitDtls(orderId);
    }

    @Override
    protected void findView() {
        // Uses titleName from getData, so getData's values must already be in place here.
        tv_title.setText(titleName);
        tv_right.setText("家访资料");
        tv_right.setOnClickListener(this);

        mList_titles = new ArrayList<String>();
        mList_titles.add("客户信息");
        mList_titles.add("电催记录");
        mList_titles.add("上门催收");
        list_view = new ArrayList<View>();
        overdueView1 = new OverdueView1(this);
        overdueView2 = new OverdueView2(this);
        overdueView3 = new OverdueView3(this);
        list_view.add(overdueView1);
        list_view.add(overdueView2);
        list_view.add(overdueView3);
        mViewPager = (ViewPager) findViewById(R.id.sumbit_viewpager_1);
        // Titles and views are matched by index, so tab i shows element i of list_view.
        mViewPager.setAdapter(new MyViewAdapter(list_view, mList_titles));
        scroowTabs = (PagerSlidingTabStrip) findViewById(R.id.scroow_tabs);
        scroowTabs.setIndicatorHeight(10);//设置底部线条高度

        scroowTabs.setIndicatorPadding(100);//设置底部线条左右边距

        // The selection is applied to both the strip and the pager before they are linked, so both
        // start on pageIndex.
        scroowTabs.setSelectedPosition(pageIndex);
        mViewPager.setCurrentItem(pageIndex);

        scroowTabs.setViewPager(mViewPager);

        scroowTabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int arg0) {
                pageIndex = arg0;
            }
        });
    }

    @Override
    protected void refreshView() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-queries the visit list each time the screen comes back to the foreground, so records
        // added in other screens show up.
        queryBizUrgeVisitDtls(orderId);
    }

    @Override
    public void onSuccess(String json, String requestTag) {
        // The request tags are the same paths the query methods post to. An unknown tag leaves
        // code at -1, matches no case, and its response is dropped.
        int code = -1;
        switch (requestTag) {
            case "zs/bizUrge/queryOverdueDetail/v3_8":
                code = 0;
                break;
            case "zs/bizUrge/queryBizPostloanUrgePhoneDtls/v422":
                code = 1;
                break;
            case "zs/bizUrge/queryUrgeVisitList/v422":
                code = 2;
                break;
            case "zs/postloan/makeDoorUrgeOperation/v3_5":
                code = 3;
                break;
        }

        switch (code) {
            // Keeps the parsed detail so that the first page and getmCollectionDetailsVo can reuse
            // it.
            case 0:
                Gson gson = new Gson();

                mCollectionDetailsVo = gson.fromJson(json, CollectionDetailsVo.class);
                overdueView1.initDataView(mCollectionDetailsVo);

                break;
            case 1:
                overdueView2.initDataView(json);
                break;
            case 2:
                overdueView3.initDataView(json);
                break;
            case 3:
                // Reassignment succeeded, so the caller receives RESULT_OK and this screen closes.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    private void queryOverdueDetail(String orderId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", getUserData().getTid());
        params.put("orderId", orderId);
        HttpUtil.httpPost(this, "zs/bizUrge/queryOverdueDetail/v3_8", params, false);
    }

    //查询电催记录
    public void queryBizUrgePhoneDtls(String orderId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", getUserData().getTid());
        params.put("orderId", orderId);
        // Asks for page 0 with up to 1000 rows in a single response.
        params.put("nextPage", "0");
        params.put("pageSize", "1000");
        HttpUtil.httpPost(this, "zs/bizUrge/queryBizPostloanUrgePhoneDtls/v422", params, false);
    }

    public void queryBizUrgeVisitDtls(String orderId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", getUserData().getTid());
        params.put("orderId", orderId);
        params.put("nextPage", "0");
        params.put("pageSize", "1000");
        HttpUtil.httpPost(this, "zs/bizUrge/queryUrgeVisitList/v422", params, false);
    }

    /**
     * Posts a door-visit operation of the given type for this order and task. The target user and
     * organization are added only when they are non-empty. The response reaches case 3 of
     * onSuccess, which closes the screen.
     */
    private void makeDoorUrgeOperation(String type, String userId, String orgId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", getUserData().getTid());
        params.put("orderId", orderId);
        params.put("doorUrgeId", tid);
        params.put("operation", type);
        if (!TextUtils.isEmpty(userId)) {
            params.put("toUserTid", userId);
        }
        if (!TextUtils.isEmpty(orgId)) {
            params.put("toUserOrgId", orgId);
        }
        HttpUtil.httpPost(this, "zs/postloan/makeDoorUrgeOperation/v3_5", params, false);
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public CollectionDetailsVo getmCollectionDetailsVo() {
        return mCollectionDetailsVo;
    }

    public void setmCollectionDetailsVo(CollectionDetailsVo mCollectionDetailsVo) {
        this.mCollectionDetailsVo = mCollectionDetailsVo;
    }

    public Integer getFlag() {
        return flag;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 14012 means a person was picked in PeopleListActivity, which is launched from
                // the first page's bottom bar. The visit task is then reassigned to that person
                // with the operation UrgeDrag.
                case 14012:
                    if (data == null) {
                        return;
                    }
                    final PeopleVo people = (PeopleVo) data.getSerializableExtra("people");
                    makeDoorUrgeOperation("UrgeDrag", people.getUserid(), people.getOrgnizationId());
                    break;
                // 12003 means a phone record was submitted from the second page, so that list is
                // re-queried. 12004 re-queries the visit list in the same way.
                case 12003:
                    queryBizUrgePhoneDtls(orderId);
                    break;
                case 12004:
                    queryBizUrgeVisitDtls(orderId);
                    break;
            }
        }
    }
}
