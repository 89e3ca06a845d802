/*
 * Binds order state changes as a vertical timeline. Each row picks its point images and dashed
 * connector by where it sits in the list: first, last or middle. Each row shows the change text
 * with a "查看全部"/"收起" toggle that appears only when the text overflows, plus the creation date and
 * the time taken. isShrink compares text height with the laid-out height to decide when the toggle
 * is needed. Row taps go to mOnItemClickListener, which must be set before rows are bound.
 */
package com.solvilor.loansapp.adapter.order;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.obj.order.OrderStateVo;
import com.solvilor.loansapp.util.glideutil.GlideRoundTransform;
import com.solvilor.loansapp.widget.DashView;

import java.util.List;

public class DateRecyclerViewAdapter extends RecyclerView.Adapter<DateRecyclerViewAdapter.MyViewHolder> {

    private Context context;
    private List<OrderStateVo> list;
    private int itemWidth;

    public DateRecyclerViewAdapter(Context context, List<OrderStateVo> list, int itemWidth) {
        this.context = context;
        this.list = list;
        this.itemWidth = itemWidth;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        //需要创建ViewHolder对象
        View view = LayoutInflater.from(context).inflate(R.layout.to_submit_item_line, viewGroup, false);

        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // With 3 items, row 0 takes this branch, row 2 the next and row 1 the last. A single-item
        // list matches only this first branch, so its dashed line stays visible.
        if (position == 0) {
            holder.blue_time_point.setImageResource(R.mipmap.tag_s_3dp);
            holder.txt_data_time.setVisibility(View.VISIBLE);
        } else if (position == list.size() - 1) {
            holder.blue_time_point.setImageResource(R.mipmap.tag_s_3dp);
            holder.txt_data_time.setVisibility(View.GONE);
        } else {
            holder.txt_data_time.setVisibility(View.VISIBLE);
            holder.time_point.setImageResource(R.drawable.circle_point);
        }
            String changeResult = list.get(position).getChangeResult();
            holder.tv_state.setText(changeResult);
            // Line count and measured height are only valid after layout. Posting runs the check
            // after the TextView is laid out; run directly, it would read 0 lines.
            holder.tv_state.post(new Runnable() {
                @Override
                public void run() {
                    // The toggle shows when text is already clipped or runs past two lines.
                    // Otherwise it is hidden, so a recycled row does not keep an old toggle.
                    if (isShrink(holder.tv_state) || holder.tv_state.getLineCount() > 2) {
                        holder.tv_stateAction.setVisibility(View.VISIBLE);
                        holder.tv_stateAction.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // isShrink is checked again at tap time, so the toggle follows the
                                // current state. Clipped text expands to 100 lines, and anything
                                // else collapses back to 2.
                                if (isShrink(holder.tv_state)) {
                                    holder.tv_state.setMaxLines(100);
                                    holder.tv_stateAction.setText("收起");
                                } else {
                                    holder.tv_state.setMaxLines(2);
                                    holder.tv_stateAction.setText("查看全部");
                                }
                            }
                        });
                    } else {
                        holder.tv_stateAction.setVisibility(View.GONE);
                    }
                }
            });
            holder.tv_time.setText(list.get(position).getCreateDateStr());

            // An empty time clears the text, so a recycled row does not show the previous item's
            // value.
            if (!TextUtils.isEmpty(list.get(position).getNowTakesTime())) {
                holder.tv_stoptime.setText("耗时" + list.get(position).getNowTakesTime());
            } else {
                holder.tv_stoptime.setText("");
            }
            // A tap on the row shows its step's opinion (the listener picks the dialog).
            if (mOnItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getLayoutPosition is read at tap time, so the index stays correct even
                        // if items moved after binding.
                        mOnItemClickListener.onItemClick(v, holder.getLayoutPosition());
                    }
                });
            }

    }

    public void setOnItemClickListener(OnRecyclerItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setOnItemLongClickListener(onRecyclerItemLongClickListener mOnItemLongClickListener) {
        this.mOnItemLongClickListener = mOnItemLongClickListener;
    }

    /**
     * Looks up every child of the timeline row once per inflated view.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView time_point;
            ImageView blue_time_point;
            TextView tv_state;
            LinearLayout ll_stateAction;
            TextView tv_stateAction;
            TextView tv_time;
            TextView tv_stoptime;
            DashView txt_data_time;
            public MyViewHolder(View itemView) {
                super(itemView);
                time_point = itemView.findViewById(R.id.time_point);
                blue_time_point = itemView.findViewById(R.id.blue_time_point);
                tv_state = itemView.findViewById(R.id.tv_state);
                ll_stateAction=itemView.findViewById(R.id.ll_stateAction);
                tv_stateAction = itemView.findViewById(R.id.tv_stateAction);
                tv_time = itemView.findViewById(R.id.tv_time);
                tv_stoptime = itemView.findViewById(R.id.tv_stoptime);
                txt_data_time = itemView.findViewById(R.id.txt_data_time);
            }
    }

    /**
     * Loads url with Glide. defaultImagID shows if the load fails, and the corners are rounded by
     * round.
     */
    public void displayImage(ImageView img, String url, int round, int defaultImagID) {
        Glide.with(context)
                .load(url)
                .error(defaultImagID)
                .transform(new GlideRoundTransform(context, round))
                .into(img);
    }

    /**
     * 自定义点击长点重写
     */
    public interface onRecyclerItemLongClickListener {
        public void onItemLongClick(View view, int position);
    }

    private OnRecyclerItemClickListener mOnItemClickListener;
    private onRecyclerItemLongClickListener mOnItemLongClickListener;

    public interface OnRecyclerItemClickListener {
        public void onItemClick(View view, int position);
    }
    /**
     * Joins the two texts with "。" and colors everything after the first "。". For example, "A" and
     * "BC" give "A。BC", where lindex is 1 and the span covers 2..4, which is "BC". If text1 itself
     * contains "。", coloring starts there instead.
     */
    private void Resaon(String text1, String text2, TextView tv_action) {
        String name = text1 + "。" + text2;
        SpannableStringBuilder style = new SpannableStringBuilder(name);
        int lindex = name.indexOf("。");
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#ff0f81d9")), lindex + 1, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_action.setText(style);
    }

    /**
     * True when the text needs more height than the view has. For example, 5 lines of 40px need
     * 200, so a measured height of 80 returns true. Before layout, lineCount is 0 and the result
     * is false.
     */
    private boolean isShrink(TextView textView) {
        int lineCount = textView.getLineCount();
        int line = lineCount * textView.getLineHeight();
        return textView.getMeasuredHeight() < line;
    }


}
