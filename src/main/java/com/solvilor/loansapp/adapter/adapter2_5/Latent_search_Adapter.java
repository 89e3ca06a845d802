/*
 * Binds one potential-customer entry to a list row: a divider on every row after the first, a
 * deal-state tag, an optional grade badge with tracking remark, a rating icon, a marital-status
 * label decoded from codes, and plain fields with unit suffixes. Text colours come from the
 * feedback flag through setTrackSatate or setNotTrackSatate. The row at mPosition is then forced
 * into the tracked style. A tap on the row container is passed with its position to the listener
 * inherited from CommonBaseAdapter.
 */
package com.solvilor.loansapp.adapter.adapter2_5;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.base_adapter.CommonBaseAdapter;
import com.solvilor.loansapp.adapter.base_adapter.ViewHolder;
import com.solvilor.loansapp.obj.PotentialCustomerListObj;

import java.util.List;

public class Latent_search_Adapter extends CommonBaseAdapter {
    /**
     * Held alongside the base class's copy; the context is what convert and the two style helpers
     * use to resolve colours.
     */
    private List list;
    private Context context;
    /**
     * Index of the row forced into the tracked style; -1 matches no position, so the override in
     * convert applies only once this holds a real row index.
     */
    private int mPosition = -1; // 当前选中项的位置

    public Latent_search_Adapter(Context context, List list, int layoutId) {
        super(context, list, layoutId);
        this.list = list;
        this.context = context;
    }


