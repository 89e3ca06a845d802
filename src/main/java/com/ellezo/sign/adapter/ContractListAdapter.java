/*
 * Shows a list of contracts in which the first entry is a summary row and each later entry is a
 * selectable card, each card carrying a nested list of its signing records. onBindViewHolder
 * styles the row by position and, for the other rows, keeps the bean's check flag, the checkbox
 * and the card background in step. The nested SignItemAdapter is rebuilt on every bind from that
 * bean's sign list. The caller's list reference is stored, so changes to it appear after the usual
 * notify calls.
 */
package com.ellezo.sign.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellezo.sign.R;
import com.ellezo.sign.entity.AgainSignBean;
import com.ellezo.sign.util.Utils;

import java.util.List;

public class ContractListAdapter extends RecyclerView.Adapter<ContractListAdapter.ContractViewHolder> {
    // 上下文
    public Context context;
    // 数据源
    List<AgainSignBean> contracts;

    /**
     * Holds only the child adapter from the most recent bind; each bind replaces it, so it does
     * not belong to any particular row.
     */
    SignItemAdapter signAdapter;

    /**
     * 适配器构造方法
     * @param context 上下文
     * @param contracts 数据源
     */
    public ContractListAdapter(Context context, List<AgainSignBean> contracts) {
        this.context = context;
        this.contracts = contracts;
    }

    @Override
    public void onBindViewHolder(ContractViewHolder holder, int position) {
        final AgainSignBean bean = contracts.get(position);
        // Row 0 is the summary row: its checkbox is hidden and the total line shown, so a tap can
        // never change its check flag.
        if(position == 0){
            holder.totalView.setVisibility(View.VISIBLE);
            holder.totalLine.setVisibility(View.VISIBLE);
            holder.checkBox.setVisibility(View.GONE);
            holder.boxLayout.setBackgroundColor(context.getResources().getColor(R.color.hrfaxwhite));
            holder.viewLine.setBackgroundColor(context.getResources().getColor(R.color.hrfaxline_homepage2));
            // The total leaves out the summary row itself, e.g. a list of 4 contracts reports 3
            // related ones.
            int relatedCount = contracts.size() - 1;
            // The count sits inside its own font tag with a color different from the surrounding
            // text, and Html.fromHtml turns the markup into styled text.
            holder.totalView.setText(Html.fromHtml("<font color='#333333'>\u5173\u8054\u5408\u540c\uff0c\u5171\u6709</font><font color='#CE000D''>"
                    + relatedCount + "</font><font color='#333333'>\u4efd</font>"));
        }else{
            // Visibility, check state and background are set on both branches because a recycled
            // holder may still show the look of a different row.
            holder.totalView.setVisibility(View.GONE);
            holder.totalLine.setVisibility(View.GONE);
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.checkBox.setChecked(bean.isCheck());
            // The other rows get 10 dp margins on left, top and right and 4 dp at the bottom,
            // converted to pixels by Utils.dip2px.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(Utils.dip2px(context,10),Utils.dip2px(context,10),Utils.dip2px(context,10),Utils.dip2px(context,4));
            holder.boxLayout.setLayoutParams(lp);
            if(bean.isCheck()){
                holder.boxLayout.setBackgroundResource(R.drawable.ellezo_again_check_true_box);
                holder.viewLine.setBackgroundColor(context.getResources().getColor(R.color.hrfaxselect_red));
            }else{
                holder.boxLayout.setBackgroundResource(R.drawable.ellezo_again_check_false_box);
                holder.viewLine.setBackgroundColor(context.getResources().getColor(R.color.hrfaxline_homepage2));
            }
        }
        holder.contractName.setText(bean.getTempName());
        // 设置布局管理器
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // 设置适配器
        signAdapter = new SignItemAdapter(context, bean.getSignList());
        holder.recyclerView.setAdapter(signAdapter);
        // The new listener is attached only after setChecked above has run. That call may fire the
        // listener left from the holder's previous bind, and the isPressed check makes that
        // listener ignore it, so a programmatic change never writes into the old bean.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                          // When a tap passes this check, the bean flag and the card style are
                          // updated together, matching what a later bind draws for the same state.
                          if (buttonView.isPressed()){
                              // The checkbox itself is set from bean.isCheck() during bind,
                              // so after recycling it shows this row's state, matching the
                              // bean and background.
                              bean.setCheck(isChecked);
                              if(isChecked){
                                  holder.boxLayout.setBackgroundResource(R.drawable.ellezo_again_check_true_box);
                                  holder.viewLine.setBackgroundColor(context.getResources().getColor(R.color.hrfaxselect_red));
                              }else{
                                  holder.boxLayout.setBackgroundResource(R.drawable.ellezo_again_check_false_box);
                                  holder.viewLine.setBackgroundColor(context.getResources().getColor(R.color.hrfaxline_homepage2));
                              }
                          }

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return contracts == null ? 0 : contracts.size();
    }

