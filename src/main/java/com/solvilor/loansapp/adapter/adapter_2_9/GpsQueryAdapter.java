/*
 * Fills each loan row with the borrower name, the amount with a "元" suffix, the term with a "期"
 * suffix, the ID number, the plate number and the GPS count. The positioning-record button is
 * styled by whether that count is "0". Clicks on the positioning-record and data-maintenance views
 * both go to the inherited listener with the row position, so the handler tells them apart by the
 * view it receives.
 */
package com.solvilor.loansapp.adapter.adapter_2_9;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.base_adapter.CommonBaseAdapter;
import com.solvilor.loansapp.adapter.base_adapter.ViewHolder;
import com.solvilor.loansapp.obj.gps.GpsQueryListObj;

import java.util.List;

public class GpsQueryAdapter extends CommonBaseAdapter{

    /**
     * Holds the same list given to the superclass. convert takes some fields from o and others
     * from mDatas.get(position), and these agree only while position indexes the item o came from.
     */
    private List<GpsQueryListObj.ContentBean> mDatas;

    public GpsQueryAdapter(Context context, List mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.mDatas = mDatas;
    }

    @Override
    public void convert(ViewHolder holder, Object o, final int position) {
        GpsQueryListObj.ContentBean contentBean=(GpsQueryListObj.ContentBean)o;
        holder.setText(R.id.tv_loanspeople, ((GpsQueryListObj.ContentBean) o).getUsername());
        holder.setText(R.id.tv_loansmoney, ((GpsQueryListObj.ContentBean) o).getLoanamount() + "元");
        holder.setText(R.id.tv_time, ((GpsQueryListObj.ContentBean) o).getLoanlimit() + "期");
        holder.setText(R.id.tv_id_card, ((GpsQueryListObj.ContentBean) o).getIdentityno());
        holder.setText(R.id.tv_car_number, mDatas.get(position).getCardno());
        holder.setText(R.id.tv_gps_count, mDatas.get(position).getGpscount());
        TextView tv_positioning_record=holder.getView(R.id.tv_positioning_record);
        // This is a string comparison, so a null count or "00" takes the else branch and gets the
        // active style.
        if("0".equals(mDatas.get(position).getGpscount())){
            tv_positioning_record.setBackgroundResource(R.drawable.gps_item_shape);
            tv_positioning_record.setTextColor(Color.parseColor("#e6e6e6"));
        }else{
            tv_positioning_record.setBackgroundResource(R.drawable.gps_item_shape1);
            tv_positioning_record.setTextColor(Color.parseColor("#147EFB"));
        }
        // listener is read when the click happens, not at bind time, so a listener set after
        // binding still receives clicks. Binding again replaces this handler, so a recycled view
        // reports its current position.
        holder.getView(R.id.tv_positioning_record).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCustomerListener(v, position);
                }
            }
        });
        holder.getView(R.id.tv_data_maintenance).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCustomerListener(v, position);
                }
            }
        });
    }
}
