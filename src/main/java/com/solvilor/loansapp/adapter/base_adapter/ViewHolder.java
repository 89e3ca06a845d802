/*
 * Wraps one inflated row view and caches that row's child views by id, so later binds skip
 * findViewById. The static setConvertViewData either inflates a new row and stores the holder in
 * the row's tag, or takes that holder back from a recycled row. The setters then look up children
 * through getView. Each returns this, so several calls can be chained in one statement inside an
 * adapter's convert.
 */
package com.solvilor.loansapp.adapter.base_adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solvilor.loansapp.util.glideutil.GlideRoundTransform;

public class ViewHolder {
    //store one item's view
    private SparseArray<View> mViews;
    private View mConvetView;
    private int mPostion;
    //Constructors
    public ViewHolder(Context context, ViewGroup parent, int layoutID, int position){
        this.mPostion = position;
        this.mViews = new SparseArray<View>();
        // attachToRoot is false, so the parent only supplies layout params. The list adds the
        // returned row itself.
        mConvetView = LayoutInflater.from(context).inflate(layoutID,parent,false);
        // setConvertViewData reads this tag to find the holder again when the row is recycled.
        mConvetView.setTag(this);
    }

    /**
     * get View which from cache ,then specifize new view attribute
     * @param context
     * @param convertView
     * @param parent
     * @param layoutId
     * @param position
     * @return
     */
    public static ViewHolder setConvertViewData(Context context,View convertView,
                                                ViewGroup parent,int layoutId,int position){
        if (convertView == null){
            return new ViewHolder(context,parent,layoutId,position);
        }else{
            // Assumes the recycled view was inflated by this class. A view with a different tag
            // fails the cast, and one with no tag gives null.
            ViewHolder holder = (ViewHolder)convertView.getTag();
            holder.mPostion = position;
            return holder;
        }
    }

    public <T extends View> T getView(int viewId){
        // The first call for an id runs findViewById and stores the result; later calls read the
        // SparseArray. The cast to T is unchecked, so a wrong type only fails where the caller
        // uses the result.
        View view = mViews.get(viewId);
        if (view == null){
            view = mConvetView.findViewById(viewId);
            mViews.put(viewId,view);
        }
        return (T)view;
    }

    public View getConvetView(){
        return mConvetView;
    }

    public ViewHolder setText(int viewId,String ext){
        ((TextView) getView(viewId)).setText(ext);
        return this;
    }

    public ViewHolder setTextColor(int viewId,int color){
        ((TextView) getView(viewId)).setTextColor(color);
        return this;
    }

    public ViewHolder setText(int viewId,String ext,int color){
        ((TextView) getView(viewId)).setText(ext);
        // A color of 0 skips the background call, so the view keeps the background it already had.
        if(color != 0)
            ((TextView) getView(viewId)).setBackgroundColor(color);//text 背景色
        return this;
    }


    /**
     * set spanString
     * @param viewId
     * @param spanString
     * @return
     */
    public ViewHolder setText(int viewId, SpannableStringBuilder spanString) {
        ((TextView) getView(viewId)).setText(spanString);

        return this;
    }

    /**
     * set spanString
     * @param viewId
     * @param spanString
     * @return
     */
    public ViewHolder setText(int viewId, SpannableString spanString) {
        ((TextView) getView(viewId)).setText(spanString);

        return this;
    }

    public ViewHolder setImagRes(int viewId,int resId){
        ((ImageView) getView(viewId)).setImageResource(resId);
        return this;
    }

    public ViewHolder setImagBitRes(int viewId,Bitmap resId){
        ((ImageView) getView(viewId)).setImageBitmap(resId);
        return this;
    }

    /**
     * Hides the view with GONE, so it also gives up its space. setVisibleV below makes it VISIBLE
     * again.
     */
    public ViewHolder setVisible(int viewId){
        ((TextView) getView(viewId)).setVisibility(View.GONE);
        return this;
    }
    public ViewHolder setVisibleV(int viewId){
        ((TextView) getView(viewId)).setVisibility(View.VISIBLE);
        return this;
    }
    /**
     * Glide loads the url in the background, rounds the image by round through
     * GlideRoundTransform, and shows defaultImagID if the load fails.
     */
    public ViewHolder setImageLoader(Context context,int viewId,String url,int round,int defaultImagID){
        ImageView img = getView(viewId);
        Glide.with(context)
                .load(url)
                .transform(new GlideRoundTransform(context,round))
                .error(defaultImagID)
                .into(img);
        return this;
    }
}
