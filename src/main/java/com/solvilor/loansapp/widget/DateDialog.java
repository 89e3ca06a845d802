/*
 * Builds a bottom-sheet date picker from three wheels and keeps at most one open per activity in a
 * static field. The wheels hold offsets rather than values: the year item is year minus
 * START_YEAR, and the month and day items are the value minus one. A shared change listener
 * rebuilds the day wheel's range when the year or month changes and refreshes the preview text.
 * Confirm dismisses the dialog and sends the chosen date to the handler.
 */
package com.solvilor.loansapp.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.TextView;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.ui.wheelview.NumericWheelAdapter;
import com.solvilor.loansapp.ui.wheelview.OnWheelChangedListener;
import com.solvilor.loansapp.ui.wheelview.WheelView;

import java.text.DecimalFormat;
import java.util.Calendar;

/**
 * 底部弹出的年月日选择框（布局同 DateDialog1 的 time_layout）。年份从 START_YEAR 到 END_YEAR，
 * 可选将来的日期。flag 为 DateDialog1 的显示标志，调用方都传 4（年月日）。确定后发给 handler：
 * what = handlerIndex，obj = 日期文本 yyyy/MM/dd，arg1 = 年，arg2 = 月（1-12）。
 */
public class DateDialog {

    /** 同一时间只开一个选择框，关闭时置空 */
    private static AlertDialog alertDialog;

    public static void showDateTimePicker(final Activity context, int flag, final Handler mHandler,
                                          final int handlerIndex, final int START_YEAR, int END_YEAR) {
        // A picker already open for the same activity blocks a second one; a stored dialog that
        // belongs to another activity is replaced.
        if (alertDialog != null && alertDialog.getOwnerActivity() == context) {
            return;
        }
        alertDialog = new AlertDialog.Builder(context, R.style.CustomDialog).create();
        alertDialog.setOwnerActivity(context);
        // The dialog is shown before its window is configured, so the custom layout set below
        // replaces the AlertDialog's own content.
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Clears the shared field only if it still refers to this dialog, so dismissing an
                // older dialog does not drop a newer one.
                if (alertDialog == dialog) {
                    alertDialog = null;
                }
            }
        });
        Window window = alertDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        window.setContentView(R.layout.time_layout);
        View view = window.getDecorView();

        // 默认选中今天，今天不在年份范围内时选最近的一年
        Calendar calendar = Calendar.getInstance();
        // Clamps the current year into range; a current year past END_YEAR selects END_YEAR, and
        // one before START_YEAR selects START_YEAR.
        int year = Math.max(START_YEAR, Math.min(END_YEAR, calendar.get(Calendar.YEAR)));

        final TextView tv_date = (TextView) view.findViewById(R.id.tv_date);
        final WheelView wv_year = (WheelView) view.findViewById(R.id.year);
        final WheelView wv_month = (WheelView) view.findViewById(R.id.month);
        final WheelView wv_day = (WheelView) view.findViewById(R.id.day);
        // getDimension converts the dim38 resource to pixels, and the value is written straight
        // into each wheel's public TEXT_SIZE field.
        int textSize = (int) context.getResources().getDimension(R.dimen.dim38);
        wv_year.TEXT_SIZE = textSize;
        wv_month.TEXT_SIZE = textSize;
        wv_day.TEXT_SIZE = textSize;
        // 只选年月日
        view.findViewById(R.id.hour).setVisibility(View.GONE);
        view.findViewById(R.id.mins).setVisibility(View.GONE);
        view.findViewById(R.id.second).setVisibility(View.GONE);

        wv_year.setAdapter(new NumericWheelAdapter(START_YEAR, END_YEAR));
        wv_year.setCyclic(false);
        wv_year.setLabel("年");
        wv_year.setCurrentItem(year - START_YEAR);
        wv_month.setAdapter(new NumericWheelAdapter(1, 12));
        wv_month.setCyclic(false);
        wv_month.setLabel("月");
        wv_month.setCurrentItem(calendar.get(Calendar.MONTH));
        wv_day.setCyclic(false);
        wv_day.setLabel("日");
        // The initial day range uses the clamped year and the current month; for example, February
        // in a leap year gives 29 days.
        wv_day.setAdapter(new NumericWheelAdapter(1, daysOfMonth(year, calendar.get(Calendar.MONTH) + 1)));
        wv_day.setCurrentItem(calendar.get(Calendar.DATE) - 1);
        tv_date.setText(getDateText(wv_year, wv_month, wv_day, START_YEAR));

        OnWheelChangedListener listener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // 年或月变了，日的天数跟着变
                if (wheel != wv_day) {
                    // A year or month change rebuilds the day range; for example, moving from
                    // January to February in a non-leap year gives 28 days.
                    wv_day.setAdapter(new NumericWheelAdapter(1,
                            daysOfMonth(wv_year.getCurrentItem() + START_YEAR, wv_month.getCurrentItem() + 1)));
                }
                tv_date.setText(getDateText(wv_year, wv_month, wv_day, START_YEAR));
            }
        };
        wv_year.addChangingListener(listener);
        wv_month.addChangingListener(listener);
        wv_day.addChangingListener(listener);

        view.findViewById(R.id.btn_datetime_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                Message msg = new Message();
                msg.what = handlerIndex;
                // obj carries the padded text, and arg1 and arg2 carry the numeric year and month;
                // the day appears only in the text.
                msg.obj = getDateText(wv_year, wv_month, wv_day, START_YEAR);
                msg.arg1 = wv_year.getCurrentItem() + START_YEAR;
                msg.arg2 = wv_month.getCurrentItem() + 1;
                mHandler.sendMessage(msg);
            }
        });
        view.findViewById(R.id.btn_datetime_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Takes a 1-based month; clear() resets the time fields so set lands on the first of that
     * month, and getActualMaximum then returns 28 to 31.
     */
    private static int daysOfMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** 日期文本 yyyy/MM/dd（与 DateDialog1 的 flag 4 相同） */
    private static String getDateText(WheelView wv_year, WheelView wv_month, WheelView wv_day, int START_YEAR) {
        // Pads month and day to two digits; for example, month item 0 and day item 4 give "/01/05"
        // after the year.
        DecimalFormat df = new DecimalFormat("00");
        return (wv_year.getCurrentItem() + START_YEAR) + "/" + df.format(wv_month.getCurrentItem() + 1)
                + "/" + df.format(wv_day.getCurrentItem() + 1);
    }
}
