/*
 * Shows a flat list of TreeNode entries that are either groups or people, chosen by getIsPeople(),
 * where "1" marks a person. Group rows hide the avatar and subtitle and show the node text with
 * the number of children. Person rows show the avatar, the node text and a subtitle read from the
 * node's properties map. Row clicks send the position to the inherited listener.
 */
package com.solvilor.loansapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.base_adapter.CommonBaseAdapter;
import com.solvilor.loansapp.adapter.base_adapter.ViewHolder;
import com.solvilor.loansapp.obj.TreeNode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//用户Adapter
public class Select_PersonListAdapter extends CommonBaseAdapter {
    private TextView roles_name,department;
    private TextView number;
    private List<TreeNode> mDatas;
    private LinearLayout linear,ll_layout;
    private int flag;
    public Select_PersonListAdapter(Context context, List<TreeNode> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.mDatas=mDatas;
    }
    @Override
    public void convert(ViewHolder holder, Object item, final int position) {
        final TreeNode  datas=(TreeNode)item;
        linear=holder.getView(R.id.linear);
        number=holder.getView(R.id.number);
        roles_name=holder.getView(R.id.roles_name);
        department=holder.getView(R.id.department);
        ll_layout=holder.getView(R.id.ll_layout);
        // getIsPeople() must be non-null because equals is called on it; any value other than "1",
        // an empty string included, takes the group branch.
        if(!datas.getIsPeople().equals("1")){
            holder.getView(R.id.roles_img).setVisibility(View.GONE);
            department.setVisibility(View.GONE);
            holder.getView(R.id.linear).setVisibility(View.VISIBLE);
            roles_name.setText(datas.getText());
            // Concatenating with "" turns the child count into text, so a group with 3 children
            // shows "3"; getChildren() must be non-null.
            number.setText(""+datas.getChildren().size());
        }else {
        // Views are reused, so each branch must set its own visibility.
        linear.setVisibility(View.GONE);
        holder.getView(R.id.roles_img).setVisibility(View.VISIBLE);
        department.setVisibility(View.VISIBLE);
        roles_name.setText(datas.getText());
        // The properties object is read as a string-to-string map: levelName is used as the
        // subtitle when it is non-empty, and roleName is the fallback. For example, levelName ""
        // with roleName "Manager" shows "Manager".
        Map<String,String> map = (Map<String,String>)datas.getProperties();
        if(!TextUtils.isEmpty(map.get("levelName"))){
            department.setText(map.get("levelName"));
        }else {
            // This cast needs the properties object to be a HashMap; any other map type throws
            // ClassCastException here.
            HashMap<String,String> map2 = (HashMap<String,String>)datas.getProperties();
            department.setText(map2.get("roleName"));
        }
        // The avatar comes from the fixed remote base URL joined with the node's icon path.
        holder.setImageLoader(mContext,R.id.roles_img,"https://oss.example/"+datas.getIcon(),500,R.mipmap.i_image_2dp);
        }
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
}
