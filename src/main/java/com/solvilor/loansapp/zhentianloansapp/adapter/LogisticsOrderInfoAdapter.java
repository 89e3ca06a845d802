/*
 * Shows BizOrderLogisticsZTOrderVO items in rows of item_logisticsorderitem, each with a serial
 * number and a comments text. No click handler is attached, so rows are display-only. The selecte
 * value kept by the accessors is not read while binding.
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
import com.solvilor.loansapp.obj.zt_obj.BizOrderLogisticsZTOrderVO;

public class LogisticsOrderInfoAdapter extends ListBaseAdapter<BizOrderLogisticsZTOrderVO> {
    private LayoutInflater mLayoutInflater;
    private int selecte = -1;

    public LogisticsOrderInfoAdapter(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
        this.mContext = context;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_logisticsorderitem, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder_, final int position) {
        BizOrderLogisticsZTOrderVO itemVo = mDataList.get(position);
        final ViewHolder holder = (ViewHolder) holder_;
        // Both texts are set on every bind, so a recycled row never keeps a previous item's
        // values.
        holder.tv_text.setText(itemVo.getSerialNo());
        holder.tv_logisticsInfo.setText(itemVo.getComments());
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
     * Caches the row's text views once at creation so binding does no repeated lookups.
     */
    private class ViewHolder extends LRecyclerViewAdapter.ViewHolder {
        private LinearLayout ll_item;
        private TextView tv_text,tv_logisticsInfo;

        public ViewHolder(View view) {
            super(view);
            tv_logisticsInfo = view.findViewById(R.id.tv_logisticsInfo);
            tv_text = view.findViewById(R.id.tv_text);
        }
    }


    /**
     * Returns the index last stored through setSelecte, or -1 until it is set.
     */
    public int getSelecte() {
        return selecte;
    }

    public void setSelecte(int selecte) {
        this.selecte = selecte;
    }
}
