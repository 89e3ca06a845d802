/*
 * Province picker list with alphabetic section headers. Each row shows a province name, and the
 * first row for each pinyin initial also shows that initial as a header. A row gets a header by
 * comparing its initial with the first row in list that has the same initial, so rows should be
 * ordered by initial. setSelectedPos marks one row, which convert draws with a white background
 * while the other rows use the tFFF5F5F5 colour resource.
 */
package com.solvilor.loansapp.adapter;

import android.content.Context;
import android.view.View;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.base_adapter.CommonBaseAdapter;
import com.solvilor.loansapp.adapter.base_adapter.ViewHolder;
import com.solvilor.loansapp.obj.ProvincesObj;
import com.solvilor.loansapp.util.Pinyin4jUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 省选择适配器
 */

public class ProvincesListAdapter extends CommonBaseAdapter {
    private ArrayList<ProvincesObj> list;
    /**
     * -1 means no row is selected, so every row gets the unselected background.
     */
    private int mSelectedPos = -1;
    public ProvincesListAdapter(Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
        list = (ArrayList<ProvincesObj>) datas;
    }

    @Override
    public void convert(ViewHolder holder, Object items , final int position) {
        ProvincesObj vo = (ProvincesObj) items;
        // Example: if rows 3 and 4 share the initial G, getPositionForSection returns 3. Row 3
        // then shows "G" and row 4 hides its header.
        int section = getSectionForPosition(vo);
        //根据position获取首字母的Character ASCII值
        if(position == getPositionForSection(section)){
            holder.getView(R.id.tv_a_z).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_a_z, Pinyin4jUtil.getPinyinFirstToUpperCase(vo.getProvName()).substring(0, 1));
        } else {
            holder.getView(R.id.tv_a_z).setVisibility(View.GONE);
        }
        holder.setText(R.id.provinces_tv_1,vo.getProvName());
        if(mSelectedPos == position){
            holder.getView(R.id.provinces_linear).setBackgroundResource(R.color.white);
        }else{
            holder.getView(R.id.provinces_linear).setBackgroundResource(R.color.tFFF5F5F5);
        }
    }

    /**
     * 选择项
     * @param pos
     */
    public void setSelectedPos(int pos) {
        // notifyDataSetChanged makes every visible row rebind, which moves the highlight to the
        // new row.
        mSelectedPos = pos;
        // 刷新
        notifyDataSetChanged();
    }

    /**
     * 获取列表中的第Position对应的变量字段转换成char
     * @param items
     * @return
     */
    public int getSectionForPosition(ProvincesObj items) {
        String section = Pinyin4jUtil.getPinyinFirstToUpperCase(items.getProvName()).substring(0, 1);
        return section.charAt(0);
    }

    /**
     * 获取当前首字母在列表的位置
     * @param section
     * @return
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            // Pinyin is recomputed for each scanned row on every call, so each bind can cost work
            // up to the list length.
            String sortStr = Pinyin4jUtil.getPinyinFirstToUpperCase(list.get(i).getProvName());
            char firstChar = sortStr.substring(0, 1).toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }
}
