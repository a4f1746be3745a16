/*
 * Shows a collapsible calendar and, for each date the user taps, the pickup records of the
 * logged-in teacher's class on that date. initData limits the calendar to 2018-01-01 through
 * December 31 of the current year and starts it on today. Tapping the year title opens a bottom
 * popup with year and month pickers, which moves the calendar to the first of the chosen month.
 * onRefreshData sends the class id, school id and selDate to the server, sorts the returned
 * records by pickup time and rebinds the list. The shared state is selDate and dataList.
 */
package com.jaldavik.chaui.func.mywork.pickup;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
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
import com.jaldavik.chaui.adapter.ParentPickupListAdapter;
import com.jaldavik.chaui.databinding.ActivityPPickupBinding;
import com.jaldavik.chaui.model.PickupRecord;
import com.jaldavik.chaui.model.PickupRecordRootBean;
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

public class PPickupActivity extends AppCompatActivity implements NumberPicker.Formatter, NumberPicker.OnScrollListener{

    private ActivityPPickupBinding binding;

    private CollapseCalendarView date;
    private RecyclerView rv_pickup_list;

    private CalendarManager mManager;
    private NavigationView navigationView;
    private ParentPickupListAdapter adapter;
    /**
     * Records shown in the list. A successful response replaces this reference with the server's
     * list, and a new adapter is bound to whatever it then holds.
     */
    private List<PickupRecord> dataList = new ArrayList<>();
    private TranslateAnimation animation;
    /**
     * Date sent as the query parameter. The calendar paths build it as zero-padded year-month-day,
     * for example "2024-03-07".
     */
    private String selDate;
    View popupView;
    PopupWindow popupWindow;
    private NumberPicker hourPicker;
    private NumberPicker minutePicker;
    String Y = "";
    String M = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPPickupBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initData();

    }

    public void initView(){
        date = (CollapseCalendarView)findViewById(R.id.date);
        rv_pickup_list = (RecyclerView)findViewById(R.id.rv_pickup_list);

        navigationView=super.findViewById(R.id.nav);
        navigationView.setTitle("接送通知");
        navigationView.setClickCallback(new NavigationView.ClickCallback() {
            @Override
            public void onBackClick() {
                finish();
                Utils.cancelShow();
            }

            @Override
            public void onRightClick() {
            }
        });

    }



    protected void initData(){

        // Month and day are padded to two digits, so March 7 gives "03" and "07".
        LocalDate current = LocalDate.now();
        String month = String.format("%02d",(current.getMonthOfYear()));
        String day = String.format("%02d",(current.getDayOfMonth()));
        selDate = current.getYear() + "-" + month + "-" +day;

        LocalDate minDate = new LocalDate(2018, 1, 1);

        // The selectable range ends on the last day of December of the current year
        final Calendar calendar = Calendar.getInstance();
        int curYear = calendar.get(Calendar.YEAR);
        // Calendar months are zero-based, so 11 is December. The +1 gives 12, and getActualMaximum
        // gives 31, so maxDate is December 31 of curYear.
        calendar.set(Calendar.MONTH,11 );
        int curMonth = calendar.get(Calendar.MONTH) + 1;
        int curDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        LocalDate maxDate = new LocalDate(curYear, curMonth, curDay);

        // The manager opens on today in month view and is bounded by minDate and maxDate.
        mManager = new CalendarManager(LocalDate.now(),CalendarManager.State.MONTH, minDate, maxDate);
        date.init(mManager);
        mManager.setMonthChangeListener(new OnMonthChangeListener() {
            @Override
            public void monthChange(String yearHeader, LocalDate selectedDate) {


            }
        });

        date.setDateSelectListener(new OnDateSelect() {
            @Override
            public void onDateSelected(LocalDate dateSelected) {
                String month = String.format("%02d",(dateSelected.getMonthOfYear()));
                String day = String.format("%02d",dateSelected.getDayOfMonth());

                selDate = dateSelected.getYear() + "-" + month + "-" +day;
                // Every date tap rebuilds selDate and reloads the records for that day.
                onRefreshData();
            }
        });

        date.setOnYearTitleClickListener(new CollapseCalendarView.OnYearTitleClickListener() {

            @Override
            public void OnYearTitleClickListener() {
                initPopupWindow();
            }
        });

        // An adapter is bound over the empty list up front, so onFailure always has an adapter to
        // notify.
        adapter = new ParentPickupListAdapter(this, dataList);
        rv_pickup_list.setLayoutManager(new LinearLayoutManager(this));
        rv_pickup_list.setAdapter(adapter);
        // Moves the calendar to today's selDate string before the layout is populated.
        date.changeDate(selDate);
        date.showChinaDay(false);
        date.populateLayout();

    }

    @Override
    public String format(int value) {
        String tmpStr = String.valueOf(value);
        if (value < 10) {
            tmpStr = "0" + tmpStr;
        }
        return tmpStr;
    }

    /**
     * Builds a new popup and new pickers each time the year title is tapped.
     */
    public void initPopupWindow(){
        popupView = View.inflate(this, R.layout.item_date, null);
        popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupView.findViewById(R.id.tv_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                popupWindow = null;
                // Builds the first day of the picked month without padding, for example year 2023
                // and month 3 give "2023-3-1". Unlike the date-tap path, this does not trigger a
                // reload.
                selDate = hourPicker.getValue() + "-" + minutePicker.getValue() + "-1";
                date.changeDate(selDate);
            }
        });

        hourPicker = (NumberPicker) popupView.findViewById(R.id.ypicker);
        minutePicker = (NumberPicker) popupView.findViewById(R.id.mpicker);
        // Blocking descendant focus keeps the picker's text field from taking focus, so values
        // change only by scrolling.
        hourPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        minutePicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        LocalDate current = LocalDate.now();
        hourPicker.setFormatter(this);
        hourPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                Y = newVal + "";

            }
        });
        hourPicker.setOnScrollListener(this);
        // The year picker covers 2018 to the current year and starts on the current year. The
        // month picker covers 1 to 12 and starts on 1.
        hourPicker.setMaxValue(current.getYear());
        hourPicker.setMinValue(2018);
        hourPicker.setValue(current.getYear());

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

        // PopupWindow needs a background drawable so that outside touches and the back key can
        // dismiss it on older Android versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        // The popup slides up from one parent height below its final place to its final place,
        // over 200 ms, speeding up as it moves.
        animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 0f);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setDuration(200);
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // Shown at the bottom centre of the view with id parent.
        popupWindow.showAtLocation((View) findViewById(R.id.parent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupView.startAnimation(animation);
    }

    @Override
    public void onScrollStateChange(NumberPicker view, int scrollState) {

    }


    private void onRefreshData() {

        TeacherLoginEntity teacherInfoBean = Utils.tLoginEntities.get(Utils.USER_NUM);
        String token = getSharedPreferences("login", MODE_PRIVATE).getString(Utils.SP_TOKEN,"");
        // A teacher with no class id gets a toast and no request is sent.
        if(teacherInfoBean.getClassId()==null){
            Utils.showToast(this, "您还没有加入任何班级");
            return;
        }
        String classId = teacherInfoBean.getClassId()+"";
        String schoolId = teacherInfoBean.getSchoolId()+"";


        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utils.serverUrl("http://203.0.113.10:8088/app/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        MgrService  getClassNoticeService = retrofit.create(MgrService.class);

        Call<PickupRecordRootBean> getClassNoticeCall = getClassNoticeService.getClassParentPickup(token,classId,schoolId,selDate);

        getClassNoticeCall.enqueue(new Callback<PickupRecordRootBean>() {
            @Override
            public void onResponse(Call<PickupRecordRootBean> call, Response<PickupRecordRootBean> response) {
                if(response.isSuccessful()){
                    // Code 500 means an expired login. Every other code is treated as data, and an
                    // unsuccessful HTTP reply changes nothing.
                    Integer code = Integer.valueOf(response.body().getCode());

                    if(code==500){
                        Utils.displayLoginInvalid(PPickupActivity.this);
                    }else {

                        // Clearing first empties the list the current adapter holds, so the screen
                        // is empty even when the reply has no records.
                        dataList.clear();
                        Log.e("考勤", "---date" + response.body().getData().size());

                        if(response.body().getData().size()>0){
                            dataList = response.body().getData();
                            // Sorts lexically on the pickup-time string, ignoring case, so "08:05"
                            // comes before "17:30".
                            Collections.sort(dataList, new Comparator<PickupRecord>() {
                                @Override
                                public int compare(PickupRecord o1, PickupRecord o2) {
                                    return o1.getPickupTime().compareToIgnoreCase(o2.getPickupTime());
                                }
                            });
                        }else {
                            Utils.showToast(PPickupActivity.this, "无接送记录");
                        }

                        if (rv_pickup_list!= null) {

                            // The adapter is rebuilt on the current dataList, which is either the
                            // sorted reply or the cleared old list.
                            adapter= new ParentPickupListAdapter(PPickupActivity.this,dataList);
                            rv_pickup_list.setLayoutManager(new LinearLayoutManager(PPickupActivity.this));
                            rv_pickup_list.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<PickupRecordRootBean> call, Throwable t) {
                // On failure the list is emptied, the existing adapter is refreshed and a
                // load-failed toast is shown.
                dataList.clear();
                adapter.notifyDataSetChanged();
                Utils.showToast(PPickupActivity.this, "加载失败");
            }
        });
    }
}
