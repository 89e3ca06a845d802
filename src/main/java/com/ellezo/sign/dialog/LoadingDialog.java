/*
 * Builds, but does not show, a loading dialog with an animated image and a message; the caller
 * must show and dismiss the returned Dialog.
 */
package com.ellezo.sign.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellezo.sign.R;

public class LoadingDialog {
    /**
     * Each call inflates a new view, so every returned dialog is independent and can be closed
     * with the back key.
     */
    public static Dialog createLoadingDialog(Context context, String msg) {
        // 加载布局
        View v = LayoutInflater.from(context).inflate(R.layout.ellezo_icbc_loading_dialog, null);
        LinearLayout layout = v.findViewById(R.id.dialog_view);
        ImageView pbar = v.findViewById(R.id.img);
        // 提示文字
        TextView tipTextView = v.findViewById(R.id.tipTextView);
        // The image's background must be an AnimationDrawable or this cast throws. The animation
        // is started here, before the dialog is ever shown.
        AnimationDrawable animationDrawable = (AnimationDrawable) pbar.getBackground();
        animationDrawable.start();
        tipTextView.setText(msg);
        // 创建自定义样式dialog
        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);
        // 可以用“返回键”取消
        loadingDialog.setCancelable(true);
        // 设置布局
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        return loadingDialog;
    }
}
