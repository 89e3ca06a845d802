/*
 * Builds an AlertDialog with a title, a message and up to two buttons. The Builder collects each
 * value through chained setters, and create() copies them onto a new MultipleDialog without
 * showing it.
 */
package com.solvilor.loansapp.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 带标题、提示内容和确认/取消两个按钮的对话框，用 Builder 组装。
 */
public class MultipleDialog extends AlertDialog {

    public MultipleDialog(Context context) {
        super(context);
    }

    /**
     * Every setter returns the builder itself so calls can be chained, and calling a setter twice
     * keeps only the last value.
     */
    public static class Builder {
        private Context context;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        /**
         * Each call builds a fresh dialog from the current fields, so one builder can produce
         * several dialogs.
         */
        public MultipleDialog create() {
            MultipleDialog dialog = new MultipleDialog(context);
            dialog.setTitle(title);
            dialog.setMessage(message);
            // A button is added only when its text is non-null, so a listener given with null text
            // is dropped, while text with a null listener still adds the button.
            if (positiveText != null) {
                dialog.setButton(BUTTON_POSITIVE, positiveText, positiveListener);
            }
            if (negativeText != null) {
                dialog.setButton(BUTTON_NEGATIVE, negativeText, negativeListener);
            }
            return dialog;
        }
    }
}
