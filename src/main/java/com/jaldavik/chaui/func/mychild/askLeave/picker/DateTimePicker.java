/*
 * Builds the centre view of a WheelPicker dialog from NumberPicker columns for year, month and
 * day, plus hour and minute when timeMode is HOUR_24, all limited by a configurable start and end.
 * Changing the year recomputes the month range, which in turn recomputes the day range. Changing
 * the hour recomputes the minute range, so each column offers only values inside the limits. The
 * limit fields are read when makeCenterView builds the columns and again on each change. onSubmit
 * hands the chosen values to the listener as strings.
 */
package com.jaldavik.chaui.func.mychild.askLeave.picker;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * 日期时间选择器：年-月-日，timeMode 为 HOUR_24 时再加 24 小时制的时:分
 */
public class DateTimePicker extends WheelPicker {

    /**
     * Only this value adds the hour and minute columns; any other timeMode shows the date alone.
     */
    public static final int HOUR_24 = 3;

    private final int timeMode;
    private int startYear = 2010, startMonth = 1, startDay = 1;
    private int endYear = 2030, endMonth = 12, endDay = 31;
    private int startHour = 0, startMinute = 0;
    private int endHour = 23, endMinute = 59;
    private OnYearMonthDayTimePickListener onDateTimePickListener;

    private NumberPicker yearPicker, monthPicker, dayPicker, hourPicker, minutePicker;

    public DateTimePicker(Activity activity, int timeMode) {
        super(activity);
        this.timeMode = timeMode;
    }

    public void setDateRangeStart(int startYear, int startMonth, int startDay) {
        this.startYear = startYear;
        this.startMonth = startMonth;
        this.startDay = startDay;
    }

    public void setDateRangeEnd(int endYear, int endMonth, int endDay) {
        this.endYear = endYear;
        this.endMonth = endMonth;
        this.endDay = endDay;
    }

    public void setTimeRangeStart(int startHour, int startMinute) {
        this.startHour = startHour;
        this.startMinute = startMinute;
    }

    public void setTimeRangeEnd(int endHour, int endMinute) {
        this.endHour = endHour;
        this.endMinute = endMinute;
    }

    public void setOnDateTimePickListener(OnYearMonthDayTimePickListener listener) {
        this.onDateTimePickListener = listener;
    }

    @Override
    protected View makeCenterView() {
        // Packs each date as yyyymmdd, so 2010-01-01 becomes 20100101 and a single comparison
        // orders two dates.
        long start = startYear * 10000L + startMonth * 100L + startDay;
        long end = endYear * 10000L + endMonth * 100L + endDay;
        // An empty range yields null instead of a view. The time limits are compared on their own,
        // apart from the date.
        if (start > end || (timeMode == HOUR_24 && startHour * 60 + startMinute > endHour * 60 + endMinute)) {
            return null;
        }
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);

        yearPicker = makeNumberPicker();
        monthPicker = makeNumberPicker();
        dayPicker = makeNumberPicker();
        setRange(yearPicker, startYear, endYear, startYear);
        // Must run after the year range is set, because it reads yearPicker's value and then sets
        // the month and day columns.
        updateMonths();
        yearPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateMonths();
            }
        });
        monthPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays();
            }
        });
        // Weights split the row width; the year column gets 1.4 shares so four digits fit, and the
        // other columns get 1.
        layout.addView(yearPicker, column(1.4f));
        layout.addView(makeLabel("年"));
        layout.addView(monthPicker, column(1f));
        layout.addView(makeLabel("月"));
        layout.addView(dayPicker, column(1f));
        layout.addView(makeLabel("日"));

        if (timeMode == HOUR_24) {
            hourPicker = makeNumberPicker();
            minutePicker = makeNumberPicker();
            // The hour column starts at startHour, and updateMinutes then fits the minute column
            // to that hour.
            setRange(hourPicker, startHour, endHour, startHour);
            updateMinutes();
            hourPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    updateMinutes();
                }
            });
            layout.addView(hourPicker, column(1f));
            layout.addView(makeLabel("时"));
            layout.addView(minutePicker, column(1f));
            layout.addView(makeLabel("分"));
        }
        return layout;
    }

    private LinearLayout.LayoutParams column(float weight) {
        return new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, weight);
    }

    private void updateMonths() {
        int year = yearPicker.getValue();
        // Only the first and last years are clipped. With a range from 2010-03-15 to 2030-06-30,
        // year 2010 offers months 3 to 12 and year 2030 offers months 1 to 6.
        int min = year == startYear ? startMonth : 1;
        int max = year == endYear ? endMonth : 12;
        setRange(monthPicker, min, max, monthPicker.getValue());
        // Day limits depend on both year and month, so they are refreshed after every change to
        // the month range.
        updateDays();
    }

    private void updateDays() {
        int year = yearPicker.getValue();
        int month = monthPicker.getValue();
        // GregorianCalendar months are zero-based, hence month - 1. February 2024 gives 29 days
        // and February 2023 gives 28.
        int daysInMonth = new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        int min = year == startYear && month == startMonth ? startDay : 1;
        // In the end month the last day is endDay capped at the month's length, so an endDay of 31
        // in a 30-day month shows 30.
        int max = year == endYear && month == endMonth ? Math.min(endDay, daysInMonth) : daysInMonth;
        setRange(dayPicker, min, max, dayPicker.getValue());
    }

    private void updateMinutes() {
        int hour = hourPicker.getValue();
        // Only startHour and endHour have clipped minutes. For 08:30 to 17:45, hour 8 offers 30 to
        // 59 and hour 17 offers 0 to 45.
        int min = hour == startHour ? startMinute : 0;
        int max = hour == endHour ? endMinute : 59;
        setRange(minutePicker, min, max, minutePicker.getValue());
    }

    @Override
    protected void onSubmit() {
        if (onDateTimePickListener == null) {
            return;
        }
        // Hour and minute stay empty strings when the time columns are not shown.
        String hour = "";
        String minute = "";
        if (timeMode == HOUR_24) {
            hour = twoDigits(hourPicker.getValue());
            minute = twoDigits(minutePicker.getValue());
        }
        // The year is not padded, while month, day, hour and minute are two digits, for example
        // 2024, 03, 07, 09, 05.
        onDateTimePickListener.onDateTimePicked(String.valueOf(yearPicker.getValue()),
                twoDigits(monthPicker.getValue()), twoDigits(dayPicker.getValue()), hour, minute);
    }

    private static String twoDigits(int value) {
        // Locale.US keeps ASCII digits whatever the device locale is.
        return String.format(Locale.US, "%02d", value);
    }

    public interface OnYearMonthDayTimePickListener {
        void onDateTimePicked(String year, String month, String day, String hour, String minute);
    }
}
