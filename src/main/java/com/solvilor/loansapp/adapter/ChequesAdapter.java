/*
 * Shows payee rows with a name and a bank account, and marks at most one row as selected by
 * comparing each position with currentIndex. setCurrentIndex does not refresh any views itself, so
 * rows show a new index only when they are next bound.
 */
package com.solvilor.loansapp.adapter;

import android.content.Context;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.base_adapter.CommonBaseAdapter;
import com.solvilor.loansapp.adapter.base_adapter.ViewHolder;
import com.solvilor.loansapp.obj.PayeeObj;

import java.util.List;

public class ChequesAdapter extends CommonBaseAdapter {

    private String tempId = "";
    /**
     * -1 means no row is selected, because positions start at 0.
     */
    private int currentIndex = -1;
    public ChequesAdapter(Context context, List mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, Object item, int position) {
        PayeeObj obj = (PayeeObj) item;
        // Only an isDistributor value of exactly "1" shows the payee's own name. Any other value,
        // including null, shows the fixed regional-manager label.
        if("1".equals(obj.getIsDistributor())){
            holder.setText(R.id.tv_chequesName,"收款人:"+obj.getName());

        }else{
            holder.setText(R.id.tv_chequesName,"收款人:区域负责人");

        }

        holder.setText(R.id.tv_bankNo,"银行账号:"+obj.getBankNo());
        // Both branches set the state because row views are reused. A reused row would otherwise
        // keep the selected look of an earlier position.
        if(currentIndex == position){
            holder.getView(R.id.iv_select).setSelected(true);
        }else{
            holder.getView(R.id.iv_select).setSelected(false);
        }
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }
}
