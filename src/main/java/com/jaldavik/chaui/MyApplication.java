/*
 * Process-wide application object: on start it stores itself in two static fields, starts the
 * JPush push service with debug logging, and then sets up notification channels. On Android O and
 * later, createNoticeChannel deletes channels with two fixed ids, creates the "Yid" group and two
 * high-importance channels through createChannel. createChannel reuses an existing channel of the
 * same id or builds and registers a new one, with a sound found by findUri from a raw resource
 * name.
 */
package com.jaldavik.chaui;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import java.util.List;

public class MyApplication extends Application {
    private final static String TAG="MyApplication";
    /**
     * Both this and mApplication are null until onCreate runs, and are then set to the same
     * object.
     */
    private static MyApplication instance;
    public static Application mApplication;
    public static int requestCode ;
    @Override
    public void onCreate() {
        super.onCreate();
        mApplication = this;
        instance = this;

        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        // Must follow the assignment of mApplication above, because createNoticeChannel and
        // createChannel read that static field to get the system service.
        createNoticeChannel();

    }

    public static  MyApplication getInstance(){
        return  instance;
    }
    public   void  createNoticeChannel(){
        //不支持就直接返回即可
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) mApplication.getSystemService(NOTIFICATION_SERVICE);
            if(manager == null) return;
            List<NotificationChannel> channelLists= manager.getNotificationChannels();
            NotificationChannel  old,youxietongzhi_chat,youxietongzhi_help;
            // Logs name, id, description and group of every existing channel before deciding which
            // ones to delete.
            for(int i=0;i<channelLists.size();i++) {
                 old = channelLists.get(i);
                Log.e(TAG,""+old.getName());
                Log.e(TAG,""+old.getId());
                Log.e(TAG,""+old.getDescription());
                Log.e(TAG,""+old.getGroup());
                // Only channels whose id exactly equals one of the two fixed ids are deleted; all
                // others are left as they are.
                if(old!=null && old.getId().equals("JPush_2_0")) {
                    manager.deleteNotificationChannel(old.getId());
                }
                if(old!=null && old.getId().equals("JPush_3_7")) {
                    manager.deleteNotificationChannel(old.getId());
                }
            }
            // The group id here must match the id passed to setGroup below, or the channels are
            // not placed in this group.
            NotificationChannelGroup group1 = new NotificationChannelGroup("Yid", "应用通知");
            manager.createNotificationChannelGroup(group1);
            // An empty sound name makes findUri return null, so this channel keeps the system
            // default sound.
            youxietongzhi_chat =       createChannel("yidNotice", "学校通知", NotificationManager.IMPORTANCE_HIGH,  "作业通知,班级通知，校园通知等", "");
            if(youxietongzhi_chat!=null) {
                Log.w(TAG,"11111111111111111111111111111111111111111");
                youxietongzhi_chat.setGroup("Yid");
                // createChannel has already registered this id without a group, so the channel is
                // registered a second time, now with its group set.
                manager.createNotificationChannel(youxietongzhi_chat);
            }
            // The sound is looked up as a raw resource named "www"; if no such resource exists,
            // findUri returns null and no sound is set.
            youxietongzhi_help =     createChannel("yidVideo",  "视频通知", NotificationManager.IMPORTANCE_HIGH,   "小孩视频呼叫通知", "www");
            if(youxietongzhi_help!=null) {
                Log.w(TAG,"222222222222222222222222222222222222222222");
                 youxietongzhi_help.setGroup("Yid");
                 manager.createNotificationChannel(youxietongzhi_help);
            }
        }
    }

    /**
     * Returns null below Android O or when there is no NotificationManager. If a channel with this
     * id already exists, it is returned unchanged and the name, importance, description and sound
     * arguments are ignored. Otherwise a new channel is built, registered and returned.
     */
    public   NotificationChannel  createChannel(String channelid, String name, int importance, String description, String resno){
        if(Build.VERSION.SDK_INT<Build.VERSION_CODES.O) {
            return null;
        }
        NotificationManager manager = (NotificationManager) mApplication.getSystemService(NOTIFICATION_SERVICE);
        if(manager==null) return  null;
        NotificationChannel  channel = manager.getNotificationChannel(channelid);
        if(channel==null) {
            channel = new NotificationChannel(channelid, name, importance);
            if(!TextUtils.isEmpty(description)){
                channel.setDescription(description);
            }
            // The sound is only applied when the channel is first created, because an existing
            // channel is returned before this point.
            Uri sound = this.findUri(mApplication,resno);
            if(sound!=null){
                channel.setSound(sound, Notification.AUDIO_ATTRIBUTES_DEFAULT);
            }
            manager.createNotificationChannel(channel);
        }else{
            Log.w(TAG,"channel: ["+channelid +"] is already exists");
        }
        return channel;
    }
    private Uri findUri(Context mContext, String resoundName){
        try {
            if(TextUtils.isEmpty(resoundName)){
                return null;
            }
            int resid =mContext.getResources().getIdentifier(resoundName,"raw",mContext.getPackageName());
            // getIdentifier returns 0 when no resource of that name and type exists.
            if (resid == 0){
                Log.w(TAG,"not found sound:"+resoundName);
                return  null;
            }else{
                Uri uri = Uri.parse("android.resource://"+mContext.getPackageName()+"/raw/"+resoundName);
                Log.d(TAG,"found sound uri:"+uri);
                return uri;
            }
        }catch (Throwable e){
            e.printStackTrace();
        }
        return null;
    }


}
