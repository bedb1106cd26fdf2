// Stands in for Android-PickerView's TimePickerView (com.bigkoo.pickerview), not served by any registry:
// year / month / day / hour / minute / second wheels (those the type turns on) within the start and end
// dates; the listener gets the picked Date.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] wheel = new NumberPicker[6];
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions options) {
        super(options);
        Calendar date = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        start = options.startDate;
        end = options.endDate;
        for (int i = 0; i < 6; i++) {
            final String label = i < options.labels.length && options.labels[i] != null ? options.labels[i] : "";
            wheel[i] = addWheel();
            wheel[i].setFormatter(value -> (value < 10 ? "0" + value : String.valueOf(value)) + label);
            wheel[i].setVisibility(i < options.type.length && options.type[i] ? View.VISIBLE : View.GONE);
            wheel[i].setOnValueChangedListener((picker, oldVal, newVal) -> updateRanges());
        }
        setRange(0, start != null ? start.get(Calendar.YEAR) : 1900, end != null ? end.get(Calendar.YEAR) : 2100);
        wheel[0].setValue(date.get(Calendar.YEAR));
        setRange(1, 1, 12);
        wheel[1].setValue(date.get(Calendar.MONTH) + 1);
        setRange(2, 1, 31);
        wheel[2].setValue(date.get(Calendar.DAY_OF_MONTH));
        setRange(3, 0, 23);
        wheel[3].setValue(date.get(Calendar.HOUR_OF_DAY));
        setRange(4, 0, 59);
        wheel[4].setValue(date.get(Calendar.MINUTE));
        setRange(5, 0, 59);
        wheel[5].setValue(date.get(Calendar.SECOND));
        updateRanges();
    }

    private void setRange(int index, int min, int max) {
        wheel[index].setMinValue(min);
        wheel[index].setMaxValue(Math.max(min, max));
    }

    /** Keeps month and day within the start and end dates and the length of the picked month. */
    private void updateRanges() {
        int year = wheel[0].getValue();
        boolean atStart = start != null && year == start.get(Calendar.YEAR);
        boolean atEnd = end != null && year == end.get(Calendar.YEAR);
        setRange(1, atStart ? start.get(Calendar.MONTH) + 1 : 1, atEnd ? end.get(Calendar.MONTH) + 1 : 12);
        int month = wheel[1].getValue();
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        int days = first.getActualMaximum(Calendar.DAY_OF_MONTH);
        boolean startMonth = atStart && month == start.get(Calendar.MONTH) + 1;
        boolean endMonth = atEnd && month == end.get(Calendar.MONTH) + 1;
        setRange(2, startMonth ? start.get(Calendar.DAY_OF_MONTH) : 1,
                endMonth ? Math.min(days, end.get(Calendar.DAY_OF_MONTH)) : days);
    }

    @Override
    public void returnData() {
        if (options.timeSelectListener == null) return;
        Calendar picked = Calendar.getInstance();
        picked.clear();
        for (int i = 0; i < 6; i++) {
            picked.set(FIELDS[i], i == 1 ? wheel[i].getValue() - 1 : wheel[i].getValue());
        }
        // Passes null as the view, unlike Android-PickerView, which hands over the clicked view.
        options.timeSelectListener.onTimeSelect(picked.getTime(), null);
    }
}
