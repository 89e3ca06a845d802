/*
 * Shows each cached video-assistant entry as a thumbnail cell loaded from a local path, and makes
 * the type badge visible on every bind. Taps on the cell and on its delete mark both reach the
 * base adapter's listener with the same position, so the receiver tells them apart by the clicked
 * view's id.
 */
package com.solvilor.loansapp.adapter.adapter2_9_3;

import android.content.Context;
import android.view.View;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.base_adapter.CommonBaseAdapter;
import com.solvilor.loansapp.adapter.base_adapter.ViewHolder;
import com.solvilor.loansapp.obj.update_2_9.VideoAssistantCacheVo;

import java.util.List;

public class VideoAssisentAdapter extends CommonBaseAdapter {
    private Context context;
    private boolean isdelete;
    private String flag;
    private int itemWidth;
    private List<String> list;

    public VideoAssisentAdapter(Context context, List list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, Object item, final int position) {
      final   VideoAssistantCacheVo bean = (VideoAssistantCacheVo) item;
        holder.getView(R.id.ll_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When no listener has been set, the tap is ignored.
                if (null != listener) {
                    listener.onCustomerListener(view, position);
                }
            }
        });
        holder.getView(R.id.delete_markView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listener) {
                    listener.onCustomerListener(view, position);
                }
            }
        });

        holder.getView(R.id.iv_type).setVisibility(View.VISIBLE);

        holder.setImageLoader(mContext, R.id.iv_img, "file://" + bean.getVideoPaths(), 0, R.drawable.defaultid);


    }
}
