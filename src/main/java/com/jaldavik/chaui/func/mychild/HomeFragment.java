/*
 * Home screen of the "my child" section: it shows the selected child's name, school line and
 * avatar, a grid of 14 function tiles, and a side drawer for switching children. The current child
 * is Utils.loginEntities.get(Utils.USER_NUM), static state shared with the rest of the app, and
 * every method here reads it again rather than keeping a copy. onActivityCreated clears push
 * notifications, warns when notifications are off, renders the header and grid, and wires the
 * switch button. Picking a child in the drawer changes USER_NUM, reloads the grade list into
 * Utils.gradeList and redraws the header. Most tiles open only for VIP users; the rest show an
 * activation prompt.
 */
package com.jaldavik.chaui.func.mychild;

import android.app.ProgressDialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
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
import com.jaldavik.chaui.databinding.HomeFragmentBinding;
import com.jaldavik.chaui.func.mychild.askLeave.StudentLeaveListActivity;
import com.jaldavik.chaui.func.mychild.attend.AttendanceActivity;
import com.jaldavik.chaui.func.mychild.classforum.ClassForumActivity;
import com.jaldavik.chaui.func.mychild.communicate.TLeaveMsgListActivity;
import com.jaldavik.chaui.func.mychild.dialRecords.RecordsActivity;
import com.jaldavik.chaui.func.mychild.exam.ExamListActivity;
import com.jaldavik.chaui.func.mychild.faceCollerct.ChildActivity;
import com.jaldavik.chaui.func.mychild.faceCollerct.ParentActivity;
import com.jaldavik.chaui.func.mychild.homework.HomeWorkActivity;
import com.jaldavik.chaui.func.mychild.leaveMsg.ChatActivity;
import com.jaldavik.chaui.func.mychild.notice.ClassNoticeActivity;
import com.jaldavik.chaui.func.mychild.notice.SchoolNoticeActivity;
import com.jaldavik.chaui.func.mychild.pay.TelephoneBoothActivity;
import com.jaldavik.chaui.func.mychild.pickup.PickUpActivity;
import com.jaldavik.chaui.model.GradeInfoBean;
import com.jaldavik.chaui.model.LoginEntity;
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
 *我的孩子   主页
 */
public class HomeFragment extends Fragment {
    //切换用户指令
    private static final String Refresh = "切换用户广播";
    /**
     * Created in onCreateView; every later method needs it, so none may run before the view
     * exists.
     */
    private HomeFragmentBinding binding;
    private static final String TAG = "HomeFragment";
    private static final String mTag = "GB";
    /**
     * A new progress dialog is made on each grade reload, and the network callbacks dismiss it.
     */
    private ProgressDialog pd;
    private HomeViewModel mViewModel;

    /**
     * Grid adapter, rebuilt each time myChild_Home_Function runs.
     */
    private MyChildAdapter adapter;


    /**
     * Created on the first drawer open and reused after that, so its item click listener is
     * attached only once.
     */
    private TeacherOrChildListAdapter childListAdapter;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void onAttach(Context context) {
        SharedPreferences sharedPreferences=getActivity().getSharedPreferences(Utils.LOGIN_SP_NAME, Context.MODE_PRIVATE);
        String token = sharedPreferences.getString(Utils.SP_TOKEN, "");
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = HomeFragmentBinding .inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment, so it lives through configuration changes of the fragment.
        mViewModel = ViewModelProviders.of(this).get(HomeViewModel.class);

        /**进入主页移除通知栏列表的通知、新消息条目数目清空*/
        JPushInterface.clearAllNotifications(getActivity());
        // Opening the home page clears the app's notifications from the status bar and resets the
        // badge count to 0.
        JPushInterface.setBadgeNumber(getActivity(),0);

        //判断 通知是否开启
        if (JPushInterface.isNotificationEnabled(getActivity()) == 0) {
            SystemNotifySetActivity();
        }
        init();
        initListener();
    }

