/*
 * Binds alarm records into list rows. Each row shows the date and time, the customer name, the
 * identity number, and an alarm-type label whose text color depends on the type.
 */
package com.solvilor.loansapp.adapter.gps_warninglist;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.base_adapter.CommonBaseAdapter;
import com.solvilor.loansapp.adapter.base_adapter.ViewHolder;
import com.solvilor.loansapp.obj.UserVo;
import com.solvilor.loansapp.obj.update_2_3_1.GPSWarningListObj;

import java.util.List;

public class GPSWarningListAdapter extends CommonBaseAdapter {

    private Context context;
    private UserVo user = null;

    public GPSWarningListAdapter(Context context, List mDatas, int mLayoutId) {
        super(context, mDatas, mLayoutId);
        this.context = context;
    }

    @Override
    public void convert(ViewHolder holder, Object item, int position) {
        // With raw types this cast is the only check. Every list element must be a ContentBean, or
        // binding throws ClassCastException.
        GPSWarningListObj.ContentBean mData = (GPSWarningListObj.ContentBean) item;

        // returnStr turns null or empty into "". For example, a missing date with the time "10:00"
        // shows as " 10:00".
        holder.setText(R.id.tv_time,returnStr(mData.getParamOne1Date())+" "+returnStr(mData.getParamOne2Time()));
        holder.setText(R.id.tv_name,returnStr(mData.getCustName()));
        holder.setText(R.id.tv_num,returnStr(mData.getIdentityNo()));
        // Any alarm type other than "1" or "2" leaves tv_type untouched. The row then keeps the
        // label and color from its previous item.
        if("2".equals(mData.getAlarmType())){          //报警类别 2：警戒区域  1：拆除报警
            holder.setText(R.id.tv_type,"进入危险区");
            holder.setTextColor(R.id.tv_type, Color.parseColor("#FDA751"));
        }else if("1".equals(mData.getAlarmType())){
            holder.setText(R.id.tv_type,"拆除报警");
            holder.setTextColor(R.id.tv_type, Color.parseColor("#FF4C4C"));
        }

    }

    private String returnStr(String str){
    	return  TextUtils.isEmpty(str)?"":str;
    }


}
