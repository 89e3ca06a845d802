/*
 * Adds, edits or deletes one vehicle record on a loan order and posts it to the server. getData
 * reads the launch map, where flag 1 means a new record and flag 2 an existing mCustomerVehicleVo;
 * findView then decides whether the form can be edited. In edit mode refreshView fills the form.
 * Save checks the required fields and sends updataCustVehicle(flag), while the delete dialog sends
 * opt 3 for the same record. mHandler receives picks from BindBankDialog, and doAreAction sets the
 * plate-region text. A success reply closes the screen with RESULT_OK.
 */
package com.solvilor.loansapp.ui.order.uploaddata;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.AreAdapter;
import com.solvilor.loansapp.log.Log;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.order.DataInfoVo;
import com.solvilor.loansapp.obj.update_3_9.CustomerVehicleVo;
import com.solvilor.loansapp.ui.bindbank.BindBankDialog;
import com.solvilor.loansapp.util.T;
import com.solvilor.loansapp.widget.ContainsEmojiEditText;
import com.solvilor.loansapp.widget.Public_LinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加多车
 */
public class AddVehActivity extends BaseActivity implements View.OnClickListener {
    private TextView tv_save;
    private Public_LinearLayout pl_beMortgage, pl_vno;
    /**
     * Only set when flag is 2. updateData and the delete path (opt 3) write into this object, so
     * both need it to be present.
     */
    private CustomerVehicleVo mCustomerVehicleVo;
    private DataInfoVo mDataInfoVo;
    private String mSerialNo, code, userId, isInhand, isUploadData;
    private LinearLayout ll_varea, ll_submit;
    private ContainsEmojiEditText et_vtype, et_licenseNo, et_monthPay, et_residualValue, et_price;
    private TextView tv_varea, tv_1, tv_2, tv_3;
    private AreAdapter adapter;

    /**
     * Choices shown in the region grid of doAreAction; the picked entry goes into tv_varea, ahead
     * of the typed licence number.
     */
    private String[] areStr = {"京", "沪", "浙", "苏", "粤", "鲁", "晋", "冀", "豫",
            "川", "渝", "辽", "吉", "黑", "皖", "鄂",
            "湘", "赣", "闽", "陕", "甘", "宁", "蒙", "津", "贵", "云", "桂", "琼", "青", "新",
            "藏", "港", "奥", "台"};
    /**
     * Operation code sent as "opt": 1 adds a new record and 2 updates the record passed in. Delete
     * sends 3 directly through dialog(3).
     */
    private Integer flag = -1;

