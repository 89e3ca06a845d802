/*
 * Lists vehicle valuation records as rows from item_vehrecord. onBindViewHolder fills the model
 * name, VIN line and submit time for the item at the given position in the inherited mDataList. It
 * then picks one of three layouts by the numeric approve status and forwards taps on the row
 * container to the inherited listener. Because rows are recycled, every optional view is hidden
 * first, and each branch reveals only the views it fills.
 */
package com.solvilor.loansapp.zhentianloansapp.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.solvilor.loansapp.obj.zt_obj.VehRecordVo;

public class VehReCordListAdapter extends ListBaseAdapter<VehRecordVo>{

    private int selecte = -1;
    private LayoutInflater mLayoutInflater;

    public VehReCordListAdapter(Context mcontext) {
        this.mLayoutInflater = LayoutInflater.from(mcontext);
        this.mContext = mcontext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_vehrecord, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final VehRecordVo item = mDataList.get(position);
        final ViewHolder viewHolder = (ViewHolder) holder;
        // Brand, series and model names are joined with no separator between them.
        viewHolder.tv_model.setText(item.getBrandName()+item.getSeriasName()+item.getModelName());
        // With an empty or null VIN only the label is shown, so null is never printed.
        if(TextUtils.isEmpty(item.getVinNo())){
            viewHolder.tv_vin.setText("车架号：");
        }else{
            viewHolder.tv_vin.setText("车架号："+item.getVinNo());
        }
        viewHolder.tv_createTime.setText("提交时间："+item.getCreateDateStr());
        // Hiding the four optional views first resets a recycled row. Without this, a pending
        // record placed in a row that last held an evaluated record would keep that record's
        // prices and remark.
        viewHolder.tv_approveDate.setVisibility(View.GONE);
        viewHolder.tv_estimatePrice.setVisibility(View.GONE);
        viewHolder.tv_suggestPrice.setVisibility(View.GONE);
        viewHolder.tv_estimateRmk.setVisibility(View.GONE);
        // Status 0 shows only the status label in its color, and -2 adds the return date and the
        // remark. Any other value, for example 1 or -1, falls through to the last branch, which
        // shows the approval date, both prices and the remark. intValue() needs a non-null status.
        if(item.getApproveStatus().intValue()==0){
            viewHolder.tv_status.setText("待评估");
            viewHolder.tv_status.setTextColor(Color.parseColor("#FF943D"));
        }else if(item.getApproveStatus().intValue()==-2){
            viewHolder.tv_status.setText("已退回");
            viewHolder.tv_status.setTextColor(Color.parseColor("#ff2525"));
            viewHolder.tv_approveDate.setVisibility(View.VISIBLE);
            viewHolder.tv_estimateRmk.setVisibility(View.VISIBLE);
            viewHolder.tv_approveDate.setText("退回时间："+item.getApproveDateStr());
            viewHolder.tv_estimateRmk.setText("备注："+item.getEstimateRmk());
        }else{
            viewHolder.tv_status.setText("已评估");
            viewHolder.tv_status.setTextColor(Color.parseColor("#25C69C"));
            viewHolder.tv_approveDate.setVisibility(View.VISIBLE);
            viewHolder.tv_estimatePrice.setVisibility(View.VISIBLE);
            viewHolder.tv_suggestPrice.setVisibility(View.VISIBLE);
            viewHolder.tv_estimateRmk.setVisibility(View.VISIBLE);
            viewHolder.tv_approveDate.setText("评估时间："+item.getApproveDateStr());
            viewHolder.tv_estimatePrice.setText("评估价："+item.getEstimatePrice());
            viewHolder.tv_suggestPrice.setText("建议贷款金额："+item.getSuggestPrice());
            viewHolder.tv_estimateRmk.setText("备注："+item.getEstimateRmk());
        }
        // The listener gets the position captured at bind time. Nothing happens when no listener
        // is set.
        viewHolder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onCustomerListener(v, position);
            }
        });
    }

    private class ViewHolder extends LRecyclerViewAdapter.ViewHolder {

        private LinearLayout ll_item;
        private TextView tv_model,tv_status,tv_vin,tv_createTime,tv_approveDate,tv_estimatePrice,tv_suggestPrice,tv_estimateRmk;

        public ViewHolder(View view) {
            super(view);
            ll_item = (LinearLayout) view.findViewById(R.id.ll_item);
            tv_model = (TextView) view.findViewById(R.id.tv_model);
            tv_status = (TextView) view.findViewById(R.id.tv_status);
            tv_vin = (TextView) view.findViewById(R.id.tv_vin);
            tv_createTime = (TextView) view.findViewById(R.id.tv_createTime);
            tv_approveDate = (TextView) view.findViewById(R.id.tv_approveDate);
            tv_estimatePrice = (TextView) view.findViewById(R.id.tv_estimatePrice);
            tv_suggestPrice = (TextView) view.findViewById(R.id.tv_suggestPrice);
            tv_estimateRmk = (TextView) view.findViewById(R.id.tv_estimateRmk);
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
