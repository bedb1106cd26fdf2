/*
 * Receives push messages from the Umeng SDK and turns each one into a system notification.
 * onMessage reads the JSON body extra, parses it into a UMessage and passes its title and text to
 * getNotification. getNotification posts through a high-importance channel on Android 8.0 and
 * later, and through a plain builder on earlier versions. Empty bodies are ignored, and any
 * exception while parsing or posting is caught and printed, so a bad message is dropped without
 * stopping the service.
 */
package com.torrato.babipai.upush;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import com.torrato.babipai.R;
import com.torrato.foundation.utils.LogUtil;
import com.umeng.message.UmengMessageService;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

/**
 * 接收推送返回的数据，处理消息
 */
public class UPushService extends UmengMessageService {
    //自定义通知栏样式的处理
    public void getNotification(Context context, String title, String text) {
        LogUtil.e("YouMengPushIntentService", "getNotification");

        NotificationManager mNotifyManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
        // Seconds since the epoch, cast to int, so messages normally get different ids: 5,000,999
        // ms gives 5000. Two messages arriving within the same second share an id, and the second
        // replaces the first.
        int notificationId = (int) (System.currentTimeMillis() / 1000);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //Android8.0的设计
            String channel_id = "channel_id";
            String channel_name = "channel_name";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // Creating a channel whose id already exists does not add a second one, so running
            // this for every message still leaves a single channel.
            NotificationChannel mChannel = new NotificationChannel(channel_id, channel_name, importance);
            if (mNotifyManager != null) {
                mNotifyManager.createNotificationChannel(mChannel);
            }
            Notification.Builder builder = new Notification.Builder(context, channel_id);
            builder.setSmallIcon(R.mipmap.ic_launcher)
                    .setWhen(System.currentTimeMillis())
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                    .setContentTitle(title)
                    .setContentText(text)
                    .setAutoCancel(true);// 点击以后自动消失

            mNotifyManager.notify(notificationId, builder.build());
        } else {

            Notification.Builder builder = new Notification.Builder(context);
            builder.setSmallIcon(R.mipmap.ic_launcher)
                    .setWhen(System.currentTimeMillis())
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                    .setContentTitle(title)
                    .setContentText(text)
                    .setAutoCancel(true); // 点击以后自动消失

            // Notification.Builder.build() exists only from API 16, so on older versions nothing
            // is posted.
            if (android.os.Build.VERSION.SDK_INT >= 16) {
                // 建立通知
                Notification notification = builder.build();
                mNotifyManager.notify(notificationId, notification);
            }

        }
    }

    @Override
    public void onMessage(Context context, Intent intent) {
        try {
            Intent intent1 = new Intent(intent);
            LogUtil.e("YouMengPushIntentService", "onMessage");
            String message = intent.getStringExtra("body");
            if (TextUtils.isEmpty(message)) {
                return;
            }
            // A body that is not a JSON object throws JSONException here, and the catch below then
            // drops the message.
            UMessage msg = new UMessage(new JSONObject(message));  //UMessage是SDK封装的一个推送实体
            // 以通知栏形式展示消息
            getNotification(context, msg.title, msg.text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
