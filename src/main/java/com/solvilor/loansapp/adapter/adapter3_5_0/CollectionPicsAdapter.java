/*
 * Shows a grid of collection photos whose list entries are remote keys. It builds an image URL
 * with a width query for each non-empty key and passes a blank URL for empty ones. Cell taps and
 * delete-mark taps both reach the base adapter's listener with the row position. The isdelete flag
 * is only stored and read through its accessors.
 */
package com.solvilor.loansapp.adapter.adapter3_5_0;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.base_adapter.CommonBaseAdapter;
import com.solvilor.loansapp.adapter.base_adapter.ViewHolder;

import java.util.ArrayList;

public class CollectionPicsAdapter extends CommonBaseAdapter {

    private ArrayList<String> list = new ArrayList<String>();

    private boolean isdelete = false;

    public CollectionPicsAdapter(Context context, ArrayList<String> list, int layoutId) {
        super(context, list, layoutId);
        this.list = list;
    }

    @Override
    public void convert(ViewHolder holder, Object item, final int positon) {
        holder.getView(R.id.ll_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listener) {
                    listener.onCustomerListener(view, positon);
                }
            }
        });
        holder.getView(R.id.delete_markView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listener) {
                    listener.onCustomerListener(view, positon);
                }
            }
        });

        // Reads the list kept by the constructor rather than the item argument; it is the same
        // object handed to the base adapter, so positions match.
        if(!TextUtils.isEmpty(list.get(positon))) {


            holder.setImageLoader(mContext, R.id.iv_img, "https://oss.example/" + list.get(positon) + "?w=200", 0, R.drawable.defaultid);
        }else {
            holder.setImageLoader(mContext, R.id.iv_img, "", 0, R.drawable.defaultid);
        }
        // The type badge is hidden on every bind, so photo cells never show it.
        holder.getView(R.id.iv_type).setVisibility(View.GONE);

        // Only the last position hides the delete mark. With three entries, positions 0 and 1 show
        // it and position 2 hides it.
        if (positon == list.size() - 1) {
            holder.getView(R.id.delete_markView).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.delete_markView).setVisibility(View.VISIBLE);
        }

    }

    public boolean isdelete() {
        return isdelete;
    }

    public void setIsdelete(boolean isdelete) {
        this.isdelete = isdelete;
    }
}
