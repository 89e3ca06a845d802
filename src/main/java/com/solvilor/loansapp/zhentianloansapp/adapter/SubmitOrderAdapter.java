/*
 * Lists orders to be submitted; each row has a read-only summary, an editable comment field and a
 * delete control. onBindViewHolder fills the summary from the item at the given position in the
 * inherited mDataList and loads the item's comment into et_text. It then attaches a TextWatcher
 * that writes every edit back into that same item, so the list itself holds the typed comments.
 * Each ViewHolder keeps the watcher it last attached, so the next bind can detach it. Taps on
 * tv_del go to the inherited listener with the bound position.
 */
package com.solvilor.loansapp.zhentianloansapp.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.solvilor.loansapp.widget.ContainsEmojiEditText;

public class SubmitOrderAdapter extends ListBaseAdapter<OrderVo>{

    private int selecte = -1;
    private LayoutInflater mLayoutInflater;

    public SubmitOrderAdapter(Context mcontext) {
        this.mLayoutInflater = LayoutInflater.from(mcontext);
        this.mContext = mcontext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_submitorder, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final OrderVo item = mDataList.get(position);
        final ViewHolder viewHolder = (ViewHolder) holder;
        // The summary joins order number, applicant, brand directly followed by model, and loan
        // amount with slashes. For example, "N", "P", "B", "M" and 100 give "N/P/BM/100".
        viewHolder.tv_text.setText(item.getOrderno()+"/"+item.getApplyName()+"/"+item.getVbrand()+item.getVmodel()+"/"+item.getLoanAmount());
        // The field shows the item's comment, or is cleared when the item has none.
        if (viewHolder.watcher != null) viewHolder.et_text.removeTextChangedListener(viewHolder.watcher);
        if(!TextUtils.isEmpty(item.getComments())){
            viewHolder.et_text.setText(item.getComments());
        } else {
            viewHolder.et_text.setText("");
        }
        // The old watcher is detached before setText and this one is attached only afterwards,
        // which matters on recycled rows. Otherwise the old watcher, still holding the previous
        // item, would overwrite that item's comments with this item's text. The setText would also
        // write straight back into the current item.
        viewHolder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the whole current text on every change, so the item stays up to date
                // without any separate save step.
                item.setComments(s.toString());
            }
        };
        viewHolder.et_text.addTextChangedListener(viewHolder.watcher);
        viewHolder.tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position passed is the one captured at bind time. Nothing happens when no
                // listener is set.
                if (listener != null) listener.onCustomerListener(v, position);
            }
        });
    }

    private class ViewHolder extends LRecyclerViewAdapter.ViewHolder {

        private LinearLayout ll_item;
        private ContainsEmojiEditText et_text;
        private TextView tv_text,tv_del;
        /**
         * Null until the first bind, which is why onBindViewHolder checks it before removing it.
         */
        private TextWatcher watcher;

        public ViewHolder(View view) {
            super(view);
            ll_item = (LinearLayout) view.findViewById(R.id.ll_item);
            tv_text = (TextView) view.findViewById(R.id.tv_text);
            tv_del = (TextView) view.findViewById(R.id.tv_del);
            et_text = (ContainsEmojiEditText) view.findViewById(R.id.et_text);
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
