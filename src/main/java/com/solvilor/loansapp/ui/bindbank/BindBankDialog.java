/*
 * Static helpers that each show a full-width dialog at the bottom of the screen, holding a
 * non-circular wheel of strings. When 确定 is tapped, each posts one Message to the caller's Handler
 * and dismisses; cancel or a touch outside only closes the dialog. doSetBankAction tags its
 * message with what 1 and puts the picked position in arg1. doSetInsuranceAction puts the caller's
 * index in what. doProvAction shows province names and sends the matching ProvincesObj itself.
 */
package com.solvilor.loansapp.ui.bindbank;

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
import com.solvilor.loansapp.obj.ProvincesObj;
import com.solvilor.loansapp.ui.wheelview.WheelView2;

import java.util.ArrayList;

public class BindBankDialog extends Activity {

    public static void doSetBankAction(final Activity activity, final ArrayList<String> list, final int index, final Handler mHandler) {
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.CustomDialog).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // The layout is installed after show(), once the dialog window exists, and sized to full
        // width at the bottom.
        window.setContentView(R.layout.dialog_bank);
        View view = window.getDecorView();
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        final WheelView2 wv_sex = (WheelView2) view.findViewById(R.id.wv_sex);
        // Wheel items follow the list order, so a wheel position equals the list index.
        for (int i = 0; i < list.size(); i++) {
            wv_sex.addData(list.get(i));
        }
        wv_sex.setCenterItem(0);
        wv_sex.setCircle(false);
        // The wheel opens on the caller's previous pick; an index of -1 (no pick yet) or 0 keeps
        // the first item centred.
        if (index>0)
        wv_sex.setCenterItem(index);
        wv_sex.setShowSize(5);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Message message = new Message();
                message.what = 1;
                message.obj = wv_sex.getCenterItem();
                int indexx = 0;
                // The position is recovered by matching the centred text. With duplicate entries
                // the last match wins, and with no match it stays 0. Example: for the list [信用卡,
                // 借记卡] with 借记卡 centred, arg1 is 1.
                for (int i = 0; i < list.size(); i++) {
                    if (wv_sex.getCenterItem().equals(list.get(i))) indexx = i;
                }
                message.arg1 = indexx;
                // The selection is delivered through the caller's Handler, so it is handled after
                // this click returns.
                mHandler.sendMessage(message);
                dialog.dismiss();
            }
        });
    }

    public static void doSetInsuranceAction(final Activity activity, final ArrayList<String> list, final int index, final Handler mHandler) {
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.CustomDialog).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setContentView(R.layout.dialog_bank);
        View view = window.getDecorView();
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        final WheelView2 wv_sex = (WheelView2) view.findViewById(R.id.wv_sex);
        for (int i = 0; i < list.size(); i++) {
            wv_sex.addData(list.get(i));
        }
        // Here the wheel always opens on the first item; index is used only as message.what, so
        // the caller can tell which picker replied.
        wv_sex.setCenterItem(0);
        wv_sex.setCircle(false);
        wv_sex.setShowSize(5);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Message message = new Message();
                message.what = index;
                message.obj = wv_sex.getCenterItem();
                int indexx = 0;
                for (int i = 0; i < list.size(); i++) {
                    if (wv_sex.getCenterItem().equals(list.get(i))) indexx = i;
                }
                message.arg1 = indexx;
                mHandler.sendMessage(message);
                dialog.dismiss();
            }
        });
    }

    public static void doProvAction(final Activity activity, final ArrayList<ProvincesObj> list, final int index, final Handler mHandler) {
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.CustomDialog).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setContentView(R.layout.dialog_bank);
        View view = window.getDecorView();
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        final WheelView2 wv_sex = (WheelView2) view.findViewById(R.id.wv_sex);
        for (int i = 0; i < list.size(); i++) {
            // Only province names are shown; on confirm, the object is found again by its name.
            wv_sex.addData(list.get(i).getProvName());
        }
        wv_sex.setCenterItem(0);
        wv_sex.setCircle(false);
        wv_sex.setShowSize(5);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Message message = new Message();
                message.what = index;
                int indexx = 0;
                // If two provinces share a name, the last one is sent; if none matches, the first
                // province is sent. No arg1 is set in this variant.
                for (int i = 0; i < list.size(); i++) {
                    if (wv_sex.getCenterItem().equals(list.get(i).getProvName())) indexx = i;
                }
                message.obj = list.get(indexx);
                mHandler.sendMessage(message);
                dialog.dismiss();
            }
        });
    }
}
