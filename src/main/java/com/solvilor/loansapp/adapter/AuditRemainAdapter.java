/*
 * Shows a single-choice list of GPS type options (GpsTypeVo), marking the row whose position
 * equals currentSelect and forwarding taps on each row to the inherited listener. The adapter does
 * not change the selection on a tap; the host sets it through setCurrentSelect and redraws the
 * list.
 */
package com.solvilor.loansapp.adapter;

import android.content.Context;
import android.view.View;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.base_adapter.CommonBaseAdapter;
import com.solvilor.loansapp.adapter.base_adapter.ViewHolder;
import com.solvilor.loansapp.obj.update_3_9.GpsTypeVo;

import java.util.List;

public class AuditRemainAdapter extends CommonBaseAdapter {

    public AuditRemainAdapter(Context mContext, List mDatas, int layoutId) {
        super(mContext, mDatas, layoutId);
    }

    /**
     * Holds a row position, not an item id; it is unboxed during comparison, so it must not be set
     * to null.
     */
    private Integer currentSelect = -1;

    @Override
    public void convert(ViewHolder holder, Object item, final int position) {
        GpsTypeVo vo = (GpsTypeVo) item;
        // When currentSelect is -1 the selected state is cleared, so a recycled row drops any
        // stale highlight.
        if(currentSelect != -1){
            // e.g. a currentSelect of 2 selects only the third row and clears the icon on all
            // others.
            if(currentSelect.intValue() == position){
                holder.getView(R.id.iv_select).setSelected(true);
            }else{
                holder.getView(R.id.iv_select).setSelected(false);
            }
        }else{
            holder.getView(R.id.iv_select).setSelected(false);
        }
        holder.setText(R.id.tv_txt,vo.getValue());
        // The whole row is the tap target, and the captured position is passed back so the host
        // can set it as the new selection.
        holder.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != listener){
                    listener.onCustomerListener(v,position);
                }

            }
        });
    }

    public Integer getCurrentSelect() {
        return currentSelect;
    }

    public void setCurrentSelect(Integer currentSelect) {
        this.currentSelect = currentSelect;
    }
}
