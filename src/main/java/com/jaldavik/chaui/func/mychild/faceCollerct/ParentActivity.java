/*
 * Lets the logged-in user view and submit a face photo for each parent linked to the current
 * student, and shows the server's review status for that photo. On creation it loads the parent
 * list, selects the first parent and requests that parent's stored photo and review status;
 * picking another parent in the switch dialog repeats that status request. A photo returned to
 * onActivityResult is held in saveBitmap, and the submit button compresses it, writes it to a
 * cache file and uploads it for the parent id stored by the last getImageStatus call. Once a
 * status of 1 arrives, isCheckSuccess locks both the photo and the submit button, which then only
 * show a hint.
 */
package com.jaldavik.chaui.func.mychild.faceCollerct;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.jaldavik.chaui.R;
import com.jaldavik.chaui.adapter.FaceChangeParentAdapter;
import com.jaldavik.chaui.databinding.ActivityParentBinding;
import com.jaldavik.chaui.model.ChildParents;
import com.jaldavik.chaui.model.ChildParentsRootBean;
import com.jaldavik.chaui.model.FaceUpdateResultRootBean;
import com.jaldavik.chaui.model.Generic;
import com.jaldavik.chaui.model.LoginEntity;
import com.jaldavik.chaui.util.MgrService;
import com.jaldavik.chaui.util.NavigationView;
import com.jaldavik.chaui.util.PicSelectActivity;
import com.jaldavik.chaui.util.Utils;
import com.jaldavik.chaui.widget.CommonDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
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

public class ParentActivity extends AppCompatActivity {
    /**
     * Inflated in onCreate before init runs; every listener and network callback reaches the views
     * through it.
     */
    private ActivityParentBinding binding;
    NavigationView navigationView;
    //权限拍照
    public static final int TAKE_PHOTO = 1;
    /**
     * Request code for PicSelectActivity; onActivityResult reads the chosen image path from the
     * "images" extra of that result.
     */
    public static final int TAKE_NEW_PHOTO = 12;
    private Context mContext;
    //调用照相机返回图片文件
    private Uri imageUri;
    /**
     * Becomes true only through setImageStatus(1) and false through statuses 0 or 2; while true,
     * tapping the photo or the submit button shows the lock hint instead.
     */
    private boolean isCheckSuccess = false;
    /**
     * Built on first use and then reused, so the adapter and its click listener are attached once.
     */
    private AlertDialog payInfoDialog;
    private FaceChangeParentAdapter faceAdapter;
    /**
     * The same list instance is given to the adapter, so it is cleared and refilled in place and
     * the adapter notified, never replaced.
     */
    private List<ChildParents> parentList = new ArrayList<>();
    /**
     * Shared by postimg and getImageStatus; each call overwrites the reference, so a callback
     * dismisses whichever progress dialog was shown last.
     */
    private ProgressDialog dialog;
    /**
     * Photo waiting to be uploaded; null until one is picked, and reset to null when switching
     * parent so one parent's photo is not sent for another.
     */
    private Bitmap saveBitmap = null;
    /**
     * Parent id from the latest getImageStatus call, sent by postimg; stays null until the parent
     * list has produced a selected parent.
     */
    private String uParentId = null;

