/*
 * Draws an order's progress timeline. Each row shows a step's state and creator, plus one of two
 * dot images chosen by whether the step is current. A dashed connector is hidden on the last row.
 * The class keeps its own references to the context, layout id and data list so that convert can
 * compare the position with the list size.
 */
package com.solvilor.loansapp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.base_adapter.CommonBaseAdapter;
import com.solvilor.loansapp.adapter.base_adapter.ViewHolder;
import com.solvilor.loansapp.obj.update_2_9.GuideVo;
import com.solvilor.loansapp.widget.DashView;

import java.util.List;

public class FlowAdapter extends CommonBaseAdapter
{
    private Context mContext;
    private int ItemLayout;
    /**
     * Same list the base adapter holds; its size decides which row counts as the last.
     */
    private List<Object> mDatas;

    public FlowAdapter(Context context, List mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        mContext = context;
        ItemLayout = itemLayoutId;
        this.mDatas = mDatas;

    }
    @Override
    public void convert(ViewHolder holder, Object item, int position) {
        GuideVo order = (GuideVo) item;
        ImageView timePoint= (ImageView) holder.getView(R.id.time_point);
        ImageView bluetimePoint= (ImageView) holder.getView(R.id.blue_time_point);
        TextView tv_state= (TextView) holder.getView(R.id.tv_state);
        TextView tv_user= (TextView) holder.getView(R.id.tv_user);
        DashView dashView = (DashView) holder.getView(R.id.txt_data_time);
        tv_state.setText(order.getOrderState());
        tv_user.setText(order.getCreator());
        // An isPresent of "0" shows the plain dot and hides the highlighted one. Any other value,
        // including null, does the reverse, so exactly one of the two dots is visible.
        if("0".equals(order.getIsPresent())){
            timePoint.setVisibility(View.VISIBLE);
            timePoint.setImageResource(R.drawable.circle_point);
            bluetimePoint.setVisibility(View.GONE);

        }else{
            bluetimePoint.setVisibility(View.VISIBLE);
            bluetimePoint.setImageResource(R.mipmap.tag_s_3dp);
            timePoint.setVisibility(View.GONE);
        }
        // Example: with 4 steps, only position 3 hides the connector.
        if(position == mDatas.size() - 1){
            dashView.setVisibility(View.GONE);
        }

    }

}
