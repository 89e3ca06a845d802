/*
 * Lists ViolationVo entries as RecyclerView cards, each showing the date, the reason, the fine
 * prefixed with "罚款" and a 1-based label "违章" plus the row number. Binding makes the amount and
 * label bold, then copies the row's strings in. The class also holds three helpers that bind does
 * not call: a rounded-corner Glide image loader, a method that colors the text after a "。"
 * separator, and a check for whether a TextView's text is cut off.
 */
package com.solvilor.loansapp.adapter.order;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.obj.ViolationVo;
import com.solvilor.loansapp.util.glideutil.GlideRoundTransform;

import java.util.ArrayList;

public class ViolationAdapter extends RecyclerView.Adapter<ViolationAdapter.MyViewHolder> {
    private Context context;
    private ArrayList<ViolationVo> list;
    private int itemWidth;

    public ViolationAdapter(Context context, ArrayList<ViolationVo> list, int itemWidth) {
        this.context = context;
        this.list = list;
        this.itemWidth = itemWidth;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v;
        v = LayoutInflater.from(context).inflate(R.layout.item_violation, viewGroup, false);
        MyViewHolder holder = new MyViewHolder(v);
        return holder;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Both the bold typeface and the fake-bold paint flag are set, so the text still renders
        // heavy when the font has no bold face.
        holder.tv_amount.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        holder.tv_amount.getPaint().setFakeBoldText(true);
        holder.tv_txt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        holder.tv_txt.getPaint().setFakeBoldText(true);
        // 日期
        holder.tv_date.setText(list.get(position).getViolateTimeStr());
        // 违章缘由
        holder.tv_remark.setText(list.get(position).getViolateReason());
        // 罚款
        holder.tv_amount.setText("罚款" + list.get(position).getCount());
        // 第几条
        holder.tv_txt.setText("违章" + (position + 1));

    }

    //define interface
    public static interface OnRecyclerItemClickListener {
        /**
         * Callback for a card click with its position; its setter stores the listener, and bind
         * attaches no click.
         */
        void onItemClick(View view, int postion);
    }


    public static interface onRecyclerItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    private OnRecyclerItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnRecyclerItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    private onRecyclerItemLongClickListener mOnItemLongClickListener;

    public void setOnItemLongClickListener(onRecyclerItemLongClickListener listener) {
        this.mOnItemLongClickListener = listener;
    }


    /**
     * Holds the four text views of one item_violation card, found once when the holder is created.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_amount, tv_remark, tv_date, tv_txt;

        public MyViewHolder(View itemView) {
            super(itemView);

            tv_txt = itemView.findViewById(R.id.tv_txt);

            tv_remark = itemView.findViewById(R.id.tv_remark);

            tv_date = itemView.findViewById(R.id.tv_date);

            tv_amount = itemView.findViewById(R.id.tv_amount);
        }
    }

    /**
     * @param urlPath
     * @param radius
     * @description 异步根据url从网络地址加载图片, 显示为圆角
     */
    public void displayImage(final ImageView imageView, String urlPath, int radius, int fail_id) {
        // Glide loads urlPath, uses fail_id as the error image, applies GlideRoundTransform with
        // the given radius and places the result into imageView; the load runs asynchronously and
        // the call returns at once.
        RequestBuilder builder = (RequestBuilder) Glide.with(context).load(urlPath).error(fail_id);
        ((RequestBuilder) builder.transform(
                new GlideRoundTransform(context, radius)))
                .into(imageView);
    }

    /**
     * 通过缩写变色
     */
    private void Resaon(String a, String b, TextView tv_remark) {

        // Example: a = "A" and b = "B" give "A。B"; start is the index of the first "。", here 1, so
        // end is 2 and only "B" is colored. If a itself contains "。", coloring starts after that
        // earlier mark.
        String c = a + "。" + b;
        SpannableStringBuilder style = new SpannableStringBuilder(c);
        int start = c.indexOf("。");
        int end = start + 1;
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#ff0f81d9")), end, c.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_remark.setText(style);
    }

    //判断文本是否折叠
    private boolean isShrink(TextView textView) {

        // The full text height is line count times line height; when the measured height is
        // smaller, some lines are cut off and the method returns true. Before layout the line
        // count and measured height are both zero, so it returns false.
        int lineCount = textView.getLineCount();//所有行数
        int lineHeight = textView.getLineHeight();//每行的高度
        int height = lineCount * lineHeight;//总高度
        int measuredHeight = textView.getMeasuredHeight();//显示的高度

        if (measuredHeight < height) {
            return true;//折叠
        } else {
            return false;//展开
        }
    }

}
