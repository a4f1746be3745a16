/*
 * Composes and publishes a class forum post with a title, body text and up to four picked images.
 * sureRelease checks the fields, resets the upload state and shows a progress dialog, then starts
 * uploadCpostingsImg. That method uploads the picked images one at a time, advancing the shared
 * counter count and scheduling its next step 3 seconds later through a Handler. When count reaches
 * the number of picked images, releaseCpostings puts the returned server paths into four image
 * fields and sends the post. type, read from the launch intent, picks teacher (0) or parent login
 * data for both requests.
 */
package com.jaldavik.chaui.func.mychild.classforum;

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
import com.jaldavik.chaui.databinding.ActivityCpostingsReleaseBinding;
import com.jaldavik.chaui.func.mywork.homework.SelectImgListAdapter;
import com.jaldavik.chaui.model.Generic;
import com.jaldavik.chaui.model.HomeworkRootBean;
import com.jaldavik.chaui.model.LoginEntity;
import com.jaldavik.chaui.model.teacher.TeacherLoginEntity;
import com.jaldavik.chaui.util.MgrService;
import com.jaldavik.chaui.util.NavigationView;
import com.jaldavik.chaui.util.PicSelectActivity;
import com.jaldavik.chaui.util.ToastUtil;
import com.jaldavik.chaui.util.Utils;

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

public class CpostingsReleaseActivity extends AppCompatActivity
{
  private static final String TAG = "CpostingsReleaseActivity";
  /** Bindings to layout views */
  private ActivityCpostingsReleaseBinding binding;
  /**
   * Created anew on each send in sureRelease and dismissed only in the publish callbacks, so it
   * stays up through every image upload.
   */
  private ProgressDialog pd;
  /** 核心控件 导航栏 */
  private NavigationView navigationView;
  // 图片地址
  private String img1path = "", img2path = "", img3path = "", img4path = "";
  // 班级id列表
  private ArrayList<Integer> classIdList = new ArrayList<>();
  // 当前学段
  private int curStudyLevel = 1;

  /**
   * File name handed to PicSelectActivity for each picked image.
   */
  private final String IMAGE_HOEM_WORK = "sendHmWk.jpg";
  /**
   * Local paths of the picked images in display order; also the upload queue, indexed by count.
   */
  private List<String> hmwkImgs = new ArrayList<>();
  /**
   * Server paths returned by successful uploads, in upload order; a failed upload adds nothing, so
   * this can be shorter than hmwkImgs.
   */
  private List<String> imgPath = new ArrayList<>();
  /**
   * Index of the next image in hmwkImgs to upload; reset to 0 per send and raised once per upload
   * attempt, whether it succeeded or failed.
   */
  private int count = 0;

  /**
   * 0 posts as a teacher from Utils.tLoginEntities; any other value posts as a parent from
   * Utils.loginEntities; also sent to the server as a string.
   */
  private int type = 0;

  @Override protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    binding = ActivityCpostingsReleaseBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    navigationView = (NavigationView) super.findViewById(R.id.nav);
    navigationView.setTitle("发布新帖");
    navigationView.setClickCallback(new NavigationView.ClickCallback()
    {
      @Override public void onRightClick()
      {
        finish();
      }

      @Override public void onBackClick()
      {
        finish();
      }
    });

    binding.ivAddHmwkImg.setOnClickListener(new View.OnClickListener()
    {
      @Override public void onClick(View view)
      {
        // Opens the picker only while fewer than four images are held, matching the four image
        // slots of the publish request; 23 is the result code onActivityResult looks for.
        if (hmwkImgs.size() < 4) {
          PicSelectActivity.start(CpostingsReleaseActivity.this, true, 0, 23, IMAGE_HOEM_WORK);
        }
      }
    });

    // Defaults to 0, the teacher path, when the launch intent has no "type" extra.
    type = getIntent().getIntExtra("type", 0);


