/*
 * Shows a calendar and, for the day the user picks, fetches that day's pickup records from the
 * server and lists them sorted by pickup time. initData sets the calendar's range from the start
 * of 2018 to the end of the current year and registers its listeners. A date tap turns the date
 * into a year-month-day string in selDate and calls onRefreshData, which sends an asynchronous
 * request and rebuilds the list's adapter from the result. Tapping the calendar's year title opens
 * a bottom popup whose two number pickers move the calendar to the first day of a chosen year and
 * month. selDate, dataList and adapter are fields shared across these steps, and initView must run
 * before initData because initData uses the views it finds.
 */
package com.jaldavik.chaui.func.mychild.pickup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.jaldavik.chaui.adapter.ParentPickupListAdapter;
import com.jaldavik.chaui.model.LoginEntity;
import com.jaldavik.chaui.model.PickupRecord;
import com.jaldavik.chaui.model.PickupRecordRootBean;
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

/*说明：接送通知*/
public class PickUpActivity extends AppCompatActivity implements NumberPicker.Formatter, NumberPicker.OnScrollListener {

    private NavigationView navigationView;
    private CollapseCalendarView date;
    /**
     * Backing list for the adapter; onRefreshData may replace it with the list from the response,
     * so the adapter is rebuilt there rather than only notified.
     */
    private List<PickupRecord> dataList = new ArrayList<>();
    private ParentPickupListAdapter adapter;
    private RecyclerView rv_pickup_list;
    /**
     * When set from a calendar date, month and day are zero-padded to two digits.
     */
    private String selDate;//请求接送记录的日期
    private CalendarManager mManager;

