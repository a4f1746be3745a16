/*
 * Shows a teacher's temperature check records for one day in a list under a collapsible month
 * calendar. onCreate fills the shared date field with today as yyyy-MM-dd. initData then limits
 * the calendar, wires its listeners and binds an empty list. Picking a day rewrites date and runs
 * onRefreshData, which sends date, the stored login token, the teacher's school id and the
 * teacher's id to the server, then rebuilds the list from the reply sorted by attend time. Tapping
 * the year title opens a bottom popup with year and month pickers, and the choice moves the
 * calendar to the first of that month.
 */
package com.jaldavik.chaui.func.mywork.epidemic;

import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.android.calendarlibrary.CollapseCalendarView;
import com.android.calendarlibrary.listener.OnDateSelect;
import com.android.calendarlibrary.listener.OnMonthChangeListener;
import com.android.calendarlibrary.manager.CalendarManager;
import com.jaldavik.chaui.R;
import com.jaldavik.chaui.adapter.AttendanceSearchAdapter;
import com.jaldavik.chaui.databinding.ActivityEpidemicMonitorBinding;
import com.jaldavik.chaui.model.AttendanceDate;
import com.jaldavik.chaui.model.AttendanceRootBean;
import com.jaldavik.chaui.model.teacher.TeacherLoginEntity;
import com.jaldavik.chaui.util.MgrService;
import com.jaldavik.chaui.util.NavigationView;
import com.jaldavik.chaui.util.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.joda.time.LocalDate;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