    binding.content.addTextChangedListener(new TextWatcher()
    {
      private CharSequence temp;
      private  int selectionStart ;
      private  int selectionEnd ;

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after)
      {
        temp = s;
      }
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count)
      {

      }
      @Override
      public void afterTextChanged(Editable s)
      {
        int number = s.length();
        // Shows the current length over 200, e.g. "57/200"; it only displays the count, nothing
        // here limits input.
        binding.tvCmtCount.setText(number+"/200");
      }

    });

  }

  /**
   * Click handler taking the tapped View; an empty title or body shows a toast and returns before
   * any state is changed.
   */
  public void sureRelease(View view)
  {
    String title = binding.title.getText().toString();
    String content = binding.content.getText().toString();
    if (title.length() <= 0) {
      Toast.makeText(this, "请输入想要发布的标题!", Toast.LENGTH_SHORT).show();
      return;
    }
    if (content.length() <= 0) {
      Toast.makeText(this, "请输入想要发布的内容!", Toast.LENGTH_SHORT).show();
      return;
    }

    // Resetting before each send keeps a repeated press from reusing old paths or starting at a
    // stale index.
    count = 0;
    imgPath.clear();
    img1path = img2path = img3path = img4path = "";
    pd = new ProgressDialog(this);
    pd.setMessage(getString(R.string.Is_the_sendreq));
    pd.show();

    // Publishing always goes through the upload chain; with no images, count 0 >= size 0, so the
    // post is sent after 3 seconds.
    uploadCpostingsImg(title, content);
  }

  /**
   * Sends the post itself, called only from the end of the upload chain once every picked image
   * has been tried.
   */
  private void releaseCpostings(String title, String content)
  {
    String parentId, teacherId, schoolId, classId;

    if (type == 0) {
      TeacherLoginEntity teacherLoginEntity = Utils.tLoginEntities.get(Utils.USER_NUM);
      teacherId = "" + teacherLoginEntity.getId();
      classId = "" + teacherLoginEntity.getClassId();
      schoolId = "" + teacherLoginEntity.getSchoolId();
      parentId = null;
    } else {
      LoginEntity loginEntity = Utils.loginEntities.get(Utils.USER_NUM);
      parentId = loginEntity.getParentId();
      classId = loginEntity.getClassId();
      schoolId = loginEntity.getSchoolId();
      teacherId = null;
    }
    SharedPreferences sp = getSharedPreferences("login", Context.MODE_PRIVATE);
    String token = sp.getString(Utils.SP_TOKEN, "");

    // Copies up to four uploaded paths into the slot fields in order; slots past imgPath.size()
    // keep the "" set in sureRelease. With two successful uploads, img1path and img2path are
    // filled and the other two stay "".
    for (int i=0; i<imgPath.size(); i++) {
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

    Log.e("1111111111", "-------------------" + schoolId);
    Retrofit retrofit = new Retrofit.Builder()
        .baseUrl(Utils.serverUrl("http://203.0.113.10:8088/app/"))
        .addConverterFactory(GsonConverterFactory.create())
        .build();
    // A teacher post sends parentId as null and a parent post sends teacherId as null; the post
    // time comes from Utils.getCurrentTime.
    Call<HomeworkRootBean> call = retrofit.create(MgrService.class).addClassPostings(token
        , parentId
        , teacherId
        , type + ""
        , classId
        , Utils.getCurrentTime()
        , schoolId
        , img1path
        , img2path
        , img3path
        , img4path
        , title
        , content);
    call.enqueue(new Callback<HomeworkRootBean>()
    {
      @Override public void onResponse(Call<HomeworkRootBean> call
          , Response<HomeworkRootBean> response)
      {
        // Body code 500 shows the login-invalid prompt, 200 shows success and closes the screen
        // one second later, and any other code shows the failure toast.
        if (response.isSuccessful()) {
          if (Integer.valueOf(response.body().getCode()) == 500) {
            Utils.displayLoginInvalid(CpostingsReleaseActivity.this);
          } else if (response.body().getCode() == 200) {
            Toast.makeText(CpostingsReleaseActivity.this, "发布帖子成功!", Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new Runnable()
            {
              public void run()
              {
                finish();
              }
            }, 1000);
          } else {
            Toast.makeText(CpostingsReleaseActivity.this, "发布帖子失败!", Toast.LENGTH_SHORT).show();
          }
        }
        // Dismissed after any response, including an unsuccessful HTTP status.
        if (pd != null)
          pd.dismiss();
      }

      @Override public void onFailure(Call<HomeworkRootBean> call, Throwable t)
      {
        Log.e(TAG, "---" + t.toString());
        Toast.makeText(CpostingsReleaseActivity.this, "网络请求失败!", Toast.LENGTH_SHORT).show();
        if (pd != null)
          pd.dismiss();
      }
    });
  }

  /**
   * Built on the first accepted image in onActivityResult and reused afterwards.
   */
  private SelectImgListAdapter selectImgListAdapter;
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // Only result code 23, the code given to the picker, is handled.
    if (resultCode == 23) {
      String uploadFile = data.getStringExtra("images");

      // The literal text "null" is also treated as no selection.
      if (uploadFile == null || uploadFile.equals("null")) {
        return;
      }

      Log.e(TAG, "uploadFile = " + uploadFile);

      // The extension is the text after the last dot, compared case-sensitively: "a.JPG" gives
      // "JPG" and is rejected, and a path with no dot yields the whole string.
      String ext = uploadFile.substring(uploadFile.lastIndexOf(".") + 1);
      if (!"jpg".equals(ext) && !"jpeg".equals(ext) && !"png".equals(ext) && !"pneg".equals(ext)) {
        ToastUtil.getInstance().show("图片只允许jpg与png格式");
        return;
      }

      hmwkImgs.add(uploadFile);
      Log.e(TAG, "hmwkImgs.size() = " + hmwkImgs.size());

      // The first time, sets up a horizontal list; tapping an item removes that image from
      // hmwkImgs and refreshes the list.
      if (selectImgListAdapter == null) {
        selectImgListAdapter = new SelectImgListAdapter(CpostingsReleaseActivity.this, hmwkImgs);
        LinearLayoutManager layoutManager = new LinearLayoutManager(CpostingsReleaseActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.vrHmwkList.setLayoutManager(layoutManager);
        binding.vrHmwkList.setAdapter(selectImgListAdapter);
        selectImgListAdapter.setItemClickListener(new SelectImgListAdapter.onItemClickListener()
        {
          @Override public void setItemClick(int i)
          {
            hmwkImgs.remove(i);
            selectImgListAdapter.notifyDataSetChanged();
          }
        });
      }
      selectImgListAdapter.notifyDataSetChanged();
    }
  }



  /**
   * One step of the upload chain: either uploads hmwkImgs[count] or, when none remain, schedules
   * the publish.
   */
  private void uploadCpostingsImg(final String title, final String content) {
    String authorId, schoolId;

    if (type == 0) {
      TeacherLoginEntity teacherLoginEntity = Utils.tLoginEntities.get(Utils.USER_NUM);
      authorId = "" + teacherLoginEntity.getId();
      schoolId = "" + teacherLoginEntity.getSchoolId();
    } else {
      LoginEntity loginEntity = Utils.loginEntities.get(Utils.USER_NUM);
      authorId = loginEntity.getParentId();
      schoolId = loginEntity.getSchoolId();
    }

    SharedPreferences sp = getSharedPreferences("login", Context.MODE_PRIVATE);
    String token = sp.getString(Utils.SP_TOKEN, "");

    // all images uploaded: publish the posting
    if (count >= hmwkImgs.size()) {
      // With three images, attempts run at count 0, 1 and 2 about 3 seconds apart, then count 3 >=
      // 3 schedules the publish 3 seconds later.
      Handler handler = new Handler();
      handler.postDelayed(new Runnable() {
        public void run() {
          releaseCpostings(title, content);
        }
      }, 3000);
      return;
    }

    // Sent as the multipart part "cpimg" under the file's own name.
    File file = new File(hmwkImgs.get(count));
    RequestBody requestBody = RequestBody.create(MediaType.parse("text/x-markdown; charset=utf-8"), file);
    MultipartBody.Part partBody = MultipartBody.Part.createFormData("cpimg", file.getName(), requestBody);

    Retrofit retrofit = new Retrofit.Builder()
        .baseUrl(Utils.serverUrl("http://203.0.113.10:8088/app/"))
        .addConverterFactory(GsonConverterFactory.create())
        .build();
    Call<Generic<String>> call = retrofit.create(MgrService.class).uploadCpostingsFile(token, authorId, schoolId, partBody);
    call.enqueue(new Callback<Generic<String>>() {
      @Override
      public void onResponse(Call<Generic<String>> call, Response<Generic<String>> response) {
        // A path is kept only for an HTTP success with body code 200 and non-empty data.
        if (response.isSuccessful() && response.body().getCode() == 200) {
          Log.e(TAG, "response.body().getData() = " + response.body().getData());
          if (response.body().getData().length() > 0) {
            imgPath.add(response.body().getData());
          }
        }
        // count advances regardless of the result so the chain keeps moving; the next step runs 3
        // seconds later.
        count++;
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
          public void run() {
            uploadCpostingsImg(title, content);
          }
        }, 3000);
      }

      @Override
      public void onFailure(Call<Generic<String>> call, Throwable t) {
        // On a network failure that image is skipped and the chain goes on to the next one.
        count++;
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
          public void run() {
            uploadCpostingsImg(title, content);
          }
        }, 3000);
      }
    });
  }


}
