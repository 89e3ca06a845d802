/*
 * Binds each row of a staff list grouped by team: a team header, the staff name, a two-part
 * coloured summary of loan count and loan amount, and a head photo. convert runs for each visible
 * row and reads neighbouring rows from the same datas list that the base adapter was given. Header
 * visibility therefore depends on list order, and rows of one team must be next to each other for
 * the team to get a single header. Taps on the info area go to the inherited listener with the row
 * index.
 */
package com.solvilor.loansapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.base_adapter.CommonBaseAdapter;
import com.solvilor.loansapp.adapter.base_adapter.ViewHolder;
import com.solvilor.loansapp.obj.MyStaffObj;

import java.util.List;

//我的员工
public class MystaffAdapter extends CommonBaseAdapter{
    /**
     * This is the same list that is passed to the base adapter. It is kept here so convert can
     * look at the previous row and at any row by index.
     */
    private List<MyStaffObj> datas;
    private Context context;
    public MystaffAdapter(Context context,List<MyStaffObj> datas,int layoutId) {
        super(context,datas,layoutId);
        this.datas=datas;
        this.context=context;
    }
    @Override
    public void convert(ViewHolder holder,Object items,final int positon) {
        // The defaults cover a null or empty count, so the span offsets below always find the
        // fixed prefix and suffix.
        String alr = "已放款 0 笔订单;";
        if (!TextUtils.isEmpty(datas.get(positon).getAlreadyLoanCount())){
            alr = "已放款 " + datas.get(positon).getAlreadyLoanCount() + " 笔订单;";
        }
        String rzAmount = "已放款融资额 0 元;";
        if (!TextUtils.isEmpty(datas.get(positon).getCompleteAdvanceAmount())){
            rzAmount = "已放款融资额 " + datas.get(positon).getCompleteAdvanceAmount() + " 元;";
        }
        final SpannableStringBuilder style1=new SpannableStringBuilder(alr);
        // The offsets assume the fixed wording. For "已放款 0 笔订单;" (length 10), 0–3 is grey, 3–6 is
        // the blue " 0 ", and 6–10 is grey. A longer count only widens the blue middle.
        style1.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")),0,3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style1.setSpan(new ForegroundColorSpan(Color.parseColor("#FF007EE5")),3,alr.length()-4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style1.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")),alr.length()-4,alr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        final SpannableStringBuilder style2=new SpannableStringBuilder(rzAmount);
        // This uses the same scheme with a six-character prefix and a two-character suffix. For
        // "已放款融资额 0 元;" (length 11), 6–9 is coloured blue.
        style2.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")),0,6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style2.setSpan(new ForegroundColorSpan(Color.parseColor("#FF007EE5")),6,rzAmount.length()-2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style2.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")),rzAmount.length()-2,rzAmount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        MyStaffObj myStaffObj= (MyStaffObj) items;
        // First pass: row 0 always gets a header, and later rows get one only when their team name
        // differs from the row above. Example: teams A, A, B give header, no header, header.
        if(positon>0){
            if(myStaffObj.getTeamName().equals(datas.get(positon-1).getTeamName())){
                holder.setText(R.id.tv_a_z, "");
                holder.getView(R.id.ll_view).setVisibility(View.GONE);
            }else{
                holder.setText(R.id.tv_a_z,myStaffObj.getTeamName());
                holder.getView(R.id.ll_view).setVisibility(View.VISIBLE);
            }
        }else{
            holder.setText(R.id.tv_a_z,myStaffObj.getTeamName());
            holder.getView(R.id.ll_view).setVisibility(View.VISIBLE);
        }
        // The listener is attached on every bind because row views are recycled. positon is final
        // so the anonymous class can capture it.
        holder.getView(R.id.item_staff_infos).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCustomerListener(v, positon);
                }
            }
        });
        // This second pass shows the header on the first row whose team name shares this row's
        // first character, and hides it only when the row's team matches the previous row's, so
        // each team keeps its own header.
        int section = getSectionForPosition(this.datas,positon);
        // getPositionForSection returns -1 when no row matches, which never equals a row index, so
        // the first-pass result stands.
        if (positon==this.getPositionForSection(section)){
            holder.getView(R.id.ll_view).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_a_z, datas.get(positon).getTeamName());
        }else if (positon>0 && myStaffObj.getTeamName().equals(datas.get(positon-1).getTeamName())){
            holder.getView(R.id.ll_view).setVisibility(View.GONE);
        }
        // Appending copies style2's colour spans, so tv_num shows both sentences, each with its
        // own colours.
        style1.append(style2);
        holder.setText(R.id.tv_username, datas.get(positon).getUsername());
        holder.setText(R.id.tv_num, style1);
        // The head photo path is joined to a fixed base URL before loading.
        holder.setImageLoader(context,R.id.cirview,"https://storage.example/" + datas.get(positon).getHeadPhoto(),500,R.mipmap.i_image_2dp);
    }

    /**
     * 获取当前列表中的items1 中position 代表的组名变量字段内容
     * @param items1
     * @return
     */
    public int getSectionForPosition(List<MyStaffObj> items1,int position) {
        // Returns the team name's first character, unchanged, as an int. An empty team name makes
        // charAt(0) throw, so team names must be non-empty.
        return items1.get(position).getTeamName().charAt(0);
    }

    /**
     * 获取当前组名首字母在列表的位置
     *
     * @param section
     * @return
     */
    public int getPositionForSection(int section) {
        // Linear scan from row 0, so the first row with a matching initial wins. The scan runs on
        // every bind, and its cost grows with the list size.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = datas.get(i).getTeamName();
            // Only the first character, after upper-casing, is compared with the section value.
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

}
