/*
 * Fills one row per OrderInsuranceVo with three parallel groups of insurance fields, an expiry
 * state, an editable title and a nested list of photo groups. The groups follow one pattern: the
 * unsuffixed views show the ...Business fields, the "1" views show the base fields and the "2"
 * views show the ...Business2 fields. The nested ListView gets a new InsPhotosAdapter on every
 * bind over getOrderBiztemplateItemList, and that adapter builds a grid per item. Title taps reach
 * the caller through the base adapter's listener with the row position, but only while the order
 * state is non-empty and not "完成审批".
 */
package com.solvilor.loansapp.adapter.order.Insurance;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.base_adapter.CommonBaseAdapter;
import com.solvilor.loansapp.adapter.base_adapter.ViewHolder;
import com.solvilor.loansapp.obj.insurance.OrderInsuranceVo;
import com.solvilor.loansapp.widget.Public_LinearLayout;
import com.solvilor.loansapp.widget.Public_LinearLayout_2;

import java.util.List;

public class Insurance_info_listItem_Adapter extends CommonBaseAdapter {
    private List list;
    private Context context;
    private OrderInsuranceVo obj;
    /**
     * These view fields are looked up again from the holder on every bind, so they always point at
     * the row being bound and carry nothing between rows.
     */
    private Public_LinearLayout tv_ins_company, tv_ins_state, tv_ins_policynumber, tv_firstProfitPersonnel, tv_ins_cost, tv_ins_owner, tv_ins_safeguard, tv_ins_qixian;
    private Public_LinearLayout tv_ins_company1, tv_ins_policynumber1, tv_ins_cost1, tv_ins_owner1, tv_ins_safeguard1, tv_ins_qixian1;
    private Public_LinearLayout tv_ins_company2, tv_ins_policynumber2, tv_ins_cost2, tv_ins_owner2, tv_ins_safeguard2, tv_ins_qixian2;

    private Public_LinearLayout_2 tv_ins_title;
    private ListView lv_insurance_info_list_1;
    private InsPhotosAdapter mInsPhotosAdapter;

    public Insurance_info_listItem_Adapter(Context context, List list, int layoutResId) {
        super(context, list, layoutResId);
        this.context = context;
        this.list = list;
    }

