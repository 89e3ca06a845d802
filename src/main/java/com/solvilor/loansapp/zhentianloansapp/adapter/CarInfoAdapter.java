/*
 * Lists vehicles with their usage state and a single-choice check icon. For each VehUseStatusVo,
 * onBindViewHolder puts the name in tv_carNo. activeState picks the status label, its colour and
 * whether the check icon shows, and selecte decides which row's icon is in the selected state.
 * Taps anywhere on the row go to the inherited listener with the position, and the adapter itself
 * never changes selecte.
 */
package com.solvilor.loansapp.zhentianloansapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.ListBaseAdapter;
import com.solvilor.loansapp.obj.zt_obj.VehUseStatusVo;

public class CarInfoAdapter extends ListBaseAdapter<VehUseStatusVo> {

    /**
     * Position whose check icon is in the selected state. The default -1 selects no row.
     */
    private int selecte = -1;
    private LayoutInflater mLayoutInflater;

    public CarInfoAdapter(Context context){
        mLayoutInflater =  LayoutInflater.from(context);
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_carinfo, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        VehUseStatusVo vo = mDataList.get(position);

        ViewHolder holder = (ViewHolder)holder1;
        holder.tv_carNo.setText(vo.getAssetDtlName());

        // activeState 1 marks the vehicle as in use: the check icon becomes INVISIBLE, which keeps
        // its layout space, and the label reads in use. Any other value, such as 0, shows the icon
        // and the idle label. Both branches set the text, colour and visibility so that reused
        // holders carry nothing over.
        if (vo.getActiveState() == 1){
            holder.iv_check.setVisibility(View.INVISIBLE);
            holder.tv_useStatus.setText("使用中");
            holder.tv_useStatus.setTextColor(Color.parseColor("#FF943D"));
        }else {
            holder.iv_check.setVisibility(View.VISIBLE);
            holder.tv_useStatus.setText("空闲");
            holder.tv_useStatus.setTextColor(Color.parseColor("#25C69C"));
        }

        // Runs after the status block, so a busy vehicle at the selected position gets a selected
        // but invisible icon. For example, selecte 1 marks only the second row's icon.
        if(selecte == position){
            holder.iv_check.setSelected(true);
        }else
            holder.iv_check.setSelected(false);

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

    private class ViewHolder extends LRecyclerViewAdapter.ViewHolder {
        private ImageView iv_check;
        private TextView tv_carNo;
        private TextView tv_useStatus;
        private LinearLayout ll_item;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
            tv_carNo = (TextView) itemView.findViewById(R.id.tv_carNo);
            tv_useStatus = (TextView) itemView.findViewById(R.id.tv_useStatus);
            iv_check = (ImageView) itemView.findViewById(R.id.iv_check);
        }
    }
}
