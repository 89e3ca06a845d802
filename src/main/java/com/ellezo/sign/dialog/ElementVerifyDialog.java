/*
 * Shows a cancellable prompt with a fixed hint from string resources. Confirming ends the host
 * activity with result code 256, while cancel, back or an outside tap only close the prompt.
 * showDialog creates a new Dialog on each call, fits it to 80% of the screen width and then wires
 * the buttons.
 */
package com.ellezo.sign.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
import android.view.View;
import android.widget.TextView;

import com.ellezo.sign.R;

public class ElementVerifyDialog {
    public Activity activity;
    Dialog dialog;

    public ElementVerifyDialog(Activity context) {
        this.activity = context;
    }

    private void bindButtons(final Dialog dialog, View contentView) {
        TextView tv_confrim = contentView.findViewById(R.id.tv_confrim);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        TextView tv_hint = contentView.findViewById(R.id.tv_hint);
        tv_hint.setText(activity.getString(R.string.ellezo_estage_elementverify_dialog_name));
        tv_confrim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before finish so its window is not left attached to the
                // closing activity. setResult comes before finish so the caller receives 256.
                dialog.dismiss();
                activity.setResult(256);
                activity.finish();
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
        // A 720 px wide display gives 576 px.
        p.width = (int) (d.getWidth() * 0.8); //宽度设置为屏幕的0.8
        dialog.getWindow().setAttributes(p);     //设置生效
        bindButtons(dialog, contentView);
        dialog.show();
    }

}
