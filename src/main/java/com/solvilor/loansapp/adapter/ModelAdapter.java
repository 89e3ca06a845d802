/*
 * Binds model entries to list rows through CommonBaseAdapter. Each row shows a year header only
 * where the year changes, the model name and a formatted guide price. Row clicks are reported with
 * their position to the listener field.
 */
package com.solvilor.loansapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.base_adapter.CommonBaseAdapter;
import com.solvilor.loansapp.adapter.base_adapter.ViewHolder;
import com.solvilor.loansapp.obj.ModelObj;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ModelAdapter extends CommonBaseAdapter {
    private ArrayList<ModelObj> datas;

    /**
     * datas keeps the same list given to the base class, so convert can read the previous entry's
     * year.
     */
    public ModelAdapter(Context context, ArrayList<ModelObj> data, int layoutId) {
        super(context, data, layoutId);
        datas = data;
    }

    @Override
    public void convert(ViewHolder holder, Object o, final int position) {
        ModelObj item = (ModelObj) o;
        if (!TextUtils.isEmpty(item.getYear())) {
            // The first row always shows its year, and a later row hides it when it equals the
            // previous row's year. Years "a", "a", "b" give headers on rows 0 and 2 only. An empty
            // year sets nothing, so a reused row keeps its old header.
            if (position > 0) {
                if (item.getYear().equals(datas.get(position - 1).getYear())) {
                    holder.setText(R.id.tv_a_z, "");
                    holder.getView(R.id.tv_a_z).setVisibility(View.GONE);
                } else {
                    holder.setText(R.id.tv_a_z, item.getYear());
                    holder.getView(R.id.tv_a_z).setVisibility(View.VISIBLE);
                }
            } else {
                holder.setText(R.id.tv_a_z, item.getYear());
                holder.getView(R.id.tv_a_z).setVisibility(View.VISIBLE);
            }
        }
        holder.setText(R.id.tv_text, item.getModelName());
        holder.getView(R.id.tv_price).setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(item.getPrice())) {
            // The price is parsed as a double and formatted with the default locale's number
            // grouping. In an English locale "125800" becomes 指导价:125,800元 (guide price). Text
            // that is not a number makes parseDouble throw.
            holder.setText(R.id.tv_price, "指导价:" + DecimalFormat.getNumberInstance().format(Double.parseDouble(item.getPrice())) + "元");
        } else {
            holder.setText(R.id.tv_price, "指导价:");
        }
        // A new listener is set on every bind and captures this row's position. A click does
        // nothing while no listener is set.
        holder.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCustomerListener(v, position);
                }
            }
        });
    }
}
