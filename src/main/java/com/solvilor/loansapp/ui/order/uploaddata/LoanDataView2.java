/*
 * A page of a loan order's emergency contacts in which permitted users open a contact for editing
 * or delete it after a confirmation dialog. setData loads the contacts and decides the edit
 * permission, a delete tap records the row in currentDel before the dialog asks the hosting
 * activity to delete it by tid, and setDel removes that remembered row when called after the
 * deletion.
 */
package com.solvilor.loansapp.ui.order.uploaddata;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.OnCustomListener;
import com.solvilor.loansapp.adapter.adapter_3_9.EmergencyAdapter;
import com.solvilor.loansapp.obj.UserVo;
import com.solvilor.loansapp.obj.update_3_9.EmergencyContactVo;
import com.solvilor.loansapp.util.NoDataUtil;
import com.solvilor.loansapp.util.PreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 紧急联系人信息页：列表，点击编辑，删除前确认
 */
public class LoanDataView2 extends LinearLayout {

    private LoanDataList2Activity mContext;
    private ListView lv_list;
    private LinearLayout ll_nodata;
    private ArrayList<EmergencyContactVo> list;
    private EmergencyAdapter adapter;
    private String orderId;
    private boolean canEdit;
    /**
     * Holds the row index between the delete tap and setDel; -1 means no deletion is pending.
     */
    private int currentDel = -1;  // 待删除的行

    public LoanDataView2(LoanDataList2Activity context) {
        super(context);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.view_loan_data2, this);
        lv_list = (ListView) findViewById(R.id.lv_list);
        ll_nodata = (LinearLayout) findViewById(R.id.ll_nodata);
        list = new ArrayList<>();
        adapter = new EmergencyAdapter(context, list, R.layout.item_emergency);
        adapter.setOnCustomListener(new OnCustomListener() {
            @Override
            public void onCustomerListener(View v, int position) {
                // 与添加按钮相同：经手人或订单本人才能编辑、删除
                if (!canEdit) {
                    return;
                }
                switch (v.getId()) {
                    case R.id.ll_item:
                        HashMap<String, Object> contactMap = new HashMap<>();
                        contactMap.put("orderId", orderId);
                        contactMap.put("emergencyContactVo", list.get(position));
                        // The edit screen receives the order number and the tapped contact under
                        // fixed keys and is started for result with request code 10333.
                        mContext.startActivityForResult(EditEmergencyContactActivity.class, contactMap, 10333);
                        break;
                    case R.id.iv_del:
                        currentDel = position;
                        dialog();
                        break;
                }
            }
        });
        lv_list.setAdapter(adapter);
    }

    public void setData(ArrayList<EmergencyContactVo> data, HashMap<String, Object> map) {
        orderId = (String) map.get("series_no");
        String userId = (String) map.get("userId");
        // Editing is allowed when "isInhand" is "1" or when the map's userId equals the tid of the
        // user stored under "loansapp_user".
        canEdit = "1".equals(map.get("isInhand")) || userId.equals(((UserVo) PreferencesUtil.getPreferences(mContext, "loansapp_user")).getTid());
        list.clear();
        if (data != null) {
            list.addAll(data);
        }
        refresh();
    }

    /**
     * 删除请求成功后去掉确认删除的那一行
     */
    public void setDel() {
        // The bounds check skips removal if the list shrank since the tap; for example with
        // currentDel 2 and three rows the third row is removed, but after a reload to two rows
        // nothing is.
        if (currentDel >= 0 && currentDel < list.size()) {
            list.remove(currentDel);
        }
        // Resetting to -1 keeps a later call from removing another row.
        currentDel = -1;
        refresh();
    }

    private void refresh() {
        NoDataUtil.show(lv_list, ll_nodata, list.size() < 1);
        adapter.notifyDataSetChanged();
    }

    private void dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage("确认删除此紧急联系人吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The tid comes from the row recorded in currentDel when the button is pressed;
                // the row itself stays in the list until setDel runs.
                mContext.deleteEmergencyContactByTid(list.get(currentDel).getTid());
            }
        });
        builder.create().show();
    }
}
