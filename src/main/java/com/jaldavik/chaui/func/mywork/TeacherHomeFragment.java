/*
 * Shows the teacher's home screen: a header with the current login profile's name, school and
 * department and avatar, a three-column grid of fifteen function tiles that each open an activity,
 * and a side drawer for switching between login profiles. All profile state lives in static fields
 * of Utils: tLoginEntities holds the profiles, USER_NUM indexes the active one, and gradeList is
 * refilled whenever the profile changes. onCreateView inflates the binding first;
 * onActivityCreated then clears push notifications, may prompt about notification permission, and
 * calls init before initListener. Picking a profile in the drawer updates USER_NUM, moves the
 * selection flag, reloads grades asynchronously and redraws the header.
 */
package com.jaldavik.chaui.func.mywork;

import android.app.ProgressDialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.jaldavik.chaui.R;
import com.jaldavik.chaui.adapter.TeacherOrChildListAdapter;
import com.jaldavik.chaui.databinding.FragmentTeacherHomeBinding;
import com.jaldavik.chaui.func.mychild.HomeViewModel;
import com.jaldavik.chaui.func.mychild.MyChildAdapter;
import com.jaldavik.chaui.func.mywork.attend.TeacherAttendActivity;
import com.jaldavik.chaui.func.mywork.classforum.ClassPostingsActivity;
import com.jaldavik.chaui.func.mywork.collect.TFaceCollectActivity;
import com.jaldavik.chaui.func.mywork.epidemic.EpidemicMonitorActivity;
import com.jaldavik.chaui.func.mywork.exam.TExamListActivity;
import com.jaldavik.chaui.func.mywork.homework.THomeworkActivity;
import com.jaldavik.chaui.func.mywork.leavemsg.ContactParentActivity;
import com.jaldavik.chaui.func.mywork.leavemsg.PLeavemsgListActivity;
import com.jaldavik.chaui.func.mywork.leavemsg.SchoolParentActivity;
import com.jaldavik.chaui.func.mywork.notice.TClassNoticeActivity;
import com.jaldavik.chaui.func.mywork.notice.TSchoolNoticeActivity;
import com.jaldavik.chaui.func.mywork.pickup.PPickupActivity;
import com.jaldavik.chaui.func.mywork.stuattend.signin.SchoolSignInActivity;
import com.jaldavik.chaui.func.mywork.stuleave.StuAskleaveActivity;
import com.jaldavik.chaui.func.mywork.teachers.TeacherAddressBookActivity;
import com.jaldavik.chaui.model.GradeInfoBean;
import com.jaldavik.chaui.model.teacher.TeacherLoginEntity;
import com.jaldavik.chaui.util.MgrService;
import com.jaldavik.chaui.util.ToastUtil;
import com.jaldavik.chaui.util.Utils;
import com.jaldavik.chaui.widget.CommonDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Fragment whose views are all reached through the generated binding, so every method that touches
 * views must run after onCreateView.
 */
public class TeacherHomeFragment extends Fragment {

    /**
     * Scoped to this fragment through ViewModelProviders.of(this) in onActivityCreated.
     */
    private HomeViewModel mViewModel;

    /**
     * Assigned in onCreateView; init, initListener and the drawer code all read views through it.
     */
    private FragmentTeacherHomeBinding binding;

    /**
     * Created on the first drawer opening and then reused, so its item listener is registered only
     * once.
     */
    private TeacherOrChildListAdapter teacherListAdapter;

    /**
     * Each getAllGrades call builds a new dialog here, and both network callbacks dismiss whatever
     * dialog the field holds at that moment.
     */
    private ProgressDialog pd;

    /**
     * Grid adapter, rebuilt by each myChild_Home_Function call.
     */
    private MyChildAdapter adapter;

