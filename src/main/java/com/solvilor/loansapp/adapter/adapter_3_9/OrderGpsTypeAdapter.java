/*
 * Lists GPS model names read-only in a RecyclerView. onCreateViewHolder inflates item_ordergpstype
 * and its holder caches the row's views. onBindViewHolder writes the model name of the list entry
 * at that position into tv_gpstype. Binding touches no other view and attaches no click handlers.
 */
package com.solvilor.loansapp.adapter.adapter_3_9;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.obj.update_3_9.GpsTypeVo;

import java.util.List;

public class OrderGpsTypeAdapter extends RecyclerView.Adapter<OrderGpsTypeAdapter.MyViewHolder>{
    private List<GpsTypeVo> list ;
    private Context context;
    private int itemWidth;
    private OnRecyclerItemClickListener mOnItemClickListener;
    private onRecyclerItemLongClickListener mOnItemLongClickListener;
    public OrderGpsTypeAdapter(Context context, List<GpsTypeVo> list){
        this.context = context;
        this.list=list;
    }
    @Override
    public int getItemCount() {
        // Reads the constructor's list live, so it must not be null, and a change to it appears
        // only after the caller notifies the adapter.
        return list.size();
    }
    @Override
    public OrderGpsTypeAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate( R.layout.item_ordergpstype, parent,false );
        return new OrderGpsTypeAdapter.MyViewHolder( view );
    }
    @Override
    public void onBindViewHolder(OrderGpsTypeAdapter.MyViewHolder holder, final int position) {
        // Each rebind overwrites the text, so a recycled row never keeps a previous model name.
        holder.tv_gpstype.setText( list.get(position).getGpsModel() );
    }
    /**
     * Holds view references found once at creation, so binding does not search the layout again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView tv_name,tv_gpstype;
        LinearLayout ll_selecttype;
        public MyViewHolder(View itemView) {
            super( itemView );
            ll_selecttype = (LinearLayout) itemView.findViewById(R.id.ll_selecttype);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_gpstype = (TextView) itemView.findViewById(R.id.tv_gpstype);
        }
    }
    public void setOnItemClickListener(OnRecyclerItemClickListener listener){
        this.mOnItemClickListener = listener;
    }
    public interface OnRecyclerItemClickListener{
        void onItemClick(View view, int postion);
    }
    public void setOnItemLongClickListener(onRecyclerItemLongClickListener listener){
        mOnItemLongClickListener = listener;
    }
    public interface onRecyclerItemLongClickListener{
        void onItemLongClick(View view, int position);
    }

}
