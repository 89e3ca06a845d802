/*
 * Shows each OrderBiztemplateItemVo as a titled grid of attachment thumbnails and decides what a
 * tap on a thumbnail opens. For each row, convert builds a new InsPhotosGridViewAdapter over the
 * row's data list and registers a listener on it. The grid adapter reports a tap with the cell
 * position and its whole list. Taps on .png and .jpg items open LookInsurancePicturesActivity with
 * every non-.mp4 item, and taps on .mp4 items go to an external video player.
 */
package com.solvilor.loansapp.adapter.order.Insurance;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.OnCustomListener1;
import com.solvilor.loansapp.adapter.base_adapter.CommonBaseAdapter;
import com.solvilor.loansapp.adapter.base_adapter.ViewHolder;
import com.solvilor.loansapp.obj.order.OrderBiztemplateItemVo;
import com.solvilor.loansapp.obj.order.OrderDataListVo;
import com.solvilor.loansapp.obj.update_2_2.LookPicturesVo;
import com.solvilor.loansapp.ui.other.LookInsurancePicturesActivity;

import java.util.ArrayList;
import java.util.List;

public class InsPhotosAdapter extends CommonBaseAdapter {
    private List list;
    private Context context;
    private OrderBiztemplateItemVo obj;
    private GridView mGridView;
    private InsPhotosGridViewAdapter mGridViewAdapter;
    private TextView tv_photostitles;

    public InsPhotosAdapter(Context context, List list, int layoutResId) {
        super(context, list, layoutResId);
        this.context = context;
        this.list = list;
    }

    @Override
    public void convert(ViewHolder holder, Object object, int position) {
        // The field is overwritten on every bind, so it holds only the most recently bound row;
        // the tap listener below works from the list it is handed, not from this field.
        obj = (OrderBiztemplateItemVo) object;
        mGridView = holder.getView(R.id.add_ins_photos_gridview);
        // 图片
        if (obj.getOrderDataList() != null && obj.getOrderDataList().size() > 0) {
            mGridView.setVisibility(View.VISIBLE);
            tv_photostitles = holder.getView(R.id.tv_photostitles);
            tv_photostitles.setVisibility(View.VISIBLE);
            tv_photostitles.setText(obj.getBiztemplateItemName());
        } else {
            mGridView.setVisibility(View.GONE);
        }
        // A fresh grid adapter is made on each bind, so a recycled row never keeps the items or
        // listener of the row it showed before.
        mGridViewAdapter = new InsPhotosGridViewAdapter(context, obj.getOrderDataList(), R.layout.item_upload);
        mGridView.setAdapter(mGridViewAdapter);

        mGridViewAdapter.setOnCustomListener(new OnCustomListener1() {
            @Override
            public void onCustomerListener(View view, int position, Object object) {
                ArrayList<OrderDataListVo> orderBiztemplateItemVo = (ArrayList<OrderDataListVo>) object;
                // Only the exact strings ".png" and ".jpg" open the viewer and only ".mp4" plays;
                // any other data type, including null, does nothing on tap.
                if (".png".equals(orderBiztemplateItemVo.get(position).getDataType()) || ".jpg".equals(orderBiztemplateItemVo.get(position).getDataType())) {
                    // 跳转查看图片
                    ArrayList<LookPicturesVo> picUrl = new ArrayList<>();
                    // Example: types [.jpg, .mp4, .png] with the .png tapped at position 2: the
                    // .jpg enters at 0, the .mp4 is skipped, the .png enters at 1, so picIndex
                    // ends as 1.
                    int picIndex = 0;
                    for (int i = 0; i < orderBiztemplateItemVo.size(); i++) {
                        // Every item that is not .mp4 goes into the viewer list, so the index
                        // passed to the viewer is the tapped image's place within that list.
                        if (!".mp4".equals(orderBiztemplateItemVo.get(i).getDataType())) {
                            if (i == position) {
                                picIndex = picUrl.size();
                            }
                            LookPicturesVo obj = new LookPicturesVo();
                            obj.setUrl(orderBiztemplateItemVo.get(i).getUrl());
                            obj.setDateType(6);// 证件类型
                            obj.setOrderType("insurance");
                            picUrl.add(obj);
                        }
                    }
                    if (picUrl.size() > 0) {
                        Intent intent = new Intent(context, LookInsurancePicturesActivity.class);
                        // The extra names "postion" and "picUrl" are what the viewer activity must
                        // read, so a rename here has to be matched there.
                        intent.putExtra("postion", picIndex);
                        intent.putExtra("picUrl", picUrl);
                        context.startActivity(intent);
                    }
                } else if (".mp4".equals(orderBiztemplateItemVo.get(position).getDataType())) {
                    // 打开视频
                    playvideo(orderBiztemplateItemVo.get(position).getUrl());
                }
            }
        });
    }

    /**
     * 根据网址播放视频.
     */
    public void playvideo(String url) {
        // The URL is handed to whichever installed app handles ACTION_VIEW for video/mp4;
        // startActivity throws ActivityNotFoundException when no such app exists.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), "video/mp4");
        context.startActivity(intent);
    }
}