    /**
     * Confirm opens the app's notification settings; cancel takes no further action.
     */
    private void SystemNotifySetActivity() {
        new CommonDialog(getActivity()).builder().setTitle("通知管理")
                .setContentMsg("请打开应用所有通知\n以方便您及时准确的接收学校信息！")
                .setPositiveBtn("确认", new CommonDialog.OnPositiveListener() {
                    @Override
                    public void onPositive(View v) {
                        JPushInterface.goToAppNotificationSettings(getActivity());
                    }
                }).setNegativeBtn("取消", new CommonDialog.OnNegativeListener() {
            @Override
            public void onNegative(View v) {
                //直接退出
            }
        }).show();
    }

    private void init() {

        // USER_NUM must be a valid index into loginEntities, or get throws.
        LoginEntity user = Utils.loginEntities.get(Utils.USER_NUM);
        String gradeName = Utils.getGradeName(user.getStudyLevel(), user.getGradeIndex());
        // The grade name and class name are joined without a space: school "S", grade "G1", class
        // "C2" gives "S G1C2".
        String title = user.getSchoolName() + " " + gradeName + user.getClassName();

        // Marks the shown child as selected.
        user.setSelect(true);
        binding.tvName.setText(user.getStudentName());
        binding.tvSchool.setText(title);

        initImage(user.getSchoolId(), user.getStudentId(), user.getSfacePicUrl());


        // The switch button appears only when more than one child is logged in; INVISIBLE still
        // keeps its space in the layout.
        if (Utils.loginEntities.size() > 1) {
            binding.child.setVisibility(View.VISIBLE);
        } else {
            binding.child.setVisibility(View.INVISIBLE);
        }
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        //切换侧滑宽度
        ViewGroup.LayoutParams params = binding.llUserinfoList.getLayoutParams();
        // The drawer is 70% of the screen width: 1080 px gives 756.0, truncated to 756.
        double i = wm.getDefaultDisplay().getWidth() * 0.7;
        params.width = (int) i;
        binding.llUserinfoList.setLayoutParams(params);
        //禁用抽屉式布局的滑动事件
        binding.dlZxMychild.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        myChild_Home_Function();

        //GridLayoutManager布局
        binding.ry.setLayoutManager(new GridLayoutManager(getActivity(), 3));
    }


