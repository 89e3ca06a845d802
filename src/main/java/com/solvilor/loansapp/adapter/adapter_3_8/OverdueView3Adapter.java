/*
 * Shows urge visit records in a RecyclerView. onCreateViewHolder inflates item_overdueview3 and
 * caches its row container and single text view. onBindViewHolder writes the visit number of
 * mDataList's entry at that position and forwards row clicks, with that position, to the inherited
 * listener. The selecte value is only stored and returned through its accessors.
 */
package com.solvilor.loansapp.adapter.adapter_3_8;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.ListBaseAdapter;
import com.solvilor.loansapp.obj.update_3_8.BizUrgeVisitDtlVo;

public class OverdueView3Adapter extends ListBaseAdapter<BizUrgeVisitDtlVo> {

    private LayoutInflater mLayoutInflater;
    private int selecte = -1;

    public OverdueView3Adapter(Context mContext) {
        mLayoutInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_overdueview3, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final BizUrgeVisitDtlVo bizUrgeVisitDtlVo = mDataList.get(position);// 数据源

        // onCreateViewHolder returns only this inner ViewHolder, which is what makes this cast
        // hold.
        final ViewHolder holder1 = (ViewHolder)holder;
        // A null or empty visit number skips the setText call entirely.
        if(!TextUtils.isEmpty(bizUrgeVisitDtlVo.getVisitTimesNo())){
            holder1.tv_context.setText(bizUrgeVisitDtlVo.getVisitTimesNo());
        }
        // position is the value RecyclerView passed for this bind, and the listener receives it
        // unchanged on click.
        holder1.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onCustomerListener(v,position);
                }
            }
        });
    }
    private View findViewInViewGroupById(ViewGroup viewgroup, int id) {
        for (int i = 0; i < viewgroup.getChildCount(); i++) {
            View child = viewgroup.getChildAt(i);
            if (child.getId() == id) {
                return child;
            }
            else if (child instanceof ViewGroup) {
                return findViewInViewGroupById((ViewGroup) child, id);
            }
        }
        return null;
    }

    /**
     * Views are looked up by id once per holder rather than on every bind.
     */
    private class ViewHolder extends LRecyclerViewAdapter.ViewHolder {

        private LinearLayout ll_item;
        private TextView tv_context;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_item = itemView.findViewById(R.id.ll_item);
            tv_context = (TextView) itemView.findViewById(R.id.tv_context);
        }
    }
    public int getSelecte() {
        return selecte;
    }

    public void setSelecte(int selecte) {
        this.selecte = selecte;
    }

    /**
     * True when lineCount times lineHeight exceeds the measured height; for example, 3 lines at
     * 40px give 120px, which a view measured at 80px cannot hold.
     */
    private boolean isShrink(TextView textView) {
        int lineCount = textView.getLineCount();

        int contentHeight = lineCount*textView.getLineHeight();

        return textView.getMeasuredHeight() < contentHeight;
    }



}
