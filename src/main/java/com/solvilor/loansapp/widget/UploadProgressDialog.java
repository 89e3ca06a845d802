/*
 * Non-cancellable dialog showing an upload's progress as a bar and a "done/max" counter, plus a
 * message. Callers set the maximum with setMax and push values through setProgress1, which posts a
 * message to a Handler built in onCreate. The handler applies the value, the current maximum and
 * the counter text on the thread that created it. A message set before the views exist is held in
 * mMessage and applied in onCreate.
 */
package com.solvilor.loansapp.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.log.Log;

public class UploadProgressDialog extends AlertDialog {
    private AnimationDrawable animationDrawable;
    private int mMax;
    private CharSequence mMessage;
    private ProgressBar mProgress;
    private TextView mProgressNumber;
    private TextView mProgressMessage;
    private Handler mViewUpdateHandler;
    private Context context;
    private static final int MSG_INIT_PROGRESSBAR=1;

    public UploadProgressDialog(Context context) {
        super(context);
        this.context=context;
    }

    public UploadProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context=context;
    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.upload_progress);
        mProgress = (ProgressBar)findViewById(R.id.progress);
        mProgressNumber = (TextView)findViewById(R.id.progress_number);
        mProgressMessage = (TextView)findViewById(R.id.progress_message);
        // The handler is created in onCreate, so onProgressChanged and setProgress1 do nothing
        // if called before the dialog is shown.
        mViewUpdateHandler = new Handler() {
            // Progress is applied before max, and max is read when the message is handled, so
            // setMax shows only with the next progress update; e.g. setMax(10) then
            // setProgress1(3) shows "3/10".
            @Override
            public void handleMessage( Message msg) {
                super.handleMessage(msg);
                if (msg.what == MSG_INIT_PROGRESSBAR) {
                    int progress = msg.arg1;
                    int max = getMax();
                    com.solvilor.loansapp.log.Log.e("progress",progress);
                    mProgress.setProgress(progress);
                    mProgress.setMax(max);
                    mProgressNumber.setText(progress+"/"+max);
                }
            }
        };
        // Posts an initial 0 so the counter reads "0/max" as soon as the dialog is shown.
        onProgressChanged(0);
        if (mMessage != null) {
            setMessage(mMessage);
        }
        setScreenBrightness();//设置窗口宽度和背景黑暗度
        setCanceledOnTouchOutside(false);//设置点击屏幕，dialog不消失
        setCancelable(false);//设置返回键不能让dialog消失
        this.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
    }



    //设置窗口宽度和背景黑暗度
    private void setScreenBrightness(){
        // Only the second width assignment, dim320, survives; the 0.15 dim amount darkens the
        // screen behind the dialog.
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int)context.getResources().getDimension(R.dimen.dim200);
        lp.width = (int)context.getResources().getDimension(R.dimen.dim320);
        lp.dimAmount = 0.15f;//设置黑暗度
        window.setAttributes(lp);
    }

    //在handler中通知进度条更新
    private void onProgressChanged(int progress){
        // Posting through the handler lets worker threads report progress while the views are
        // changed only on the handler's thread.
        if (mViewUpdateHandler == null) {
            return;
        }
        Message message = new Message();
        message.what=MSG_INIT_PROGRESSBAR;
        message.arg1=progress;
        mViewUpdateHandler.sendMessage(message);
    }

    public int getMax() {
            return mMax;
        }

        public void setMax( int max) {
            mMax = max;
        }

        public void setProgressStyle(int star) {

        }

        /**
         * Has no effect before onCreate has found the bar.
         */
        public void setIndeterminate( boolean indeterminate) {
            if (mProgress != null) {
                mProgress.setIndeterminate(indeterminate);
            }
        }

        public void setProgress1(int vaule) {
            onProgressChanged(vaule);
        }

        /**
         * Before onCreate the text is stored and shown once the views are bound; afterwards it
         * replaces the label directly.
         */
        @Override
        public void setMessage( CharSequence message) {
            if (mProgressMessage != null) {
                mProgressMessage.setText(message);
            } else {
                mMessage = message;
            }
        }


}
