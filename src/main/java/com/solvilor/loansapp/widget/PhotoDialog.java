/*
 * Shows a dialog pinned to the bottom of the screen with camera, photo and cancel choices. The
 * choice goes back to the caller as a Message sent through the caller's Handler, whose what field
 * carries the code the caller passed in for that choice. The dialog lives in a static field, so
 * each call first dismisses any dialog still open from an earlier call. Every choice, including
 * cancel, dismisses the dialog afterwards.
 */
package com.solvilor.loansapp.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvilor.loansapp.R;

/**
 * 拍照 Dialog
 */
public class PhotoDialog extends Activity {

    /**
     * Shared by every call, so at most one dialog opened through doPhotoAction is showing at a
     * time.
     */
    private static AlertDialog alertDialog = null;

    public static void doPhotoAction(final Activity mActivity, final Handler mHandler, String content,
                                     final Integer cameraWhat, final Integer photoWhat) {

        // Dismissing and clearing the old dialog before building a new one keeps two sheets from
        // stacking.
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }
        alertDialog = new AlertDialog.Builder(mActivity, R.style.CustomDialog).create();
        // show comes before the window setup because AlertDialog installs its own content while
        // showing, which would replace a layout set any earlier.
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(true);
        Window w = alertDialog.getWindow();
        w.setGravity(Gravity.BOTTOM);
        w.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        w.setContentView(R.layout.dia_uploadphoto);
        View view = w.getDecorView();
        TextView photo_title = (TextView) view.findViewById(R.id.photo_title);
        LinearLayout camera = (LinearLayout) view.findViewById(R.id.ll_camera);
        LinearLayout photo = (LinearLayout) view.findViewById(R.id.ll_photo);
        LinearLayout canle = (LinearLayout) view.findViewById(R.id.ll_canle);
        // A null or empty content keeps the title text that the layout already has.
        if (!TextUtils.isEmpty(content)) {
            photo_title.setText(content);
        }
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Message message = new Message();
                // cameraWhat is unboxed here, so it must not be null; the same holds for photoWhat
                // below.
                message.what = cameraWhat;
                mHandler.sendMessage(message);
                alertDialog.dismiss();
            }
        });
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message message = new Message();
                message.what = photoWhat;
                mHandler.sendMessage(message);
                alertDialog.dismiss();
            }
        });

        canle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
    }

}