    /**
     * Returns a new fragment with no arguments bundle set.
     */
    public static TeacherHomeFragment newInstance(String path,String input) {
        TeacherHomeFragment fragment=new TeacherHomeFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        // Reads the saved token from the private login preferences and falls back to empty when
        // none is stored.
        SharedPreferences spUser=getActivity().getSharedPreferences(Utils.LOGIN_SP_NAME, Context.MODE_PRIVATE);
        String user_token = spUser.getString(Utils.SP_TOKEN, "");
        super.onAttach(context);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the fragment's own inflater and does not attach to the container; the host
        // adds the returned root.
        binding=FragmentTeacherHomeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewModel = ViewModelProviders.of(this).get(HomeViewModel.class);
        // Clears all shown push notifications and resets the launcher badge count to zero each
        // time the screen is created.
        JPushInterface.clearAllNotifications(getActivity());
        JPushInterface.setBadgeNumber(getActivity(), 0);
        // A result of 0 is treated as notifications switched off, which triggers the settings
        // prompt.
        if (JPushInterface.isNotificationEnabled(getActivity()) == 0){
            //系统通知设置.
            SystemNotifySetActivity();
        }
        // init fills the header and grid before initListener attaches the drawer toggle.
        init();
        initListener();
    }
    /**
     * Builds the prompt dialog; confirming opens the app's notification settings page, and
     * cancelling takes no further action.
     */
    private void SystemNotifySetActivity() {
        new CommonDialog(getActivity()).builder().setTitle("通知管理").setContentMsg("请打开应用所有通知\n以方便您及时准确的接收学校信息！")
                .setPositiveBtn("确认", new CommonDialog.OnPositiveListener() {
                    @Override
                    public void onPositive(View view) {
                        JPushInterface.goToAppNotificationSettings(getActivity());
                    }
                }).setNegativeBtn("取消", new CommonDialog.OnNegativeListener() {
            @Override
            public void onNegative(View view) {

            }
        }).show();
    }

    /**
     * Uses the profile at Utils.USER_NUM and flags it as selected, so the drawer list starts with
     * that entry marked.
     */
    private void init() {
        //第一次默认
        TeacherLoginEntity teacherLoginEntity = Utils.tLoginEntities.get(Utils.USER_NUM);
        // School and department are joined with two spaces, for example "A" and "B" give "A  B".
        String school_depti_name= teacherLoginEntity.getSchoolName()+"  "+teacherLoginEntity.getDepartmentName();
        teacherLoginEntity.setSelect(true);

        binding.tvName.setText(teacherLoginEntity.getStaffName());
        binding.tvSchool.setText(school_depti_name);

        // Numeric ids become strings through concatenation with an empty string.
        initImage(teacherLoginEntity.getSchoolId()+"",teacherLoginEntity.getId()+"",teacherLoginEntity.getFacePicUrl());
        // The switch button appears only when there is more than one profile; INVISIBLE keeps its
        // layout space.
        if (Utils.tLoginEntities.size()>1){
            binding.teacher.setVisibility(View.VISIBLE);
        }else{
            binding.teacher.setVisibility(View.INVISIBLE);
        }

        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        ViewGroup.LayoutParams lp = binding.llUserinfoList.getLayoutParams();
        // Drawer width is 70% of the display width, for example 1080 px gives 756 px after the int
        // cast.
        lp.width = (int) (wm.getDefaultDisplay().getWidth() * 0.7);
        binding.llUserinfoList.setLayoutParams(lp);
        // Locked closed so swipes cannot open it; toogleMenuInfo still opens and closes it through
        // code.
        binding.dlZxMyTeacher.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        myChild_Home_Function();

        // Three columns lay the fifteen tiles out in five rows.
        binding.ry.setLayoutManager(new GridLayoutManager(getActivity(), 3));
    }

