/*
 * Binds one organization's users into rows of item_mailitem and serves as the nested list inside
 * MailListAdapter. Each row shows a short badge taken from the name, the full name with the role
 * in parentheses, and the phone number or a placeholder text. Tapping a row passes its position to
 * the inherited listener, which MailListAdapter uses to start a call.
 */
package com.solvilor.loansapp.zhentianloansapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.ListBaseAdapter;
import com.solvilor.loansapp.obj.zt_obj.OrgnizationVO;

public class MailListItemAdapter extends ListBaseAdapter<OrgnizationVO.UsersBean> {
    private LayoutInflater mLayoutInflater;
    private int selecte = -1;

    public MailListItemAdapter(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
        this.mContext = context;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_mailitem, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder_, final int position) {
        final OrgnizationVO.UsersBean itemVo = mDataList.get(position);
        final ViewHolder holder = (ViewHolder) holder_;

        // The badge keeps the last two characters of the name; e.g. a four-character name "ABCD"
        // gives "CD", a one-character name is shown whole, and an empty name gives an empty badge.
        if(itemVo.getName().length()>=2){
            holder.tv_name1.setText(itemVo.getName().substring(itemVo.getName().length()-2,itemVo.getName().length()));
        }else{
            holder.tv_name1.setText(itemVo.getName().substring(0,itemVo.getName().length()));
        }

        // E.g. name "Wang" and role "Manager" give "Wang(Manager)", with no space inserted.
        holder.tv_name.setText(itemVo.getName()+"("+itemVo.getRoleName()+")");

        // An empty or null telephone shows a fixed placeholder instead, and MailListAdapter's tap
        // handler also skips calling such users.
        if(!TextUtils.isEmpty(itemVo.getTelephone())){
            holder.tv_phone.setText(itemVo.getTelephone());
        }else{
            holder.tv_phone.setText("暂无电话");
        }


        // The highlight follows selecte, which this adapter never changes itself; the host has to
        // set it and refresh the list.
        if (selecte == position) {
            holder.ll_item.setSelected(true);
        } else {
            holder.ll_item.setSelected(false);
        }
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCustomerListener(v, position);
                }

            }
        });
    }

    private View findViewInViewGroupById(ViewGroup parent, int id) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View v = parent.getChildAt(i);

            if (v.getId() == id) {
                return v;
            }

            if (v instanceof ViewGroup) {
                return findViewInViewGroupById((ViewGroup) v, id);
            }
        }
        return null;
    }


    private class ViewHolder extends LRecyclerViewAdapter.ViewHolder {
        private LinearLayout ll_item;
        private TextView tv_name1,tv_name,tv_phone;

        public ViewHolder(View view) {
            super(view);
            ll_item = view.findViewById(R.id.ll_item);
            tv_name = view.findViewById(R.id.tv_name);
            tv_name1 = view.findViewById(R.id.tv_name1);
            tv_phone = view.findViewById(R.id.tv_phone);

        }
    }


    public int getSelecte() {
        return selecte;
    }

    public void setSelecte(int selecte) {
        this.selecte = selecte;
    }
}