    private static final String IMAGE_FILE_NAME = "faceImages.jpg";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = ActivityParentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        navigationView = (NavigationView) super.findViewById(R.id.nav);
        navigationView.setTitle("人脸识别采集");
        navigationView.setClickCallback(new NavigationView.ClickCallback() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }

        });
        // Listeners and the default label are set first; getChildParents answers asynchronously
        // and overwrites the label when a parent arrives.
        init();
        getChildParents();
    }

    private void init() {
        // Placeholder text from the stored login entity, replaced by the relationship name once a
        // parent is selected.
        binding.userPhoneTxt.setText(Utils.loginEntities.get(Utils.USER_NUM).getParentName() + "家长");
        //切换家长
        binding.tvChangeParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPayInfoMenu();
            }
        });

        //录入
        binding.push.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Locked photos cannot be resubmitted; otherwise postimg checks for a new photo
                // itself.
                if (isCheckSuccess) {
                    showLockHint();
                } else {
                    postimg();
                }
            }
        });
        //首页点击更改
        binding.ivFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCheckSuccess) {
                    showLockHint();
                } else {
                    PicSelectActivity.start(ParentActivity.this, false, 0, TAKE_NEW_PHOTO, IMAGE_FILE_NAME);
                }
            }
        });
    }

    /**
     * Opens the system camera to write its picture to imageUri; the result returns to
     * onActivityResult under TAKE_PHOTO. Only onRequestPermissionsResult with code 100 calls this.
     */
    private void startCamera() {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, TAKE_PHOTO); // 启动照相

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case TAKE_PHOTO:
                if (resultCode == RESULT_OK) {
                    try {
                        // 将拍摄的照片显示出来
                        Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(imageUri));
                        binding.ivFace.setImageBitmap(bitmap);
                        saveBitmap = bitmap;
                        Log.e("myimg", "--------------------------");
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case TAKE_NEW_PHOTO:
                // A cancelled picker or a result without a path returns early, keeping the current
                // photo and saveBitmap.
                if (data == null) {
                    return;
                }
                String imagePath = data.getStringExtra("images");
                if (imagePath == null) {
                    return;
                }
                // Decoded at full resolution; shrinking happens only later in postimg.
                Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                binding.ivFace.setImageBitmap(bitmap);
                saveBitmap = bitmap;
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 100:
                // Grants the camera only when the first requested permission was granted; an empty
                // result counts as denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startCamera();
                } else {
                    Toast.makeText(mContext, "没有权限", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * 人脸录入接口
     */
    private void postimg() {
        // Only a photo picked in this screen can be sent; a photo loaded from the server by Glide
        // never sets saveBitmap.
        if (saveBitmap == null) {
            Toast.makeText(ParentActivity.this, "请拍摄新的人脸图片", Toast.LENGTH_SHORT).show();
            return;
        }

        dialog = ProgressDialog.show(ParentActivity.this, getString(R.string.Is_the_sendreq), getString(R.string.dl_waiting));
        dialog.show();
        LoginEntity loginEntity = Utils.loginEntities.get(Utils.USER_NUM);

        SharedPreferences pref = getSharedPreferences("login", MODE_PRIVATE);
        String token = pref.getString(Utils.SP_TOKEN, "");

        // Quality-compresses to about 200 KB, decodes the bytes back to a bitmap, and getFile then
        // encodes that bitmap again at quality 50, so the uploaded JPEG is a second encoding pass.
        ByteArrayOutputStream arrayOutputStream = compressImage(saveBitmap);
        Bitmap decodeByteArray = BitmapFactory.decodeStream(new ByteArrayInputStream(arrayOutputStream.toByteArray()), null, null);
        // This file is never written; only its name is used as the multipart file name, while the
        // bytes come from faceFile.
        File file = new File(getExternalCacheDir(), "output_image.jpg");
        final File faceFile = getFile(decodeByteArray);
        if (faceFile == null) {
            dialog.dismiss();
            Toast.makeText(ParentActivity.this, "提交人脸失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // Body content is read from faceFile, sent under the form field "facePic".
        RequestBody fileBody = RequestBody.create(MediaType.parse("text/x-markdown; charset=utf-8"), faceFile);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("facePic", file.getName(), fileBody);

        // A new Retrofit instance is built per request; the base address passes through
        // Utils.serverUrl.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utils.serverUrl("http://203.0.113.10:8088/app/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        retrofit.create(MgrService.class)
                .parentFace(
                        token,
                        uParentId,
                        loginEntity.getSchoolId(),
                        filePart
                ).enqueue(new Callback<Generic>() {
                    @Override
                    public void onResponse(Call<Generic> call, Response<Generic> response) {
                        if (response.isSuccessful()) {
                            // Code 500 shows the login-invalid handling and leaves the status
                            // unchanged; 200 sets status 1, which locks the photo; 201 and every
                            // other code reset to status 0.
                            Integer code = response.body().getCode();
                            if (code == 500) {
                                Utils.displayLoginInvalid(ParentActivity.this);
                            } else if (code == 200) {
                                Toast.makeText(ParentActivity.this, "提交人脸成功", Toast.LENGTH_SHORT).show();
                                setImageStatus(1);
                            } else if (code == 201) {
                                Toast.makeText(ParentActivity.this, "提交人脸图片不符合规范，请重新拍照", Toast.LENGTH_SHORT).show();
                                setImageStatus(0);
                            } else {
                                Toast.makeText(ParentActivity.this, "提交人脸失败", Toast.LENGTH_SHORT).show();
                                setImageStatus(0);
                            }
                        } else {
                            Toast.makeText(ParentActivity.this, "提交人脸失败", Toast.LENGTH_SHORT).show();
                            setImageStatus(0);
                        }
                        // The temp file is deleted after every response, and the progress dialog
                        // is dismissed last.
                        faceFile.delete();
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Call<Generic> call, Throwable t) {
                        // Failure cleans up the same way as an unsuccessful response and resets
                        // the status to 0.
                        faceFile.delete();
                        Toast.makeText(ParentActivity.this, "提交人脸失败", Toast.LENGTH_SHORT).show();
                        setImageStatus(0);
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
    }

    /**
     * 压缩图片（质量压缩）
     *
     * @param bitmap
     */
    public ByteArrayOutputStream compressImage(Bitmap bitmap) {
        // Starts from quality 100; if the result is small enough the loop body never runs and that
        // first encoding is returned.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 100;
        // Integer division means the loop continues while the size is at least 201 × 1024 =
        // 205,824 bytes. The first pass repeats quality 100, then 90, 80 … 0; after quality 0,
        // options becomes -10 and the loop stops even if the image is still larger.
        while (baos.toByteArray().length / 1024 > 200 && options >= 0) {  //循环判断如果压缩后图片是否大于200kb,大于继续压缩
            baos.reset();//重置baos即清空baos
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;//每次都减少10
            Log.d("compressImage", "图片大小" + baos.toByteArray().length / 1024 + "kb");
        }
        return baos;
    }


    /**
     * Writes the bitmap as a quality-50 JPEG to cacheDir/temp.jpg, overwriting the previous file
     * each call; on any exception the file is deleted and null is returned, which postimg reports
     * as a failed submission.
     */
    public File getFile(Bitmap bitmap) {
        File file = null;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bos);
        file = new File(getCacheDir(), "temp.jpg");
        try {
            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file);
            InputStream is = new ByteArrayInputStream(bos.toByteArray());
            // Copies the encoded bytes in 100 KB chunks; a 250 KB image takes three reads before
            // read returns -1.
            byte[] buffer = new byte[1024 * 100];
            int len = 0;
            while ((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            file.delete();
            return null;
        }
        return file;
    }


    /**
     * 切换家长
     */
    public void selectPayInfoMenu() {
        // The first call builds, shows and sizes the dialog; later calls only show the cached one
        // again.
        if (payInfoDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);//窗口基类
            LayoutInflater layoutInflater = getLayoutInflater();
            View view = layoutInflater.inflate(R.layout.layout_change_chargesname, null);
            RecyclerView myRecyclerView = (RecyclerView) view.findViewById(R.id.rv_chargesname_infos);
            TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_title.setText("切换家长");
            Display defaultDisplay = getWindowManager().getDefaultDisplay();
            builder.setView(view);
            payInfoDialog = builder.create();
            // The dialog is shown before its window attributes are read, and the adjusted
            // attributes are applied at the end of this branch.
            payInfoDialog.show();
            WindowManager.LayoutParams layoutParams = payInfoDialog.getWindow().getAttributes();
            // The dialog takes 80% of the display width and 50% of its height, e.g. 864 × 960
            // pixels on a 1080 × 1920 display.
            layoutParams.width = (int) (defaultDisplay.getWidth() * 0.8);
            layoutParams.height = (int) (defaultDisplay.getHeight() * 0.5);
            if (faceAdapter == null) {
                faceAdapter = new FaceChangeParentAdapter(ParentActivity.this, parentList);
                myRecyclerView.setAdapter(faceAdapter);
                myRecyclerView.setLayoutManager(new LinearLayoutManager(ParentActivity.this));

                faceAdapter.setItemClickListener(new FaceChangeParentAdapter.itemClickListener() {
                    @Override
                    public void onItemClickListener(View view, int position) {
                        // Loads the chosen parent's status, closes the dialog, then refreshes the
                        // list rows.
                        switchParents(position);
                        if (payInfoDialog != null) {
                            payInfoDialog.dismiss();
                        }
                        faceAdapter.notifyDataSetChanged();
                    }
                });
            }
            payInfoDialog.getWindow().setAttributes(layoutParams);
        } else {
            payInfoDialog.show();
        }
    }

    private void switchParents(int position) {
        LoginEntity loginEntity = Utils.loginEntities.get(Utils.USER_NUM);
        String studentId = loginEntity.getStudentId();
        String schoolId = loginEntity.getSchoolId();
        // Positions outside the current list are ignored, which can happen if the list was
        // reloaded while the dialog was open.
        if (parentList.size() > position) {
            ChildParents childParents = parentList.get(position);
            int id = childParents.getId();
            Log.e("getChildParents", Utils.getRelationshipName(childParents.getParentType().intValue()));
            binding.userPhoneTxt.setText(Utils.getRelationshipName(childParents.getParentType().intValue()));
            // Stores this parent as uParentId and replaces the shown photo and status with the
            // server's values.
            getImageStatus(schoolId, studentId, id + "");
            // Clears any photo picked for the previous parent.
            saveBitmap = null;
        }

    }

    /**
     * 获取家长列表
     */
    private void getChildParents() {
        SharedPreferences pref = getSharedPreferences("login", MODE_PRIVATE);
        String token = pref.getString(Utils.SP_TOKEN, "");

        LoginEntity loginEntity = Utils.loginEntities.get(Utils.USER_NUM);
        String studentId = loginEntity.getStudentId();
        String schoolId = loginEntity.getSchoolId();
        Retrofit cRetrofit = new Retrofit.Builder()
                .baseUrl(Utils.serverUrl("http://203.0.113.10:8088/app/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        MgrService cMgrService = cRetrofit.create(MgrService.class);
        Call<ChildParentsRootBean> call = cMgrService.getChildParents(token, schoolId, studentId);
        call.enqueue(new Callback<ChildParentsRootBean>() {
            @Override
            public void onResponse(Call<ChildParentsRootBean> call, Response<ChildParentsRootBean> response) {

                if (response.isSuccessful()) {
                    Integer code = response.body().getCode();
                    Log.e("getChildParents", "code = " + code);
                    // Cleared before the code is checked, so any non-200 reply empties the list; a
                    // network failure leaves the old list untouched.
                    parentList.clear();
                    if (code == 200) {
                        parentList.addAll(response.body().getData());
                        Log.e("getChildParents", "parentList.size() = " + parentList.size());
                        //获取图片url
                        if (parentList.size() > 0) {
                            ChildParents childParents = parentList.get(0);
                            int id = childParents.getId();
                            binding.userPhoneTxt.setText(Utils.getRelationshipName(childParents.getParentType().intValue()));
                            getImageStatus(schoolId, studentId, id + "");
                        }
                    }
                    // The adapter exists only after the switch dialog has been opened once; until
                    // then it reads the already-updated list when it is created.
                    if (faceAdapter != null) {
                        faceAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<ChildParentsRootBean> call, Throwable t) {

            }
        });
    }

    /**
     * 获取人脸图片及审核状态
     */
    public void getImageStatus(String schoolId, String studentId, String parentId) {
        // Set before the request is sent, so postimg targets this parent even if the status
        // request later fails.
        uParentId = parentId;
        dialog = ProgressDialog.show(ParentActivity.this, getString(R.string.Is_the_sendreq), getString(R.string.dl_waiting));
        dialog.show();
        SharedPreferences pref = getSharedPreferences("login", MODE_PRIVATE);
        String token = pref.getString(Utils.SP_TOKEN, "");

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utils.serverUrl("http://203.0.113.10:8088/app/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        retrofit.create(MgrService.class)
                .getFaceUpdateResult(token, schoolId, studentId, parentId, "", "1"
                ).enqueue(new Callback<FaceUpdateResultRootBean>() {
            @Override
            public void onResponse(Call<FaceUpdateResultRootBean> call, Response<FaceUpdateResultRootBean> response) {

                if (response.isSuccessful()) {
                    Integer code = response.body().getCode();
                    Log.e("getImageStatus", "code = " + code);
                    if (code == 200) {
                        String url = response.body().getData().getFacePicUrl();
                        Log.e("getImageStatus", "url = " + url);
                        // An empty or null URL shows the default drawable instead of loading
                        // anything.
                        if (!TextUtils.isEmpty(url)) {
                            String imgurl = Utils.getParentImgUrl(schoolId, parentId, url);
                            Log.e("getImageStatus", "imgurl = " + imgurl);
                            Glide.with(ParentActivity.this).load(imgurl)
                                    .placeholder(R.drawable.xstx)
                                    .dontAnimate()
                                    .into(binding.ivFace);
                        } else {
                            binding.ivFace.setImageResource(R.drawable.xstx);
                        }
                        // Passed straight to setImageStatus, where 0, 1 and 2 are the recognised
                        // values.
                        int updateResults = response.body().getData().getUpdateResults();
                        setImageStatus(updateResults);
                    }
                }
                // The progress dialog is dismissed for every response, including unsuccessful ones
                // and non-200 codes.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<FaceUpdateResultRootBean> call, Throwable t) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * 设置人脸审核状态：0：默认，1：审核通过，2：审核不通过
     *
     * @param status
     */
    public void setImageStatus(int status) {
        // Values other than 0, 1 and 2 change neither the text nor isCheckSuccess, but
        // imageStatusHint still runs with the previous lock state.
        switch (status) {
            case 0:
                binding.tvHint.setText("(请选择人脸头像)");
                //获取文字的颜色
                binding.tvHint.setTextColor(getResources().getColor(R.color.black));
                isCheckSuccess = false;
                break;
            case 1:
                binding.tvHint.setText("(人脸审核通过)");
                //获取文字的颜色
                binding.tvHint.setTextColor(getResources().getColor(R.color.track_line_39));
                isCheckSuccess = true;
                break;
            case 2:
                binding.tvHint.setText("(人脸审核失败)");
                //获取文字的颜色
                binding.tvHint.setTextColor(getResources().getColor(R.color.track_line_39));
                isCheckSuccess = false;
                break;
            default:
                break;
        }
        // Runs after every status change, so the warning dialog appears after each failed upload
        // and each unapproved status load.
        imageStatusHint();
    }

    public void imageStatusHint() {
        // The lock label is shown only when approved; otherwise the label is hidden and the
        // warning dialog is shown, and both of its buttons only close it.
        if (isCheckSuccess) {
            binding.tvLockStatus.setVisibility(View.VISIBLE);
        } else {
            binding.tvLockStatus.setVisibility(View.GONE);
            new CommonDialog(this).builder()
                    .setTitle("提示")
                    .setContentMsg("照片上传后，若照片审核成功后无法将再次使用该功能进行更改，如需更改请联系学校工作人员，请慎重操作")
                    .setPositiveBtn("确认", new CommonDialog.OnPositiveListener() {
                        @Override
                        public void onPositive(View view) {
                        }
                    })
                    .setNegativeBtn("取消", new CommonDialog.OnNegativeListener() {
                        @Override
                        public void onNegative(View view) {
                        }
                    })
                    .show();
        }
    }

    /**
     * Shown instead of picking or submitting while the photo is locked; its single button only
     * closes it.
     */
    public void showLockHint() {
        new CommonDialog(this).builder()
                .setTitle("提示")
                .setContentMsg("当前用户照片已锁定，更改请咨询学校工作人员")
                .setPositiveBtn("确认", new CommonDialog.OnPositiveListener() {
                    @Override
                    public void onPositive(View view) {

                    }
                }).show();
    }

}
