/*
 * Shows one class-forum posting with its replies, and lets the viewer post a reply or delete a
 * reply. onCreate reads the posting from the launching Intent and makes it the first entry of
 * mList. It then fetches the replies once through MgrService and appends them to mList in reversed
 * order. The role sent by the caller (teacher or parent) picks which logged-in account in Utils
 * supplies the user id for the adapter and for new replies. Each request reads the token from the
 * "login" SharedPreferences and builds its own Retrofit client. A successful reply or delete
 * closes the screen after one second.
 */
package com.jaldavik.chaui.func.mychild.classforum;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jaldavik.chaui.R;
import com.jaldavik.chaui.func.mywork.classforum.CPostingDetailsAdapter;
import com.jaldavik.chaui.model.CPostingDetailsBean;
import com.jaldavik.chaui.model.CPostingsDetails;
import com.jaldavik.chaui.model.Generic;
import com.jaldavik.chaui.model.LoginEntity;
import com.jaldavik.chaui.model.teacher.ClassPostingsData;
import com.jaldavik.chaui.model.teacher.TeacherLoginEntity;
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

public class CpostingsDetailsActivity extends AppCompatActivity {
    private static final String TAG = "CostingsDetailsActivity";
    private NavigationView navigationView;
    private XRecyclerView xry;
    private CPostingDetailsAdapter adapter;
    /**
     * Page number sent with the reply query; it starts at 0 and goes up by one after each response
     * whose data list is non-null.
     */
    private int pageIndex = 0;
    /**
     * Id of the shown posting, copied from the Intent's "dataBean"; both the reply query and new
     * replies are keyed on it.
     */
    private int postingsId;
    private TextView title;
    /**
     * Backing list shared with the adapter. Index 0 is always the posting itself, built in
     * onCreate, and fetched replies follow it; delete callbacks index straight into this list.
     */
    private ArrayList<CPostingsDetails> mList = new ArrayList<>();
    private int relayerType = 0; ///0: 老师留言, 1:家长留言
    private TextView tvCmtCount;
    private EditText replyContent;
    private LinearLayout replyLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cpostings_details);
        navigationView = super.findViewById(R.id.nav);
        navigationView.setTitle("详情");
        navigationView.setClickCallback(new NavigationView.ClickCallback() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {
            }
        });
        //bean
        Intent intent = getIntent();
        // The caller must supply a ClassPostingsData under "dataBean"; its id is read on the
        // next-but-one line without a null check.
        ClassPostingsData dataBean = (ClassPostingsData) intent.getSerializableExtra("dataBean");
        relayerType = intent.getIntExtra("relayerType", 0);
        postingsId = dataBean.getId();
        // Wraps the posting in the same CPostingsDetails type as the replies, so the adapter can
        // render it as the first row.
        CPostingsDetails one = new CPostingsDetails();
        one.setContent(dataBean.getContent());
        one.setDate(dataBean.getDateTime());
        one.setStudentName(dataBean.getStudentName());
        one.setParentType(dataBean.getParentType());
        one.setRelayerName(dataBean.getParentName());
        // The parent name set just above is the default; a sendRole of 0 replaces it with the
        // staff name, and sendRole is then stored as this entry's relayerType.
        if(dataBean.getSendRole() == 0) { //教师
            one.setRelayerName(dataBean.getStaffName());
        }
        one.setRelayerType(dataBean.getSendRole());
        one.setImgUrl1(dataBean.getImg1());
        one.setImgUrl2(dataBean.getImg2());
        one.setImgUrl3(dataBean.getImg3());
        one.setImgUrl4(dataBean.getImg4());
        one.setSchoolId(dataBean.getSchoolId());
        mList.add(one);
        tvCmtCount = findViewById(R.id.tv_cmt_count);
        replyContent = findViewById(R.id.replyContent);
        replyLayout = (LinearLayout)findViewById(R.id.replyLayout);
        // Reply box starts hidden. INVISIBLE rather than GONE keeps its space in the layout, and
        // displayReplyPostings later toggles between these two states.
        replyLayout.setVisibility(View.INVISIBLE);
        //标题
        title = findViewById(R.id.title);
        title.setText(dataBean.getTitle());
        //声明刷新
        xry = findViewById(R.id.pdry);
        //实例化 rv
        XRecyclerViewTool.initLoadAndMore(this, xry,  "拼命为小主加载ing","加载完毕....", false);
        // Pull-to-refresh and load-more only stop the spinner; no request is made from here, so
        // the replies are loaded by the single getClassPostingsList call in onCreate.
        xry.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                xry.refreshComplete();
            }
            @Override
            public void onLoadMore() {
                xry.refreshComplete();
            }
        });
        // Role 0 takes the current teacher's numeric id as a string; any other value takes the
        // current parent's parentId. Both are read from the account at Utils.USER_NUM. The adapter
        // receives this id along with the role.
        if(relayerType == 0) {
            TeacherLoginEntity users = Utils.tLoginEntities.get(Utils.USER_NUM);
            adapter = new CPostingDetailsAdapter(this, mList, relayerType, users.getId()+"");
        } else {
            LoginEntity users = Utils.loginEntities.get(Utils.USER_NUM);
            adapter = new CPostingDetailsAdapter(this, mList, relayerType, users.getParentId());
        }
        xry.setAdapter(adapter);
        xry.refresh();
        getClassPostingsList();
        replyContent.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;//监听前的文本

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 200, e.g. typing 35 characters displays
                // "35/200". temp saved in beforeTextChanged is not read here.
                int number = s.length();
                tvCmtCount.setText(number+"/200");
            }
        });
    }

    /** @function 详情留言 */
    private void getClassPostingsList() {
        // Missing token falls back to an empty string and is still sent with the request.
        SharedPreferences sp =  getSharedPreferences("login",MODE_PRIVATE);
        String token = sp.getString(Utils.SP_TOKEN, "");
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Utils.serverUrl("http://203.0.113.10:8088/app/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        MgrService service = retrofit.create(MgrService.class);
        // Requests page pageIndex with a page size of 100, so for the first call the query is for
        // posting postingsId, page "0", size "100".
        service.getClassPostingsDetails(token, postingsId+"", pageIndex+"", 100+"").
                enqueue(new Callback<CPostingDetailsBean>() {
            @Override
            public void onResponse(Call<CPostingDetailsBean> call, Response<CPostingDetailsBean> response) {
                if(response.isSuccessful()) {
                    Log.e(TAG, "---"+response.body().getCode());
                    Log.e(TAG, "---"+response.body().getMsg());
                    Log.e(TAG, "---"+response.body().getData());
                    // The code is parsed from the body with Integer.valueOf; this branch neither
                    // appends data nor advances pageIndex.
                    if(Integer.valueOf(response.body().getCode()) == 500) { //token失效需要重新登录
                        Utils.displayLoginInvalid(CpostingsDetailsActivity.this);
                    }else  if(response.body().getData() != null) {
                        Log.e(TAG, "+getData().size() =  "+response.body().getData().size());
                        if(response.body().getData().size() > 0) {
                            // Copies the server list and reverses it before appending, so a
                            // response of [r1, r2, r3] gives mList = [posting, r3, r2, r1].
                            List<CPostingsDetails> list = new ArrayList<>();
                            list.addAll(response.body().getData());
                            Collections.reverse(list); //逆序输出
                            mList.addAll(list);
                            Log.e(TAG, "+mList.size() =  "+mList.size());
                            if(xry != null) {
                                if(relayerType == 0) {
                                    TeacherLoginEntity users = Utils.tLoginEntities.get(Utils.USER_NUM);
                                    // A fresh adapter is built over the whole mList, with the same
                                    // role-based id choice as in onCreate, and replaces the one
                                    // set in onCreate.
                                    adapter = new CPostingDetailsAdapter(CpostingsDetailsActivity.this, mList, relayerType, users.getId()+"");
                                } else {
                                    LoginEntity users = Utils.loginEntities.get(Utils.USER_NUM);
                                    adapter = new CPostingDetailsAdapter(CpostingsDetailsActivity.this, mList, relayerType, users.getParentId());
                                }
                                // Layout manager is set here, alongside the new adapter, each time
                                // replies arrive.
                                xry.setLayoutManager(new LinearLayoutManager(CpostingsDetailsActivity.this));
                                adapter.setOnItemClickListener(new CPostingDetailsAdapter.OnItemClickListener() {
                                    @Override
                                    public void setOnItemClickListener(int position) {
                                    }
                                });
                                adapter.setOnDeleteItemClickListener(new CPostingDetailsAdapter.OnDeleteItemClickListener() {
                                    @Override
                                    public void setOnItemClickListener(final int position) {
                                        // position is used as an index into mList, where index 0
                                        // is the posting, so the adapter's positions must follow
                                        // the same layout.
                                        final CPostingsDetails bean =  mList.get(position);
                                        new CommonDialog(CpostingsDetailsActivity.this).builder().setTitle("提示")
                                                .setContentMsg("确定删除当前回复").setPositiveBtn("确认", new CommonDialog.OnPositiveListener() {
                                            @Override
                                            public void onPositive(View view) {
                                                // The entry is read again inside the confirm
                                                // callback, and its id goes to deletePostingsRelay
                                                // only after the user presses the positive button.
                                                CPostingsDetails details = mList.get(position);
                                                deletePostingsRelay(details.getId());
                                            }
                                        }).setNegativeBtn("取消", new CommonDialog.OnNegativeListener() {
                                            @Override
                                            public void onNegative(View view) {
                                            }
                                        }).show();
                                    }
                                });
                                xry.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            }
                        }
                        // Advances the page even when the list is empty, as long as data was
                        // non-null.
                        pageIndex = pageIndex+1;
                    }
                }
                // Runs after every response, successful or not, so the loading indicator never
                // stays spinning; onFailure does the same for network errors.
                xry.refreshComplete();
            }
            @Override
            public void onFailure(Call<CPostingDetailsBean> call, Throwable t) {
                Log.e(TAG, "---"+t.toString());
                xry.refreshComplete();
            }
        });
    }

    /**
     * @function 显示留言框
     * @param view
     */
    public void displayReplyPostings(View view) {
        // Each call flips the reply box between shown and hidden; this method takes a View so it
        // can serve as a click handler.
        if(replyLayout.getVisibility() == View.VISIBLE) {
            replyLayout.setVisibility(View.INVISIBLE);
        } else {
            replyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * @function 点评回复
     * @param view
     */
    public void replyClassPostings(View view) {
        String content = replyContent.getText().toString();
        // An empty box shows a toast and sends nothing; whitespace-only text still has length
        // above zero and is sent.
        if(content.length() <= 0){
            Toast.makeText(this, "请输入想要发表的内容!", Toast.LENGTH_SHORT).show();
            return;
        }
        String relayId ="0";
        // Picks the replier id the same way as the adapter: teacher id for role 0, otherwise the
        // parent id.
        if(relayerType == 0) {
            TeacherLoginEntity users = Utils.tLoginEntities.get(Utils.USER_NUM);
            relayId = users.getId()+"";
        } else {
            LoginEntity users = Utils.loginEntities.get(Utils.USER_NUM);
            relayId = users.getParentId();
        }
        SharedPreferences sp =  getSharedPreferences("login",MODE_PRIVATE);
        String token = sp.getString(Utils.SP_TOKEN, "");
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Utils.serverUrl("http://203.0.113.10:8088/app/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        MgrService service = retrofit.create(MgrService.class);
        // Sends the posting id, text, the time from Utils.getCurrentTime, the replier id and the
        // role as strings.
        service.replyClassPostings(token, postingsId+"",content,
                Utils.getCurrentTime(), relayId,  relayerType+"").
                enqueue(new Callback<Generic>() {
            @Override
            public void onResponse(Call<Generic> call, Response<Generic> response) {
                // Body code 500 triggers the login-invalid flow, 200 is success, and anything
                // else, including a null body, shows the failure toast.
                if(response.body() != null && Integer.valueOf(response.body().getCode()) == 500) { //token失效需要重新登录
                    Utils.displayLoginInvalid(CpostingsDetailsActivity.this);
                } else  if (response.body() != null && response.body().getCode() == 200){
                    Toast.makeText(CpostingsDetailsActivity.this, "发送留言成功!", Toast.LENGTH_SHORT).show();
                    // After one second the screen closes, but only if the reply box is still
                    // visible then; if the user hid it in that second, the activity stays open.
                    new Handler().postDelayed(new Runnable(){
                        public void run() {
                            if(replyLayout.getVisibility() == View.VISIBLE) {
                                replyLayout.setVisibility(View.INVISIBLE);
                                finish();
                            }
                        }
                    }, 1000);
                }  else {
                    Toast.makeText(CpostingsDetailsActivity.this, "发送留言失败!", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<Generic> call, Throwable t) {
                Log.e(TAG, "---"+t.toString());
                Toast.makeText(CpostingsDetailsActivity.this, "网络请求失败!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Deletes one reply by its own id rather than the posting id, and uses the same 500 / 200 /
     * other handling of the response code as replyClassPostings.
     */
    public void deletePostingsRelay(int postingsRelayId) {
        SharedPreferences sp =  getSharedPreferences("login",MODE_PRIVATE);
        String token = sp.getString(Utils.SP_TOKEN, "");
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Utils.serverUrl("http://203.0.113.10:8088/app/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        MgrService service = retrofit.create(MgrService.class);
        service.deletePostingsRelay(token, postingsRelayId+"").
                enqueue(new Callback<Generic>() {
            @Override
            public void onResponse(Call<Generic> call, Response<Generic> response) {
                if(response.body() != null && Integer.valueOf(response.body().getCode()) == 500) { //token失效需要重新登录
                    Utils.displayLoginInvalid(CpostingsDetailsActivity.this);
                } else  if (response.body() != null && response.body().getCode() == 200){
                    Toast.makeText(CpostingsDetailsActivity.this, "删除留言成功!", Toast.LENGTH_SHORT).show();
                    // On success the whole screen closes after one second instead of removing the
                    // row from mList.
                    new Handler().postDelayed(new Runnable(){
                        public void run() {
                            finish();
                        }
                    }, 1000);
                }  else {
                    Toast.makeText(CpostingsDetailsActivity.this, "删除留言失败!", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<Generic> call, Throwable t) {
                Log.e(TAG, "---"+t.toString());
                Toast.makeText(CpostingsDetailsActivity.this, "网络请求失败!", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
