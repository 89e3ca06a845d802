package com.solvilor.loansapp.adapter.adapter2_7;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.base_adapter.CommonBaseAdapter;
import com.solvilor.loansapp.adapter.base_adapter.ViewHolder;
import com.solvilor.loansapp.obj.update_2_7.SubscribeFeedbackVo;

import java.util.ArrayList;

/**
 * Binds one SubscribeFeedbackVo follow-up record per row: creator, labelled follow-up time, a
 * feedback-type label and content. The type code is decoded from one of two tables chosen by flag,
 * which callers set through setFlag before rows are bound. The see-more container is hidden, yet
 * it still gets a click handler that passes the position to the inherited listener.
 */
public class YRecordAdapter extends CommonBaseAdapter {

    /**
     * Chooses the decoding table: "0" uses the booking-feedback labels, and any other value, null
     * included, uses the contact-feedback labels.
     */
    private String flag;
    private ArrayList<SubscribeFeedbackVo> mDatas;

    public YRecordAdapter(Context context, ArrayList<SubscribeFeedbackVo> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.mDatas = mDatas;
    }

    @Override
    public void convert(ViewHolder holder, Object o, int position) {
        SubscribeFeedbackVo obj = (SubscribeFeedbackVo) o;
        // Stays empty when the code matches no entry in the chosen table.
        String feedbackTypeStr = "";

        // Worked example: flag 0 with type 4 gives 无法联系到客户, and flag 1 with type 2 gives the same
        // label from the other table.
        if ("0".equals(flag)) {
            if ("1".equals(obj.getFeedbackType())) {
                feedbackTypeStr = "预约时间有变更";
            } else if ("2".equals(obj.getFeedbackType())) {
                feedbackTypeStr = "客户确认看车";
            } else if ("3".equals(obj.getFeedbackType())) {
                feedbackTypeStr = "虚假或无效的预约";
            } else if ("4".equals(obj.getFeedbackType())) {
                feedbackTypeStr = "无法联系到客户";
            } else if ("5".equals(obj.getFeedbackType())) {
                feedbackTypeStr = "重复预约或已接洽";
            } else if ("6".equals(obj.getFeedbackType())) {
                feedbackTypeStr = "客户没有成交意向";
            } else if ("7".equals(obj.getFeedbackType())) {
                feedbackTypeStr = "其他";
            }
        } else {
            if ("1".equals(obj.getFeedbackType())) {
                feedbackTypeStr = "已联系客户";
            } else if ("2".equals(obj.getFeedbackType())) {
                feedbackTypeStr = "无法联系到客户";
            } else if ("3".equals(obj.getFeedbackType())) {
                feedbackTypeStr = "客户拒接电话";
            } else if ("4".equals(obj.getFeedbackType())) {
                feedbackTypeStr = "其他";
            } else if ("5".equals(obj.getFeedbackType())) {
                feedbackTypeStr = "客户无贷款意向";
            } else if ("6".equals(obj.getFeedbackType())) {
                // In this table code 6 maps to an empty label, the same result as an unknown code.
                feedbackTypeStr = "";
            }
        }

        holder.setText(R.id.tv_creator, obj.getCreator());
        holder.setText(R.id.tv_feedbackTime, "跟进时间      " + obj.getFeedbackTimeStr());
        holder.setText(R.id.tv_feedbackType, feedbackTypeStr);
        holder.setText(R.id.tv_content, obj.getContent());

        TextView tvContent = holder.getView(R.id.tv_content);

        LinearLayout llseeMore = holder.getView(R.id.ll_seeMove);
        // The see-more row is hidden on every bind, so the listener set below fires only once the
        // view is made visible.
        llseeMore.setVisibility(View.GONE);
        llseeMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCustomerListener(v, position);
                }
            }
        });
    }

    public String getFlag() {
        return flag;
    }

    /**
     * Affects only rows bound after the call; rows already on screen keep their labels until they
     * are bound again.
     */
    public void setFlag(String flag) {
        this.flag = flag;
    }
}
