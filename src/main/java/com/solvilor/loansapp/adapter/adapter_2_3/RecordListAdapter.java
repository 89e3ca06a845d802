/*
 * Feeds a ListView with follow-up feedback records, one item_latent_record row per record. getView
 * reuses rows through a ViewHolder stored in the view's tag. It then fills in the salesman and
 * team, the time, the tracking situation and a rating badge whose background depends on the rating
 * letter. Rows are recycled, so every text and background is set on each call.
 */
package com.solvilor.loansapp.adapter.adapter_2_3;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvilor.loansapp.R;

import java.util.ArrayList;

/**
 * 潜在客户反馈记录：每行一条跟进反馈（等级、业务员及团队、时间、跟进情况）。
 * 列表按引用持有，改动后 notifyDataSetChanged 即显示。
 */
public class RecordListAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<RecordListObj> mData;

    public RecordListAdapter(Context context, ArrayList<RecordListObj> data) {
        this.context = context;
        this.mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids shift whenever the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Only a new row inflates the layout and looks up its views; a recycled row gets its
        // holder back from the tag.
        if (view == null) {
            view = View.inflate(context, R.layout.item_latent_record, null);
            holder = new ViewHolder();
            holder.tv_rating = (TextView) view.findViewById(R.id.tv_rating);
            holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            holder.tv_time = (TextView) view.findViewById(R.id.tv_time);
            holder.tv_information = (TextView) view.findViewById(R.id.tv_information);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        RecordListObj obj = mData.get(i);
        // The team is shown only when present: name X with team Y gives "X（Y）", and a missing team
        // gives just "X".
        if (TextUtils.isEmpty(obj.getTeamName())) {
            holder.tv_name.setText(obj.getSalesmanName());
        } else {
            holder.tv_name.setText(obj.getSalesmanName() + "（" + obj.getTeamName() + "）");
        }
        holder.tv_time.setText(obj.getFedbackTimeStr());
        holder.tv_information.setText(obj.getTrackingSituation());
        //跟进等级
        holder.tv_rating.setText(obj.getTrackingRating());
        // The comparison is case-sensitive and tolerates null: "a", null or any other value falls
        // back to rating_o_bg.
        if ("A".equals(obj.getTrackingRating())) {
            holder.tv_rating.setBackgroundResource(R.drawable.rating_a_bg);
        } else if ("B".equals(obj.getTrackingRating())) {
            holder.tv_rating.setBackgroundResource(R.drawable.rating_b_bg);
        } else if ("C".equals(obj.getTrackingRating())) {
            holder.tv_rating.setBackgroundResource(R.drawable.rating_c_bg);
        } else {
            holder.tv_rating.setBackgroundResource(R.drawable.rating_o_bg);
        }
        return view;
    }

    /**
     * Holds the looked-up views so recycled rows can skip findViewById.
     */
    public static class ViewHolder {
        public TextView tv_rating;
        public TextView tv_name;
        public TextView tv_time;
        public TextView tv_information;
    }
}
