/*
 * Lists a teacher's notices for one selected class, with delete and a button to post a new class
 * notice. onCreate sets up the navigation bar, the pull-to-refresh list and the adapter listeners,
 * then classSelectView builds the teacher's classes into a horizontal picker. Tapping a class sets
 * classId and className and calls getClassNotices. That method replaces the shared mList, in
 * reversed order, only if the reply is for the class still selected. A pull-to-refresh reloads the
 * selected class, and stops at once if no class is picked yet. deleteClassNotice asks the server
 * to delete a notice and, after a success code, removes the matching row from mList.
 */
package com.jaldavik.chaui.func.mywork.notice;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.jaldavik.chaui.R;
import com.jaldavik.chaui.databinding.ActivityTClassNoticeBinding;
import com.jaldavik.chaui.func.mychild.notice.NoticeDetailsActivity;
import com.jaldavik.chaui.func.mychild.notice.NoticeListAdapter;
import com.jaldavik.chaui.model.Generic;
import com.jaldavik.chaui.model.NoticeData;
import com.jaldavik.chaui.model.NoticeDataRootBean;
import com.jaldavik.chaui.model.teacher.TeacherClassInfo;
import com.jaldavik.chaui.model.teacher.TeacherLoginEntity;
import com.jaldavik.chaui.third.horizontal.ClassInfoAdapter;
import com.jaldavik.chaui.third.horizontal.HorizontalListView;
import com.jaldavik.chaui.util.MgrService;
import com.jaldavik.chaui.util.NavigationView;
import com.jaldavik.chaui.util.ToastUtil;
import com.jaldavik.chaui.util.Utils;
import com.jaldavik.chaui.util.XRecyclerViewTool;
import com.jaldavik.chaui.widget.CommonDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import static com.jaldavik.chaui.util.Utils.SP_TOKEN;
import static com.jaldavik.chaui.util.Utils.USER_NUM;
import static com.jaldavik.chaui.util.Utils.displayLoginInvalid;
import static com.jaldavik.chaui.util.Utils.tLoginEntities;

public class TClassNoticeActivity extends AppCompatActivity {
    private final String TAG = "TClassNoticeActivity";
    private ActivityTClassNoticeBinding binding;
    private NavigationView navigationView;
    private XRecyclerView xry;
    /**
     * Never changed in this class, so every fetch asks for page 0.
     */
    private int pageIndex = 0;
    /**
     * Backs the adapter; each change to it is followed by notifyDataSetChanged.
     */
    private ArrayList<NoticeData> mList = new ArrayList<>();
    private NoticeListAdapter adapter;
    private ClassInfoAdapter classAdapter;
    private HorizontalListView myHorizontalView;
    /**
     * Null until a class is tapped in the horizontal list. The publish button, onRefresh and the
     * response filter in getClassNotices all read it.
     */
    private Integer classId = null;
    private String className = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TeacherLoginEntity mLoginEntity = tLoginEntities.get(USER_NUM);
        binding = ActivityTClassNoticeBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        navigationView = (NavigationView)super.findViewById(R.id.nav);
        // The publish button appears only when the teacher has a class of their own (a non-null
        // getClassId).
        if(mLoginEntity.getClassId()!=null)
        {
            navigationView.setRightViewVisible();
        }

