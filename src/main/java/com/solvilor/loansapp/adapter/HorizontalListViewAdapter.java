/*
 * Fills a horizontal strip of tiles. Each tile shows a tree node's text and an icon loaded from a
 * fixed URL prefix plus the node's icon path. The last position is always turned into an add tile:
 * its image is replaced with the add drawable and its text is cleared. Whatever node sits last is
 * therefore shown as the add tile rather than as itself.
 */
package com.solvilor.loansapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.base_adapter.CommonBaseAdapter;
import com.solvilor.loansapp.adapter.base_adapter.ViewHolder;
import com.solvilor.loansapp.obj.TreeNode;

import java.util.List;

public class HorizontalListViewAdapter extends CommonBaseAdapter {
    private List mDatas;
    private LayoutInflater mInflater;
    private int selectionId;
    private Context context;

    public HorizontalListViewAdapter(Context context, List mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        this.context=context;
        this.mDatas=mDatas;
    }

    private int selectIndex = -1;

    @Override
    public void convert(ViewHolder holder, Object item, final int positon) {

        TreeNode treeNode= (TreeNode) item;
        TextView tView1= (TextView) holder.getView(R.id.text_list_item);
        tView1.setText(treeNode.getText());
        // An empty icon path leaves just the prefix as the request URL.
        holder.setImageLoader(context,R.id.img_list_item, ("https://oss-bucket.example/"+treeNode.getIcon()),500, R.mipmap.i_image_2dp);
        //最后一项显示添加图片
        if(mDatas.size()-1==positon){


            // Runs after the normal load on the same view, so the add image and the empty text
            // overwrite what was just set. With 3 items, only position 2 becomes the add tile.
            holder.setImageLoader(context,R.id.img_list_item, "",500,R.drawable.add_image_n_3dp );
            tView1.setText("");

        }

    }






    //设置选中的position
    public void setFlag(int position) {
        selectIndex=position;
    }

    public int getFlag(){
        return selectionId;
    }
}
