/*
 * Shows logistics updates as rows of status text and time, each decorated with a dot view and two
 * connector views. Row 0, the topmost entry, gets its own dot drawable and connector choice, and
 * every other row uses a second style. Row taps go to the inherited listener with the position.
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
import com.solvilor.loansapp.obj.zt_obj.LogisticsInfoVO;

public class LogisticsInfoAdapter extends ListBaseAdapter<LogisticsInfoVO> {

    private int selecte = -1;
    private LayoutInflater mLayoutInflater;

    public LogisticsInfoAdapter(Context context){
        mLayoutInflater =  LayoutInflater.from(context);
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_logisticsinfo, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        LogisticsInfoVO vo = mDataList.get(position);

        ViewHolder holder = (ViewHolder)holder1;

        // Each branch sets both connectors and the dot, so recycled holders lose the previous
        // row's look. With three entries, row 0 hides top_view, shows bottom_view and uses
        // bg_dot6. Rows 1 and 2 show top_view, hide bottom_view and use bg_dot7.
        if (position == 0){
            //最上面一个
            holder.top_view.setVisibility(View.GONE);
            holder.bottom_view.setVisibility(View.VISIBLE);
            holder.v_now.setBackgroundResource(R.drawable.bg_dot6);
        }else {
            holder.top_view.setVisibility(View.VISIBLE);
            holder.bottom_view.setVisibility(View.GONE);
            holder.v_now.setBackgroundResource(R.drawable.bg_dot7);
        }
        // Status and time are set for every row, overwriting whatever a reused holder showed.
        holder.tv_deliverystatus.setText(vo.getDeliverystatus());
        holder.tv_date.setText(vo.getUpdateTime());

        // The listener receives the row view and the bind-time position. If no listener is set,
        // taps do nothing.
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onCustomerListener(v,position);
                }
            }
        });
    }

    private View findViewInViewGroupById(ViewGroup groupView, int id) {
        for (int i = 0; i < groupView.getChildCount(); i++) {
            View view = groupView.getChildAt(i);
            int vid = view.getId();
            if (vid == id){
                return view;
            }else if (view instanceof ViewGroup) {
                return findViewInViewGroupById((ViewGroup) view,id);
            }
        }
        return null;
    }

    public int getSelecte() {
        return selecte;
    }

    public void setSelecte(int selecte) {
        this.selecte = selecte;
    }

    /**
     * Holds the text views plus the dot (v_now) and the two connector views, so that binding only
     * needs to toggle them.
     */
    private class ViewHolder extends LRecyclerViewAdapter.ViewHolder {
        private LinearLayout ll_item;
        private TextView tv_date;
        private TextView tv_deliverystatus;
        private View v_now;
        private View top_view;
        private View bottom_view;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
            tv_deliverystatus = (TextView) itemView.findViewById(R.id.tv_deliverystatus);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            v_now = itemView.findViewById(R.id.v_now);
            top_view = itemView.findViewById(R.id.top_view);
            bottom_view = itemView.findViewById(R.id.bottom_view);
        }
    }
}