    private void initListener() {
        binding.teacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("小孩","点击切换列表"+Utils.childData.size());
                toogleMenuInfo();
            }
        });
    }

    /**
     * Closes the drawer if it is open; otherwise opens it and sets up the profile list on first
     * use.
     */
    private void toogleMenuInfo() {
        if (binding.dlZxMyTeacher != null && binding.dlZxMyTeacher.isDrawerOpen(Gravity.LEFT)) {
            binding.dlZxMyTeacher.closeDrawer(Gravity.LEFT);
        } else {
            binding.dlZxMyTeacher.openDrawer(Gravity.LEFT);
            //设置侧边栏列表数据
            if (teacherListAdapter == null) {
                teacherListAdapter = new TeacherOrChildListAdapter(getActivity(),1);
                binding.rvUserinfoList.setLayoutManager(new LinearLayoutManager(getActivity()));
                binding.rvUserinfoList.setAdapter(teacherListAdapter);
                teacherListAdapter.setOnItemClickListener(new TeacherOrChildListAdapter.onItemClickListener() {
                    @Override
                    public void setItemClick(int position) {
                        // The clicked position is used directly as an index into
                        // Utils.tLoginEntities.
                        Utils.USER_NUM=position;
                        // All flags are cleared first and only the new entry is flagged at the
                        // end, so at most one profile stays selected.
                        for (TeacherLoginEntity loginEntity:Utils.tLoginEntities){
                            loginEntity.setSelect(false);
                        }
                        // Must come after the USER_NUM assignment because getAllGrades reads the
                        // new profile's school id.
                        getAllGrades();
                        TeacherLoginEntity teacherLoginEntity = Utils.tLoginEntities.get(Utils.USER_NUM);
                        String school_depti_name= teacherLoginEntity.getSchoolName()+"  "+teacherLoginEntity.getDepartmentName();
                        binding.tvName.setText(teacherLoginEntity.getStaffName());
                        binding.tvSchool.setText(school_depti_name);
                        initImage(teacherLoginEntity.getSchoolId()+"",teacherLoginEntity.getId()+"",teacherLoginEntity.getFacePicUrl());
                        teacherLoginEntity.setSelect(true);
                        // Redraws the list so the new selection flag shows.
                        teacherListAdapter.notifyDataSetChanged();

                        // The drawer is open at this point, so the toggle closes it.
                        toogleMenuInfo();
                    }
                });
            }
        }

    }

    /**
     * Clears the shared grade list at once and refills it only when the response arrives. Until
     * then, and after a failure, the list stays empty.
     */
    private void getAllGrades() {

        pd = new ProgressDialog(getActivity());
        pd.setMessage(getString(R.string.switch_teacher));
        pd.show();
        TeacherLoginEntity teacherLoginEntity = Utils.tLoginEntities.get(Utils.USER_NUM);
        Utils.gradeList.clear();
        //请求接口
        Retrofit retrofit=new Retrofit.Builder()
                .baseUrl(Utils.serverUrl("http://203.0.113.10:8088/app/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        MgrService service=retrofit.create(MgrService.class);
        Call<GradeInfoBean> call = service.getAllGrades(teacherLoginEntity.getSchoolId() + "");
        call.enqueue(new Callback<GradeInfoBean>() {
                         @Override
                         public void onResponse(Call<GradeInfoBean> call, Response<GradeInfoBean> response) {
                             // Dismissed before the body is checked, so the dialog closes on every
                             // response.
                             pd.dismiss();
                             // Grades are added only for an HTTP success whose body code is 200;
                             // any other response leaves the list empty without a message.
                             if (response.isSuccessful() && response.body().getCode() == 200) {
                                 if (response.body().getData() != null) {
                                     Utils.gradeList.addAll(response.body().getData());
                                 }
                             }

                         }

                         @Override
                         public void onFailure(Call<GradeInfoBean> call, Throwable t) {
                             pd.dismiss();
                             // A network failure shows a busy message and leaves the list empty.
                             ToastUtil.getInstance().show("网络繁忙，请稍后再试");
                         }
                     }
        );
    }

    /**
     * The icon and title arrays are parallel: index i of each forms tile i, and the click position
     * uses the same index.
     */
    private void myChild_Home_Function() {

        int[] res = {
                R.drawable.xyqd,//班级通知
                R.drawable.m_class_forum,//班级论坛
                R.drawable.m_homework,//发布作业
                R.drawable.m_pt_leavemsg,//家长留言
                R.drawable.rlsb,//人脸采集
                R.drawable.m_dial_record,//校园签到
                R.drawable.jstz,//接送通知
                R.drawable.m_school_notice,//校园通知
                R.drawable.em_chat_voice_call_pressed,//联系家长
                R.drawable.jstz,//学生考勤统计
                R.drawable.leave,//学生请假
                R.drawable.ease_chat_location_pressed,//疫情监控
                R.drawable.achievement,//成绩查询
                R.drawable.dht,//教师通讯录
                R.drawable.school_parent_call//家长通讯录
        };


        String[] title = {"班级通知", "班级论坛", "发布作业", "家长留言", "人脸采集", "校园签到", "接送通知", "校园通知", "联系家长", "学生考勤统计","学生请假","疫情监控","成绩查询","教师通讯录","家长通讯录"};

        // Each call replaces the previous adapter with a new one built from the same arrays.
        if (adapter != null) {
            adapter=null;
        }
        adapter = new MyChildAdapter(getActivity(),res,title );
        binding.ry.setAdapter(adapter);
        adapter.setOnItemclickListener(new MyChildAdapter.OnItemclickListener() {
            @Override
            public void setOnItemclickListener(int position) {
                TeacherLoginEntity teacherLoginEntity = Utils.tLoginEntities.get(Utils.USER_NUM);
                // Each position starts one activity without extras; positions outside 0 to 14 do
                // nothing.
                switch (position) {
                    case 0://班级通知
                        //不判断 直接访问
                        startActivity(new Intent(getContext(), TClassNoticeActivity.class));
                        break;
                    case 1://班级论坛
                        startActivity(new Intent(getContext(), ClassPostingsActivity.class));
                        break;

                    case 2://发布作业
                        startActivity(new Intent(getContext(), THomeworkActivity.class));
                        break;
                    case 3://家长留言
                        startActivity(new Intent(getContext(), PLeavemsgListActivity.class));
                        break;
                    case 4://人脸采集
                        startActivity(new Intent(getContext(), TFaceCollectActivity.class));
                        break;
                    case 5:// 校园签到
                        startActivity(new Intent(getContext(), TeacherAttendActivity.class));
                        break;
                    case 6://接送通知
                        startActivity(new Intent(getContext(), PPickupActivity.class));
                        break;
                    case 7://校园通知
                        startActivity(new Intent(getContext(), TSchoolNoticeActivity.class));
                        break;
                        case 8://联系家长
                        startActivity(new Intent(getContext(), ContactParentActivity.class));
                        break;
                        case 9://学生考勤统计
                        startActivity(new Intent(getContext(), SchoolSignInActivity.class));
                        break;
                        case 10://学生请假
                        startActivity(new Intent(getContext(), StuAskleaveActivity.class));
                        break;
                        case 11://疫情监控
                        startActivity(new Intent(getContext(), EpidemicMonitorActivity.class));
                        break;
                        case 12://成绩查询
                        startActivity(new Intent(getContext(), TExamListActivity.class));
                        break;

                        case 13://教师通讯录
                        startActivity(new Intent(getContext(), TeacherAddressBookActivity.class));
                        break;
                        case 14://获取家长通讯录
                        startActivity(new Intent(getContext(), SchoolParentActivity.class));
                        break;

                    default:

                        break;
                }
            }
        });
    }

    /**
     * 获取头像图片
     * @param schoolId
     * @param id
     * @param facePicUrl
     */
    private void initImage(String schoolId,String id,String facePicUrl) {
        // With a picture name, the URL is built from school id, staff id and name and loaded by
        // Glide, which shows the default avatar while loading and skips the fade animation.
        // Without one, the default avatar is set directly.
        String url;
        if (!TextUtils.isEmpty(facePicUrl)){
            url=Utils.getStaffImgUrl(schoolId,id,facePicUrl);
            Glide.with(getActivity()).load(url).placeholder(R.drawable.xstx).dontAnimate().into(binding.imageview);
        }else{
            binding.imageview.setImageResource(R.drawable.xstx);
        }

    }

}