    @Override
    public void convert(ViewHolder holder, Object object, final int position) {


        obj = (OrderInsuranceVo) object;
        tv_firstProfitPersonnel = holder.getView(R.id.tv_firstProfitPersonnel);
        tv_ins_title = holder.getView(R.id.tv_ins_title);
        tv_ins_state = holder.getView(R.id.tv_ins_state);
        tv_ins_policynumber = holder.getView(R.id.tv_ins_policynumber);
        tv_ins_qixian = holder.getView(R.id.tv_ins_qixian);
        tv_ins_cost = holder.getView(R.id.tv_ins_cost);
        tv_ins_company = holder.getView(R.id.tv_ins_company);
        tv_ins_owner = holder.getView(R.id.tv_ins_owner);
        tv_ins_safeguard = holder.getView(R.id.tv_ins_safeguard);


        tv_ins_policynumber1 = holder.getView(R.id.tv_ins_policynumber1);
        tv_ins_qixian1 = holder.getView(R.id.tv_ins_qixian1);
        tv_ins_cost1 = holder.getView(R.id.tv_ins_cost1);
        tv_ins_company1 = holder.getView(R.id.tv_ins_company1);
        tv_ins_owner1 = holder.getView(R.id.tv_ins_owner1);
        tv_ins_safeguard1 = holder.getView(R.id.tv_ins_safeguard1);

        tv_ins_policynumber2 = holder.getView(R.id.tv_ins_policynumber2);
        tv_ins_qixian2 = holder.getView(R.id.tv_ins_qixian2);
        tv_ins_cost2 = holder.getView(R.id.tv_ins_cost2);
        tv_ins_company2 = holder.getView(R.id.tv_ins_company2);
        tv_ins_owner2 = holder.getView(R.id.tv_ins_owner2);
        tv_ins_safeguard2 = holder.getView(R.id.tv_ins_safeguard2);
        lv_insurance_info_list_1 = holder.getView(R.id.lv_insurance_info_list_1);
        // The right-hand image is hidden on all nineteen field lines on every bind; tv_ins_state
        // is not among them and gets its status icon set below.
        tv_firstProfitPersonnel.setImgRightVisibilityGone();
        tv_ins_policynumber.setImgRightVisibilityGone();
        tv_ins_qixian.setImgRightVisibilityGone();
        tv_ins_cost.setImgRightVisibilityGone();
        tv_ins_company.setImgRightVisibilityGone();
        tv_ins_owner.setImgRightVisibilityGone();
        tv_ins_safeguard.setImgRightVisibilityGone();

        tv_ins_policynumber1.setImgRightVisibilityGone();
        tv_ins_qixian1.setImgRightVisibilityGone();
        tv_ins_cost1.setImgRightVisibilityGone();
        tv_ins_company1.setImgRightVisibilityGone();
        tv_ins_owner1.setImgRightVisibilityGone();
        tv_ins_safeguard1.setImgRightVisibilityGone();

        tv_ins_policynumber2.setImgRightVisibilityGone();
        tv_ins_qixian2.setImgRightVisibilityGone();
        tv_ins_cost2.setImgRightVisibilityGone();
        tv_ins_company2.setImgRightVisibilityGone();
        tv_ins_owner2.setImgRightVisibilityGone();
        tv_ins_safeguard2.setImgRightVisibilityGone();

//        保险是否过保
        if ("-1".equals(obj.getIsExpire())) {
            tv_ins_state.getTextView_1().setText("已过保");
            tv_ins_state.getIm_arrow().setImageResource(R.mipmap.abnormality_n_3dp);
        } else {
            tv_ins_state.getTextView_1().setText("保障中");
            tv_ins_state.getIm_arrow().setImageResource(R.mipmap.correct_n_3dp);
        }
        //维核利润人员
        if (!TextUtils.isEmpty(obj.getFirstProfitPersonnel())) {
            tv_firstProfitPersonnel.getTextView_1().setText(obj.getFirstProfitPersonnel());
        }

        // The approved state sets warn "0"; every other state, including null, sets the "修改" right
        // text and warn "1".
        if ("完成审批".equals(obj.getOrderState())) {
            tv_ins_title.setWarn("0");
        } else {
            tv_ins_title.setTextRight("修改");
            tv_ins_title.setWarn("1");
        }

//监管车险
        if (!TextUtils.isEmpty(obj.getStartDate()) && !TextUtils.isEmpty(obj.getTerminateDate())) {
            tv_ins_qixian1.getTextView_1().setText(obj.getStartDate() + "至" + obj.getTerminateDate());
        } else {
            tv_ins_qixian1.getTextView_1().setText("");
        }
        // Only "0" and "1" pick one of the two labels; any other value skips the setText call.
        if ("0".equals(obj.getItype())) {
            tv_ins_owner1.getTextView_1().setText("客户自行投保");
        } else if ("1".equals(obj.getItype())) {
            tv_ins_owner1.getTextView_1().setText("公司投保");
        }
        // These values are passed as they are; a TextView given null shows empty text.
        tv_ins_policynumber1.getTextView_1().setText(obj.getBillNo());
        tv_ins_cost1.getTextView_1().setText(obj.getFee());
        tv_ins_company1.getTextView_1().setText(obj.getCorporation());
        tv_ins_safeguard1.getTextView_1().setText(obj.getAmount());


//业务车险
        if (!TextUtils.isEmpty(obj.getStartDateBusiness()) && !TextUtils.isEmpty(obj.getTerminateDateBusiness())) {
            tv_ins_qixian.getTextView_1().setText(obj.getStartDateBusiness() + "至" + obj.getTerminateDateBusiness());
        } else {
            tv_ins_qixian.getTextView_1().setText("");
        }
        if ("0".equals(obj.getItypeBusiness())) {
            tv_ins_owner.getTextView_1().setText("客户自行投保");
        } else if ("1".equals(obj.getItypeBusiness())) {
            tv_ins_owner.getTextView_1().setText("公司投保");
        }
        tv_ins_policynumber.getTextView_1().setText(obj.getBillNoBusiness());
        tv_ins_cost.getTextView_1().setText(obj.getFeeBusiness());
        tv_ins_company.getTextView_1().setText(obj.getCorporationBusiness());
        tv_ins_safeguard.getTextView_1().setText(obj.getAmountBusiness());
//商业车险
        if (!TextUtils.isEmpty(obj.getStartDateBusiness2()) && !TextUtils.isEmpty(obj.getTerminateDateBusiness2())) {
            tv_ins_qixian2.getTextView_1().setText(obj.getStartDateBusiness2() + "至" + obj.getTerminateDateBusiness2());
        } else {
            tv_ins_qixian2.getTextView_1().setText("");
        }
        if ("0".equals(obj.getItypeBusiness2())) {
            tv_ins_owner2.getTextView_1().setText("客户自行投保");
        } else if ("1".equals(obj.getItypeBusiness2())) {
            tv_ins_owner2.getTextView_1().setText("公司投保");
        }
        tv_ins_policynumber2.getTextView_1().setText(obj.getBillNoBusiness2());
        tv_ins_cost2.getTextView_1().setText(obj.getFeeBusiness2());
        tv_ins_company2.getTextView_1().setText(obj.getCorporationBusiness2());
        tv_ins_safeguard2.getTextView_1().setText(obj.getAmountBusiness2());


        // A new nested adapter on each bind keeps the photo groups tied to this row, whatever row
        // the recycled view showed before.
        mInsPhotosAdapter = new InsPhotosAdapter(context, obj.getOrderBiztemplateItemList(), R.layout.insurancephotos_item_upload);
        lv_insurance_info_list_1.setAdapter(mInsPhotosAdapter);


        // The click is attached only for a non-empty, unapproved state and is cleared otherwise,
        // so a recycled row that later shows an approved order does not respond to taps.
        if (!TextUtils.isEmpty(obj.getOrderState()) && !"完成审批".equals(obj.getOrderState())) {
            tv_ins_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // position is the value captured as final when this row was bound.
                        listener.onCustomerListener(v, position);
                    }
                }
            });

        } else {
            tv_ins_title.setOnClickListener(null);
        }
    }
}
