/*
 * Runs the splash screen: after a short pause it asks the update service for the latest version,
 * and if the server's number is higher it downloads the new APK with a progress dialog, checks
 * that its signature matches the installed app, and opens the system installer. Otherwise, and
 * whenever the check or download fails, it requests runtime permissions and then tries to log in
 * again with stored credentials. Login runs as a chain of callbacks: parent or teacher login, then
 * the grade list for the first school, then push alias registration. The chain ends by posting a
 * message to mHandler, which opens the matching main screen, or the login screen on any failure.
 * Login results are written to SharedPreferences and to static state in Utils and ConfigCst, which
 * later screens read.
 */
package com.jaldavik.chaui;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.jaldavik.chaui.downlad.DownloadListener;
import com.jaldavik.chaui.downlad.DownloadUtil;
import com.jaldavik.chaui.model.GradeInfoBean;
import com.jaldavik.chaui.model.LoginBeank;
import com.jaldavik.chaui.model.LoginEntity;
import com.jaldavik.chaui.model.VersionBean;
import com.jaldavik.chaui.model.teacher.TeacherLoginBeank;
import com.jaldavik.chaui.model.teacher.TeacherLoginEntity;
import com.jaldavik.chaui.third.hikang.cst.ConfigCst;
import com.jaldavik.chaui.util.ToastUtil;
import com.jaldavik.chaui.util.Utils;
import com.jaldavik.chaui.widget.LoadingDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.Arrays;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends AppCompatActivity {

    private static final String TAG = "SplashActivity";
    private TextView tvProgress;
    /**
     * Size of the update package as reported by the version response; onProgress divides by it to
     * get a percentage.
     */
    int totalLength;
    /**
     * Created only in startUpdateApp; the download callbacks use it, so it stays null on paths
     * that skip the update.
     */
    private LoadingDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        tvProgress=(TextView) findViewById(R.id.processTextView);
        // The 1500 ms delay keeps the splash visible before the version check decides whether to
        // update or go on to login.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                DoVersionBean();
            }
        },1500);
        Log.e(TAG, new String(Character.toChars(0x1F60E)));
    }

    /**
     * Called once the update path has been ruled out or has failed. It leads either to automatic
     * login or straight to the login screen.
     */
    private void requestPermisson() {
        RxPermissions rxPermissions=new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                final SharedPreferences preferences = getApplicationContext().getSharedPreferences("login", Context.MODE_PRIVATE);
                String account = preferences.getString(Utils.SP_ACCOUNT, "");
                String pass = preferences.getString(Utils.SP_PASSWORD, "");
                // Both the stored account and password must be non-empty for automatic login;
                // otherwise the user is sent to the login screen with autoLogin false.
                if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(pass)) {
                    Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                    intent.putExtra("autoLogin", true);
                    // A missing stored role defaults to 1, which doLogin treats as a parent login.
                    int role = preferences.getInt(Utils.SP_ROLE, 1);
                    doLogin(role, account, pass);
                }else {
                    Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                    intent.putExtra("autoLogin", false);
                    startActivity(intent);
                    if (Build.VERSION.SDK_INT >= 21) {  //转场动画
                        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(
                                SplashActivity.this);
                        Bundle optionsCompat = options.toBundle();
                    }
                    // Finishing the splash keeps it out of the back stack, so Back from the login
                    // screen does not return here.
                    finish();
                }
            }
        });

    }
    /**
     * Compares the server's version number with the installed version code. An update starts only
     * when the server number is strictly greater, for example 12 against 11. An equal or lower
     * number, an unsuccessful response or a network failure all fall through to the permission and
     * login path.
     */
    private void DoVersionBean() {
        Utils.getAppUpdateMgrService().appVersion(1).enqueue(new Callback<VersionBean>() {
            @Override
            public void onResponse(Call<VersionBean> call, Response<VersionBean> response) {
                int versionCode = (int) Utils.getVersionCode(SplashActivity.this);
                if (response.isSuccessful()) {
                    int number = response.body().getData().getNumber();
                    // Stored for the progress calculation in startUpdateApp's listener.
                    totalLength = response.body().getData().getFilelength();
                    if (number>versionCode){
                        startUpdateApp();
                        Log.e("版本成功","更新");
                    }else {
                        Log.e("版本成功","不更新");
                        requestPermisson();
                    }
                }else{
                    requestPermisson();
                }
            }
            @Override
            public void onFailure(Call<VersionBean> call, Throwable t) {
                requestPermisson();
            }
        });
    }
    /**
     * Needs write access to external storage because the APK is saved there. If access is missing
     * it asks for it with request code 1 and returns. onRequestPermissionsResult then calls this
     * method again once access is granted.
     */
    private void startUpdateApp() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(SplashActivity.this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1);
            return;
        }
        loadingDialog = new LoadingDialog(this, "正在更新人脸数据...", R.drawable.ic_dialog_loading);
        loadingDialog.show();
        // The package is always written to the same file name in the external storage root, so
        // each download replaces the previous one.
        String path=Environment.getExternalStorageDirectory().getAbsolutePath()+"/sstx.apk";
        DownloadUtil.getInstance().downloadFile(Utils.serverUrl("http://203.0.113.91:80/app/update/"), null, path, new DownloadListener() {
            /**
             * 下载完成后回调
             */
            @Override
            public void onFinish(File file) {
                Log.e("版本","下载的文件地址为："+file.getAbsolutePath());
                loadingDialog.hide();
                loadingDialog.dismiss();
                // A package that does not pass the signature check is deleted and never installed;
                // the app carries on as if no update were found.
                if (!hasSameSignature(file)) {
                    Log.e("版本","安装包签名不一致");
                    file.delete();
                    requestPermisson();
                    return;
                }
                // finish only schedules the activity to close, so installAPK can still use this
                // activity to start the installer.
                finish();
                installAPK(file,SplashActivity.this);
            }

            /**
             * 下载过程中进度的回调
             */
            @Override
            public void onProgress(int progress) {
                // The 100L makes the product a long, so large byte counts do not overflow int
                // before the division. Math.max keeps the divisor at least 1 when the length is 0.
                // Example: progress 2,500,000 with totalLength 10,000,000 gives 250,000,000 /
                // 10,000,000 = 25.
                int p=(int)(progress*100L/Math.max(totalLength,1));
                String progress1=String.format("更新应用进度：%d",p)+"%";
                loadingDialog.setNewText(progress1);
            }
            /**
             * 下载失败
             */
            @Override
            public void onFailed(String msg) {
                Log.e("版本","下载失败");
                loadingDialog.dismiss();
                requestPermisson();
            }
        });
    }
    /**
     * Returns true only when the archive can be parsed, carries at least one signature, has this
     * app's package name, and its signature array equals the installed one element by element and
     * in the same order. Any missing piece, including the app not being found, gives false.
     */
    private boolean hasSameSignature(File file) {
        if (file == null || !file.exists()) return false;
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0) return false;
        if (!getPackageName().equals(archive.packageName)) return false;
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 belongs to the storage request in startUpdateApp. If access is granted
        // the update is retried; if it is denied the app skips the update and goes to permissions
        // and login.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startUpdateApp();
            } else {
                requestPermisson();
            }
        }
    }

    /**
     * 跳转到程序安装界面
     *
     * @param file     整包下载的文件
     * @param activity 用来回调安装程序的界面
     */
    public void installAPK(File file, Activity activity) {
        // The authority must match the FileProvider declared in the manifest, or getUriForFile
        // throws on Android N and above.
        activity.startActivity(getInstallAppIntent(file, "com.jaldavik.chaui.fileprovider", true));
    }
    /**
     * 安装应用的意图
     *
     * @param file        整包下载的文件
     * @param authority   清单文件中配置FileProvider的“authorities”
     * @param isNewDocked 是否在新的任务栈启动
     * @return 安装意图
     */
    private Intent getInstallAppIntent(final File file, final String authority, final boolean isNewDocked) {
        // Returns null for a null file instead of building an intent.
        if (file == null) return null;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri data;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            data = Uri.fromFile(file);
        } else {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            data = FileProvider.getUriForFile(SplashActivity.this, authority, file);
        }
        intent.setDataAndType(data, "application/vnd.android.package-archive");
        return getIntent(intent, isNewDocked);
    }
    /**
     * 获取安装应用程序意图
     *
     * @param intent     意图
     * @param isNewDoced 是否新的任务栈开启
     * @return 意图
     */
    private Intent getIntent(Intent intent, boolean isNewDoced) {
        // FLAG_ACTIVITY_NEW_TASK starts the installer in its own task, apart from this activity's
        // task.
        return isNewDoced ? intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) : intent;
    }
    /**
     * Receives the result of JPush's setAliasAndTags call made in getAllGrades. Code 0 means
     * success and 6002 means a timeout; every other code is logged with its value. No outcome is
     * retried.
     */
    public final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    Log.e("mAliasCallback", "Set tag and alias success");
                    break;
                case 6002:
                    Log.e("mAliasCallback", "Failed to set alias and tags due to timeout. Try again after 60s.");
                    break;
                default:
                    Log.e("mAliasCallback", "Failed with errorCode = " + code);
            }
        }
    };

    /**
     * On code 200 it saves the credentials and token, resets the selected user index to 0 and
     * replaces the parent entity list. It then loads grades for the first entity's school with
     * role 1. An empty list, a non-200 code, an unsuccessful HTTP response or a network failure
     * all end in loginFail.
     */
    private void parentLogin(String phone_str, String password_str) {
        Utils.getMgrService().parentLogin(phone_str,password_str).enqueue(new Callback<LoginBeank>() {
            @Override
            public void onResponse(Call<LoginBeank> call, Response<LoginBeank> response) {
                Log.e("注册", "成功" + response.raw().toString());
                if (response.isSuccessful()) {
                    if (response.body().getCode() == 200) {
                        Log.e("注册", "TOken");
                        SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences(Utils.LOGIN_SP_NAME, Context.MODE_PRIVATE).edit();
                        editor.putString(Utils.SP_ACCOUNT, phone_str).apply();
                        editor.putString(Utils.SP_PASSWORD, password_str).apply();
                        editor.putString(Utils.SP_TOKEN, response.body().getData().getToken()).apply();
                        ConfigCst.OAUTH_TOKEN = response.body().getData().getHikToken();
                        Utils.USER_NUM = 0;
                        // The grade list is cleared here because getAllGrades appends to it;
                        // without this, repeated logins would pile up duplicate grades.
                        Utils.gradeList.clear();
                        Utils.loginEntities.clear();
                        // Replaces the static list object itself, so the clear above only empties
                        // the old list.
                        Utils.loginEntities = response.body().getData().getList();
                        if(Utils.loginEntities.size()>0){
                            LoginEntity loginEntity = Utils.loginEntities.get(Utils.USER_NUM);
                            getAllGrades(1,phone_str, loginEntity.getSchoolId());
                        }else {
                            loginFail();
                            Toast.makeText(SplashActivity.this,"您还没有在学校登记注册家长信息！",Toast.LENGTH_LONG).show();
                        }
                    }else {
                        Toast.makeText(SplashActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        loginFail();
                    }
                } else {
                    loginFail();
                }
            }

            @Override
            public void onFailure(Call<LoginBeank> call, Throwable t) {
                ToastUtil.getInstance().show("网络繁忙，请稍后再试");
                loginFail();
            }
        });
    }
    /**
     * Works like parentLogin for staff accounts. The entities come from getNlist and go into
     * tLoginEntities, and grades are loaded with role 0, which mHandler routes to the teacher main
     * screen.
     */
    private void teacherLogin(String phone_str, String password_str) {
        Utils.getMgrService().teacherLogin(phone_str,password_str).enqueue(new Callback<TeacherLoginBeank>() {
            @Override
            public void onResponse(Call<TeacherLoginBeank> call, Response<TeacherLoginBeank> response) {
                Log.e("注册1111", "成功" + response.raw().toString());
                if (response.isSuccessful()) {
                    if (response.body().getCode() == 200) {
                        Log.e("注册1111", "TOken");
                        SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences(Utils.LOGIN_SP_NAME, Context.MODE_PRIVATE).edit();
                        editor.putString(Utils.SP_ACCOUNT, phone_str).apply();
                        editor.putString(Utils.SP_PASSWORD, password_str).apply();
                        editor.putString(Utils.SP_TOKEN, response.body().getData().getToken()).apply();
                        ConfigCst.OAUTH_TOKEN = response.body().getData().getHikToken();
                        Utils.USER_NUM = 0;
                        Utils.gradeList.clear();
                        Utils.tLoginEntities.clear();
                        Utils.tLoginEntities = response.body().getData().getNlist();
                        if(Utils.tLoginEntities.size()>0){
                            TeacherLoginEntity loginEntity = Utils.tLoginEntities.get(Utils.USER_NUM);
                            // The empty-string concatenation turns the school id into the String
                            // that getAllGrades expects.
                            getAllGrades(0,phone_str, "" + loginEntity.getSchoolId());
                        }else {
                            loginFail();
                            Toast.makeText(SplashActivity.this,"您还没有在学校登记注册教职工信息！",Toast.LENGTH_LONG).show();
                        }
                    }else {
                        loginFail();
                        Toast.makeText(SplashActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    loginFail();
                }
            }

            @Override
            public void onFailure(Call<TeacherLoginBeank> call, Throwable t) {
                ToastUtil.getInstance().show("网络繁忙，请稍后再试");
                loginFail();
            }
        });
    }
    /**
     * Last step of automatic login. A successful code 200 response adds its grades to
     * Utils.gradeList, and null data adds nothing. It then registers the phone number as the push
     * alias and posts message 1, carrying role in arg1, to open the main screen. Any other outcome
     * posts the failure message.
     */
    private void getAllGrades(int role, String phone_str, String schoolId) {
        Utils.getMgrService().getAllGrades(schoolId).enqueue(new Callback<GradeInfoBean>() {
            @Override
            public void onResponse(Call<GradeInfoBean> call, Response<GradeInfoBean> response) {
                if (response.isSuccessful()) {
                    if (response.body().getCode() == 200) {
                        if (response.body().getData() != null) {
                            Utils.gradeList.addAll(response.body().getData());
                        }
                        JPushInterface.setAliasAndTags(SplashActivity.this, phone_str, null, mAliasCallback);
                        Message msg = mHandler.obtainMessage();
                        msg.what = 1;
                        msg.arg1 = role;
                        mHandler.sendMessage(msg);
                    }else {
                        loginFail();
                        Toast.makeText(SplashActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    loginFail();
                }
            }

            @Override
            public void onFailure(Call<GradeInfoBean> call, Throwable t) {
                ToastUtil.getInstance().show("网络繁忙，请稍后再试");
                loginFail();
            }
        });
    }
    private void doLogin(int role, String phone_str, String password_str) {
        // Only role 1 selects the parent login; every other value, including the 0 stored for
        // teachers, selects the teacher login.
        if (role == 1) {
            parentLogin(phone_str, password_str);
        } else {
            teacherLogin(phone_str, password_str);
        }
    }
    /**
     * Sends what = 2 through mHandler so every failure path leaves by the same route to the login
     * screen.
     */
    private void loginFail() {
        Message msg = mHandler.obtainMessage();
        msg.what = 2;
        mHandler.sendMessage(msg);
    }
    /**
     * Created while the activity is constructed, so it is bound to the main looper and its
     * navigation runs on the UI thread. Message 1 opens MainActivity when arg1 is 1 and
     * MainTeacherActivity for any other role, then finishes the splash.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 3:
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                        }
                    }, 3000);
                    break;
                case 1:
                    if (msg.arg1 == 1) {
                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getApplicationContext(), MainTeacherActivity.class);
                        startActivity(intent);
                    }
                    finish();
                    break;
                case 2:
                    // Failure path: sends the user to the login screen with autoLogin false and
                    // closes the splash.
                    Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                    intent.putExtra("autoLogin", false);
                    startActivity(intent);
                    if (Build.VERSION.SDK_INT >= 21) {  //转场动画
                        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(
                                SplashActivity.this);
                        Bundle optionsCompat = options.toBundle();
                    }
                    finish();
                    break;
            }
        }
    };
}
