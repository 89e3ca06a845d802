/*
 * Binds a list of GPS positioning records to list rows. getView inflates the row layout only when
 * no recycled view is given, and stores a ViewHolder of its child views as the view's tag. setData
 * then fills that holder for the row's position with date, time, location, ignition state and
 * alarm status. Because recycled holders are refilled on every call, any field that setData leaves
 * unset keeps the value from the row it last showed.
 */
package com.solvilor.loansapp.adapter.adapter_2_3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.obj.gps.GpsPositioningRecordListObj;

import java.util.ArrayList;

public class PositioningRecordAdapter extends BaseAdapter{

    private Context context;
    /**
     * The caller's list is kept by reference, not copied, so rows and the count follow later
     * changes to it.
     */
    private ArrayList<GpsPositioningRecordListObj.ContentBean> mData;

    public PositioningRecordAdapter(Context context,ArrayList<GpsPositioningRecordListObj.ContentBean> data){
        this.context=context;
        this.mData=data;
    }



    /**
     * The row count is the list size, and positions passed to getView run from 0 to size minus
     * one.
     */
    public int getCount() {
        return mData.size();
    }

    public Object getItem(int i) {
        return null;
    }

    public long getItemId(int i) {
        return 0;
    }

    /**
     * When view is null, the layout is inflated and its nine child views are looked up once. The
     * holder goes into the tag so that the else branch can recover it without further findViewById
     * calls.
     */
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            view = View.inflate(context, R.layout.item_positioning_recordt, null);
            holder = new ViewHolder();
            holder.tv_date = (TextView) view.findViewById(R.id.tv_date);
            holder.tv_time = (TextView) view.findViewById(R.id.tv_time);
            holder.tv_address = (TextView) view.findViewById(R.id.tv_address);
            holder.tv_gps = (TextView) view.findViewById(R.id.tv_gps);
            holder.tv_car = (TextView) view.findViewById(R.id.tv_car);
            holder.ll_direction = (LinearLayout) view.findViewById(R.id.ll_direction);
            holder.tv_direction = (TextView) view.findViewById(R.id.tv_direction);
            holder.ll_spend = (LinearLayout) view.findViewById(R.id.ll_spend);
            holder.tv_spend = (TextView) view.findViewById(R.id.tv_spend);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // This runs for both new and recycled views, so the holder always shows the record at
        // position i after the call.
        setData(holder,i);
        return view;
    }

    /**
     * Each field is read again with mData.get(i); i must be a valid index or get throws.
     */
    private void setData(ViewHolder holder,int i) {
        holder.tv_date.setText(mData.get(i).getParamOne1Date());
        holder.tv_time.setText(mData.get(i).getParamOne2Time());
        holder.tv_address.setText(mData.get(i).getParamOne28LocationInfo());
        // Only "0" and "1" are handled; any other state leaves the car text and the direction and
        // speed rows as the recycled view had them. A null state is treated like any other state.
        switch (String.valueOf(mData.get(i).getParamOne16AccStat())) {
            // Ignition state "0" sets the off text and hides both rows. "1" shows them and fills
            // them, so a state of "1" with direction "90" leaves tv_direction reading "90".
            case "0":
                holder.tv_car.setText("熄火");
                holder.ll_direction.setVisibility(View.GONE);
                holder.ll_spend.setVisibility(View.GONE);
                break;
            case "1":
                holder.tv_car.setText("启动");
                holder.ll_direction.setVisibility(View.VISIBLE);
                holder.ll_spend.setVisibility(View.VISIBLE);
                // These values are only written in the "1" case; while the rows are hidden they
                // keep whatever text they had before.
                holder.tv_direction.setText(mData.get(i).getParamOne12Direction());
                holder.tv_spend.setText(mData.get(i).getParamOne11Speed());
                break;
        }
        // The same holds for alarm types other than "000", "911" and "331": text and colour keep
        // the previous row's values, and so does a null type.
        switch (String.valueOf(mData.get(i).getAlarmType())) {
            // Each known alarm code sets both the label and its colour, so a row never pairs one
            // code's text with another code's colour.
            case "000":
                holder.tv_gps.setText("正常");
                holder.tv_gps.setTextColor(ContextCompat.getColor(context, R.color.google_green));
                break;
            case "911":
                holder.tv_gps.setText("危险区");
                holder.tv_gps.setTextColor(ContextCompat.getColor(context, R.color.orange));
                break;
            case "331":
                holder.tv_gps.setText("拆除");
                holder.tv_gps.setTextColor(ContextCompat.getColor(context, R.color.red));
                break;
        }
    }

    /**
     * Static, so a holder keeps no reference to the adapter; getView fills its fields once and
     * setData reuses them.
     */
    public static class ViewHolder {
        public TextView tv_date;
        public TextView tv_time;
        public TextView tv_address;
        public TextView tv_gps;
        public TextView tv_car;
        public LinearLayout ll_direction;
        public TextView tv_direction;
        public LinearLayout ll_spend;
        public TextView tv_spend;
    }
}
