/*
 * Fills each interview customer row with a labelled order number, the order creation date, the
 * interviewee name, identity number and phone. These rows get no click handling.
 */
package com.solvilor.loansapp.adapter.adapter3_5_0;

import android.content.Context;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.base_adapter.CommonBaseAdapter;
import com.solvilor.loansapp.adapter.base_adapter.ViewHolder;
import com.solvilor.loansapp.obj.updata_3_5_0.CustomerInterviewVo;

import java.util.List;

public class CustomerAdapter extends CommonBaseAdapter {


    private Context context;

    public CustomerAdapter(Context context, List list, int layoutId) {
        super(context,  list, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, Object item, int position) {
        // Items must be CustomerInterviewVo instances. The getters' values go straight into the
        // text views with no empty checks.
        CustomerInterviewVo bean = (CustomerInterviewVo) item;

        holder.setText(R.id.tv_orderno,"订单号："+ bean.getOrderNo());
        holder.setText(R.id.tv_date, bean.getOrderCreateDateStr());
        holder.setText(R.id.tv_name, bean.getViName());

        holder.setText(R.id.tv_userNo, bean.getIdentityNo());
        holder.setText(R.id.tv_userPhone, bean.getCellphone());

    }


}
