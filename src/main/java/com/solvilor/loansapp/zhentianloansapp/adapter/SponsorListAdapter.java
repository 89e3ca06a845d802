/*
 * Lists approval applications as clickable rows from item_sponsor. Each row shows the flow type,
 * the audit status, the apply time and, for finished applications, a completion time.
 * onBindViewHolder fills the row for the item at the given position in the inherited mDataList. It
 * also forwards taps on the row container to the inherited listener, together with that position.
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
import com.solvilor.loansapp.obj.zt_obj.SponsorApplyVo;

public class SponsorListAdapter extends ListBaseAdapter<SponsorApplyVo>{

    private int selecte = -1;
    private LayoutInflater mLayoutInflater;

    public SponsorListAdapter(Context mcontext) {
        this.mLayoutInflater = LayoutInflater.from(mcontext);
        this.mContext = mcontext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_sponsor, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final SponsorApplyVo item = mDataList.get(position);
        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tv_title.setText(item.getFlowType());
        viewHolder.tv_status.setText(item.getAuditStatus());
        viewHolder.tv_applyDate.setText("申请时间："+item.getCreateDateStr());
        // Only the two status strings compared here show a completion time; any other status takes
        // the else branch. The comparison calls equals on the status itself, so getAuditStatus
        // must not return null here.
        if(item.getAuditStatus().equals("完成审批")|| item.getAuditStatus().equals("驳回审批")){
            viewHolder.tv_completeDate.setText("审批完成时间："+item.getUpdateDateStr());
            viewHolder.tv_completeDate.setVisibility(View.VISIBLE);
        }else{
            // Clearing the text as well as hiding the view keeps a recycled row from carrying the
            // previous item's completion time.
            viewHolder.tv_completeDate.setText("");
            viewHolder.tv_completeDate.setVisibility(View.GONE);
        }
        // The listener receives the position captured when the row was bound. A tap does nothing
        // when no listener is set.
        viewHolder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onCustomerListener(v, position);
            }
        });
    }

    private class ViewHolder extends LRecyclerViewAdapter.ViewHolder {

        private LinearLayout ll_item;
        private TextView tv_title,tv_status,tv_applyDate,tv_completeDate;

        public ViewHolder(View view) {
            super(view);
            ll_item = (LinearLayout) view.findViewById(R.id.ll_item);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_status = (TextView) view.findViewById(R.id.tv_status);
            tv_applyDate = (TextView) view.findViewById(R.id.tv_applyDate);
            tv_completeDate = (TextView) view.findViewById(R.id.tv_completeDate);
        }
    }

    /**
     * Searches depth-first and checks each child's own id before descending into it, so the first
     * match in layout order wins. Returns null when no descendant carries the id.
     */
    private View findViewInViewGroupById(ViewGroup viewGroup, int res) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (child.getId() == res) {
                return child;
            }
            if (child instanceof ViewGroup) {
                View v = findViewInViewGroupById((ViewGroup) child, res);
                if (v != null)
                    return v;
            }
        }
        return null;
    }

    /**
     * selecte starts at -1 and changes only through setSelecte.
     */
    public int getSelecte() {
        return selecte;
    }

    public void setSelecte(int selecte) {
        this.selecte = selecte;
    }
}
