/*
 * Static helpers for centred dialogs. Two ask for text and post it to a Handler, and two only show
 * a message with a confirm button. Every method first dismisses whatever dialog the shared static
 * alertDialog still holds, so a new call closes the previous dialog. It then shows the new dialog
 * and only afterwards sizes the window and sets its content. Each method also clears
 * FLAG_ALT_FOCUSABLE_IM and requests an always-visible soft keyboard, so an EditText can take
 * typing at once.
 */
package com.solvilor.loansapp.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.util.KeyBoardUtils;

public class SetRemarkDialog extends Activity {

    /**
     * Shared by all four methods. Listeners dismiss through it, so they close whichever dialog it
     * points to when clicked.
     */
    private static AlertDialog alertDialog;

    public static void doRemarkAction(Activity context, String tips, Handler mHandler, int type) {
        if (null != alertDialog) {
            alertDialog.dismiss();
            alertDialog = null;
        }
        alertDialog = new AlertDialog.Builder(context, R.style.CustomDialog)
                .create();
        alertDialog.show();

        alertDialog.setCanceledOnTouchOutside(true);
        Window window = alertDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        window.setContentView(R.layout.remark_dialog);
        // Clearing this flag lets the window work with the input method. The soft input mode then
        // asks for the keyboard to show when the window gains focus.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        View view = window.getDecorView();
        TextView tv_cancle = (TextView) view.findViewById(R.id.tv_cancle);
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        TextView tv_tips = (TextView) view.findViewById(R.id.tv_tips);
        final EditText et_remark = (EditText) view.findViewById(R.id.et_remark);

        tv_tips.setText(tips);

        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard before closing, because the dialog forced it visible on
                // opening.
                KeyBoardUtils.closeKeybord(et_remark, context);
                alertDialog.dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Empty input keeps the dialog open and shows a long toast. Otherwise the text
                // goes out as obj under the caller's type code, then the keyboard hides and the
                // dialog closes.
                if (TextUtils.isEmpty(et_remark.getText().toString())) {
                    Toast.makeText(context, "请输入备注原因", Toast.LENGTH_LONG).show();
                } else {
                    Message msg = new Message();
                    msg.what = type;
                    msg.obj = et_remark.getText().toString();
                    mHandler.sendMessage(msg);
                    KeyBoardUtils.closeKeybord(et_remark, context);
                    alertDialog.dismiss();
                }
            }
        });

    }

    /**
     * Read-only notice in the hint2 layout, showing tips and content. Confirm only dismisses, and
     * nothing reaches a Handler.
     */
    public static void doHintAction(Activity context,  String content,String tips) {
        if (null != alertDialog) {
            alertDialog.dismiss();
            alertDialog = null;
        }
        alertDialog = new AlertDialog.Builder(context, R.style.CustomDialog)
                .create();
        alertDialog.show();

        alertDialog.setCanceledOnTouchOutside(true);
        Window window = alertDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        window.setContentView(R.layout.hint2_dialog);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        View view = window.getDecorView();
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        TextView tv_tips = (TextView) view.findViewById(R.id.tv_tips);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);

        tv_tips.setText(tips);
        tv_content.setText(content);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

    }


    /**
     * Same flow as doHintAction but with the hint_dialog layout. Confirm only dismisses.
     */
    public static void doHintRemarkAction(Activity context,  String content,String tips) {
        if (null != alertDialog) {
            alertDialog.dismiss();
            alertDialog = null;
        }
        alertDialog = new AlertDialog.Builder(context, R.style.CustomDialog)
                .create();
        alertDialog.show();

        alertDialog.setCanceledOnTouchOutside(true);
        Window window = alertDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        window.setContentView(R.layout.hint_dialog);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        View view = window.getDecorView();
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        TextView tv_tips = (TextView) view.findViewById(R.id.tv_tips);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);

        tv_tips.setText(tips);
        tv_content.setText(content);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

    }

    /**
     * Editable variant: title labels the dialog and content prefills the field, so a caller can
     * offer an existing value for editing and receive the result under type.
     */
    public static void doTextAction(Activity context, String title, String content, Handler mHandler, final int type) {
        if (null != alertDialog) {
            alertDialog.dismiss();
            alertDialog = null;
        }
        alertDialog = new AlertDialog.Builder(context, R.style.CustomDialog)
                .create();
        alertDialog.show();

        alertDialog.setCanceledOnTouchOutside(true);
        Window window = alertDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        window.setContentView(R.layout.edit_dialog);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        View view = window.getDecorView();
        TextView tv_cancle = (TextView) view.findViewById(R.id.tv_cancle);
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        TextView tv_tips = (TextView) view.findViewById(R.id.tv_tips);
        final EditText et_remark = (EditText) view.findViewById(R.id.et_remark);

        tv_tips.setText(title);
        // With null or empty content, confirm keeps rejecting until the user types something.
        et_remark.setText(content);
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyBoardUtils.closeKeybord(et_remark, context);
                alertDialog.dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(et_remark.getText().toString())) {
                    // The toast prompt is built from the title, so a title "Name" yields the fixed
                    // prefix followed by Name.
                    Toast.makeText(context, "请输入" + title, Toast.LENGTH_LONG).show();
                } else {
                    Message msg = new Message();
                    msg.what = type;
                    msg.obj = et_remark.getText().toString();
                    // The text is posted exactly as typed. Whitespace-only input passes the
                    // emptiness check and is sent.
                    mHandler.sendMessage(msg);
                    KeyBoardUtils.closeKeybord(et_remark, context);
                    alertDialog.dismiss();
                }
            }
        });

    }

}
