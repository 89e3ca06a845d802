/*
 * Shows one image per row, loading the bucket base URL followed by the stored key string; the key
 * comes from mDatas by position rather than from o.
 */
package com.solvilor.loansapp.adapter.adapter2_7;

import android.content.Context;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.base_adapter.CommonBaseAdapter;
import com.solvilor.loansapp.adapter.base_adapter.ViewHolder;

import java.util.ArrayList;

public class YDQImageAdapter extends CommonBaseAdapter {
    private ArrayList<String> mDatas;

    public YDQImageAdapter(Context context, ArrayList<String> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.mDatas = mDatas;
    }

    @Override
    public void convert(ViewHolder holder, Object o, int position) {
        String s = mDatas.get(position);

        // The key is appended directly after the base URL, with no encoding or trimming.
        holder.setImageLoader(mContext, R.id.iv_img, "https://oss-bucket.example/" + s, 0, 0);

    }
}
