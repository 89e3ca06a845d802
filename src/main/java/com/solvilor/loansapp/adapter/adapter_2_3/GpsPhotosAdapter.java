/*
 * Fills a grid cell for one OrderDataListVo file. The delete mark is hidden, a .mp4 file shows its
 * icon with the type marker visible, and a .jpg or .png file shows its url with the marker hidden.
 * A tap on the image is forwarded to listener1 with the cell position and the adapter's whole
 * list.
 */
package com.solvilor.loansapp.adapter.adapter_2_3;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.base_adapter.CommonBaseAdapter;
import com.solvilor.loansapp.adapter.base_adapter.ViewHolder;
import com.solvilor.loansapp.obj.order.OrderDataListVo;

import java.util.List;

public class GpsPhotosAdapter extends CommonBaseAdapter {

    private Context context;
    private List list;

    public GpsPhotosAdapter(Context context, List list, int resId) {
        super(context, list, resId);
        this.context = context;
        this.list = list;
    }

    @Override
    public void convert(ViewHolder viewHolder, Object item, final int position) {
        OrderDataListVo mData = (OrderDataListVo) item;
        // The delete mark is hidden in every cell, so this grid offers no removal.
        viewHolder.getView(R.id.delete_markView).setVisibility(View.GONE);

        ImageView iv_type = viewHolder.getView(R.id.iv_type);
        // Types other than .mp4, .jpg and .png match neither branch, so the recycled cell keeps
        // the marker visibility and image it had before.
        if (".mp4".equals(mData.getDataType())) {
            iv_type.setVisibility(View.VISIBLE);
            viewHolder.setImageLoader(context, R.id.iv_img, mData.getIcon(), 0, R.drawable.defaultid);
        } else if (".jpg".equals(mData.getDataType()) || ".png".equals(mData.getDataType())) {
            iv_type.setVisibility(View.GONE);
            viewHolder.setImageLoader(context, R.id.iv_img, mData.getUrl(), 0, R.drawable.defaultid);
        }

        viewHolder.getView(R.id.iv_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // listener1 comes from the base adapter. Passing the full list lets the receiver
                // index it with the position.
                if (listener1 != null)
                    listener1.onCustomerListener(view, position, list);
            }
        });
    }
}
