/*
 * Horizontal list adapter for the signature positions of one bank signing record. Each cell shows
 * the position's name, an image loaded with Glide from the remote file base, and a finished icon.
 * Taps on a cell's container forward the view and position to the OnCustomListener given to
 * setOnCustomListener. BankSignatureDataAdater creates one instance for each of its rows.
 */
package com.solvilor.loansapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.obj.banksign.BankSignDataListVo;

import java.util.ArrayList;

public class BankSignDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<BankSignDataListVo.OrderBiztempleteFsListBean> data;
    /**
     * Optional; while it is null, taps on cells are ignored.
     */
    private OnCustomListener listener;

    public BankSignDetailAdapter(Context context, ArrayList<BankSignDataListVo.OrderBiztempleteFsListBean> data) {
        this.context = context;
        this.data = data;
    }
    public void setOnCustomListener(OnCustomListener listener){
        this.listener = listener;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent for layout parameters but not attached, since RecyclerView
        // attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_bank_sign_detail, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder)holder;
        viewHolder.tv_detail.setText(data.get(position).getFname());//签字位置
        // The remote base address is joined with the item's URL, and Glide shows the bank_sign_1
        // image if the load fails.
        Glide.with(context).load("https://files.example/" + data.get(position).getUrl())//图片
                .error(R.mipmap.bank_sign_1)
                .into(viewHolder.iv_img);
        // beFinished equal to 1 shows the icon; any other value hides it, which also resets
        // holders reused from finished items.
        if (1 == data.get(position).getBeFinished()){//点亮图标
            viewHolder.iv_icon.setVisibility(View.VISIBLE);
        }else{
            viewHolder.iv_icon.setVisibility(View.GONE);
        }
        viewHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onCustomerListener(v,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks up the four child views once per inflated cell so that binding only sets their
     * content.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        LinearLayout linearLayout;
        ImageView iv_img;
        ImageView iv_icon;
        TextView tv_detail;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            linearLayout = itemView.findViewById(R.id.linearLayout);
            iv_img = itemView.findViewById(R.id.iv_img);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_detail = itemView.findViewById(R.id.tv_detail);
        }
    }
}
