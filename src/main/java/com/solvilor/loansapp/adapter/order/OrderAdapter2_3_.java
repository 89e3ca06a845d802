/*
 * Fills one order row from an OrderObj for CommonBaseAdapter, in the same way as the sibling
 * adapter but with fewer rules. The vehicle type sets the guide price and a car-style text that is
 * truncated in the special flow. The loan type then decides the price label. The amounts, term,
 * role-based panels, order status, waiting-time colour and image follow. The user is read from
 * preferences on the first convert call and cached for later rows.
 */
package com.solvilor.loansapp.adapter.order;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.base_adapter.CommonBaseAdapter;
import com.solvilor.loansapp.adapter.base_adapter.ViewHolder;
import com.solvilor.loansapp.obj.OrderObj;
import com.solvilor.loansapp.obj.UserVo;
import com.solvilor.loansapp.util.PreferencesUtil;

import java.util.List;

public class OrderAdapter2_3_ extends CommonBaseAdapter {
    /**
     * Loaded on the first convert call and reused for every later row. A null result from
     * preferences makes the role checks below throw NullPointerException.
     */
    private UserVo user = null;
    private Context context;

    public OrderAdapter2_3_(Context context, List listDate, int layoutId) {
        super(context, listDate, layoutId);
        this.context = context;
    }

    @Override
    public void convert(ViewHolder holder, Object item, int position) {
        final OrderObj oo = (OrderObj) item;

        if ("sec_hd".equals(oo.getVtype())) {
            holder.setText(R.id.tv_pricetext, "保底处置价(tob):");
            if (!TextUtils.isEmpty(oo.getEstimatestr())) {
                if ("0".equals(oo.getEstimatestr())) {
                    // Here the blank-versus-unknown choice for a "0" estimate depends on the loan
                    // type being "2".
                    if("2".equals(oo.getLoanType())){
                        holder.setText(R.id.tv_guidePrice, "");
                    }else {
                        holder.setText(R.id.tv_guidePrice, "未知");
                    }
                } else {
                    holder.setText(R.id.tv_guidePrice, oo.getEstimatestr() + "元");
                }
            } else {
                holder.setText(R.id.tv_guidePrice, "- -");
            }
            if(oo.getApplySpecflow() ==1){
                String vmodel = oo.getVmodel();
                // Strings over 29 characters keep their first 28 and gain "...". A 29-character
                // model is kept whole, and a 35-character one becomes 31 characters.
                if(!TextUtils.isEmpty(vmodel) && vmodel.length()>29){
                    vmodel = vmodel.substring(0,28)+"...";
                }

                // The text shown is the truncated string plus one trailing space.
                SpannableString vTypeHint = new SpannableString(vmodel+" ");

                holder.setText(R.id.tv_car_style,vTypeHint);
            }else {
                holder.setText(R.id.tv_car_style,oo.getVmodel());
            }

        } else if ("new".equals(oo.getVtype())) {
            holder.setText(R.id.tv_pricetext, "指导价:");
            if (!TextUtils.isEmpty(oo.getGuidePrice())) {
                // There is no zero test here, so "0" shows "0元". Any fraction is dropped by the
                // long cast, and a non-numeric value throws NumberFormatException.
                holder.setText(R.id.tv_guidePrice, (long) Double.valueOf(oo.getGuidePrice()).doubleValue() + "元");
            } else {
                holder.setText(R.id.tv_guidePrice, "- -");
            }

            if(oo.getApplySpecflow() ==1){
                // Because " | " is always present, isEmpty never holds. A null brand appears as
                // "null" in the text.
                String vmodel = oo.getVbrand()+" | " +oo.getVmodel();
                if(!TextUtils.isEmpty(vmodel) && vmodel.length()>29){
                    vmodel = vmodel.substring(0,28)+"...";
                }

                SpannableString vTypeHint = new SpannableString(vmodel+" ");

                holder.setText(R.id.tv_car_style,vTypeHint);
            }else {
                // Outside the special flow the brand and model are shown in full, without
                // truncation.
                holder.setText(R.id.tv_car_style,oo.getVbrand()+" | " +oo.getVmodel());
            }


        }

        // Any loan type other than "0" or "1", including null, gets the maximum-loanable label.
        // Otherwise the label follows vtype.
        if(!"0".equals(oo.getLoanType()) && !"1".equals(oo.getLoanType())){
            holder.setText(R.id.tv_pricetext,"最高可贷额:");
        }else if ("sec_hd".equals(oo.getVtype())){
            holder.setText(R.id.tv_pricetext,"保底处置价(tob):");
        }else {
            holder.setText(R.id.tv_pricetext,"指导价:");
        }

        if("1".equals(oo.getLoanType())){
        }

        if (!TextUtils.isEmpty(oo.getDealPrice())) {
            holder.setText(R.id.tv_dealPrice, (long) Double.valueOf(oo.getDealPrice()).doubleValue() + "元");
        } else {
            holder.setText(R.id.tv_dealPrice, "- -");
        }

        holder.setText(R.id.tv_loanspeople, oo.getCustomer());
        // An empty amount shows "- -".
        if (!TextUtils.isEmpty(oo.getLoanAmount())) {
            // Zero or negative amounts show "- -". A positive fraction is truncated, so "5000.8"
            // shows "5000元".
            if (Double.parseDouble(oo.getLoanAmount()) > 0) {
                holder.setText(R.id.tv_loansmoney, (long)Double.valueOf(oo.getLoanAmount()).doubleValue() + "元");
            } else {
                holder.setText(R.id.tv_loansmoney, "- -");
            }
        } else {
            holder.setText(R.id.tv_loansmoney, "- -");
        }

        // "0" counts as no term.
        if (!TextUtils.isEmpty(oo.getLoanLimit()) && !"0".equals(oo.getLoanLimit())) {
            holder.setText(R.id.tv_period, oo.getLoanLimit() + "期");
        } else {// 没有信息
            holder.setText(R.id.tv_period, "- -");
        }
        if (user == null)
            user = (UserVo) PreferencesUtil.getPreferences(mContext, "loansapp_user");

        // The same panel choice as the sibling adapter, but without touching ll_idcard.
        if (user.getRoleName().equals("外勤")){
            holder.getView(R.id.ll_order1).setVisibility(View.VISIBLE);
            holder.getView(R.id.ll_order2).setVisibility(View.GONE);
        }else {
            if (TextUtils.isEmpty(oo.getVbrand())) {
                holder.getView(R.id.ll_order1).setVisibility(View.VISIBLE);
                holder.getView(R.id.ll_order2).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.ll_order1).setVisibility(View.GONE);
                holder.getView(R.id.ll_order2).setVisibility(View.VISIBLE);
            }
        }


