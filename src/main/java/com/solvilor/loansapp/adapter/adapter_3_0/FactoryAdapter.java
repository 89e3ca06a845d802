/*
 * Shows one row per factory entry with its date string and factory number. convert casts every
 * item to FactoryVo, so a list holding any other type throws ClassCastException when that row is
 * bound.
 */
package com.solvilor.loansapp.adapter.adapter_3_0;

import android.content.Context;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.base_adapter.CommonBaseAdapter;
import com.solvilor.loansapp.adapter.base_adapter.ViewHolder;
import com.solvilor.loansapp.obj.update_2_9.FactoryVo;

import java.util.List;

public class FactoryAdapter  extends CommonBaseAdapter{

    public FactoryAdapter(Context context, List mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, Object o, int position) {
        FactoryVo factoryVo=(FactoryVo)o;
        holder.setText(R.id.tv_dateStr, factoryVo.getDateStr());
        holder.setText(R.id.tv_factoryNo, factoryVo.getFactoryNo());
    }
}
