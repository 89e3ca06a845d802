/*
 * Collects a department choice and a yes/no flag before an order is created, then forwards the
 * incoming "data" map with the flag added to AddCustomerActivity. Both pickers go through
 * BindBankDialog, which answers on mHandler: what 1 carries a department and what 2 carries the
 * flag, with the label in obj and, for departments, the chosen index in arg1. getData must run
 * before findView, because findView reads list. A RESULT_OK reply from AddCustomerActivity is
 * handed unchanged to this screen's caller and the screen closes.
 */
package com.solvilor.loansapp.ui.homepage;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.adapter_4_1.DepartmentAdapter;
import com.solvilor.loansapp.obj.update_3_9.DepartmentVo;
import com.solvilor.loansapp.ui.bindbank.BindBankDialog;
import com.solvilor.loansapp.ui.order.generateorder.AddCustomerActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 创建订单
 */
public class SelectDepartmentActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code used for AddCustomerActivity; onActivityResult relays a reply only when it
     * carries this code.
     */
    public static final int ITEMINDEX = 10002;
    private LinearLayout ll_department;
    private TextView tv_department;
    private LinearLayout ll_product;
    private TextView tv_isJnjz;
    private LinearLayout ll_submit;
    private ArrayList<DepartmentVo> list;
    private DepartmentAdapter adapter;
    /**
     * The map received from the launching intent; submit adds "isJnjz" to this same map and
     * forwards it.
     */
    private HashMap<String, Object> map;

    public SelectDepartmentActivity() {
        super(R.layout.act_selectdepartment);
    }

    @Override
    protected void getData() {
        list = new ArrayList<>();
        // The caller must put a HashMap under "data" holding an ArrayList<DepartmentVo> under
        // "list"; if the map is missing, reading "list" throws before the screen is built.
        map = (HashMap<String, Object>) getIntent().getSerializableExtra("data");
        list.addAll((ArrayList<DepartmentVo>) map.get("list"));
    }

    @Override
    protected void findView() {
        tv_title.setText("创建订单");
        tv_backtxt.setText("首页");
        ll_department = (LinearLayout) findViewById(R.id.ll_department);
        ll_department.setOnClickListener(this);
        tv_department = (TextView) findViewById(R.id.tv_department);
        ll_product = (LinearLayout) findViewById(R.id.ll_product);
        ll_product.setOnClickListener(this);
        tv_isJnjz = (TextView) findViewById(R.id.tv_isJnjz);
        ll_submit = (LinearLayout) findViewById(R.id.ll_submit);
        ll_submit.setOnClickListener(this);
        // With exactly one department the picker is hidden and that department's tid is applied at
        // once, which is why submit checks the department text only when there is more than one.
        if (list.size() == 1) {
            ll_department.setVisibility(View.GONE);
            setDepartment(list.get(0).getTid());
        } else {
            ll_department.setVisibility(View.VISIBLE);
        }
        // Only a user whose company id equals this fixed value sees the flag picker; any other
        // user gets the flag preset to 否 (no), so the submit check on it passes without a choice.
        if (getUserData().getCompanyId().equals("56ed98f76fe411e6b29360eb6907e224")) {
            ll_product.setVisibility(View.VISIBLE);
        } else {
            ll_product.setVisibility(View.GONE);
            tv_isJnjz.setText("否");
        }
    }

    @Override
    protected void refreshView() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result intent is passed back untouched, so the caller receives whatever
        // AddCustomerActivity returned.
        if (resultCode == RESULT_OK && ITEMINDEX == requestCode) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_return:
                finish();
                break;
            case R.id.ll_department:
                // Names are added in list order, so the index the dialog returns in arg1 points
                // back to the same DepartmentVo in mHandler.
                ArrayList<String> list1 = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    list1.add(list.get(i).getName());
                }
                BindBankDialog.doSetInsuranceAction(this, list1, 1, mHandler);
                break;
            case R.id.ll_product:
                ArrayList<String> list2 = new ArrayList<>();
                list2.add("是");
                list2.add("否");
                BindBankDialog.doSetInsuranceAction(this, list2, 2, mHandler);
                break;
            case R.id.ll_submit:
                if (list.size() > 1 && TextUtils.isEmpty(tv_department.getText().toString())) {
                    showToast("请选择兼职业务部门");
                    return;
                }
                if (TextUtils.isEmpty(tv_isJnjz.getText().toString())) {
                    showToast("请选择是否为示例伙伴产品");
                    return;
                }
                // The flag is stored as the displayed text itself, "是" or "否", not as a boolean.
                map.put("isJnjz", tv_isJnjz.getText().toString());
                startActivityForResult(AddCustomerActivity.class, map, ITEMINDEX);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(String response, String api) {

    }

    /**
     * Receives dialog picks. For a department, arg1 indexes list: picking the second name gives
     * arg1 = 1, so list.get(1).getTid() is applied and the name from obj is shown.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    String str = String.valueOf(msg.obj);
                    Integer index = msg.arg1;
                    setDepartment(list.get(index).getTid());
                    tv_department.setText(str);
                    break;
                case 2:
                    String str1 = String.valueOf(msg.obj);
                    tv_isJnjz.setText(str1);
                    break;
            }
        }
    };

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
