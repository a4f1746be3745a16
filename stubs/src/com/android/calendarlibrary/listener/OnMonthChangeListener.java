// Stand-in for the calendar library's com.android.calendarlibrary.listener.OnMonthChangeListener (shown month changed).
package com.android.calendarlibrary.listener;

import org.joda.time.LocalDate;

public interface OnMonthChangeListener {
    /** title: the header text, e.g. "2021年8月"; date: the first day of the month now shown. */
    void monthChange(String title, LocalDate date);
}