    public AddVehActivity() {
        super(R.layout.act_addveh);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_varea:
                doAreAction(this);
                break;
            // Request code 1 tells mHandler to write the picked yes/no value into pl_beMortgage.
            case R.id.pl_beMortgage:
                ArrayList<String> str = new ArrayList<>();
                str.add("是");
                str.add("否");
                BindBankDialog.doSetInsuranceAction(this, str, 1, mHandler);
                break;
            case R.id.pl_vno:
                // Request code 2 routes the pick to pl_vno. The choices come from the order's
                // DataInfoVo.
                BindBankDialog.doSetInsuranceAction(this, mDataInfoVo.getVnoList(), 2, mHandler);
                break;
            case R.id.tv_save:
                if (TextUtils.isEmpty(et_vtype.getText().toString())) {
                    showToast("请输入车辆型号");
                    return;
                }
                // Fails only when both the region and the number are empty, so a record with just
                // one of them still passes.
                if (TextUtils.isEmpty(tv_varea.getText().toString()) &&
                        TextUtils.isEmpty(et_licenseNo.getText().toString())) {
                    showToast("请输入车牌号码");
                    return;
                }
                if (TextUtils.isEmpty(et_monthPay.getText().toString())) {
                    showToast("请输入月还金额");
                    return;
                }
                // flag picks between building a new object (1) and updating the existing one (2).
                updataCustVehicle(flag);
                break;
            case R.id.tv_right:
                // Shown only when flag is 2, so mCustomerVehicleVo exists when opt 3 is sent.
                dialog(3);
                break;
        }

    }

    @Override
    protected void getData() {
        Map<String, Object> map = (HashMap<String, Object>) getIntent().getSerializableExtra("data");
        mDataInfoVo = (DataInfoVo) map.get("mDataInfoVo");
        code = (String) map.get("code");
        mSerialNo = (String) map.get("series_no");
        userId = (String) map.get("userId");
        isInhand = (String) map.get("isInhand");
        isUploadData = (String) map.get("isUploadData");
        // The map must contain "flag": it is unboxed in the comparison below, and a missing value
        // would throw.
        flag = (Integer) map.get("flag");
        if (flag == 2) {
            mCustomerVehicleVo = (CustomerVehicleVo) map.get("mCustomerVehicleVo");
        }
    }

    @Override
    protected void findView() {
        tv_title.setText("车产信息");
        pl_beMortgage = (Public_LinearLayout) findViewById(R.id.pl_beMortgage);
        pl_beMortgage.setArrowRight();
        pl_beMortgage.setTextHint("请选择");
        pl_beMortgage.setOnClickListener(this);
        pl_vno = (Public_LinearLayout) findViewById(R.id.pl_vno);
        pl_vno.setArrowRight();
        pl_vno.setTextHint("请选择");
        pl_vno.setOnClickListener(this);


        tv_1 = (TextView) findViewById(R.id.tv_1);
        tv_2 = (TextView) findViewById(R.id.tv_2);
        tv_3 = (TextView) findViewById(R.id.tv_3);
        T.initText("车辆型号 *", tv_1);
        T.initText("车牌号码 *", tv_2);
        T.initText("月还金额(元) *", tv_3);

        ll_varea = (LinearLayout) findViewById(R.id.ll_varea);
        et_vtype = (ContainsEmojiEditText) findViewById(R.id.et_vtype);
        tv_varea = (TextView) findViewById(R.id.tv_varea);
        et_licenseNo = (ContainsEmojiEditText) findViewById(R.id.et_licenseNo);
        et_price = (ContainsEmojiEditText) findViewById(R.id.et_price);
        et_residualValue = (ContainsEmojiEditText) findViewById(R.id.et_residualValue);
        et_monthPay = (ContainsEmojiEditText) findViewById(R.id.et_monthPay);

        tv_save = (TextView) findViewById(R.id.tv_save);
        ll_submit = (LinearLayout) findViewById(R.id.ll_submit);
        // Editing is allowed when the signed-in user owns the order and has the edit-material
        // permission "1", or else when isInhand and isUploadData are both "1". Otherwise region
        // picking, save and delete are never wired and the submit bar is hidden. The two pickers
        // stay clickable in every case.
        if (userId.equals(getUserData().getTid()) && !TextUtils.isEmpty(getUserData().getBeAppEditMaterial()) && "1".equals(getUserData().getBeAppEditMaterial())) {
            if (flag == 2) {
                tv_right.setText("删除");
                tv_right.setOnClickListener(this);
            }
            ll_varea.setOnClickListener(this);
            tv_save.setOnClickListener(this);
            ll_submit.setVisibility(View.VISIBLE);
        } else {
            if ("1".equals(isInhand) && "1".equals(isUploadData)) {
                if (flag == 2) {
                    tv_right.setText("删除");
                    tv_right.setOnClickListener(this);
                }
                ll_varea.setOnClickListener(this);
                tv_save.setOnClickListener(this);
                ll_submit.setVisibility(View.VISIBLE);
            } else {
                ll_submit.setVisibility(View.GONE);
                tv_right.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void refreshView() {
        // Only edit mode has a stored record to show; a new record starts blank.
        if (flag == 2) {
            setData();
        }
    }

    @Override
    public void onSuccess(String result, String tag) {
        switch (tag) {
            case "zs/v1/materials/updataCustVehicle":
                // One tag covers add, update and delete, so every successful operation returns
                // RESULT_OK to the caller.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    /**
     * The what codes match the request codes given to BindBankDialog in onClick: 1 is mortgage
     * status and 2 is the vno choice. msg.obj is shown as text.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    pl_beMortgage.setText_2(String.valueOf(msg.obj));
                    break;
                case 2:
                    pl_vno.setText_2(String.valueOf(msg.obj));
                    break;
            }
        }

        ;
    };


    /**
     * Copies the stored record into the form so the user edits the current values.
     */
    private void setData() {
        pl_beMortgage.setText_2(mCustomerVehicleVo.getBeMortgage());
        pl_vno.setText_2(mCustomerVehicleVo.getVno());
        et_vtype.setText(mCustomerVehicleVo.getVtype());
        tv_varea.setText(mCustomerVehicleVo.getVarea());
        et_licenseNo.setText(mCustomerVehicleVo.getLicenseNo());
        et_monthPay.setText(mCustomerVehicleVo.getMonthPay());
        et_price.setText(mCustomerVehicleVo.getPrice());
        et_residualValue.setText(mCustomerVehicleVo.getResidualValue());
    }

    /**
     * Builds a fresh object from the form, used only when adding (type 1).
     */
    private CustomerVehicleVo initData() {
        CustomerVehicleVo mCustomerVehicleVo = new CustomerVehicleVo();
        mCustomerVehicleVo.setBeMortgage(pl_beMortgage.getTextView_1().getText().toString());
        mCustomerVehicleVo.setVno(pl_vno.getTextView_1().getText().toString());
        mCustomerVehicleVo.setVtype(et_vtype.getText().toString());
        mCustomerVehicleVo.setVarea(tv_varea.getText().toString());
        mCustomerVehicleVo.setLicenseNo(et_licenseNo.getText().toString());
        mCustomerVehicleVo.setMonthPay(et_monthPay.getText().toString());
        mCustomerVehicleVo.setResidualValue(et_residualValue.getText().toString());
        mCustomerVehicleVo.setPrice(et_price.getText().toString());
        return mCustomerVehicleVo;
    }

    /**
     * Writes the form values into the record received from the caller, so fields the form doesn't
     * show stay unchanged. Used for update (2) and delete (3).
     */
    private CustomerVehicleVo updateData() {
        mCustomerVehicleVo.setBeMortgage(pl_beMortgage.getTextView_1().getText().toString());
        mCustomerVehicleVo.setVno(pl_vno.getTextView_1().getText().toString());
        mCustomerVehicleVo.setVarea(tv_varea.getText().toString());
        mCustomerVehicleVo.setLicenseNo(et_licenseNo.getText().toString());
        mCustomerVehicleVo.setMonthPay(et_monthPay.getText().toString());
        mCustomerVehicleVo.setVtype(et_vtype.getText().toString());
        mCustomerVehicleVo.setPrice(et_price.getText().toString());
        mCustomerVehicleVo.setResidualValue(et_residualValue.getText().toString());
        return mCustomerVehicleVo;
    }


    private void updataCustVehicle(Integer type) {
        // The record goes as one JSON string under "info". For example, deleting sends opt "3" and
        // info holding the stored record with the current form values.
        Gson gson = new Gson();
        HashMap<String, String> vehMap = new HashMap<>();
        vehMap.put("userId", getUserData().getTid());
        vehMap.put("orderId", mSerialNo);
        if (type==1){
            vehMap.put("info", gson.toJson(initData()));
        }else {
            vehMap.put("info", gson.toJson(updateData()));
        }
        vehMap.put("opt", type + "");
        Log.e("tag", vehMap.toString());
        // The tag passed here is the one matched in onSuccess.
        HttpUtil.httpPost(this, "zs/v1/materials/updataCustVehicle", vehMap, true);
    }

    /**
     * Confirms before sending type, which is 3 from onClick.
     */
    public void dialog(final Integer type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("是否删除当前信息?");

        builder.setTitle("提示");

        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });

        // The negative button carries the confirm label and is the one that sends the request; the
        // positive one only dismisses.
        builder.setNegativeButton("确定", new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                updataCustVehicle(type);
                dialog.dismiss();
            }
        });

        builder.create().show();

    }

    public void doAreAction(Activity context) {
        // The window is configured after show(), so the custom layout and bottom gravity apply to
        // the created dialog window.
        final android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(context, R.style.CustomDialog).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setContentView(R.layout.aredialog);
        View view = window.getDecorView();
        GridView mContentGride = (GridView) view.findViewById(R.id.gd_are_list);
        final List<String> list = new ArrayList<>();
        for (int i = 0; i < areStr.length; i++) {
            list.add(areStr[i]);
        }
        adapter = new AreAdapter(context, list, R.layout.item_are);
        // Highlights the region already in tv_varea, if any.
        adapter.setCurrentAre(tv_varea.getText().toString());
        mContentGride.setAdapter(adapter);
        mContentGride.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Moves the highlight, closes the sheet and writes the chosen region next to the
                // licence number.
                adapter.setCurrentAre(list.get(position));
                adapter.notifyDataSetChanged();
                dialog.dismiss();
                tv_varea.setText(list.get(position));


            }
        });
    }

}
