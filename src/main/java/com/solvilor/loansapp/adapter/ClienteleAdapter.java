/*
 * Shows one tab per customer, labelled by role code 1 to 4: main borrower, their spouse,
 * guarantor, and guarantor's spouse. The tab at selectIndex is styled as selected with white text,
 * and every other tab gets black text. Callers move the highlight with setSelectIndex, and it
 * takes effect when rows are next bound.
 */
package com.solvilor.loansapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.base_adapter.CommonBaseAdapter;
import com.solvilor.loansapp.adapter.base_adapter.ViewHolder;
import com.solvilor.loansapp.obj.CustomerObj;

import java.util.List;

public class ClienteleAdapter extends CommonBaseAdapter {

    /**
     * Starts at 0, so the first row is highlighted before any selection is made.
     */
    private int selectIndex = 0;


    public ClienteleAdapter(Context context, List mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, Object item, int position) {

        CustomerObj obj = (CustomerObj) item;
        // getRole is called before equals, so a null role throws. A code outside 1 to 4 leaves the
        // label as the layout or a reused view set it.
        if (obj.getRole().equals("1")) {
            holder.setText(R.id.tv_client,"主贷人");
        }else if(obj.getRole().equals("2")){
            holder.setText(R.id.tv_client,"主贷人配偶");
        }else if(obj.getRole().equals("3")){
            holder.setText(R.id.tv_client,"担保人");
        }else if(obj.getRole().equals("4")){
            holder.setText(R.id.tv_client,"担保人配偶");
        }

        if (selectIndex == position) {
            holder.setTextColor(R.id.tv_client, Color.parseColor("#FFFFFFFF"));
            holder.getView(R.id.tv_client).setSelected(true);
        } else {
            // The colour is reset explicitly so that a reused view which was once selected does
            // not keep white text.
            holder.setTextColor(R.id.tv_client, holder.getView(R.id.tv_client).getContext().getResources().getColor(R.color.black));
            holder.getView(R.id.tv_client).setSelected(false);

        }
    }

    /**
     * Returns "" for null or empty input, and any other input unchanged.
     */
    private String returnStr(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        return str;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

}
