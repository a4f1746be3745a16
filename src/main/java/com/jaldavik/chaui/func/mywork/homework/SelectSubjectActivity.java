/*
 * Fetches the subjects for the logged-in teacher's school and a given period, shows them as a
 * checkbox list, and returns the one subject the user picks to the calling screen. onCreate binds
 * the views, wires the back button and the OK button, then starts getSubjectList with the "period"
 * extra. When the response arrives, the list is filled and an adapter is built that shares slist
 * and teacherMap with this class. A checkbox click rewrites teacherMap so only the tapped subject
 * is marked, and makes that subject the sole entry of the static Utils.subjectList. OK sends
 * Utils.subjectList back in the result. That list is cleared only on a click, so pressing OK
 * without tapping returns whatever it already held.
 */
package com.jaldavik.chaui.func.mywork.homework;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldavik.chaui.R;
import com.jaldavik.chaui.model.teacher.SubjectData;
import com.jaldavik.chaui.model.teacher.SubjectInfoBean;
import com.jaldavik.chaui.model.teacher.TeacherLoginEntity;
import com.jaldavik.chaui.util.MgrService;
import com.jaldavik.chaui.util.NavigationView;
import com.jaldavik.chaui.util.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/***
 *选择班级科目
 */
public class SelectSubjectActivity extends AppCompatActivity {
    private static final String TAG = "SelectSubjectActivity";

    @BindView(R.id.cb_select)
    CheckBox cb_select;
    @BindView(R.id.rv_office_list)
    RecyclerView rv_teacher_list;
    @BindView(R.id.tv_select_count)
    TextView tv_select_count;
    @BindView(R.id.btn_ok)
    Button btn_ok;

    private NavigationView navigationView;
    /**
     * Holds the subjects from the last response. The adapter keeps this same list object, so it is
     * refilled in place with clear and addAll rather than replaced.
     */
    private List<SubjectData> slist = new ArrayList<>();
    private SelectSubjectAdapter adapter = null;
    /**
     * Maps a subject id to its checked state and is shared by reference with the adapter. It stays
     * empty until the first click, so until then the adapter leaves every checkbox as it is.
     */
    private Map<Integer, Boolean> teacherMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_subject);
        ButterKnife.bind(SelectSubjectActivity.this);

        navigationView = (NavigationView) super.findViewById(R.id.nav);
        navigationView.setTitle("选择科目");
        navigationView.setClickCallback(new NavigationView.ClickCallback() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {
            }
        });


        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Log.e(TAG, "111111111111111 subjectList.size = " + Utils.subjectList.size());
                // The cast picks the Serializable overload of putExtra; the receiver reads the
                // extra "subjectList". The result code is 1, not RESULT_OK (-1), so callers must
                // test for 1.
                intent.putExtra("subjectList", (Serializable) Utils.subjectList);
                setResult(1, intent);
                finish();
            }
        });

        // Defaults to 0 when the caller sends no "period" extra; the value is sent to the server
        // as a string, e.g. 3 becomes "3".
        int period = getIntent().getIntExtra("period",0);
        getSubjectList(period);
    }


    private void getSubjectList(int period) {
        // The current teacher is the entry at index Utils.USER_NUM in the shared login list; only
        // its school id goes into the request.
        TeacherLoginEntity teaEntity = Utils.tLoginEntities.get(Utils.USER_NUM);
        SharedPreferences sp = getSharedPreferences("login", Context.MODE_PRIVATE);
        String token = sp.getString(Utils.SP_TOKEN, "");
        Log.e(TAG, "period = " + period);
        Log.e(TAG, "---" + teaEntity.getSchoolId());
        Log.e(TAG, "---" + teaEntity.getId());
        Log.e(TAG, "---" + teaEntity.getClassId());
        // A new Retrofit client with Gson conversion is built on each call, using the base URL
        // returned by Utils.serverUrl.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Utils.serverUrl("http://203.0.113.10:8088/app/"))
                .addConverterFactory(GsonConverterFactory.create()).build();
        MgrService service = retrofit.create(MgrService.class);
        Call<SubjectInfoBean> classCall = service.getSubjectList(token, period + "", teaEntity.getSchoolId() + "");
        // enqueue returns at once; Retrofit on Android delivers onResponse and onFailure on the
        // main thread, so the views can be touched there.
        classCall.enqueue(new Callback<SubjectInfoBean>() {
            @Override
            public void onResponse(Call<SubjectInfoBean> call, Response<SubjectInfoBean> response) {
                // Non-2xx responses fall through with no message to the user.
                if (response.isSuccessful()) {
                    // A body code of 500 is treated as an expired login and handed to
                    // Utils.displayLoginInvalid instead of showing data.
                    if (Integer.valueOf(response.body().getCode()) == 500) {
                        Utils.displayLoginInvalid(SelectSubjectActivity.this);
                    } else {
                        // Only null data counts as a failure; an empty list still builds an
                        // adapter, with zero rows.
                        if (response.body().getData() != null) {
                            slist.clear();
                            slist.addAll(response.body().getData());
                            if (rv_teacher_list != null) {
                                // A fresh adapter and layout manager are set on every successful
                                // response, each sharing slist and teacherMap.
                                adapter = new SelectSubjectAdapter(SelectSubjectActivity.this, slist, teacherMap);
                                rv_teacher_list.setLayoutManager(new LinearLayoutManager(SelectSubjectActivity.this));
                                rv_teacher_list.setAdapter(adapter);
                                adapter.setOnclickListener(new SelectSubjectAdapter.onItemClickListener() {
                                    @Override
                                    public void setItemClick(int position) {
                                        SubjectData bean = slist.get(position);
                                        // The map is rebuilt from scratch for every row, so
                                        // exactly the tapped id ends up true. Example: ids 4, 7
                                        // and 9 with position 1 tapped give {4:false, 7:true,
                                        // 9:false}, and Utils.subjectList becomes [subject 7]. If
                                        // two rows share an id, both match and the later row is
                                        // left as the single list entry.
                                        teacherMap.clear();
                                        Log.e(TAG, " bean.getClassInfos().size() = " + slist.size());
                                        for (int j = 0; j < slist.size(); j++) {
                                            SubjectData cesInfo = slist.get(j);
                                            if (bean.getId() == (cesInfo.getId())) {
                                                teacherMap.put(cesInfo.getId(), true);
                                                Utils.subjectList.clear();
                                                Utils.subjectList.add(cesInfo);
                                            } else {
                                                teacherMap.put(cesInfo.getId(), false);
                                            }
                                        }
                                        // Rebinds every row so each checkbox shows its new map
                                        // value.
                                        adapter.notifyDataSetChanged();
                                        displaySelectClass();
                                    }
                                });
                            }
                        } else {
                            Toast.makeText(SelectSubjectActivity.this, "获取科目列表失败!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<SubjectInfoBean> call, Throwable t) {
                Log.e(TAG, "---" + t.toString());
                Toast.makeText(SelectSubjectActivity.this, "网络请求失败!", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Shows the name of the chosen subject in tv_select_count; with an empty list it does nothing
     * and the earlier text stays.
     */
    private void displaySelectClass() {
        if (Utils.subjectList.size() > 0) {
            tv_select_count.setText(Utils.subjectList.get(0).getName());
        }
    }


}
