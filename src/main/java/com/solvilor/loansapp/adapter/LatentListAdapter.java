/*
 * Binds a list of potential-customer entries to ListView rows, reusing each inflated row through a
 * ViewHolder kept in the row's tag. getView creates or recovers the holder, sets the top view and
 * the deal-state badge, then passes to setData, which fills the texts, grade, rating icon and
 * marital label and picks the text colours. Text colour depends on each entry's feedback flag and
 * on mPosition, which setTrackingPosition changes before asking for a redraw. The adapter reads
 * the caller's list directly by position.
 */
package com.solvilor.loansapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.obj.PotentialCustomerListObj;

import java.util.ArrayList;

public class LatentListAdapter extends BaseAdapter {
    private ArrayList<PotentialCustomerListObj.ContentBean> mData;
    private Context context;
    /**
     * -1 matches no row, so until setTrackingPosition is called no row gets the forced grey text
     * applied near the end of setData.
     */
    private int mPosition = -1;//选中的位置

    //去更新数据
    public void setTrackingPosition(int position) {
        // notifyDataSetChanged makes the list call getView again for its visible rows, and setData
        // compares each position with this stored value.
        this.mPosition = position;
        notifyDataSetChanged();
    }

    public LatentListAdapter(Context context, ArrayList<PotentialCustomerListObj.ContentBean> content) {
        this.context = context;
        mData = content;
    }

    @Override
    public int getCount() {
        // The row count follows the caller's list, so an empty list shows no rows.
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // With no row offered for reuse, the layout is inflated and every child is looked up once.
        // The holder stored as the tag lets later binds skip these lookups.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_latent_list, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tv_maximum_loanable = (TextView) convertView.findViewById(R.id.tv_maximum_loanable);
            viewHolder.iv_rating = (ImageView) convertView.findViewById(R.id.iv_rating);
            viewHolder.tv_city = (TextView) convertView.findViewById(R.id.tv_city);
            viewHolder.tv_sex = (TextView) convertView.findViewById(R.id.tv_sex);
            viewHolder.tv_age = (TextView) convertView.findViewById(R.id.tv_age);
            viewHolder.tv_marrage = (TextView) convertView.findViewById(R.id.tv_marrage);
            viewHolder.tv_model_name = (TextView) convertView.findViewById(R.id.tv_model_name);
            viewHolder.tv_plast_time = (TextView) convertView.findViewById(R.id.tv_plast_time);
            viewHolder.tv_remark = (TextView) convertView.findViewById(R.id.tv_remark);
            viewHolder.tv_fankuidengji = (TextView) convertView.findViewById(R.id.tv_fankuidengji);
            viewHolder.ll_addfankuidengji = (LinearLayout) convertView.findViewById(R.id.ll_addfankuidengji);
            viewHolder.tv_biaozhi = (TextView) convertView.findViewById(R.id.tv_biaozhi);
            viewHolder.view = convertView.findViewById(R.id.view);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The view is set both ways because a recycled row may arrive in either state. It is
        // hidden for the first row only and shown for all others.
        if (position != 0) {
            viewHolder.view.setVisibility(View.VISIBLE);
        } else {
            viewHolder.view.setVisibility(View.GONE);
        }
        // Only an exact empty string hides the badge. A null deal state goes to the else branch
        // and shows as empty text.
        if (("").equals(mData.get(position).getDealState())) {
            viewHolder.tv_biaozhi.setVisibility(View.GONE);
        } else {
            viewHolder.tv_biaozhi.setVisibility(View.VISIBLE);
            // The state "已创建订单" (order created) keeps the badge's current background, while every
            // other non-empty state is drawn on the red shape.
            if ("已创建订单".equals(mData.get(position).getDealState())) {
                viewHolder.tv_biaozhi.setText(mData.get(position).getDealState());
            } else {
                viewHolder.tv_biaozhi.setText(mData.get(position).getDealState());
                viewHolder.tv_biaozhi.setBackgroundResource(R.drawable.shape_red);
            }
        }
        setData(position, viewHolder);
        return convertView;
    }

