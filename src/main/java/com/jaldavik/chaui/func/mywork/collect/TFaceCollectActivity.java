/*
 * Lets a logged-in staff member pick or shoot a face photo, upload it, and see whether the school
 * has approved it. On start the screen asks the server for the current review status and stored
 * picture, and the answer sets isCheckSuccess, which locks both the image tap and the submit
 * button once the photo is approved. A picked or captured image lands in saveBitmap through
 * onActivityResult; postimg shrinks it, writes it to a cache file, sends it as a multipart upload
 * and passes the server's code to setImageStatus. The ProgressDialog field pd is shared by both
 * network calls, and each callback dismisses whichever dialog pd holds at that moment.
 */
package com.jaldavik.chaui.func.mywork.collect;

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
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.jaldavik.chaui.R;
import com.jaldavik.chaui.databinding.ActivityTFaceCollectBinding;
import com.jaldavik.chaui.model.FaceUpdateResultRootBean;
import com.jaldavik.chaui.model.Generic;
import com.jaldavik.chaui.model.teacher.TeacherLoginEntity;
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

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 教职工人脸采集
 */

public class TFaceCollectActivity extends AppCompatActivity {

    /**
     * View binding whose root becomes the content view, so every widget access below goes through
     * it.
     */
    private ActivityTFaceCollectBinding binding;

    private NavigationView navigationView;

    /**
     * Lock flag: true only after status 1 (approved); while true, tapping the image or submit
     * shows the lock dialog instead of acting.
     */
    private boolean isCheckSuccess = false;

    /**
     * Request code for the system camera intent, matched in onActivityResult; the picker uses 12
     * instead.
     */
    public static final int TAKE_PHOTO = 1;
    /**
     * Target the camera writes its full-size photo to and that onActivityResult reads back from.
     */
    private Uri imageUri;
    private Context mContext;
    /**
     * File name handed to PicSelectActivity when the face image is tapped.
     */
    private static final String IMAGE_FILE_NAME = "faceImages.jpg";