        // Only two role ids are handled here, and they affect only ll_staff. Under the second id,
        // ll_staff is shown when the order's ApplyNO differs from the user's tid.
        if (user.getRoleId().equals("ddebd92741a611e6832a141877660a90")) {
            holder.getView(R.id.ll_staff).setVisibility(View.GONE);
        } else if (user.getRoleId().equals("dddcbadc41a611e6832a141877660a90")) {

            if (!user.getTid().equals(oo.getApplyNO())) {
                holder.getView(R.id.ll_staff).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_salesman, oo.getApplyName());
            } else {
                holder.getView(R.id.ll_staff).setVisibility(View.GONE);
            }
        }

        holder.getView(R.id.tv_orderstatus).setVisibility(View.GONE);
        holder.getView(R.id.tv_orderstatus).setVisibility(View.VISIBLE);

        holder.getView(R.id.tv_orderstatus1).setVisibility(View.GONE);
        holder.getView(R.id.tv_orderstatus1).setVisibility(View.VISIBLE);


        holder.setText(R.id.tv_orderstatus, oo.getOrderState());
        holder.setText(R.id.tv_orderstatus1, oo.getOrderState());


        holder.setText(R.id.tv_orderNo1, "订单号:  " + returnStr(oo.getSerialNo()));
        holder.setText(R.id.tv_orderNo, "订单号:  " + returnStr(oo.getSerialNo()));
        holder.setText(R.id.tv_customer, returnStr(oo.getCustomer()));
        holder.setText(R.id.tv_userNo, returnStr(oo.getLoanUserIdCard()));
        holder.setText(R.id.tv_userPhone, returnStr(oo.getLoanUserPhone()));

        // When the waiting time is empty, both stoptime views keep whatever visibility, text and
        // colour they already had.
        if (!TextUtils.isEmpty(oo.getSignWaitingTime())) {
            holder.getView(R.id.tv_stoptime).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_stoptime1).setVisibility(View.VISIBLE);

            // Day plus hour gives red, hour plus minute gives orange (#FC992A), and anything else
            // gives black.
            if (oo.getSignWaitingTime().contains("天") && oo.getSignWaitingTime().contains("小时")) {
                holder.setText(R.id.tv_stoptime, returnStr(oo.getSignWaitingTime()));
                holder.setTextColor(R.id.tv_stoptime, Color.RED);

                holder.setText(R.id.tv_stoptime1, returnStr(oo.getSignWaitingTime()));
                holder.setTextColor(R.id.tv_stoptime1, Color.RED);
            } else if (oo.getSignWaitingTime().contains("小时") && oo.getSignWaitingTime().contains("分")) {
                holder.setText(R.id.tv_stoptime, returnStr(oo.getSignWaitingTime()));
                holder.setTextColor(R.id.tv_stoptime, Color.parseColor("#FC992A"));

                holder.setText(R.id.tv_stoptime1, returnStr(oo.getSignWaitingTime()));
                holder.setTextColor(R.id.tv_stoptime1, Color.parseColor("#FC992A"));
            } else {
                holder.setText(R.id.tv_stoptime, returnStr(oo.getSignWaitingTime()));
                holder.setTextColor(R.id.tv_stoptime, Color.BLACK);

                holder.setText(R.id.tv_stoptime1, returnStr(oo.getSignWaitingTime()));
                holder.setTextColor(R.id.tv_stoptime1, Color.BLACK);

            }
        }


        // A null pic is appended as the text "null" to the fixed prefix.
        holder.setImageLoader(context,R.id.iv_carimg1,"https://assets.loans.example/"+oo.getPic(),0,0);

    }

    /**
     * Returns "" for both null and empty input.
     */
    private String returnStr(String str) {
        return TextUtils.isEmpty(str) ? "" : str;
    }
}
