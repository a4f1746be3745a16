/*
 * Shows a teacher the parent messages for one class at a time, with a horizontal strip of the
 * teacher's classes above a pull-to-refresh list. Picking a class or pulling to refresh clears the
 * shared mList, tells the adapter, and calls getPLeavemsgList. That method fetches the messages
 * over Retrofit and appends them to mList when the reply arrives. listCall holds the most recent
 * request so that replies to older ones are dropped. Tapping a message passes its PLmsgListData to
 * TLeavemsgActivity.
 */
package com.jaldavik.chaui.func.mywork.leavemsg;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.jaldavik.chaui.R;
import com.jaldavik.chaui.model.teacher.PLmsgListData;
import com.jaldavik.chaui.model.teacher.PLmsgListDataBean;
import com.jaldavik.chaui.model.teacher.TeacherClassInfo;
import com.jaldavik.chaui.model.teacher.TeacherLoginEntity;
import com.jaldavik.chaui.third.horizontal.ClassInfoAdapter;
import com.jaldavik.chaui.third.horizontal.HorizontalListView;
import com.jaldavik.chaui.util.MgrService;
import com.jaldavik.chaui.util.NavigationView;
import com.jaldavik.chaui.util.ToastUtil;
import com.jaldavik.chaui.util.Utils;
import com.jaldavik.chaui.util.XRecyclerViewTool;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PLeavemsgListActivity extends AppCompatActivity {

    private NavigationView navigationView;
    private XRecyclerView xry;//(主内容)

    /**
     * Shared by reference with the adapter and only ever cleared or refilled in place, never
     * reassigned, so the adapter always draws the current contents.
     */
    private ArrayList<PLmsgListData> mList = new ArrayList<>();

    private PLeavemsgListAdapter adapter;//留言版adapter
    /**
     * Stays null until a class is tapped in the strip; because the request builds its argument
     * with "" + classId, a null here is sent as the text "null".
     */
    private Integer classId = null;//默认选中的班级
    /**
     * The latest request sent; onResponse compares its call against this to ignore replies to
     * requests that a newer one has superseded.
     */
    private Call<PLmsgListDataBean> listCall = null;

    private final static String TAG = PLeavemsgListActivity.class.getSimpleName();
    private ClassInfoAdapter classAdapter;
    private HorizontalListView myHorizontalView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p_leavemsg_list);

        //************标题和右上角文字设置************
        navigationView = super.findViewById(R.id.nav);
        navigationView.setTitle("家长留言");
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
        //************下拉刷新至尾部停止设置************
        xry = findViewById(R.id.txry);
        XRecyclerViewTool.initLoadAndMore(this, xry, "拼命为小主加载ing", "加载完毕....", false);
        xry.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Clearing before the fetch is required because the reply appends to mList rather
                // than replacing it; without it each refresh would duplicate the list.
                mList.clear();
                adapter.notifyDataSetChanged();
                getPLeavemsgList(classId);
            }



            @Override
            public void onLoadMore() {
                // Load-more fetches nothing and only ends the spinner, so the list never pages
                // beyond what one request returns.
                xry.refreshComplete();
            }
        });

        //************adapter适配************
        adapter = new PLeavemsgListAdapter(this, mList);
        adapter.setOnItemClickListener(new PLeavemsgListAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(int position) {
                // putExtra with this object requires PLmsgListData to be Serializable or
                // Parcelable; the position comes from the adapter's bind, so it indexes this same
                // mList.
                PLmsgListData dataBean = mList.get(position);
                Intent intent = new Intent(PLeavemsgListActivity.this, TLeavemsgActivity.class);
                intent.putExtra("dataBean", dataBean);
                startActivity(intent);
            }
        });
        xry.setAdapter(adapter);//adapter添加到主内容里
        // Any fetch started by this first refresh runs with classId still null, since
        // classSelectView has not built the strip and no class has been picked yet.
        xry.refresh();//刷新加载

        classSelectView();
    }

    /**
     * Builds the class strip with the teacher's own class first, if the login entity has a
     * classId, then each taught class from getTclist whose id is not already present; for example
     * own class 7 with taught classes 7 and 9 gives the strip 7, 9. When the merged list is empty
     * it shows a toast and returns before the strip gets an adapter or click listener.
     */
    private void classSelectView() {
        TeacherLoginEntity tLoginEntity = Utils.tLoginEntities.get(Utils.USER_NUM);
        List<TeacherClassInfo> ftcList = new ArrayList<>();
        if (tLoginEntity.getClassId() != null) {
            TeacherClassInfo tcInfo = new TeacherClassInfo();
            tcInfo.setClassId(tLoginEntity.getClassId());
            tcInfo.setClassName(tLoginEntity.getClassName());
            tcInfo.setGradeIndex(tLoginEntity.getGradeIndex());
            tcInfo.setStudyLevel(tLoginEntity.getStudyLevel());

            ftcList.add(tcInfo);
        }
        //合并任课班级，跳过已有的班级
        for (int i = 0; i < tLoginEntity.getTclist().size(); i++) {
            TeacherClassInfo tcInfo = tLoginEntity.getTclist().get(i);
            boolean isNew = true;
            for (int j = 0; j < ftcList.size(); j++) {
                TeacherClassInfo ntcInfo = ftcList.get(j);
                Log.e(TAG, "+tcInfo.getClassId() =  " + tcInfo.getClassId());
                Log.e(TAG, "+ntcInfo.getClassId() =  " + ntcInfo.getClassId());
                // equals is called on the taught class's id, so every entry of getTclist must have
                // a non-null classId; a match only clears isNew, and the scan continues to the
                // end.
                if (tcInfo.getClassId().equals(ntcInfo.getClassId())) {
                    isNew = false;
                }
            }
            if (isNew) {
                ftcList.add(tcInfo);
            }
        }
        if (ftcList.size() <= 0) {
            ToastUtil.getInstance().show("您还没有加入任何班级！");
            return;
        }

        myHorizontalView = (HorizontalListView) findViewById(R.id.my_horizontal_p);

        classAdapter = new ClassInfoAdapter(this, ftcList);
        myHorizontalView.setAdapter(classAdapter);
        myHorizontalView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterview, View view, int position, long id) {
                // Remembering the picked class makes later pull-to-refresh reload this same class.
                classId = ftcList.get(position).getClassId();
                mList.clear();
                adapter.notifyDataSetChanged();
                getPLeavemsgList(classId);
            }
        });
    }

    /*
     * 家长留言板列表
     * */
    private void getPLeavemsgList(Integer classId) {

        // Sends the saved token, the school id, the user id and the class id as strings, and
        // appends the reply's data to mList. A body code of 500 shows the login-invalid screen
        // instead of adding data.
        TeacherLoginEntity tLoginEntity = Utils.tLoginEntities.get(Utils.USER_NUM);
        SharedPreferences sp = getSharedPreferences("login", Context.MODE_PRIVATE);
        // If no token is saved the empty string is sent and the request still goes out.
        String token = sp.getString(Utils.SP_TOKEN, "");


        // A new Retrofit instance and service proxy are built on every fetch.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Utils.serverUrl("http://203.0.113.10:8088/app/"))
                .addConverterFactory(GsonConverterFactory.create()).build();
        MgrService mgrService = retrofit.create(MgrService.class);
        Call<PLmsgListDataBean> call = mgrService.getParentLmsgkList(token, "" + tLoginEntity.getSchoolId(),
                "" + tLoginEntity.getId(), "" + classId);
        // Recorded so that the callback can tell whether a newer fetch has since replaced this
        // one.
        listCall = call;

        call.enqueue(new Callback<PLmsgListDataBean>() {
            @Override
            public void onResponse(Call<PLmsgListDataBean> call, Response<PLmsgListDataBean> response) {
                // A stale reply returns without touching the list or the spinner; the newer
                // request's own callback ends the refresh.
                if (call != listCall) {
                    return;
                }
                if (response.isSuccessful()) {
                    // The 500 check reads the code inside the body, not the HTTP status, so it
                    // only runs for 2xx replies with a body.
                    Integer reponseCode = Integer.valueOf(response.body().getCode());
                    if (reponseCode == 500) {
                        Utils.displayLoginInvalid(PLeavemsgListActivity.this);
                    } else if (response.body().getData() != null) {
                        mList.addAll(response.body().getData());
                        Log.e(TAG, "+mList.size() =  " + mList.size());
                        if (xry != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
                // Also reached for non-2xx replies, so the spinner stops even when nothing was
                // added.
                xry.refreshComplete();
            }

            @Override
            public void onFailure(Call<PLmsgListDataBean> call, Throwable t) {
                Log.e(TAG, "---" + t.toString());
                // On a network or parse failure the list stays as it was, empty after the clear,
                // and only the spinner is stopped.
                xry.refreshComplete();
            }
        });
    }

}
