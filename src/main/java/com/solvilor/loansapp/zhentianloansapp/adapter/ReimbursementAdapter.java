/*
 * Shows reimbursement entries as rows from item_reimbursement: five text fields copied straight
 * from the item, plus an optional photo grid. ViewHolder looks up all of a row's views once, when
 * the row is inflated, and onBindViewHolder fills them for the item at the given position in the
 * inherited mDataList. When the item carries pictures, each bind sets a fresh ImgAdapter, built
 * from that list and the item_img layout, on the grid. Otherwise the whole photo section is
 * hidden.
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
import com.solvilor.loansapp.obj.zt_obj.ReimbursementInfoVo;
import com.solvilor.loansapp.widget.MyGridView;

public class ReimbursementAdapter extends ListBaseAdapter<ReimbursementInfoVo>{

    private int selecte = -1;
    private LayoutInflater mLayoutInflater;

    public ReimbursementAdapter(Context mcontext) {
        this.mLayoutInflater = LayoutInflater.from(mcontext);
        this.mContext = mcontext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_reimbursement, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ReimbursementInfoVo item = mDataList.get(position);
        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tv_occurDate.setText(item.getOccurDate());
        viewHolder.tv_reimbuseReason.setText(item.getReimbuseReason());
        viewHolder.tv_billsQty.setText(item.getBillsQty());
        viewHolder.tv_reimburseFee.setText(item.getReimburseFee());
        viewHolder.tv_reimburseRmk.setText(item.getReimburseRmk());
        // A null list and an empty list are handled alike, and both hide ll_photo. The grid's
        // adapter is replaced only here, so a recycled row without pictures keeps the previous
        // item's adapter, but its parent is GONE and shows nothing.
        if(item.getPiclist()!=null && item.getPiclist().size()>0){
            viewHolder.ll_photo.setVisibility(View.VISIBLE);
            ImgAdapter adapter = new ImgAdapter(mContext,item.getPiclist(),R.layout.item_img);
            viewHolder.gv_list.setAdapter(adapter);
        }else{
            // Setting GONE explicitly matters because rows are recycled. A row that last showed an
            // item with photos would otherwise keep its photo section visible.
            viewHolder.ll_photo.setVisibility(View.GONE);
        }
    }

    private class ViewHolder extends LRecyclerViewAdapter.ViewHolder {

        private LinearLayout ll_photo;
        private TextView tv_occurDate,tv_reimbuseReason,tv_billsQty;
        public TextView tv_reimburseFee,tv_reimburseRmk;
        public MyGridView gv_list;

        public ViewHolder(View view) {
            super(view);
            ll_photo = (LinearLayout) view.findViewById(R.id.ll_photo);
            tv_occurDate = (TextView) view.findViewById(R.id.tv_occurDate);
            tv_reimbuseReason = (TextView) view.findViewById(R.id.tv_reimbuseReason);
            tv_billsQty = (TextView) view.findViewById(R.id.tv_billsQty);
            tv_reimburseFee = (TextView) view.findViewById(R.id.tv_reimburseFee);
            tv_reimburseRmk = (TextView) view.findViewById(R.id.tv_reimburseRmk);
            gv_list = (MyGridView) view.findViewById(R.id.gv_list);
        }
    }

    /**
     * Searches depth-first and checks each child's own id before descending into it, so the first
     * match in layout order wins. Returns null when nothing matches.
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
