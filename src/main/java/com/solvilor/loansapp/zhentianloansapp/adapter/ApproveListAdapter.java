/*
 * Binds approval records to RecyclerView rows. onCreateViewHolder inflates item_approvelist, the
 * private ViewHolder finds its views once, and onBindViewHolder fills the title, applicant, apply
 * date and department from each ApproveListVo. The selecte mode field decides whether the
 * approval-time line is shown. Row clicks go to the listener inherited from ListBaseAdapter
 * together with the bound position, and mDataList and mContext also come from that base class.
 */
package com.solvilor.loansapp.zhentianloansapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.ListBaseAdapter;
import com.solvilor.loansapp.obj.zt_obj.ApproveListVo;

public class ApproveListAdapter extends ListBaseAdapter<ApproveListVo> {

    /**
     * Mode flag read on every bind. Only the value 1 shows the approval time, so the default -1
     * hides it.
     */
    private int selecte = -1;
    private LayoutInflater mLayoutInflater;

    public ApproveListAdapter(Context context){
        mLayoutInflater =  LayoutInflater.from(context);
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_approvelist, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        ApproveListVo vo = mDataList.get(position);

        ViewHolder holder = (ViewHolder)holder1;
        holder.tv_title.setText(vo.getFlowType());
        holder.tv_name.setText("申请人："+vo.getUserName());
        holder.tv_applyDate.setText("申请时间："+vo.getCreateDateStr());
        // Both branches set the text and the visibility because RecyclerView reuses holders.
        // Without the else, a recycled row would keep a stale approval time after the mode
        // changes. For example, setSelecte(1) followed by a rebind shows the update date, and
        // setSelecte(0) followed by a rebind hides it.
        if(selecte == 1){
            holder.tv_updateDate.setText("审批时间："+vo.getUpdateDateStr());
            holder.tv_updateDate.setVisibility(View.VISIBLE);
        }else{
            holder.tv_updateDate.setText("");
            holder.tv_updateDate.setVisibility(View.GONE);
        }
        holder.tv_orgnizationName.setText("部门："+vo.getDeptName());

        // The callback receives the clicked row view and the position captured at bind time. If no
        // listener is set, clicks do nothing.
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onCustomerListener(v,position);
                }
            }
        });
    }

    private View findViewInViewGroupById(ViewGroup groupView, int id) {
        for (int i = 0; i < groupView.getChildCount(); i++) {
            View view = groupView.getChildAt(i);
            int vid = view.getId();
            if (vid == id){
                return view;
            }else if (view instanceof ViewGroup) {
                return findViewInViewGroupById((ViewGroup) view,id);
            }
        }
        return null;
    }

    public int getSelecte() {
        return selecte;
    }

    /**
     * Takes effect only for rows bound after the call, because onBindViewHolder reads the value.
     */
    public void setSelecte(int selecte) {
        this.selecte = selecte;
    }

    private class ViewHolder extends LRecyclerViewAdapter.ViewHolder {
        private LinearLayout ll_item;
        private TextView tv_title;
        private TextView tv_name;
        private TextView tv_applyDate;
        private TextView tv_updateDate;
        private TextView tv_orgnizationName;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_applyDate = (TextView) itemView.findViewById(R.id.tv_applyDate);
            tv_orgnizationName = (TextView) itemView.findViewById(R.id.tv_orgnizationName);
            tv_updateDate = itemView.findViewById(R.id.tv_updateDate);
        }
    }
}
