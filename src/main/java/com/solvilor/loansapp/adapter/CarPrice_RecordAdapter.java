/*
 * Binds each vehicle valuation record to a list row. Each row shows the brand, series and model
 * joined with "|", then the city, licence date and mileage, and a price line whose amount is
 * coloured. convert reads the record from its own list reference at the row position, not from the
 * item argument. setPrice builds the styled price text and writes it into the row.
 */
package com.solvilor.loansapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.base_adapter.CommonBaseAdapter;
import com.solvilor.loansapp.adapter.base_adapter.ViewHolder;
import com.solvilor.loansapp.log.Log;
import com.solvilor.loansapp.obj.Valuation;

import java.util.List;

public class CarPrice_RecordAdapter extends CommonBaseAdapter {


    /**
     * Same list that is passed to the superclass. convert indexes it by position, so it has to
     * stay in step with what the base adapter displays.
     */
    private List<Valuation> mdatas;


    public CarPrice_RecordAdapter(Context context, List<Valuation> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        mdatas = mDatas;
    }

    @Override
    public void convert(ViewHolder holder, Object item, final int position) {

        holder.setText(R.id.car_type,mdatas.get(position).getVbrand()+"|"+mdatas.get(position).getVserise()+"|"+mdatas.get(position).getVmodel());
        holder.setText(R.id.location,mdatas.get(position).getVcity());
        holder.setText(R.id.time,mdatas.get(position).getVlicenseDate());
        holder.setText(R.id.melage,mdatas.get(position).getVmileage());
        // Logs the raw price string at error level on every bind.
        Log.e("价格",mdatas.get(position).getVprices());
        setPrice(holder, mdatas.get(position).getVprices());



    }

    private void setPrice(ViewHolder holder, String str) {
        String string = "评估价: "+str+"元";
        SpannableStringBuilder spannable = new SpannableStringBuilder(string);
        // The span starts one past the colon and runs to the end. For a price of "12.5", the text
        // "评估价: 12.5元" has its colon at index 3, so " 12.5元" from index 4 is coloured, including
        // the leading space and the unit. The label keeps the default colour.
        int indexPrice = string.indexOf(":");
        int length = string.length();
        // 冒号之后的价格部分标色
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFF8000")), indexPrice + 1, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.setText(R.id.slaes_price, spannable);
    }
}
