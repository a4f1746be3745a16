// Stand-in for the calendar library's com.android.calendarlibrary.listener.OnDateSelect (a day was selected).
package com.android.calendarlibrary.listener;

import org.joda.time.LocalDate;

public interface OnDateSelect {
    void onDateSelected(LocalDate date);
}