        navigationView.setTitle("班级通知");
        navigationView.setClickCallback(new NavigationView.ClickCallback() {
            @Override
            public void onRightClick() {
                Intent intent = new Intent(TClassNoticeActivity.this,ReleaseNoticeActivity.class);
                intent.putExtra("type", 1);
                // Uses the class picked in the list if there is one, otherwise the teacher's own
                // class. For example, with nothing picked and an own class of 12,
                // ReleaseNoticeActivity gets classId 12 and that class's name.
                intent.putExtra("classId", classId != null ? classId : mLoginEntity.getClassId());
                intent.putExtra("className", classId != null ? className : mLoginEntity.getClassName());
                startActivity(intent);
            }

            @Override
            public void onBackClick() {
                finish();
            }
        });
        xry = (XRecyclerView) findViewById(R.id.txry);
        XRecyclerViewTool.initLoadAndMore(this, xry, "拼命为小主加载ing", "加载完毕....", false);
        xry.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Clears the rows first so the old class's notices vanish. With no class picked,
                // the refresh only stops the indicator.
                mList.clear();
                adapter.notifyDataSetChanged();
                if (classId!=null){
                    getClassNotices(classId + "");
                }else {
                    xry.refreshComplete();
                }

            }

            @Override
            public void onLoadMore() {
                // There is no paging: load-more just ends its indicator.
                xry.refreshComplete();
            }
        });

        adapter = new NoticeListAdapter(this, mList, 1, 0, mLoginEntity.getId() + "");
        xry.setAdapter(adapter);
        // Starts the first refresh. classId is still null at this point, so it only ends the
        // indicator.
        xry.refresh();
        // The adapter built here gets the click and delete listeners below and is the one set on
        // the list at the end of onCreate.
        adapter = new NoticeListAdapter(this, mList, 1, 0, mLoginEntity.getId() + "");
        xry.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnItemClickListener(new NoticeListAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(int position) {
                // Uses the position passed by the adapter as an index into mList.
                NoticeData mNoticeData = mList.get(position);
                Intent intent = new Intent(TClassNoticeActivity.this, NoticeDetailsActivity.class);
                // Sends the whole NoticeData as an extra, with flags telling the detail screen
                // that the viewer is not a parent and that this is a class notice.
                intent.putExtra("dataBean", mNoticeData);
                intent.putExtra("isParent",false);
                intent.putExtra("isClass",true);
                startActivity(intent);
            }
        });
        adapter.setOnDeleteItemClickListener(new NoticeListAdapter.OnDeleteItemClickListener() {
            @Override
            public void setOnItemClickListener(final int position) {
                // Captures the tapped notice now, so its id stays tied to that row while the
                // dialog is open.
                final NoticeData dataBean = mList.get(position);
                new CommonDialog(TClassNoticeActivity.this).builder().setTitle("提示").setContentMsg("确定删除当前班级通知").setPositiveBtn("确认", new CommonDialog.OnPositiveListener() {
                    @Override
                    public void onPositive(View view) {
                        // Deletes only after the user confirms; the cancel button does nothing.
                        deleteClassNotice(dataBean.getId(), position);
                    }
                }) .setNegativeBtn("取消", new CommonDialog.OnNegativeListener() {
                    @Override
                    public void onNegative(View view) {

                    }
                }).show();
            }
        });

        xry.setAdapter(adapter);

        classSelectView();

    }

    /**
     * Builds the class list with the teacher's own class first (if any), then each tclist entry
     * whose classId is not already present. For example, an own class 3 and a tclist of [3, 5, 5]
     * gives [3, 5]. getTclist must not be null.
     */
    private void classSelectView() {
        TeacherLoginEntity tLoginEntity = tLoginEntities.get(USER_NUM);
        final List<TeacherClassInfo> ftcList = new ArrayList<>();
        if (tLoginEntity.getClassId()!=null){
            TeacherClassInfo info = new TeacherClassInfo();
            info.setClassId(tLoginEntity.getClassId());
            info.setClassName(tLoginEntity.getClassName());
            info.setGradeIndex(tLoginEntity.getGradeIndex());
            info.setStudyLevel(tLoginEntity.getStudyLevel());
            ftcList.add(info);
        }
        for (int i = 0; i < tLoginEntity.getTclist().size(); i++) {
            TeacherClassInfo tcInfo = tLoginEntity.getTclist().get(i);
            boolean isNew = true;
            for (int j = 0; j < ftcList.size(); j++) {
                TeacherClassInfo ntcInfo = ftcList.get(j);
                Log.e(TAG, "+tcInfo.getClassId() =  " + tcInfo.getClassId());
                Log.e(TAG, "+ntcInfo.getClassId() =  " + ntcInfo.getClassId());
                if (tcInfo.getClassId().equals(ntcInfo.getClassId())) {
                    isNew = false;
                }
            }
            if (isNew)
                ftcList.add(tcInfo);
        }
        // With no own class and an empty list, a toast is shown and the picker is not wired. No
        // class can then be chosen, so refresh never loads anything.
        if(tLoginEntity.getClassId()!=null)
        {
            navigationView.setRightViewVisible();
        }
        else if(ftcList.size()<=0){
            ToastUtil.getInstance().show("您还没有加入任何班级！");
            return;
        }
        myHorizontalView = (HorizontalListView) findViewById(R.id.my_horizontal);
        classAdapter = new ClassInfoAdapter(TClassNoticeActivity.this, ftcList);
        myHorizontalView.setAdapter(classAdapter);
        myHorizontalView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Stores the picked class for the publish button and onRefresh, clears the old
                // rows and fetches the new class's notices.
                classId = ftcList.get(position).getClassId();
                className = ftcList.get(position).getClassName();
                mList.clear();
                adapter.notifyDataSetChanged();
                getClassNotices(classId + "");
            }
        });

    }
    /**
     * The classId parameter hides the field of the same name. It requests page pageIndex with a
     * page size of "100" for the given class.
     */
    private void getClassNotices(final String classId) {
        TeacherLoginEntity mLoginEntity = tLoginEntities.get(USER_NUM);
        SharedPreferences ter = getSharedPreferences("login", MODE_PRIVATE);
        String token = ter.getString(SP_TOKEN, "");

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utils.serverUrl("http://203.0.113.10:8088/app/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        //实例化请求接口对象
        MgrService requestService = retrofit.create(MgrService.class);
        requestService.getClassNoticeList(token,
                mLoginEntity.getSchoolId() + "",
                mLoginEntity.getId() + "",
                classId,
                pageIndex + "",
                "100").enqueue(new Callback<NoticeDataRootBean>() {
            @Override
            public void onResponse(Call<NoticeDataRootBean> call, Response<NoticeDataRootBean> response) {
                if (response.isSuccessful()) {
                    if (Integer.valueOf(response.body().getCode()) == 500) {
                        Utils.displayLoginInvalid(TClassNoticeActivity.this);
                    } else {
                        // Applies a reply only if it has data and the requested class still
                        // matches the current selection. For example, tapping class 5 and then 7
                        // drops a late reply for 5. The server's order is reversed before the rows
                        // are shown.
                        if (response.body().getData() != null && classId.equals(TClassNoticeActivity.this.classId + "")) {
                            mList.clear();
                            mList.addAll(response.body().getData());
                            Collections.reverse(mList);
                            Log.e(TAG, "+mList.size() =  "+mList.size());
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }

                    }
                }
                // Runs for every reply, including non-2xx and the 500 case, so the refresh
                // indicator always stops.
                xry.refreshComplete();
            }

            @Override
            public void onFailure(Call<NoticeDataRootBean> call, Throwable t) {
                Log.e(TAG, "---" + t.toString());
                xry.refreshComplete();
            }
        });
    }

    /**
     * The server deletes by notice id. The local row is then found by that same id, not by
     * position.
     */
    public void deleteClassNotice(int id,final int positon) {
        SharedPreferences ter = getSharedPreferences("login", MODE_PRIVATE);
        String token = ter.getString(SP_TOKEN, "");

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utils.serverUrl("http://203.0.113.10:8088/app/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        //实例化请求接口对象
        MgrService requestService = retrofit.create(MgrService.class);
        requestService.deleteClassNotice(token,
                id + "").enqueue(new Callback<Generic>() {
            @Override
            public void onResponse(Call<Generic> call, Response<Generic> response) {
                if (response.isSuccessful()) {
                    if (Integer.valueOf(response.body().getCode())==500){
                        displayLoginInvalid(TClassNoticeActivity.this);
                    }else if (response.body().getCode()==200){
                        Toast.makeText(TClassNoticeActivity.this,"删除通知成功!",Toast.LENGTH_SHORT).show();
                        // Waits 500 ms after the success toast before removing the row, then
                        // removes the first row whose id matches, if any.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                for (int i = 0; i < mList.size(); i++) {
                                    if (mList.get(i).getId() == id) {
                                        mList.remove(i);
                                        break;
                                    }
                                }
                                adapter.notifyDataSetChanged();
                            }
                        }, 500);
                    }
                    else {
                        Toast.makeText(TClassNoticeActivity.this,"删除通知失败!",Toast.LENGTH_SHORT).show();
                    }
                }
            }
            @Override
            public void onFailure(Call<Generic> call, Throwable t) {
                // On a network failure the error is logged and a toast is shown; the list is left
                // unchanged.
                Log.e(TAG, "---" + t.toString());
                Toast.makeText(TClassNoticeActivity.this,"网络请求失败!",Toast.LENGTH_SHORT).show();
            }
        });
    }
}
