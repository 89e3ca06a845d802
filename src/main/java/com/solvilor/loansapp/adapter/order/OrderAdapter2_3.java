/*
 * Fills one order row of a list from an OrderObj when CommonBaseAdapter calls convert, writing
 * each result into views fetched through the ViewHolder. The price label and value depend on the
 * vehicle type and are then relabelled by the potential-customer order id. After that come the
 * interview status, amounts, term, the role-based panels, the renewal tag, the coloured waiting
 * time and the car image. The logged-in user is read from preferences on the first convert call
 * and cached for later rows. Most values are written twice, once for the ll_order1 layout and once
 * for ll_order2, so the same data appears whichever panel is visible.
 */
package com.solvilor.loansapp.adapter.order;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.base_adapter.CommonBaseAdapter;
import com.solvilor.loansapp.adapter.base_adapter.ViewHolder;
import com.solvilor.loansapp.obj.OrderObj;
import com.solvilor.loansapp.obj.UserVo;
import com.solvilor.loansapp.util.PreferencesUtil;
import com.solvilor.loansapp.util.T;

import java.math.BigDecimal;
import java.util.List;

public class OrderAdapter2_3 extends CommonBaseAdapter {
    /**
     * Stays null until the first convert call loads it. After that it is reused for every row and
     * is never reloaded.
     */
    private UserVo user = null;
    /**
     * Passed to the image loader. The preferences lookup uses the superclass's mContext instead.
     */
    private Context context;

    public OrderAdapter2_3(Context context, List listDate, int layoutId) {
        super(context, listDate, layoutId);
        this.context = context;
    }

