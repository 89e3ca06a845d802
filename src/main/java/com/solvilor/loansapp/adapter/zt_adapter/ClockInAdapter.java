/*
 * Renders attendance clock records as RecyclerView rows, reading them from the inherited
 * mDataList. Binding picks the work-time label from getToOrOff, then uses getFlag to decide which
 * badges, address and clock-time texts appear. The flagtype passed at construction decides whether
 * the second operation view may appear for flags 0, -1 and -2. Taps on either operation view go to
 * the inherited listener with the row position, so the receiver tells them apart by the view
 * passed in.
 */
package com.solvilor.loansapp.adapter.zt_adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.ListBaseAdapter;
import com.solvilor.loansapp.obj.zt_obj.AttendanceInfoVo;

public class ClockInAdapter extends ListBaseAdapter<AttendanceInfoVo> {
    private LayoutInflater mLayoutInflater;
    /**
     * Only compared with 1: a value of 1 lets tv_operation2 show for flags 0, -1 and -2, and any
     * other value keeps it hidden.
     */
    private int flagtype;
    public ClockInAdapter(Context mContext,int flagtype) {
        this.mLayoutInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
        this.flagtype=flagtype;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the row's layout params are resolved.
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_clock, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AttendanceInfoVo attendanceInfoVo = mDataList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;

        //设置上下班时间
        if (attendanceInfoVo.getToOrOff() == 0) {
            // A toOrOff of 0 gives the start-of-work label; every other value, not only 1, gives
            // the end-of-work label.
            viewHolder.tv_worktime.setText("上班时间"+attendanceInfoVo.getTimeStr());
        } else {
            viewHolder.tv_worktime.setText("下班时间"+attendanceInfoVo.getTimeStr());
        }


        //flag0：未打卡1，：正常 2：补卡
        if (attendanceInfoVo.getFlag() == 0) {
            // Flag 0 shows only the missing badge, plus tv_operation2 when flagtype is 1, and
            // hides every other status view.
            if (flagtype==1) {
                viewHolder.tv_operation2.setVisibility(View.VISIBLE);
            }else {
                viewHolder.tv_operation2.setVisibility(View.GONE);
            }
            viewHolder.tv_queka.setVisibility(View.VISIBLE);
            viewHolder.tv_chidao.setVisibility(View.GONE);
            viewHolder.tv_adress.setVisibility(View.GONE);
            viewHolder.tv_ClockTime.setVisibility(View.GONE);
            viewHolder.tv_buka.setVisibility(View.GONE);
            viewHolder.tv_waiqin.setVisibility(View.GONE);
            viewHolder.tv_operation.setVisibility(View.GONE);
        } else {
            //正常
            viewHolder.tv_operation2.setVisibility(View.GONE);
            viewHolder.tv_queka.setVisibility(View.GONE);
            viewHolder.tv_chidao.setVisibility(View.GONE);
            viewHolder.tv_buka.setVisibility(View.GONE);
            viewHolder.tv_adress.setVisibility(View.VISIBLE);
            viewHolder.tv_adress.setText(attendanceInfoVo.getLocation());
            //判断外勤
            if (1==attendanceInfoVo.isBeyond()) {
                viewHolder.tv_waiqin.setVisibility(View.VISIBLE);
                viewHolder.tv_operation.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tv_waiqin.setVisibility(View.GONE);
                viewHolder.tv_operation.setVisibility(View.GONE);
            }
            // Flag -1 adds the late badge and the clock time, and may show tv_operation2.
            if (-1==attendanceInfoVo.getFlag()) {
                if (flagtype==1) {
                    viewHolder.tv_operation2.setVisibility(View.VISIBLE);
                }else {
                    viewHolder.tv_operation2.setVisibility(View.GONE);
                }
                viewHolder.tv_chidao.setVisibility(View.VISIBLE);
                viewHolder.tv_ClockTime.setVisibility(View.VISIBLE);
                viewHolder.tv_ClockTime.setText("打卡时间  "+attendanceInfoVo.getTime());
            }else if (1==attendanceInfoVo.getFlag()) {
                viewHolder.tv_ClockTime.setVisibility(View.VISIBLE);
                viewHolder.tv_ClockTime.setText("打卡时间  "+attendanceInfoVo.getTime());
            }else if (2==attendanceInfoVo.getFlag()) {
                viewHolder.tv_buka.setVisibility(View.VISIBLE);
                viewHolder.tv_ClockTime.setVisibility(View.VISIBLE);
                viewHolder.tv_ClockTime.setText("补卡时间  "+attendanceInfoVo.getTime());
                // Overrides the address visibility set above, so a make-up clock row shows the
                // make-up badge and time but no location.
                viewHolder.tv_adress.setVisibility(View.GONE);
            }else if (-2==attendanceInfoVo.getFlag()) {
                if (flagtype==1) {
                    viewHolder.tv_operation2.setVisibility(View.VISIBLE);
                }else {
                    viewHolder.tv_operation2.setVisibility(View.GONE);
                }
                viewHolder.tv_ClockTime.setVisibility(View.VISIBLE);
                viewHolder.tv_ClockTime.setText("打卡时间  "+attendanceInfoVo.getTime());
            }
        }

        //上下班时间上面那根bar设置隐藏

        if (position != 0) {
            // Row 0 hides the top bar with INVISIBLE, not GONE, so it keeps its space and the row
            // heights stay equal.
            viewHolder.top_view.setVisibility(View.VISIBLE);
        }else {
            viewHolder.top_view.setVisibility(View.INVISIBLE);
        }
        // Listeners are replaced on every bind, and the position used is the one captured when
        // this row was bound.
        viewHolder.tv_operation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCustomerListener(view, position);
                }
            }
        });
        viewHolder.tv_operation2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCustomerListener(view, position);
                }
            }
        });
    }

    /**
     * 在viewGroup中查找id相应的view
     */
    private View findViewInViewGroupById(ViewGroup group, int id) {
        // Depth-first search: each child's own id is checked before its subtree, the first match
        // wins, and null comes back when the group holds no matching view.
        View view = null;
        for (int i = 0; i < group.getChildCount(); i++) {
            view = group.getChildAt(i);
            if (view.getId() == id) {
                return view;
            } else if (view instanceof ViewGroup) {
                view = findViewInViewGroupById((ViewGroup) view, id);
                if (view != null)
                    return view;
            }
        }
        return null;
    }

    /**
     * Holds -1 until setSelecte is called; it is read and written only through the two accessors
     * below.
     */
    private int selecte = -1;

    public int getSelecte() {
        return selecte;
    }

    public void setSelecte(int selecte) {
        this.selecte = selecte;
    }

    /**
     * Looks up every row view once, when the row is inflated, so binding needs no further
     * findViewById calls.
     */
    private class ViewHolder extends LRecyclerViewAdapter.ViewHolder {
        public TextView tv_worktime;
        private TextView tv_waiqin;
        private TextView tv_queka;
        private TextView tv_chidao;
        private TextView tv_buka;
        public View top_view;
        public TextView tv_adress;
        private TextView tv_ClockTime;
        public TextView tv_operation;
        public TextView tv_operation2;


        public ViewHolder(View view) {
            super(view);
            tv_waiqin = (TextView) view.findViewById(R.id.tv_waiqin);
            tv_queka = (TextView) view.findViewById(R.id.tv_queka);
            tv_chidao = (TextView) view.findViewById(R.id.tv_chidao);
            tv_ClockTime = (TextView) view.findViewById(R.id.tv_ClockTime);
            tv_worktime = (TextView) view.findViewById(R.id.tv_worktime);
            tv_adress = (TextView) view.findViewById(R.id.tv_adress);
            tv_operation = (TextView) view.findViewById(R.id.tv_operation);
            tv_operation2 = (TextView) view.findViewById(R.id.tv_operation2);
            tv_buka = (TextView) view.findViewById(R.id.tv_buka);
            top_view = (View) view.findViewById(R.id.top_view);
        }
    }
}
