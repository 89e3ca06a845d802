/*
 * Static helpers that show bottom-anchored dialogs and report the user's choice to a caller's
 * Handler as a Message. Both methods share one static alertDialog, which every click handler
 * dismisses. doSelectAction first closes any dialog still held there. Each dialog is shown before
 * its window is sized and given content. Results travel as what codes, with arg1 and obj added for
 * a wheel selection.
 */
package com.solvilor.loansapp.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.ui.wheelview.WheelView2;

import java.util.ArrayList;

public class SeleteDialog extends Activity {

    /**
     * Holds the most recently created dialog. Listeners dismiss through this field, so they close
     * whichever dialog it refers to at click time.
     */
    private static AlertDialog alertDialog;

    /**
     * Three option rows post what codes 1, 2 and 3 and then close. The cancel row only closes and
     * posts nothing.
     */
    public static void doPayAction(Activity context, Handler mHandler) {
        alertDialog = new AlertDialog.Builder(context, R.style.CustomDialog)
                .create();
        alertDialog.show();

        alertDialog.setCanceledOnTouchOutside(true);
        Window window = alertDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        window.setContentView(R.layout.dia_savephoto);

        View view = window.getDecorView();

        LinearLayout ll_tuohui = (LinearLayout) view.findViewById(R.id.ll_tuohui);
        LinearLayout ll_susong = (LinearLayout) view.findViewById(R.id.ll_susong);
        LinearLayout ll_over = (LinearLayout) view.findViewById(R.id.ll_over);

        LinearLayout ll_canle = (LinearLayout) view.findViewById(R.id.ll_canle);

        ll_tuohui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message message = new Message();
                message.what = 1;
                mHandler.sendMessage(message);
                alertDialog.dismiss();
            }
        });

        ll_susong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message message = new Message();
                message.what = 2;
                mHandler.sendMessage(message);
                alertDialog.dismiss();
            }
        });

        ll_over.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message message = new Message();
                message.what = 3;
                mHandler.sendMessage(message);
                alertDialog.dismiss();
            }
        });

        ll_canle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    public static void doSelectAction(final Activity context, final ArrayList<String> list, int index, final Handler mHandler , final int what,String title) {
        if (null != alertDialog) {
            alertDialog.dismiss();
            alertDialog = null;
        }
        alertDialog = new AlertDialog.Builder(context, R.style.CustomDialog)
                .create();
        alertDialog.show();

        alertDialog.setCanceledOnTouchOutside(true);
        Window window = alertDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        window.setContentView(R.layout.dialog_select);

        View view = window.getDecorView();
        TextView tv_title=(TextView) view.findViewById(R.id.dialog_title);
        TextView tv_cancle = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_suer = (TextView) view.findViewById(R.id.tv_sure);

        tv_title.setText(title);
        final WheelView2 wv_sex = (WheelView2) view.findViewById(R.id.wv_sex);

        // Entries are added in list order, so wheel positions match list indices.
        for(int i=0;i<list.size();i++){
            wv_sex.addData(list.get(i));
        }

        wv_sex.setCenterItem(0);
        wv_sex.setCircle(false);
        // Only a positive index recentres the wheel; 0 or any negative index leaves the first item
        // centred, e.g. index -1 starts on list.get(0).
        if(index>0){
            wv_sex.setCenterItem(index);
        }
        wv_sex.setShowSize(5);

        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        tv_suer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Message msg = new Message();
                msg.what = what;
                // position of the item currently centred in the wheel
                int num=0;
                // Maps the centred text back to an index by equality. With duplicate entries the
                // last match wins, and if nothing matches, num stays 0 and the first entry is
                // reported.
                for(int i=0;i<list.size();i++){
                    if(wv_sex.getCenterItem().equals(list.get(i))){

                        num=i;
                    }
                }
                // arg1 carries the index and obj the string, e.g. picking the third entry sends
                // arg1 2 with list.get(2) under the caller's what code.
                msg.arg1=num;
                msg.obj=list.get(num);
                mHandler.sendMessage(msg);
                alertDialog.dismiss();
            }
        });

    }
}
