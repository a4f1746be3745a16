/*
 * Lets a teacher publish a homework post: pick a class and subject, type the text, attach up to
 * four images, then send everything to the server. Picked image paths collect in hmwkImgs and
 * appear in a horizontal list. On release the images upload one at a time, driven by the count
 * index. The server paths that come back fill imgPath, and once all images are done
 * releaseHomework sends the post with up to four of those paths. classId, subjectId, count,
 * imgPath, the img*path fields and the progress dialog are shared by these steps, and sureRelease
 * resets them before each run.
 */
package com.jaldavik.chaui.func.mywork.homework;

import android.app.ProgressDialog;
import android.content.Context;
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
import android.widget.Toast;

import com.jaldavik.chaui.R;
import com.jaldavik.chaui.databinding.ActivityReleaseHomeworkBinding;
import com.jaldavik.chaui.model.Generic;
import com.jaldavik.chaui.model.HomeworkRootBean;
import com.jaldavik.chaui.model.teacher.TeacherClassInfo;
import com.jaldavik.chaui.model.teacher.TeacherLoginEntity;
import com.jaldavik.chaui.util.MgrService;
import com.jaldavik.chaui.util.NavigationView;
import com.jaldavik.chaui.util.PicSelectActivity;
import com.jaldavik.chaui.util.ToastUtil;
import com.jaldavik.chaui.util.Utils;
import com.jaldavik.chaui.widget.ActionSheetDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ReleaseHomeworkActivity extends AppCompatActivity {

    private static final String TAG = "ReleaseHomeworkActivity";
    private NavigationView navigationView;
    private ActivityReleaseHomeworkBinding binding;
    /**
     * Built lazily on the first accepted image and backed by the same hmwkImgs list, so later adds
     * and removes only need notifyDataSetChanged.
     */
    private SelectImgListAdapter selectImgListAdapter;
    /**
     * A new dialog is created on each release and dismissed by whichever callback ends the chain.
     */
    private ProgressDialog pd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReleaseHomeworkBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        navigationView = super.findViewById(R.id.nav);
        navigationView.setTitle("发布作业");
        navigationView.setClickCallback(new NavigationView.ClickCallback() {
            public void onRightClick() {
                finish();
            }

            @Override
            public void onBackClick() {
                finish();
            }
        });
        binding.ivAddHmwkImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cap of four matches the four image slots that releaseHomework can send;
                // further taps do nothing. The value 22 passed here is the result code that
                // onActivityResult checks.
                if(hmwkImgs.size()<4){
                    PicSelectActivity.start(ReleaseHomeworkActivity.this,true,0, 22, IMAGE_HOEM_WORK);
                }
            }
        });
        binding.homeworkContent.addTextChangedListener(new TextWatcher() {

            private CharSequence temp;//监听前的文本

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only displays the current length against 200, for example 37 characters shows
                // "37/200".
                int tvt = s.length();
                binding.tvCmtCount.setText(tvt+"/200");

            }
        });
    }

    public void selectSubject(View view){
        Utils.subjectList.clear();
        // Builds one sheet item for each class-and-subject pair of the logged-in teacher at
        // Utils.USER_NUM.
        List<TeacherClassInfo> tclist = Utils.tLoginEntities.get(Utils.USER_NUM).getTclist();
        ActionSheetDialog sheetDialog = new ActionSheetDialog(this);
        sheetDialog.builder().setCancelable(false).setCanceledOnTouchOutside(true);
        for (int i = 0 ; i < tclist.size(); i++){
            TeacherClassInfo data = tclist.get(i);
            String className = Utils.getGradeName(data.getStudyLevel(), data.getGradeIndex()) + data.getClassName();
            String subjectName = data.getSubjectName();
            sheetDialog.addSheetItem(className + " " + subjectName, ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    // Both ids are set together from the tapped pair, so the null checks in
                    // sureRelease pass only after a pick.
                    classId = data.getClassId();
                    subjectId = data.getSubjectId();
                    binding.selectSubject.setText(className+" "+subjectName);
                }
            });
        }
        sheetDialog.show();
    }

    private List<String> hmwkImgs = new ArrayList<>(); // 选择的图片
    private List<String> imgPath = new ArrayList<>(); // 服务器存储图片路径
    private int count = 0; // 当前上传的图片下标

    /**
     * These stay null until a sheet item is chosen.
     */
    private Integer classId = null; // 班级Id
    private Integer subjectId = null; // 科目Id
    public void sureRelease(View view){
        // Checks run in the order subject, class, content; the first failure shows a toast and
        // returns before any dialog or request.
        String content = binding.homeworkContent.getText().toString();

        if(subjectId==null) {
            Toast.makeText(this,"请先选择科目!",Toast.LENGTH_SHORT).show();
            return;
        }
        if(classId==null) {
            Toast.makeText(this,"请先选择班级!",Toast.LENGTH_SHORT).show();
            return;
        }
        if(content.length()<=0) {
            Toast.makeText(this,"请输入想要发布的作业内容!",Toast.LENGTH_SHORT).show();
            return;
        }
        // Resetting here means a second press starts again from image 0 and does not append to
        // paths from an earlier attempt.
        count = 0;
        imgPath.clear();
        img1path = "";
        img2path = "";
        img3path = "";
        img4path = "";
        // 显示进度条
        pd = new ProgressDialog(this);
        pd.setMessage(getString(R.string.Is_the_sendreq));
        pd.show();
        uploadHomeworkImg(subjectId,classId,content);
    }


    /**
     * Runs only after uploadHomeworkImg has gone through every picked image.
     */
    private void releaseHomework(Integer subjectId, Integer classId, String content){
        TeacherLoginEntity teacher = Utils.tLoginEntities.get(Utils.USER_NUM);
        SharedPreferences sp = getSharedPreferences("login", Context.MODE_PRIVATE);
        final String token = sp.getString(Utils.SP_TOKEN, "");
        // imgPath can be shorter than hmwkImgs when an upload is skipped, so slots fill in
        // upload-success order. For example, if image 2 of 3 is skipped, img1path and img2path
        // hold images 1 and 3, and img3path stays "".
        for (int i = 0; i<imgPath.size(); i++){
            if(i == 0){
                img1path = imgPath.get(0);
            }else if (i ==1){
                img2path = imgPath.get(1);
            }else if (i == 2){
                img3path = imgPath.get(2);
            }else if(i == 3){
                img4path = imgPath.get(3);
            }
        }

        // A Retrofit instance is built per request, with the base URL passed through
        // Utils.serverUrl.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utils.serverUrl("http://203.0.113.10:8088/app/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        MgrService mgrService = retrofit.create(MgrService.class);
        // Ids are turned into strings by concatenation. Unfilled image slots are sent as "".
        mgrService.addHomeworks(
                token,//请求头
                teacher.getSchoolId() + "",
                teacher.getId() + "",
                classId + "",
                Utils.getCurrentTime(),
                subjectId + "",
                img1path,
                img2path,
                img3path,
                img4path,
                content).enqueue(new Callback<HomeworkRootBean>() {
            @Override
            public void onResponse(Call<HomeworkRootBean> call, Response<HomeworkRootBean> response) {
                if (response.isSuccessful()) {
                    // A 500 code is treated as an expired login, not as a publish failure.
                    if (Integer.valueOf(response.body().getCode()) == 500){
                        Utils.displayLoginInvalid(ReleaseHomeworkActivity.this);
                    }else if (response.body().getCode() == 200){
                        Toast.makeText(ReleaseHomeworkActivity.this,"发布作业成功!",Toast.LENGTH_SHORT).show();
                        // Waiting one second lets the success toast be seen before the screen
                        // closes.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 1000);
                    }else {
                        Toast.makeText(ReleaseHomeworkActivity.this,"发布作业失败!",Toast.LENGTH_SHORT).show();
                    }
                }
                // The dialog is dismissed for every response, including an unsuccessful HTTP
                // status, which shows no toast.
                if (pd!=null){
                    pd.dismiss();
                }
            }

            @Override
            public void onFailure(Call<HomeworkRootBean> call, Throwable t) {
                Log.e(TAG, "---" + t.toString());
                Toast.makeText(ReleaseHomeworkActivity.this,"网络请求失败!",Toast.LENGTH_SHORT).show();
                if (pd!=null){
                    pd.dismiss();
                }
            }
        });
    }

    private String img1path = "";
    private String img2path = "";
    private String img3path = "";
    private String img4path = "";

    /**
     * Uploads the image at index count and then, from its callback, calls itself again three
     * seconds later with count one higher. When count reaches the list size, it calls
     * releaseHomework after another three seconds. With two images, the steps are: upload 0, wait,
     * upload 1, wait, count is 2, wait, release. With no images, release runs after a single
     * three-second wait.
     */
    private void uploadHomeworkImg(Integer subjectId, Integer classId, String content){
        TeacherLoginEntity teacher = Utils.tLoginEntities.get(Utils.USER_NUM);
        SharedPreferences sp = getSharedPreferences("login", Context.MODE_PRIVATE);
        final String token = sp.getString(Utils.SP_TOKEN, "");
        if(count<hmwkImgs.size()){
            String path = hmwkImgs.get(count);
            File file = new File(path);
            RequestBody requestFile = RequestBody.create(MediaType.parse("text/x-markdown; charset=utf-8"), file);
            // The file goes as a multipart part named "hwimg" and keeps its own file name.
            MultipartBody.Part multipartBody = MultipartBody.Part.createFormData("hwimg",file.getName(),requestFile);

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(Utils.serverUrl("http://203.0.113.10:8088/app/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            MgrService mgrService = retrofit.create(MgrService.class);
            mgrService.uploadHomeworkFile(
                    token,//请求头
                    teacher.getId()+"",
                    teacher.getSchoolId()+"",
                    multipartBody)
                    .enqueue(new Callback<Generic<String>>() {
                @Override
                public void onResponse(Call<Generic<String>> call, Response<Generic<String>> response) {
                    if (response.isSuccessful()) {
                        Integer code = response.body().getCode();
                        // This ends the chain: no further uploads and no release, just the
                        // login-expired handling.
                        if (code == 500){
                            if (pd!=null){
                                pd.dismiss();
                            }
                            Utils.displayLoginInvalid(ReleaseHomeworkActivity.this);
                            return;
                        }
                        if(code == 200){
                            Log.e(TAG, "response.body().getData() = " + response.body().getData() );
                            // Only non-empty data is kept, so an empty answer leaves no gap in
                            // imgPath.
                            if (response.body().getData().length() > 0){ // 返回图片地址
                                imgPath.add(response.body().getData());
                            }
                        }
                    }
                    // count advances even on an unsuccessful status or a code other than 200, so
                    // that image is skipped rather than retried.
                    count ++;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            uploadHomeworkImg(subjectId, classId, content);
                        }
                    }, 3000);
                }

                @Override
                public void onFailure(Call<Generic<String>> call, Throwable t) {
                    // A network failure also skips this image and moves on to the next one.
                    count ++;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            uploadHomeworkImg(subjectId,classId,content);
                        }
                    }, 3000);
                }
            });
        }else { // 全部上传完成了才调用发送作业消息方法
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    releaseHomework(subjectId, classId, content);
                }
            }, 3000);
        }

    }

    /**
     * File name handed to the picker along with the other start arguments.
     */
    private final String IMAGE_HOEM_WORK = "sendHmWk.jpg"; //作业图片文件名

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 22, the value given to PicSelectActivity.start, is handled; requestCode
        // is not checked.
        if (resultCode == 22) {
            String images= data.getStringExtra("images");
            // Both a missing extra and the literal text "null" mean no image was chosen.
            if(images==null){
                return;
            }else if(images.equals("null")){
                return;
            }
            // The extension is taken after the last dot and compared case-sensitively, so "a.JPG"
            // gives "JPG" and is rejected. A path with no dot yields the whole path, which fails
            // the check.
            String type = images.substring(images.lastIndexOf(".") + 1);
            if (!"jpg".equals(type)
                    && !"jpeg".equals(type)
                    && !"png".equals(type) && !"pneg".equals(type)) {
                ToastUtil.getInstance().show("图片只允许jpg与png格式");
                return;
            }
            hmwkImgs.add(images);

            // The adapter and its click listener are set up only once.
            if(selectImgListAdapter==null){
                selectImgListAdapter = new SelectImgListAdapter(ReleaseHomeworkActivity.this,hmwkImgs);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                binding.vrHmwkList.setLayoutManager(linearLayoutManager);
                binding.vrHmwkList.setAdapter(selectImgListAdapter);
                selectImgListAdapter.setItemClickListener(new SelectImgListAdapter.onItemClickListener() {
                    @Override
                    public void setItemClick(int position) {
                        // Removing an image by tap frees a slot under the four-image limit.
                        hmwkImgs.remove(position);
                        selectImgListAdapter.notifyDataSetChanged();
                    }
                });
            }

            selectImgListAdapter.notifyDataSetChanged();
        }
    }
}
