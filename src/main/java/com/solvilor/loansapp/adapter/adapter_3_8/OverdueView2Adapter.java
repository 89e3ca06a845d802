/*
 * Shows urge phone records in a RecyclerView whose holders extend LRecyclerViewAdapter.ViewHolder.
 * onCreateViewHolder inflates item_overdueview2 and caches its views in the inner ViewHolder.
 * onBindViewHolder copies the recorder, date and description of mDataList's entry at that position
 * into those views. Row clicks go to the inherited listener with the bound position, and the
 * selecte value is kept for callers through its getter and setter.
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
import com.solvilor.loansapp.obj.update_3_8.BizUrgePhoneDtlVo;

public class OverdueView2Adapter extends ListBaseAdapter<BizUrgePhoneDtlVo> {

    private LayoutInflater mLayoutInflater;
    private int selecte = -1;

    public OverdueView2Adapter(Context mContext) {
        // mContext is inherited from ListBaseAdapter; the inflater is created once here and reused
        // for every row.
        mLayoutInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_overdueview2, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final BizUrgePhoneDtlVo bizUrgeVisitDtlVo = mDataList.get(position);// 数据源

        // The cast holds because onCreateViewHolder here returns only this inner ViewHolder.
        final ViewHolder holder1 = (ViewHolder)holder;
        if(!TextUtils.isEmpty(bizUrgeVisitDtlVo.getUrgeRecorder())){
            holder1.tv_name.setText("业务员："+bizUrgeVisitDtlVo.getUrgeRecorder());
        }else {
            holder1.tv_name.setText("业务员：");
        }
        if(!TextUtils.isEmpty(bizUrgeVisitDtlVo.getUrgeDate())){
            holder1.tv_date.setText(bizUrgeVisitDtlVo.getUrgeDate());
        }
        String context=bizUrgeVisitDtlVo.getUrgeDesc();
        holder1.tv_context.setText(context);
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
     * Looks up its views by id once when created, so binding does not search the layout again for
     * each row.
     */
    private class ViewHolder extends LRecyclerViewAdapter.ViewHolder {

        private LinearLayout ll_item;
        private TextView tv_context,tv_stateAction;
        private TextView tv_name,tv_date;


        public ViewHolder(View itemView) {
            super(itemView);
            ll_item = itemView.findViewById(R.id.ll_item);
            tv_context = (TextView) itemView.findViewById(R.id.tv_context);
            tv_name = itemView.findViewById(R.id.tv_name);

            tv_date = itemView.findViewById(R.id.tv_date);

        }
    }
    public int getSelecte() {
        return selecte;
    }

    public void setSelecte(int selecte) {
        this.selecte = selecte;
    }

    /**
     * Reports whether text overflows its measured height by comparing line count times line height
     * with getMeasuredHeight; for example, 4 lines of 30px need 120px, so a view measured at 90px
     * returns true.
     */
    private boolean isShrink(TextView textView) {
        int lineCount = textView.getLineCount();

        int contentHeight = lineCount*textView.getLineHeight();

        return textView.getMeasuredHeight() < contentHeight;
    }



}
