/*
 * Shows an editable list of GPS model names in a RecyclerView. onBindViewHolder writes each model
 * name and chooses which of iv_add and iv_del are visible from the row's place in the list. When
 * an item click listener is set, it routes add, delete and type-selection clicks to that listener.
 * The constructor's list is read directly, and changes to it show only after the caller notifies
 * the adapter.
 */
package com.solvilor.loansapp.adapter.adapter_3_9;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.obj.update_3_9.GpsTypeVo;

import java.util.List;

public class GpsTypeAdapter extends RecyclerView.Adapter<GpsTypeAdapter.MyViewHolder>{
    private List<GpsTypeVo> list ;
    private Context context;
    private int itemWidth;
    private OnRecyclerItemClickListener mOnItemClickListener;
    private onRecyclerItemLongClickListener mOnItemLongClickListener;
    public GpsTypeAdapter(Context context, List<GpsTypeVo> list){
        this.context = context;
        this.list=list;
    }
    @Override
    public int getItemCount() {
        // An empty list gives zero rows, so onBindViewHolder never runs for it.
        return list.size();
    }
    @Override
    public GpsTypeAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate( R.layout.item_gpstype, parent,false );
        return new GpsTypeAdapter.MyViewHolder( view );
    }
    @Override
    public void onBindViewHolder(GpsTypeAdapter.MyViewHolder holder, final int position) {
        holder.tv_gpstype.setText( list.get(position).getGpsModel() );
        // A single row shows only add, so the last entry cannot be deleted here. With several
        // rows, say three, positions 0 and 1 show only delete, and position 2 shows both add and
        // delete.
        if(1==list.size()){
            holder.iv_del.setVisibility(View.GONE);
            holder.iv_add.setVisibility(View.VISIBLE);
        }else {
            if(position==list.size()-1){
                holder.iv_add.setVisibility(View.VISIBLE);
                holder.iv_del.setVisibility(View.VISIBLE);
            }else {
                holder.iv_add.setVisibility(View.GONE);
                holder.iv_del.setVisibility(View.VISIBLE);
            }
        }
        // Handlers are attached only if a listener was set before this row was bound. Each handler
        // reads getLayoutPosition at click time, so the reported index follows the row's current
        // layout place rather than the position captured at bind time.
        if(mOnItemClickListener != null){
            holder.iv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v, holder.getLayoutPosition());
                }
            });
            holder.iv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v, holder.getLayoutPosition());
                }
            });
            holder.ll_selecttype.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v, holder.getLayoutPosition());
                }
            });
        }
    }
    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView tv_name,tv_gpstype;
        LinearLayout ll_selecttype;
        ImageView  iv_add,iv_del;
        public MyViewHolder(View itemView) {
            super( itemView );
            ll_selecttype = (LinearLayout) itemView.findViewById(R.id.ll_selecttype);
            iv_add = (ImageView) itemView.findViewById(R.id.iv_add);
            iv_del = (ImageView) itemView.findViewById(R.id.iv_del);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_gpstype = (TextView) itemView.findViewById(R.id.tv_gpstype);
        }
    }
    /**
     * Only rows bound after this call get click handlers, so set it before the adapter binds or
     * refresh the list afterwards.
     */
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
