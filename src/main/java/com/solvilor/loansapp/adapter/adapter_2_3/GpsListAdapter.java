/*
 * Fills a RecyclerView with one card per OrderGpsVo, showing the device number, state, supplier,
 * signal type, install details, main-device flag and model, plus a nested photo list built with
 * GpsPhotosListAdapter. The order-level strings and detailsVo given to the constructor are shared
 * by every row and are only used to build the edit request. Tapping a card's modify block casts
 * the context to GpsDataMaintenanceActivity and launches AllDataActivity for a result, so the
 * adapter must be created with that activity as its context or the cast throws. setList swaps the
 * backing list and redraws every row.
 */
package com.solvilor.loansapp.adapter.adapter_2_3;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.obj.gps.OrderGpsVo;
import com.solvilor.loansapp.obj.order.OrderDetailsVo;
import com.solvilor.loansapp.ui.gps.GpsDataMaintenanceActivity;
import com.solvilor.loansapp.ui.order.uploaddata.AllDataActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class GpsListAdapter extends RecyclerView.Adapter<GpsListAdapter.MyViewHolder> {
    private Context context;
    private ArrayList<OrderGpsVo> mData;
    /**
     * Request code passed with every edit launch started from this adapter.
     */
    private static final int ADD_GPS = 1001;
    /**
     * Order-level values fixed at construction; every row's edit map gets the same copies of them,
     * and setList does not change them.
     */
    private String name, orderId, orderNo, isInhand, isUpload, isFinish, isUserId;
    private OrderDetailsVo detailsVo;

    @Override
    public int getItemCount() {
        // mData must not be null here; setList is the only way to replace it after construction.
        return mData.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row view itself; passing parent
        // still lets the row's layout parameters be applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_gps_list, parent, false);
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Views are filled before the click listener is set, and both happen on every bind because
        // a holder can be reused for a different position.
        setData(holder, position);

        holder.ll_modify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The map pairs a fixed title and the code "gps" with the order values; note that
                // "series_no" carries orderId and "userId" carries isUserId.
                HashMap hashMap = new HashMap();
                hashMap.put("title", "编辑GPS");
                hashMap.put("code", "gps");
                hashMap.put("series_no", orderId);
                hashMap.put("userId", isUserId);
                hashMap.put("name", name);
                hashMap.put("orderNo", orderNo);
                hashMap.put("isInhand", isInhand);
                hashMap.put("isUploadData", isUpload);
                hashMap.put("isFinish", isFinish);
                // Both the tapped item and the whole list go into the map, so the edit screen
                // receives the selected device alongside all devices of the order.
                hashMap.put("orderGpsVo", mData.get(position));
                hashMap.put("orderGpsList", mData);
                hashMap.put("detailsVo", detailsVo);

                ((GpsDataMaintenanceActivity) context).startActivityForResult(AllDataActivity.class, hashMap, ADD_GPS);
            }
        });

    }

    public interface OnRecyclerItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnRecyclerItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnRecyclerItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    private onRecyclerItemLongClickListener mOnItemLongClickListener;

    public void setOnItemLongClickListener(onRecyclerItemLongClickListener listener) {
        this.mOnItemLongClickListener = listener;
    }

    public interface onRecyclerItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    /**
     * The list reference is stored, not copied; changes made to it elsewhere appear only after a
     * notify call such as the one in setList.
     */
    public GpsListAdapter(Context context, ArrayList<OrderGpsVo> mData, String name, String orderId, String orderNo, String isInhand, String isUpload, String isFinish, String isUserId, OrderDetailsVo detailsVo) {
        this.context = context;
        this.mData = mData;
        this.name = name;
        this.orderId = orderId;
        this.orderNo = orderNo;
        this.isInhand = isInhand;
        this.isUpload = isUpload;
        this.isFinish = isFinish;
        this.isUserId = isUserId;
        this.detailsVo = detailsVo;
    }

    /**
     * Every view is written on each bind so that a recycled holder does not keep text from its
     * previous row, except where a branch below leaves a view untouched.
     */
    private void setData(final MyViewHolder holder, int position) {

        // An empty or null number still shows the label prefix, with nothing after it.
        if (!TextUtils.isEmpty(mData.get(position).getGpsNo())) {
            holder.tv_num.setText("编号:" + mData.get(position).getGpsNo());
        } else {
            holder.tv_num.setText("编号:");
        }


        // A null state, or any value other than 1, 2 or 3, leaves tv_state, iv_state and ll_state
        // as they were set by the holder's last bind.
        if (mData.get(position).getGpsState() != null) {
            switch (mData.get(position).getGpsState()) {
                case 1:
                    holder.tv_state.setText("初始状态");
                    // Only state 1 hides the state block; states 2 and 3 make it visible again, so
                    // a recycled row that was state 1 shows it for them.
                    holder.ll_state.setVisibility(View.GONE);
                    break;
                case 2:
                    holder.tv_state.setText("已激活");
                    holder.iv_state.setImageResource(R.mipmap.order_normal);
                    holder.ll_state.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    holder.tv_state.setText("已拆除");
                    holder.iv_state.setImageResource(R.mipmap.gps_dismantle);
                    holder.ll_state.setVisibility(View.VISIBLE);
                    break;
            }
        }

        //设备厂商
        holder.tv_manufacturers.setText(mData.get(position).getGpsSupplier());

        // Signal type code "1" and code "2" each select a fixed label; null or any other code
        // blanks the field.
        if (mData.get(position).getSignalType() != null) {
            if ("1".equals(mData.get(position).getSignalType()))
                holder.tv_type.setText("有线");
            else if ("2".equals(mData.get(position).getSignalType()))
                holder.tv_type.setText("无线");
            else
                holder.tv_type.setText("");
        } else {
            holder.tv_type.setText("");
        }
        holder.tv_date.setText(mData.get(position).getInstallDate());
        holder.tv_people.setText(mData.get(position).getInstaller());
        holder.tv_phone.setText(mData.get(position).getInstallerPhone());
        holder.tv_installerPostion.setText(mData.get(position).getInstallerPostion());
        holder.tv_installerAdress.setText(mData.get(position).getInstallerAdress());
        // Only the value 1 shows the first label, and every other non-null value shows the second;
        // a null value leaves the text from the holder's last bind.
        if (mData.get(position).getBeMainGps() != null) {
            if (1 == mData.get(position).getBeMainGps()) {
                holder.tv_beMainGps.setText("是");
            } else {
                holder.tv_beMainGps.setText("否");
            }
        }
        holder.tv_gpsModel.setText(mData.get(position).getGpsModel());

        //添加图片
        GpsPhotosListAdapter adapter = new GpsPhotosListAdapter(context, mData.get(position).getOrderBiztemplateItemList());
        holder.lv_photos.setAdapter(adapter);
        LinearLayoutManager wlinearLayoutManager = new LinearLayoutManager(context);
        holder.lv_photos.setLayoutManager(wlinearLayoutManager);
    }

    /**
     * Looks up each child view once per inflated row so that binding does not search the tree
     * again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_num;
        public LinearLayout ll_modify, ll_state;
        public TextView tv_state;
        public ImageView iv_state;
        public TextView tv_manufacturers;
        public TextView tv_type;
        public TextView tv_date;
        public TextView tv_people;
        public TextView tv_phone;
        public RecyclerView lv_photos;
        public TextView tv_gpsModel, tv_beMainGps, tv_installerPostion, tv_installerAdress;


        public MyViewHolder(View itemView) {
            super(itemView);
            tv_num = (TextView) itemView.findViewById(R.id.tv_num);
            ll_modify = (LinearLayout) itemView.findViewById(R.id.ll_modify);
            ll_state = (LinearLayout) itemView.findViewById(R.id.ll_state);
            tv_state = (TextView) itemView.findViewById(R.id.tv_state);
            iv_state = (ImageView) itemView.findViewById(R.id.iv_state);
            tv_manufacturers = (TextView) itemView.findViewById(R.id.tv_manufacturers);
            tv_type = (TextView) itemView.findViewById(R.id.tv_type);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            tv_people = (TextView) itemView.findViewById(R.id.tv_people);
            tv_phone = (TextView) itemView.findViewById(R.id.tv_phone);
            lv_photos = (RecyclerView) itemView.findViewById(R.id.lv_photos);
            tv_gpsModel = itemView.findViewById(R.id.tv_gpsModel);
            tv_beMainGps = itemView.findViewById(R.id.tv_beMainGps);
            tv_installerPostion = itemView.findViewById(R.id.tv_installerPostion);
            tv_installerAdress = itemView.findViewById(R.id.tv_installerAdress);
        }
    }

    /**
     * The new list replaces the old reference, and notifyDataSetChanged rebinds every visible row
     * from it.
     */
    public void setList(ArrayList<OrderGpsVo> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }
}
