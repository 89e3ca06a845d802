/*
 * Supplies a capital plan list through CommonBaseAdapter by passing the context, item list and row
 * layout id to the base class; convert sets no views, so each row is shown as inflated.
 */
package com.solvilor.loansapp.adapter.adapter4_2_4;

import android.content.Context;

import com.solvilor.loansapp.adapter.base_adapter.CommonBaseAdapter;
import com.solvilor.loansapp.adapter.base_adapter.ViewHolder;

import java.util.List;

public class CapitalPlanAdapter extends CommonBaseAdapter {

    private Context context;

    public CapitalPlanAdapter(Context context, List list, int resId) {
        super(context, list, resId);
        this.context = context;
    }

    @Override
    public void convert(ViewHolder viewHolder, Object item, int position) {

    }
}