    /**
     * Fills the rest of the row for one entry. Order matters here, because the colours set by the
     * feedback check are overridden by the mPosition check further down.
     */
    private void setData(int position, ViewHolder viewHolder) {
        // A non-empty grade shows the feedback block and the remark. Grades A and B get their own
        // colours, and any other grade, such as C, falls to the third colour.
        if (!TextUtils.isEmpty(mData.get(position).getGrade())) {
            viewHolder.ll_addfankuidengji.setVisibility(View.VISIBLE);
            viewHolder.tv_remark.setVisibility(View.VISIBLE);
            viewHolder.tv_remark.setText(mData.get(position).getTrackingSituation());
            viewHolder.tv_fankuidengji.setText(mData.get(position).getGrade());
            if (mData.get(position).getGrade().equals("A")) {
                viewHolder.tv_fankuidengji.setTextColor(context.getResources().getColor(R.color.tFCA42F));
            } else if (mData.get(position).getGrade().equals("B")) {
                viewHolder.tv_fankuidengji.setTextColor(context.getResources().getColor(R.color.tf65A7F6));
            } else {
                viewHolder.tv_fankuidengji.setTextColor(context.getResources().getColor(R.color.tfEEA0F9));
            }
        } else {
            viewHolder.ll_addfankuidengji.setVisibility(View.GONE);
            viewHolder.tv_remark.setVisibility(View.GONE);
        }
        // isFedBack 0 greys the main texts and 1 restores the normal colours. Any other value sets
        // neither, so the row keeps the colours it already had.
        if (mData.get(position).getIsFedBack() == 0) {
            setTrackSatate(viewHolder);
        } else if (mData.get(position).getIsFedBack() == 1) {
            setNotTrackSatate(viewHolder);
        }
        // The icon is made visible first, so the default branch below is the only path that hides
        // it.
        viewHolder.iv_rating.setVisibility(View.VISIBLE);
        String ratingsamount = mData.get(position).getRatingsamount();
        int ratingIndex = -1;
        // A null ratingsamount is treated as unmatched. An unmatched
        // code leaves the index at -1.
        switch (ratingsamount == null ? "" : ratingsamount) {
            case "A":
                ratingIndex = 0;
                break;
            case "B":
                ratingIndex = 1;
                break;
            case "C":
                ratingIndex = 2;
                break;
            case "O":
                ratingIndex = 3;
                break;
        }
        // For ratingsamount "O" the index is 3 and o_3dp is shown. For "D" or null the index stays
        // -1 and the icon is hidden.
        switch (ratingIndex) {
            case 0:
                viewHolder.iv_rating.setBackgroundResource(R.mipmap.a_3dp);
                break;
            case 1:
                viewHolder.iv_rating.setBackgroundResource(R.mipmap.b_3dp);
                break;
            case 2:
                viewHolder.iv_rating.setBackgroundResource(R.mipmap.c_3dp);
                break;
            case 3:
                viewHolder.iv_rating.setBackgroundResource(R.mipmap.o_3dp);
                break;
            default:
                viewHolder.iv_rating.setVisibility(View.GONE);
                break;
        }
        // Runs after the feedback colours, so the tracked row is grey whatever its isFedBack
        // value.
        if (position == mPosition) setTrackSatate(viewHolder);
        viewHolder.tv_name.setText(mData.get(position).getName());
        String marrystatus = mData.get(position).getMarrystatus();
        int marrageIndex = -1;
        // Codes "1" to "7" map to the seven labels. A null code, or any other code, clears
        // the text.
        switch (marrystatus == null ? "" : marrystatus) {
            case "1":
                marrageIndex = 0;
                break;
            case "2":
                marrageIndex = 1;
                break;
            case "3":
                marrageIndex = 2;
                break;
            case "4":
                marrageIndex = 3;
                break;
            case "5":
                marrageIndex = 4;
                break;
            case "6":
                marrageIndex = 5;
                break;
            case "7":
                marrageIndex = 6;
                break;
        }
        // For code "4" the index is 3 and the label reads 离异有子女 (divorced with children). Code "9"
        // keeps -1 and clears the label.
        switch (marrageIndex) {
            case 0:
                viewHolder.tv_marrage.setText("未婚");
                break;
            case 1:
                viewHolder.tv_marrage.setText("已婚有子女");
                break;
            case 2:
                viewHolder.tv_marrage.setText("已婚无子女");
                break;
            case 3:
                viewHolder.tv_marrage.setText("离异有子女");
                break;
            case 4:
                viewHolder.tv_marrage.setText("离异无子女");
                break;
            case 5:
                viewHolder.tv_marrage.setText("丧偶有子女");
                break;
            case 6:
                viewHolder.tv_marrage.setText("丧偶无子女");
                break;
            default:
                viewHolder.tv_marrage.setText("");
                break;
        }
        // Fixed suffixes are appended: 岁 (years) to the age, 元 (yuan) to the amount and 到期 (due)
        // to the date. An age of 35 shows as 35岁.
        viewHolder.tv_age.setText(mData.get(position).getAge() + "岁");
        viewHolder.tv_maximum_loanable.setText(mData.get(position).getMaxloanamount() + "元");
        viewHolder.tv_city.setText(mData.get(position).getRegion());
        viewHolder.tv_sex.setText(mData.get(position).getSex());
        viewHolder.tv_model_name.setText(mData.get(position).getModelName());
        viewHolder.tv_plast_time.setText(mData.get(position).getPlasttime() + "到期");
    }

