/*
 * Fills a grid of uploaded pictures from a list of path strings, loading each one through
 * GlideUtil with a fixed base address prefixed and defaultid as the placeholder. convert binds one
 * cell and shows the delete mark on every cell except the last. It routes taps on both the image
 * and the mark to the inherited listener with the cell's position, and the caller tells them apart
 * by the View it receives.
 */
package com.solvilor.loansapp.zhentianloansapp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.base_adapter.CommonBaseAdapter;
import com.solvilor.loansapp.adapter.base_adapter.ViewHolder;
import com.solvilor.loansapp.util.glideutil.GlideUtil;

import java.util.ArrayList;

public class UploadPicAdapter extends CommonBaseAdapter{
    /**
     * The same list that is handed to the base adapter, kept here so convert can compare each
     * position with its current size.
     */
    private ArrayList<String> datas;

    public UploadPicAdapter(Context context, ArrayList<String> datas, int layoutId) {
        super(context, datas, layoutId);
        this.datas = datas;
    }

    @Override
    public void convert(ViewHolder holder, Object item, final int position) {
        final ImageView imageView = (ImageView) holder.getView(R.id.iv_img);
        ImageView deleteView = (ImageView) holder.getView(R.id.delete_markView);
        GlideUtil.displayImage(mContext, imageView, "https://oss-bucket.example/"+item.toString(), R.drawable.defaultid);

        // The last entry is the add-photo slot, so it has no delete mark
        if (position == datas.size() - 1) {
            deleteView.setVisibility(View.GONE);
        } else {
            deleteView.setVisibility(View.VISIBLE);
        }

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onCustomerListener(v, position);
            }
        });
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onCustomerListener(v, position);
            }
        });

    }

}
