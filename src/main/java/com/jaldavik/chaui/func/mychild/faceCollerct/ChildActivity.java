/*
 * Shows the signed-in student's face photo with its review status, lets the user pick a new photo,
 * and uploads it as a multipart part. On creation it wires the click listeners, then asks the
 * server for the current photo name and review result; setImageStatus turns that result into a
 * hint text and the isCheckSuccess lock flag. While the lock is set, both the photo view and the
 * submit button only show a locked notice. A picked photo reaches saveBitmap through
 * onActivityResult; postimg compresses it, writes it to a cache file, posts it and maps the reply
 * code back through setImageStatus. Both network calls share the pd progress dialog field and read
 * the token from the "login" preferences.
 */
package com.jaldavik.chaui.func.mychild.faceCollerct;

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
import com.jaldavik.chaui.databinding.ActivityChildBinding;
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

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 学生人脸采集界面
 */
public class ChildActivity extends AppCompatActivity {

    private ActivityChildBinding binding;
    public static final int TAKE_PHOTO = 1;
    /**
     * Camera output target passed to the capture intent and reopened in onActivityResult for
     * TAKE_PHOTO; it is read only there and in startCamera.
     */
    private Uri imageUri;
    private Context mContext;
    /**
     * Shared by postimg and getImageStatus: each assigns a new dialog here, and each callback
     * dismisses whichever dialog the field holds when it runs.
     */
    private ProgressDialog pd;
    /**
     * Lock flag set only by setImageStatus (status 1 sets it, 0 and 2 clear it); both click
     * listeners in init test it before doing anything.
     */
    private boolean isCheckSuccess = false; //人脸是否审核成功
    /**
     * File name handed to PicSelectActivity.start along with the TAKE_NEW_PHOTO request code.
     */
    private static final String IMAGE_FILE_NAME = "faceImages.jpg";
    public static final int TAKE_NEW_PHOTO = 12;
    private NavigationView navigationView;
    /**
     * Photo waiting for upload; postimg refuses to send while it is null, and it stays null if
     * decoding the picked file fails.
     */
    private Bitmap saveBitmap = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChildBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        mContext = this;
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
        // init must run first so the listeners and student name exist before the status request
        // can set the lock and hint.
        init();
        getImageStatus();
    }

    /**
     * Reads the current login entry from Utils.loginEntities at index Utils.USER_NUM; the same
     * entry supplies the ids used by both requests.
     */
    private void init() {
        //显示学生姓名
        binding.tvStuName.setText(Utils.loginEntities.get(Utils.USER_NUM).getStudentName() + "同学");
        //提交人脸采集资料
        binding.stuSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //判断是否锁定
                if (isCheckSuccess) {
                    // A photo that passed review is locked here, so no upload is attempted.
                    showLockHint();
                } else {
                    postimg();
                }
            }
        });
        //本地获取图片
        binding.ivStuFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //判断是否锁定
                if (isCheckSuccess) {
                    showLockHint();
                } else {
                    // The selected path comes back through onActivityResult under TAKE_NEW_PHOTO
                    // in the "images" extra.
                    PicSelectActivity.start(ChildActivity.this, false, 0, TAKE_NEW_PHOTO, IMAGE_FILE_NAME);
                }
            }
        });
    }


    /**
     * 启动相机拍照
     *
     * @apiNote 拍完照会直接调用onActivityResult()这个方法
     */
    private void startCamera() {
        // The camera writes the full-size image to imageUri rather than returning it in the result
        // intent, which is why onActivityResult reopens that Uri.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);  //创建一个内置相机的启动意图
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);  //添加一个拍照结果的额外数据（输出路径）
        startActivityForResult(intent, TAKE_PHOTO);  //普通的启动活动方法用拍照结果返回对应的标记识别码
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //启动其他东西的返回结果
        switch (requestCode) {
            case TAKE_PHOTO:
                if (resultCode == RESULT_OK) {
                    try {
                        //将启动相机拍到的图片显示在控件上
                        //decodeStream()方法就是将传入的文件输入流解码为位图:imageUri转成流后再解码为位图
                        Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(imageUri));
                        // Keeping the decoded bitmap in saveBitmap is what makes it eligible for
                        // postimg.
                        binding.ivStuFace.setImageBitmap(bitmap);
                        saveBitmap = bitmap;
                        Log.e("myimg","--------------------------");
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case TAKE_NEW_PHOTO:
                // A cancelled picker can return no intent, so nothing changes and any earlier
                // saveBitmap stays.
                if (data == null) {
                    return;
                }
                String images = data.getStringExtra("images");//返回获取的图片的路径
                Log.e("myimg","--------------------------"+images);
                if (images == null) {
                    return;
                } else {
                    Log.e("myimg","--------------------------");
                    // BitmapFactory.decodeFile returns null for an unreadable path, which leaves
                    // saveBitmap null and makes postimg ask for a new photo.
                    Bitmap bitmap2 = BitmapFactory.decodeFile(images);
                    saveBitmap = bitmap2;
                    binding.ivStuFace.setImageBitmap(bitmap2);
                }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 100:
                // Only the first requested permission is checked; the camera opens only when it
                // was granted.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //拿到了拍照权限，打开相机
                    startCamera();
                } else {
                    //没有拍照权限，直接返回
                    Toast.makeText(mContext, "没有权限", Toast.LENGTH_SHORT).show();
                }
        }
    }

    /**
     * 上传人脸采集资料
     */
    private void postimg() {
        if (saveBitmap == null) {
            Toast.makeText(this, "请拍摄新的人脸图片",Toast.LENGTH_SHORT).show();
            return;
        }

        // The dialog is shown only after the null check, so the early return never leaves a dialog
        // on screen.
        pd = new ProgressDialog(this);
        pd.setMessage(getString(R.string.Is_the_sendreq));
        pd.show();

        LoginEntity sender = Utils.loginEntities.get(Utils.USER_NUM);
        String schoolId = sender.getSchoolId();
        SharedPreferences preferences = getSharedPreferences("login", MODE_PRIVATE);
        // An empty string is sent as the token when none was saved.
        String token = preferences.getString(Utils.SP_TOKEN, "");
        //转内存
        ByteArrayOutputStream outputStream = compressImage(saveBitmap);
        // The photo goes through two encodings: compressImage shrinks the JPEG toward 200 KB, this
        // decodes it back to a bitmap, and getFile re-encodes that at quality 50 for the upload.
        Bitmap bitmap2 = BitmapFactory.decodeStream(new ByteArrayInputStream(outputStream.toByteArray()), null, null);
        // Only its name, output_image.jpg, is used, as the filename of the multipart part; nothing
        // is written to this path.
        File mCurrentPhotoFile = new File(getExternalCacheDir(), "output_image.jpg");//仅用于提供上传文件名
        final File faceFile = getFile(bitmap2);
        // getFile returns null when writing the cache file throws, so the dialog is closed here
        // before returning.
        if (faceFile == null) {
            pd.dismiss();
            Toast.makeText(this, "提交人脸失败", Toast.LENGTH_SHORT).show();
            return;
        }
        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("text/x-markdown; charset=utf-8"), faceFile);
        // The server receives the file under the form field "facePic".
        MultipartBody.Part part = MultipartBody.Part.createFormData("facePic", mCurrentPhotoFile.getName(), photoRequestBody);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utils.serverUrl("http://203.0.113.10:8088/app/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        MgrService mgrser = retrofit.create(MgrService.class);
        // Sends the token, student id, school id and image part; the reply is handled
        // asynchronously below.
        Call<Generic> call = mgrser.childFace(token, sender.getStudentId(), schoolId, part);
        //请求管理回调
        call.enqueue(new Callback<Generic>() {
            @Override
            public void onResponse(Call<Generic> call, Response<Generic> response) {
                if (response.isSuccessful()) {
                    int successful = response.body().getCode();
                    // Code 200 locks the photo through status 1; 201 means the image was rejected,
                    // and it, any other code and an HTTP error all reset to status 0.
                    switch (successful) {
                        case 200:
                            Toast.makeText(ChildActivity.this, "提交人脸成功", Toast.LENGTH_SHORT).show();
                            setImageStatus(1);
                            break;
                        case 201:
                            Toast.makeText(ChildActivity.this, "提交人脸图片不符合规范，请重新拍照", Toast.LENGTH_SHORT).show();
                            setImageStatus(0);
                            break;
                        default:
                            Toast.makeText(ChildActivity.this, "提交人脸失败", Toast.LENGTH_SHORT).show();
                            setImageStatus(0);
                            break;
                    }
                } else {
                    Toast.makeText(ChildActivity.this, "提交人脸失败", Toast.LENGTH_SHORT).show();
                    setImageStatus(0);
                }
                // The temporary upload file is removed whatever the outcome, and the same happens
                // on network failure below.
                faceFile.delete();
                if (pd != null)
                    pd.dismiss();
            }

            @Override
            public void onFailure(Call<Generic> call, Throwable t) {
                faceFile.delete();
                Toast.makeText(ChildActivity.this, "提交人脸失败", Toast.LENGTH_SHORT).show();
                setImageStatus(0);
                if (pd != null)
                    pd.dismiss();
            }
        });
    }

    // 质量压缩，该方法不能解决预览一张很大图片OOM的问题，因为质量压缩不能减小bitmap占用内存大小（存在内存中）
    public ByteArrayOutputStream compressImage(Bitmap image) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The first pass at quality 100 sets the starting size the loop tests.
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);//质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        int quality = 100;
        // Size is measured in whole kilobytes by integer division, so anything under 201 * 1024 =
        // 205824 bytes stops the loop; otherwise it re-encodes at 100, 90, ... 0, eleven passes at
        // most. Example: a 500 KB image recompressed to 180 KB at quality 70 stops with quality
        // already lowered to 60.
        while (baos.toByteArray().length / 1024 > 200 && quality >= 0) {
            // 循环判断如果压缩后图片是否大于200kb,大于继续压缩
            baos.reset(); // 重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);// 这里压缩quality，把压缩后的数据存放到baos中
            quality -= 10;// 每次都减少10
            Log.d("compressImage", "图片大小" + baos.toByteArray().length / 1024 + "kb");
        }
        return baos;
    }

    public File getFile(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 50 re-encoding further shrinks the bytes produced by compressImage before they
        // are written.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        // Fixed name in the private cache, so each upload overwrites the previous temporary file.
        File file = new File(getCacheDir(), "temp.jpg");
        try {
            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file);
            InputStream is = new ByteArrayInputStream(baos.toByteArray());
            // Copies the encoded bytes to the file in 100 KB chunks.
            byte[] buffer = new byte[1024 * 100];
            int read;
            while ((read = is.read(buffer)) != -1) {
                fos.write(buffer, 0, read);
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
     * 从后台获取人脸备选及更新状态
     */
    public void getImageStatus() {
        // Runs once from onCreate; its result decides whether the lock is on when the screen
        // opens.
        pd = new ProgressDialog(this);
        pd.setMessage(getString(R.string.Is_the_sendreq));
        pd.show();


        LoginEntity sender = Utils.loginEntities.get(Utils.USER_NUM);
        final String studentId = sender.getStudentId();
        String parenId = sender.getParentId();
        final String schoolId = sender.getSchoolId();
        SharedPreferences preferences = getSharedPreferences("login", MODE_PRIVATE);
        String token = preferences.getString(Utils.SP_TOKEN, "");
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utils.serverUrl("http://203.0.113.10:8088/app/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        MgrService mgrser = retrofit.create(MgrService.class);
        // The last two arguments are passed as an empty string and "0".
        Call<FaceUpdateResultRootBean> call = mgrser.getFaceUpdateResult(token, schoolId, studentId, parenId, "", "0");
        //请求管理回调
        call.enqueue(new Callback<FaceUpdateResultRootBean>() {
            @Override
            public void onResponse(Call<FaceUpdateResultRootBean> call, Response<FaceUpdateResultRootBean> response) {
                if (response.isSuccessful()) {
                    Integer code = response.body().getCode();
                    // Code 500 is treated as an expired login and handed to
                    // Utils.displayLoginInvalid; other codes besides 200 change nothing.
                    if (code == 500){
                        Utils.displayLoginInvalid(ChildActivity.this);
                    }else if (code == 200) {
                        // A non-empty name is turned into a full image URL with the school and
                        // student ids; an empty one shows the default drawable, which is also
                        // Glide's placeholder while loading.
                        String picname = response.body().getData().getFacePicUrl();
                        if (!TextUtils.isEmpty(picname)) {
                            String headImgUrl = Utils.getStudentImgUrl(schoolId, studentId, picname);
                            Glide.with(ChildActivity.this).load(headImgUrl).placeholder(R.drawable.xstx).dontAnimate().into(binding.ivStuFace); // 加载图片
                        } else {
                            binding.ivStuFace.setImageResource(R.drawable.xstx);
                        }
                        // The server's review result feeds the same status mapping used after an
                        // upload.
                        int status = response.body().getData().getUpdateResults();
                        setImageStatus(status);
                    }
                }
                if (pd != null)
                    pd.dismiss();
            }

            @Override
            public void onFailure(Call<FaceUpdateResultRootBean> call, Throwable t) {
                if (pd != null)
                    pd.dismiss();
            }
        });
    }

    /**
     * 显示审核结果
     *
     */
    public void setImageStatus(int status) {
        // Values other than 0, 1 and 2 leave the hint text and lock flag as they were, but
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
        // Runs after every status change, so an unlocked result always brings up the warning
        // dialog.
        imageStatusHint();
    }

    /**
     * When locked, only the lock label is shown; when not locked, the label is hidden and a
     * warning that an approved photo cannot be changed here is shown. Both buttons' listeners do
     * no extra work.
     */
    public void imageStatusHint() {
        if (isCheckSuccess) {
            binding.tvLockStatus.setVisibility(View.VISIBLE);
        } else {
            binding.tvLockStatus.setVisibility(View.GONE);
            new CommonDialog(this).builder().setTitle("提示")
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
     * Shown instead of picking or uploading whenever isCheckSuccess is true; the confirm listener
     * does no extra work.
     */
    public void showLockHint() {
        new CommonDialog(this).builder().setTitle("提示")
                .setContentMsg("当前用户照片已锁定，更改请咨询学校工作人员")
                .setPositiveBtn("确认", new CommonDialog.OnPositiveListener() {
                    @Override
                    public void onPositive(View view) {

                    }
                })
                .show();
    }
}
