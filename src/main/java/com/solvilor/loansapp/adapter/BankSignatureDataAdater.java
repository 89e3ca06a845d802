/*
 * Outer list of signing records (BankSignDataListVo), one row per record. Each row holds a title
 * and a horizontal list of signature cells driven by BankSignDetailAdapter. A tap in a nested cell
 * is reported through OnCustomItemListener with both the outer row position and the inner cell
 * position, so the host can locate the exact item.
 */
package com.solvilor.loansapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.obj.banksign.BankSignDataListVo;

import java.util.ArrayList;

public class BankSignatureDataAdater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<BankSignDataListVo> data;
    /**
     * Optional; nested taps are dropped while it is null.
     */
    private OnCustomItemListener listener;

    public BankSignatureDataAdater(Context context, ArrayList<BankSignDataListVo> data) {
        this.context = context;
        this.data = data;
    }
    public void setOnCustomItemListener(OnCustomItemListener listener){
        this.listener = listener;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bank_sign_data, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder)holder;
        // The first row hides its divider view so separators appear only between rows.
        if (0 == position){
            viewHolder.view.setVisibility(View.GONE);
        }else{
            viewHolder.view.setVisibility(View.VISIBLE);
        }
        // isLender "0" titles the row as the main borrower's signing materials and "1" as the
        // spouse's; other values leave the title text unchanged.
        if ("0".equals(data.get(position).getIsLender())){
            viewHolder.tv_title.setText("主贷人面签资料");
        }else if ("1".equals(data.get(position).getIsLender())){
            viewHolder.tv_title.setText("主贷人配偶面签资料");
        }
        // A new inner adapter and layout manager are built on every bind, so the nested list
        // always shows the record now bound to this holder.
        viewHolder.adapter = new BankSignDetailAdapter(context,data.get(position).getOrderBiztempleteFsList());
        viewHolder.rv_list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false));
        viewHolder.rv_list.setAdapter(viewHolder.adapter);

        // Wraps the inner callback and adds the captured outer position, e.g. a tap on the third
        // image of row 1 reports (view, 1, 2).
        viewHolder.adapter.setOnCustomListener(new OnCustomListener() {
            @Override
            public void onCustomerListener(View view, int childPosition) {
                if (listener != null){
                    listener.OnCustomItemListener(view,position,childPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        TextView tv_title;
        RecyclerView rv_list;
        /**
         * Filled in onBindViewHolder, not in the constructor, and replaced on every bind.
         */
        BankSignDetailAdapter adapter;
        View view;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            view = itemView.findViewById(R.id.view);
            tv_title = itemView.findViewById(R.id.tv_title);
            rv_list = itemView.findViewById(R.id.rv_list);

        }
    }
}
