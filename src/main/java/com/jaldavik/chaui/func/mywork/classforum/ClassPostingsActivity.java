/*
 * Shows a teacher's class forum: a horizontal strip of the teacher's classes above a
 * pull-to-refresh list of posts for the class that is picked. Picking a class stores its id in
 * classId, clears mList and fetches that class's posts over Retrofit. A reply is applied only if
 * it is for the class still selected. mList is the same list object the adapter draws from, so
 * each clear, fill or removal followed by notifyDataSetChanged updates the screen. Deleting a post
 * asks for confirmation, sends a delete request, and on success removes the post with that id from
 * mList after a 500 ms delay.
 */
package com.jaldavik.chaui.func.mywork.classforum;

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
import com.jaldavik.chaui.func.mychild.classforum.CpostingsDetailsActivity;
import com.jaldavik.chaui.model.Generic;
import com.jaldavik.chaui.model.teacher.ClassPostingsBean;
import com.jaldavik.chaui.model.teacher.ClassPostingsData;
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

public class ClassPostingsActivity extends AppCompatActivity {
    private  static  final  String  TAG = "ClassPostingsActivity";
    /**
     * Sent as the page number of the list request, which also asks for a page size of 100.
     */
    private int  pageIndex = 0;
    private NavigationView navigationView;
    private XRecyclerView  xry;
    private ClassPostingsAdapter adapter;
    /**
     * Shared by reference with the adapter; positions reported by the adapter's click callbacks
     * index into this list.
     */
    private ArrayList<ClassPostingsData>  mList = new ArrayList<>();
    private HorizontalListView myHorizontalView;
    private ClassInfoAdapter   classAdapter;
    /**
     * Null until a class is tapped in the horizontal strip. While it is null, a pull-to-refresh
     * fetches nothing.
     */
    private Integer classId = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_postings);
        navigationView = (NavigationView) super.findViewById(R.id.nav);
        navigationView.setTitle("班级论坛");
        navigationView.setClickCallback(new NavigationView.ClickCallback() {
            @Override
            public void onRightClick() {
                Intent intent = new Intent(ClassPostingsActivity.this, TCpostingsReleaseActivity.class);
                intent.putExtra("type",0);
                startActivity(intent);
            }

            @Override
            public void onBackClick() {
                finish();
            }
        });
        // The logged-in teacher; its id is passed to the adapter as the string it compares with
        // each post's staff id to decide whether a delete button shows.
        TeacherLoginEntity mTeacherLoginEntity =  Utils.tLoginEntities.get(Utils.USER_NUM);
        xry = (XRecyclerView) findViewById(R.id.cpry);
        XRecyclerViewTool.initLoadAndMore(this,xry,"拼命为小主加载ing","加载完毕....",false);

        //添加事件监听，监听下拉和上拉事件
        xry.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Clears the old posts first so another class's posts do not stay on screen. With
                // no class picked, only the refresh spinner is stopped.
                mList.clear();
                adapter.notifyDataSetChanged();
                if (classId != null) {
                    getClassPostingsList("" + String.valueOf(classId));
                }else{
                    xry.refreshComplete();
                }
            }

            @Override
            public void onLoadMore() {
                // Load-more fetches nothing and only ends the spinner; every post arrives in the
                // single 100-item page from getClassPostingsList.
                xry.refreshComplete();
            }
        });

        adapter = new ClassPostingsAdapter(this,mList,0,""+mTeacherLoginEntity.getId());
        xry.setAdapter(adapter);
        // If the refresh listener runs now, classId is still null, so it only completes the
        // refresh.
        xry.refresh();
        // From here the field holds this second adapter. It receives both click listeners and is
        // the one attached at the end of onCreate. Because both adapters wrap the same mList, the
        // data is the same.
        adapter = new ClassPostingsAdapter(this,mList,0,""+mTeacherLoginEntity.getId());
        xry.setLayoutManager(new LinearLayoutManager(this));

        adapter.setOnItemClickListener(new ClassPostingsAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener( int position) {
                // Valid because the adapter and this activity share mList, so the adapter position
                // is a direct index.
                ClassPostingsData dataBean = mList.get(position);

                Intent intent = new Intent(ClassPostingsActivity.this, CpostingsDetailsActivity.class);
                // The whole post object goes to the detail screen as an extra, so
                // ClassPostingsData must be Serializable or Parcelable for putExtra to accept it.
                intent.putExtra("dataBean",dataBean);
                intent.putExtra("relayerType",0);
                startActivity(intent);
            }
        });

        adapter.setOnDeleteItemClickListener(new ClassPostingsAdapter.OnDeleteItemClickListener() {
            @Override
            public void setOnItemClickListener(int position) {
                // Copied into a final local so the dialog's anonymous listener can capture it.
                final int postion_ = position;
                ClassPostingsData dataBean = mList.get(position);
                new CommonDialog(ClassPostingsActivity.this).builder()
                        .setTitle("提示")
                        .setContentMsg("确定删除当前帖子").setPositiveBtn("确认", new CommonDialog.OnPositiveListener()
                        {
                            @Override
                            public void onPositive(View view)
                            {
                                // The position is passed along, but the success callback finds the
                                // row by post id.
                                deleteClassPostings(dataBean.getId(),postion_);
                            }
                        }).setNegativeBtn("取消", new CommonDialog.OnNegativeListener() {
                    @Override
                    public void onNegative(View view) {
                    }
                }
                ).show();

            }
        });

        xry.setAdapter(adapter);

        classSelectView();
    }

    /**
     * Builds a class list without duplicate ids and shows it in the horizontal strip. The
     * teacher's own class comes first when its id is non-null, then each tclist entry whose class
     * id is not already present. Example: own class 7 and a tclist with ids 7, 9, 9 give the list
     * 7, 9. Every tclist entry needs a non-null class id because equals is called on it.
     */
    private void classSelectView()
    {
        TeacherLoginEntity mTeacherLoginEntity =  Utils.tLoginEntities.get(Utils.USER_NUM);

        final List<TeacherClassInfo>  ftcList = new ArrayList<>();
        if(mTeacherLoginEntity.getClassId() != null ){
            TeacherClassInfo cInfo = new TeacherClassInfo();
            cInfo.setClassId(mTeacherLoginEntity.getClassId());
            cInfo.setClassName(mTeacherLoginEntity.getClassName());
            cInfo.setGradeIndex(mTeacherLoginEntity.getGradeIndex());
            cInfo.setStudyLevel(mTeacherLoginEntity.getStudyLevel());
            ftcList.add(cInfo);
        }


        for (int i = 0; i <mTeacherLoginEntity.getTclist().size(); i++) {
           TeacherClassInfo tcInfo = mTeacherLoginEntity.getTclist().get(i);
            boolean isNew = true;
            // 判断班级的id是否相同 ，相同的即为已经存在，不重复添加
            for (int j = 0; j < ftcList.size(); j++) {
                TeacherClassInfo ntcInfo = ftcList.get(j);
                Log.e(TAG, "+tcInfo.getClassId() =  " + tcInfo.getClassId());
                Log.e(TAG,"+ntcInfo.getClassId() =  " +ntcInfo.getClassId());
                if (tcInfo.getClassId().equals(ntcInfo.getClassId())) {
                    isNew = false;
                }
            }

            if (isNew == true) {
                ftcList.add(tcInfo);
            }
        }

        // The right navigation button opens the new-post screen, so it is shown only when the
        // teacher has at least one class. Otherwise a toast says no class has been joined.
        if (ftcList.size() > 0){

            navigationView.setRightViewVisible();
            myHorizontalView = (HorizontalListView) findViewById(R.id.my_horizontal);
            classAdapter = new ClassInfoAdapter(this, ftcList);
            myHorizontalView.setAdapter(classAdapter);
            myHorizontalView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The position indexes ftcList, the same list given to ClassInfoAdapter, so it
                    // maps directly to the tapped class.
                    classId = ftcList.get(position).getClassId();
                    mList.clear();
                    adapter.notifyDataSetChanged();
                    getClassPostingsList("" + String.valueOf(classId));
                }
            });

        }else{

            ToastUtil.getInstance().show("您还没有加入任何班级！");
        }


    }

   /**
    * Fetches one page of posts for the given class id (passed as a string). It sends the saved
    * login token, the teacher's school id, the page index and a page size of 100. A new Retrofit
    * client is built on every call.
    */
   private void getClassPostingsList(final String classId)
    {
        TeacherLoginEntity mTeacherLoginEntity =  Utils.tLoginEntities.get(Utils.USER_NUM);
        SharedPreferences sharedPreferences = getSharedPreferences("login",MODE_PRIVATE);
        // Falls back to an empty token when the "login" preferences have no saved token.
        String mToken = sharedPreferences.getString(Utils.SP_TOKEN,"");

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utils.serverUrl("http://203.0.113.10:8088/app/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        MgrService service = retrofit.create(MgrService.class);

        Call<ClassPostingsBean> call = service.getClassPostingsList(mToken,""+mTeacherLoginEntity.getSchoolId(),classId,""+pageIndex,"100");
        call.enqueue(new Callback<ClassPostingsBean>() {
            @Override
            public void onResponse(Call<ClassPostingsBean> call, Response<ClassPostingsBean> response) {
                if (response.isSuccessful()) {
                    // A body code of 500 is handled as an expired or invalid login rather than as
                    // a data error.
                    if(Integer.valueOf(response.body().getCode()) == 500 ){
                        Utils.displayLoginInvalid(ClassPostingsActivity.this);
                    }else{
                        // Drops late replies for a class that is no longer selected. Example:
                        // tapping class 3 and then class 5 means a reply for "3" fails the check
                        // against "5" and is ignored.
                        if(response.body().getData() != null && classId.equals(ClassPostingsActivity.this.classId + "")) {
                            Log.e(TAG, "+getData().size() =  " + response.body().getData().size());
                            // An empty result leaves the list as it was cleared before the
                            // request, so the screen stays blank.
                            if (response.body().getData().size() > 0) {

                                mList.clear();
                                mList.addAll(response.body().getData());
                                // The posts are shown in the reverse of the order the server
                                // returned them.
                                Collections.reverse(mList);
                                Log.e(TAG, "+mList.size() =  " + mList.size());
                                if (xry != null) {
                                    adapter.notifyDataSetChanged();
                                }

                            }
                        }
                    }
                }
                // Reached on every response, including unsuccessful and rejected ones, so the
                // refresh spinner always stops.
                xry.refreshComplete();
            }

            @Override
            public void onFailure(Call<ClassPostingsBean> call, Throwable t) {
                Log.e(TAG, "---" + t.toString());
                xry.refreshComplete();
            }
        });
    }

    /**
     * Sends a delete request for the post id with the saved token. A body code of 500 shows the
     * invalid-login handling, 200 removes the post locally, and any other code shows a failure
     * toast. Network failure shows a network-error toast. An unsuccessful HTTP status shows
     * nothing.
     */
    public void deleteClassPostings(int id,final int position)
    {
        SharedPreferences sharedPreferences = getSharedPreferences("login",MODE_PRIVATE);
        String mToken = sharedPreferences.getString(Utils.SP_TOKEN,"");

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utils.serverUrl("http://203.0.113.10:8088/app/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        MgrService service = retrofit.create(MgrService.class);

        Call<Generic> call = service.deleteClassPostings(mToken,""+id);

        call.enqueue(new Callback<Generic>() {
            @Override
            public void onResponse(Call<Generic> call, Response<Generic> response) {
                if (response.isSuccessful()) {
                    if(Integer.valueOf(response.body().getCode()) == 500 ){
                        Utils.displayLoginInvalid(ClassPostingsActivity.this);
                    }else {
                        if (response.body().getCode() == 200) {

                            Toast.makeText(ClassPostingsActivity.this, "删除帖子成功!", Toast.LENGTH_SHORT).show();
                            // Waits 500 ms after the success toast before removing the row from
                            // the list.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Searches by post id instead of using the passed position, so
                                    // the matching post is removed even if mList changed after the
                                    // dialog opened. Only the first match is removed.
                                    for (int i = 0; i < mList.size(); i++) {
                                        if (mList.get(i).getId() == id) {
                                            mList.remove(i);
                                            break;
                                        }
                                    }
                                    adapter.notifyDataSetChanged();

                                };
                            },500);

                        } else {

                            Toast.makeText(ClassPostingsActivity.this, "删除帖子失败!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }



            }

            @Override
            public void onFailure(Call<Generic> call, Throwable t) {
                Log.e(TAG, "---" + t.toString());
                Toast.makeText(ClassPostingsActivity.this, "网络请求失败!", Toast.LENGTH_SHORT).show();
            }
        });
    }



}
