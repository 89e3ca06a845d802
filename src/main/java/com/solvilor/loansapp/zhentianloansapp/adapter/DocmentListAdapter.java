/*
 * Lists documents by name, with one item_docment row for each DocmentVo. Only the download icon
 * reacts to taps: onBindViewHolder gives iv_download a click listener that reports the icon view
 * and the row position to the listener inherited from ListBaseAdapter. This adapter does not
 * handle taps elsewhere on the row.
 */
package com.solvilor.loansapp.zhentianloansapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.ListBaseAdapter;
import com.solvilor.loansapp.obj.zt_obj.DocmentVo;

public class DocmentListAdapter extends ListBaseAdapter<DocmentVo> {

    private int selecte = -1;
    private LayoutInflater mLayoutInflater;

    public DocmentListAdapter(Context context){
        mLayoutInflater =  LayoutInflater.from(context);
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_docment, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        DocmentVo vo = mDataList.get(position);

        ViewHolder holder = (ViewHolder)holder1;
        holder.tv_title.setText(vo.getDocName());

        // Because the listener is on the icon rather than the row, the callback's view argument is
        // always iv_download, and the position is the one captured at this bind. If no listener is
        // set, taps are ignored.
        holder.iv_download.setOnClickListener(new View.OnClickListener() {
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

    public void setSelecte(int selecte) {
        this.selecte = selecte;
    }

    /**
     * Finds the title and the download icon once for each inflated row.
     */
    private class ViewHolder extends LRecyclerViewAdapter.ViewHolder {
        private TextView tv_title;
        private ImageView iv_download;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_download = (ImageView) itemView.findViewById(R.id.iv_download);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }
}
