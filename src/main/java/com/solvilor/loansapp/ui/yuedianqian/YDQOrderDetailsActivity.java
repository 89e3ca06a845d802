/*
 * Loads one customer's subscription detail, using the id in the "data" extra, and fills a
 * read-only detail page from the response. The request is posted in getData, and onSuccess parses
 * the reply into a YueMoneyVo. Each section (car, loan, referee, licence photos) is shown only
 * when its key field is non-empty. The stored YueMoneyVo is then used by the bottom actions:
 * dialling the customer, opening the feedback screen and starting order creation. When order
 * creation returns OK, this screen also closes with OK.
 */
package com.solvilor.loansapp.ui.yuedianqian;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.adapter2_7.YDQImageAdapter;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.update_2_2.LookPicturesVo;
import com.solvilor.loansapp.obj.update_3_2.YueMoneyVo;
import com.solvilor.loansapp.ui.order.generateorder.AddCustomerActivity;
import com.solvilor.loansapp.ui.other.LookPicturesActivity;
import com.solvilor.loansapp.ui.yuegeche.RecordActivity;
import com.solvilor.loansapp.util.T;
import com.solvilor.loansapp.widget.MyGridView;
import com.solvilor.loansapp.widget.Public_LinearLayout;
import com.solvilor.loansapp.widget.Public_LinearLayout_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YDQOrderDetailsActivity extends BaseActivity implements View.OnClickListener {
    private Public_LinearLayout ydq_name;
    private Public_LinearLayout ydq_phone;

    /**
     * Parsed detail response, null until queryYueMoneyDetail succeeds; the contact and
     * create-order actions read it.
     */
    private YueMoneyVo mYueMoneyVo;
    private MyGridView gv_list;
    private YDQImageAdapter adapter;

    private Public_LinearLayout shangpai_time;
    private Public_LinearLayout xingshi_gongli;
    private Public_LinearLayout location_citys;
    private Public_LinearLayout loan_money;
    private Public_LinearLayout loan_qixian;
    private Public_LinearLayout referee_name;
    private Public_LinearLayout referee_phone;
    private Public_LinearLayout referee_jg;
    private String tid;
    private LinearLayout ll_feedback, ll_contact, ll_create_order;
    private TextView yixiang_cars;
    private LinearLayout ll_car;
    private LinearLayout ll_loan;
    private LinearLayout ll_referee;
    private LinearLayout ll_imgphoto;
    private Public_LinearLayout_2 yue_info;
    private Public_LinearLayout_2 car_title;
    private Public_LinearLayout_2 loan_title;
    private Public_LinearLayout_2 referee_title;
    private Public_LinearLayout_2 img_title;
    private LinearLayout ll_bottom_1;

    public YDQOrderDetailsActivity() {
        super(R.layout.act_ydqorderdetails);
    }

    @Override
    protected void getData() {
        tid = getIntent().getStringExtra("data");
        // The request is sent as soon as the id is read, and the reply comes back to onSuccess
        // under the same path string.
        getSubscribeDetails(tid);

    }

    @Override
    protected void findView() {
        tv_title.setText("客户详情");
        tv_right.setText("跟进记录");
        tv_right.setOnClickListener(this);
        yue_info = findViewById(R.id.yue_info);
        yue_info.setDetatil(0);

        ydq_name = findViewById(R.id.ydq_name);
        ydq_name.setImgRightVisibilityGone();
        ydq_phone = findViewById(R.id.ydq_phone);
        ydq_phone.setImgRightVisibilityGone();

        car_title = findViewById(R.id.car_title);
        car_title.setDetatil(0);
        loan_title = findViewById(R.id.loan_title);
        loan_title.setDetatil(0);
        referee_title = findViewById(R.id.referee_title);
        referee_title.setDetatil(0);
        img_title = findViewById(R.id.img_title);
        img_title.setDetatil(0);

        shangpai_time = findViewById(R.id.shangpai_time);
        shangpai_time.setImgRightVisibilityGone();

        xingshi_gongli = findViewById(R.id.xingshi_gongli);
        xingshi_gongli.setImgRightVisibilityGone();
        location_citys = findViewById(R.id.location_citys);
        location_citys.setImgRightVisibilityGone();

        loan_money = findViewById(R.id.loan_money);
        loan_money.setImgRightVisibilityGone();
        loan_qixian = findViewById(R.id.loan_qixian);
        loan_qixian.setImgRightVisibilityGone();

        referee_name = findViewById(R.id.referee_name);
        referee_name.setImgRightVisibilityGone();
        referee_phone = findViewById(R.id.referee_phone);
        referee_phone.setImgRightVisibilityGone();
        referee_jg = findViewById(R.id.referee_jg);
        referee_jg.setImgRightVisibilityGone();

        gv_list = findViewById(R.id.gv_list);

        ll_car = findViewById(R.id.ll_car);
        yixiang_cars = findViewById(R.id.yixiang_cars);
        ll_loan = findViewById(R.id.ll_loan);
        ll_referee = findViewById(R.id.ll_referee);
        ll_imgphoto = findViewById(R.id.ll_imgphoto);

        ll_contact = findViewById(R.id.ll_contact);
        ll_contact.setOnClickListener(this);
        ll_feedback = findViewById(R.id.ll_feedback);
        ll_feedback.setOnClickListener(this);
        ll_create_order = findViewById(R.id.ll_create_order);
        ll_create_order.setOnClickListener(this);
        ll_bottom_1 = findViewById(R.id.ll_bottom_1);
        // Hidden from the start; onSuccess shows it once the detail arrives, unless the status is
        // 1.
        ll_bottom_1.setVisibility(View.GONE);
    }


    /**
     * Two parallel lists built from the same split of the photo field: pictureList feeds the
     * full-screen viewer and picUrlList feeds the grid adapter.
     */
    private List<LookPicturesVo> pictureList;
    private ArrayList<String> picUrlList;

    @Override
    public void onSuccess(String result, String from) {
        switch (from) {
            case "zs/v2_7/subscribe/queryYueMoneyDetail":
                mYueMoneyVo = new Gson().fromJson(result, YueMoneyVo.class);
                ydq_name.setText_2(mYueMoneyVo.getName());
                ydq_phone.setText_2(mYueMoneyVo.getPhone());

                // The brand decides whether the whole car section shows, and the registration
                // date, mileage and city are filled only in that case.
                if (TextUtils.isEmpty(mYueMoneyVo.getVbrand())) {
                    ll_car.setVisibility(View.GONE);
                } else {
                    ll_car.setVisibility(View.VISIBLE);
                    shangpai_time.setText_2(mYueMoneyVo.getVregistrationDate());
                    xingshi_gongli.setText_2(mYueMoneyVo.getMileage());
                    location_citys.setText_2(mYueMoneyVo.getCity());
                    T.setCarTypeView(yixiang_cars, mYueMoneyVo.getVbrand(),
                            mYueMoneyVo.getVserial(), mYueMoneyVo.getVmodel());
                }
                // The same rule applies to the loan section, keyed on expectedAmount; the term is
                // joined with "" to turn it into text.
                if (TextUtils.isEmpty(mYueMoneyVo.getExpectedAmount())) {
                    ll_loan.setVisibility(View.GONE);
                } else {
                    ll_loan.setVisibility(View.VISIBLE);
                    loan_money.setText_2(mYueMoneyVo.getExpectedAmount());
                    loan_qixian.setText_2(mYueMoneyVo.getCreditLimit() + "");
                }
                // The referee section is keyed on referenceName alone, so its phone and
                // organisation rows can appear empty while the section shows.
                if (TextUtils.isEmpty(mYueMoneyVo.getReferenceName())) {
                    ll_referee.setVisibility(View.GONE);
                } else {
                    ll_referee.setVisibility(View.VISIBLE);
                    referee_name.setText_2(mYueMoneyVo.getReferenceName());
                    referee_phone.setText_2(mYueMoneyVo.getReferencePhone());
                    referee_jg.setText_2(mYueMoneyVo.getReferenceOrg());
                }
                if (TextUtils.isEmpty(mYueMoneyVo.getDrivingLicensePhoto())) {
                    ll_imgphoto.setVisibility(View.GONE);
                } else {
                    ll_imgphoto.setVisibility(View.VISIBLE);
                    // The photo field is a comma-separated URL list; for example "u1,u2" gives two
                    // grid cells and two viewer entries, in that order.
                    String[] imglist = mYueMoneyVo.getDrivingLicensePhoto().split(",");
                    picUrlList = new ArrayList<>();
                    pictureList = new ArrayList<>();
                    for (int i = 0; i < imglist.length; i++) {
                        LookPicturesVo vo = new LookPicturesVo();
                        vo.setUrl(imglist[i]);
                        vo.setDateType(1);
                        pictureList.add(vo);
                        picUrlList.add(imglist[i]);
                    }
                    adapter = new YDQImageAdapter(this, picUrlList, R.layout.item_imgphoto);
                    gv_list.setAdapter(adapter);
                    // Tapping a cell opens LookPicturesActivity with the tapped position under
                    // "postion" and the full picture list under "picUrl".
                    gv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Map<String, Object> data = new HashMap<>();
                            data.put("postion", position);
                            data.put("picUrl", pictureList);
                            startActivity(LookPicturesActivity.class, data);
                        }
                    });
                }

                // Status 1 hides the bottom actions; any other status shows them.
                if (mYueMoneyVo != null && 1 == mYueMoneyVo.getStatus()) {
                    ll_bottom_1.setVisibility(View.GONE);
                } else {
                    ll_bottom_1.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_right:
                // Opens the follow-up record list for this subscription, passing its tid with flag
                // "1".
                Map<String, Object> butie = new HashMap<>();
                butie.put("tid", tid);
                butie.put("flag", "1");
                startActivity(RecordActivity.class, butie);
                break;
            case R.id.ll_contact:
                // Does nothing when the phone is empty; it reads mYueMoneyVo, which is filled in
                // onSuccess.
                if (!TextUtils.isEmpty(mYueMoneyVo.getPhone())) {
                    call(mYueMoneyVo.getPhone());
                }
                break;
            case R.id.ll_feedback:
                // Hands the subscription id on to the feedback screen, which submits feedback
                // against it.
                startActivity(RecordFeedbackActivity.class, tid);
                break;
            case R.id.ll_create_order:
                // Order creation gets fixed loan_type, carType and isYueOrder values plus the
                // whole detail object. The request code lets onActivityResult recognise when it
                // returns.
                Map<String, Object> data = new HashMap<>();
                data.put("loan_type", "6");
                data.put("carType", "sec_hd");
                data.put("isYueOrder", "3");
                data.put("YueMoneyVo", mYueMoneyVo);
                startActivityForResult(AddCustomerActivity.class, data, REQUEST_ROLE1);
                break;
        }
    }

    /**
     * 获取客户详情数据
     */
    private void getSubscribeDetails(String tid) {
        HashMap<String, String> map = new HashMap<>();
        map.put("subscribeTid", tid);
        HttpUtil.httpPost(this, "zs/v2_7/subscribe/queryYueMoneyDetail", map, false);
    }

    /**
     * 打开拨号界面
     */
    private void call(String phone) {
        // ACTION_DIAL opens the dialler with the number filled in but does not place the call
        // itself.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private static final int REQUEST_ROLE1 = 1001;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the create-order screen matters. This screen then reports OK to
        // its own caller and closes, and any other result leaves it open.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ROLE1:
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
    }

    @Override
    protected void refreshView() {
    }
}