    /**
     * One grey colour is looked up once and applied to the eight main texts. The remark, the grade
     * text and the badge keep their colours.
     */
    private void setTrackSatate(ViewHolder viewHolder) {
        int textColor = ContextCompat.getColor(context, R.color.tff999999);
        viewHolder.tv_name.setTextColor(textColor);
        viewHolder.tv_maximum_loanable.setTextColor(textColor);
        viewHolder.tv_city.setTextColor(textColor);
        viewHolder.tv_sex.setTextColor(textColor);
        viewHolder.tv_age.setTextColor(textColor);
        viewHolder.tv_marrage.setTextColor(textColor);
        viewHolder.tv_model_name.setTextColor(textColor);
        viewHolder.tv_plast_time.setTextColor(textColor);
    }

    /**
     * Restores the normal colours: t666666 for seven texts and tFF147EFB for the maximum loanable
     * amount alone.
     */
    private void setNotTrackSatate(ViewHolder viewHolder) {
        viewHolder.tv_name.setTextColor(ContextCompat.getColor(context, R.color.t666666));
        viewHolder.tv_maximum_loanable.setTextColor(ContextCompat.getColor(context, R.color.tFF147EFB));
        viewHolder.tv_city.setTextColor(ContextCompat.getColor(context, R.color.t666666));
        viewHolder.tv_sex.setTextColor(ContextCompat.getColor(context, R.color.t666666));
        viewHolder.tv_age.setTextColor(ContextCompat.getColor(context, R.color.t666666));
        viewHolder.tv_marrage.setTextColor(ContextCompat.getColor(context, R.color.t666666));
        viewHolder.tv_model_name.setTextColor(ContextCompat.getColor(context, R.color.t666666));
        viewHolder.tv_plast_time.setTextColor(ContextCompat.getColor(context, R.color.t666666));
    }


    /**
     * Holds the child views found once per inflated row. One instance lives in each row's tag.
     */
    public static class ViewHolder {
        public TextView tv_name;
        public TextView tv_maximum_loanable;
        public ImageView iv_rating;
        public TextView tv_city;
        public TextView tv_sex;
        public TextView tv_age;
        public TextView tv_marrage;
        public TextView tv_model_name;
        public TextView tv_plast_time;
        public TextView tv_remark;
        public TextView tv_fankuidengji;
        public TextView tv_biaozhi;
        public LinearLayout ll_addfankuidengji;
        public View view;
    }
}
