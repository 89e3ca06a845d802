/*
 * Binds a list of OrderVo records into rows of item_logisticsorder, each showing one summary line
 * built from the order number, a name, brand plus model and a positive loan amount, joined by
 * slashes. A row's selected look follows that item's own isSelect flag. A tap is passed with its
 * position to the listener inherited from ListBaseAdapter, so the host decides what selecting
 * means.
 */
package com.solvilor.loansapp.zhentianloansapp.adapter;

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
import com.solvilor.loansapp.obj.order.OrderVo;

public class LogisticsOrderAdapter extends ListBaseAdapter<OrderVo> {
    private LayoutInflater mLayoutInflater;
    private int selecte = -1;

    public LogisticsOrderAdapter(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
        this.mContext = context;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_logisticsorder, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder_, final int position) {
        OrderVo itemVo = mDataList.get(position);
        final ViewHolder holder = (ViewHolder) holder_;

        // Each part is added only when it is non-empty, and later parts always carry a leading
        // slash; e.g. order number "A1", name "Li", brand "X", model "5", amount 12000 gives
        // "A1/Li/X5/12000", while an empty order number gives "/Li/X5/12000".
        String order = "";
        if(!TextUtils.isEmpty(itemVo.getOrderno())){
            order += itemVo.getOrderno();
        }
        if(!TextUtils.isEmpty(itemVo.getPrincName())){
            order += "/"+itemVo.getPrincName();
        }
        // Brand and model are written together with no space between them, and only when both are
        // present.
        if(!TextUtils.isEmpty(itemVo.getVbrand())&&!TextUtils.isEmpty(itemVo.getVmodel())){
            order += "/"+itemVo.getVbrand()+itemVo.getVmodel();
        }
        // The amount is shown only when its text parses to a number above zero, so zero and
        // negative amounts are left out of the line.
        if(!TextUtils.isEmpty(itemVo.getLoanAmount().toString())&&Double.valueOf(itemVo.getLoanAmount().toString())>0){
            order += "/"+itemVo.getLoanAmount().toString();
        }

        holder.tv_text.setText(order);
        // Copies the item's tid into serialNo while binding, so the item object itself is changed
        // every time its row is shown.
        itemVo.setSerialNo(itemVo.getTid());

        // Selection comes from the item, not from the adapter's selecte field; 1 selects the row
        // and any other value clears it, which also resets recycled rows.
        if (1 == itemVo.getIsSelect()) {
            holder.ll_item.setSelected(true);
        } else {
            holder.ll_item.setSelected(false);
        }
        // The listener receives the position captured when this row was bound.
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCustomerListener(v, position);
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


    private class ViewHolder extends LRecyclerViewAdapter.ViewHolder {
        private LinearLayout ll_item;
        private TextView tv_text;

        public ViewHolder(View view) {
            super(view);
            ll_item = view.findViewById(R.id.ll_item);
            tv_text = view.findViewById(R.id.tv_text);
        }
    }


    public int getSelecte() {
        return selecte;
    }

    public void setSelecte(int selecte) {
        this.selecte = selecte;
    }
}