    @Override
    public void convert(ViewHolder holder, Object o, final int position) {
        // The base class hands each item as Object, and the cast assumes the list holds only
        // PotentialCustomerListObj.ContentBean entries.
        final PotentialCustomerListObj.ContentBean potentialCustomer = (PotentialCustomerListObj.ContentBean) o;

        // The divider is shown above every row but the first, e.g. position 0 hides it and
        // position 3 shows it.
        if (position != 0) {
            holder.getView(R.id.view).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.view).setVisibility(View.GONE);
        }
        // Visibility is reset to visible first, so a recycled row that had its tag hidden shows it
        // again when this item has a state.
        holder.getView(R.id.tv_biaozhi).setVisibility(View.VISIBLE);
        // An empty deal state hides the tag, while a null state fails both equality tests and
        // falls into the last branch.
        if ("".equals(potentialCustomer.getDealState())) {
            holder.getView(R.id.tv_biaozhi).setVisibility(View.GONE);
        } else if ("已创建订单".equals(potentialCustomer.getDealState())) {
            holder.setText(R.id.tv_biaozhi, potentialCustomer.getDealState());

        } else {
            holder.setText(R.id.tv_biaozhi, potentialCustomer.getDealState());
            holder.getView(R.id.tv_biaozhi).setBackgroundResource(R.drawable.shape_red);

        }
        // Grade and remark are shown or hidden together, so the tracking situation appears only
        // when a grade exists.
        if (!TextUtils.isEmpty(potentialCustomer.getGrade())) {
            holder.getView(R.id.ll_addfankuidengji).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_remark).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_remark, potentialCustomer.getTrackingSituation());
            holder.setText(R.id.tv_fankuidengji, potentialCustomer.getGrade());
            TextView tvGrade = holder.getView(R.id.tv_fankuidengji);
            // A and B each get their own colour, and every other non-empty grade shares the third
            // colour.
            if (potentialCustomer.getGrade().equals("A")) {
                tvGrade.setTextColor(context.getResources().getColor(R.color.tFCA42F));
            } else if (potentialCustomer.getGrade().equals("B")) {
                tvGrade.setTextColor(context.getResources().getColor(R.color.tf65A7F6));

            } else {
                tvGrade.setTextColor(context.getResources().getColor(R.color.tfEEA0F9));

            }
        } else {
            holder.getView(R.id.tv_remark).setVisibility(View.GONE);
            holder.getView(R.id.ll_addfankuidengji).setVisibility(View.GONE);
        }
        // 根据状态设置
        if (potentialCustomer.getIsFedBack() == 0) {
            // Flag 0 gets the tracked colours and 1 the not-tracked colours; any other value
            // leaves the text colours as the recycled view last had them.
            setTrackSatate(holder); // 已跟进
        } else if (potentialCustomer.getIsFedBack() == 1) {
            setNotTrackSatate(holder); // 未跟进
        }

        ImageView iv_rating = holder.getView(R.id.iv_rating);
        // A null rating is treated as unmatched. Ratings other than A, B, C and O leave the icon as
        // it was.
        switch (potentialCustomer.getRatingsamount() == null ? "" : potentialCustomer.getRatingsamount()) {
            case "A":
                iv_rating.setBackgroundResource(R.mipmap.a_3dp); // 设置为 A 级图标
                break;
            case "B":
                iv_rating.setBackgroundResource(R.mipmap.b_3dp); // 设置为 B 级图标
                break;
            case "C":
                iv_rating.setBackgroundResource(R.mipmap.c_3dp); // 设置为 C 级图标
                break;
            case "O":
                iv_rating.setBackgroundResource(R.mipmap.o_3dp); // 设置为 O 级图标
                break;
            default:

                break;
        }

        // Runs after the feedback styling, so the row at mPosition ends in the tracked colours
        // whatever its feedback flag.
        if (position == mPosition) {

            setTrackSatate(holder);
        }

        holder.setText(R.id.tv_name, potentialCustomer.getName());
        TextView tvMarrage = holder.getView(R.id.tv_marrage);


        // Marital status arrives as codes "1" to "7". A null code, or any other code, clears the
        // text.
        switch (potentialCustomer.getMarrystatus() == null ? "" : potentialCustomer.getMarrystatus()) {
            case "1":
                tvMarrage.setText("未婚");
                break;
            case "2":
                tvMarrage.setText("已婚有子女");
                break;
            case "3":
                tvMarrage.setText("已婚无子女");
                break;
            case "4":
                tvMarrage.setText("离异有子女");
                break;
            case "5":
                tvMarrage.setText("离异无子女");
                break;
            case "6":
                tvMarrage.setText("丧偶有子女");
                break;
            case "7":
                tvMarrage.setText("丧偶无子女");
                break;
            default:
                tvMarrage.setText("");
                break;
        }
        // Age, maximum amount and expiry are concatenated with their unit suffixes, e.g. age 35
        // shows as 35岁 and amount 50000 as 50000元.
        holder.setText(R.id.tv_age, potentialCustomer.getAge() + "岁");
        holder.setText(R.id.tv_maximum_loanable, potentialCustomer.getMaxloanamount() + "元");
        holder.setText(R.id.tv_city, potentialCustomer.getRegion());
        holder.setText(R.id.tv_sex, potentialCustomer.getSex());
        holder.setText(R.id.tv_model_name, potentialCustomer.getModelName());
        holder.setText(R.id.tv_plast_time, potentialCustomer.getPlasttime() + "到期");


        // The click is bound on the row container and passes this row's position; with no listener
        // set, a tap does nothing.
        holder.getView(R.id.ll_linearlayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener != null) {
                    listener.onCustomerListener(v, position);
                }
            }
        });

    }

    // 设置已跟进的样式

    private void setTrackSatate(ViewHolder holder) {
        // 设置已跟进状态的文本颜色
        int  color=ContextCompat.getColor(context , R.color.tff999999);
        // Resolves the colour once and applies it to the same eight text views that
        // setNotTrackSatate sets, so whichever of the two runs last decides every colour in the
        // row.
        TextView tvName = holder.getView(R.id.tv_name);

        tvName.setTextColor(color);
        ((TextView) holder.getView(R.id.tv_maximum_loanable)).setTextColor(color);
        ((TextView) holder.getView(R.id.tv_city)).setTextColor(color);
        ((TextView) holder.getView(R.id.tv_sex)).setTextColor(color);
        ((TextView) holder.getView(R.id.tv_age)).setTextColor(color);
        ((TextView) holder.getView(R.id.tv_marrage)).setTextColor(color);
        ((TextView) holder.getView(R.id.tv_model_name)).setTextColor(color);
        ((TextView) holder.getView(R.id.tv_plast_time)).setTextColor(color);

    }

    // 设置未跟进状态的样式
    private void setNotTrackSatate(ViewHolder holder) {

        ((TextView) holder.getView(R.id.tv_name)).setTextColor(ContextCompat.getColor(context, R.color.t666666));

        ((TextView) holder.getView(R.id.tv_maximum_loanable)).setTextColor(ContextCompat.getColor(context, R.color.tFF147EFB));
        ((TextView) holder.getView(R.id.tv_city)).setTextColor(ContextCompat.getColor(context, R.color.t666666));
        ((TextView) holder.getView(R.id.tv_sex)).setTextColor(ContextCompat.getColor(context, R.color.t666666));
        ((TextView) holder.getView(R.id.tv_age)).setTextColor(ContextCompat.getColor(context, R.color.t666666));
        ((TextView) holder.getView(R.id.tv_marrage)).setTextColor(ContextCompat.getColor(context, R.color.t666666));
        ((TextView) holder.getView(R.id.tv_model_name)).setTextColor(ContextCompat.getColor(context, R.color.t666666));
        ((TextView) holder.getView(R.id.tv_plast_time)).setTextColor(ContextCompat.getColor(context, R.color.t666666));

    }

}
