/*
 * Lists signing templates, each with a nested list of signing tasks drawn by TaskAdapter. On each
 * parent bind a new TaskAdapter is built from the bean's task list and given a listener that
 * forwards a task click to SignNameCallback with the parent position, the task position and the
 * clicked view. TaskAdapter fills one task row from its bean, hiding the phone and keep time when
 * they are empty and choosing a gender icon from the ID card number.
 */
package com.ellezo.sign.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellezo.sign.R;
import com.ellezo.sign.entity.SignNameBean;

import java.util.List;

/**
 * des:签约名称 适配器
 */
public class SignNameAdapter extends RecyclerView.Adapter<SignNameAdapter.SignNameViewHolder> {
    // 上下文
    public Context context;
    //数据源
    List<SignNameBean> signNames;
    /**
     * Holds only the child adapter from the latest bind; each bind replaces it.
     */
    TaskAdapter taskAdapter;
    /**
     * Receives task clicks and is called without a null check, so the constructor must get a
     * non-null callback before any task row is clicked.
     */
    private SignNameCallback callback;

    /**
     * 适配器构造方法
     * @param context 上下文
     * @param signNames 数据源
     */
    public SignNameAdapter(Context context, List<SignNameBean> signNames,SignNameCallback callback) {
        this.context = context;
        this.signNames = signNames;
        this.callback = callback;
    }

    @Override
    public void onBindViewHolder(SignNameViewHolder holder, final int position) {
        SignNameBean bean = signNames.get(position);
        holder.title.setText(bean.getTempName());
        // 设置布局管理器
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // 设置适配器
        taskAdapter = new TaskAdapter(context, bean.getTaskList());
        holder.recyclerView.setAdapter(taskAdapter);
        // 子条目点击监听
        taskAdapter.setListener(new TaskAdapter.TaskClickListener() {
            // This listener joins the two levels: the child adapter reports only the task
            // position, and the captured parent position is added here.
            @Override
            public void onItemClick(View view, int pos) {

                // 回调父条目位置、子条目位置及被点击的布局
                callback.getleteback(position,pos,view);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return signNames == null ? 0 : signNames.size();
    }

    @Override
    public SignNameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 获取布局view
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ellezo_icbc_item_enter, parent, false);
        return new SignNameViewHolder(view);
    }

    // 父条目的ViewHolder
    public static class SignNameViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        RecyclerView recyclerView;

        public SignNameViewHolder(View view) {
            super(view);
            // 初始化控件
            title = (TextView) view.findViewById(R.id.tv_contract);
            recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        }
    }

    // 子条目的适配器
    public static class TaskAdapter extends RecyclerView.Adapter<TaskAdapter.TaskViewHolder> {

        /**
         * Set through setListener after construction; while null, row clicks are ignored.
         */
        public TaskClickListener listener;

        private List<SignNameBean.TaskList> taskList;

        public void setListener(TaskClickListener listener) {
            this.listener = listener;
        }

        /**
         * Only the task list reference is stored; the context argument is not used by this
         * adapter.
         */
        public TaskAdapter(Context context, List<SignNameBean.TaskList> taskList) {
            this.taskList = taskList;
        }

