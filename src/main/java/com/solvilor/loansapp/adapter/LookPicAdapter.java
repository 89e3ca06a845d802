/*
 * ViewPager adapter that shows each order image as a zoomable PhotoView loaded with Glide, one
 * page per list entry.
 */
package com.solvilor.loansapp.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.solvilor.loansapp.obj.order.OrderDataListVo;
import com.solvilor.loansapp.widget.photoview.PhotoView;

import java.util.ArrayList;

public class LookPicAdapter extends BaseVPAdapter<OrderDataListVo> {

    public LookPicAdapter(ArrayList<OrderDataListVo> mList, Context mContext) {
        super(mList, mContext, -1);
    }

    @Override
    public int getCount() {
        // A null or empty list gives zero pages. Otherwise the count equals the list size, and the
        // one-item branch gives the same result.
        if (mList == null || mList.size() == 0)
            return 0;
        if (mList.size() == 1)
            return 1;
        else
            return mList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(container.getContext());
        if (mList.get(position % mList.size()).getImageType() == 1) {
            Glide.with(mContext).load(mList.get(position % mList.size()).getUrl()).into(photoView);
        } else {
            Glide.with(mContext).load("file://" + mList.get(position % mList.size()).getUrl()).into(photoView);
        }
        // The view fills the container and is itself returned as the page key.
        container.addView(photoView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        return photoView;
    }
}
