/*
 * Shows a grid of office shortcuts, each opening its own activity: request forms, the message
 * list, started approvals and items awaiting approval. findView binds every shortcut and registers
 * this fragment as its click listener, and onClick maps the clicked id to its target. Clock-in
 * alone is gated: location permissions are requested first, and its screen opens only when they
 * are granted. The fragment loads and redraws nothing, so its network callbacks, getData and
 * refreshView are empty.
 */
package com.solvilor.loansapp.zhentianloansapp.ui.homefag;

import android.Manifest;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.solvilor.loansapp.BaseFragment;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.util.CommonUtils;
import com.solvilor.loansapp.zhentianloansapp.ui.ApproveListActivity;
import com.solvilor.loansapp.zhentianloansapp.ui.SponsorListActivity;
import com.solvilor.loansapp.zhentianloansapp.ui.message.OfficeMessageActivity;
import com.solvilor.loansapp.zhentianloansapp.ui.sibmitview.AdjustingActivity;
import com.solvilor.loansapp.zhentianloansapp.ui.sibmitview.ApplyMoneyActivity;
import com.solvilor.loansapp.zhentianloansapp.ui.sibmitview.ArticlesUseActivity;
import com.solvilor.loansapp.zhentianloansapp.ui.sibmitview.AskForLeaveActivity;
import com.solvilor.loansapp.zhentianloansapp.ui.sibmitview.BusinessTripActivity;
import com.solvilor.loansapp.zhentianloansapp.ui.sibmitview.CardReplacementActivity;
import com.solvilor.loansapp.zhentianloansapp.ui.sibmitview.ClockInActivity;
import com.solvilor.loansapp.zhentianloansapp.ui.sibmitview.LeaveOfficeActivity;
import com.solvilor.loansapp.zhentianloansapp.ui.sibmitview.OperateActivity;
import com.solvilor.loansapp.zhentianloansapp.ui.sibmitview.PurchaseActivity;
import com.solvilor.loansapp.zhentianloansapp.ui.sibmitview.RegularActivity;
import com.solvilor.loansapp.zhentianloansapp.ui.sibmitview.ReimbursementActivity;
import com.solvilor.loansapp.zhentianloansapp.ui.sibmitview.SealActivity;
import com.solvilor.loansapp.zhentianloansapp.ui.sibmitview.VehicleUseActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class HomeOneFragment extends BaseFragment implements View.OnClickListener {


    /**
     * Each shortcut field is kept only to attach the click listener in findView; none is read
     * anywhere else in this class.
     */
    private LinearLayout ll_clock;
    private LinearLayout ll_sponsorlist;
    private LinearLayout ll_askforleave;
    private LinearLayout ll_businessTripApply;
    private LinearLayout ll_overtimeApply;
    private LinearLayout ll_attendanceMendApply;
    private LinearLayout ll_reimburseApply;
    private LinearLayout ll_loanApply;
    private LinearLayout ll_regularizationApply;
    private LinearLayout ll_transferPosition;
    private LinearLayout ll_dimissionApply;
    private LinearLayout ll_approveList;
    private LinearLayout ll_vehicleUse;
    private LinearLayout ll_articlesUse;
    private LinearLayout ll_seal;
    private LinearLayout ll_purchase;

    /**
     * The message entry is a RelativeLayout, unlike the LinearLayout shortcuts, so it is cast and
     * bound separately.
     */
    private RelativeLayout rl_msg;

    public HomeOneFragment(){
        super(R.layout.fag_homeone, 0);
    }

    @Override
    protected void findView() {

        // Every entry bound here gets this fragment as its listener. A new shortcut needs a view
        // in fag_homeone, a binding here and a case in onClick, or taps on it do nothing.
        rl_msg=(RelativeLayout) findViewById(R.id.rl_msg);
        rl_msg.setOnClickListener(this);
        ll_clock=(LinearLayout) findViewById(R.id.ll_clock);
        ll_clock.setOnClickListener(this);
        ll_sponsorlist=(LinearLayout) findViewById(R.id.ll_sponsorlist);
        ll_sponsorlist.setOnClickListener(this);
        ll_askforleave=(LinearLayout) findViewById(R.id.ll_askforleave);
        ll_askforleave.setOnClickListener(this);
        ll_businessTripApply=(LinearLayout) findViewById(R.id.ll_businessTripApply);
        ll_businessTripApply.setOnClickListener(this);
        ll_overtimeApply=(LinearLayout) findViewById(R.id.ll_overtimeApply);
        ll_overtimeApply.setOnClickListener(this);
        ll_attendanceMendApply=(LinearLayout) findViewById(R.id.ll_attendanceMendApply);
        ll_attendanceMendApply.setOnClickListener(this);
        ll_reimburseApply=(LinearLayout) findViewById(R.id.ll_reimburseApply);
        ll_reimburseApply.setOnClickListener(this);
        ll_loanApply=(LinearLayout) findViewById(R.id.ll_loanApply);
        ll_loanApply.setOnClickListener(this);
        ll_regularizationApply=(LinearLayout) findViewById(R.id.ll_regularizationApply);
        ll_regularizationApply.setOnClickListener(this);
        ll_transferPosition=(LinearLayout) findViewById(R.id.ll_transferPosition);
        ll_transferPosition.setOnClickListener(this);
        ll_dimissionApply=(LinearLayout) findViewById(R.id.ll_dimissionApply);
        ll_dimissionApply.setOnClickListener(this);
        ll_approveList=(LinearLayout) findViewById(R.id.ll_approveList);
        ll_approveList.setOnClickListener(this);

        ll_vehicleUse=(LinearLayout) findViewById(R.id.ll_vehicleUse);
        ll_vehicleUse.setOnClickListener(this);
        ll_articlesUse=(LinearLayout) findViewById(R.id.ll_articlesUse);
        ll_articlesUse.setOnClickListener(this);
        ll_seal=(LinearLayout) findViewById(R.id.ll_seal);
        ll_seal.setOnClickListener(this);
        ll_purchase=(LinearLayout) findViewById(R.id.ll_purchase);
        ll_purchase.setOnClickListener(this);

    }

    /**
     * No request is made from this fragment, so neither response overload has anything to handle.
     */
    @Override
    public void onSuccess(String json, String httptype, int reqCode) {

    }

    @Override
    public void onSuccess(String json, String httptype) {


    }

    @Override
    protected void getData() {

    }

    /**
     * Nothing on this screen depends on user data or fetched results, so there is nothing to
     * redraw.
     */
    @Override
    protected void refreshView() {



    }

    @Override
    public void onClick(View v) {
        // Dispatch by view id. Each case starts one activity directly, except clock-in, whose
        // start waits for the permission result.
        switch (v.getId()){
            case R.id.ll_clock: //打卡
                // RxPermissions asks for fine and coarse location together and emits one combined
                // Boolean, true only when both are granted.
                new RxPermissions(getActivity())
                        .request(Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION)
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Boolean value) {
                                // A refusal ends here without any message; clock-in stays closed
                                // until a later tap gets both permissions.
                                if(value)
                                    startActivity(ClockInActivity.class);
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });

                break;
            case R.id.rl_msg: //消息
                startActivity(OfficeMessageActivity.class);
                break;
            case R.id.ll_sponsorlist: //发起审批
                startActivity(SponsorListActivity.class);
                break;
            case R.id.ll_askforleave: //请假申请
                startActivity(AskForLeaveActivity.class);
                break;
            case R.id.ll_businessTripApply: //出差申请
                startActivity(BusinessTripActivity.class);
                break;
            case R.id.ll_overtimeApply: //加班申请
                startActivity(OperateActivity.class);
                break;
            case R.id.ll_attendanceMendApply: //补卡申请
                // Card replacement also receives the current date, formatted with
                // CommonUtils.YYYYMMDD from the time of the tap, through BaseFragment's
                // two-argument startActivity.
                startActivity(CardReplacementActivity.class, CommonUtils.getStrDate(System.currentTimeMillis(),CommonUtils.YYYYMMDD));
                break;
            case R.id.ll_reimburseApply: //报销申请
                startActivity(ReimbursementActivity.class);
                break;
            case R.id.ll_loanApply: //借款申请
                startActivity(ApplyMoneyActivity.class);
                break;
            case R.id.ll_regularizationApply: //转正申请
                startActivity(RegularActivity.class);
                break;
            case R.id.ll_transferPosition: //调岗
                startActivity(AdjustingActivity.class);
                break;
            case R.id.ll_dimissionApply: //离职申请
                startActivity(LeaveOfficeActivity.class);
                break;
            case R.id.ll_approveList: //待我审批
                // Opened without extras, like every case here except card replacement.
                startActivity(ApproveListActivity.class);
                break;
            case R.id.ll_vehicleUse: //用车申请
                startActivity(VehicleUseActivity.class);
                break;
            case R.id.ll_articlesUse: //物品领用
                startActivity(ArticlesUseActivity.class);
                break;
            case R.id.ll_seal: //盖章
                startActivity(SealActivity.class);
                break;
            case R.id.ll_purchase: //采购申请
                startActivity(PurchaseActivity.class);
                break;
        }
    }
}