    private void initListener() {
        binding.child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("小孩","点击切换列表"+Utils.childData.size());
                // Each tap toggles the drawer.
                toogleMenuInfo();
            }
        });
    }

    private void disPayPrompt() {
        new CommonDialog(getActivity()).builder().setTitle("激活电话亭")
                .setContentMsg("您还没有开通此功能，需要\"激活电话亭\"，祝您使用愉快，谢谢！")
                .setPositiveBtn("确认", new CommonDialog.OnPositiveListener() {
                    @Override
                    public void onPositive(View v) {
                        Intent intent = new Intent(getContext(), TelephoneBoothActivity.class);
                        startActivity(intent);
                    }
                }).setNegativeBtn("取消", new CommonDialog.OnNegativeListener() {
            @Override
            public void onNegative(View v) {
                //直接退出
            }
        }).show();
    }

    /*显示抽屉式布局*/
    private void toogleMenuInfo() {
        // Toggle: an open drawer is closed, and a closed one is opened (creating its list on first
        // use).
        if ((binding.dlZxMychild != null && binding.dlZxMychild.isDrawerOpen(Gravity.LEFT))) {
            binding.dlZxMychild.closeDrawer(Gravity.LEFT);
        } else {
            binding.dlZxMychild.openDrawer(Gravity.LEFT);

            if (childListAdapter == null) {
                // The numeric argument is passed through to TeacherOrChildListAdapter unchanged.
                childListAdapter = new TeacherOrChildListAdapter(getActivity(), 2);
                binding.rvUserinfoList.setLayoutManager(new LinearLayoutManager(getActivity()));

                binding.rvUserinfoList.setAdapter(childListAdapter);
                childListAdapter.setOnItemClickListener(new TeacherOrChildListAdapter.onItemClickListener() {
                    @Override
                    public void setItemClick(int position) {
                        // The tapped row index becomes the current child index, so the row order
                        // in the drawer must match loginEntities.
                        Utils.USER_NUM = position;
                        // All entries are cleared first so that only the new child ends up
                        // selected.
                        for (LoginEntity userinfo : Utils.loginEntities) {
                            userinfo.setSelect(false);
                        }
                        LoginEntity user = Utils.loginEntities.get(Utils.USER_NUM);
                        // The grade request is started first; the header is drawn right away below
                        // and drawn again when the response succeeds.
                        getAllGrades();
                        String gradeName = Utils.getGradeName(user.getStudyLevel(), user.getGradeIndex());
                        String title = user.getSchoolName() + " " + gradeName + user.getClassName();

                        binding.tvName.setText(user.getStudentName());
                        binding.tvSchool.setText(title);

                        initImage(user.getSchoolId(), user.getStudentId(), user.getSfacePicUrl());

                        //需改变样式
                        user.setSelect(true);

                        childListAdapter.notifyDataSetChanged();
                        // The drawer is open at this point, so this call closes it.
                        toogleMenuInfo();
                    }
                });
            }
        }
    }

    /*展示头像*/
    private void initImage(String schoolId, String studentId, String sfacePicUrl) {
        // A null or empty picture name shows the default avatar; otherwise Glide loads the built
        // URL, shows that avatar while loading, and skips the fade-in.
        if (!TextUtils.isEmpty(sfacePicUrl)) {
            String url = Utils.getStudentImgUrl(schoolId, studentId, sfacePicUrl);
            Glide.with(getActivity())
                    .load(url)
                    .placeholder(R.drawable.xstx)
                    .dontAnimate()
                    .into(binding.imageview);

        } else {
            binding.imageview.setImageResource(R.drawable.xstx);
        }
    }
    /*首页功能列表*/
    private void myChild_Home_Function() {

        // img and text are parallel arrays: index n is tile n and case n of the click switch, so a
        // new tile needs an entry in both arrays and a case. Indexes 4 and 5 share one icon.
        int img[] = new int[]{R.drawable.ease_chat_location_pressed, R.drawable.jstz, R.drawable.dht, R.drawable.hdly, R.drawable.rlsb, R.drawable.rlsb,
                R.drawable.m_dial_record, R.drawable.xyqd, R.drawable.m_class_forum, R.drawable.m_homework, R.drawable.m_pt_leavemsg,
                R.drawable.m_school_notice, R.drawable.leave, R.drawable.achievement};

        String text[] = new String[]{"校园轨迹", "接送通知", "激活电话亭", "互动留言", "小孩人脸采集",
                "家长人脸采集", "通话记录", "班级通知", "班级论坛", "家庭作业",
                "老师留言", "学校通知",
                "学生请假", "成绩查询"};

        if (adapter != null) {
            adapter = null;
        }
        // A new adapter with the same arrays replaces the previous one on the grid.
        adapter = new MyChildAdapter(getActivity(), img, text);
        binding.ry.setAdapter(adapter);
        adapter.setOnItemclickListener(new MyChildAdapter.OnItemclickListener() {
            @Override
            public void setOnItemclickListener(int position) {

                // The current child is read at tap time, so a child switched in the drawer applies
                // to later taps.
                LoginEntity user = Utils.loginEntities.get(Utils.USER_NUM);

                /*未开通服务区分*/
                if (position != 2
                        && position != 4
                        && position != 5
                        && position != 7
                        && position != 11) {
                    if (user.getIsvip() == 0) {
                        disPayPrompt();
                        return;
                    }
                }

                // Case numbers equal array indexes, so each one opens the screen named in the text
                // array.
                switch (position) {
                    case 0:
                        //校园轨迹
                        startActivity(new Intent(getContext(), AttendanceActivity.class));
                        break;
                    case 1:
                        //接送通知
                        startActivity(new Intent(getContext(), PickUpActivity.class));
                        break;
                    case 2:
                        //电话亭
                        startActivity(new Intent(getContext(), TelephoneBoothActivity.class));
                        break;
                    case 3:
                        //互动留言
                        startActivity(new Intent(getContext(), ChatActivity.class));
                        break;
                    case 4:
                        //小孩人脸采集
                        startActivity(new Intent(getContext(), ChildActivity.class));
                        break;
                    case 5:
                        //家长人脸采集
                        startActivity(new Intent(getContext(), ParentActivity.class));
                        break;
                    case 6:
                        //icon_dial_record 通话记录
                        startActivity(new Intent(getContext(), RecordsActivity.class));
                        break;
                    case 7:
                        //班级通知
                        startActivity(new Intent(getContext(), ClassNoticeActivity.class));
                        break;
                    case 8:
                        //班级论坛
                        startActivity(new Intent(getContext(), ClassForumActivity.class));
                        break;
                    case 9:
                        //家庭作业
                        startActivity(new Intent(getContext(), HomeWorkActivity.class));
                        break;
                    case 10:
                        //老师留言
                        startActivity(new Intent(getContext(), TLeaveMsgListActivity.class));
                        break;
                    case 11:
                        //学校通知
                        startActivity(new Intent(getContext(), SchoolNoticeActivity.class));
                        break;
                    case 12:
                        //学生请假
                        startActivity(new Intent(getContext(), StudentLeaveListActivity.class));
                        break;
                    case 13:
                        //成绩查询
                        startActivity(new Intent(getContext(), ExamListActivity.class));
                        break;
                    // Positions outside 0..13 do nothing.
                    default:
                        break;
                }

            }
        });
    }

    /*获取所有班级*/
    private void getAllGrades() {

        // Blocks the screen with a "switching child" message until the request succeeds or fails.
        pd = new ProgressDialog(getActivity());
        pd.setMessage(getString(R.string.switch_child));//设置文字
        pd.show();

        final LoginEntity user = Utils.loginEntities.get(Utils.USER_NUM);
        // The shared grade list is emptied before the request, so it stays empty while loading and
        // after a failure or a non-200 code.
        Utils.gradeList.clear();
        // Retrofit is built on each call; a base URL must end in "/" for the relative endpoint
        // paths to append.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Utils.serverUrl("http://203.0.113.10:8088/app/")).addConverterFactory(GsonConverterFactory.create()).build();
        MgrService mgr = retrofit.create(MgrService.class);
        // Grades are requested for the school of the newly selected child.
        Call<GradeInfoBean> call = mgr.getAllGrades(user.getSchoolId());
        // enqueue runs the request in the background, and on Android Retrofit delivers the
        // callbacks on the main thread, so they can touch views and the dialog.
        call.enqueue(new Callback<GradeInfoBean>() {
            @Override
            public void onResponse(Call<GradeInfoBean> call, Response<GradeInfoBean> response) {
                pd.dismiss();
                Log.e(TAG, "成功" + response.raw().toString());
                // Data is used only when HTTP succeeded, the body's code is 200, and data is
                // present.
                if (response.isSuccessful() && response.body().getCode() == 200 && response.body().getData() != null) {
                    Utils.gradeList.addAll(response.body().getData());

                    // The header is drawn again from the same user captured before the request.
                    String gradeName = Utils.getGradeName(user.getStudyLevel(), user.getGradeIndex());
                    String title = user.getSchoolName() + " " + gradeName + user.getClassName();
                    binding.tvName.setText(user.getStudentName());
                    binding.tvSchool.setText(title);

                }
            }

            @Override
            public void onFailure(Call<GradeInfoBean> call, Throwable t) {
                pd.dismiss();
                // Network failures only show a toast; the grade list stays empty.
                ToastUtil.getInstance().show("网络繁忙，请稍后再试");
            }
        });
    }

}
