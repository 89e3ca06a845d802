/*
 * Shows a bottom sheet with a wheel of feedback type names and reports the chosen one to the
 * caller's Handler. The result goes out as a Message only when the confirm text is tapped. Cancel
 * or a touch outside closes the sheet without sending anything.
 */
package com.solvilor.loansapp.ui.yuegeche;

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
import com.solvilor.loansapp.ui.wheelview.WheelView2;

/**
 * 跟进反馈类型选择框
 */
public class RecordTypeDialog {

    /**
     * 底部滚轮选择；index 为已选类型的下标（未选时小于 0，从第一项开始）。
     * 确定后发 what = 1，obj = 类型文字，arg1 = 下标 + 1（即反馈类型编号）。
     */
    public static void doRecordTypeAction(Activity activity, final String[] types, int index, final Handler mHandler) {
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.CustomDialog).create();
        // Shown first; the gravity, width and content below are applied to the window of the
        // dialog that is already showing.
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setContentView(R.layout.dialog_bank);
        View view = window.getDecorView();
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        final WheelView2 wv_type = (WheelView2) view.findViewById(R.id.wv_sex);
        for (String type : types) {
            wv_type.addData(type);
        }
        wv_type.setCircle(false);
        // A negative index starts on the first type; index 0 gives 0 either way.
        wv_type.setCenterItem(index > 0 ? index : 0);
        wv_type.setShowSize(5);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message message = new Message();
                message.what = 1;
                message.obj = wv_type.getCenterItem();
                // Matches by text, so with repeated names arg1 takes the last match, e.g.
                // {"A","B","A"} with "A" centred gives 3; empty types leave obj null and arg1 0.
                for (int i = 0; i < types.length; i++) {
                    if (types[i].equals(wv_type.getCenterItem())) {
                        message.arg1 = i + 1;
                    }
                }
                mHandler.sendMessage(message);
                dialog.dismiss();
            }
        });
    }
}
