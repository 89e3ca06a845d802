/*
 * Builds the first page of the overdue screen, a summary of the borrower, vehicle, loan,
 * repayments and GPS numbers for one order. The constructor inflates the layout and wires each
 * clickable row to one shared listener. It also shows or hides the reassignment bar according to
 * the activity's flag. The activity later passes the parsed detail to initDataView, which stores
 * it and fills the rows. Until then the listener ignores every tap, because each branch needs the
 * detail. Taps open further screens through the hosting activity.
 */
package com.solvilor.loansapp.ui.overdue;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.obj.updata_3_5_0.CollectionDetailsVo;
import com.solvilor.loansapp.ui.collection.RepaymentActivity;
import com.solvilor.loansapp.ui.collection.SubmitCollectionActivity;
import com.solvilor.loansapp.ui.order.fieldspecialist.CarInformationActivity;
import com.solvilor.loansapp.ui.order.fieldspecialist.CustomerInformationActivity;
import com.solvilor.loansapp.ui.order.fieldspecialist.LoanInformationActivity;
import com.solvilor.loansapp.util.TelephoneUtil;
import com.solvilor.loansapp.widget.Public_LinearLayout;
import com.solvilor.loansapp.widget.Public_LinearLayout_2;

import java.util.HashMap;

/**
 * @Title: OverdueView1
 */
public class OverdueView1 extends LinearLayout {
    private View overdueView;
    /**
     * Typed as the hosting activity rather than a plain Context, because the page uses its
     * map-taking startActivity overloads, showToast and getFlag.
     */
    private OverdueManageActivity context;
    /**
     * Stays null until initDataView runs; the click listener returns early while it is null.
     */
    private CollectionDetailsVo mCollectionDetailsVo;

    private Public_LinearLayout_2 custom_info, car_title, loan_info, reloan_info, overdue_info, result_info;
    private Public_LinearLayout name, cardnum, phone, car_price, loan_price, repay_number1, repay_number2, overdue_number, turn_people;
    private TextView yixiang_cars;
    private LinearLayout add_gps;
    private TextView tv_collection;
    private LinearLayout ll_bottom1, ll_bottom2;
    private TextView tv_record;
    private ImageView iv_call;

