/*
 * ViewPager adapter that loads pictures into zoomable PhotoViews. It chooses where each URL is
 * read from by the entry's order type and date type.
 */
package com.solvilor.loansapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.solvilor.loansapp.obj.update_2_2.LookPicturesVo;
import com.solvilor.loansapp.widget.photoview.PhotoView;

import java.util.ArrayList;

public class LookPictureAdapter extends BaseVPAdapter<LookPicturesVo> {

    public LookPictureAdapter(ArrayList<LookPicturesVo> mList, Context mContext) {
        super(mList, mContext, -1);
    }

    @Override
    public int getCount() {
        // Gives zero pages for a null or empty list and the list size otherwise.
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
        // An empty order type or "insurance" takes this branch, where Glide may load into the same
        // view up to three times. Each later load into the same target replaces the earlier one,
        // so the last call decides the image.
        if (TextUtils.isEmpty(mList.get(position).getOrderType()) || "insurance".equals(mList.get(position).getOrderType())) {
            Glide.with(mContext).load(mList.get(position % mList.size()).getUrl()).into(photoView);
            // For an empty order type with date type 1, the final image is the fixed remote prefix
            // plus the URL. Any other date type reads the URL as a local file.
            if (1 ==mList.get(position % mList.size()).getDateType()) {
                Glide.with(mContext).load("https://files.example/" + mList.get(position % mList.size()).getUrl()).into(photoView);
            } else {
                Glide.with(mContext).load("file://" + mList.get(position % mList.size()).getUrl()).into(photoView);
            }
            // For "insurance" this load comes last, so the raw URL is what gets shown.
            if ("insurance".equals(mList.get(position).getOrderType())) {
                Glide.with(mContext).load(mList.get(position % mList.size()).getUrl()).into(photoView);
            }
        } else {
            // Other order types load nothing when the URL is exactly "111" or "123", which leaves
            // an empty PhotoView as the page.
            if (!mList.get(position).getUrl().equals("111") && !mList.get(position).getUrl().equals("123")) {
                // Date type 2222 loads the URL unchanged and 1 adds the fixed remote prefix. Any
                // other value reads the URL as a local file path.
                if(2222 ==mList.get(position).getDateType()){
                    Glide.with(mContext).load(mList.get(position % mList.size()).getUrl()).into(photoView);
                }else if(1 ==mList.get(position % mList.size()).getDateType()){
                    Glide.with(mContext).load("https://files.example/" + mList.get(position % mList.size()).getUrl()).into(photoView);
                }
                else{
                    Glide.with(mContext).load("file://" + mList.get(position % mList.size()).getUrl()).into(photoView);
                }
            }
        }
        // The page fills the container, and the view is returned as its key.
        container.addView(photoView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        return photoView;
    }
}
