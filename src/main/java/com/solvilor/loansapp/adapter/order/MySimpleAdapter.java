/*
 * Binds grid rows of loan types: each BizLoanTypeVo supplies a title, a remote icon and an
 * optional count drawn as a badge over the R.id.rl view. convert is the override that binds each
 * row. It reuses one QBadgeView per row view by keeping it in that view's tag, so recycled rows
 * never stack a second badge.
 */
package com.solvilor.loansapp.adapter.order;

import android.content.Context;
import android.view.View;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.base_adapter.CommonBaseAdapter;
import com.solvilor.loansapp.adapter.base_adapter.ViewHolder;
import com.solvilor.loansapp.obj.HomePageMSG;
import com.solvilor.loansapp.obj.update_3_9.BizLoanTypeVo;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.QBadgeView;

public class MySimpleAdapter extends CommonBaseAdapter {
    private HomePageMSG homePageMSG;
    private ArrayList<BizLoanTypeVo> meumList = new ArrayList<>();
    public QBadgeView yuegecheLoan_count,newCarMachinery_count,newCarDicrt_count,newCar_cardLoan_count,usedCar_cardLoan_count,
            newCarCredict_count,extendedLoan_count,financialLaon_count;
    public MySimpleAdapter( Context context, List list, int itemLayoutId) {
        super(context, list, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder helper, Object item, int position) {
        // Every list entry must be a BizLoanTypeVo; any other type throws ClassCastException here.
        BizLoanTypeVo itemE=(BizLoanTypeVo) item;
        helper.setText(R.id.title, itemE.getBizName());
        helper.setImageLoader(mContext, R.id.image, itemE.getIconUrl() , 0, R.mipmap.i_image_2dp);//网络图片

        // One badge is kept per row view and is cleared when titleCount is null. The field keeps only
        // the badge from the most recently bound item that had a count.
        View target = helper.getView(R.id.rl);
        // The tag is keyed by the resource id R.id.rl, as setTag(int, Object) requires, so it does
        // not collide with tags stored under other ids.
        QBadgeView badge = (QBadgeView) target.getTag(R.id.rl);
        if(badge==null){
           // bindTarget returns the library's Badge interface, hence the cast back to QBadgeView.
           badge = (QBadgeView) new QBadgeView(mContext).bindTarget(target);
           target.setTag(R.id.rl, badge);
        }
        if(itemE.getTitleCount()!=null){
           // setBadgeNumber returns the same badge object, so the field ends up pointing at this
           // row's badge.
           usedCar_cardLoan_count= (QBadgeView) badge.setBadgeNumber(itemE.getTitleCount());
        } else {
           badge.setBadgeNumber(0);
        }
    }
}
