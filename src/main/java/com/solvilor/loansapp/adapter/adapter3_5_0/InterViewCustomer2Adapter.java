/*
 * Shows interview customers with name, identity number and phone, plus two action views for
 * playing and uploading a video. Both actions call the same base adapter listener with the row
 * position, so the handler must check the clicked view's id to know which action was chosen.
 */
package com.solvilor.loansapp.adapter.adapter3_5_0;

import android.content.Context;
import android.view.View;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.base_adapter.CommonBaseAdapter;
import com.solvilor.loansapp.adapter.base_adapter.ViewHolder;
import com.solvilor.loansapp.obj.updata_3_5_0.BizViCustomerVo;

import java.util.List;

public class InterViewCustomer2Adapter extends CommonBaseAdapter {


    private Context context;


    public InterViewCustomer2Adapter(Context context, List list, int layoutId) {
        super(context, list, layoutId);

    }

    @Override
    public void convert(ViewHolder holder, Object item, final int position) {
      final   BizViCustomerVo bean = (BizViCustomerVo) item;

        holder.setText(R.id.tv_name, bean.getViName());
        holder.setText(R.id.tv_userNo,bean.getIdentityNo());
        holder.setText(R.id.tv_userPhone, bean.getCellphone());

        holder.getView(R.id.playVideo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener, the tap does nothing.
                if(null!=listener){
                    listener.onCustomerListener(view,position);
                }
            }
        });


        // Uses the same callback as the play view; only the view argument differs, which is how
        // the two actions are told apart.
        holder.getView(R.id.uploadVideo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(null!=listener){
                    listener.onCustomerListener(view,position);
                }
            }
        });



    }




}
