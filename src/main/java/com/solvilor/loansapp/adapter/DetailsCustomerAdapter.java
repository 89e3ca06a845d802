/*
 * Labels each customer row by role code: main borrower, spouse, guarantor or guarantor's spouse.
 * Only the row at selectIndex is marked as selected, through the view's selected state. This class
 * changes only that state and sets no text colour.
 */
package com.solvilor.loansapp.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.base_adapter.CommonBaseAdapter;
import com.solvilor.loansapp.adapter.base_adapter.ViewHolder;
import com.solvilor.loansapp.obj.CustomerObj;

import java.util.List;

public class DetailsCustomerAdapter extends CommonBaseAdapter {

    /**
     * Default 0 highlights the first row until setSelectIndex is called.
     */
    private int selectIndex = 0;


    public DetailsCustomerAdapter(Context context, List mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, Object item, int position) {

        CustomerObj obj = (CustomerObj) item;
        // A null role throws before equals is reached, and codes outside 1 to 4 set no text.
        if (obj.getRole().equals("1")) {
            holder.setText(R.id.tv_client,"主贷人");
        }else if(obj.getRole().equals("2")){
            holder.setText(R.id.tv_client,"主贷人配偶");
        }else if(obj.getRole().equals("3")){
            holder.setText(R.id.tv_client,"担保人");
        }else if(obj.getRole().equals("4")){
            holder.setText(R.id.tv_client,"担保人配偶");
        }

        // Set in both branches so that reused views drop a stale selection.
        if (selectIndex == position) {
            holder.getView(R.id.tv_client).setSelected(true);
        } else {
            holder.getView(R.id.tv_client).setSelected(false);
        }
    }

    /**
     * Returns "" for null or empty input; any other input comes back unchanged.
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
