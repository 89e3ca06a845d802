/*
 * Shows a list of customer property records, one inflated item_fam row per CustomerEstateVo.
 * onCreateViewHolder inflates a row and MyViewHolder looks up its views once. onBindViewHolder
 * then fills those views from the list entry at the given position. The click listener from
 * setOnItemClickListener is attached to each row only as the row is bound, so rows bound before it
 * was set get no click handler until they are rebound.
 */
package com.solvilor.loansapp.adapter.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.obj.update_3_9.CustomerEstateVo;

import java.util.List;

public class FamAdapter extends RecyclerView.Adapter<FamAdapter.MyViewHolder> {

    /**
     * Held by reference, not copied, and the adapter is not told when it changes, so callers must
     * use RecyclerView's notify methods after editing it.
     */
    private List<CustomerEstateVo> list;

    private int itemWidth;
    private Context context;
    public FamAdapter(Context context, List<CustomerEstateVo> list, int itemWidth) {
        this.context=context;
        this.list=list;
        this.itemWidth=itemWidth;
    }

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row layout params suited to
        // the RecyclerView while leaving attachment to the RecyclerView itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_fam, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The null check must come first: comparing the estate type with a number unboxes it,
        // which throws on null.
        if(list.get(position).getEstateType()!=null){
            // Codes 0 to 6 each pick a fixed label; any other code makes no setText call for this
            // view.
            if(list.get(position).getEstateType()==0){
                holder.tv_estateType.setText("无房");
            }else if(1==list.get(position).getEstateType()){
                holder.tv_estateType.setText("商品房");
            }else if(2==list.get(position).getEstateType()){
                holder.tv_estateType.setText("租赁");
            }else if(3==list.get(position).getEstateType()){
                holder.tv_estateType.setText("房改房");
            }else if(4==list.get(position).getEstateType()){
                holder.tv_estateType.setText("安居房");
            }else if(5==list.get(position).getEstateType()){
                holder.tv_estateType.setText("集资房");
            }else if(6==list.get(position).getEstateType()){
                holder.tv_estateType.setText("自建房");
            }
        }
        // The remaining fields are shown as the record returns them, with no formatting or null
        // handling here.
        holder.tv_owener.setText(list.get(position).getOwener());
        holder.tv_relation.setText(list.get(position).getRelation());
        holder.tv_houseAddress.setText(list.get(position).getHouseAddress());
        holder.tv_marketVal.setText(list.get(position).getMarketVal());
        holder.tv_buyDate.setText(list.get(position).getBuyDate());
        holder.tv_residualLoan.setText(list.get(position).getResidualLoan());
        holder.tv_monthPay.setText(list.get(position).getMonthPay());

        // 如果设置了回调，则设置点击事件
        if (mOnItemClickListener != null) {
            // A new listener replaces the row's previous one on every bind. Reading
            // holder.getLayoutPosition() at click time, not the bound position, keeps the reported
            // index right after items move.
            holder.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v, holder.getLayoutPosition());
                }
            });
        }
    }


    /**
     * Caches the row's views so findViewById runs once per inflated row rather than on every bind.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_item;
        TextView tv_estateType,tv_owener,tv_relation,tv_houseAddress,tv_marketVal,tv_buyDate,tv_residualLoan,tv_monthPay;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
            tv_estateType=(TextView) itemView.findViewById(R.id.tv_estateType);
            tv_owener=(TextView) itemView.findViewById(R.id.tv_owener);
            tv_relation=(TextView) itemView.findViewById(R.id.tv_relation);
            tv_houseAddress=(TextView) itemView.findViewById(R.id.tv_houseAddress);
            tv_marketVal=(TextView) itemView.findViewById(R.id.tv_marketVal);
            tv_buyDate=(TextView) itemView.findViewById(R.id.tv_buyDate);
            tv_residualLoan=(TextView) itemView.findViewById(R.id.tv_residualLoan);
            tv_monthPay=(TextView) itemView.findViewById(R.id.tv_monthPay);
        }
    }

    /**
     * item点击回调接口
     **/
    public interface OnRecyclerItemClickListener {
        /**
         * Receives the clicked row view and its layout position at the moment of the click.
         */
        void onItemClick(View v, int position);
    }

    private OnRecyclerItemClickListener mOnItemClickListener;

    /**
     * 点击事件对外的接口
     **/
    public void setOnItemClickListener(OnRecyclerItemClickListener listener) {
        // Only rows bound after this call pick up the listener; passing null stops new bindings
        // from attaching one but leaves handlers already set on bound rows.
        mOnItemClickListener = listener;
    }

    /** item长按点击回调接口 **/
    public interface onRecyclerItemLongClickListener {
        void onItemLongClick(View v, int position);
    }

    private onRecyclerItemLongClickListener mOnItemLongClickListener;

    /** 长按事件对外的接口 **/
    public void setOnItemLongClickListener(onRecyclerItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

}
