/*
 * Shows a teacher's own attendance records for one day. A month calendar picks the day; each pick
 * stores it in the date field as a yyyy-MM-dd string and requests that day's records over
 * Retrofit. The sorted result then replaces the list under the calendar. A popup with two number
 * pickers moves the calendar to the first day of another year and month. The date field is the
 * shared state: onCreate seeds it with today, initData hands it to the calendar, and the calendar
 * listener and the popup both overwrite it.
 */
package com.jaldavik.chaui.func.mywork.attend;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.android.calendarlibrary.CollapseCalendarView;
import com.android.calendarlibrary.listener.OnDateSelect;
import com.android.calendarlibrary.listener.OnMonthChangeListener;
import com.android.calendarlibrary.manager.CalendarManager;
import com.jaldavik.chaui.R;
import com.jaldavik.chaui.adapter.AttendanceSearchAdapter;
import com.jaldavik.chaui.databinding.ActivityTeacherAttendBinding;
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
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implements Formatter so both pickers pad their labels through format, and OnScrollListener for
 * the pickers' scroll callbacks.
 */
public class TeacherAttendActivity extends AppCompatActivity implements NumberPicker.Formatter , NumberPicker.OnScrollListener{
    View popupView;
    PopupWindow popupWindow;
    private NumberPicker hourPicker,minutePicker;
    private TranslateAnimation animation;
    /**
     * Selected day as text. It is zero-padded yyyy-MM-dd when set from the calendar, unpadded
     * year-month-1 when set from the popup, and sent unchanged as the query date.
     */
    private String date;
    private CalendarManager mManager;
    private NavigationView navigationView;
    private ActivityTeacherAttendBinding binding;
    AttendanceSearchAdapter adapter;
    private static final String TAG = "TeacherAttendActivity";
    /**
     * Records shown in the list; the adapter built in initData starts on this list, and a
     * non-empty response replaces it with the response's own list.
     */
    List<AttendanceDate> mList = new ArrayList<>();
    /**
     * Last year and month values reported by the pickers' change listeners, kept as strings.
     */
    String Y = "", M = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTeacherAttendBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        navigationView = super.findViewById(R.id.nav);
        navigationView.setTitle("校园签到");
        navigationView.setClickCallback(new NavigationView.ClickCallback() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });

        // This local today shadows the date field. Month 3 and day 7 format as 03 and 07, giving
        // yyyy-03-07.
        LocalDate date = LocalDate.now();
        // Only fills the field while it is still empty, so a value already present is kept.
        if (TextUtils.isEmpty(this.date)) {
            String month = String.format("%02d", date.getMonthOfYear());
            String day = String.format("%02d", date.getDayOfMonth());
            this.date = date.getYear() + "-" + month + "-" + day;
        }
        initData();
    }

    private void initData() {
        // The calendar range runs from the first day of 2018 to the last day of December of the
        // current year.
        LocalDate start = new LocalDate(2018, 1, 1);
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        // Forcing December gives month 11 + 1 = 12 and an actual maximum of 31, so the range
        // always ends on the 31st of December this year.
        cal.set(Calendar.MONTH, Calendar.DECEMBER);
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        LocalDate end = new LocalDate(year, month, day);
        mManager = new CalendarManager(LocalDate.now(), CalendarManager.State.MONTH, start, end);
        binding.date.init(mManager);
        mManager.setMonthChangeListener(new OnMonthChangeListener() {
            @Override
            public void monthChange(String FirstDate, LocalDate date) {

            }
        });
        // Each tapped day rewrites the date field in zero-padded form and then reloads that day's
        // records.
        binding.date.setDateSelectListener(new OnDateSelect() {
            @Override
            public void onDateSelected(LocalDate date) {
                String month = String.format("%02d", date.getMonthOfYear());
                String day = String.format("%02d", date.getDayOfMonth());
                TeacherAttendActivity.this.date = date.getYear() + "-" + month + "-" + day;
                onRefreshData();
            }
        });
        // Tapping the year title opens the year and month popup.
        binding.date.setOnYearTitleClickListener(new CollapseCalendarView.OnYearTitleClickListener() {
            @Override
            public void OnYearTitleClickListener() {
                initPopupWindow();
            }
        });
        // The list starts empty, backed by mList, until a response arrives.
        adapter = new AttendanceSearchAdapter(this, mList, "", 1);
        binding.lv.setLayoutManager(new LinearLayoutManager(this));
        binding.lv.setAdapter(adapter);
        // Moves the calendar to the stored date before populateLayout builds the layout.
        binding.date.changeDate(date);
        binding.date.showChinaDay(false);
        binding.date.populateLayout();
    }

    private void onRefreshData() {
        // Needs a teacher entity at USER_NUM. The token saved in the login preferences is sent as
        // the first request argument, or an empty string if none was saved.
        TeacherLoginEntity teacherLoginEntity = Utils.tLoginEntities.get(Utils.USER_NUM);
        String loginRole = this.getSharedPreferences("login", Activity.MODE_PRIVATE).
                getString(Utils.SP_TOKEN, "");
        Integer teacherId = teacherLoginEntity.getId();
        String schoolId = teacherLoginEntity.getSchoolId() + "";
        //获取Retrofit实例
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utils.serverUrl("http://203.0.113.10:8088/app/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        //创建接口实例
        MgrService myService = retrofit.create(MgrService.class);
        // The request runs asynchronously, so the callbacks below run after this method has
        // returned.
        Call<AttendanceRootBean> call = myService.getTeacherAttendRecords(loginRole, teacherId + "", schoolId, date);
        call.enqueue(new Callback<AttendanceRootBean>() {
            @Override
            public void onResponse(Call<AttendanceRootBean> call, Response<AttendanceRootBean> response) {
                if (response.isSuccessful()) {
                    // The body code is parsed as an integer. Code 500 means the login is no longer
                    // valid, and the list is left untouched.
                    int code = Integer.valueOf(response.body().getCode());
                    if (code == 500) {
                        Utils.displayLoginInvalid(TeacherAttendActivity.this);
                    } else {
                        mList.clear();
                        // Records are sorted by their attend-time strings, ignoring case. An empty
                        // result only shows a toast and leaves the list cleared.
                        if (response.body().getData().size() > 0) {
                            mList = response.body().getData();
                            Collections.sort(mList, new Comparator<AttendanceDate>() {
                                @Override
                                public int compare(AttendanceDate o1, AttendanceDate o2) {
                                    return o1.getAttendTime().compareToIgnoreCase(o2.getAttendTime());
                                }
                            });
                        } else {
                            Utils.showToast(TeacherAttendActivity.this, "无签到记录");
                        }
                        if (binding.lv != null) {
                            // A new adapter is built on the current mList, because mList may now
                            // be a different list object from the one the previous adapter held.
                            adapter = new AttendanceSearchAdapter(TeacherAttendActivity.this, mList, "", 1);
                            binding.lv.setLayoutManager(new LinearLayoutManager(TeacherAttendActivity.this));
                            binding.lv.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AttendanceRootBean> call, Throwable t) {
                // On a transport failure the shown records are emptied and redrawn before the
                // failure toast appears.
                mList.clear();
                adapter.notifyDataSetChanged();
                Utils.showToast(TeacherAttendActivity.this, "加载失败");
            }
        });
    }

    public void initPopupWindow() {
        // Builds a new popup on every call and stores its pickers in the fields that the select
        // button reads.
        popupView = View.inflate(this, R.layout.item_date, null);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupView.findViewById(R.id.tv_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                popupWindow = null;
                // Picker values are raw integers, so a chosen year and month 3 give yyyy-3-1 with
                // no padding; the formatter only changes the labels.
                date = hourPicker.getValue() + "-" + minutePicker.getValue() + "-" + "1";
                binding.date.changeDate(date);
            }
        });
        hourPicker = popupView.findViewById(R.id.ypicker);
        minutePicker = popupView.findViewById(R.id.mpicker);

        // Blocking descendant focus stops the pickers' text fields from taking focus and opening
        // the keyboard.
        hourPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        minutePicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        LocalDate date = LocalDate.now();

        hourPicker.setFormatter(this);
        hourPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                Y = newVal + "";
            }
        });
        hourPicker.setOnScrollListener(this);

        // Years run from 2018 to the current year and start at the current year; the range is set
        // before the value.
        hourPicker.setMaxValue(date.getYear());
        hourPicker.setMinValue(2018);
        hourPicker.setValue(date.getYear());

        minutePicker.setFormatter(this);
        minutePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                M = newVal + "";
            }
        });
        minutePicker.setOnScrollListener(this);

        // Months run from 1 to 12 and always start at 1, not at the month the calendar currently
        // shows.
        minutePicker.setMaxValue(12);
        minutePicker.setMinValue(1);
        minutePicker.setValue(1);

        // The background drawable, together with focusable and outside-touchable, lets a touch
        // outside the popup or the back key dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Slides the popup content up from one parent height below into place, accelerating, over
        // 200 ms.
        animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 1, Animation.RELATIVE_TO_PARENT, 0);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setDuration(200);
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // Shown against the parent view at the bottom, centred horizontally.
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
