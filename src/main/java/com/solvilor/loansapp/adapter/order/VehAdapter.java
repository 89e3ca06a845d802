/*
 * Shows CustomerVehicleVo records as RecyclerView cards inflated from item_veh, each filled with
 * model, plate, price, residual value, mortgage state, monthly payment and frame number.
 * MyViewHolder finds the text views once per created view, and onBindViewHolder only copies
 * strings into them. A card click is reported through OnRecyclerItemClickListener with the
 * holder's current layout position, and it reaches only cards bound after the listener was set.
 */
package com.solvilor.loansapp.adapter.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.obj.update_3_9.CustomerVehicleVo;

import java.util.List;

public class VehAdapter extends RecyclerView.Adapter<VehAdapter.MyViewHolder> {
    private Context context;
    private List<CustomerVehicleVo> list;
    private int itemWidth;

    public VehAdapter(Context context, List<CustomerVehicleVo> list, int itemWidth) {
        this.context = context;
        this.list = list;
        this.itemWidth = itemWidth;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v;
        // The parent is passed with attachToRoot false so the item's layout params apply while
        // RecyclerView adds the view itself.
        v = LayoutInflater.from(context).inflate(R.layout.item_veh, viewGroup, false);
        MyViewHolder holder = new MyViewHolder(v);
        return holder;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; an empty list gives zero cards.
        return list.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // 车辆型号
        holder.tv_vtype.setText(list.get(position).getVtype());
        // 车牌号
        holder.tv_licenseNo.setText(list.get(position).getVarea() + list.get(position).getLicenseNo());
        // 车辆总价
        holder.tv_price.setText(list.get(position).getPrice());
        // 车辆余值
        holder.tv_residualValue.setText(list.get(position).getResidualValue());
        // 是否抵押
        holder.tv_beMortgage.setText(list.get(position).getBeMortgage());
        // 月供
        holder.tv_monthPay.setText(list.get(position).getMonthPay());
        // 车架号
        holder.tv_vno.setText(list.get(position).getVno());


        // The click is attached only when a listener exists at bind time, so a listener set later
        // reaches only cards bound afterwards, and a recycled holder keeps whatever click it was
        // given before.
        if (mOnItemClickListener != null) {
            holder.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time instead of using the bound position, so
                    // the reported index follows the card's current place after items move.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.ll_item, pos);
                }
            });
        }

    }

    //define interface
    public static interface OnRecyclerItemClickListener {
        void onItemClick(View view, int postion);
    }


    /**
     * Callback type for a long press; its setter only stores the listener.
     */
    public static interface onRecyclerItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    private OnRecyclerItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnRecyclerItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    private onRecyclerItemLongClickListener mOnItemLongClickListener;

    public void setOnItemLongClickListener(onRecyclerItemLongClickListener listener) {
        this.mOnItemLongClickListener = listener;
    }


    /**
     * Holds the views of one item_veh card, found by id once when the holder is created so binding
     * does no lookups.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_vno;
        TextView tv_vtype, tv_licenseNo, tv_price, tv_residualValue, tv_beMortgage, tv_monthPay;
        LinearLayout ll_item;

        public MyViewHolder(View itemView) {
            super(itemView);

            ll_item = itemView.findViewById(R.id.ll_item);
            // 车辆型号
            tv_vtype = itemView.findViewById(R.id.tv_vtype);
            // 车辆牌号
            tv_licenseNo = itemView.findViewById(R.id.tv_licenseNo);
            // 车辆总价
            tv_price = itemView.findViewById(R.id.tv_price);
            // 车辆余值
            tv_residualValue = itemView.findViewById(R.id.tv_residualValue);
            // 是否抵押
            tv_beMortgage = itemView.findViewById(R.id.tv_beMortgage);
            // 月供
            tv_monthPay = itemView.findViewById(R.id.tv_monthPay);
            // 车架号
            tv_vno = itemView.findViewById(R.id.tv_vno);
        }
    }


}