    @Override
    public ContractViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 获取布局View
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ellezo_icbc_item_again, parent, false);
        return new ContractViewHolder(view);
    }

    // 父条目的ViewHolder
    public static class ContractViewHolder extends RecyclerView.ViewHolder {
        public TextView contractName;
        RecyclerView recyclerView;
        AppCompatCheckBox checkBox;
        View totalLine;
        View viewLine;
        TextView totalView;
        LinearLayout boxLayout;

        /**
         * Views are looked up once per holder here and reused on every later bind of this holder.
         */
        public ContractViewHolder(View view) {
            super(view);
            // 初始化控件
            contractName = (TextView) view.findViewById(R.id.tv_contract);
            recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
            checkBox = (AppCompatCheckBox)view.findViewById(R.id.cb_contract);
            totalLine = (View) view.findViewById(R.id.total_line);
            viewLine = (View) view.findViewById(R.id.view_line);
            totalView = (TextView)view.findViewById(R.id.tv_total);
            boxLayout = (LinearLayout) view.findViewById(R.id.lin_ellezo_box);
        }
    }

    // 子条目的适配器
    public static class SignItemAdapter extends RecyclerView.Adapter<SignItemAdapter.SignItemViewHolder> {

        /**
         * Receives the clicked row view and its layout position; while null, clicks are ignored.
         */
        public SignItemClickListener listener;

        private List<AgainSignBean.SignListBean> signList;

        /**
         * Only the sign list reference is stored and read during bind; the context argument is not
         * kept.
         */
        public SignItemAdapter(Context context, List<AgainSignBean.SignListBean> signList) {
            this.signList = signList;
        }

        @Override
        public void onBindViewHolder(SignItemViewHolder holder, int position) {
            AgainSignBean.SignListBean bean = signList.get(position);
            holder.userTypeView.setText(bean.getUserTypeName());
            holder.statusView.setText(bean.getStatusName());
            // The sign time is formatted by Utils.getStrTime before it is shown.
            holder.signTimeView.setText(Utils.getStrTime(bean.getSignTime()));
        }

        @Override
        public int getItemCount() {
            // A null sign list gives zero rows.
            return signList == null ? 0 : signList.size();
        }

        @Override
        public SignItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // 获取布局view
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            return new SignItemViewHolder(inflater.inflate(R.layout.ellezo_icbc_item_child, parent, false));
        }

        /**
         * Non-static so that onClick reads the enclosing adapter's listener as it is at click
         * time; the whole row view is the click target.
         */
        public class SignItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            // 子条目控件
            public TextView userTypeView;
            public TextView statusView;
            public TextView signTimeView;

            public SignItemViewHolder(View view) {
                super(view);
                // 初始化
                userTypeView = (TextView) view.findViewById(R.id.tv_userTypeName);
                statusView = (TextView) view.findViewById(R.id.tv_statusName);
                signTimeView = (TextView) view.findViewById(R.id.tv_signTime);
                // 设置监听
                view.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // getLayoutPosition gives the position as currently laid out, which can differ
                // from the adapter position while updates are pending.
                if (listener != null) {
                    // 回调点击事件，传入被点击的布局及其位置
                    listener.onItemClick(v, getLayoutPosition());
                }
            }
        }

        public interface SignItemClickListener {
            void onItemClick(View view, int pos);
        }
    }
}
