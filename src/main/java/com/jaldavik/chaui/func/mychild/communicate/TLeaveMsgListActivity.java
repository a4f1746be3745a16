/*
 * Shows a teacher's messages as a pull-to-refresh list and opens ParentTeacherActivity for a
 * tapped message. The activity and TLeavemsgListAdapter share one ArrayList instance, so rows
 * change when the activity edits that list and notifies the adapter. Each refresh empties the list
 * and then calls getPLeavemsgList, whose Retrofit callback appends the server data and stops the
 * refresh indicator. The adapter must be attached before xry.refresh() starts the first load,
 * because onRefresh calls adapter.notifyDataSetChanged.
 */
package com.jaldavik.chaui.func.mychild.communicate;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.jaldavik.chaui.R;
import com.jaldavik.chaui.model.LoginEntity;
import com.jaldavik.chaui.model.parent.TeacherLmsgFlagInfo;
import com.jaldavik.chaui.model.parent.TeacherLmsgFlagInfoRoot;
import com.jaldavik.chaui.util.MgrService;
import com.jaldavik.chaui.util.NavigationView;
import com.jaldavik.chaui.util.Utils;
import com.jaldavik.chaui.util.XRecyclerViewTool;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TLeaveMsgListActivity extends AppCompatActivity {
    private static final  String TAG="PLeavemsgListActivity";
    /**
     * The adapter receives this exact reference, so addAll and clear here change what the list
     * view shows.
     */
    private ArrayList<TeacherLmsgFlagInfo> mList=new ArrayList<>();
    private NavigationView navigationView;
    private XRecyclerView  xry;
    private Integer classId=null;

    private TLeavemsgListAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_t_leave_msg_list);
        navigationView = super.findViewById(R.id.nav);
        navigationView.setTitle("老师留言");
        navigationView.setClickCallback(new NavigationView.ClickCallback() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });
        xry = findViewById(R.id.txry);
        XRecyclerViewTool.initLoadAndMore(this, xry, "拼命为小主加载ing", "加载完毕....", false);
        xry.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Clearing before the request means the response appends to an empty list, so a
                // refresh replaces the rows instead of duplicating them; the notify call empties
                // the view while the request runs.
                mList.clear();
                adapter.notifyDataSetChanged();
                getPLeavemsgList(classId);
            }

            @Override
            public void onLoadMore() {
                // No further page is requested; this only ends the loading state.
                xry.refreshComplete();
            }
        });
        adapter = new TLeavemsgListAdapter(this, mList);
        adapter.setOnItemClickListener(new TLeavemsgListAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(int position) {
                // The position is the adapter's index into this same list; passing the item
                // through putExtra requires it to be Serializable or Parcelable.
                TeacherLmsgFlagInfo dataBean = mList.get(position);
                Intent intent=new Intent(TLeaveMsgListActivity.this,ParentTeacherActivity.class);
                intent.putExtra("dataBean",dataBean);
                startActivity(intent);
            }
        });
        xry.setAdapter(adapter);
        // Runs only after setAdapter, because the onRefresh it triggers dereferences adapter.
        xry.refresh();
    }

    private void getPLeavemsgList(Integer classId) {
        // Utils.USER_NUM picks the current user's LoginEntity; a missing token is sent as an empty
        // string.
        LoginEntity loginEntity = Utils.loginEntities.get(Utils.USER_NUM);
        String token = getSharedPreferences("login",MODE_PRIVATE).getString(Utils.SP_TOKEN,"");

        // Builds a new Retrofit client on every call; Gson decodes the body into
        // TeacherLmsgFlagInfoRoot, and school and class ids are converted to strings for the
        // request.
        new Retrofit.Builder().baseUrl(Utils.serverUrl("http://203.0.113.10:8088/app/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(MgrService.class)
                .getTeacherLmsgkList(token,loginEntity.getSchoolId()+"",loginEntity.getParentId(),loginEntity.getClassId()+"")
                .enqueue(new Callback<TeacherLmsgFlagInfoRoot>() {
                    @Override
                    public void onResponse(Call<TeacherLmsgFlagInfoRoot> call, Response<TeacherLmsgFlagInfoRoot> response) {
                        // A non-2xx response adds nothing, so after a refresh the list stays
                        // empty.
                        if (response.isSuccessful()){
                            // code 500 means the login session is no longer valid
                            if(Integer.valueOf(response.body().getCode()) == 500){
                                Utils.displayLoginInvalid(TLeaveMsgListActivity.this);
                            }else {
                                if (response.body().getData() != null) {
                                    // Appends rather than replaces, relying on onRefresh having
                                    // cleared the list.
                                    mList.addAll(response.body().getData());
                                    Log.e(TAG, "+mList.size() =  " + mList.size());
                                    if (xry != null) {
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                        // Reached for every HTTP response, including error codes and code 500, so
                        // the refresh indicator always stops.
                        xry.refreshComplete();
                    }

                    @Override
                    public void onFailure(Call<TeacherLmsgFlagInfoRoot> call, Throwable t) {
                        Log.e(TAG, "---"+t.toString() );
                        // On a network or decoding failure the list keeps whatever it held, which
                        // is empty after a refresh.
                        xry.refreshComplete();
                    }
                });
    }
}
