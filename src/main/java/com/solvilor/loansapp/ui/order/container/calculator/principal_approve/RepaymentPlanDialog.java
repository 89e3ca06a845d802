/*
 * Shows a trial repayment plan as a list in a dialog anchored to the bottom of the screen. The
 * caller's activity hosts the dialog, the plan rows go to RepaymentPlanAdapter, and the close icon
 * or a touch outside dismisses it.
 */
package com.solvilor.loansapp.ui.order.container.calculator.principal_approve;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.loandetails_adapter.RepaymentPlanAdapter;
import com.solvilor.loansapp.obj.update_3_9.WeBankLoanTrialVo;

import java.util.ArrayList;

public class RepaymentPlanDialog extends Activity  {
    /**
     * Needs only the calling activity and the plan rows, so no instance of this class is created.
     * The rows are handed to the adapter as given.
     */
    public static void doRepaymentPlanAction(Activity act, ArrayList<WeBankLoanTrialVo.LoanTrialRepaymentPlanVo> mdata) {

        final AlertDialog dialog = new AlertDialog.Builder(act, R.style.CustomDialog)
                .create();
        // The dialog is shown first, and only then is its window positioned, sized to full width
        // and content height, and given its layout.
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity( Gravity.BOTTOM );
        //设置窗口高度为包裹内容
        window.setLayout( LinearLayout.LayoutParams.MATCH_PARENT,  LinearLayout.LayoutParams.WRAP_CONTENT);
        View view = window.getDecorView();



        window.setContentView(R.layout.repaymentplan);

        // The views are looked up through the decor view after setContentView, because only then
        // does it contain the repaymentplan layout.
        ImageView close_play = (ImageView) view.findViewById(R.id.close_play);
        ListView listView = (ListView) view.findViewById(R.id.set_payment_tv);
        RepaymentPlanAdapter adapter = new RepaymentPlanAdapter(act,mdata,R.layout.payment_item);
        listView.setAdapter(adapter);
        close_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        
    }


}
