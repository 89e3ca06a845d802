/*
 * Shows order data items as fixed-size tiles, each with a remote image, a title and two state
 * icons taken from an OrderDataVo. onBindViewHolder sizes the tile from itemWidth, loads the image
 * through displayImage with Glide, and sets each icon's visibility from the item's flags. Click
 * and long-click listeners from the setters are attached to the tile as it is bound, and both
 * report the holder's layout position.
 */
package com.solvilor.loansapp.adapter.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.obj.order.OrderDataVo;
import com.solvilor.loansapp.util.glideutil.GlideRoundTransform;

import java.util.List;

public class InfoRecyclerViewAdapter extends RecyclerView.Adapter<InfoRecyclerViewAdapter.MyViewHolder> {

    private List<OrderDataVo> list;

    /**
     * Total width that onBindViewHolder divides by four to size each tile.
     */
    private int itemWidth;
    private Context context;
    public InfoRecyclerViewAdapter(Context context,List<OrderDataVo> list,int itemWidth) {
        this.context=context;
        this.list=list;
        this.itemWidth=itemWidth;
    }

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.to_submit_gridview_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        ViewGroup.LayoutParams params = holder.gridview_item_ll_bg.getLayoutParams();
        // Height keeps a 320:350 ratio to the width, computed left to right in integer math: with
        // itemWidth 1080, 1080 / 4 = 270, 270 * 320 = 86400, and 86400 / 350 = 246 after
        // truncation.
        params.height = itemWidth / 4 * 320/350;
        params.width = itemWidth / 4;
        // Setting the params back is what makes the view request a layout pass with the new size.
        holder.gridview_item_ll_bg.setLayoutParams(params);


        // The item's url is appended to a fixed base address; round 0 is passed to the rounding
        // transform and video_img is shown if loading fails.
        displayImage(holder.iv_img, "https://files.example/" + list.get(position).getUrl(),0, R.mipmap.video_img);

        // Both branches set visibility explicitly so a recycled tile does not keep the previous
        // item's icon state.
        if(list.get(position).getBeFinished()==1){
            holder.iv_icon.setVisibility(View.VISIBLE);
        }else {
            holder.iv_icon.setVisibility(View.GONE);
        }
        // The sense is reversed here: the tv_isneed image shows when getBeNeed() is 0 and is
        // hidden for any other value.
        if(list.get(position).getBeNeed()==0){
            holder.tv_isneed.setVisibility(View.VISIBLE);
        }else {
            holder.tv_isneed.setVisibility(View.GONE);
        }
        // Concatenating with an empty string turns the name into text, so a null name appears as
        // the word null.
        holder.to_info_title.setText(""+list.get(position).getBiztemplateName());
        // 如果设置了回调，则设置点击事件
        if (mOnItemClickListener != null) {
            holder.gridview_item_ll_bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v, holder.getLayoutPosition());
                }
            });
        }
        if (mOnItemLongClickListener != null) {
            holder.gridview_item_ll_bg.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnItemLongClickListener.onItemLongClick(v, holder.getLayoutPosition());
                    // Returning true consumes the long press, so the click listener does not also
                    // fire for it.
                    return true;
                }
            });

        }
    }


    /**
     * Glide ties the request to the ImageView, so starting a load on a recycled view replaces its
     * earlier request; error is a drawable resource shown when loading fails.
     */
    public void displayImage(ImageView imageView, String imageId, int round, int error) {
        //圆角度
        Glide.with(context)
                .load(imageId)
                .error(error)
                .transform(new GlideRoundTransform(context, round))
                .into(imageView);

    }

    /**
     * tv_isneed is an ImageView despite its prefix, and each cast must match the view type in
     * to_submit_gridview_item.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout gridview_item_ll_bg;
        ImageView  iv_img,iv_icon;
        ImageView tv_isneed;
        TextView to_info_title;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.gridview_item_ll_bg = (RelativeLayout) itemView.findViewById(R.id.gridview_item_ll_bg);
            iv_img=itemView.findViewById(R.id.iv_img);
            iv_icon=itemView.findViewById(R.id.iv_icon);
            tv_isneed=(ImageView) itemView.findViewById(R.id.tv_isneed);
            to_info_title=(TextView) itemView.findViewById(R.id.to_info_title);
        }
    }

    /**
     * item点击回调接口
     **/
    public interface OnRecyclerItemClickListener {
        void onItemClick(View v, int position);
    }

    private OnRecyclerItemClickListener mOnItemClickListener;

    /**
     * 点击事件对外的接口
     **/
    public void setOnItemClickListener(OnRecyclerItemClickListener listener) {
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
