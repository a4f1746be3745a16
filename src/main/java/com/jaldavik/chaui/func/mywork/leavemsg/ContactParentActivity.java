/*
 * Lets a teacher pick one of their classes from a horizontal strip and then reach any student's
 * parents by phone or message. The strip is built from the login record, and tapping a class sets
 * classId and reloads mList from the server. Each student row's dial or message action fetches the
 * parents into parentList and opens an action sheet. studentsCall records the latest student
 * request, so a late reply for a previously chosen class is not mixed into the current list.
 * classId stays null until a class is tapped, so pull-to-refresh loads nothing before that.
 */
package com.jaldavik.chaui.func.mywork.leavemsg;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.jaldavik.chaui.R;
import com.jaldavik.chaui.adapter.StudentInfoAdapter;
import com.jaldavik.chaui.model.ChildParents;
import com.jaldavik.chaui.model.ChildParentsRootBean;
import com.jaldavik.chaui.model.teacher.PLmsgListData;
import com.jaldavik.chaui.model.teacher.StudentInfo;
import com.jaldavik.chaui.model.teacher.StudentInfoBean;
import com.jaldavik.chaui.model.teacher.TeacherClassInfo;
import com.jaldavik.chaui.model.teacher.TeacherLoginEntity;
import com.jaldavik.chaui.third.horizontal.ClassInfoAdapter;
import com.jaldavik.chaui.third.horizontal.HorizontalListView;
import com.jaldavik.chaui.util.MgrService;
import com.jaldavik.chaui.util.NavigationView;
import com.jaldavik.chaui.util.ToastUtil;
import com.jaldavik.chaui.util.Utils;
import com.jaldavik.chaui.util.XRecyclerViewTool;
import com.jaldavik.chaui.widget.ActionSheetDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ContactParentActivity extends AppCompatActivity {

    private static final String TAG = "ContactParentActivity";
    private NavigationView navigationView;
    /**
     * Students of the selected class in display order. Row click listeners read it by adapter
     * position.
     */
    private ArrayList<StudentInfo> mList = new ArrayList<>();
    private XRecyclerView xry;
    private StudentInfoAdapter adapter;
    private HorizontalListView myHorizontalView;
    private ClassInfoAdapter classAdapter;
    /**
     * Parents of the student last looked up. Each successful lookup replaces it, and it is read
     * again when a sheet item is clicked.
     */
    private List<ChildParents> parentList = new ArrayList<>(); //联系方式列表
    /**
     * Selected class, null until the user taps an entry in the class strip.
     */
    private Integer classId = null;
    /**
     * Most recent students request. Callbacks belonging to any other call return early.
     */
    private Call<StudentInfoBean> studentsCall = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_parent);
        navigationView = (NavigationView) super.findViewById(R.id.nav);
        navigationView.setTitle("联系家长");
        navigationView.setClickCallback(new NavigationView.ClickCallback() {
            @Override
            public void onBackClick() {
                ContactParentActivity.this.finish();
            }

            @Override
            public void onRightClick() {
            }
        });
        xry = (XRecyclerView) findViewById(R.id.sxry);
        XRecyclerViewTool.initLoadAndMore(this, xry,
                "拼命为小主加载ing", "加载完毕....",false);
        xry.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The list is cleared before reloading, because the response handler appends and
                // then reverses the whole list.
                mList.clear();
                adapter.notifyDataSetChanged();
                // With no class chosen yet, the refresh is ended at once. This is what happens to
                // the refresh started in onCreate.
                if (classId != null){
                    getClassStudents(classId+"");
                }else{
                    xry.refreshComplete();
                }
            }

            @Override
            public void onLoadMore() {
                // The student request has no paging, so load-more only ends the loading indicator.
                xry.refreshComplete();
            }
        });
        // Current teacher's login record, taken from Utils.tLoginEntities. Its school id is used
        // for the adapter, the parent lookups and the student requests.
        final TeacherLoginEntity data = Utils.tLoginEntities.get(Utils.USER_NUM);
        adapter = new StudentInfoAdapter(this, mList,data.getSchoolId(),true);
        xry.setLayoutManager(new LinearLayoutManager(this));
        // Dial passes type 0 and message passes type 1 to getChildParents, which carries the type
        // through to the action sheet.
        adapter.setDialOnItemClickListener(new StudentInfoAdapter.OnDialItemClickListener() {
            @Override
            public void setOnItemClickListener(int pos) {

                    StudentInfo plmsgListData = mList.get(pos);
                //根据学生id查询他的联系人列表
                String sdid = ""+data.getSchoolId();
                String stuId = ""+plmsgListData.getId();
                String studentName = plmsgListData.getStudentName();
                getChildParents(sdid,stuId,studentName,0);
            }
        });
        adapter.setMsgOnItemClickListener(new StudentInfoAdapter.OnMsgItemClickListener() {
            @Override
            public void setOnItemClickListener(int pos) {

                    StudentInfo plmsgListData = mList.get(pos);
                //根据学生id查询他的联系人列表
                String sdid = ""+data.getSchoolId();
                String stuId = ""+plmsgListData.getId();
                String studentName = plmsgListData.getStudentName();
                getChildParents(sdid,stuId,studentName,1);
            }
        });
        xry.setAdapter(adapter);
        // Runs before the class strip exists and while classId is null, so it only shows and then
        // ends the refresh indicator.
        xry.refresh();
        classSelectView();
    }

    /**
     * Builds the class strip. The teacher's own class comes first when the record has one,
     * followed by each getTclist entry whose class id is not already present. For example, own
     * class 5 and a list of 5, 7, 7 give the strip 5, 7. With no classes at all a toast is shown,
     * and the strip gets no adapter or listener.
     */
    private void classSelectView() {
        final TeacherLoginEntity data = Utils.tLoginEntities.get(Utils.USER_NUM);
        final List<TeacherClassInfo> ftcList = new ArrayList<>();
        if (data.getClassId() != null){
            TeacherClassInfo tcInfo = new TeacherClassInfo();
            tcInfo.setClassId(data.getClassId());
            tcInfo.setClassName(data.getClassName());
            tcInfo.setGradeIndex(data.getGradeIndex());
            tcInfo.setStudyLevel(data.getStudyLevel());
            ftcList.add(tcInfo);
        }

        for(int i=0;i<data.getTclist().size();i++){
            TeacherClassInfo tcInfo = data.getTclist().get(i);
            boolean isAdd = true;
            for (int j=0;j<ftcList.size();j++){
                TeacherClassInfo ntcInfo = ftcList.get(j);
                Log.e(TAG, "+tcInfo.getClassId() =  "+tcInfo.getClassId());
                Log.e(TAG, "+ntcInfo.getClassId() =  "+ntcInfo.getClassId());
                // Duplicates are found by comparing ids with equals, and a match against any
                // earlier entry drops this one.
                if(tcInfo.getClassId().equals(ntcInfo.getClassId())){
                    isAdd = false;
                }
            }
            if(isAdd){
                ftcList.add(tcInfo);
            }
        }
        if(ftcList.size() <=0){
            ToastUtil.getInstance().show("您还没有加入任何班级！");
            return;
        }
        myHorizontalView = (HorizontalListView)findViewById(R.id.my_horizontal_cp);
        classAdapter = new ClassInfoAdapter(ContactParentActivity.this,ftcList);
        myHorizontalView.setAdapter(classAdapter);
        myHorizontalView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows are cleared at once, and the request started here replaces studentsCall, so
                // any reply for the previously chosen class is ignored.
                classId = ftcList.get(position).getClassId();
                mList.clear();
                adapter.notifyDataSetChanged();
                getClassStudents(classId+"");
            }
        });
    }

    //获取班级学生信息
    private void getClassStudents(String classIdS) {
        // Starts an asynchronous load of one class's students. The token comes from the "login"
        // preferences, or an empty string if it is missing. A new Retrofit client with a Gson
        // converter is built each time.
        TeacherLoginEntity data = Utils.tLoginEntities.get(Utils.USER_NUM);
        SharedPreferences login = getSharedPreferences("login", MODE_PRIVATE);
        String token = login.getString(Utils.SP_TOKEN, "");
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Utils.serverUrl("http://203.0.113.10:8088/app/"))
                .addConverterFactory(GsonConverterFactory.create()).build();
        MgrService mgrService = retrofit.create(MgrService.class);
        Call<StudentInfoBean> call = mgrService.getClassStudents(token, classIdS, data.getSchoolId() + "");
        // Stored before enqueue so the callbacks can compare against it. If the user taps class A
        // and then class B, A's late reply finds studentsCall pointing at B's call and is ignored.
        studentsCall = call;
        call.enqueue(new Callback<StudentInfoBean>() {
            @Override
            public void onResponse(Call<StudentInfoBean> call, Response<StudentInfoBean> response) {
                // A superseded call also skips refreshComplete, and the current call's callback
                // ends the indicator instead.
                if (call != studentsCall) {
                    return;
                }
                if (response.isSuccessful()) {
                    // A 2xx reply can still carry code 500 in its body. That code is handed to
                    // Utils.displayLoginInvalid instead of filling the list.
                    Integer code = Integer.valueOf(response.body().getCode());
                    if (code == 500) {
                        Utils.displayLoginInvalid(ContactParentActivity.this);
                    } else {
                        if (response.body().getData() != null) {

                            mList.addAll(response.body().getData());
                            // The whole list is reversed after appending. As it was cleared first,
                            // a reply of a, b, c displays as c, b, a.
                            Collections.reverse(mList);
                            Log.e(TAG, "+mList.size() =  " + mList.size());
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
                // Reached on every path of a current response, so the indicator stops even when
                // nothing was added.
                xry.refreshComplete();
            }

            @Override
            public void onFailure(Call<StudentInfoBean> call, Throwable t) {
                if (call != studentsCall) {
                    return;
                }
                Log.e(TAG, "---" + t.toString());
                xry.refreshComplete();
            }
        });
    }

    /**
     * Looks up one student's parents. A body code of 500 goes to the login-invalid handling, and
     * any other code clears parentList. Only code 200 refills it from the response, opening the
     * sheet when the list is non-empty and showing a toast when it is empty.
     */
    private void getChildParents(String sdid, String stuId, final String studentName, final int type) {
        SharedPreferences login = getSharedPreferences("login", MODE_PRIVATE);
        String token = login.getString(Utils.SP_TOKEN,"");

        Retrofit retrofit = new Retrofit.Builder().baseUrl(Utils.serverUrl("http://203.0.113.10:8088/app/"))
                .addConverterFactory(GsonConverterFactory.create()).build();
        MgrService mgrService = retrofit.create(MgrService.class);
        Call<ChildParentsRootBean> call = mgrService.getChildParents(token,sdid,stuId);
        call.enqueue(new Callback<ChildParentsRootBean>() {
            @Override
            public void onResponse(Call<ChildParentsRootBean> call, Response<ChildParentsRootBean> response) {
                if(response.isSuccessful()){
                    Integer code = response.body().getCode();
                    if (code == 500){
                        Utils.displayLoginInvalid(ContactParentActivity.this);
                    }else {
                        parentList.clear();
                        if (code == 200){
                            parentList = response.body().getData();
                            Log.e("getChildParents", "parentList.size() = "+parentList.size());
                            if(parentList.size()>0){
                                selectDialParent(studentName,type);
                            }else {
                                Toast.makeText(ContactParentActivity.this, "该学生没有家长联系方式!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                }
            }
            @Override
            public void onFailure(Call<ChildParentsRootBean> call, Throwable t) {
                // Network or parsing failures show a toast; an unsuccessful HTTP status is dropped
                // silently in onResponse.
                Toast.makeText(ContactParentActivity.this, "网络请求失败!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds one sheet item per parent, labelled with the student's name followed by
     * Utils.getRelationshipName of that parent's type.
     */
    private void selectDialParent(String studentName, final int type) {
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(this);
        actionSheetDialog.builder().setCancelable(false).setCanceledOnTouchOutside(true);
        for (int i = 0; i<parentList.size();i++) {
            actionSheetDialog.addSheetItem(studentName + Utils.getRelationshipName(parentList.get(i).getParentType()),
                    ActionSheetDialog.SheetItemColor.Blue,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            Log.e(TAG, "which = "+which);
                            Log.e(TAG, "parentList.size() = "+parentList.size());
                            // which is treated as 1-based, so which 1 selects parentList index 0.
                            // The list is read at click time; if a newer lookup has left it
                            // shorter, the bound check shows a failure toast.
                            int index = which - 1;
                            if (index<parentList.size()){
                                ChildParents parents = parentList.get(index);
                                // Type 0 came from the dial action, and any other value builds a
                                // message target.
                                if (type == 0){
                                    callPhone(parents.getPhoneNumber());
                                }else{
                                    // The target holds the parent's type and id, the student's
                                    // name, and the teacher's school and staff ids. It is passed
                                    // to TLeavemsgActivity as the "dataBean" extra.
                                    PLmsgListData bean = new PLmsgListData();
                                    final TeacherLoginEntity data = Utils.tLoginEntities.get(Utils.USER_NUM);
                                    bean.setParentType(parents.getParentType());
                                    bean.setStudentName(studentName);
                                    bean.setSchoolId(data.getSchoolId());
                                    bean.setParentId(parents.getId());
                                    bean.setStaffId(data.getId());
                                    Intent intent = new Intent(ContactParentActivity.this, TLeavemsgActivity.class);
                                    intent.putExtra("dataBean", bean);
                                    startActivity(intent);
                                }
                            }else{
                                Toast.makeText(ContactParentActivity.this, "操作失败!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }
        actionSheetDialog.show();
    }

    public void callPhone(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in, and the user places the
        // call, so no call permission is required.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }
}
