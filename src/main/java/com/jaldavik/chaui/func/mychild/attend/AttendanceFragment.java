/*
 * Shows a month calendar and, under it, one student's attendance records for the selected day.
 * onActivityCreated defaults the shared date string to today and calls initData, which sets the
 * calendar range, installs the calendar listeners and attaches an empty list adapter. Each
 * calendar selection rewrites date and calls onRefreshData. That method fetches the records for
 * that date with the stored login token, sorts them and installs a fresh adapter. Clicking the
 * year title opens a popup with year and month pickers that moves the calendar to the first day of
 * the chosen month.
 */
package com.jaldavik.chaui.func.mychild.attend;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.calendarlibrary.CollapseCalendarView;
import com.android.calendarlibrary.listener.OnDateSelect;
import com.android.calendarlibrary.listener.OnMonthChangeListener;
import com.android.calendarlibrary.manager.CalendarManager;
import com.jaldavik.chaui.R;
import com.jaldavik.chaui.adapter.AttendanceSearchAdapter;
import com.jaldavik.chaui.databinding.AttendanceFragmentBinding;
import com.jaldavik.chaui.model.AttendanceDate;
import com.jaldavik.chaui.model.AttendanceRootBean;
import com.jaldavik.chaui.model.LoginEntity;
import com.jaldavik.chaui.util.MgrService;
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

public class AttendanceFragment extends Fragment implements NumberPicker.Formatter, NumberPicker.OnScrollListener {
    private AttendanceFragmentBinding binding;
    private NumberPicker hourPicker;
    private NumberPicker minutePicker;
    private CalendarManager mManager;
    private TranslateAnimation animation;
    /**
     * Day in year-MM-dd form shared by the default in onActivityCreated, the date listener, the
     * popup and the request. Month 3 and day 7 are written as 03 and 07.
     */
    private String date;
    private AttendanceSearchAdapter adapter;
    /**
     * onRefreshData replaces this reference with the list from the response, so after a fetch the
     * field and the adapter point at the server's list, not this initial one.
     */
    private List<AttendanceDate> mList = new ArrayList<>();

    public static AttendanceFragment newInstance() {
        return new AttendanceFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = AttendanceFragmentBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //默认选中今天
        LocalDate now = LocalDate.now();
        // The default is applied only while date is empty, so a date picked earlier is kept when
        // the view is rebuilt on the same fragment instance.
        if (TextUtils.isEmpty(date)) {
            // %02d pads to two digits, for example month 3 becomes "03" and month 11 stays "11".
            String month = String.format("%02d", now.getMonthOfYear());
            String day = String.format("%02d", now.getDayOfMonth());
            date = now.getYear() + "-" + month + "-" + day;
        }
        initData();
    }

    /**
     * Builds the calendar range from the start of 2018 to the last day of December of the current
     * year. It must run after date is set, because changeDate at the end reads it.
     */
    private void initData() {
        LocalDate from = new LocalDate(2018, 1, 1);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Forcing December makes month 11 + 1 = 12 and getActualMaximum return 31, so to is the
        // final day of this year.
        calendar.set(Calendar.MONTH, Calendar.DECEMBER);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.getActualMaximum(Calendar.DATE);
        LocalDate to = new LocalDate(year, month, day);
        // The manager opens on today in month view, inside the from..to range.
        mManager = new CalendarManager(LocalDate.now(), CalendarManager.State.MONTH, from, to);
        binding.date.init(mManager);
        mManager.setMonthChangeListener(new OnMonthChangeListener() {
            @Override
            public void monthChange(String time, LocalDate currentDate) {

            }
        });
        // Each selection rewrites date with zero-padded month and day and reloads that day's
        // records.
        binding.date.setDateSelectListener(new OnDateSelect() {
            @Override
            public void onDateSelected(LocalDate selectedDate) {
                String month = String.format("%02d", selectedDate.getMonthOfYear());
                String day = String.format("%02d", selectedDate.getDayOfMonth());
                date = selectedDate.getYear() + "-" + month + "-" + day;
                //刷新数据
                onRefreshData();
            }
        });
        binding.date.setOnYearTitleClickListener(new CollapseCalendarView.OnYearTitleClickListener() {
            @Override
            public void OnYearTitleClickListener() {
                //弹窗设置日期
                initPopupWindow();
            }
        });
        // Starts with the empty list and an empty student name; onRefreshData swaps in a new
        // adapter carrying the real name.
        adapter = new AttendanceSearchAdapter(getActivity(), mList, "", 0);
        binding.lv.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.lv.setAdapter(adapter);

        //初始化日历的日期
        binding.date.changeDate(date);
        binding.date.showChinaDay(false);
        binding.date.populateLayout();
    }

