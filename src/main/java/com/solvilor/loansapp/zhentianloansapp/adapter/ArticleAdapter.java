/*
 * Shows asset items as single-choice rows. Each ArticleVo supplies its asset name, and the row
 * whose position equals selecte is marked selected. The adapter never changes selecte on click: it
 * only forwards the click view and position to the inherited listener. The highlight therefore
 * moves only when setSelecte is called and the rows are bound again.
 */
package com.solvilor.loansapp.zhentianloansapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.ListBaseAdapter;
import com.solvilor.loansapp.obj.zt_obj.ArticleVo;

/**
 * 物品出账
 */
public class ArticleAdapter extends ListBaseAdapter<ArticleVo> {

    /**
     * Position of the highlighted row. The default -1 matches no position, so no row starts
     * selected.
     */
    private int selecte = -1;
    private LayoutInflater mLayoutInflater;

    public ArticleAdapter(Context context){
        mLayoutInflater =  LayoutInflater.from(context);
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_article, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        ArticleVo vo = mDataList.get(position);

        ViewHolder holder = (ViewHolder)holder1;
        holder.tv_name.setText(vo.getAssetName());

        // The else branch clears any selection left on a recycled holder. For example, with
        // selecte 2 only the third row's ll_item is selected.
        if(selecte == position){
            holder.ll_item.setSelected(true);
        }else
            holder.ll_item.setSelected(false);

        // Passes the row view and its bind-time position to the inherited listener when one is
        // set.
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onCustomerListener(v,position);
                }
            }
        });
    }

    private View findViewInViewGroupById(ViewGroup groupView, int id) {
        for (int i = 0; i < groupView.getChildCount(); i++) {
            View view = groupView.getChildAt(i);
            int vid = view.getId();
            if (vid == id){
                return view;
            }else if (view instanceof ViewGroup) {
                return findViewInViewGroupById((ViewGroup) view,id);
            }
        }
        return null;
    }

    public int getSelecte() {
        return selecte;
    }

    /**
     * Rows already on screen keep their old selected state until they are bound again.
     */
    public void setSelecte(int selecte) {
        this.selecte = selecte;
    }

    private class ViewHolder extends LRecyclerViewAdapter.ViewHolder {
        private LinearLayout ll_item;
        private TextView tv_name;
        private TextView tv_status;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
