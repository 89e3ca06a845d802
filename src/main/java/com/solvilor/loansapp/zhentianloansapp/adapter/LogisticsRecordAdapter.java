/*
 * Lists BizOrderLogisticsZTVO shipping records in rows of item_logisticsrecord, showing the
 * tracking number, carrier, sending date and the linked order text. A tap on a row's ll_item
 * container is passed with the row position to the listener inherited from ListBaseAdapter. The
 * only selection state is the selecte index that the accessors store.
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
import com.solvilor.loansapp.obj.zt_obj.BizOrderLogisticsZTVO;

public class LogisticsRecordAdapter extends ListBaseAdapter<BizOrderLogisticsZTVO> {
    private LayoutInflater mLayoutInflater;
    private int selecte = -1;

    public LogisticsRecordAdapter(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_logisticsrecord, parent, false));
    }

    /**
     * Every bind rewrites all four fields and replaces the click handler, so a recycled holder
     * shows only the current item.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder_, final int position) {
        BizOrderLogisticsZTVO itemVo = mDataList.get(position);
        final ViewHolder holder = (ViewHolder) holder_;
        holder.tv_logisticsNo.setText(itemVo.getLogisticsNo());
        // The carrier text comes from getLogisticsCrop and is shown in the company field.
        holder.tv_logistCompany.setText(itemVo.getLogisticsCrop());
        holder.tv_sendingDate.setText(itemVo.getSendingDate());
        holder.tv_orderLogisticsZTOrder.setText(itemVo.getOrderLogisticsZTOrder());

        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered the tap does nothing, so the adapter can be used
                // before the host sets one.
                if (listener !=null) {
                    listener.onCustomerListener(v,position);
                }

            }
        });
    }

    private View findViewInViewGroupById(ViewGroup parent, int id) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View v = parent.getChildAt(i);

            if (v.getId() == id) {
                return v;
            }

            if (v instanceof ViewGroup) {
                return findViewInViewGroupById((ViewGroup) v, id);
            }
        }
        return null;
    }


    /**
     * Holds the clickable container and the four text views, looked up once when the row is
     * inflated.
     */
    private class ViewHolder extends LRecyclerViewAdapter.ViewHolder {
        private LinearLayout ll_item;
        private TextView tv_logisticsNo, tv_logistCompany, tv_sendingDate, tv_orderLogisticsZTOrder;

        public ViewHolder(View view) {
            super(view);
            ll_item = view.findViewById(R.id.ll_item);
            tv_logisticsNo = view.findViewById(R.id.tv_logisticsNo);
            tv_logistCompany = view.findViewById(R.id.tv_logistCompany);
            tv_sendingDate = view.findViewById(R.id.tv_sendingDate);
            tv_orderLogisticsZTOrder = view.findViewById(R.id.tv_orderLogisticsZTOrder);
        }
    }


    /**
     * Returns -1 until setSelecte is called.
     */
    public int getSelecte() {
        return selecte;
    }

    public void setSelecte(int selecte) {
        this.selecte = selecte;
    }
}
