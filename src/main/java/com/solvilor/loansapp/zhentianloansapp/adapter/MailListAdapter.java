/*
 * Shows an expandable directory in which each OrgnizationVO row has its name and a nested
 * RecyclerView of its users. The nested list is visible only for the row whose position equals
 * selecte. Tapping a group row forwards its position to the host listener; the host can then set
 * selecte and refresh the list to expand that row. Tapping a user with a non-empty telephone goes
 * through call, which requests CALL_PHONE via RxPermissions on the given Activity, and then
 * callPhone starts a direct call.
 */
package com.solvilor.loansapp.zhentianloansapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.ListBaseAdapter;
import com.solvilor.loansapp.adapter.OnCustomListener;
import com.solvilor.loansapp.obj.zt_obj.OrgnizationVO;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MailListAdapter extends ListBaseAdapter<OrgnizationVO> {
    private LayoutInflater mLayoutInflater;
    private int selecte = -1;
    /**
     * RxPermissions is built from this Activity to show the permission request, while mContext is
     * used for inflation and for starting the call.
     */
    private Activity act;

    public MailListAdapter(Context context ,Activity activity) {
        mLayoutInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.act = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_maillist, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder_, final int position) {
        OrgnizationVO itemVo = mDataList.get(position);
        final ViewHolder holder = (ViewHolder) holder_;
        holder.tv_name.setText(itemVo.getName());

        // Only one group can be expanded at a time because a single selecte index is compared with
        // each position; -1 collapses every group.
        if (selecte == position) {
            holder.ll_item.setSelected(true);
            holder.lv_list.setVisibility(View.VISIBLE);
        } else {
            holder.ll_item.setSelected(false);
            holder.lv_list.setVisibility(View.GONE);
        }
        // A new nested adapter and layout manager are created on every bind, so the users list
        // always matches the current item even when the holder is recycled.
        final MailListItemAdapter adapter = new MailListItemAdapter(mContext);
        adapter.setDataList(itemVo.getUsers());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        holder.lv_list.setLayoutManager(linearLayoutManager);
        holder.lv_list.setAdapter(adapter);
        // Inside this callback, position is the user's index in the nested list and shadows the
        // outer group position.
        adapter.setOnCustomListener(new OnCustomListener() {
            @Override
            public void onCustomerListener(View v, int position) {
                switch (v.getId()){
                    // Only taps on a nested row's ll_item are handled, and users without a phone
                    // number are skipped.
                    case R.id.ll_item:
                        if(!TextUtils.isEmpty(adapter.getDataList().get(position).getTelephone())){
                            call(adapter.getDataList().get(position).getTelephone());
                        }
                        break;
                }
            }
        });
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
        private RecyclerView lv_list;
        private TextView tv_name;

        public ViewHolder(View view) {
            super(view);
            ll_item = view.findViewById(R.id.ll_item);
            tv_name = view.findViewById(R.id.tv_name);
            lv_list = view.findViewById(R.id.lv_list);
        }
    }


    public int getSelecte() {
        return selecte;
    }

    public void setSelecte(int selecte) {
        this.selecte = selecte;
    }
    /**
     * Asks for CALL_PHONE and calls callPhone once it is granted.
     */
    public void call(final String phone){
        RxPermissions rxPermissions = new RxPermissions(act);
        rxPermissions
                .request("android.permission.CALL_PHONE")
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // onNext gets true only when the permission is granted; a denial or an
                        // error ends silently and no call is placed.
                        if (aBoolean) {
                            callPhone(phone);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Starts ACTION_CALL for a tel: URI made from the raw phone text. It checks the permission
     * again and returns without calling when it is missing, so calling this directly instead of
     * through call does nothing in that case.
     */
    public  void callPhone (String phone){
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        if (ActivityCompat.checkSelfPermission(mContext, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        mContext.startActivity(intent);
    }
}
