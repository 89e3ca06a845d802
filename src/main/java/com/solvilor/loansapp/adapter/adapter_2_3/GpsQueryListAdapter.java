/*
 * Backs a ListView of GPS query results, one ContentBean per row. Each row shows the borrower,
 * loan amount, term, ID number, car number and GPS count. Two row actions start other screens with
 * a HashMap under the "data" extra: the positioning record opens GPSRecordActivity only when the
 * GPS count is above zero, and data maintenance opens GpsDataMaintenanceActivity with the row's
 * order fields and its list position. Rows reuse their inflated view through a holder stored as
 * the view's tag.
 */
package com.solvilor.loansapp.adapter.adapter_2_3;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.obj.gps.GpsQueryListObj;
import com.solvilor.loansapp.ui.gps.GpsDataMaintenanceActivity;
import com.solvilor.loansapp.ui.gpswarninglist.GPSRecordActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class GpsQueryListAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<GpsQueryListObj.ContentBean> mData;

    public GpsQueryListAdapter(Context context, ArrayList<GpsQueryListObj.ContentBean> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates and looks up the child views only for a new row; a reused convertView already
        // carries its holder as the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_query_list, null);
            holder = new ViewHolder();
            holder.tv_loanspeople = convertView.findViewById(R.id.tv_loanspeople);
            holder.tv_loansmoney = convertView.findViewById(R.id.tv_loansmoney);
            holder.tv_time = convertView.findViewById(R.id.tv_time);
            holder.tv_id_card = convertView.findViewById(R.id.tv_id_card);
            holder.tv_car_number = convertView.findViewById(R.id.tv_car_number);
            holder.tv_gps_count = convertView.findViewById(R.id.tv_gps_count);
            holder.tv_positioning_record = convertView.findViewById(R.id.tv_positioning_record);
            holder.tv_data_maintenance = convertView.findViewById(R.id.tv_data_maintenance);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Listeners are set again on every call because a reused row view may now show a different
        // position.
        setData(holder, position);
        setListener(holder, position);

        return convertView;
    }

    private void setListener(ViewHolder holder, final int position) {
        //定位记录
        holder.tv_positioning_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The GPS count is parsed on each tap, and a count of 0 makes the tap do nothing.
                // A value that is not a number makes Integer.valueOf throw.
                if (Integer.valueOf(mData.get(position).getGpscount()) > 0) {
                    Intent intent = new Intent(context, GPSRecordActivity.class);
                    // Key spellings here, such as "cellPhone" and "loanaMount", differ from those
                    // in the maintenance map below, so each receiving screen must read its own
                    // spelling.
                    HashMap map = new HashMap();
                    map.put("orderTid", mData.get(position).getOrderTid());
                    //订单号
                    map.put("cellPhone", mData.get(position).getCellphone());
                    //手机号
                    map.put("carNo", mData.get(position).getCardno());
                    //车牌
                    map.put("identityNo", mData.get(position).getIdentityno());
                    //身份证
                    map.put("loanaMount", mData.get(position).getLoanamount());
                    //借款金额

                    map.put("loanLimit", mData.get(position).getLoanlimit());
                    //借款期限
                    intent.putExtra("data", map);
                    context.startActivity(intent);
                }

            }
        });

        //数据维护
        holder.tv_data_maintenance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, GpsDataMaintenanceActivity.class);
                HashMap map = new HashMap();
                // The order id is sent under "orderId", and the row position is sent as a String
                // rather than an int.
                map.put("orderId", mData.get(position).getOrderTid());
                map.put("name", mData.get(position).getUsername());
                map.put("identityNo", mData.get(position).getIdentityno());
                map.put("cellphone", mData.get(position).getCellphone());
                map.put("carNo", mData.get(position).getCardno());
                map.put("orderNo", mData.get(position).getOrderno());
                map.put("position", String.valueOf(position));
                intent.putExtra("data", map);
                context.startActivity(intent);
            }
        });
    }

    private void setData(ViewHolder holder, int position) {
        holder.tv_loanspeople.setText(mData.get(position).getUsername());
        // The amount and the term are joined with fixed unit suffixes by string concatenation, so
        // a null value would show as the text "null" followed by the suffix.
        holder.tv_loansmoney.setText(mData.get(position).getLoanamount() + "元");
        holder.tv_time.setText(mData.get(position).getLoanlimit() + "期");
        holder.tv_id_card.setText(mData.get(position).getIdentityno());
        holder.tv_car_number.setText(mData.get(position).getCardno());
        holder.tv_gps_count.setText(mData.get(position).getGpscount());
    }

    /**
     * Holds the row's looked-up views; it is created once per inflated row and stored as the
     * view's tag.
     */
    public static class ViewHolder {
        public TextView tv_loanspeople, tv_loansmoney, tv_time, tv_id_card, tv_car_number, tv_gps_count;
        public TextView tv_positioning_record, tv_data_maintenance;

    }
}
