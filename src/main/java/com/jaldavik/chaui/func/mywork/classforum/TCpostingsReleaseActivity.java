/*
 * Lets a teacher or a parent write a class forum post with a title, body text, target class and up
 * to four picked images, then sends it to the server. Picked images come back through
 * onActivityResult into hmwkImgs. sureRelease checks the form and starts uploadCpostingsImg, which
 * uploads the images one at a time using the shared count cursor and collects the returned server
 * paths in imgPath. When count reaches the number of picked images, releaseCpostings puts up to
 * four paths into img1path to img4path and submits the post. The type extra decides whether
 * teacher or parent login data supplies the ids.
 */
package com.jaldavik.chaui.func.mywork.classforum;

import android.app.ProgressDialog;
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
import com.jaldavik.chaui.databinding.ActivityTCpostingsReleaseBinding;
import com.jaldavik.chaui.func.mywork.homework.SelectImgListAdapter;
import com.jaldavik.chaui.model.Generic;
import com.jaldavik.chaui.model.HomeworkRootBean;
import com.jaldavik.chaui.model.LoginEntity;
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

public class TCpostingsReleaseActivity extends AppCompatActivity {
    private ActivityTCpostingsReleaseBinding binding;
    private NavigationView navigationView;
    private static final String TAG = "TCpostingsReleaseActivity";

    /**
     * Server paths for up to four images, each sent as its own field; sureRelease resets them and
     * releaseCpostings fills them from imgPath, leaving unused slots as empty strings.
     */
    private String img1path="";
    private String img2path="";
    private String img3path="";
    private String img4path="";
    private ArrayList<Integer> classIdList = new ArrayList<>();
    private SelectImgListAdapter selectImgListAdapter;
    private int curStudyLevel = 1;
    /**
     * File name passed to PicSelectActivity.start when picking an image.
     */
    private final String IMAGE_HOEM_WORK = "sendHmWk.jpg";
    /**
     * Local paths of picked images in display order; the adapter shows this same list, so removing
     * an item there also removes it from what will be uploaded.
     */
    private List<String> hmwkImgs = new ArrayList<>();
    /**
     * Paths returned by successful uploads; failed or empty replies add nothing, so this list can
     * be shorter than hmwkImgs.
     */
    private List<String> imgPath = new ArrayList<>();
    private ProgressDialog pd;
    /**
     * Index of the next image in hmwkImgs to upload; it advances after every upload attempt,
     * whether it succeeded or failed, and sureRelease resets it to 0.
     */
    private int count=0;
    /**
     * 0 selects teacher data from Utils.tLoginEntities and any other value selects parent data
     * from Utils.loginEntities; it is also sent as text with the post.
     */
    private int type=0;
    /**
     * Class picked in selectClass; while it is null, sureRelease refuses to send.
     */
    private Integer classId=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTCpostingsReleaseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        navigationView = super.findViewById(R.id.nav);
        navigationView.setTitle("发布新帖");
        // Both the right button and the back button close the screen without saving anything.
        navigationView.setClickCallback(new NavigationView.ClickCallback() {
            @Override
            public void onRightClick() {
                TCpostingsReleaseActivity.this.finish();
            }

            @Override
            public void onBackClick() {
                TCpostingsReleaseActivity.this.finish();
            }
        });

