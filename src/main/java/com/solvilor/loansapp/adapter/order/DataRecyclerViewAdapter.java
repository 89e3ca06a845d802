/*
 * Binds order data templates into rows. Each row has a title and a nested grid, backed by its own
 * UploadCategoryAdapter over that template's order data. The flag and code values chosen through
 * the setters decide which rows show. isdelete is handed to each grid adapter when its row is
 * bound. A tap inside any grid goes to listener2 with both the outer and the inner position. These
 * setters only affect rows bound afterwards, so callers change them before the list is shown or
 * before a notify.
 */
package com.solvilor.loansapp.adapter.order;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.OnCustomItemListener;
import com.solvilor.loansapp.adapter.OnCustomListener;
import com.solvilor.loansapp.adapter.UploadCategoryAdapter;
import com.solvilor.loansapp.obj.order.DataInfoVo;
import com.solvilor.loansapp.obj.order.OrderBiztemplateItemVo;
import com.solvilor.loansapp.util.glideutil.GlideRoundTransform;
import com.solvilor.loansapp.widget.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class DataRecyclerViewAdapter extends RecyclerView.Adapter <DataRecyclerViewAdapter.MyViewHolder>{

    private Context context;
    private List<OrderBiztemplateItemVo> list;
    private int itemWidth;
    private String flag;
    private String code;
    private boolean isdelete;
    private String paytype;
    private DataInfoVo mDataInfoVo;

    /**
     * The list is kept by reference. itemCount and binding read it directly, so the caller's
     * changes need a notify to appear.
     */
    public DataRecyclerViewAdapter(Context context, ArrayList<OrderBiztemplateItemVo> list, int itemWidth) {
        this.context = context;
        this.list = list;
        this.itemWidth = itemWidth;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        //需要创建ViewHolder对象
        View view = LayoutInflater.from(context).inflate(R.layout.item_data,viewGroup,false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder,final  int position) {

        //标识flag (点击"经销商" 传进来的)
        if(TextUtils.isEmpty(flag) || "经销商".equals(flag) || "1".equals(flag) ){
            // When code is "1", this branch hides both the title and the grid for every row.
            if ("1".equals(code)) {
                holder.tv_category.setVisibility(View.GONE);
                holder.item_gv.setVisibility(View.GONE);
            } else{
                holder.tv_category.setText(list.get(position).getBiztemplateItemName()+"");    //模板名称
                // A fresh grid adapter is built on every bind and kept in the holder. This drops
                // any state the previous item's grid adapter held.
                holder.adapter = new UploadCategoryAdapter(context, list.get(position).getOrderDataList(), R.layout.item_upload);    //模板名称对应的图片
                // isdelete is read at bind time. Changing it later needs a rebind, such as
                // refreshItem or notifyDataSetChanged.
                holder.adapter.setIsdelete(isdelete);
                holder.item_gv.setAdapter(holder.adapter);
                holder.adapter.setOnCustomListener(new OnCustomListener() {
                    @Override
                    public void onCustomerListener(View v, int childPositon) {
                        // listener2 is read at tap time, so a listener set after binding still
                        // gets the event. position is the value captured when the row was bound.
                        if (listener2 != null) {
                            listener2.OnCustomItemListener(v, position, childPositon);
                        }
                    }
                });
            }
        } else {

            //非经销商：只显示放款凭证资料
            if(!"放款凭证资料".equals(list.get(position).getBiztemplateItemName())){
                // Rows are hidden here and set VISIBLE again below, so a recycled hidden holder
                // shows when rebound to a shown row.
                holder.tv_category.setVisibility(View.GONE);
                holder.item_gv.setVisibility(View.GONE);
            } else {
                holder.tv_category.setVisibility(View.VISIBLE);
                holder.item_gv.setVisibility(View.VISIBLE);
                holder.tv_category.setText(list.get(position).getBiztemplateItemName()+"");     //模板名称
                holder.adapter = new UploadCategoryAdapter(context, list.get(position).getOrderDataList(), R.layout.item_upload);    //模板名称对应的图片
                holder.adapter.setIsdelete(isdelete);
                holder.item_gv.setAdapter(holder.adapter);
                holder.adapter.setOnCustomListener(new OnCustomListener() {
                    @Override
                    public void onCustomerListener(View v, int childPositon) {
                        if (listener2 != null) {
                            listener2.OnCustomItemListener(v, position, childPositon);
                        }
                    }
                });
            }
        }

    }



    /**
     * 自定义点击长点重写
     */
    public interface OnRecyclerItemClickListener{
        public void onItemClick(View view, int position);
    }
    public interface onRecyclerItemLongClickListener{
        public void onItemLongClick(View view, int position);
    }
    private OnRecyclerItemClickListener mOnItemClickListener;
    private onRecyclerItemLongClickListener mOnItemLongClickListener;
    public void setOnItemClickListener(OnRecyclerItemClickListener mOnItemClickListener){
        this.mOnItemClickListener = mOnItemClickListener;
    }
    public void setOnItemLongClickListener(onRecyclerItemLongClickListener mOnItemLongClickListener){
        this.mOnItemLongClickListener = mOnItemLongClickListener;
    }

    /** 自定义监听事件*/
    private OnCustomItemListener listener2;
    /**   * 设置自定义的点击回调方法   */
    public void setOnCustomItemListener(OnCustomItemListener listener2) {
        this.listener2 = listener2;
    }
    /**
     * 刷新某一项数据
     * @param position
     */
    public void refreshItem(int position) {
        // Bounds the index before notifying: negative values become 0, and values above
        // list.size() become list.size(). With 3 items, 5 becomes 3 and -2 becomes 0.
        if(position>list.size()) {
            position =list.size();
        }
        if(position<0) {
            position = 0;
        }
        notifyItemChanged(position);
    }

    /**
     * Looks up the grid and title once per inflated row. The grid's adapter is stored here when
     * the row is bound.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
        MyGridView item_gv;
        TextView tv_category;

        UploadCategoryAdapter adapter;
        public MyViewHolder(View itemView) {
            super(itemView);
            item_gv = itemView.findViewById(R.id.item_gv);
            tv_category = itemView.findViewById(R.id.tv_category);

        }
    }
    /**
     * Loads url with Glide. defaultImagID shows if the load fails, and the corners are rounded by
     * round.
     */
    public void displayImage( ImageView img,String url,int round,int defaultImagID) {
        Glide.with(context)
                .load(url)
                .error(defaultImagID)
                .transform(new GlideRoundTransform(context,round))
                .into(img);
    }

    public boolean isdelete() {
        return isdelete;
    }

    public void setIsdelete(boolean isdelete) {
        this.isdelete = isdelete;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<OrderBiztemplateItemVo> getList() {
        return list;
    }

    /**
     * Swaps the list reference without notifying the adapter, so the caller must refresh the view
     * afterwards.
     */
    public void setList(List<OrderBiztemplateItemVo> list) {
        this.list = list;
    }
}
