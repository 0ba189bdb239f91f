/*
 * Runs the platform date dialog, the time dialog or both in sequence, writing each answer into one
 * shared Calendar. The chain ends in deliver, which clamps that Calendar to the builder's range
 * and hands it to the listener. A cancelled dialog ends the chain without any selection and only
 * calls the builder's cancel listener.
 */
package com.zalnovio.libs.widgets.pickerview.view;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.zalnovio.libs.widgets.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

/**
 * Date/time picker built by TimePickerBuilder. show() asks for the date (when year, month or day
 * are enabled), then for the time (when hours or minutes are enabled), and reports the result to
 * the OnTimeSelectListener. Disabled fields keep the value of the start date.
 */
public class TimePickerView {

    private final TimePickerBuilder builder;
    /**
     * Starts at the current time unless the builder has a date. Fields that no dialog sets keep
     * this starting value.
     */
    private final Calendar selected = Calendar.getInstance();

    public TimePickerView(TimePickerBuilder builder) {
        this.builder = builder;
        if (builder.date != null) {
            selected.setTimeInMillis(builder.date.getTimeInMillis());
        }
    }

    public void show() {
        boolean[] type = builder.type;
        // A builder with no date column goes straight to the time dialog.
        if (type[0] || type[1] || type[2]) {
            showDate();
        } else {
            showTime();
        }
    }

    private void showDate() {
        DatePickerDialog dialog = new DatePickerDialog(builder.context, (view, year, month, day) -> {
            selected.set(Calendar.YEAR, year);
            selected.set(Calendar.MONTH, month);
            // Without a day column the day is forced to 1, so picking day 17 stores day 1.
            selected.set(Calendar.DAY_OF_MONTH, builder.type[2] ? day : 1);
            // The time dialog opens only after the date is set, so both answers land in the same
            // Calendar.
            if (builder.type[3] || builder.type[4]) {
                showTime();
            } else {
                deliver();
            }
        }, selected.get(Calendar.YEAR), selected.get(Calendar.MONTH), selected.get(Calendar.DAY_OF_MONTH));
        if (builder.startDate != null) {
            dialog.getDatePicker().setMinDate(builder.startDate.getTimeInMillis());
        }
        if (builder.endDate != null) {
            dialog.getDatePicker().setMaxDate(builder.endDate.getTimeInMillis());
        }
        prepare(dialog);
        dialog.show();
    }

    private void showTime() {
        TimePickerDialog dialog = new TimePickerDialog(builder.context, (view, hour, minute) -> {
            selected.set(Calendar.HOUR_OF_DAY, hour);
            selected.set(Calendar.MINUTE, minute);
            selected.set(Calendar.SECOND, 0);
            deliver();
        }, selected.get(Calendar.HOUR_OF_DAY), selected.get(Calendar.MINUTE), true);
        prepare(dialog);
        dialog.show();
    }

    private void prepare(android.app.AlertDialog dialog) {
        if (!TextUtils.isEmpty(builder.titleText)) {
            dialog.setTitle(builder.titleText);
        }
        if (builder.cancelListener != null) {
            // The platform cancel event is turned into a click call with a null View.
            dialog.setOnCancelListener((DialogInterface d) -> builder.cancelListener.onClick(null));
        }
    }

    private void deliver() {
        // Out-of-range results take the whole bound time. For example, a time earlier than
        // startDate becomes exactly startDate, including its hour and minute.
        if (builder.startDate != null && selected.before(builder.startDate)) {
            selected.setTimeInMillis(builder.startDate.getTimeInMillis());
        }
        if (builder.endDate != null && selected.after(builder.endDate)) {
            selected.setTimeInMillis(builder.endDate.getTimeInMillis());
        }
        builder.timeSelectListener.onTimeSelect(selected.getTime(), null);
    }
}
