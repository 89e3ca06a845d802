/*
 * Binds one attachment per grid cell: .mp4 items show their icon image with the play badge, other
 * items show the image at their URL, with a default drawable until loaded. A tap on a cell is
 * forwarded through listener1 with the cell position and the adapter's whole list, which
 * InsPhotosAdapter casts to ArrayList<OrderDataListVo>.
 */
package com.solvilor.loansapp.adapter.order.Insurance;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.base_adapter.CommonBaseAdapter;
import com.solvilor.loansapp.adapter.base_adapter.ViewHolder;
import com.solvilor.loansapp.obj.order.OrderDataListVo;

import java.util.List;

public class InsPhotosGridViewAdapter extends CommonBaseAdapter {
    private Context context;
    private List list;
    private OrderDataListVo obj;

    public InsPhotosGridViewAdapter(Context context, List list, int layoutResId) {
        super(context, list, layoutResId);
        this.context = context;
        this.list = list;
    }

    @Override
    public void convert(final ViewHolder holder, Object object, final int position) {
        obj = (OrderDataListVo) object;


//是否播放标志
        ImageView delete_markView = (ImageView) holder.getView(R.id.iv_type);
        // The delete mark is hidden on every cell, and the play badge is set in both branches so a
        // recycled cell never keeps the badge of an earlier video.
        holder.getView(R.id.delete_markView).setVisibility(View.GONE);
        if (".mp4".equals(obj.getDataType())) {
            delete_markView.setVisibility(View.VISIBLE);
            holder.setImageLoader(context, R.id.iv_img, obj.getIcon(), 0, R.drawable.defaultid);
        } else {
            delete_markView.setVisibility(View.GONE);
            holder.setImageLoader(context, R.id.iv_img, obj.getUrl(), 0, R.drawable.defaultid);

        }
        holder.getView(R.id.ll_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener1 != null) {
                    // The whole list rather than one item is passed so the receiver can build a
                    // viewer list across all attachments; position is the value captured when this
                    // cell was bound.
                    listener1.onCustomerListener(v, position, list);
                }
            }
        });
    }
}
