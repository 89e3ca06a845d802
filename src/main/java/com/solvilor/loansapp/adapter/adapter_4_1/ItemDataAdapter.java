/*
 * Binds an UrgeItemVo into a tile with a title and an icon loaded from a URL, and reports taps on
 * the tile to the inherited listener with the row position.
 */
package com.solvilor.loansapp.adapter.adapter_4_1;

import android.content.Context;
import android.view.View;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.base_adapter.CommonBaseAdapter;
import com.solvilor.loansapp.adapter.base_adapter.ViewHolder;
import com.solvilor.loansapp.obj.update_3_9.UrgeItemVo;

import java.util.List;

public class ItemDataAdapter extends CommonBaseAdapter {

    private List mDatas;
    private int flag;

    public ItemDataAdapter(Context context, List list, int layoutId) {
        super(context, list, layoutId);
        // Holds the same list reference given to the constructor.
        mDatas = list;
    }

    @Override
    public void convert(ViewHolder holder, Object item, final int position) {
        UrgeItemVo urgeItemVo = (UrgeItemVo) item;

        holder.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onCustomerListener(v, position);
                }
            }
        });

        holder.setText(R.id.tv_text, urgeItemVo.getShowTitle());
        // The icon is loaded through the holder from getIcoUrl(), passing mContext, 0 and the
        // defaultid drawable resource.
        holder.setImageLoader(mContext, R.id.iv_icon, urgeItemVo.getIcoUrl(), 0, R.drawable.defaultid);
    }
}
