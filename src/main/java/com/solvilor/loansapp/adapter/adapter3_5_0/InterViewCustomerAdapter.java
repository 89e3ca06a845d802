/*
 * Renders interview customer rows whose status cell shows an approval outcome derived from the
 * result code. The serial number, name, identity number and phone are filled on every row.
 */
package com.solvilor.loansapp.adapter.adapter3_5_0;

import android.content.Context;
import android.graphics.Color;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.base_adapter.CommonBaseAdapter;
import com.solvilor.loansapp.adapter.base_adapter.ViewHolder;
import com.solvilor.loansapp.obj.updata_3_5_0.BizViCustomerVo;

import java.util.List;

public class InterViewCustomerAdapter extends CommonBaseAdapter {


    private Context context;


    public InterViewCustomerAdapter(Context context, List list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, Object item, int position) {
        BizViCustomerVo bean = (BizViCustomerVo) item;
        holder.setText(R.id.tv_orderno, "面签流水号：" + bean.getViNo());

        // The result string selects both text and colour: "0", "1" and "-1" each set a fixed label
        // and colour. Any other value, including null, changes neither the text nor the colour of
        // the status cell.
        if ("0".equals(bean.getResult())){
            holder.setTextColor(R.id.tv_date, Color.parseColor("#ff2525"));
            holder.setText(R.id.tv_date, "不通过");
        }else if ("1".equals(bean.getResult())){
            holder.setTextColor(R.id.tv_date, Color.parseColor("#6ac20b"));
            holder.setText(R.id.tv_date, "通过");
        }else if ("-1".equals(bean.getResult())){
            holder.setTextColor(R.id.tv_date, Color.parseColor("#191919"));
            holder.setText(R.id.tv_date, "未审批");
        }

        holder.setText(R.id.tv_name, bean.getViName());
        holder.setText(R.id.tv_userNo,bean.getIdentityNo());
        holder.setText(R.id.tv_userPhone, bean.getCellphone());

    }




}
