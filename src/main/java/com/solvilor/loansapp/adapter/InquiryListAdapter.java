/*
 * Lists people who can be queried. Each row shows a username, the node name in parentheses, and a
 * head photo loaded from a fixed URL prefix plus the photo path. A tap on the row is passed to the
 * inherited listener with its position. The flag field is only stored and returned through its
 * accessors here.
 */
package com.solvilor.loansapp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.base_adapter.CommonBaseAdapter;
import com.solvilor.loansapp.adapter.base_adapter.ViewHolder;
import com.solvilor.loansapp.obj.update_2_1.QueryListPeople;

import java.util.List;

public class InquiryListAdapter extends CommonBaseAdapter {
    /**
     * The current row's object and views are kept in fields that every bind overwrites, so they
     * describe only the row bound most recently.
     */
    private QueryListPeople listPeople;
    private TextView inquiry_name, department,inquiry_nodename;
    private List<QueryListPeople> mDatas;
    private int flag;

    public InquiryListAdapter(Context context, List<QueryListPeople> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        this.mDatas=mDatas;
    }

    @Override
    public void convert(ViewHolder holder, Object item,  final int position) {
        listPeople= (QueryListPeople) item;
        inquiry_name= (TextView) holder.getView(R.id.inquiry_name);
        inquiry_nodename= (TextView) holder.getView(R.id.inquiry_nodename);
        if(mDatas.size()>0){
            holder.setText(R.id.inquiry_name, listPeople.getUsername());
            // Example: a node name "Review" becomes "  (Review)", with two leading spaces before
            // the parenthesis.
            holder.setText(R.id.inquiry_nodename, " " + " (" + listPeople.getNodeName() + ")");
            // mContext is the context held by the base adapter.
            holder.setImageLoader(mContext,R.id.inquiry_head,("https://oss-bucket.example/"+ listPeople.getHeadPhoto()),500,R.mipmap.i_image_2dp);
        }

        // The listener is reset on every bind so that the captured position follows the reused
        // row.
        holder.getView(R.id.linear_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCustomerListener(v, position);
                }
            }
        });
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
