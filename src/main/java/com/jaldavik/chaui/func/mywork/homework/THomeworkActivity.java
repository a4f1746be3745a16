/*
 * Teacher screen that lists the homework of a chosen class, with a class picker, pull-to-refresh,
 * opening of details and deletion. onCreate sets up the navigation bar, whose right button opens
 * ReleaseHomeworkActivity, prepares the XRecyclerView and its HomeWorkAdapter over mList, then
 * starts a refresh and builds the class picker. classId is null at first, so that first refresh
 * ends without a request; tapping a class sets classId and fetches its homework. getHomeworkList
 * replaces mList with the reversed response, but only while the response still matches the
 * selected class. deleteHomework asks the server to delete an item and removes it from mList half
 * a second after a success.
 */
package com.jaldavik.chaui.func.mywork.homework;

import android.content.Context;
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
import com.jaldavik.chaui.databinding.ActivityTHomeworkBinding;
import com.jaldavik.chaui.func.mychild.homework.HomeWorkAdapter;
import com.jaldavik.chaui.func.mychild.homework.HomewrokDetailsActivity;
import com.jaldavik.chaui.model.Generic;
import com.jaldavik.chaui.model.HomeworkData;
import com.jaldavik.chaui.model.HomeworkRootBean;
import com.jaldavik.chaui.model.teacher.TeacherClassInfo;
import com.jaldavik.chaui.model.teacher.TeacherLoginEntity;
import com.jaldavik.chaui.third.horizontal.ClassInfoAdapter;
import com.jaldavik.chaui.third.horizontal.HorizontalListView;
import com.jaldavik.chaui.util.MgrService;
import com.jaldavik.chaui.util.NavigationView;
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

