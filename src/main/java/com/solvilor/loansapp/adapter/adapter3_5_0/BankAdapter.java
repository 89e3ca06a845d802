/*
 * Fills one row per mortgage-corporation bank entry, showing only the text from getBankInfo in the
 * bank name view.
 */
package com.solvilor.loansapp.adapter.adapter3_5_0;

import android.content.Context;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.base_adapter.CommonBaseAdapter;
import com.solvilor.loansapp.adapter.base_adapter.ViewHolder;
import com.solvilor.loansapp.obj.updata_3_5_0.MortgageCorpBankVo;

import java.util.List;

public class BankAdapter extends CommonBaseAdapter {

    private Context context;
    private boolean isdelete;

    public BankAdapter(Context context, List list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, Object item, int position) {
        // Items must be MortgageCorpBankVo instances or this cast throws.
        MortgageCorpBankVo bean = (MortgageCorpBankVo) item;
        holder.setText(R.id.tv_bankName,bean.getBankInfo());

    }
}