    /**
     * Shared by the clickable rows and dispatched by view id; an id with no case does nothing.
     */
    OnClickListener mOnClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            if (mCollectionDetailsVo == null)
                return;
            HashMap hashMap = null;
            switch (v.getId()) {
                case R.id.custom_info:
                    // The three detail screens receive flag 1 and the whole loaded detail object
                    // rather than an id.
                    hashMap = new HashMap<String, Object>();
                    hashMap.put("flag", 1);
                    hashMap.put("detail", mCollectionDetailsVo);
                    context.startActivity(CustomerInformationActivity.class, hashMap);
                    break;
                case R.id.car_title:
                    hashMap = new HashMap<String, Object>();
                    hashMap.put("flag", 1);
                    hashMap.put("detail", mCollectionDetailsVo);
                    context.startActivity(CarInformationActivity.class, hashMap);
                    break;
                case R.id.loan_info:
                    hashMap = new HashMap<String, Object>();
                    hashMap.put("flag", 1);
                    hashMap.put("detail", mCollectionDetailsVo);
                    context.startActivity(LoanInformationActivity.class, hashMap);
                    break;
                case R.id.reloan_info:
                    // The repayment and overdue-list screens receive only the order id of the
                    // loaded detail.
                    context.startActivity(RepaymentActivity.class, mCollectionDetailsVo.getOrderId());
                    break;
                case R.id.overdue_info:
                    context.startActivity(com.solvilor.loansapp.ui.collection.OverdueListActivity.class, mCollectionDetailsVo.getOrderId());
                    break;
                case R.id.tv_record:
                    HashMap hashMap1 = new HashMap();
                    // Record submission needs both the order id and the door-visit task id, and
                    // both are taken from the loaded detail.
                    hashMap1.put("orderId", mCollectionDetailsVo.getOrderId());
                    hashMap1.put("doorUrgeId", mCollectionDetailsVo.getDoorUrgeId());
                    context.startActivity(SubmitCollectionActivity.class, hashMap1);

                    break;
                case R.id.iv_call:
                    // A null or empty phone number shows a toast. Otherwise the number goes to
                    // TelephoneUtil's dialog.
                    if (TextUtils.isEmpty(mCollectionDetailsVo.getPrincPhone())) {
                        context.showToast("没有获取到电话号码");
                    } else {
                        TelephoneUtil.showeDialog(mCollectionDetailsVo.getPrincPhone(), context);
                    }
                    break;
                case R.id.ll_bottom1:
                    HashMap hashMap2 = new HashMap();
                    // Request code 14012 must match the case in
                    // OverdueManageActivity.onActivityResult, which turns the chosen person into a
                    // reassignment request.
                    hashMap2.put("flage", "1");
                    context.startActivityForResult(PeopleListActivity.class, hashMap2, 14012);
                    break;


            }

        }
    };

    public OverdueView1(OverdueManageActivity context) {
        super(context);
        this.context = context;
        initView();
    }

    public OverdueView1(OverdueManageActivity context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflated without a parent and then added to this LinearLayout at the end of initView, so
        // this page wraps the inflated layout.
        overdueView = View.inflate(context, R.layout.overdue_view1, null);
        custom_info = (Public_LinearLayout_2) overdueView.findViewById(R.id.custom_info);
        // Section headers that lead to another screen get a right-hand hint text. result_info gets
        // only a darker right-hand text colour and no listener.
        custom_info.setTextRight("查看全部");
        custom_info.setOnClickListener(mOnClickListener);
        car_title = (Public_LinearLayout_2) overdueView.findViewById(R.id.car_title);
        car_title.setTextRight("查看全部");
        car_title.setOnClickListener(mOnClickListener);
        loan_info = (Public_LinearLayout_2) overdueView.findViewById(R.id.loan_info);

        loan_info.setTextRight("查看全部");
        loan_info.setOnClickListener(mOnClickListener);
        reloan_info = (Public_LinearLayout_2) overdueView.findViewById(R.id.reloan_info);
        reloan_info.setTextRight("查看全部");
        reloan_info.setOnClickListener(mOnClickListener);
        overdue_info = (Public_LinearLayout_2) overdueView.findViewById(R.id.overdue_info);
        overdue_info.setTextRight("查看全部");
        overdue_info.setOnClickListener(mOnClickListener);
        result_info = (Public_LinearLayout_2) overdueView.findViewById(R.id.result_info);
        result_info.setTextRightColor(Color.parseColor("#191919"));
        yixiang_cars = (TextView) overdueView.findViewById(R.id.yixiang_cars);
        add_gps = (LinearLayout) overdueView.findViewById(R.id.add_gps);
        name = (Public_LinearLayout) overdueView.findViewById(R.id.name);
        // Plain value rows hide their right-hand arrow.
        name.setImgRightVisibilityGone();
        cardnum = (Public_LinearLayout) overdueView.findViewById(R.id.cardnum);
        cardnum.setImgRightVisibilityGone();
        phone = (Public_LinearLayout) overdueView.findViewById(R.id.phone);
        phone.setImgRightVisibilityGone();
        car_price = (Public_LinearLayout) overdueView.findViewById(R.id.car_price);
        car_price.setImgRightVisibilityGone();
        loan_price = (Public_LinearLayout) overdueView.findViewById(R.id.loan_price);
        loan_price.setImgRightVisibilityGone();
        repay_number1 = (Public_LinearLayout) overdueView.findViewById(R.id.repay_number1);
        repay_number1.setImgRightVisibilityGone();
        repay_number2 = (Public_LinearLayout) overdueView.findViewById(R.id.repay_number2);
        repay_number2.setImgRightVisibilityGone();
        overdue_number = (Public_LinearLayout) overdueView.findViewById(R.id.overdue_number);
        overdue_number.setImgRightVisibilityGone();
        turn_people = (Public_LinearLayout) overdueView.findViewById(R.id.turn_people);
        turn_people.setImgRightVisibilityGone();

        tv_collection = (TextView) overdueView.findViewById(R.id.tv_collection);
        ll_bottom2 = (LinearLayout) overdueView.findViewById(R.id.ll_bottom2);
        tv_record = (TextView) overdueView.findViewById(R.id.tv_record);

        tv_record.setOnClickListener(mOnClickListener);
        tv_collection.setOnClickListener(mOnClickListener);
        iv_call = (ImageView) overdueView.findViewById(R.id.iv_call);
        iv_call.setOnClickListener(mOnClickListener);
        ll_bottom1 = (LinearLayout) overdueView.findViewById(R.id.ll_bottom1);
        // Reads the activity's flag, so the activity must hold it before it constructs this view.
        // Only flag 0 shows the bottom bar and makes it clickable.
        if (context.getFlag() == 0) {
            ll_bottom1.setVisibility(View.VISIBLE);
            ll_bottom1.setOnClickListener(mOnClickListener);
        } else {
            ll_bottom1.setVisibility(View.GONE);
        }
        addView(overdueView);
    }

    /**
     * Called from OverdueManageActivity.onSuccess with the parsed detail response. The object is
     * stored first, which lets the click listener act.
     */
    public void initDataView(CollectionDetailsVo mCollectionDetailsVo) {
        this.mCollectionDetailsVo = mCollectionDetailsVo;
        name.setText_2(mCollectionDetailsVo.getPrincName());
        cardnum.setText_2(mCollectionDetailsVo.getPrincIdNo());
        phone.setText_2(mCollectionDetailsVo.getPrincPhone());
        // The car line is written only when both serial and model are non-empty, and they are
        // joined with " | ". Otherwise the layout's existing text stays.
        if (!TextUtils.isEmpty(mCollectionDetailsVo.getVserial())
                && !TextUtils.isEmpty(mCollectionDetailsVo.getVmodel())) {
            yixiang_cars.setText(mCollectionDetailsVo.getVserial() + " | " + mCollectionDetailsVo.getVmodel());
        }
        // A price of "0" is treated like a missing price and leaves the row unchanged.
        if (!TextUtils.isEmpty(mCollectionDetailsVo.getDealPrice()) && !"0".equals(mCollectionDetailsVo.getDealPrice())) {
            car_price.setText_2(mCollectionDetailsVo.getDealPrice());
        }

        loan_price.setText_2(mCollectionDetailsVo.getLoanAmount());

        // Each period count gets the 期 suffix appended to whatever the getter returns.
        repay_number1.setText_2(mCollectionDetailsVo.getLoanLimit() + "期");
        repay_number2.setText_2(mCollectionDetailsVo.getRepaidLimit() + "期");
        overdue_number.setText_2(mCollectionDetailsVo.getOverDueLimit() + "期");
        if (mCollectionDetailsVo.getGpsNoList() != null) {
            // Old rows are removed first so that a repeated call does not duplicate them. A null
            // list leaves the previous rows in place.
            add_gps.removeAllViews();
            for (int i = 0; i < mCollectionDetailsVo.getGpsNoList().size(); i++) {
                View inflate = LayoutInflater.from(context).inflate(R.layout.gps_child, null);
                TextView tv_key = inflate.findViewById(R.id.tv_key);
                TextView tv_value = inflate.findViewById(R.id.tv_value);
                // Labels are numbered from 1, so a list of two numbers gives rows labelled Gps编号1
                // and Gps编号2. An empty entry still gets a row, with its value left as inflated.
                tv_key.setText("Gps编号" + (i + 1));
                if (!TextUtils.isEmpty(mCollectionDetailsVo.getGpsNoList().get(i))) {
                    tv_value.setText(mCollectionDetailsVo.getGpsNoList().get(i));
                }
                add_gps.addView(inflate);
            }
        }
    }

}