        @Override
        public void onBindViewHolder(TaskViewHolder holder, int position) {
            SignNameBean.TaskList bean = taskList.get(position);
            holder.signView.setText(bean.getSignMethodName());
            String userName = bean.getUserName();
            // Null or empty name parts become empty strings, so a user name "A" with no type name
            // shows as "A()".
            String username = "";
            if(!TextUtils.isEmpty(userName)){
                username = userName;
            }
            String userTypeName = bean.getUserTypeName();
            String usertypename = "";
            if(!TextUtils.isEmpty(userTypeName)){
                usertypename = userTypeName;
            }

            holder.nameView.setText(username+"("+usertypename+")");
            //先判断手机号是否为空，再设置
            if(!TextUtils.isEmpty(bean.getMobile())){
                holder.phoneView.setText(bean.getMobile());
                holder.phoneView.setVisibility(View.VISIBLE);
            }else{
                // Clearing the text as well as hiding the view keeps a recycled row from holding
                // another task's number.
                holder.phoneView.setText("");
                holder.phoneView.setVisibility(View.GONE);
            }
            holder.cardNoView.setText(bean.getIdCard());
            holder.taskStatusView.setText(bean.getStatusName());
            // Only status "1" hides the arrow; any other value, null included, shows it.
            if("1".equals(bean.getStatus())){
                holder.arrowImage.setVisibility(View.GONE);
            }else{
                holder.arrowImage.setVisibility(View.VISIBLE);
            }
            // 判断有无保全时间，有则显示保全，无则不显示
            if(!TextUtils.isEmpty(bean.getKeepTime())){
                holder.keepTimeView.setText(bean.getKeepTime());
                holder.keepTimeView.setVisibility(View.VISIBLE);
                holder.keepNameView.setVisibility(View.VISIBLE);
            }else{
                holder.keepTimeView.setVisibility(View.GONE);
                holder.keepNameView.setVisibility(View.GONE);
            }
            //根据身份证号判断性别
            if(!TextUtils.isEmpty(bean.getIdCard())){
                // Only an 18-character number is read: its second-to-last character is parsed as a
                // digit, e.g. 4 gives 4 % 2 == 0 and the woman icon, 7 gives the man icon. Numbers
                // of any other length, or empty ones, fall back to the man icon.
                if(bean.getIdCard().length() == 18){
                    String sex = bean.getIdCard().substring(bean.getIdCard().length()-2,bean.getIdCard().length()-1);
                    // A non-digit in that place makes Integer.valueOf throw NumberFormatException,
                    // which is not caught here.
                    int se = Integer.valueOf(sex).intValue();
                    if((se%2)==0){
                        holder.sexImage.setImageResource(R.mipmap.icon_list_woman_btn);
                    }else{
                        holder.sexImage.setImageResource(R.mipmap.icon_list_man_btn);
                    }
                }else{
                    holder.sexImage.setImageResource(R.mipmap.icon_list_man_btn);
                }
            }else{
                holder.sexImage.setImageResource(R.mipmap.icon_list_man_btn);
            }

        }

        @Override
        public int getItemCount() {
            // A null task list gives zero rows.
            return taskList == null ? 0 : taskList.size();
        }

        @Override
        public TaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // 获取布局view
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            return new TaskViewHolder(inflater.inflate(R.layout.ellezo_icbc_item_sign_record, parent, false));
        }

        /**
         * Non-static so that onClick reads the enclosing adapter's current listener; the whole row
         * view is the click target.
         */
        public class TaskViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            // 子条目控件
            public TextView signView;
            public TextView nameView;
            public TextView phoneView;
            public TextView cardNoView;
            public TextView taskStatusView;
            TextView keepTimeView;
            TextView keepNameView;
            ImageView sexImage;
            ImageView arrowImage;

            public TaskViewHolder(View view) {
                super(view);
                // 初始化
                signView = (TextView) view.findViewById(R.id.tv_sign);
                TextView contractView = (TextView) view.findViewById(R.id.tv_contract);
                nameView = (TextView) view.findViewById(R.id.tv_name);
                phoneView = (TextView) view.findViewById(R.id.tv_phone);
                cardNoView = (TextView) view.findViewById(R.id.tv_cardno);
                taskStatusView = (TextView) view.findViewById(R.id.tv_status);
                TextView timeView = (TextView) view.findViewById(R.id.tv_time);
                TextView againView = (TextView) view.findViewById(R.id.tv_again);
                keepTimeView = (TextView) view.findViewById(R.id.tv_keeptime);
                keepNameView = (TextView) view.findViewById(R.id.tv_keep_name);
                sexImage = (ImageView) view.findViewById(R.id.iv_sex);
                arrowImage = (ImageView) view.findViewById(R.id.iv_persion_arrow);
                // 设置监听
                view.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // The layout position passed here reaches SignNameCallback as its taskPosition
                // argument.
                if (listener != null) {
                    // 回调点击事件，传入被点击的布局及其位置
                    listener.onItemClick(v, getLayoutPosition());
                }
            }
        }

        public interface TaskClickListener {
            void onItemClick(View view, int pos);
        }
    }

    /**
     * Gets the parent row position, the task position inside that row, and the clicked task row
     * view.
     */
    public interface SignNameCallback{
        void getleteback(int position, int taskPosition, View view);
    }
}
