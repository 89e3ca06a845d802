/*
 * Binds each UserVo to a row showing its username, its role name and an avatar loaded from the
 * fixed remote base URL joined with the user's head-photo path. A click on the row container goes
 * to the inherited listener with the row position, so the caller maps that position back into its
 * own list of users.
 */
package com.solvilor.loansapp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.base_adapter.CommonBaseAdapter;
import com.solvilor.loansapp.adapter.base_adapter.ViewHolder;
import com.solvilor.loansapp.obj.TreeNode;
import com.solvilor.loansapp.obj.UserVo;

import java.util.List;

//用户Adapter
public class Search_PersonAdapter extends CommonBaseAdapter {
    private TextView roles_name,department;
    private List<UserVo> mDatas;
    private Context context;
    private int flag;
    private List<TreeNode> childen;
    public Search_PersonAdapter(Context context, List<UserVo> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.mDatas=mDatas;
        this.context=context;

    }
    @Override
    public void convert(ViewHolder holder, Object item, final int position) {
        final UserVo datas=(UserVo) item;
        roles_name=holder.getView(R.id.roles_name);
        department=holder.getView(R.id.department);
        roles_name.setText(datas.getUsername());
        department.setText(datas.getRoleName());
        // The avatar URL is the base URL followed by getHeadPhoto(); the 500 and the mipmap
        // placeholder resource are passed unchanged to the holder's image loader.
        holder.setImageLoader(context,R.id.roles_img,"https://oss.example/"+datas.getHeadPhoto(),500,R.mipmap.i_image_2dp);
        // The position is captured as a final value at bind time, and a reused row gets a new
        // listener each time it is bound, so a click always reports the position of the item the
        // row shows now.
        holder.getView(R.id.ll_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onCustomerListener(v,position);
                }
            }
        });
    }
    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public List<TreeNode> getChildrens() {
        return childen;
    }

    public void setChildrens(List<TreeNode> childen) {
        this.childen = childen;
    }
}
