/*
 * RecyclerView adapter for follow-up records. onCreateViewHolder inflates one row layout and wraps
 * it in a holder that looks up its three text views once. onBindViewHolder then writes the
 * customer name, the prefixed tracking date and the detail for the record at that position from
 * the inherited mDataList. A selected index is stored for callers through getSelecte and
 * setSelecte; the binding code here does not use it.
 */
package com.solvilor.loansapp.adapter.adapter_3_0;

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
import com.solvilor.loansapp.obj.update_2_9.RecordVo;

public class RecordAdapter extends ListBaseAdapter<RecordVo> {

    private LayoutInflater mLayoutInflater;
    /**
     * Starts at -1, which lies outside any valid position.
     */
    private int selecte = -1;

    public RecordAdapter(Context mContext) {
        mLayoutInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The parent is passed with attachToRoot false, so the row gets layout params from the
        // RecyclerView while the RecyclerView itself adds the view.
        View view = mLayoutInflater.inflate(R.layout.item_banksignrecord, parent, false);

        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder hholder, final int pos) {
        RecordVo item = mDataList.get(pos);
        ViewHolder holder = (ViewHolder) hholder;
        // Empty fields are cleared so a recycled holder does not keep text from an earlier record.
        if (!TextUtils.isEmpty(item.getCustomerName())) {
            holder.tv_recordname.setText(item.getCustomerName());
        } else {
            holder.tv_recordname.setText("");
        }
        if (!TextUtils.isEmpty(item.getTrackingDate())) {
            // The label prefix is added only when a date exists; an empty date clears the line
            // rather than showing a bare label.
            holder.tv_recordtime.setText("实际跟进时间：" + item.getTrackingDate());
        } else {
            holder.tv_recordtime.setText("");
        }
        if (!TextUtils.isEmpty(item.getTrackingDetail())) {
            holder.tv_recordcontext.setText(item.getTrackingDetail());

        } else {
            holder.tv_recordcontext.setText("");
        }

    }

    private View findViewInViewGroupById(ViewGroup view, int Id) {
        for (int i = 0; i < view.getChildCount(); i++) {
            View v = view.getChildAt(i);
            if (v.getId() == Id) {
                return v;
            }
            if (v instanceof ViewGroup) {
                return findViewInViewGroupById((ViewGroup) v, Id);
            }
        }
        return null;
    }


    /**
     * Finds the views once per holder, so binding only sets text and does not search the layout
     * again.
     */
    private class ViewHolder extends LRecyclerViewAdapter.ViewHolder {
        private TextView tv_recordname;
        private TextView tv_recordtime;
        private TextView tv_recordcontext;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_recordname = itemView.findViewById(R.id.tv_recordname);
            tv_recordtime = (TextView) itemView.findViewById(R.id.tv_recordtime);
            tv_recordcontext = itemView.findViewById(R.id.tv_recordcontext);
        }
    }

    public int getSelecte() {
        return selecte;
    }

    /**
     * Only stores the value; no redraw happens here, so a caller that wants the rows updated must
     * notify the adapter itself.
     */
    public void setSelecte(int selecte) {
        this.selecte = selecte;
    }

}
