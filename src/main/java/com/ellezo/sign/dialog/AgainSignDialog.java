/*
 * Shows a cancellable confirmation dialog with a fixed hint from string resources and reports a
 * confirm tap to the UploadCallback given at construction. showDialog builds a fresh Dialog on
 * each call, sizes it to 80% of the screen width and wires the two buttons. Only the confirm
 * button reaches the callback; cancel, back and outside taps just close the dialog.
 */
package com.ellezo.sign.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
import android.view.View;
import android.widget.TextView;

import com.ellezo.sign.R;
import com.ellezo.sign.callback.UploadCallback;

public class AgainSignDialog {
    public Activity activity;
    Dialog dialog;
    UploadCallback listener;

    public AgainSignDialog(Activity context, UploadCallback listener) {
        this.activity = context;
        this.listener = listener;
    }

    /**
     * Confirm closes the dialog before calling onUploadSuccess with an empty string, so the
     * callback runs with the dialog already gone. Cancel closes it without any callback.
     */
    private void bindButtons(final Dialog dialog, View contentView) {
        final TextView tv_confrim = contentView.findViewById(R.id.tv_confrim);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        TextView tv_hint = contentView.findViewById(R.id.tv_hint);
        tv_hint.setText(activity.getString(R.string.ellezo_estage_again_dialog_name));
        tv_confrim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onUploadSuccess("");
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


    public void showDialog() {
        dialog = createDialog(activity, R.style.Dialog_ellezo_back);
        View contentView = View.inflate(dialog.getContext(), R.layout.ellezo_estage_popwindow_loan_back, null);
        dialog.setContentView(contentView);
        //点击空白处取消
        dialog.setCanceledOnTouchOutside(true);
        //返回键取消
        dialog.setCancelable(true);

        Display d = activity.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); //获取对话框当前的参数值
        // For a 1080 px wide display this gives 864 px; the int cast drops any fraction.
        p.width = (int) (d.getWidth() * 0.8); //宽度设置为屏幕的0.8
        dialog.getWindow().setAttributes(p);     //设置生效
        bindButtons(dialog, contentView);
        dialog.show();
    }

}