    /**
     * Reassigned by both postimg and getImageStatus, so a callback dismisses the most recently
     * created dialog.
     */
    private ProgressDialog pd;
    /**
     * Last chosen or captured image; postimg refuses to upload while it is null.
     */
    private Bitmap saveBitmap = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_t_face_collect);
        // The binding root replaces the layout set on the line before, so the views in use are the
        // binding's.
        binding = ActivityTFaceCollectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The navigation bar is looked up after the binding root is installed, so it comes from
        // that hierarchy.
        navigationView = (NavigationView) super.findViewById(R.id.nav);
        navigationView.setTitle("人脸采集");
        navigationView.setClickCallback(new NavigationView.ClickCallback() {
            public void onRightClick() {

            }

            public void onBackClick() {
                finish();
            }
        });
        // Click handlers are wired before the status query, but they stay unlocked until the query
        // answers with status 1.
        init();
        getImageStatus();
    }

    private void init() {
        // Staff name comes from the shared static login list at index Utils.USER_NUM, the same
        // entry later used for ids when uploading.
        binding.tvStuName.setText(Utils.tLoginEntities.get(Utils.USER_NUM).getStaffName());
        binding.stuSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCheckSuccess){
                    showLockHint();
                }else {
                    postimg();
                }
            }
        });
        binding.ivStuFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCheckSuccess){
                    showLockHint();
                }else {
                    // Request code 12 here must match the case 12 branch in onActivityResult,
                    // which reads the picked path.
                    PicSelectActivity.start(TFaceCollectActivity.this, false, 0, 12, IMAGE_FILE_NAME);
                }
            }
        });

    }

    /**
     * Asks the system camera to save into imageUri; reached only from the permission result for
     * request 100.
     */
    private void startCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, TAKE_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case TAKE_PHOTO:
                if (resultCode == RESULT_OK) {
                    try {
                        // The photo is read back from imageUri rather than from the result intent,
                        // because EXTRA_OUTPUT makes the camera write to that location.
                        Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().
                                openInputStream(imageUri));
                        binding.ivStuFace.setImageBitmap(bitmap);
                        saveBitmap = bitmap;
                        Log.e("myimg", "--------------------------");
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 12:
                // A cancelled picker returns no intent, so saveBitmap keeps its previous value.
                if (data == null) {
                    return;
                }
                String imgPath = data.getStringExtra("images");
                Log.e("myimg", "--------------------------"+imgPath);
                if (imgPath == null) return;
                Log.e("myimg", "--------------------------");
                // decodeFile returns null for an unreadable file, which clears saveBitmap and
                // makes postimg ask for a new picture.
                Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
                binding.ivStuFace.setImageBitmap(bitmap);
                saveBitmap = bitmap;
                break;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            // Request code 100 is the camera permission request; only a first result of
            // PERMISSION_GRANTED opens the camera.
            case 100:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startCamera();
                } else {
                    Toast.makeText(mContext, "没有权限", Toast.LENGTH_SHORT).show();
                }
        }
    }

    private void postimg() {
        // Guards against submitting before any image was chosen in this session, even if the
        // server already has one.
        if (saveBitmap == null){
            Toast.makeText(this, "请拍摄新的人脸图片", Toast.LENGTH_SHORT).show();
            return;
        }
        pd = new ProgressDialog(TFaceCollectActivity.this);
        pd.setMessage(getString(R.string.Is_the_sendreq));
        pd.show();
        TeacherLoginEntity tLoginEntity = Utils.tLoginEntities.get(Utils.USER_NUM);
        SharedPreferences sp = getSharedPreferences("login", Context.MODE_PRIVATE);
        String token = sp.getString(Utils.SP_TOKEN, "");
        // Shrinks the image to about 200 KB of JPEG, then decodes it back into a bitmap so getFile
        // can re-encode it.
        ByteArrayOutputStream baos = compressImage(saveBitmap);
        byte[] bytes = baos.toByteArray();
        Bitmap newBitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(bytes), null, null);
        String outImg = "output_image.jpg";
        // This file is never written; only its name is used as the upload file name in the
        // multipart part.
        File outputImage = new File(getExternalCacheDir(), outImg);
        // getFile re-encodes the shrunken bitmap at quality 50 into cacheDir/temp.jpg, and returns
        // null if writing fails.
        final File faceFile = getFile(newBitmap);
        if (faceFile == null) {
            pd.dismiss();
            Toast.makeText(this, "提交人脸失败", Toast.LENGTH_SHORT).show();
            return;
        }
        RequestBody image = RequestBody.create(MediaType.parse("text/x-markdown; charset=utf-8"),
                faceFile);
        // The server receives the bytes of temp.jpg under form field facePic, labelled with the
        // name output_image.jpg.
        MultipartBody.Part part = MultipartBody.Part.createFormData("facePic", outputImage.getName(), image);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utils.serverUrl("http://203.0.113.10:8088/app/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        retrofit.create(MgrService.class)
                .teacherFace(token,""+tLoginEntity.getId(), ""+tLoginEntity.getSchoolId() , part)
                .enqueue(new Callback<Generic>() {
                    @Override
                    public void onResponse(Call<Generic> call, Response<Generic> response) {
                        if (response.isSuccessful()){
                            Integer code = response.body().getCode();
                            // 500 is treated as an expired login; 200 locks the photo via status
                            // 1, and 201 or any other code resets to status 0.
                            if (code == 500) {
                                Utils.displayLoginInvalid(TFaceCollectActivity.this);
                            } else if (code == 200) { //200表示提交成功
                                Toast.makeText(TFaceCollectActivity.this, "提交人脸成功", Toast.LENGTH_SHORT).show();
                                setImageStatus(1);
                            } else if (code == 201) { //201表示图片不符合规范
                                Toast.makeText(TFaceCollectActivity.this, "提交人脸图片不符合规范，请重新拍照", Toast.LENGTH_SHORT).show();
                                setImageStatus(0);
                            } else {
                                Toast.makeText(TFaceCollectActivity.this, "提交人脸失败", Toast.LENGTH_SHORT).show();
                                setImageStatus(0);
                            }
                        }else {
                            Toast.makeText(TFaceCollectActivity.this, "提交人脸失败", Toast.LENGTH_SHORT).show();
                            setImageStatus(0);
                        }
                        // The temp file is deleted on every response, successful or not, as well
                        // as in onFailure.
                        faceFile.delete();
                        if (pd != null) {
                            pd.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Call<Generic> call, Throwable t) {
                        faceFile.delete();
                        Toast.makeText(TFaceCollectActivity.this, "提交人脸失败", Toast.LENGTH_SHORT).show();
                        setImageStatus(0);
                        if (pd != null) {
                            pd.dismiss();
                        }
                    }
                });
    }

    /**
     * 压缩图片大小
     */
    public ByteArrayOutputStream compressImage(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos); // 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        int options = 100;
        // Integer division means a 200.9 KB result counts as 200 and stops the loop; the first
        // pass re-encodes at 100, then 90, 80 and so on down to 0, so a 1 MB image at quality 100
        // might settle at quality 60 or 50.
        while (baos.toByteArray().length / 1024 > 200 && options >= 0) { // 循环判断如果压缩后图片是否大于200kb,大于继续压缩
            baos.reset(); // 重置baos即清空baos
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
            // After quality 0 is tried options becomes -10 and the loop ends, even if the data is
            // still above 200 KB.
            options -= 10;// 每次都减少10
            Log.d("compressImage", "图片大小" + baos.toByteArray().length / 1024 + "kb");
        }

        return baos;
    }

    /**
     * 保存bitmap到文件
     */
    public File getFile(Bitmap bmp) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Always re-encodes at quality 50, regardless of how much the input was already
        // compressed.
        bmp.compress(Bitmap.CompressFormat.JPEG, 50, baos);//压缩bitmap到输出流中

        // Fixed name in the internal cache, so each call replaces the previous temp.jpg.
        File file = new File(getCacheDir(), "temp.jpg");
        try {
            file.createNewFile(); //创建文件
            FileOutputStream fos = new FileOutputStream(file);
            InputStream is = new ByteArrayInputStream(baos.toByteArray());

            // Copies the encoded bytes to the file in 100 KB chunks until read returns -1.
            byte[] buffer = new byte[1024 * 100];
            int r = 0;

            //开始读取数据
            while ((r = is.read(buffer)) != -1) {
                fos.write(buffer, 0, r);//按照长度读取
            }
            fos.close();
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            // On any error the partial file is removed and null is returned, which postimg reports
            // as a failed submit.
            file.delete();
        }
        return null;
    }


    /**
     * 获取图片审核信息
     */
    public void getImageStatus(){
        pd = new ProgressDialog(TFaceCollectActivity.this);
        pd.setMessage(getString(R.string.Is_the_sendreq));
        pd.show();

        TeacherLoginEntity tLoginEntity = Utils.tLoginEntities.get(Utils.USER_NUM);
        Integer staffId = tLoginEntity.getId();
        Integer schoolId = tLoginEntity.getSchoolId();
        SharedPreferences sp = getSharedPreferences("login", Context.MODE_PRIVATE);
        String token = sp.getString(Utils.SP_TOKEN, "");
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utils.serverUrl("http://203.0.113.10:8088/app/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        retrofit.create(MgrService.class)
                .getFaceUpdateResult(token,""+schoolId,"","",""+staffId, "2")
                .enqueue(new Callback<FaceUpdateResultRootBean>() {
                    @Override
                    public void onResponse(Call<FaceUpdateResultRootBean> call, Response<FaceUpdateResultRootBean> response) {
                        if (response.isSuccessful()){
                            Integer code = response.body().getCode();
                            if (code == 500) {
                                Utils.displayLoginInvalid(TFaceCollectActivity.this);
                            } else if (code == 200) { //200表示查询成功
                                String facePicUrl = response.body().getData().getFacePicUrl();
                                // An empty picture URL shows the default avatar; otherwise Glide
                                // loads the staff image with that same avatar as a placeholder.
                                if (!TextUtils.isEmpty(facePicUrl)) {
                                    String stuImgUrl = Utils.getStaffImgUrl("" + String.valueOf(schoolId), "" + String.valueOf(staffId), facePicUrl);
                                    Glide.with(TFaceCollectActivity.this).load(stuImgUrl).placeholder(R.drawable.xstx).dontAnimate().into(binding.ivStuFace);
                                } else {
                                    binding.ivStuFace.setImageResource(R.drawable.xstx);
                                }
                                // The server's updateResults value is applied directly, so 1 locks
                                // the screen and 0 or 2 leave it open.
                                int updateStatus = response.body().getData().getUpdateResults();
                                setImageStatus(updateStatus);
                            }
                        }
                        // Non-200 codes and unsuccessful responses only close the dialog and leave
                        // the lock state as it was.
                        if (pd != null) {
                            pd.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Call<FaceUpdateResultRootBean> call, Throwable t) {
                        if (pd != null) {
                            pd.dismiss();
                        }
                    }
                });
    }

    /**
     * 设置人脸修改状态
     */
    public void setImageStatus(int status) {
        // Values other than 0, 1 or 2 change neither the hint text nor the flag, yet
        // imageStatusHint still runs.
        switch (status) {
            case 0:
                binding.tvStuHint.setText("(请选择人脸头像)");
                binding.tvStuHint.setTextColor(getResources().getColor(R.color.black));
                isCheckSuccess = false;
                break;
            case 1:
                binding.tvStuHint.setText("(人脸审核通过)");
                binding.tvStuHint.setTextColor(getResources().getColor(R.color.track_line_39));
                isCheckSuccess = true;
                break;
            case 2:
                binding.tvStuHint.setText("(人脸审核失败)");
                binding.tvStuHint.setTextColor(getResources().getColor(R.color.track_line_39));
                isCheckSuccess = false;
                break;
        }
        // Runs after every status change, so the warning dialog appears again after each unlocked
        // result, including failed uploads.
        imageStatusHint();
    }

    public void imageStatusHint() {
        // Approved: show the lock label and skip the warning; otherwise hide the label and warn
        // that an approved photo cannot be changed here.
        if (isCheckSuccess) {
            binding.tvLockStatus.setVisibility(View.VISIBLE);
        }else {
            binding.tvLockStatus.setVisibility(View.GONE);
            new CommonDialog(this).builder()
                    .setTitle("提示")
                    .setContentMsg("照片上传后，若照片审核成功后无法将再次使用该功能进行更改，如需更改请联系学校工作人员，请慎重操作")
                    .setPositiveBtn("确认", new CommonDialog.OnPositiveListener() {
                        // Both button listeners are empty, so the dialog only informs and changes
                        // no state.
                        @Override
                        public void onPositive(View view) {
                        }
                    }).setNegativeBtn("取消", new CommonDialog.OnNegativeListener() {
                @Override
                public void onNegative(View view) {

                }
            }).show();
        }
    }

    /**
     * Shown whenever a locked user taps the image or submit; it offers a single confirm button
     * with an empty listener.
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
