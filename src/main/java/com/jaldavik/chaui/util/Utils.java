/*
 * Static helpers and shared state for the app. Server addresses pass through `serverUrl`, so one
 * system property can point every image path and Retrofit service at another host. Public static
 * lists hold session data. `getGradeName` and `getGradeNumber` read only `gradeList`, which must
 * be filled before they are called. The class also covers file reading, version lookup, toasts,
 * time labels, unit conversion, image URL building, a re-login dialog and relationship labels.
 */
package com.jaldavik.chaui.util;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.Toast;

import com.jaldavik.chaui.LoginActivity;
import com.jaldavik.chaui.model.ChildData;
import com.jaldavik.chaui.model.GradeInfo;
import com.jaldavik.chaui.model.LoginEntity;
import com.jaldavik.chaui.model.teacher.SubjectData;
import com.jaldavik.chaui.model.teacher.TeacherLoginEntity;
import com.jaldavik.chaui.widget.CommonDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Utils {
    public static String LOGIN_SP_NAME = "login";
    public static String JPUSH_NOTICE_TYPE = "type";
    public static String SP_ROLE = "sp_role";
    public static String SP_PASSWORD = "sp_password";
    public static String SP_ACCOUNT = "sp_account";
    public static String SP_TOKEN = "sp_token";
    public static List<LoginEntity> loginEntities = new ArrayList<LoginEntity>();
    public static List<ChildData> childData = new ArrayList<ChildData>();
    public static List<TeacherLoginEntity> tLoginEntities = new ArrayList<TeacherLoginEntity>();
    public static List<SubjectData> subjectList = new ArrayList<SubjectData>();
    /**
     * These lists are shared and changeable by any caller. Nothing here fills or clears them, so
     * their contents depend entirely on callers.
     */
    public static List<GradeInfo> gradeList = new ArrayList<GradeInfo>();
    public static int USER_NUM = 0;
    private static Toast toast;
    /**
     * This is resolved once, when the class loads, and every `*_IMGURL_PATH` below is built from
     * it. The `chaui.server` property must therefore be set before `Utils` is first touched, or
     * later changes are ignored for images.
     */
    public static String BASE_IMGURL_PATH = Utils.serverUrl("http://203.0.113.1:8088/img/m/");
    /**
     * The base already ends with "/", so plain concatenation gives ".../img/m/student" with no
     * extra separator.
     */
    public static String STUDENT_IMGURL_PATH = BASE_IMGURL_PATH+ "student";
    public static String PARENT_IMGURL_PATH = BASE_IMGURL_PATH+ "parent";
    public static String TEACHER_IMGURL_PATH = BASE_IMGURL_PATH+ "teacher";
    public static String HOMEWORK_IMGURL_PATH = BASE_IMGURL_PATH+ "homework";
    public static String CPOSTINGS_IMGURL_PATH = BASE_IMGURL_PATH+ "cpostings";
    /** 码率：270 * 480 */
    public static final int LIVE_270_480_VIDEO_BITRATE = 400;
    public static final int LIVE_360_640_VIDEO_BITRATE = 900;
    public static final int LIVE_540_960_VIDEO_BITRATE = 1200;
    public static final int LIVE_720_1280_VIDEO_BITRATE = 1500;
    public static final int VIDEO_FPS = 15;
    public static final int RTC_VIDEO_BITRATE = 550;
    public static final String CUSTOM_VIDEO = "custom_video";
    public static final String ROOM_ID = "room_id";
    public static final String ROLE_TYPE = "role_type";
    public static final String USER_ID = "user_id";
    public static final int BEAUTY_STYLE_SMOOTH = 0;
    public static final int BEAUTY_STYLE_NATURE = 1;


    /** 服务器地址设置：系统属性 chaui.server（如 http://127.0.0.1:18088）替换地址的协议、主机和端口；未设置时用原地址 */
    public static String serverUrl(String url) {
        String server = System.getProperty("chaui.server");
        return server == null || server.isEmpty() ? url : server + url.replaceFirst("^https?://[^/]+", "");
    }

    /**
     * Scans the whole list, and when several entries match, the last one wins. If nothing matches,
     * including when the list is empty, it returns the fixed first-grade default.
     */
    public static String getGradeName(int levelType, int gradeIndex){
        String gradeName = "一年级";
        for (int i = 0; i < gradeList.size(); i++) {
            GradeInfo gradeInfo = gradeList.get(i);
            if (gradeInfo.getStudyLevel() == levelType && gradeInfo.getGradeIndex() == gradeIndex) {
                gradeName = gradeInfo.getName();
            }
        }
        return gradeName;
    }

    /**
     * Counts the entries whose study level equals `levelType`, and returns 0 when there are none
     * or the list is empty.
     */
    public static Integer getGradeNumber(int levelType){
        Integer gradeNumber = 0;
        for (int i = 0; i < gradeList.size(); i++) {
            GradeInfo gradeInfo = gradeList.get(i);
            if (gradeInfo.getStudyLevel() == levelType) {
                gradeNumber++;
            }
        }
        return gradeNumber;
    }

    /**
     * 获取SD path
     */
    public static String getSDPath() {
        File sdDir;
        boolean sdCardExist = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED); // 判断sd卡是否存在
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory();// 获取根目录
            return sdDir.toString();
        }
        // When external storage is not mounted, it falls back to the download cache directory
        // rather than returning null.
        return Environment.getDownloadCacheDirectory().toString();
    }

    /**
     * Reads the entire file into memory, so its size is bounded only by the heap.
     */
    public static byte[] readLocalFile(String path) throws IOException {
        InputStream in = new FileInputStream(path);
        byte[] buf = toByteArray(in);
        in.close();
        return buf;
    }

    private static byte[] toByteArray(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n = 0;
        // Copies in 4096-byte chunks until `read` returns -1. This method never closes the stream;
        // the caller does that.
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public synchronized static long getVersionCode(Context ctx) {
        // From API 28 the long version code is used. Older releases read the int `versionCode`
        // field, which is widened to long.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).getLongVersionCode();
            } catch (Exception e) {
                e.printStackTrace();
            } catch (NoSuchMethodError e) {
                e.printStackTrace();
            }
        } else {
            try {
                return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionCode;
            } catch (Exception e) {
                e.printStackTrace();
            } catch (NoSuchMethodError e) {
                e.printStackTrace();
            }
        }
        // Reached only when the lookup threw, so 0 means "unknown".
        return 0l;
    }


    /**
     * Keeps one static toast, built with the context from the first call, and later calls only
     * swap the text. Unlike `ToastUtil`, it runs on the caller's thread instead of posting to the
     * main looper.
     */
    public static void showToast(Context context, String msg) {
        if (toast == null) {
            toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }

    public static void cancelShow() {
        if (toast != null) {
            toast.cancel();
        }
    }

    public static String getCurrentTime() {
        // A new formatter is built on each call, using the default locale and time zone, so calls
        // never share formatter state.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date data = new Date(System.currentTimeMillis());
        String sendTime = format.format(data);
        return sendTime;
    }

    /**
     * 旋转动画
     *
     * @param arrow
     * @param fromDegrees
     * @param toDegrees
     */
    public static void rotateImage(ImageView arrow, int fromDegrees, int toDegrees) {
        int w = arrow.getWidth();
        int h = arrow.getHeight();
        // The pivot is half the view's current size. Before layout, the width and height are 0, so
        // the rotation pivots on the top-left corner.
        RotateAnimation rotateAnimation = new RotateAnimation(fromDegrees, toDegrees, w / 2, h / 2);
        // `fillAfter` keeps the view at `toDegrees` once the animation ends, instead of snapping
        // back.
        rotateAnimation.setFillAfter(true);
        arrow.setAnimation(rotateAnimation);
        arrow.startAnimation(rotateAnimation);
    }

    /**
     * 根据手机的分辨率从 dip (像素) 的单位 转成为 px
     *
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel for positive input. At density
        // 2.0, 10.3dp gives 20.6 + 0.5 = 21.1, which becomes 21.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从px (像素) 的单位 转成为 dip
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Uses the same rounding in reverse. At density 2.0, 25px gives 12.5 + 0.5 = 13.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Each call builds a new OkHttp client and Retrofit instance, with 10-second read, connect and
     * write timeouts. The base URL ends with "/", which Retrofit needs for relative endpoint
     * paths.
     */
    public static MgrService getMgrService() {
        OkHttpClient client = new OkHttpClient.Builder().
                readTimeout(10, TimeUnit.SECONDS).
                connectTimeout(10, TimeUnit.SECONDS).
                writeTimeout(10, TimeUnit.SECONDS)
                .build();
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(Utils.serverUrl("http://203.0.113.1:8088/app/"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(client);
        Retrofit retrofit = builder.build();
        MgrService mgrService = retrofit.create(MgrService.class);
        return mgrService;
    }

    /**
     * Uses the same construction as `getMgrService`, but with a separate update base URL; it also
     * passes through `serverUrl`.
     */
    public static MgrService getAppUpdateMgrService() {
        OkHttpClient client = new OkHttpClient.Builder().
                readTimeout(10, TimeUnit.SECONDS).
                connectTimeout(10, TimeUnit.SECONDS).
                writeTimeout(10, TimeUnit.SECONDS)
                .build();
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(Utils.serverUrl("http://203.0.113.2:80/app/update/"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(client);
        Retrofit retrofit = builder.build();
        MgrService mgrService = retrofit.create(MgrService.class);
        return mgrService;
    }

    /**
     * Expects `datetime` to start with "yyyy-MM-dd HH:mm" and reads fixed character offsets, so
     * shorter or differently laid out text throws.
     */
    public static String getMyData(String datetime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date data = new Date(System.currentTimeMillis());

        int msgYear = Integer.parseInt(datetime.substring(0, 4));
        int msgMonth = Integer.parseInt(datetime.substring(5, 7));
        int msgDay = Integer.parseInt(datetime.substring(8, 10));
        Integer msgHour = Integer.parseInt(datetime.substring(11, 13));
        Integer msgMin = Integer.parseInt(datetime.substring(14, 16));

        String sendTime = format.format(data);
        int nowYear = Integer.parseInt(sendTime.substring(0, 4));
        int nowMonth = Integer.parseInt(sendTime.substring(5, 7));
        int nowDay = Integer.parseInt(sendTime.substring(8, 10));
        Integer nowHour = Integer.parseInt(sendTime.substring(11, 13));
        Integer nowMin = Integer.parseInt(sendTime.substring(14, 16));

        String time = datetime.substring(11, 13) + ":" + datetime.substring(14, 16);
        String date = datetime.substring(5, 7) + "月" + datetime.substring(8, 10) + "日";
        // The fields are compared one level at a time. If the current year or month is greater,
        // the label is "MM月dd日 HH:mm". Otherwise the day difference picks the label: with today's
        // day 15 and the message's day 12 the difference is 3, giving "3天前 HH:mm", while 2 and 1
        // give the day-before-yesterday and yesterday labels.
        if (nowYear > msgYear) {
            return date + " " + time;
        } else if (nowMonth > msgMonth) {
            return date + " " + time;
        } else if (nowDay > msgDay) {
            int day = nowDay - msgDay;
            if (day > 2) {
                return day + "天前 " + time;
            }
            if (day == 2) {
                return "前天 " + time;
            }
            if ((day == 1)) {
                return "昨天 " + time;
            }
            return "今天 " + time;
        } else {
            // Any message day that is not earlier than today's falls through to the "today" label.
            return "今天 " + time;
        }
    }

    /** 获取图片的全路径 */
    public static String getStudentImgUrl(String id,String sub,String fileName){
        // The layout is base/student/id/sub/fileName. Null arguments are concatenated as the text
        // "null".
        return STUDENT_IMGURL_PATH + "/" + id +"/"+ sub +"/"+ fileName;
    }
    /** 获取图片的全路径 */
    public static String getParentImgUrl(String id,String sub,String fileName){
        return PARENT_IMGURL_PATH + "/" + id +"/"+ sub +"/"+ fileName;
    }
    /** 获取图片的全路径 */
    public static String getStaffImgUrl(String id,String sub,String fileName){
        // Logs the full URL at error level on every call before returning the same string.
        Log.e(">>>>>>>", TEACHER_IMGURL_PATH + "/" + id +"/"+ sub +"/"+ fileName );
        return TEACHER_IMGURL_PATH + "/" + id +"/"+ sub +"/"+ fileName;
    }

    /** 获取图片的全路径 */
    public static String getHomeworkImgUrl(Integer homeworkId, String fileName){
        // Homework paths have only two segments after the base: the id and the file name.
        return HOMEWORK_IMGURL_PATH + "/" + homeworkId +"/"+ fileName;
    }

    /** 获取图片的全路径 */
    public static String getCpostingsUrl(Integer staffNumber, String fileName){
        return CPOSTINGS_IMGURL_PATH + "/" + staffNumber +"/"+ fileName;
    }

    /**
     * 提示登录信息失效,重新登入
     */
    public static void displayLoginInvalid(final Context context){
        // Only the confirm button acts: it starts `LoginActivity` with a plain intent that has no
        // flags. The context must be able to host the dialog.
        new CommonDialog(context).builder()
                .setTitle("提示").setContentMsg("登陆信息失效！请重新登陆")
                .setPositiveBtn("确认", new CommonDialog.OnPositiveListener() {
                    @Override
                    public void onPositive(View view) {
                        //重新登入
                        context.startActivity(new Intent(context, LoginActivity.class));
                    }
                }).show();

    }

    public static String getRelationshipName(int relationship) {
        String roleName = "亲人";
        // Codes 1 to 6 map to specific family roles. Any other value, including 0 and negatives,
        // keeps the generic default label.
        switch (relationship) {
            case 1: //父亲
                roleName = "爸爸";
                break;
            case 2: //母亲
               roleName = "妈妈";
                break;
            case 3: //爷爷
                roleName = "爷爷";
                break;
            case 4: //奶奶
               roleName = "奶奶";
                break;
            case 5: //外公
                roleName = "外公";
                break;
            case 6: //外婆
                roleName = "外婆";
                break;
        }
        return roleName;
    }


}