    //到校离校
    private void onRefreshData() {
        // All three values come from the current login entry at Utils.USER_NUM; the token falls
        // back to an empty string when the "login" preferences lack it.
        String userId = Utils.loginEntities.get(Utils.USER_NUM).getStudentId();
        String schoolId = Utils.loginEntities.get(Utils.USER_NUM).getSchoolId();
        String studentName = Utils.loginEntities.get(Utils.USER_NUM).getStudentName();
        SharedPreferences sp = getActivity().getSharedPreferences("login", Context.MODE_PRIVATE);// 根据标识得到preferences
        String token = sp.getString(Utils.SP_TOKEN, "");
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utils.serverUrl("http://203.0.113.10:8088/app/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        MgrService service = retrofit.create(MgrService.class);
        // The request uses the value of date at the moment of the call.
        Call<AttendanceRootBean> call = service.attendRecords(token, userId, schoolId, date);
        call.enqueue(new Callback<AttendanceRootBean>() {
            @Override
            public void onResponse(Call<AttendanceRootBean> call, Response<AttendanceRootBean> response) {
                if (response.isSuccessful()) {
                    // A body code of 500 is treated as an expired token: the login-invalid dialog
                    // is shown and the list is left as it was.
                    if (Integer.valueOf(response.body().getCode())==500){
                        Utils.displayLoginInvalid(getActivity());// token 失效，重新登录
                        return;
                    }
                    Log.e("考勤", "---date" + response.body().getData().size());
                    // Clearing first means an empty response leaves an empty list and shows the
                    // no-records toast.
                    mList.clear();
                    if (response.body().getData().size() > 0) {
                        mList = response.body().getData();
                        //按时间升序
                        Collections.sort(mList, new Comparator<AttendanceDate>() {
                            @Override
                            public int compare(AttendanceDate o1, AttendanceDate o2) {
                                return o1.getAttendTime().compareToIgnoreCase(o2.getAttendTime());
                            }
                        });
                    } else {
                        Utils.showToast(getContext(), "无签到记录");
                    }
                    // A new adapter is built each time so it carries studentName and the list
                    // reference just assigned to mList.
                    if (binding.lv != null) {
                        adapter = new AttendanceSearchAdapter(getActivity(), mList, studentName, 0);
                        binding.lv.setLayoutManager(new LinearLayoutManager(getActivity()));
                        binding.lv.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<AttendanceRootBean> call, Throwable t) {
                // On network failure the list is emptied and the current adapter redrawn before
                // the failure toast.
                mList.clear();
                adapter.notifyDataSetChanged();
                Utils.showToast(getContext(), "加载失败");
            }
        });
    }

    /**
     * Rebuilt on each initPopupWindow call and set to null once a month is chosen.
     */
    PopupWindow popupWindow;
    View popupView;


    /**
     * Builds the year and month popup, slides it up from the bottom of R.id.parent, and on the
     * select button jumps the calendar to the chosen month.
     */
    public void initPopupWindow() {
        popupView = View.inflate(getActivity(), R.layout.item_date, null);
        popupWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tv = popupView.findViewById(R.id.tv_select);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                popupWindow = null;
                //跳转到所选年月的第一天
                date = hourPicker.getValue() + "-" + minutePicker.getValue() + "-" + 1;
                binding.date.changeDate(date);
            }
        });

        //初始化
        hourPicker = popupView.findViewById(R.id.ypicker);
        minutePicker = popupView.findViewById(R.id.mpicker);
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so
        // values change only by scrolling.
        hourPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        minutePicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        LocalDate now = LocalDate.now();
        hourPicker.setFormatter(this);
        hourPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                Y = newVal + "";
            }
        });
        hourPicker.setOnScrollListener(this);
        // Starts on the current year; the month picker below starts on 1.
        hourPicker.setMaxValue(now.getYear());
        hourPicker.setMinValue(2018);
        hourPicker.setValue(now.getYear());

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
        minutePicker.setValue(1);
        // A background together with focusable and outside-touchable lets a touch outside the
        // popup or the back key dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Slides from one parent height below its place up to its place over 200 ms, speeding up
        // as it goes.
        animation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, 0,
                TranslateAnimation.RELATIVE_TO_PARENT, 0,
                TranslateAnimation.RELATIVE_TO_PARENT, 1,
                TranslateAnimation.RELATIVE_TO_PARENT, 0);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setDuration(200);
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // Anchored at the bottom centre of the activity's R.id.parent view.
        popupWindow.showAtLocation((View) getActivity().findViewById(R.id.parent),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupView.startAnimation(animation);
    }


    String Y = "";
    String M = "";

    /**
     * Two-digit display for both pickers: 7 shows as "07", 12 stays "12", and years are unchanged.
     */
    @Override
    public String format(int i) {
        String str = String.valueOf(i);
        if (i < 10) {
            str = "0" + str;
        }
        return str;
    }

    @Override
    public void onScrollStateChange(NumberPicker numberPicker, int i) {

    }
}
