// Stand-in for PickerView's TimePickerView (com.bigkoo.pickerview): a picker dialog with a platform DatePicker
// (when the type shows year, month or day) and a 24-hour TimePicker (when it shows hour or minute). Confirm hands
// the chosen moment to OnTimeSelectListener.onTimeSelect; fields the pickers do not show keep the starting date's
// value.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {
    private final OnTimeSelectListener listener;
    private final Calendar date = Calendar.getInstance();
    private DatePicker datePicker;
    private TimePicker timePicker;

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    TimePickerView(Builder builder) {
        super(builder);
        listener = builder.listener;
        boolean[] type = builder.type;
        if (type[0] || type[1] || type[2]) {
            datePicker = new DatePicker(context, null, 0, android.R.style.Widget_DatePicker);
            datePicker.setCalendarViewShown(false);
            if (builder.startDate != null) {
                datePicker.setMinDate(builder.startDate.getTimeInMillis());
            }
            if (builder.endDate != null) {
                datePicker.setMaxDate(builder.endDate.getTimeInMillis());
            }
            body.addView(datePicker);
        }
        // Seconds (type[5]) get no picker here, unlike PickerView, which shows a seconds wheel;
        // the chosen seconds stay those of the starting date.
        if (type[3] || type[4]) {
            timePicker = new TimePicker(context);
            timePicker.setIs24HourView(true);
            body.addView(timePicker);
        }
        setDate(builder.date != null ? builder.date : Calendar.getInstance());
    }

    /** The moment the pickers start at. */
    public void setDate(Calendar calendar) {
        date.setTimeInMillis(calendar.getTimeInMillis());
        if (datePicker != null) {
            datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        }
        if (timePicker != null) {
            timePicker.setHour(date.get(Calendar.HOUR_OF_DAY));
            timePicker.setMinute(date.get(Calendar.MINUTE));
        }
    }

    @Override
    void onSubmit(View v) {
        Calendar chosen = (Calendar) date.clone();
        if (datePicker != null) {
            chosen.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        }
        if (timePicker != null) {
            chosen.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
            chosen.set(Calendar.MINUTE, timePicker.getMinute());
        }
        listener.onTimeSelect(chosen.getTime(), v);
    }

    public static class Builder extends BasePickerView.Builder<TimePickerView.Builder> {
        final OnTimeSelectListener listener;
        boolean[] type = {true, true, true, true, true, true};
        Calendar date;
        Calendar startDate;
        Calendar endDate;
        // Kept only: the platform pickers size, wrap and label their own fields.
        int contentSize;
        boolean cyclic;
        String[] labels;

        public Builder(Context context, OnTimeSelectListener listener) {
            super(context);
            this.listener = listener;
        }

        /** Which of year, month, day, hour, minute, second are shown. */
        public Builder setType(boolean[] type) {
            this.type = type;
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

        public Builder setTitleSize(int size) {
            titleSize = size;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            outSideCancelable = cancelable;
            return this;
        }

        /** false: the picker sits at the bottom of the screen; true: a centred dialog. */
        public Builder isDialog(boolean dialog) {
            isDialog = dialog;
            return this;
        }

        public Builder setContentSize(int size) {
            contentSize = size;
            return this;
        }

        public Builder isCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
