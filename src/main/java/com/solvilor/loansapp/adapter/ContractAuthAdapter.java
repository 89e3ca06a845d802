/*
 * Lists an order's contracts, each with a title, a signing state and one action button. Status 1
 * shows "unsigned" with a red button labelled sign or generate, depending on signType. Status 2
 * shows "signed" with a green view button. Button taps go to the inherited listener with the row
 * position, leaving the caller to choose the action for the contract at that position.
 */
package com.solvilor.loansapp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.base_adapter.CommonBaseAdapter;
import com.solvilor.loansapp.adapter.base_adapter.ViewHolder;
import com.solvilor.loansapp.obj.TsignOrderContract;

import java.util.List;

/**
 * @desc 合同列表适配器
 */

public class ContractAuthAdapter extends CommonBaseAdapter {

    public ContractAuthAdapter(Context context, List mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    /**
     * 在这里实现item中view的赋值操作
     *
     * @param holder
     * @param item
     */
    @Override
    public void convert(ViewHolder holder, Object item,final int position) {
        TsignOrderContract ctract = (TsignOrderContract) item;
        TextView textView = (TextView) holder.getView(R.id.tv_do);

        // Status values other than 1 and 2 set neither the status text nor the button, so the row
        // keeps what the layout or a reused view last showed.
        if(1==ctract.getStatus()){
            holder.setText(R.id.tv_contractStatus,"未签署");
            // Only signType 1 gets the sign label. Any other value, such as 0 or 2, gets the
            // generate label, with the same red background.
            if(1==ctract.getSignType()){
                holder.setText(R.id.tv_do,"签署合同");
                textView.setBackgroundResource(R.drawable.bg_r_red);

            }else{
                holder.setText(R.id.tv_do,"生成合同");
                textView.setBackgroundResource(R.drawable.bg_r_red);

            }
        }else if(2==ctract.getStatus()){
            holder.setText(R.id.tv_contractStatus,"已签署");
            holder.setText(R.id.tv_do,"查看合同");
            textView.setBackgroundResource(R.drawable.bg_r_green);

        }


        holder.setText(R.id.tv_contractTitle,ctract.getName());

        // The listener is reset on each bind so that the captured position follows the reused row.
        holder.getView(R.id.tv_do).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener != null) {
                    listener.onCustomerListener(v, position);
                }
            }
        });

    }


}
