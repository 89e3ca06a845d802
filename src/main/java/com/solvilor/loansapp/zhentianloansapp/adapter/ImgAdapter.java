/*
 * Renders each string item as a remote image through CommonBaseAdapter's convert hook. Taps on the
 * row are forwarded, with the position, to the inherited listener.
 */
package com.solvilor.loansapp.zhentianloansapp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.base_adapter.CommonBaseAdapter;
import com.solvilor.loansapp.adapter.base_adapter.ViewHolder;
import com.solvilor.loansapp.util.glideutil.GlideUtil;

import java.util.ArrayList;

public class ImgAdapter extends CommonBaseAdapter {

    private ArrayList<String> datas;

    public ImgAdapter(Context context, ArrayList<String> lists, int layoutItemID) {
        super(context, lists, layoutItemID);
        datas = lists;
    }

    @Override
    public void convert(ViewHolder holder, Object t, int position) {
        final ImageView iv_img = (ImageView) holder.getView(R.id.iv_img);
        final LinearLayout ll_item = (LinearLayout) holder.getView(R.id.ll_item);
        // The address is a fixed base followed by the item's toString, so an item photo1.jpg loads
        // from that base plus photo1.jpg. R.drawable.defaultid is passed as the default image
        // argument.
        GlideUtil.displayImage(mContext, iv_img, "https://files.example/"+t.toString(), R.drawable.defaultid);

        ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onCustomerListener(v,position);
                }
            }
        });
    }
}
