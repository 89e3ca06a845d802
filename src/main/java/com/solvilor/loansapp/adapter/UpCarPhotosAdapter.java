/*
 * Shows vehicle assessment photos as BizVehicleAssessVo tiles whose look depends on a flag the
 * caller sets before binding. With flags 2 and 3, ".jpg" items load from the remote base URL and
 * other items load from a local file path, and every tile except the last shows a delete mark.
 * Flag 4 shows remote images without delete marks. Any other flag shows only the placeholder.
 * Image clicks and delete-mark clicks both go to the inherited listener with the position, so the
 * receiver tells them apart by the clicked view.
 */
package com.solvilor.loansapp.adapter;

import android.content.Context;
import android.view.View;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.base_adapter.CommonBaseAdapter;
import com.solvilor.loansapp.adapter.base_adapter.ViewHolder;
import com.solvilor.loansapp.obj.up.BizVehicleAssessVo;

import java.util.List;

//车辆评估照片适配器
public class UpCarPhotosAdapter extends CommonBaseAdapter {

    private List mDatas;
    /**
     * convert reads this on every bind, so a change appears only on rows bound after it is set.
     */
    private int flag;

    public UpCarPhotosAdapter(Context context, List mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.mDatas = mDatas;

    }

    @Override
    public void convert(ViewHolder holder, Object item, final int positon) {
        final BizVehicleAssessVo mBizVehicleAssessVo = (BizVehicleAssessVo) item;
        holder.getView(R.id.ll_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCustomerListener(v, positon);
                }
            }
        });
        // In mode 4 the delete mark is hidden further down, so no delete click handler is attached
        // for it.
        if (flag != 4) {
            holder.getView(R.id.delete_markView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCustomerListener(v, positon);
                    }
                }
            });
        }
        switch (flag) {
            case 2:
                if (mBizVehicleAssessVo.getDataType().equals(".jpg")) {
                    holder.setImageLoader(mContext, R.id.iv_img, "https://oss.example/" + mBizVehicleAssessVo.getUrl(), 0, R.drawable.defaultid);
                } else {
                    holder.setImageLoader(mContext, R.id.iv_img, "file://" + mBizVehicleAssessVo.getUrl(), 0, R.drawable.defaultid);
                }
                // The last position never shows the delete mark. With 5 items, positions 0 to 3
                // show it and position 4 hides it.
                if (positon == mDatas.size() - 1) {
                    holder.getView(R.id.delete_markView).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.delete_markView).setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                if (mBizVehicleAssessVo.getDataType().equals(".jpg")) {
                    holder.setImageLoader(mContext, R.id.iv_img, "https://oss.example/" + mBizVehicleAssessVo.getUrl(), 0, R.drawable.defaultid);
                } else {
                    holder.setImageLoader(mContext, R.id.iv_img, "file://" + mBizVehicleAssessVo.getUrl(), 0, R.drawable.defaultid);
                }
                if (positon == mDatas.size() - 1) {
                    holder.getView(R.id.delete_markView).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.delete_markView).setVisibility(View.VISIBLE);
                }
                break;
            case 4:
                holder.setImageLoader(mContext, R.id.iv_img, "https://oss.example/" + mBizVehicleAssessVo.getUrl(), 0, R.drawable.defaultid);
                holder.getView(R.id.delete_markView).setVisibility(View.GONE);
                break;
            default:
                holder.getView(R.id.delete_markView).setVisibility(View.GONE);
                holder.setImageLoader(mContext, R.id.iv_img, "", 0, R.drawable.defaultid);
                break;
        }


    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
