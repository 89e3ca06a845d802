/*
 * A progress dialog that cannot be cancelled and uses a custom layout. showDialog and
 * dismissDialog only call show and dismiss.
 */
package com.solvilor.loansapp.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import com.solvilor.loansapp.R;

public class MyDialog extends ProgressDialog {

    public MyDialog(Context context, int theme) {
        super(context, theme);
    }

    public MyDialog(Context context) {
        super(context);
    }

    // 对话框自定义布局
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);// 不可取消
        // The custom layout is set after the base onCreate has built its own views, so it replaces
        // them.
        setContentView(R.layout.progressdialog_layout);
    }

    public void showDialog() {
        show();
    }

    public void dismissDialog() {
        dismiss();
    }
}
