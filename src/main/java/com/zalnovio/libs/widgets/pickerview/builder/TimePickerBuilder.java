/*
 * Collects picker settings in public fields through chained setters that each return this, and
 * build() hands the builder itself to a new TimePickerView, which reads the fields. context and
 * the listener are fixed at construction. type defaults to year, month and day, and every other
 * field starts at its Java default (null, 0 or false). TimePickerView copies only date in its
 * constructor and reads the other fields when show() runs or a dialog answers. Setters called
 * after build() therefore still take effect, except setDate.
 */
package com.zalnovio.libs.widgets.pickerview.builder;

import android.content.Context;
import android.view.View;

import com.zalnovio.libs.widgets.pickerview.listener.OnTimeSelectListener;
import com.zalnovio.libs.widgets.pickerview.view.TimePickerView;

import java.util.Calendar;

/**
 * Builder of a TimePickerView. type picks the columns (year, month, day, hour, minute, second);
 * the picker is limited to [rangeStart, rangeEnd] and opens on date.
 * The text sizes, colours, labels and the dialog style describe the wheel look; the platform
 * date/time dialogs used by TimePickerView keep their own look and only take the title.
 */
public class TimePickerBuilder {

    public final Context context;
    public final OnTimeSelectListener timeSelectListener;
    /**
     * Entries map to year, month, day, hour, minute and second in that order. TimePickerView reads
     * entries 0 to 4, so the array needs at least five entries.
     */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public String titleText;
    /**
     * When null, the picker opens at the current time.
     */
    public Calendar date;
    /**
     * When startDate or endDate is null, that side of the range has no bound.
     */
    public Calendar startDate;
    public Calendar endDate;
    public View.OnClickListener cancelListener;
    public String cancelText;
    public int subCalSize;
    public int contentTextSize;
    public int cancelColor;
    public int submitColor;
    public String[] labels;
    public boolean centerLabel;
    public boolean dialog;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.timeSelectListener = listener;
    }

    public TimePickerBuilder setType(boolean[] type) {
        // The caller's array itself is kept, so later changes to it reach the picker.
        this.type = type;
        return this;
    }

    public TimePickerBuilder setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public TimePickerBuilder addOnCancelClickListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public TimePickerBuilder setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public TimePickerBuilder setSubCalSize(int size) {
        this.subCalSize = size;
        return this;
    }

    public TimePickerBuilder setContentTextSize(int size) {
        this.contentTextSize = size;
        return this;
    }

    public TimePickerBuilder setCancelColor(int color) {
        this.cancelColor = color;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int color) {
        this.submitColor = color;
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours,
                                      String mins, String seconds) {
        // The labels are stored in the same index order as type.
        this.labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    public TimePickerBuilder isCenterLabel(boolean centerLabel) {
        this.centerLabel = centerLabel;
        return this;
    }

    public TimePickerBuilder isDialog(boolean dialog) {
        this.dialog = dialog;
        return this;
    }

    public TimePickerView build() {
        // The view keeps this builder and reads its fields later rather than copying them.
        return new TimePickerView(this);
    }
}
