/*
 * Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview, not served by any
 * registry), over plain views: a dialog with one platform NumberPicker for each column setType
 * turns on (year, month, day, hour, minute, second), each with its label, starting at setDate and
 * kept inside setRangDate. "确定" (android.R.id.button1) calls onTimeSelect with the chosen time on
 * the main thread; "取消" (android.R.id.button2) closes it without a call. setDecorView is accepted
 * but the picker always shows as its own dialog;
 * the platform pickers keep their own divider colour.
 */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

/**
 * Columns are platform NumberPickers. After every change, all of them are reset from one shared
 * Calendar, unlike the library, which uses its own scrolling wheel views.
 */
public class TimePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Builder builder;
    private final Calendar selected = Calendar.getInstance();
    private final NumberPicker[] pickers = new NumberPicker[FIELDS.length];
    private Dialog dialog;

    private TimePickerView(Builder builder) {
        this.builder = builder;
        if (builder.date != null) {
            selected.setTimeInMillis(builder.date.getTimeInMillis());
        }
        selected.set(Calendar.MILLISECOND, 0);
        clampToRange();
    }

    public void show() {
        if (dialog == null) {
            dialog = createDialog();
        }
        dialog.show();
    }

    private Dialog createDialog() {
        Context context = builder.context;
        final Dialog dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout bar = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setId(android.R.id.button2);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Button confirm = new Button(context);
        confirm.setId(android.R.id.button1);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                builder.listener.onTimeSelect(selected.getTime(), null);
            }
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);

        LinearLayout columns = new LinearLayout(context);
        columns.setGravity(Gravity.CENTER);
        for (int i = 0; i < FIELDS.length; i++) {
            // With no setType, all six columns are shown, unlike the library, whose default shows
            // only year, month and day.
            if (builder.type != null && !builder.type[i]) {
                continue;
            }
            NumberPicker picker = new NumberPicker(context);
            picker.setWrapSelectorWheel(false);
            final int field = FIELDS[i];
            picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                    select(field, field == Calendar.MONTH ? newVal - 1 : newVal);
                    clampToRange();
                    updatePickers();
                }
            });
            pickers[i] = picker;
            columns.addView(picker);
            if (builder.labels != null && builder.labels[i] != null) {
                TextView label = new TextView(context);
                label.setText(builder.labels[i]);
                // The content size is applied only to these labels. The numbers inside each
                // NumberPicker keep the platform size, unlike the library, where this size sets
                // the wheel text.
                if (builder.contentSize > 0) {
                    label.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.contentSize);
                }
                columns.addView(label);
            }
        }
        root.addView(columns);
        updatePickers();
        dialog.setContentView(root);
        return dialog;
    }

    /** Sets each column's bounds for the current year/month inside the range, and its value. */
    private void updatePickers() {
        for (int i = 0; i < FIELDS.length; i++) {
            NumberPicker picker = pickers[i];
            if (picker == null) {
                continue;
            }
            int field = FIELDS[i];
            int offset = field == Calendar.MONTH ? 1 : 0;
            // Without setRangDate, the year column runs to the calendar's own limits, not the
            // library's default range of 1900 to 2100.
            int min = selected.getActualMinimum(field);
            int max = selected.getActualMaximum(field);
            if (builder.startDate != null && sameUpTo(selected, builder.startDate, i)) {
                min = Math.max(min, builder.startDate.get(field));
            }
            if (builder.endDate != null && sameUpTo(selected, builder.endDate, i)) {
                max = Math.min(max, builder.endDate.get(field));
            }
            picker.setMinValue(0);
            picker.setMaxValue(max + offset);
            picker.setMinValue(min + offset);
            picker.setValue(selected.get(field) + offset);
        }
    }

    /** Sets one column; a day past the end of a newly chosen month becomes its last day. */
    private void select(int field, int value) {
        if (field == Calendar.YEAR || field == Calendar.MONTH) {
            int day = selected.get(Calendar.DAY_OF_MONTH);
            selected.set(Calendar.DAY_OF_MONTH, 1);
            selected.set(field, value);
            selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            selected.set(field, value);
        }
    }

    /** True when a and b agree on every column before column i. */
    private static boolean sameUpTo(Calendar a, Calendar b, int i) {
        for (int j = 0; j < i; j++) {
            if (a.get(FIELDS[j]) != b.get(FIELDS[j])) {
                return false;
            }
        }
        return true;
    }

    private void clampToRange() {
        if (builder.startDate != null && selected.before(builder.startDate)) {
            selected.setTimeInMillis(builder.startDate.getTimeInMillis());
        }
        if (builder.endDate != null && selected.after(builder.endDate)) {
            selected.setTimeInMillis(builder.endDate.getTimeInMillis());
        }
    }

    public static class Builder {

        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type;
        private String[] labels;
        private int contentSize;
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            this.labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        /** Each label is shown once, beside its column. */
        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        /** The platform NumberPicker keeps its own dividers. */
        public Builder setDividerColor(int dividerColor) {
            return this;
        }

        public Builder setContentSize(int contentSize) {
            this.contentSize = contentSize;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder setDecorView(ViewGroup decorView) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