//疫情监控
public class EpidemicMonitorActivity extends AppCompatActivity implements NumberPicker.Formatter, NumberPicker.OnScrollListener{
    private ActivityEpidemicMonitorBinding binding;
    private static final String TAG = "EpidemicMonitorActivity";
    private String date;
    private NavigationView navigationView;
    private CalendarManager mManager;
    /**
     * Filled by onRefreshData. After a non-empty reply it is replaced by the reply's own list, so
     * the adapter has to be rebuilt to see the new object.
     */
    List<AttendanceDate> mList = new ArrayList<>();
    AttendanceSearchAdapter adapter;
    View popupView;
    PopupWindow popupWindow;
    /**
     * Updated by the picker value listeners with the latest year and month as text.
     */
    String Y = "", M = "";
    /**
     * Holds the year in the popup, from 2018 to the current year; minutePicker holds the month,
     * from 1 to 12.
     */
    private NumberPicker hourPicker;
    private NumberPicker minutePicker;
    private TranslateAnimation animation;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEpidemicMonitorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.noPermission.setVisibility(View.INVISIBLE);
        navigationView = (NavigationView) super.findViewById(R.id.nav);
        navigationView.setTitle("疫情监控");
        navigationView.setClickCallback(new NavigationView.ClickCallback() {
            @Override
            public void onRightClick() {

            }

            @Override
            public void onBackClick() {
                finish();
            }
        });
        LocalDate localDate = LocalDate.now();
        // date is still null on first creation, so this always sets today here. For month 3 and
        // day 5 the format calls give "03" and "05", so date becomes "year-03-05".
        if (TextUtils.isEmpty(date)) {
            String monthStr = String.format("%02d", localDate.getMonthOfYear());
            String dayStr = String.format("%02d", localDate.getDayOfMonth());
            date = localDate.getYear() + "-" + monthStr + "-" + dayStr;
        }
        // Must run after date is set, because initData hands date to the calendar through
        // changeDate.
        initData();
    }

    private void initData() {
        // The calendar can move between the first day of 2018 and the last day of the current
        // year.
        LocalDate start = new LocalDate(2018, 1, 1);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Moving the Calendar to December lets getActualMaximum return that month's length, 31, so
        // end is the 31st of December of this year.
        calendar.set(Calendar.MONTH, Calendar.DECEMBER);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        LocalDate end = new LocalDate(year, month, day);
        // The manager starts on today in month view; the month change listener set on it next does
        // nothing.
        mManager = new CalendarManager(LocalDate.now(), CalendarManager.State.MONTH, start, end);
        binding.date.init(mManager);

        mManager.setMonthChangeListener(new OnMonthChangeListener() {
            @Override
            public void monthChange(String date, LocalDate from) {

            }
        });

        binding.date.setDateSelectListener(new OnDateSelect() {
            @Override
            public void onDateSelected(LocalDate localDate) {
                String monthStr = String.format("%02d", localDate.getMonthOfYear());
                String dayStr = String.format("%02d", localDate.getDayOfMonth());
                date = localDate.getYear() + "-" + monthStr + "-" + dayStr;
                onRefreshData();
            }
        });
        binding.date.setOnYearTitleClickListener(new CollapseCalendarView.OnYearTitleClickListener() {
            @Override
            public void OnYearTitleClickListener() {
                initPopupWindow();
            }
        });
        // The list begins empty; onRefreshData swaps in a new adapter each time data arrives.
        adapter = new AttendanceSearchAdapter(EpidemicMonitorActivity.this, mList, "", 2);
        binding.lv.setLayoutManager(new LinearLayoutManager(EpidemicMonitorActivity.this));
        binding.lv.setAdapter(adapter);
        // changeDate moves the calendar to the date set in onCreate before populateLayout draws
        // it.
        binding.date.changeDate(date);
        binding.date.showChinaDay(false);
        binding.date.populateLayout();
    }

    /**
     * Requires a logged-in teacher entity at Utils.USER_NUM; a missing token is sent as an empty
     * string. The Retrofit service is built again on every call.
     */
    private void onRefreshData() {
        TeacherLoginEntity tLoginEntity = Utils.tLoginEntities.get(Utils.USER_NUM);
        SharedPreferences loginSP = getSharedPreferences("login", MODE_PRIVATE);
        String token = loginSP.getString(Utils.SP_TOKEN, "");
        Integer id = tLoginEntity.getId();
        String s = "" + tLoginEntity.getSchoolId();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utils.serverUrl("http://203.0.113.10:8088/app/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        MgrService service = retrofit.create(MgrService.class);
        Call<AttendanceRootBean> call = service.getTemperatureDetails(token, s, id + "", date);
        call.enqueue(new retrofit2.Callback<AttendanceRootBean>() {
            @Override
            public void onResponse(Call<AttendanceRootBean> call, Response<AttendanceRootBean> response) {
                // Non-successful HTTP replies are dropped with no message; after that the body is
                // read without a null check.
                if (response.isSuccessful()) {
                    Integer code = response.body().getCode();
                    // Reply code 500 means the login is no longer valid, 201 shows the
                    // no-permission view, and any other code is treated as data.
                    if (code == 500) {
                        //请重新登录
                        Utils.displayLoginInvalid(EpidemicMonitorActivity.this);
                    } else if (code == 201){
                        binding.noPermission.setVisibility(View.VISIBLE);
                    }else{
                        Log.e(TAG, "---date " + response.body().getData().size());
                        // Clearing first means an empty reply leaves an empty list and a toast
                        // instead of the previous day's rows.
                        mList.clear();
                        if (response.body().getData().size() > 0) {
                            mList = response.body().getData();
                            // Sorts attendTime as case-insensitive text, which matches time order
                            // only for equal-width strings. For example, "08:30" sorts before
                            // "10:15" because '0' is less than '1'.
                            Collections.sort(mList, new Comparator<AttendanceDate>() {
                                @Override
                                public int compare(AttendanceDate o1, AttendanceDate o2) {
                                    String attendance1 = o1.getAttendTime();
                                    String attendance2 = o2.getAttendTime();
                                    return attendance1.compareToIgnoreCase(attendance2);

                                }
                            });
                        } else {
                            Utils.showToast(EpidemicMonitorActivity.this, "无测温异常记录");
                        }
                        if (binding.lv != null) {
                            // A new adapter is built because mList may now be a different list
                            // object from the one the old adapter holds.
                            adapter = new AttendanceSearchAdapter(EpidemicMonitorActivity.this, mList, "", 2);
                            binding.lv.setLayoutManager(new LinearLayoutManager(EpidemicMonitorActivity.this));
                            binding.lv.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AttendanceRootBean> call, Throwable t) {
                Log.e(TAG, "onFailure: ", t);
                // On network failure the list shown by the current adapter is emptied and a
                // load-failed toast appears.
                mList.clear();
                adapter.notifyDataSetChanged();
                Utils.showToast(EpidemicMonitorActivity.this, "加载失败");
            }
        });
    }

    /**
     * Builds a fresh popup on each year-title click. The select button reads both pickers, so they
     * must be assigned below before any tap.
     */
    public void initPopupWindow() {
        popupView = View.inflate(EpidemicMonitorActivity.this, R.layout.item_date, null);
        popupWindow = new PopupWindow(popupView,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        popupView.findViewById(R.id.tv_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is dropped after selection; the next title click builds a new one.
                popupWindow.dismiss();
                popupWindow = null;
                // The picked values are joined without padding, so a year with month 3 becomes
                // "year-3-1", the first of that month. Only the calendar is moved; no fetch is
                // made here.
                date = hourPicker.getValue() + "-" + minutePicker.getValue() + "-1";
                binding.date.changeDate(date);
            }
        });

        hourPicker = (NumberPicker) popupView.findViewById(R.id.ypicker);
        minutePicker = (NumberPicker) popupView.findViewById(R.id.mpicker);
        // Blocking descendant focus keeps the pickers' text fields from taking focus, so values
        // are chosen by scrolling rather than typing.
        hourPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        minutePicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        LocalDate localDate = LocalDate.now();

        // The activity's format pads single digits, so months show as 01 to 12.
        hourPicker.setFormatter(this);
        hourPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                Y = newVal + "";
            }
        });
        hourPicker.setOnScrollListener(this);
        // The range runs from 2018 up to this year and starts on this year, matching the
        // calendar's lower bound of 2018.
        hourPicker.setMaxValue(localDate.getYear());
        hourPicker.setMinValue(2018);
        hourPicker.setValue(localDate.getYear());

        minutePicker.setFormatter(this);
        minutePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                M = newVal + "";
            }
        });
        minutePicker.setOnScrollListener(this);
        minutePicker.setMaxValue(12);
        minutePicker.setMinValue(1);
        // The month picker starts at January, not at the current month.
        minutePicker.setValue(1);

        //设置弹出窗体可点击
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        //设置弹出窗体动画效果
        animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 0.0F,
                Animation.RELATIVE_TO_PARENT, 1.0F, Animation.RELATIVE_TO_PARENT, 0.0F
        );
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setDuration(200);


        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

        // Anchored to the view with id parent, at the bottom centre of the window with no offset.
        popupWindow.showAtLocation((View) findViewById(R.id.parent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupView.startAnimation(animation);

    }


    @Override
    public String format(int value) {
        String tmpStr = String.valueOf(value);
        if (value < 10) {
            tmpStr = "0" + tmpStr;
        }
        return tmpStr;
    }

    @Override
    public void onScrollStateChange(NumberPicker view, int scrollState) {

    }
}
