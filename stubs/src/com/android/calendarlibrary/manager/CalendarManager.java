// Stand-in for the calendar library's com.android.calendarlibrary.manager.CalendarManager: selected day, shown month, range.
package com.android.calendarlibrary.manager;

import com.android.calendarlibrary.listener.OnMonthChangeListener;

import org.joda.time.LocalDate;

public class CalendarManager {
    public enum State {
        MONTH
    }

    private final LocalDate minDate;
    private final LocalDate maxDate;
    private LocalDate selected;
    private LocalDate activeMonth;
    private OnMonthChangeListener monthChangeListener;

    /** Days from minDate to maxDate (both included) can be selected; only the month view exists. */
    public CalendarManager(LocalDate selected, State state, LocalDate minDate, LocalDate maxDate) {
        this.selected = selected;
        this.minDate = minDate;
        this.maxDate = maxDate;
        this.activeMonth = selected.withDayOfMonth(1);
    }

    public void setMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public LocalDate getSelectedDay() {
        return selected;
    }

    /** The first day of the month shown. */
    public LocalDate getActiveMonth() {
        return activeMonth;
    }

    public String getHeaderText() {
        return activeMonth.getYear() + "年" + activeMonth.getMonthOfYear() + "月";
    }

    public boolean isInRange(LocalDate date) {
        return !date.isBefore(minDate) && !date.isAfter(maxDate);
    }

    /** Selects the day and shows its month; false (nothing changes) when it is out of range. */
    public boolean selectDay(LocalDate date) {
        if (!isInRange(date)) {
            return false;
        }
        selected = date;
        setActiveMonth(date.withDayOfMonth(1));
        return true;
    }

    public boolean hasPrev() {
        return activeMonth.isAfter(minDate.withDayOfMonth(1));
    }

    public boolean hasNext() {
        return activeMonth.isBefore(maxDate.withDayOfMonth(1));
    }

    public void prev() {
        if (hasPrev()) {
            setActiveMonth(activeMonth.minusMonths(1));
        }
    }

    public void next() {
        if (hasNext()) {
            setActiveMonth(activeMonth.plusMonths(1));
        }
    }

    private void setActiveMonth(LocalDate month) {
        if (!month.equals(activeMonth)) {
            activeMonth = month;
            if (monthChangeListener != null) {
                monthChangeListener.monthChange(getHeaderText(), activeMonth);
            }
        }
    }
}