        binding.ivAddHmwkImg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Caps picks at four, matching the four image slots in releaseCpostings; at four
                // images the tap does nothing.
                if (hmwkImgs.size() < 4) {
                    PicSelectActivity.start(TCpostingsReleaseActivity.this, true, 0, 23, IMAGE_HOEM_WORK);
                }
            }
        });

        // A missing extra defaults to 0, so the screen then acts for a teacher.
        type = getIntent().getIntExtra("type",0);

        binding.content.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;//监听前的文本
            private int selectionStart;
            private int selectionEnd;
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                temp = charSequence;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only displays the current length against 200, for example "37/200"; it does not
                // cut off longer text.
                int number =  editable.length();
                binding.tvCmtCount.setText(number+"/"+200);
            }
        });

    }
    /**
     * Builds the classes the logged-in teacher can post to and shows them in an action sheet;
     * picking one stores its id in classId and shows its label. It always reads teacher login
     * data, whatever type is.
     */
    public void selectClass(View view){
        TeacherLoginEntity teacherLoginEntity = Utils.tLoginEntities.get(Utils.USER_NUM);
        List<TeacherClassInfo> infos = new ArrayList<>();
        // The teacher's own class, when set, goes first, built from the login entity's own fields.
        if (teacherLoginEntity.getClassId() !=null) {
            TeacherClassInfo info = new TeacherClassInfo();
            info.setClassId(teacherLoginEntity.getClassId());
            info.setClassName(teacherLoginEntity.getClassName());
            info.setGradeIndex(teacherLoginEntity.getGradeIndex());
            info.setStudyLevel(teacherLoginEntity.getStudyLevel());
            infos.add(info);
        }
        // Adds each class from getTclist unless one with an equal id is already listed; for
        // example, own class 7 and tclist [7, 9, 9] give [7, 9].
        for (int i = 0; i < teacherLoginEntity.getTclist().size(); i++) {
            TeacherClassInfo tcInfo = teacherLoginEntity.getTclist().get(i);
            boolean isNewClass = true;
            for (int j = 0; j < infos.size(); j++) {
                TeacherClassInfo ntcInfo = infos.get(j);
                Log.e(TAG, "+tcInfo.getClassId() =  " +tcInfo.getClassId());
                Log.e(TAG, "+ntcInfo.getClassId() =  " +ntcInfo.getClassId());
                if (tcInfo.getClassId().equals(ntcInfo.getClassId())) {
                    isNewClass = false;
                }
            }
            if (isNewClass) {
                infos.add(tcInfo);
            }
        }
        ActionSheetDialog selectDialog = new ActionSheetDialog(this);
        // Tapping outside closes the sheet and leaves classId unchanged.
        selectDialog.builder().setCancelable(false).setCanceledOnTouchOutside(true);
        for (int i = 0; i < infos.size(); i++) {
            TeacherClassInfo tcData = infos.get(i);
            // The label is the grade name from study level and grade index, followed by the class
            // name.
            String className = Utils.getGradeName(tcData.getStudyLevel(), tcData.getGradeIndex())+tcData.getClassName();
            selectDialog.addSheetItem(className, ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    // tcData and className are captured per row, so each row sets its own class.
                    classId = tcData.getClassId();
                    binding.selectSubject.setText(className);
                }
            });
        }
        selectDialog.show();
    }

    /**
     * Button handler that checks title, then content, then class, showing a toast for the first
     * missing item and stopping there.
     */
    public void sureRelease(View view) {
        String title = binding.title.getText().toString();
        String content = binding.content.getText().toString();
        if (title.length() <= 0) {
            Toast.makeText(this, "请输入想要发布的标题!", Toast.LENGTH_SHORT).show();
        } else if (content.length() <= 0) {
            Toast.makeText(this, "请输入想要发布的内容!", Toast.LENGTH_SHORT).show();
        } else if (classId ==null){
            Toast.makeText(this, "请选择想要发布的班级!", Toast.LENGTH_SHORT).show();
        } else {
            // Clears what a previous attempt left behind, so a second tap starts again at the
            // first image with no old paths.
            count = 0;
            imgPath.clear();
            img1path = "";
            img2path = "";
            img3path = "";
            img4path = "";
            //此时开始提交信息
            pd = new ProgressDialog(this);
            pd.setMessage(getString(R.string.Is_the_sendreq));
            pd.show();
            //查寻是否有图片
            uploadCpostingsImg(title, content);
        }
    }


    /**
     * Sends the post with ids chosen by type: a teacher post sends teacherId and a null parentId,
     * a parent post sends the reverse; schoolId comes from whichever login applies.
     */
    private void releaseCpostings(String title, String content) {
        String parentId=null;
        String schoolId=null;
        String teacherId=null;
        if (type == 0){
            TeacherLoginEntity teacherLoginEntity = Utils.tLoginEntities.get(Utils.USER_NUM);
            teacherId = teacherLoginEntity.getId()+"";
            schoolId = teacherLoginEntity.getSchoolId()+"";

        }else {
            LoginEntity entity = Utils.loginEntities.get(Utils.USER_NUM);
            parentId = entity.getParentId();
            schoolId = entity.getSchoolId();
        }
        // Token is read from the "login" preferences under Utils.SP_TOKEN, or is an empty string
        // if absent.
        SharedPreferences sp = getSharedPreferences("login", MODE_PRIVATE);
        String token = sp.getString(Utils.SP_TOKEN, "");
        // Copies imgPath in order into the four slots; for example, two uploaded paths fill
        // img1path and img2path, while slots three and four stay empty. Entries beyond the fourth
        // are not sent.
        for (int i = 0; i < imgPath.size(); i++) {
            if (i == 0) {
                img1path = imgPath.get(0);
            } else if (i == 1) {
                img2path = imgPath.get(1);
            } else if (i == 2) {
                img3path = imgPath.get(2);
            } else if (i == 3) {
                img4path = imgPath.get(3);
            }
        }
Log.e("1111111111", "-------------------"+schoolId);
        // A new Retrofit client with a Gson converter is built for each call, on the base address
        // returned by Utils.serverUrl.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Utils.serverUrl("http://203.0.113.1:8088/app/"))
                .addConverterFactory(GsonConverterFactory.create()).build();
        MgrService service = retrofit.create(MgrService.class);
        service.addClassPostings(token,parentId,teacherId,type+"",classId+"",Utils.getCurrentTime(),
                schoolId,
                img1path,img2path,img3path,img4path,title,content)
                .enqueue(new Callback<HomeworkRootBean>() {
                    @Override
                    public void onResponse(Call<HomeworkRootBean> call, Response<HomeworkRootBean> response) {
                        // A non-successful HTTP status shows no message; the only effect is that
                        // the dialog is dismissed below.
                        if (response.isSuccessful()) {
                            Integer code = Integer.valueOf(response.body().getCode());
                            // Code 500 goes to Utils.displayLoginInvalid, 200 shows a success
                            // toast and closes the screen after one second, and any other code
                            // shows a failure toast.
                            if (code == 500) {
                                Utils.displayLoginInvalid(TCpostingsReleaseActivity.this);
                            } else if (response.body().getCode() == 200) {
                               Toast.makeText(TCpostingsReleaseActivity.this,"发布帖子成功!", Toast.LENGTH_SHORT).show();
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        TCpostingsReleaseActivity.this.finish();
                                    }
                                }, 1000L);
                            } else {
                                Toast.makeText(TCpostingsReleaseActivity.this,"发布帖子失败!", Toast.LENGTH_SHORT).show();
                            }
                        }
                        // Runs for every response, including the success path, before the delayed
                        // finish.
                        if (pd != null) {
                            pd.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Call<HomeworkRootBean> call, Throwable t) {
                         Log.e(TAG, "---"+t.toString());
                        // After a network failure the screen stays open with its text and images,
                        // so the user can tap send again.
                        Toast.makeText(TCpostingsReleaseActivity.this,"网络请求失败!", Toast.LENGTH_SHORT).show();
                        if (pd != null) {
                            pd.dismiss();
                        }
                    }
                });
    }

    /**
     * Uploads hmwkImgs[count] and calls itself again three seconds after each reply, forming a
     * sequential loop; once count reaches hmwkImgs.size() it calls releaseCpostings after another
     * three seconds. With two images: upload 0, wait 3 s, upload 1, wait 3 s, wait 3 s, release,
     * about 9 s plus network time. With no images, the post is sent 3 s after the tap.
     */
    private void uploadCpostingsImg(final String title, final String content) {
        String userId=null;
        String schoolId=null;
        // Same teacher/parent choice as in releaseCpostings, but the id goes into a single userId
        // field.
        if (type == 0){
            TeacherLoginEntity teacherLoginEntity = Utils.tLoginEntities.get(Utils.USER_NUM);
            userId = teacherLoginEntity.getId()+"";
            schoolId = teacherLoginEntity.getSchoolId()+"";
        }else {
            LoginEntity entity = Utils.loginEntities.get(Utils.USER_NUM);
            userId = entity.getParentId();
            schoolId = entity.getSchoolId();
        }
        SharedPreferences sp = getSharedPreferences("login", MODE_PRIVATE);
        String token = sp.getString(Utils.SP_TOKEN, "");
        if (hmwkImgs.size()<=count) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    releaseCpostings(title,content);
                }
            }, 3000L);
        }else{
            String path = hmwkImgs.get(count);
            File uploadFile = new File(path);
            RequestBody requestFile = RequestBody.create(MediaType.parse("text/x-markdown; charset=utf-8"), uploadFile);
            // The file is sent as a multipart part named "cpimg" under its own file name.
            MultipartBody.Part filePart = MultipartBody.Part.createFormData("cpimg", uploadFile.getName(), requestFile);
            Retrofit retrofit = new Retrofit.Builder().baseUrl(Utils.serverUrl("http://203.0.113.1:8088/app/"))
                    .addConverterFactory(GsonConverterFactory.create()).build();
            MgrService service = retrofit.create(MgrService.class);
            service.uploadCpostingsFile(token,userId,schoolId,filePart).enqueue(new Callback<Generic<String>>() {
                @Override
                public void onResponse(Call<Generic<String>> call, Response<Generic<String>> response) {
                    if (response.isSuccessful()) {
                        int code = response.body().getCode();
                        if (code == 200) {
                            Log.e(TAG,"response.body().getData() = "+response.body().getData());
                            // Only code 200 with non-empty data adds a path; any other reply is
                            // dropped and the loop moves on.
                            if (response.body().getData().length()>0){
                                imgPath.add(response.body().getData());
                            }
                        }
                    }
                    // count advances even on an unsuccessful status, so one bad image cannot stall
                    // the loop.
                    count++;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            uploadCpostingsImg(title,content);
                        }
                    }, 3000L);
                }

                @Override
                public void onFailure(Call<Generic<String>> call, Throwable t) {
                    // A failed upload is skipped, not retried; the post is still sent with the
                    // remaining images.
                    count++;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            uploadCpostingsImg(title,content);
                        }
                    }, 3000L);
                }
            });
        }
    }

    /**
     * Handles the picker's reply by switching on resultCode 23 rather than requestCode; it reads a
     * path from the "images" extra and ignores null or the literal text "null".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 23: {
                String uploadFile = data.getStringExtra("images");
                if (uploadFile == null)
                    return;
                if (uploadFile.equals("null"))
                    return;
                Log.e(TAG, "uploadFile = " + uploadFile);
                // The suffix is the text after the last dot and is compared case-sensitively; for
                // example, "a/b.JPG" gives "JPG" and is rejected with a toast. A name without a
                // dot gives the whole string.
                String suffix = uploadFile.substring(uploadFile.lastIndexOf(".") + 1);
                if ("jpg".equals(suffix) || "jpeg".equals(suffix) || "png".equals(suffix) || "pneg".equals(suffix)) {
                    hmwkImgs.add(uploadFile);
                    Log.e(TAG, "hmwkImgs.size() = " + hmwkImgs.size());
                    // The adapter and the horizontal list are created on the first accepted image
                    // only; later picks just refresh it.
                    if (selectImgListAdapter == null) {
                        selectImgListAdapter = new SelectImgListAdapter(this, hmwkImgs);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        binding.vrHmwkList.setLayoutManager(layoutManager);
                        binding.vrHmwkList.setAdapter(selectImgListAdapter);
                        selectImgListAdapter.setItemClickListener(new SelectImgListAdapter.onItemClickListener() {
                            @Override
                            public void setItemClick(int postion) {
                                // Removing an image here also frees a slot under the four-image
                                // cap checked by the add button.
                                hmwkImgs.remove(postion);
                                selectImgListAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                    selectImgListAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.getInstance().show("图片只允许jpg与png格式");
                    return;
                }
                break;
            }
            default:
                break;
        }
    }


}
