/*
 * Copies seven text fields of a VisitLoanManCheckVo into a contact-record row: name, contact
 * method, result, contact date, recording person, record date and remark. The row wires no clicks.
 */
package com.solvilor.loansapp.adapter.adapter_4_1;

import android.content.Context;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.base_adapter.CommonBaseAdapter;
import com.solvilor.loansapp.adapter.base_adapter.ViewHolder;
import com.solvilor.loansapp.obj.update_3_9.VisitLoanManCheckVo;

import java.util.List;

public class LoanerInfoAdapter extends CommonBaseAdapter {

    private List mDatas;
    private int flag;

    public LoanerInfoAdapter(Context context, List list, int layoutId) {
        super(context, list, layoutId);
        // Holds the same list reference given to the constructor.
        mDatas = list;
    }

    @Override
    public void convert(ViewHolder holder, Object item, final int position) {
        // The cast throws if an item is not a VisitLoanManCheckVo.
        VisitLoanManCheckVo visitLoanManCheckVo = (VisitLoanManCheckVo) item;

        // Each field is passed to the holder as returned, with no empty check or formatting.
        holder.setText(R.id.tv_name, visitLoanManCheckVo.getContactsName());
        holder.setText(R.id.tv_phone, visitLoanManCheckVo.getContactsMethod());
        holder.setText(R.id.tv_result, visitLoanManCheckVo.getContactsResult());
        holder.setText(R.id.tv_time, visitLoanManCheckVo.getContactsDate());
        holder.setText(R.id.tv_recordPerson, visitLoanManCheckVo.getRecordPerson());
        holder.setText(R.id.tv_recordDate, visitLoanManCheckVo.getRecordDate());
        holder.setText(R.id.tv_remark, visitLoanManCheckVo.getContactsRemark());

    }
}