public class THomeworkActivity extends AppCompatActivity {
    private static final String TAG = "THomeworkActivity";
    private NavigationView navigationView;
    private ActivityTHomeworkBinding  binding;
    /**
     * Stays 0 in this class, so every request asks for page 0 with a page size of 100.
     */
    private int pageIndex = 0;
    private HomeWorkAdapter adapter;
    /**
     * Shared by reference with HomeWorkAdapter; every change is made in place and followed by
     * notifyDataSetChanged.
     */
    private ArrayList<HomeworkData> mList = new ArrayList<HomeworkData>();
    private XRecyclerView xry;
    /**
     * Null until a class is tapped; the refresh handler fetches only when it is set.
     */
    private Integer classId = null;
    private HorizontalListView myHorizontalView;
    private ClassInfoAdapter classAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTHomeworkBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        navigationView = (NavigationView) super.findViewById(R.id.nav);
        navigationView.setRightViewVisible();
        navigationView.setTitle("发布作业");
        navigationView.setClickCallback(new NavigationView.ClickCallback() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {
                Intent chIntent=new Intent(THomeworkActivity.this, ReleaseHomeworkActivity.class);
                chIntent.putExtra("type",2);
                startActivity(chIntent);
            }
        });

        // The adapter receives this teacher's id as a string.
        TeacherLoginEntity teaEntity = Utils.tLoginEntities.get(Utils.USER_NUM);

        xry = (XRecyclerView)findViewById(R.id.thwry);
        XRecyclerViewTool.initLoadAndMore(THomeworkActivity.this,xry,"拼命为小主加载ing","加载完毕....",false);
        xry.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The list is cleared before the request so old rows disappear even if the fetch
                // then fails.
                mList.clear();
                adapter.notifyDataSetChanged();
                if (classId !=null) {
                    getHomeworkList(classId + "");
                }else
                    xry.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // Load-more only ends the loading state; no further page is requested.
                xry.refreshComplete();
            }
        });
        adapter = new HomeWorkAdapter(this,mList,0,teaEntity.getId() + "");
        xry.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnItemClickListener(new HomeWorkAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(int position) {
                HomeworkData dataBean =  mList.get(position);
                Intent intent = new Intent(THomeworkActivity.this, HomewrokDetailsActivity.class);
                // putExtra accepts HomeworkData only because it is Serializable or Parcelable;
                // isParent false marks the detail screen as opened from the teacher side.
                intent.putExtra("dataBean", dataBean);
                intent.putExtra("isParent",false);
                startActivity(intent);
            }
        });
        adapter.setOnDeleteItemClickListener(new HomeWorkAdapter.OnDeleteItemClickListener() {
            @Override
            public void setOnItemClickListener(final int position) {
                // The item is captured before the dialog opens; deletion then finds the row by its
                // id rather than by position.
                final HomeworkData dataBean =  mList.get(position);
                CommonDialog dialog = new CommonDialog(THomeworkActivity.this).builder()
                        .setTitle("提示").setContentMsg("确定删除当前作业")
                        .setPositiveBtn("确认", new CommonDialog.OnPositiveListener() {
                            @Override
                            public void onPositive(View v) {
                                deleteHomework(dataBean.getId(),position);
                            }
                        })
                        .setNegativeBtn("取消", new CommonDialog.OnNegativeListener() {
                            @Override
                            public void onNegative(View v) {
                            }
                        });
                dialog.show();
            }
        });
        xry.setAdapter(adapter);
        // Runs after setAdapter because onRefresh calls adapter.notifyDataSetChanged; with classId
        // still null it completes immediately.
        xry.refresh();
        classSelectView();
    }



    /**
     * Builds the class picker from the teacher's class list, keeping only the first entry for each
     * class id. Example: class ids [3, 5, 3] give [3, 5]. Every entry is checked against all
     * entries kept so far.
     */
    private void classSelectView() {
        TeacherLoginEntity teaEntity = Utils.tLoginEntities.get(Utils.USER_NUM);
        final List ftcList = new ArrayList();
        for (int i = 0; i < teaEntity.getTclist().size(); i++) {
            TeacherClassInfo tcInfo = teaEntity.getTclist().get(i);
            boolean isTtu = true;
            for (int j = 0; j < ftcList.size(); j++) {
                TeacherClassInfo ntcInfo = (TeacherClassInfo) ftcList.get(j);
                Log.e(TAG,"+tcInfo.getClassId() =  "+tcInfo.getClassId());
                Log.e(TAG,"+ntcInfo.getClassId() =  "+ntcInfo.getClassId());
                // equals compares the boxed ids by value, so two distinct objects holding the same
                // number count as duplicates.
                if (tcInfo.getClassId().equals(ntcInfo.getClassId())) {
                    isTtu = false;
                }
            }
            if (isTtu) {
                ftcList.add(tcInfo);
            }
        }
        myHorizontalView = (HorizontalListView) findViewById(R.id.my_horizontal1);
        classAdapter = new ClassInfoAdapter(this, ftcList);
        myHorizontalView.setAdapter(classAdapter);
        myHorizontalView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a class stores its id, empties the list and fetches that class's
                // homework.
                classId = ((TeacherClassInfo) ftcList.get(position)).getClassId();
                mList.clear();
                adapter.notifyDataSetChanged();
                getHomeworkList(classId+"");
            }
        });
    }
    private void getHomeworkList(final String classId) {
        TeacherLoginEntity teaEntity = Utils.tLoginEntities.get(Utils.USER_NUM);
        SharedPreferences sp = getSharedPreferences("login", Context.MODE_PRIVATE);
        String token = sp.getString(Utils.SP_TOKEN, "");

        Retrofit retrofit = new Retrofit.Builder().baseUrl(Utils.serverUrl("http://203.0.113.10:8088/app/"))
                .addConverterFactory(GsonConverterFactory.create()).build();
        MgrService service = retrofit.create(MgrService.class);
        // Sends school id, teacher id, class id, page index and a page size of 100, all as
        // strings.
        Call<HomeworkRootBean> classCall = service.getHomeworkList(token,teaEntity.getSchoolId() + "",teaEntity.getId()
                + "",classId,pageIndex+"",100+"");
        classCall.enqueue(new Callback<HomeworkRootBean>() {
            @Override
            public void onResponse(Call<HomeworkRootBean> call, Response<HomeworkRootBean> response) {
                if (response.isSuccessful()) {
                    if (Integer.valueOf(response.body().getCode())==500){
                        Utils.displayLoginInvalid(THomeworkActivity.this);
                    }else {
                        // Drops responses for a class that is no longer selected. Example: the
                        // user taps class 3, then class 5 before the reply for 3 arrives; "3" does
                        // not equal "5", so that reply is ignored.
                        if (response.body().getData() != null && classId.equals(THomeworkActivity.this.classId + "")) {
                            Log.e(TAG,"+getData().size() =  "+response.body().getData().size());
                            // An empty result leaves mList as it is, which is already empty after
                            // a refresh or a class tap.
                            if (response.body().getData().size()>0) {
                                mList.clear();
                                mList.addAll(response.body().getData());
                                // The server's order is flipped for display, e.g. [A, B, C] is
                                // shown as [C, B, A].
                                Collections.reverse(mList);
                                Log.e(TAG,"+mList.size() =  "+mList.size());
                                if (xry != null)
                                    adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
                // Runs for every outcome of a delivered response, including errors and stale
                // replies, so the refresh spinner always stops.
                xry.refreshComplete();
            }
            @Override
            public void onFailure(Call<HomeworkRootBean> call, Throwable t) {
                Log.e(TAG, "---" + t.toString());
                xry.refreshComplete();
            }
        });
    }
    //删除作业
    public void deleteHomework(int homeWorkId,final int position) {
        // The token is read the same way as in the list fetch, and the homework id goes to the
        // server as a string.
        SharedPreferences sp = getSharedPreferences("login", Context.MODE_PRIVATE);
        String token = sp.getString(Utils.SP_TOKEN, "");

        Retrofit retrofit = new Retrofit.Builder().baseUrl(Utils.serverUrl("http://203.0.113.10:8088/app/"))
                .addConverterFactory(GsonConverterFactory.create()).build();
        MgrService service = retrofit.create(MgrService.class);
        Call<Generic> classCall = service.deleteHomework(token,homeWorkId+"");
        classCall.enqueue(new Callback<Generic>() {
            @Override
            public void onResponse(Call<Generic> call, Response<Generic> response) {
                if (response.isSuccessful()) {
                    if (Integer.valueOf(response.body().getCode())==500){
                        Utils.displayLoginInvalid(THomeworkActivity.this);
                    }else {
                        // Only body code 200 counts as success; any other code apart from 500
                        // shows the failure toast.
                        if (response.body().getCode() == 200) {
                            Toast.makeText(THomeworkActivity.this, "删除作业成功!", Toast.LENGTH_SHORT).show();
                            // The Handler is created on the main thread, so the removal runs there
                            // 500 ms after the success toast.
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    for (int i = 0; i < mList.size(); i++) {
                                        // Removes only the first entry with the deleted id; if a
                                        // refresh has already dropped it, nothing is removed but
                                        // the list is still redrawn.
                                        if (mList.get(i).getId() == homeWorkId) {
                                            mList.remove(i);
                                            break;
                                        }
                                    }
                                    adapter.notifyDataSetChanged();
                                }
                            }, 500);
                        } else {
                            Toast.makeText(THomeworkActivity.this, "删除作业失败!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<Generic> call, Throwable t) {
                Log.e(TAG, "---" + t.toString());
                Toast.makeText(THomeworkActivity.this, "网络请求失败!", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
