/*
 * A list page of the people on a loan order, plus a shared helper that shows one person's details
 * in a dialog. setData copies the people from the reply object into the list the adapter was built
 * on and toggles the empty view; tapping a row calls showPerson, which LoanDataListActivity also
 * uses.
 */
package com.solvilor.loansapp.ui.order.uploaddata;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.OnCustomListener;
import com.solvilor.loansapp.adapter.adapter_4_1.LoanDataAdapter;
import com.solvilor.loansapp.obj.update_3_9.CustInfoListVo;
import com.solvilor.loansapp.obj.update_3_9.OrderLoanData2Vo;
import com.solvilor.loansapp.util.NoDataUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 贷款基础信息页：订单的主贷人、配偶、担保人列表，点开查看个人信息
 */
public class LoanDataView1 extends LinearLayout {

    private Context mContext;
    private ListView lv_list;
    private LinearLayout ll_nodata;
    private ArrayList<CustInfoListVo> list;
    private LoanDataAdapter adapter;

    public LoanDataView1(LoanDataList2Activity context) {
        super(context);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.view_loan_data1, this);
        lv_list = (ListView) findViewById(R.id.lv_list);
        ll_nodata = (LinearLayout) findViewById(R.id.ll_nodata);
        list = new ArrayList<>();
        // The adapter is given this list, so setData changes its contents in place instead of
        // replacing the field, then calls notifyDataSetChanged.
        adapter = new LoanDataAdapter(context, list, R.layout.item_loan_person);
        adapter.setOnCustomListener(new OnCustomListener() {
            @Override
            public void onCustomerListener(View v, int position) {
                showPerson(mContext, list.get(position));
            }
        });
        lv_list.setAdapter(adapter);
    }

    public void setData(OrderLoanData2Vo vo, HashMap<String, Object> map) {
        // Clearing before adding means each call replaces the shown people; a null reply or null
        // list yields an empty list and the no-data view.
        list.clear();
        if (vo != null && vo.getCustInfoList() != null) {
            list.addAll(vo.getCustInfoList());
        }
        NoDataUtil.show(lv_list, ll_nodata, list.size() < 1);
        adapter.notifyDataSetChanged();
    }

    /**
     * 弹框显示一个人的联系方式、证件、住址和工作信息，空项不显示
     */
    public static void showPerson(Context context, CustInfoListVo vo) {
        // Each field is appended only when non-empty, so for a person with just a phone number and
        // income the message is two lines, the 手机号 entry then the 月均收入 entry.
        StringBuilder sb = new StringBuilder();
        append(sb, "手机号", vo.getCellphone());
        append(sb, "身份证号", vo.getIdentityNo());
        append(sb, "户籍地址", vo.getHouseholdAddressNow());
        append(sb, "居住地址", vo.getAddressNow());
        append(sb, "工作单位", vo.getWorkUnit());
        append(sb, "单位地址", vo.getWorkUnitAddress());
        append(sb, "单位电话", vo.getWorkUnitTelphone());
        append(sb, "月均收入", vo.getMonthIncome());
        new AlertDialog.Builder(context)
                .setTitle(vo.getName())
                .setMessage(sb.length() == 0 ? "暂无信息" : sb.toString())
                .setPositiveButton("确定", null)
                .show();
    }

    private static void append(StringBuilder sb, String label, String value) {
        if (!TextUtils.isEmpty(value)) {
            // A newline goes only between entries, never before the first one or after the last.
            if (sb.length() > 0) {
                sb.append("\n");
            }
            sb.append(label).append("：").append(value);
        }
    }
}
