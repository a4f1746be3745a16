/*
 * Lets a teacher pick a grade and lists that grade's classes with today's sign-in statistics;
 * tapping a class opens CallParentActivity with its classId and a name made from the grade text
 * plus the class name. setGradePicker builds the grade options from the login entity's four period
 * flags. A pick calls getGradeSignInStatistics, which refills mList and installs a new adapter. On
 * start, getSchoolNotices makes a school notice request only to decide whether to show the
 * no-permission overlay. Pull-to-refresh fetches nothing; it only redraws the current list.
 */
package com.jaldavik.chaui.func.mywork.leavemsg;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldavik.chaui.R;
import com.jaldavik.chaui.func.mychild.askLeave.picker.OptionPicker;
import com.jaldavik.chaui.func.mywork.stuattend.AttendStatisticsAdapter;
import com.jaldavik.chaui.model.NoticeDataRootBean;
import com.jaldavik.chaui.model.teacher.AttendStatistics;
import com.jaldavik.chaui.model.teacher.AttendStatisticsBean;
import com.jaldavik.chaui.model.teacher.CAttendStatiticsInfo;
import com.jaldavik.chaui.model.teacher.GradeInfoBean;
import com.jaldavik.chaui.model.teacher.TeacherLoginEntity;
import com.jaldavik.chaui.util.MgrService;
import com.jaldavik.chaui.util.NavigationView;
import com.jaldavik.chaui.util.Utils;
import com.jaldavik.chaui.util.XRecyclerViewTool;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SchoolParentActivity extends AppCompatActivity {
    private NavigationView navigationView;

    private XRecyclerView xry;//(主内容)
    /**
     * Shared by reference with whichever AttendStatisticsAdapter is current; both adapters built
     * here receive this same list.
     */
    private ArrayList<AttendStatistics> mList = new ArrayList<>();
    private AttendStatisticsAdapter adapter;
    /**
     * Its text becomes the prefix of the class name passed to CallParentActivity, so before any
     * pick the prefix is whatever the layout puts there.
     */
    private TextView tv_select_grade;//年级选择按钮

    private RelativeLayout no_permission;//暂无权限

    private final static String TAG = SchoolParentActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_parent);

        //************标题和右上角文字设置************
        navigationView = super.findViewById(R.id.nav);
        navigationView.setTitle("家长通讯录");
        navigationView.setClickCallback(new NavigationView.ClickCallback() {
            @Override
            public void onBackClick() {
                //返回
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });

        no_permission = findViewById(R.id.no_permission);
        // Hidden at start; only a notice reply whose code is neither 200 nor 500 makes it visible.
        no_permission.setVisibility(View.INVISIBLE);

        tv_select_grade = findViewById(R.id.tv_select_grade);
        tv_select_grade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setGradePicker();
            }
        });

        //************下拉刷新至尾部停止设置************
        xry = findViewById(R.id.spxry);
        XRecyclerViewTool.initLoadAndMore(this, xry, "拼命为小主加载ing", "加载完毕....", false);
        xry.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh only redraws mList; new data arrives only by picking a grade.
                adapter.notifyDataSetChanged();
                xry.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                xry.refreshComplete();
            }
        });

        //************adapter适配************
        TeacherLoginEntity tLoginEntity = Utils.tLoginEntities.get(Utils.USER_NUM);
        // mList is still empty here, so nothing is listed until a grade is picked.
        adapter = new AttendStatisticsAdapter(this, mList, tLoginEntity.getSchoolId(), true);
        adapter.setOnItemClickListener(new AttendStatisticsAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(int position) {
                AttendStatistics attendStatiticsInfo = mList.get(position);
                Intent intent = new Intent(SchoolParentActivity.this, CallParentActivity.class);
                intent.putExtra("classId", attendStatiticsInfo.getClassId());
                intent.putExtra("className", tv_select_grade.getText().toString() + attendStatiticsInfo.getClassName());
                startActivity(intent);
            }
        });
        xry.setAdapter(adapter);//adapter添加到主内容里
        xry.refresh();//刷新加载

        getSchoolNotices();
    }//onCreate

    /**
     * Formats today's date in the default time zone as a four-digit year, two-digit month and
     * two-digit day joined by hyphens; this is the day sent with the grade statistics request.
     */
    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
    }

    /**
     * 弹出年级选择器
     */
    public void setGradePicker() {
        // Options are added period by period in the fixed study-level order 0 to 3, each adding
        // grades 1 to getGradeNumber(level). The picker index therefore maps straight into
        // gradeInfoBeanList. For example, if only period2 and period3 are 1 and those levels have
        // 6 and 3 grades, indices 0 to 5 are level 1 grades 1 to 6 and indices 6 to 8 are level 2
        // grades 1 to 3.
        TeacherLoginEntity tLoginEntity = Utils.tLoginEntities.get(Utils.USER_NUM);
        List<GradeInfoBean> gradeInfoBeanList = new ArrayList<>();

        // A period is included only when its flag equals exactly 1; any other value leaves out all
        // of its grades.
        if (tLoginEntity.getPeriod1() == 1) {
            int gradeNum = Utils.getGradeNumber(0);
            for (int i = 0; i < gradeNum; i++) {
                GradeInfoBean gradeInfoBean = new GradeInfoBean();
                gradeInfoBean.setStudyLevel(0);
                gradeInfoBean.setGradeIndex(i + 1);
                // The level prefix plus getGradeName's text is both what the picker shows and what
                // later prefixes class names.
                gradeInfoBean.setGradeName("幼儿园" + Utils.getGradeName(0, (i + 1)));
                gradeInfoBeanList.add(gradeInfoBean);
            }
        }
        if (tLoginEntity.getPeriod2() == 1) {
            int gradeNum = Utils.getGradeNumber(1);
            for (int i = 0; i < gradeNum; i++) {
                GradeInfoBean gradeInfoBean = new GradeInfoBean();
                gradeInfoBean.setStudyLevel(1);
                gradeInfoBean.setGradeIndex(i + 1);
                gradeInfoBean.setGradeName("小学" + Utils.getGradeName(1, (i + 1)));
                gradeInfoBeanList.add(gradeInfoBean);
            }
        }
        if (tLoginEntity.getPeriod3() == 1) {
            int gradeNum = Utils.getGradeNumber(2);
            for (int i = 0; i < gradeNum; i++) {
                GradeInfoBean gradeInfoBean = new GradeInfoBean();
                gradeInfoBean.setStudyLevel(2);
                gradeInfoBean.setGradeIndex(i + 1);
                gradeInfoBean.setGradeName("初中" + Utils.getGradeName(2, (i + 1)));
                gradeInfoBeanList.add(gradeInfoBean);
            }
        }
        if (tLoginEntity.getPeriod4() == 1) {
            int gradeNum = Utils.getGradeNumber(3);
            for (int i = 0; i < gradeNum; i++) {
                GradeInfoBean gradeInfoBean = new GradeInfoBean();
                gradeInfoBean.setStudyLevel(3);
                gradeInfoBean.setGradeIndex(i + 1);
                gradeInfoBean.setGradeName("高中" + Utils.getGradeName(3, (i + 1)));
                gradeInfoBeanList.add(gradeInfoBean);
            }
        }

        // If no period flag is 1 this array is empty, and the picker is still built and shown with
        // it.
        String[] pickerDataList = new String[gradeInfoBeanList.size()];
        for (int i = 0; i < gradeInfoBeanList.size(); i++) {
            pickerDataList[i] = gradeInfoBeanList.get(i).getGradeName();
        }

        OptionPicker picker = new OptionPicker(this, pickerDataList);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0.0F);
        picker.setShadowColor(0xFFFF0000, 40);
        picker.setCycleDisable(true);
        picker.setSelectedIndex(0);
        picker.setTextSize(16);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // index is the position in pickerDataList, which lines up one-to-one with
                // gradeInfoBeanList because both are filled in the same loop order.
                GradeInfoBean gradeInfoBean = gradeInfoBeanList.get(index);
                // The study level and grade index are sent as decimal strings, the same integers
                // stored on the bean.
                String studyLevel = gradeInfoBean.getStudyLevel() + "";
                String gradeIndex = gradeInfoBean.getGradeIndex() + "";
                tv_select_grade.setText(gradeInfoBean.getGradeName());
                //查询该年级当天的签到统计
                getGradeSignInStatistics(studyLevel, gradeIndex, getCurrentTime());
            }
        });
        picker.show();
    }

    /**
     * Fetches one day's sign-in statistics for a grade. On a reply whose code is not 500 and that
     * has data, it replaces mList's contents and installs a fresh adapter with the same tap
     * behaviour as the one from onCreate. A 500 code shows the login-invalid screen; HTTP errors
     * leave the list as it is, and failures are only logged.
     */
    private void getGradeSignInStatistics(String studyLevel, String gradeIndex, String currentTime) {
        TeacherLoginEntity tLoginEntity = Utils.tLoginEntities.get(Utils.USER_NUM);
        SharedPreferences spLogin = getSharedPreferences("login", Context.MODE_PRIVATE);
        String token = spLogin.getString(Utils.SP_TOKEN, "");

        Retrofit retrofit = new Retrofit.Builder().baseUrl(Utils.serverUrl("http://203.0.113.10:8088/app/"))
                .addConverterFactory(GsonConverterFactory.create()).build();
        MgrService mgrService = retrofit.create(MgrService.class);
        Call<AttendStatisticsBean> attendStatisticsBeanCall =
                mgrService.getGradeSignInStatistics(
                        token, tLoginEntity.getSchoolId() + "", studyLevel, gradeIndex, currentTime);
        attendStatisticsBeanCall.enqueue(new Callback<AttendStatisticsBean>() {
            @Override
            public void onResponse(Call<AttendStatisticsBean> call, Response<AttendStatisticsBean> response) {
                if (response.isSuccessful()) {
                    Integer reponseCode = Integer.valueOf(response.body().getCode());
                    if (reponseCode == 500) {
                        Utils.displayLoginInvalid(SchoolParentActivity.this);
                    } else if (response.body().getData() != null) {

                        CAttendStatiticsInfo attendStatiticsInfo = response.body().getData();
                        // Clearing first makes each pick replace the list rather than append; the
                        // inner getData() must not be null here, since addAll needs a collection.
                        mList.clear();
                        mList.addAll(attendStatiticsInfo.getData());//获取集合
                        Log.e(TAG, "+mList.size() =  " + mList.size());
                        if (xry != null) {
                            TeacherLoginEntity tLoginEntity = Utils.tLoginEntities.get(Utils.USER_NUM);
                            // A new adapter over the same mList replaces the one from onCreate, so
                            // its tap listener has to be attached again.
                            adapter = new AttendStatisticsAdapter(SchoolParentActivity.this, mList, tLoginEntity.getSchoolId(), true);
                            adapter.setOnItemClickListener(new AttendStatisticsAdapter.OnItemClickListener() {
                                @Override
                                public void setOnItemClickListener(int position) {
                                    AttendStatistics attendStatiticsInfo = mList.get(position);
                                    Intent intent = new Intent(SchoolParentActivity.this, CallParentActivity.class);
                                    intent.putExtra("classId", attendStatiticsInfo.getClassId());
                                    intent.putExtra("className", tv_select_grade.getText().toString() + attendStatiticsInfo.getClassName());
                                    startActivity(intent);
                                }
                            });
                            xry.setAdapter(adapter);
                            // Setting the new adapter and refreshing redraws the list; the refresh
                            // listener itself fetches nothing.
                            xry.refresh();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AttendStatisticsBean> call, Throwable t) {
                Log.e(TAG, "---" + t.toString());
            }
        });
    }

    /**
     * 获取学校通告，无权限时显示提示
     */
    private void getSchoolNotices() {
        // Sends the school notice request with the fixed arguments "0" and "100" but never uses
        // the notices themselves, only the reply code: 500 shows the login-invalid screen, and any
        // other code except 200 shows no_permission.
        TeacherLoginEntity tLoginEntity = Utils.tLoginEntities.get(Utils.USER_NUM);
        SharedPreferences sp = getSharedPreferences("login", Context.MODE_PRIVATE);
        String token = sp.getString(Utils.SP_TOKEN, "");
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Utils.serverUrl("http://203.0.113.10:8088/app/"))
                .addConverterFactory(GsonConverterFactory.create()).build();
        MgrService mgrService = retrofit.create(MgrService.class);
        Call<NoticeDataRootBean> call = mgrService.getSchoolNoticeList(
                token, tLoginEntity.getSchoolId() + "", tLoginEntity.getId() + "", "0", "100");
        call.enqueue(new Callback<NoticeDataRootBean>() {

            @Override
            public void onResponse(Call<NoticeDataRootBean> call, Response<NoticeDataRootBean> response) {
                // Logs the body's code, or null when there is no body, before the success check.
                Log.e(TAG, "response = " + (response.body() != null ? response.body().getCode() : null));
                if (response.isSuccessful()) {
                    // The body and its code must be non-null on a 2xx reply, because the
                    // comparisons below unbox the code.
                    Integer reponseCode = response.body().getCode();
                    if (reponseCode == 500) {
                        Utils.displayLoginInvalid(SchoolParentActivity.this);
                    } else if (reponseCode != 200) {
                        no_permission.setVisibility(View.VISIBLE);
                    }
                }
            }

            // Failures are ignored, so no_permission stays hidden when the request cannot
            // complete.
            @Override
            public void onFailure(Call<NoticeDataRootBean> call, Throwable t) {

            }
        });
    }

}
