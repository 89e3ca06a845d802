/*
 * Shows a final summary of how many agreements were signed out of how many were required. Its
 * single button ends the host activity with a result code that tells whether the two counts match.
 * Back and outside taps are disabled, so the button is the way out.
 */
package com.ellezo.sign.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.Html;
import android.view.Display;
import android.view.View;
import android.widget.TextView;

import com.ellezo.sign.R;

/**
 * 签约完成弹窗
 */
public class SignCompleteDialog {
    public Activity activity;
    Dialog dialog;

    public SignCompleteDialog(Activity context) {
        this.activity = context;
    }

    private void bindButtons(final String total, final String signed, final Dialog dialog, View contentView) {
        TextView tv_jump = contentView.findViewById(R.id.tv_jump);
        TextView tv_hint = contentView.findViewById(R.id.tv_hint);
        // total and signed are inserted as they are between colour spans. For example, total "3"
        // and signed "2" produce the sentence with 3 and 2 in the second colour.
        String content = "<font color='" + "#282828" + "'>本次签约，需要签约</font><font color='" + "#001DF5" + "'>"
                + total + "</font><font color='" + "#282828" + "'>份协议,已签约</font><font color='" + "#001DF5" + "'>"
                + signed + "</font><font color='" + "#282828" + "'>份</font>";
        tv_hint.setText(Html.fromHtml(content));
        tv_jump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Strings are compared, not numbers, so "3" and "03" count as different and give
                // 256; equal strings give 257.
                if (total.equals(signed)) {
                    activity.setResult(257);
                } else {
                    activity.setResult(256);
                }

                activity.finish();
            }
        });
    }


    public Dialog createDialog(Activity context, int style) {
        return new Dialog(context, style);
    }


    public void showDialog(String total, String signed) {
        dialog = createDialog(activity, R.style.Dialog_ellezo_back);
        View contentView = View.inflate(dialog.getContext(), R.layout.ellezo_estage_popwindow_sign_complete, null);
        dialog.setContentView(contentView);
        //点击空白处不可取消
        dialog.setCanceledOnTouchOutside(false);
        //返回键不可取消
        dialog.setCancelable(false);

        Display d = activity.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); //获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.8); //宽度设置为屏幕的0.8
        dialog.getWindow().setAttributes(p);     //设置生效
        bindButtons(total, signed, dialog, contentView);
        dialog.show();
    }

}