    @Override
    public void convert(ViewHolder holder, Object item, int position) {
        // Throws ClassCastException if the list holds anything other than OrderObj.
        final OrderObj oo = (OrderObj) item;

        // Only "sec_hd" and "new" set the guide price and car style. Any other vtype, including
        // null, leaves those two views untouched by this method.
        if ("sec_hd".equals(oo.getVtype())) {
            holder.setText(R.id.tv_pricetext, "保底处置价(tob):");
            if (!TextUtils.isEmpty(oo.getEstimatestr())) {
                // An estimate of "0" shows a blank when getType() is 1, the same check that shows
                // the renewal tag further down. Any other type shows the unknown text.
                if ("0".equals(oo.getEstimatestr())) {
                    if(oo.getType()!=null && 1==oo.getType()){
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
                if(!TextUtils.isEmpty(vmodel) && vmodel.length()>29){
                    vmodel = vmodel.substring(0,28)+"...";
                }

                SpannableString vTypeHint = new SpannableString(vmodel+" ");

                T.setCarTypeView((TextView) holder.getView(R.id.tv_car_style),oo.getVbrand(),"",oo.getVmodel());
            }else {
                T.setCarTypeView((TextView) holder.getView(R.id.tv_car_style),oo.getVbrand(),"",oo.getVmodel());
            }

        } else if ("new".equals(oo.getVtype())) {

            holder.setText(R.id.tv_pricetext, "指导价:");
            if (!TextUtils.isEmpty(oo.getGuidePrice())) {
                // A non-numeric guide price throws NumberFormatException out of convert.
                double price = Double.valueOf(oo.getGuidePrice());

                // compareTo ignores scale, so any zero value matches. For example, "0.00" parses
                // to 0.0 and shows a single space, while "215800.7" shows "215800元" because the
                // long cast truncates.
                java.math.BigDecimal bg = new java.math.BigDecimal(0);//可判断是否是0浮点数
                java.math.BigDecimal b2 = new BigDecimal(price);
                if (bg.compareTo(b2) == 0) {
                    holder.setText(R.id.tv_guidePrice, " ");
                } else {
                    holder.setText(R.id.tv_guidePrice, (long) price + "元");
                }

            } else {
                holder.setText(R.id.tv_guidePrice, "- -");
            }

            if(oo.getApplySpecflow() ==1){
                String vmodel = oo.getVbrand()+" | " +oo.getVmodel();
                if(!TextUtils.isEmpty(vmodel) && vmodel.length()>29){
                    vmodel = vmodel.substring(0,28)+"...";
                }

                SpannableString vTypeHint = new SpannableString(vmodel+" ");

                T.setCarTypeView((TextView) holder.getView(R.id.tv_car_style),oo.getVbrand(),"",oo.getVmodel());
            }else {
                T.setCarTypeView((TextView) holder.getView(R.id.tv_car_style),oo.getVbrand(),"",oo.getVmodel());
            }
        }


        // Overwrites the label set inside the vtype block. A non-empty potential-customer order id
        // always wins; otherwise the label follows vtype, and any vtype other than "sec_hd" gets
        // the guide-price label.
        if (!TextUtils.isEmpty(oo.getPotentialCustomerOrderid())) {
            holder.setText(R.id.tv_pricetext,"最高可贷额:");
        }else if ("sec_hd".equals(oo.getVtype())){
            holder.setText(R.id.tv_pricetext,"保底处置价(tob):");
        }else {
            holder.setText(R.id.tv_pricetext,"指导价:");
        }

        if("1".equals(oo.getLoanType())){
        }

        // Only the states "2", "-1", "0" and "3" show a label. The else branch hides both copies
        // for any other value, including null.
        if ("2".equals(oo.getInterviewState())) {// 面签完成
            holder.getView(R.id.tv_interviewState).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_interviewState, "面签完成");

            holder.getView(R.id.tv_interviewState2).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_interviewState2, "面签完成");
        } else if ("-1".equals(oo.getInterviewState())) {// 面签取消
            holder.getView(R.id.tv_interviewState).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_interviewState, "面签取消");

            holder.getView(R.id.tv_interviewState2).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_interviewState2, "面签取消");
        } else if ("0".equals(oo.getInterviewState())) {// 待面签
            holder.getView(R.id.tv_interviewState).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_interviewState, "待面签");

            holder.getView(R.id.tv_interviewState2).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_interviewState2, "待面签");
        } else if("3".equals(oo.getInterviewState())){ //面签退回
            holder.getView(R.id.tv_interviewState).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_interviewState, "面签退回");

            holder.getView(R.id.tv_interviewState2).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_interviewState2, "面签退回");

        } else {// 不需要
            holder.getView(R.id.tv_interviewState).setVisibility(View.GONE);
            holder.getView(R.id.tv_interviewState2).setVisibility(View.GONE);
        }

        // The long cast drops the fraction, so "1234.9" shows "1234元". A non-numeric value throws
        // NumberFormatException.
        if (!TextUtils.isEmpty(oo.getDealPrice())) {
            holder.setText(R.id.tv_dealPrice, (long) Double.valueOf(oo.getDealPrice()).doubleValue() + "元");
        } else {
            holder.setText(R.id.tv_dealPrice, "- -");
        }

        holder.setText(R.id.tv_loanspeople, oo.getCustomer());
        // An empty loan amount shows "- -", the same as a zero or negative amount.
        if (!TextUtils.isEmpty(oo.getLoanAmount())) {
            // The string is parsed once for the sign test and again for display. A value of
            // "5000.8" shows "5000元".
            if (Double.parseDouble(oo.getLoanAmount()) > 0) {
                holder.setText(R.id.tv_loansmoney, (long)Double.valueOf(oo.getLoanAmount()).doubleValue() + "元");
            } else {
                holder.setText(R.id.tv_loansmoney, "- -");
            }
        } else {
            holder.setText(R.id.tv_loansmoney, "- -");
        }

        // "0" counts as no term, so "12" shows "12期" and "0" shows "- -".
        if (!TextUtils.isEmpty(oo.getLoanLimit()) && !"0".equals(oo.getLoanLimit())) {
            holder.setText(R.id.tv_period, oo.getLoanLimit() + "期");
        } else {// 没有信息
            holder.setText(R.id.tv_period, "- -");
        }
        // If preferences return null here, the getRoleName call below throws NullPointerException.
        if (user == null)
            user = (UserVo) PreferencesUtil.getPreferences(mContext, "loansapp_user");

        // This role name always shows ll_order1 and hides ll_idcard and ll_order2. For other roles
        // the panel depends on the brand: an empty brand shows ll_order1, otherwise ll_order2.
        if (user.getRoleName().equals("外勤")){
            holder.getView(R.id.ll_order1).setVisibility(View.VISIBLE);
            holder.getView(R.id.ll_idcard).setVisibility(View.GONE);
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

        // A null count leaves both icons as they were. Zero hides them and any other count shows
        // them.
        if(oo.getBeAuditRemain() !=null){
            if(oo.getBeAuditRemain()==0){
                holder.getView(R.id.iv_1).setVisibility(View.GONE);
                holder.getView(R.id.iv_2).setVisibility(View.GONE);
            }else {
                holder.getView(R.id.iv_1).setVisibility(View.VISIBLE);
                holder.getView(R.id.iv_2).setVisibility(View.VISIBLE);
            }
        }

        // Roles are matched by exact id string. Under the second id, the staff and sales-name rows
        // appear only when the order's ApplyNO differs from the user's tid. Under the third id,
        // only the sales-name row is shown. For any other role neither row is changed.
        if (user.getRoleId().equals("ddebd92741a611e6832a141877660a90")) {
            holder.getView(R.id.ll_staff).setVisibility(View.GONE);
            holder.getView(R.id.ll_salesname).setVisibility(View.GONE);
        } else if (user.getRoleId().equals("dddcbadc41a611e6832a141877660a90")) {

            if (!user.getTid().equals(oo.getApplyNO())) {
                holder.getView(R.id.ll_staff).setVisibility(View.VISIBLE);
                holder.getView(R.id.ll_salesname).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_salesman, oo.getApplyName());
                holder.setText(R.id.tv_salesname, returnStr(oo.getApplyName()));
            } else {
                holder.getView(R.id.ll_staff).setVisibility(View.GONE);
                holder.getView(R.id.ll_salesname).setVisibility(View.GONE);
            }
        } else if (user.getRoleId().equals("e4615067c10511e68f8b141877660a90")) {
            holder.getView(R.id.ll_salesname).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_salesname, returnStr(oo.getApplyName()));
        }

        // The net result of each pair is that both status views end up visible.
        holder.getView(R.id.tv_orderstatus).setVisibility(View.GONE);
        holder.getView(R.id.tv_orderstatus).setVisibility(View.VISIBLE);

        holder.getView(R.id.tv_orderstatus1).setVisibility(View.GONE);
        holder.getView(R.id.tv_orderstatus1).setVisibility(View.VISIBLE);

        // These two states hide the waiting panels. The empty-waiting-time branch below can hide
        // them as well, so the panels stay visible only when the state is neither of these and a
        // waiting time exists.
        if ("完成审批".equals(oo.getOrderState())|| "订单已关闭".equals(oo.getOrderState())) {
            holder.getView(R.id.ll_tingliu1).setVisibility(View.GONE);
            holder.getView(R.id.ll_tingliu2).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.ll_tingliu1).setVisibility(View.VISIBLE);
            holder.getView(R.id.ll_tingliu2).setVisibility(View.VISIBLE);
        }

        holder.setText(R.id.tv_orderstatus, oo.getOrderState());
        holder.setText(R.id.tv_orderstatus1, oo.getOrderState());


        // The null check guards the unboxing of the Integer type. The same rule is repeated for
        // tv_pid2 so that the tag appears in both layouts.
        if(oo.getType() !=null && 1==oo.getType()){
            holder.getView(R.id.tv_pid).setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(oo.getSource())){
                holder.setText(R.id.tv_pid,"续贷 "+oo.getSource());
            }else {
                holder.setText(R.id.tv_pid,"续贷 ");
            }
        }else {
            holder.getView(R.id.tv_pid).setVisibility(View.GONE);
        }


        if(oo.getType() !=null && 1==oo.getType()){
            holder.getView(R.id.tv_pid2).setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(oo.getSource())){
                holder.setText(R.id.tv_pid2,"续贷 "+oo.getSource());
            }else {
                holder.setText(R.id.tv_pid2,"续贷 ");
            }
        }else {
            holder.getView(R.id.tv_pid2).setVisibility(View.GONE);
        }

        // returnStr keeps a null serial number from being concatenated as the text "null".
        holder.setText(R.id.tv_orderNo1, "订单号:  " + returnStr(oo.getSerialNo()));
        holder.setText(R.id.tv_orderNo, "订单号:  " + returnStr(oo.getSerialNo()));
        holder.setText(R.id.tv_customer, returnStr(oo.getCustomer()));
        holder.setText(R.id.tv_userNo, returnStr(oo.getLoanUserIdCard()));
        holder.setText(R.id.tv_userPhone, returnStr(oo.getLoanUserPhone()));

        if (!TextUtils.isEmpty(oo.getSignWaitingTime())) {
            holder.getView(R.id.tv_stoptime).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_stoptime1).setVisibility(View.VISIBLE);

            // Colour follows the units in the text. Day plus hour gives red, as in "1天2小时". Hour
            // plus minute gives orange, as in "3小时5分". Anything else, such as "20分", gives black.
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
        }else {
            // Hiding the panels leaves tv_stoptime's previous text and colour in place.
            holder.getView(R.id.ll_tingliu1).setVisibility(View.GONE);
            holder.getView(R.id.ll_tingliu2).setVisibility(View.GONE);
        }

        // String concatenation turns a null pic into the literal "null" at the end of the path.
        holder.setImageLoader(context,R.id.iv_carimg1,"https://assets.loans.example/"+oo.getPic(),0,0);

    }

    /**
     * Maps both null and "" to "", so setText never receives null.
     */
    private String returnStr(String str) {
        return TextUtils.isEmpty(str) ? "" : str;
    }
}
