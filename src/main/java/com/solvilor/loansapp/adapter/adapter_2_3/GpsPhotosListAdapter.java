/*
 * Lists a GPS device's template items, one row each, with the item name as a header and a grid of
 * its files built through GpsPhotosAdapter; an item with no files hides its photo block. A tap on
 * a .jpg or .png file opens LookInsurancePicturesActivity with every non-.mp4 file of that item
 * and the tapped file's place among them. A tap on a .mp4 file hands its url to another app
 * through an ACTION_VIEW intent for video/mp4. The photos field holds whichever grid list was
 * tapped last and is shared by all rows.
 */
package com.solvilor.loansapp.adapter.adapter_2_3;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.OnCustomListener1;
import com.solvilor.loansapp.log.Log;
import com.solvilor.loansapp.obj.order.OrderBiztemplateItemVo;
import com.solvilor.loansapp.obj.order.OrderDataListVo;
import com.solvilor.loansapp.obj.update_2_2.LookPicturesVo;
import com.solvilor.loansapp.ui.other.LookInsurancePicturesActivity;

import java.util.ArrayList;
import java.util.List;

public class GpsPhotosListAdapter extends RecyclerView.Adapter<GpsPhotosListAdapter.MyViewHolder> {


    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_type;
        GridView gd_photos;
        LinearLayout ll_photos;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_type = itemView.findViewById(R.id.tv_type);
            gd_photos = itemView.findViewById(R.id.gd_photos);
            ll_photos = itemView.findViewById(R.id.ll_photos);
        }
    }

    private Context context;
    private List<OrderBiztemplateItemVo> list;
    /**
     * Overwritten on each tap with the tapped grid's list, so it always reflects the most recent
     * tap from any row.
     */
    private ArrayList<OrderDataListVo> photos;
    private int itemWidth;

    public GpsPhotosListAdapter(Context context, List<OrderBiztemplateItemVo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public GpsPhotosListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_gps_photos, parent, false);
        return new GpsPhotosListAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final GpsPhotosListAdapter.MyViewHolder holder, int position) {
        // Logs the item count on every bind.
        Log.e("tag", "" + list.size());
        final OrderBiztemplateItemVo orderBiztemplateItemVo = list.get(position);
        holder.tv_type.setText(orderBiztemplateItemVo.getBiztemplateItemName());

        // A null or empty file list hides the photo block; otherwise a fresh grid adapter is built
        // for this row on each bind.
        if (orderBiztemplateItemVo.getOrderDataList() != null && orderBiztemplateItemVo.getOrderDataList().size() > 0) {
            holder.ll_photos.setVisibility(View.VISIBLE);
            final GpsPhotosAdapter adapter = new GpsPhotosAdapter(context, orderBiztemplateItemVo.getOrderDataList(), R.layout.item_upload);
            holder.gd_photos.setAdapter(adapter);

            adapter.setOnCustomListener(new OnCustomListener1() {
                @Override
                public void onCustomerListener(View view, int position, Object obj) {
                    // The cast expects obj to be an ArrayList; GpsPhotosAdapter passes the list it
                    // was constructed with.
                    photos = (ArrayList<OrderDataListVo>) obj;
                    if (".png".equals(photos.get(position).getDataType()) || ".jpg".equals(photos.get(position).getDataType())) {
                        ArrayList<LookPicturesVo> picsList = new ArrayList<>();
                        int index = 0;
                        // Example: for the types [.jpg, .mp4, .png, .jpg] and a tap at position 2,
                        // i=0 raises index to 1, i=1 is skipped as .mp4, and i=2 and i=3 are added
                        // without raising it. picsList then holds 3 entries and index 1 is the
                        // .png. Types other than .mp4, even unknown ones, are included and
                        // counted.
                        for (int i = 0; i < photos.size(); i++) {
                            if (!".mp4".equals(photos.get(i).getDataType())) {
                                if (i < position) {
                                    index++;
                                }
                                LookPicturesVo picsObj = new LookPicturesVo();
                                picsObj.setUrl(photos.get(i).getUrl());
                                picsObj.setDateType(6);
                                picsObj.setOrderType("insurance");
                                picsList.add(picsObj);
                            }
                        }
                        if (picsList.size() > 0) {
                            Intent intent = new Intent(context, LookInsurancePicturesActivity.class);
                            // index counts only the non-mp4 entries before the tapped image, so it
                            // points into picsList rather than photos.
                            intent.putExtra("postion", index);
                            intent.putExtra("picUrl", picsList);
                            context.startActivity(intent);
                        }
                    } else if (".mp4".equals(photos.get(position).getDataType()))
                        playvideo(photos.get(position).getUrl());
                }
            });
        } else {
            // Hides the block explicitly, because a recycled holder may have shown it for a
            // previous item.
            holder.ll_photos.setVisibility(View.GONE);
        }

    }

    public interface OnRecyclerItemClickListener {
        void onItemClick(View view, int position);
    }

    private GpsPhotosListAdapter.OnRecyclerItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(GpsPhotosListAdapter.OnRecyclerItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    private GpsPhotosListAdapter.onRecyclerItemLongClickListener mOnItemLongClickListener;

    public void setOnItemLongClickListener(GpsPhotosListAdapter.onRecyclerItemLongClickListener listener) {
        this.mOnItemLongClickListener = listener;
    }

    public interface onRecyclerItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    /**
     * The path is parsed as given and typed as video/mp4 so that a video player can be chosen. If
     * no installed app handles that type, startActivity throws ActivityNotFoundException, and
     * nothing here catches it.
     */
    public void playvideo(String videoPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(videoPath);

        intent.setDataAndType(uri, "video/mp4");

        context.startActivity(intent);
    }
}
