/*
 * Shows a full-width picker dialog anchored to the bottom of the screen, with a non-circular wheel
 * of bank entries, and reports the confirmed choice to a caller's Handler. Both static methods
 * build the same dialog_bank layout. They differ in the item type, the label taken from each item
 * and the Message.what they send. On confirm the message carries the centered label in obj and its
 * list index in arg1; cancel or a touch outside dismisses without sending anything.
 */
package com.solvilor.loansapp.ui.order.generateorder;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.obj.BankVo;
import com.solvilor.loansapp.obj.MogBankVo;
import com.solvilor.loansapp.ui.wheelview.WheelView2;

import java.util.ArrayList;

public class BankDialog extends Activity {


    public static void doSetSexAction(final Activity context, final ArrayList<MogBankVo> mDatas, int position, final Handler mHandler, final int token) {
        final AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.CustomDialog)
                .create();
        // The window's layout and content are set after show(), so they replace the content the
        // AlertDialog installs when it is shown.
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(true);

        Window window = alertDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        window.setContentView(R.layout.dialog_bank);
        // 设置显示内容
        View view = window.getDecorView();
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);


        final WheelView2 wv_sex = view.findViewById(R.id.wv_sex);

        // Wheel rows are added in list order, so a row's index equals the item's index in mDatas.
        for (int i = 0; i < mDatas.size(); i++) {
            wv_sex.addData(mDatas.get(i).getBankInfo());
        }
        wv_sex.setCenterItem(0);
        wv_sex.setCircle(false);
        // Only a positive position moves the wheel; 0 or a negative value leaves the first row
        // centered.
        if (position > 0) {
            wv_sex.setCenterItem(position);
        }
        wv_sex.setShowSize(5);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        tv_sure.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Message msg = new Message();
                // what is the caller-supplied token, so one Handler can tell several pickers
                // apart.
                msg.what = token;

                msg.obj = wv_sex.getCenterItem();

                int select = 0;
                // Maps the centered label back to an index by its text. The last equal label wins:
                // with labels A, B, A and A centered, arg1 is 2. If nothing matches, arg1 stays 0.
                for (int i = 0; i < mDatas.size(); i++) {
                    if (wv_sex.getCenterItem().equals(mDatas.get(i).getBankInfo())) {
                        select = i;
                    }
                }

                msg.arg1 = select;
                mHandler.sendMessage(msg);
                alertDialog.dismiss();
            }
        });


    }

    public static void doSetBankAction(final Activity context, final ArrayList<BankVo> mDatas, int position, final Handler mHandler) {
        final AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.CustomDialog)
                .create();
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(true);

        Window window = alertDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        window.setContentView(R.layout.dialog_bank);
        // 设置显示内容
        View view = window.getDecorView();
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);

        final WheelView2 wv_sex = view.findViewById(R.id.wv_sex);

        for (int i = 0; i < mDatas.size(); i++) {
            wv_sex.addData(mDatas.get(i).getBankName());
        }
        wv_sex.setCenterItem(0);
        wv_sex.setCircle(false);
        if (position > 0) {
            wv_sex.setCenterItem(position);
        }
        wv_sex.setShowSize(5);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        tv_sure.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Message msg = new Message();
                // Unlike doSetSexAction, this picker always sends what = 1.
                msg.what = 1;
                msg.obj = wv_sex.getCenterItem();
                int select = 0;
                // Same text lookup as above, matched against bank names.
                for (int i = 0; i < mDatas.size(); i++) {
                    if (wv_sex.getCenterItem().equals(mDatas.get(i).getBankName())) {
                        select = i;
                    }
                }
                msg.arg1 = select;
                mHandler.sendMessage(msg);
                alertDialog.dismiss();
            }
        });


    }
}
