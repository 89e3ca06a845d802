/*
 * Binds MessageObj messages into rows of item_officemessage with title, creation date and content.
 * The message type decides an extra marker: type "12" shows an icon, type "11" shows a
 * two-character badge taken from the creator's name, and any other type shows neither. Row taps
 * are forwarded with their position to the listener from ListBaseAdapter.
 */
package com.solvilor.loansapp.zhentianloansapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.ListBaseAdapter;
import com.solvilor.loansapp.obj.MessageObj;

public class MessageAdapter extends ListBaseAdapter<MessageObj> {
    private LayoutInflater mLayoutInflater;
    private int selecte = -1;

    public MessageAdapter(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_officemessage, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder_, final int position) {
        MessageObj itemVo = mDataList.get(position);
        final ViewHolder holder = (ViewHolder) holder_;
        holder.tv_msgtitle.setText(itemVo.getTitle());
        holder.tv_date.setText(itemVo.getCreateDate());
        holder.tv_content.setText(itemVo.getContent());


        // Both markers are hidden first so that a recycled row never keeps the icon or badge of an
        // earlier message; each branch below then shows only its own marker.
        holder.tv_name.setVisibility(View.GONE);
        holder.iv_icon.setVisibility(View.GONE);

        // The literal comes first in each comparison, so a null type matches neither branch
        // instead of throwing.
        if ("12".equals(itemVo.getType())) {
            holder.iv_icon.setVisibility(View.VISIBLE);
        } else if ("11".equals(itemVo.getType())) {
            holder.tv_name.setVisibility(View.VISIBLE);

            // Only the last two characters of the creator's name are kept; e.g. creator "ABC"
            // gives "BC", and a one-character name is kept whole.
            if(itemVo.getCreateUser().length()>=2){
                holder.tv_name.setText(itemVo.getCreateUser().substring(itemVo.getCreateUser().length()-2,itemVo.getCreateUser().length()));
            }else{
                holder.tv_name.setText(itemVo.getCreateUser().substring(0,itemVo.getCreateUser().length()));
            }
        }
        // The click handler is replaced on each bind, so it always reports the latest bound
        // position.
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
        private TextView tv_msgtitle, tv_content, tv_date, tv_name;
        private ImageView iv_icon;

        public ViewHolder(View view) {
            super(view);
            ll_item = view.findViewById(R.id.ll_item);
            tv_msgtitle = view.findViewById(R.id.tv_msgtitle);
            tv_content = view.findViewById(R.id.tv_content);
            tv_date = view.findViewById(R.id.tv_date);
            tv_name = view.findViewById(R.id.tv_name);
            iv_icon = view.findViewById(R.id.iv_icon);
        }
    }


    public int getSelecte() {
        return selecte;
    }

    public void setSelecte(int selecte) {
        this.selecte = selecte;
    }
}
