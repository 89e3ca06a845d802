/*
 * Province picker list with alphabetic section headers, built from ProvincesVo items. The header
 * initial comes from the pinyin of getNameCn, while the row label shows getName. A row shows the
 * initial only when it is the first row in list with that initial, so rows should be grouped by
 * initial. setSelectedPos stores a position and triggers a redraw.
 */
package com.solvilor.loansapp.adapter;

import android.content.Context;
import android.view.View;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.base_adapter.CommonBaseAdapter;
import com.solvilor.loansapp.adapter.base_adapter.ViewHolder;
import com.solvilor.loansapp.obj.ProvincesVo;
import com.solvilor.loansapp.util.Pinyin4jUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 省选择适配器
 */

public class ProvincesListAdapterNew extends CommonBaseAdapter {
    private ArrayList<ProvincesVo> list;
    /**
     * -1 means no row is selected.
     */
    private int mSelectedPos = -1;
    public ProvincesListAdapterNew(Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
        list = (ArrayList<ProvincesVo>) datas;
    }

    @Override
    public void convert(ViewHolder holder, Object items , final int position) {
        ProvincesVo vo = (ProvincesVo) items;
        // Example: if rows 5 and 6 give the same initial, the scan returns 5, so only row 5 shows
        // the header.
        int section = getSectionForPosition(vo);
        //根据position获取首字母的Character ASCII值
        if(position == getPositionForSection(section)){
            holder.getView(R.id.tv_a_z).setVisibility(View.VISIBLE);
            // The header letter and the section value both come from the same pinyin conversion of
            // getNameCn, so the displayed letter matches the one used for grouping.
            holder.setText(R.id.tv_a_z, Pinyin4jUtil.getPinyinFirstToUpperCase(vo.getNameCn()).substring(0, 1));
        } else {
            holder.getView(R.id.tv_a_z).setVisibility(View.GONE);
        }
        holder.setText(R.id.provinces_tv_1,vo.getName());
        if(mSelectedPos == position){
            holder.getView(R.id.provinces_linear).setBackgroundResource(R.color.white);
        }else{
            holder.getView(R.id.provinces_linear).setBackgroundResource(R.color.white);
        }
    }

    /**
     * 选择项
     * @param pos
     */
    public void setSelectedPos(int pos) {
        mSelectedPos = pos;
        // 刷新
        notifyDataSetChanged();
    }

    /**
     * 获取列表中的第Position对应的变量字段转换成char
     * @param items
     * @return
     */
    public int getSectionForPosition(ProvincesVo items) {
        // An empty pinyin result makes substring(0, 1) throw, so every getNameCn must convert to
        // at least one character.
        String section = Pinyin4jUtil.getPinyinFirstToUpperCase(items.getNameCn()).substring(0, 1);
        return section.charAt(0);
    }

    /**
     * 获取当前首字母在列表的位置
     * @param section
     * @return
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            // Scans list from row 0 and stops at the first match. -1 means no row has this
            // initial.
            String sortStr = Pinyin4jUtil.getPinyinFirstToUpperCase(list.get(i).getNameCn());
            char firstChar = sortStr.substring(0, 1).toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }
}
