/*
 * ListView adapter that lists to-do templates by name, each with an upload status. Each row's two
 * text views are reused through a holder stored in the row tag.
 */
package com.solvilor.loansapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.obj.order.OrderDataVo;

import java.util.ArrayList;

public class LvTodoAdapter extends BaseAdapter {
    private ArrayList<OrderDataVo> mOrderDataVo;
    private Context context;

    /**
     * The activity serves as the context for inflating rows and looking up colours. The caller's
     * list supplies the row data and sets the row count.
     */
    public LvTodoAdapter(Activity mActivity, ArrayList<OrderDataVo> data) {
        context = mActivity;
        mOrderDataVo = data;
    }

    @Override
    public int getCount() {
        return mOrderDataVo.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflates and looks up the two views only when no row is offered for reuse. Otherwise it
        // reads them back from the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_to_do, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tv_state = (TextView) convertView.findViewById(R.id.tv_state);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tv_name.setText(mOrderDataVo.get(position).getBiztemplateName());
        // beFinished 1 shows 已上传 (uploaded) in the darker colour and 0 shows 未上传 (not uploaded) in
        // the lighter one. Any other value sets neither, so the row keeps the text and colour it
        // already had.
        if (mOrderDataVo.get(position).getBeFinished() == 1) {
            viewHolder.tv_state.setText("已上传");
            viewHolder.tv_state.setTextColor(ContextCompat.getColor(context, R.color.tFF333333));
        } else if (mOrderDataVo.get(position).getBeFinished() == 0) {
            viewHolder.tv_state.setText("未上传");
            viewHolder.tv_state.setTextColor(ContextCompat.getColor(context, R.color.tFF999999));
        }
        return convertView;
    }

    public static class ViewHolder {
        public TextView tv_name;
        public TextView tv_state;
    }
}
