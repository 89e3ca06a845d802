/*
 * Lists financial products by name and highlights the one whose tid equals productId. A tap on a
 * row is reported to the listener inherited from the base adapter, together with the row position.
 * The selected id is held here: callers change it through setProductId, and the highlight follows
 * on the next bind.
 */
package com.solvilor.loansapp.adapter;

import android.content.Context;
import android.view.View;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.base_adapter.CommonBaseAdapter;
import com.solvilor.loansapp.adapter.base_adapter.ViewHolder;
import com.solvilor.loansapp.obj.FinProductV2Vo;

import java.util.List;

public class ChoiceProductAdapter extends CommonBaseAdapter {

    /**
     * Empty by default, so no row is highlighted until an id is set, unless some product's tid is
     * itself empty.
     */
    private String productId = "";
    List<FinProductV2Vo> mdatas;



    public ChoiceProductAdapter(Context context, List<FinProductV2Vo> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        mdatas = mDatas;
    }

    @Override
    public void convert(ViewHolder holder, Object item, final int position) {

        if (mdatas.size() == 0) {
            holder.setText(R.id.product_txt1,"对不起没有可供选择的产品!");
        }

        // productId is on the left, so a null tid gives false rather than throwing. productId
        // itself must not be null here.
        if(productId.equals(mdatas.get(position).getTid())){
            holder.getView(R.id.ll_product).setSelected(true);
        }else{
            holder.getView(R.id.ll_product).setSelected(false);
        }
        holder.setText(R.id.product_txt1,mdatas.get(position).getName());
        // A new listener is attached on each bind, so the captured position matches the row
        // currently shown.
        holder.getView(R.id.ll_product).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCustomerListener(v,position);
                }
            }
        });
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
