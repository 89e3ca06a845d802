/*
 * General-purpose single-line picker. mflag chooses how each item becomes the row text, and taps
 * on the row are reported to the inherited listener with the row index. Every mode writes into the
 * same product_txt1 view.
 */
package com.solvilor.loansapp.adapter;

import android.content.Context;
import android.view.View;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.base_adapter.CommonBaseAdapter;
import com.solvilor.loansapp.adapter.base_adapter.ViewHolder;
import com.solvilor.loansapp.obj.update_2_2.Che300ModelVo;
import com.solvilor.loansapp.obj.update_3_9.LoanTypeVo;

import java.util.List;

/**
 * 通用选择器
 */

public class Public_Choice_Adapter extends CommonBaseAdapter {


    List mDatas;
    /**
     * Selects the display mode: 0 for loan type, 1 for plain text, 3 for a percentage, 4 for a
     * period count, 8 for a car model. Any other value sets no text, so the row keeps what the
     * layout or a recycled row left.
     */
    int mflag;

    public Public_Choice_Adapter(Context context, List datas, int layoutId,int flag) {
        super(context, datas, layoutId);
        mDatas = datas;
        mflag = flag;
    }

    @Override
    public void convert(ViewHolder holder, final Object items, final int position) {
        // 百分比

        if (mflag == 3) {
            // Example: an item 12 shows as "12%" in mode 3 and as "12期" in mode 4.
            holder.setText(R.id.product_txt1,mDatas.get(position).toString() + "%");
        }
        // 产品名称
        if (mflag == 0){
            LoanTypeVo vo = (LoanTypeVo) items;
            holder.setText(R.id.product_txt1,vo.getBizName());
        }
        if (mflag == 1) {
            holder.setText(R.id.product_txt1,mDatas.get(position).toString());
        }
        // 期数
        if (mflag == 4) {
            holder.setText(R.id.product_txt1,mDatas.get(position).toString() + "期");
        }
        //车型
        if (mflag == 8) {
            Che300ModelVo vo = (Che300ModelVo) items;
            // Joins the brand, series and model names with "|" separators. Example: "A|B|C".
            holder.setText(R.id.product_txt1,vo.getBrand_name() + "|" + vo.getSeries_name() + "|" + vo.getModel_name().toString());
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
