// Stand-in for the calendar library's com.android.calendarlibrary.CollapseCalendarView: a month calendar on joda-time.
package com.android.calendarlibrary;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.icu.util.ChineseCalendar;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.calendarlibrary.listener.OnDateSelect;
import com.android.calendarlibrary.manager.CalendarManager;

import org.joda.time.LocalDate;

/**
 * A header (previous month, "yyyy年M月" title, next month), the week days and a grid of six weeks.
 * Tapping a day of the range selects it; the title opens the caller's year/month picker.
 */
public class CollapseCalendarView extends LinearLayout {
    private static final int COLOR_SELECTED = Color.parseColor("#3F9BFF");
    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};
    private static final String[] LUNAR_DAYS = {"初一", "初二", "初三", "初四", "初五", "初六", "初七", "初八", "初九", "初十",
            "十一", "十二", "十三", "十四", "十五", "十六", "十七", "十八", "十九", "二十",
            "廿一", "廿二", "廿三", "廿四", "廿五", "廿六", "廿七", "廿八", "廿九", "三十"};

    public interface OnYearTitleClickListener {
        void OnYearTitleClickListener();
    }

    private final TextView prevView;
    private final TextView titleView;
    private final TextView nextView;
    private final TextView[] dayViews = new TextView[42];
    private CalendarManager manager;
    private OnDateSelect dateSelectListener;
    private OnYearTitleClickListener yearTitleClickListener;
    private boolean showChinaDay = true;

    public CollapseCalendarView(Context context) {
        this(context, null);
    }

    public CollapseCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        prevView = cell(header, "<");
        titleView = cell(header, "");
        nextView = cell(header, ">");
        ((LayoutParams) titleView.getLayoutParams()).weight = 5;
        addView(header);
        prevView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                manager.prev();
                populateLayout();
            }
        });
        nextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                manager.next();
                populateLayout();
            }
        });
        titleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yearTitleClickListener != null) {
                    yearTitleClickListener.OnYearTitleClickListener();
                }
            }
        });
        LinearLayout weekRow = new LinearLayout(context);
        for (String weekDay : WEEK_DAYS) {
            cell(weekRow, weekDay).setTextColor(Color.GRAY);
        }
        addView(weekRow);
        for (int week = 0; week < 6; week++) {
            LinearLayout row = new LinearLayout(context);
            for (int day = 0; day < 7; day++) {
                dayViews[week * 7 + day] = cell(row, "");
            }
            addView(row);
        }
    }

    public void init(CalendarManager manager) {
        this.manager = manager;
        populateLayout();
    }

    public void setDateSelectListener(OnDateSelect listener) {
        dateSelectListener = listener;
    }

    public void setOnYearTitleClickListener(OnYearTitleClickListener listener) {
        yearTitleClickListener = listener;
    }

    /** Selects the day of "yyyy-MM-dd" (or unpadded "yyyy-M-d") and tells the date select listener. */
    public void changeDate(String date) {
        String[] parts = date.split("-");
        selectDay(new LocalDate(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()),
                Integer.parseInt(parts[2].trim())));
    }

    /** Whether each day also shows its Chinese lunar day. */
    public void showChinaDay(boolean show) {
        showChinaDay = show;
        populateLayout();
    }

    public void populateLayout() {
        if (manager == null) {
            return;
        }
        LocalDate month = manager.getActiveMonth();
        titleView.setText(manager.getHeaderText());
        prevView.setVisibility(manager.hasPrev() ? VISIBLE : INVISIBLE);
        nextView.setVisibility(manager.hasNext() ? VISIBLE : INVISIBLE);
        LocalDate first = month.minusDays(month.getDayOfWeek() % 7);
        LocalDate today = LocalDate.now();
        for (int i = 0; i < dayViews.length; i++) {
            final LocalDate day = first.plusDays(i);
            TextView view = dayViews[i];
            view.setBackground(null);
            view.setOnClickListener(null);
            if (day.getMonthOfYear() != month.getMonthOfYear()) {
                view.setText("");
                view.setClickable(false);
                continue;
            }
            view.setText(showChinaDay && Build.VERSION.SDK_INT >= 24
                    ? day.getDayOfMonth() + "\n" + LUNAR_DAYS[new ChineseCalendar(day.toDate()).get(ChineseCalendar.DAY_OF_MONTH) - 1]
                    : String.valueOf(day.getDayOfMonth()));
            if (day.equals(manager.getSelectedDay())) {
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                circle.setColor(COLOR_SELECTED);
                view.setBackground(circle);
                view.setTextColor(Color.WHITE);
            } else if (!manager.isInRange(day)) {
                view.setTextColor(Color.LTGRAY);
            } else {
                view.setTextColor(day.equals(today) ? COLOR_SELECTED : Color.BLACK);
            }
            if (manager.isInRange(day)) {
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectDay(day);
                    }
                });
            } else {
                view.setClickable(false);
            }
        }
    }

    private void selectDay(LocalDate day) {
        if (manager.selectDay(day)) {
            populateLayout();
            if (dateSelectListener != null) {
                dateSelectListener.onDateSelected(day);
            }
        }
    }

    private TextView cell(LinearLayout row, String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        row.addView(view, new LayoutParams(0, height, 1));
        return view;
    }
}
