/*
 * Shows one row per StatisticsVo from item_statistics: a date line with the weekday in full-width
 * parentheses, and a colored state label. onBindViewHolder fills the row for the item at the given
 * position in the inherited mDataList. It also forwards taps on the row container to the inherited
 * listener, together with that position.
 */
package com.solvilor.loansapp.zhentianloansapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.ListBaseAdapter;
import com.solvilor.loansapp.obj.zt_obj.StatisticsVo;

public class StatisticsAdapter extends ListBaseAdapter<StatisticsVo>{

    private int selecte = -1;
    private LayoutInflater mLayoutInflater;

    public StatisticsAdapter(Context mcontext) {
        this.mLayoutInflater = LayoutInflater.from(mcontext);
        this.mContext = mcontext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_statistics, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final StatisticsVo item = mDataList.get(position);
        final ViewHolder viewHolder = (ViewHolder) holder;
        // For example, date "D" and weekday "W" produce "D（W）", with full-width parentheses taken
        // from the literals.
        viewHolder.tv_content.setText(item.getDate()+"（"+item.getWeekDate()+"）");
        viewHolder.tv_status.setText(item.getState());
        // Calling equals on the literal means a null state simply fails the test and gets the
        // second color. Both branches set a color, so a recycled row never keeps the previous
        // item's color.
        if("正常".equals(item.getState())){
            viewHolder.tv_status.setTextColor(Color.parseColor("#333333"));
        }else{
            viewHolder.tv_status.setTextColor(Color.parseColor("#FC992A"));
        }
        viewHolder.ll_item.setOnClickListener(new View.OnClickListener() {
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
        private TextView tv_content,tv_status;

        public ViewHolder(View view) {
            super(view);
            ll_item = (LinearLayout) view.findViewById(R.id.ll_item);
            tv_content = (TextView) view.findViewById(R.id.tv_content);
            tv_status = (TextView) view.findViewById(R.id.tv_status);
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
