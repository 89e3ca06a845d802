/*
 * Shows one vehicle-violation record passed in through the launching intent, as four summary rows
 * plus a vertical list of its individual violations. getData stores the record, findView binds the
 * views, and refreshView copies the record's values into them, so both of the first two must run
 * before refreshView.
 */
package com.solvilor.loansapp.ui.order.container.orderdetails;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.order.ViolationAdapter;
import com.solvilor.loansapp.obj.VioVo;
import com.solvilor.loansapp.util.ScreenUtils;
import com.solvilor.loansapp.widget.Public_LinearLayout;

/**
 * 违章详情
 */
public class ViolationActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView lv_vio_recyclerview;
    private Public_LinearLayout vio_queryDate, vio_Num, vio_score, vio_Amount;
    private VioVo mVioVo;

    public ViolationActivity() {
        super(R.layout.act_violation);
    }


    @Override
    protected void getData() {
        // Reads the VioVo stored under the "data" extra; refreshView reads its getters without a
        // null check on the record itself.
        mVioVo = (VioVo) getIntent().getSerializableExtra("data");
    }

    @Override
    protected void findView() {
        tv_title.setText("车辆违章信息");
        vio_queryDate = (Public_LinearLayout) findViewById(R.id.vio_queryDate);
        vio_Num = (Public_LinearLayout) findViewById(R.id.vio_Num);
        vio_Amount = (Public_LinearLayout) findViewById(R.id.vio_Amount);
        vio_score = (Public_LinearLayout) findViewById(R.id.vio_score);
        lv_vio_recyclerview = (RecyclerView) findViewById(R.id.lv_vio_recyclerview);
        // Hides the right-side image on every summary row.
        vio_queryDate.setImgRightVisibilityGone();
        vio_Num.setImgRightVisibilityGone();
        vio_score.setImgRightVisibilityGone();
        vio_Amount.setImgRightVisibilityGone();
    }

    @Override
    protected void refreshView() {
        vio_queryDate.setText_2(mVioVo.getDate());
        vio_Num.setText_2(mVioVo.getTime());
        vio_Amount.setText_2(mVioVo.getCount());
        vio_score.setText_2(mVioVo.getDegree());
        // The list gets an adapter only when violation entries exist; otherwise the RecyclerView
        // stays without one. The adapter also receives the screen width in pixels from
        // ScreenUtils.
        if (mVioVo.getViolation() != null) {
            ViolationAdapter adapter = new ViolationAdapter(this
                    , mVioVo.getViolation(), ScreenUtils.getScreenWidth(this));
            lv_vio_recyclerview.setAdapter(adapter);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            lv_vio_recyclerview.setLayoutManager(manager);

        }
    }


    @Override
    public void onClick(View view) {

    }


    @Override
    public void onSuccess(String url, String resultUrl) {

    }

}
