/*
 * Binds a CustInfoListVo into a row showing the person's relation label and name, and reports row
 * taps to the inherited listener. The relation label comes from an integer code. Unknown codes
 * give a blank label.
 */
package com.solvilor.loansapp.adapter.adapter_4_1;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.base_adapter.CommonBaseAdapter;
import com.solvilor.loansapp.adapter.base_adapter.ViewHolder;
import com.solvilor.loansapp.obj.update_3_9.CustInfoListVo;

import java.util.List;

public class LoanDataAdapter extends CommonBaseAdapter {

    private List mDatas;
    private int flag;

    public LoanDataAdapter(Context context, List list, int layoutId) {
        super(context, list, layoutId);
        // Holds the same list reference given to the constructor.
        mDatas = list;
    }

    @Override
    public void convert(ViewHolder holder, Object item, final int position) {
        CustInfoListVo custInfoListVo = (CustInfoListVo) item;

        holder.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onCustomerListener(v, position);
                }
            }
        });

        // Starts empty so that codes outside 1–4 clear the label.
        String relation = "";
        // Code 1 maps to 主贷人, 2 to 主贷人配偶, 3 to 担保人 and 4 to 担保人配偶; for example, 3 shows 担保人.
        if(1 == custInfoListVo.getReleation()){
            relation = "主贷人";
        } else if(2 == custInfoListVo.getReleation()){
            relation = "主贷人配偶";
        } else if(3 == custInfoListVo.getReleation()){
            relation = "担保人";
        } else if(4 == custInfoListVo.getReleation()){
            relation = "担保人配偶";
        }
        holder.setText(R.id.tv_relation, relation);
        // An empty name leaves tv_name untouched instead of clearing it.
        if(!TextUtils.isEmpty(custInfoListVo.getName())){
            holder.setText(R.id.tv_name, custInfoListVo.getName());
        }
        // Setting a listener on ll_item again replaces the one set above, and both report the same
        // position.
        holder.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onCustomerListener(v, position);
                }
            }
        });

    }
}
