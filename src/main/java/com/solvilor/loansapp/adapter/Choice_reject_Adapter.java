/*
 * One adapter serves several pick lists, and mflag, fixed at construction, decides how each row's
 * label is built. Flags 1 and 2 read names from audit and workflow objects, and 5 reads a package
 * name. Flags 3 and 4 use the item's toString with "%" or "期" appended. Taps on the row go to the
 * inherited listener with the position.
 */
package com.solvilor.loansapp.adapter;

import android.content.Context;
import android.view.View;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.base_adapter.CommonBaseAdapter;
import com.solvilor.loansapp.adapter.base_adapter.ViewHolder;
import com.solvilor.loansapp.obj.order.CustomWorkflowItem;
import com.solvilor.loansapp.obj.order.OrderAuditVo;
import com.solvilor.loansapp.obj.update_2_1.CreditPackageVo;

import java.util.List;

public class Choice_reject_Adapter extends CommonBaseAdapter {
    /**
     * Values other than 1 to 5 leave product_txt1 untouched, so the row keeps whatever the layout
     * or a reused view last held.
     */
    int mflag;

    List mDatas;

    public Choice_reject_Adapter(Context context, List mDatas, int itemLayoutId,int flag) {
        super(context, mDatas, itemLayoutId);
        mflag = flag;
        this.mDatas = mDatas;
    }

    @Override
    public void convert(ViewHolder holder, Object item, final int position) {


        // Example: with flag 3 and an item 5 the row reads "5%"; with flag 4 it reads "5期".
        if(mflag == 3){
            holder.setText(R.id.product_txt1,mDatas.get(position).toString()+"%");
        }
        if(mflag == 1){
            // For flags 1, 2 and 5 the items must be of the matching type, or the cast throws.
            holder.setText(R.id.product_txt1,((OrderAuditVo) item).getName());
        }
        if(mflag == 4){
            holder.setText(R.id.product_txt1,mDatas.get(position).toString()+"期");
        }
        if(mflag == 2){
            holder.setText(R.id.product_txt1,((CustomWorkflowItem) item).getNodeName());
        }
        if(mflag == 5){
            holder.setText(R.id.product_txt1,((CreditPackageVo) item).getPackageName());
        }


        holder.getView(R.id.ll_product).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCustomerListener(v,position);
                }
            }
        });
    }
}
