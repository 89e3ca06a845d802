/*
 * Shows a confirmation dialog whose hint, confirm label and cancel button are chosen per call, and
 * reports a confirm tap to the SignResultCallback given at construction. showDialog creates a new
 * Dialog on each call and stores it in the public dialog field. It fits the dialog to 80% of the
 * screen width, then binds the buttons before showing it. Only confirm reaches the callback;
 * cancel, back and outside taps close the dialog silently.
 */
package com.ellezo.sign.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.widget.TextView;

import com.ellezo.sign.R;
import com.ellezo.sign.callback.SignResultCallback;

/**
 * 确认弹窗
 */
public class ConfirmDialog {
    public Activity activity;
    public Dialog dialog;
    SignResultCallback listener;


    public ConfirmDialog(Activity context, SignResultCallback listener) {
        this.activity = context;
        this.listener = listener;
    }

    /**
     * name goes to the hint text, and confrim replaces the confirm label only when it is
     * non-empty. cancelButton false hides both the cancel button and its divider, so confirm is
     * the only button left.
     */
    private void bindButtons(final Dialog dialog, View contentView, String name, String confrim, boolean cancelButton) {
        final TextView tv_confrim = contentView.findViewById(R.id.tv_confrim);
        //确认键文字为空时保留默认文字
        if (!TextUtils.isEmpty(confrim)) {
            tv_confrim.setText(confrim);
        }
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        TextView tv_hint = contentView.findViewById(R.id.tv_hint);
        View vertical_line = contentView.findViewById(R.id.vertical_line);
        if (cancelButton == false) {
            tv_cancel.setVisibility(View.GONE);
            vertical_line.setVisibility(View.GONE);
        }
        tv_hint.setText(name);
        tv_confrim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then calls onUploadSuccess with two empty strings; nothing
                // typed or chosen in the dialog is passed on.
                dialog.dismiss();
                listener.onUploadSuccess("", "");
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }


    public Dialog createDialog(Activity context, int style) {
        return new Dialog(context, style);
    }


    public void showDialog(String name, String confrim, boolean cancelButton) {
        dialog = createDialog(activity, R.style.Dialog_ellezo_back);
        View contentView = View.inflate(dialog.getContext(), R.layout.ellezo_estage_popwindow_loan_back, null);
        dialog.setContentView(contentView);
        //点击空白处取消
        dialog.setCanceledOnTouchOutside(true);
        //返回键取消
        dialog.setCancelable(true);

        Display d = activity.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); //获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.8); //宽度设置为屏幕的0.8
        dialog.getWindow().setAttributes(p);     //设置生效
        bindButtons(dialog, contentView, name, confrim, cancelButton);
        dialog.show();
    }

}
