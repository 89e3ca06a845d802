/*
 * Lists assets as plain text rows. onCreateViewHolder inflates item_text, and onBindViewHolder
 * writes each ArticleVo's asset name and amount into the single TextView. No click listener is
 * attached, so the rows only display data.
 */
package com.solvilor.loansapp.zhentianloansapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.ListBaseAdapter;
import com.solvilor.loansapp.obj.zt_obj.ArticleVo;

/**
 * 物品出账
 */
public class ArticleUseAdapter extends ListBaseAdapter<ArticleVo> {

    private int selecte = -1;
    private LayoutInflater mLayoutInflater;

    public ArticleUseAdapter(Context context){
        mLayoutInflater =  LayoutInflater.from(context);
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_text, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        ArticleVo vo = mDataList.get(position);
        ViewHolder holder = (ViewHolder)holder1;
        // Joins name and amount with a slash through string concatenation. An asset named Desk
        // with amount 3 shows as Desk/3, and a null value prints as null.
        holder.tv_text.setText(vo.getAssetName()+"/"+vo.getAssetAmt());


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

    public void setSelecte(int selecte) {
        this.selecte = selecte;
    }

    /**
     * Holds only tv_text, found once for each inflated row so that binding avoids repeated view
     * lookups.
     */
    private class ViewHolder extends LRecyclerViewAdapter.ViewHolder {
        private TextView tv_text;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_text = itemView.findViewById(R.id.tv_text);
        }
    }
}
