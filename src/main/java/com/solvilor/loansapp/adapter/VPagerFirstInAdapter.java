/*
 * Pages through a fixed list of prebuilt guide-page views in a ViewPager. A page view is added to
 * the container when its page is instantiated and removed when the page is destroyed. The view
 * itself is the key object, which is why isViewFromObject compares identity. The last page wires
 * its tv_tiyan text view, and each earlier page its tv_jump text view, to the listener given to
 * setOnEnterListener, which receives the page position.
 */
package com.solvilor.loansapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.solvilor.loansapp.R;

import java.util.ArrayList;

//引导页适配器
public class VPagerFirstInAdapter extends PagerAdapter {
    private Context mContext;
    private ArrayList<View> list;

    public VPagerFirstInAdapter(Context mContext, ArrayList<View> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // This removes the same view object that instantiateItem added; the view stays in the
        // list, so revisiting the page adds it again.
        container.removeView(list.get(position));
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // With 3 pages, position 2 hooks tv_tiyan and positions 0 and 1 hook tv_jump. Each page
        // view must contain the matching TextView id, otherwise findViewById returns null and
        // setting the click listener throws.
        if((getCount() - 1) == position){
            ((TextView)list.get(position).findViewById(R.id.tv_tiyan)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener!=null){
                        listener.onCustomerListener(v,position);
                    }
                }
            });
        }else{
            ((TextView)list.get(position).findViewById(R.id.tv_jump)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener!=null){
                        listener.onCustomerListener(v,position);
                    }
                }
            });
        }
        // The page view is added as the container's first child and then returned, so it also
        // serves as the key object for this position.
        container.addView(list.get(position), 0);
        return list.get(position);
    }

    /**
     * This is null until setOnEnterListener is called; the null checks in the click handlers
     * ignore clicks that happen before then.
     */
    private OnCustomListener listener;
    public void setOnEnterListener(OnCustomListener listener) {
        this.listener = listener;
    }

    /**
     * Builds an ImageView that fills its parent, crops the drawable resource to the center and
     * shows it.
     */
    private ImageView CreateImageView(int resId) {
        ImageView imageView = new ImageView(mContext);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(resId);
        return imageView;
    }

}