    private TranslateAnimation animation;
    PopupWindow popupWindow;
    View popupView;
    /**
     * Despite the names, these pick a year and a month in the popup built by initPopupWindow.
     */
    private NumberPicker hourPicker;
    private NumberPicker minutePicker;
    String Y = "";
    String M = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_up);

        //初始化View
        initView();
        //初始化数据
        initData();
    }

    /**
     * Looks up the calendar, the list and the navigation bar. initData dereferences date and
     * rv_pickup_list, so this must run first. The back button finishes the activity and then calls
     * Utils.cancelShow.
     */
    public void initView() {
        date = (CollapseCalendarView) findViewById(R.id.date);
        rv_pickup_list = findViewById(R.id.rv_pickup_list);
        navigationView = (NavigationView) super.findViewById(R.id.nav);
        navigationView.setTitle("接送通知");
        //点击事件
        navigationView.setClickCallback(new NavigationView.ClickCallback() {
            @Override
            public void onBackClick() {
                PickUpActivity.this.finish();
                Utils.cancelShow();
            }

            @Override
            public void onRightClick() {
            }
        });
    }

    protected void initData() {
        LocalDate localDate = LocalDate.now();
        // Zero-padding gives, for month 3 and day 7 of the current year, a string ending in
        // -03-07.
        String M = String.format("%02d", localDate.getMonthOfYear());
        String d = String.format("%02d", localDate.getDayOfMonth());
        selDate = localDate.getYear() + "-" + M + "-" + d;
        // Earliest selectable day, matching the year picker's minimum of 2018.
        LocalDate min = new LocalDate(2018, 1, 1);
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // Forcing the month to December makes getActualMaximum return 31, so max is the last day
        // of the current year. month is 11 + 1 = 12 because Calendar months start at 0.
        c.set(Calendar.MONTH, Calendar.DECEMBER);
        int month = (c.get(Calendar.MONTH) + 1);
        int day = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        LocalDate max = new LocalDate(year, month, day);

        mManager = new CalendarManager(LocalDate.now(), CalendarManager.State.MONTH, min, max);
        date.init(mManager);
        // Month changes are ignored; records reload only when a day is selected.
        mManager.setMonthChangeListener(new OnMonthChangeListener() {
            @Override
            public void monthChange(String date, LocalDate currentMonth) {
            }
        });

        date.setDateSelectListener(new OnDateSelect() {
            @Override
            public void onDateSelected(LocalDate date) {
                // Uses the same zero-padded format as the initial date, then reloads the list for
                // the tapped day.
                String M = String.format("%02d", date.getMonthOfYear());
                String d = String.format("%02d", date.getDayOfMonth());
                selDate = date.getYear() + "-" + M + "-" + d;
                onRefreshData();

            }
        });
        date.setOnYearTitleClickListener(new CollapseCalendarView.OnYearTitleClickListener() {
            @Override
            public void OnYearTitleClickListener() {
                initPopupWindow();
            }
        });

        // The adapter starts on the empty dataList; records only appear once onRefreshData
        // rebuilds it.
        adapter = new ParentPickupListAdapter(this, dataList);
        rv_pickup_list.setLayoutManager(new LinearLayoutManager(this));
        rv_pickup_list.setAdapter(adapter);

        // Moves the calendar to today's selDate and lays it out with showChinaDay turned off.
        date.changeDate(selDate);
        date.showChinaDay(false);
        date.populateLayout();


    }

    /**
     * Shared formatter for both pickers: pads single digits with a leading zero, so 5 shows as 05,
     * while 12 or 2018 is unchanged.
     */
    @Override
    public String format(int i) {
        String str = String.valueOf(i);
        if (i < 10) {
            return "0" + str;
        } else {
            return str;
        }
    }

    /**
     * Builds a new popup on every call and shows it at the bottom of the view with id parent,
     * where it slides up over 200 ms.
     */
    public void initPopupWindow() {
        popupView = View.inflate(this, R.layout.item_date, null);
        popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        popupView.findViewById(R.id.tv_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                popupWindow = null;

                // Moves the calendar to day 1 of the chosen month; for example, month 3 gives the
                // chosen year followed by -3-1. This path only calls changeDate and does not call
                // onRefreshData itself.
                selDate = hourPicker.getValue() + "-" + minutePicker.getValue() + "-" + "1";
                date.changeDate(selDate);
            }
        });
        hourPicker = (NumberPicker) popupView.findViewById(R.id.ypicker);
        minutePicker = (NumberPicker) popupView.findViewById(R.id.mpicker);
        // Blocking descendant focus keeps the pickers' text fields from taking focus, so values
        // change by scrolling rather than typing.
        hourPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        minutePicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        LocalDate localDate = LocalDate.now();
        hourPicker.setFormatter(this);
        hourPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1) {
                Y = i1 + "";
            }
        });
        hourPicker.setOnScrollListener(this);
        // The year range runs from 2018 to the current year and opens on the current year.
        hourPicker.setMaxValue(localDate.getYear());
        hourPicker.setMinValue(2018);
        hourPicker.setValue(localDate.getYear());

        minutePicker.setFormatter(this);
        minutePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1) {
                M = i1 + "";
            }
        });
        minutePicker.setOnScrollListener(this);
        // Months run from 1 to 12, and the picker always opens on January rather than the current
        // month.
        minutePicker.setMaxValue(12);
        minutePicker.setMinValue(1);
        minutePicker.setValue(1);

        // A background drawable plus focusable and outside-touchable let a tap outside the popup,
        // or the back key, dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        // Starts one full height of the view below its resting place and moves up to it,
        // accelerating over 200 ms.
        animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setDuration(200);
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        popupWindow.showAtLocation((View) PickUpActivity.this.findViewById(R.id.parent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupView.startAnimation(animation);

    }


    /**
     * Requests pickup records for selDate using the student and school ids of the login entry at
     * Utils.USER_NUM. The token comes from the login preferences and is an empty string when none
     * is stored. The call is enqueued, and Retrofit on Android runs its callbacks on the main
     * thread, so the view updates below may touch views directly.
     */
    private void onRefreshData() {
        final LoginEntity loginEntity = Utils.loginEntities.get(Utils.USER_NUM);
        String userId = loginEntity.getStudentId();
        String schoolId = loginEntity.getSchoolId();
        final String token = getSharedPreferences("login", Context.MODE_PRIVATE).getString(Utils.SP_TOKEN, "");

        // A new Retrofit client is built on every refresh, with Gson parsing the JSON body into
        // PickupRecordRootBean.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utils.serverUrl("http://203.0.113.10:8088/app/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        MgrService mgrService = retrofit.create(MgrService.class);

        Call<PickupRecordRootBean> classInfoCall = mgrService.pickupRecords(token, userId, schoolId, selDate);

        classInfoCall.enqueue(new retrofit2.Callback<PickupRecordRootBean>() {
            @Override
            public void onResponse(Call<PickupRecordRootBean> call, Response<PickupRecordRootBean> response) {
                // Non-2xx responses change nothing: the list keeps its old contents and no message
                // is shown.
                if (response.isSuccessful()) {
                    PickupRecordRootBean pickupRecordRootBean = response.body();
                    // The body's code arrives as a string and is parsed to an int; a code of 500
                    // goes to Utils.displayLoginInvalid instead of showing records.
                    int code = Integer.valueOf(pickupRecordRootBean.getCode());
                    if (code == 500) {
                        Utils.displayLoginInvalid(PickUpActivity.this);
                    } else {
                        // Clearing first means an empty result leaves an empty list behind the
                        // no-records toast.
                        dataList.clear();
                        if (pickupRecordRootBean.getData().size() > 0) {
                            // The response list replaces dataList and is sorted by comparing
                            // pickup times as strings, ignoring case. Times in a fixed-width form
                            // such as HH:mm therefore sort in time order, for example 08:05 before
                            // 17:30.
                            dataList = pickupRecordRootBean.getData();
                            Collections.sort(dataList, new Comparator<PickupRecord>() {
                                @Override
                                public int compare(PickupRecord o1, PickupRecord o2) {
                                    return o1.getPickupTime().compareToIgnoreCase(o2.getPickupTime());
                                }
                            });
                        } else {
                            Utils.showToast(getApplication(), "无接送记录");
                        }
                        if (rv_pickup_list != null) {
                            // A new adapter is created because dataList may now be a different
                            // list object from the one the old adapter was given.
                            adapter = new ParentPickupListAdapter(PickUpActivity.this, dataList);
                            rv_pickup_list.setLayoutManager(new LinearLayoutManager(PickUpActivity.this));
                            rv_pickup_list.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<PickupRecordRootBean> call, Throwable t) {
                // On a network or parsing failure, the list is emptied and a load-failed toast is
                // shown.
                dataList.clear();
                adapter.notifyDataSetChanged();
                Utils.showToast(PickUpActivity.this, "加载失败");
            }
        });
    }

    /**
     * Scroll state is ignored; the method exists only because the class implements
     * NumberPicker.OnScrollListener.
     */
    @Override
    public void onScrollStateChange(NumberPicker view, int scrollState) {
    }
}
