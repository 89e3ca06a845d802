/*
 * Binds a list of purchase items into rows built from item_text2, each showing a one-line summary
 * and the item's total. onCreateViewHolder inflates the row and caches its two text views in
 * ViewHolder. onBindViewHolder then reads the item at the row's position from the inherited
 * mDataList and writes both texts. The selecte field is only kept for callers, through its getter
 * and setter.
 */
package com.solvilor.loansapp.zhentianloansapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.ListBaseAdapter;
import com.solvilor.loansapp.obj.zt_obj.SubmitPurchaseItemVo;

public class PurchaseAdapter extends ListBaseAdapter<SubmitPurchaseItemVo>{

    private int selecte = -1;
    private LayoutInflater mLayoutInflater;

    public PurchaseAdapter(Context mcontext) {
        this.mLayoutInflater = LayoutInflater.from(mcontext);
        this.mContext = mcontext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_text2, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final SubmitPurchaseItemVo item = mDataList.get(position);
        final ViewHolder viewHolder = (ViewHolder) holder;
        // TextUtils.isEmpty treats null and "" alike, so either one drops the specification from
        // the summary. Otherwise the specification is appended straight after the quantity: for
        // example, name "A", quantity 2, specification "kg" and unit price 5 give "A/2kg/5元".
        if(TextUtils.isEmpty(item.getSpecification())){
            viewHolder.tv_text.setText(item.getMaterialName()+"/"+item.getPurchaseAmt()+"/"+item.getSignalPrice()+"元");
        }else{
            viewHolder.tv_text.setText(item.getMaterialName()+"/"+item.getPurchaseAmt()+item.getSpecification()+"/"+item.getSignalPrice()+"元");
        }
        viewHolder.tv_text2.setText(item.getAmt()+"元");
    }

    private class ViewHolder extends LRecyclerViewAdapter.ViewHolder {

        private TextView tv_text,tv_text2;

        public ViewHolder(View view) {
            super(view);
            tv_text = (TextView) view.findViewById(R.id.tv_text);
            tv_text2 = (TextView) view.findViewById(R.id.tv_text2);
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
