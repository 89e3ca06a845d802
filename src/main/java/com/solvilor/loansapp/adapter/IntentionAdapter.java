/*
 * Shows car brands grouped by first letter, giving each row the brand name and logo. A letter
 * header is shown only on the first row of each letter group. The header test pairs
 * getSectionForPosition, which takes a brand's first character code, with getPositionForSection,
 * which scans the whole list for the first brand starting with that letter. The list must
 * therefore be sorted by that letter for the groups to be contiguous. Taps on the name go to the
 * inherited listener.
 */
package com.solvilor.loansapp.adapter;

import android.content.Context;
import android.view.View;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.base_adapter.CommonBaseAdapter;
import com.solvilor.loansapp.adapter.base_adapter.ViewHolder;
import com.solvilor.loansapp.obj.BrandObj;

import java.util.ArrayList;

public class IntentionAdapter extends CommonBaseAdapter {
    private Context context;
    private ArrayList<BrandObj> list;

    public IntentionAdapter(Context context, ArrayList<BrandObj> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        this.list = mDatas;
        this.context = context;

    }


    @Override
    public void convert(ViewHolder holder, Object item, final int position) {

        BrandObj obj = (BrandObj) item;
        // Example: with "Audi", "BMW" and "Buick" at positions 0, 1 and 2, the letter B is first
        // found at 1 for BMW. Row 1 therefore shows the header "B", and row 2 hides it.
        if (position == getPositionForSection(getSectionForPosition(obj))) {
            holder.getView(R.id.tv_a_z).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_a_z, obj.getFirst());
        } else {
            holder.getView(R.id.tv_a_z).setVisibility(View.GONE);
        }

        holder.getView(R.id.iv_carimg).setVisibility(View.VISIBLE);
        holder.setText(R.id.tv_text, obj.getName());
        holder.setImageLoader(context, R.id.iv_carimg, "https://oss-bucket.example/" + obj.getIcon(), 0, 0);

        holder.getView(R.id.tv_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCustomerListener(v, position);
                }
            }
        });
    }
    /**
     * 取首字母的字符值
     */
    public int getSectionForPosition(BrandObj obj) {
        // Returns the character code of the first stored character, so 'B' gives 66. An empty
        // first-letter string throws.
        return obj.getFirst().charAt(0);
    }
    /**
     * 查找首字母第一次出现的位置
     */
    public int getPositionForSection(int section) {
        // Scans from 0 up to getCount on every call, so each bound row costs a pass over the list.
        // The list indexes must line up with the base adapter's count.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = list.get(i).getFirst();
            // Only the scanned value is uppercased, while the section code is taken as stored. A
            // lowercase stored letter therefore finds no match, and the method returns -1.
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        // -1 never equals a row position, so no header is shown for that row.
        return -1;
    }

}
