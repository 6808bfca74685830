/*
 * Posts status-bar notifications through a lazily created singleton. Each public method picks a
 * title, text, notification id and target activity. The private send builds an auto-cancelling
 * notification whose tap opens that activity in a new task. Ids are fixed per kind, so a new
 * notification replaces the earlier one of the same kind instead of stacking.
 */
package com.obletor.uyees.utils;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.obletor.uyees.R;
import com.obletor.uyees.feature.menu.SystemMessageActivity;
import com.obletor.uyees.feature.other.UnreadRedPacketActivity;

import java.util.ArrayList;

/**
 * 通知栏Helper
 */
public class NotificationHelper {

    private static NotificationHelper INSTANCE;
    private static final int ID_SYSTEM_MESSAGE_NOTICE = 0x00;
    private static final int ID_LIVE_STREAMING_NOTICE = 0x01;
    private static final String TITLE_SYSTEM_MESSAGE_NOTICE = "系统消息";
    private static final String TITLE_LIVE_STREAMING_NOTICE = "系统消息";

    public void sendRedPacketNotice(Context context){
        // Uses id 3, apart from the 0 and 1 constants, so red-packet notices replace only each
        // other.
        send(context, "红包消息", "有人给您发了一个红包", 3, new Intent(context, UnreadRedPacketActivity.class));
    }

    public static NotificationHelper getInstance (){
        if (INSTANCE == null)
            INSTANCE = new NotificationHelper();
        return INSTANCE;
    }

    private NotificationHelper() {
    }

    /**
     * 发送一条系统消息的提示栏通知，
     * 用户点击通知栏时跳转到系统消息界面，
     * @param context 上下文对象
     */
    public void sendSystemMessgaeNotice(Context context, String content) {
        send(context, TITLE_SYSTEM_MESSAGE_NOTICE, content,
                ID_SYSTEM_MESSAGE_NOTICE, new Intent(context, SystemMessageActivity.class));
    }

    /**
     * The live address becomes the notification text, and a tap opens the system message screen.
     */
    public void sendLiveStreamingNotice(Context context, String liveAddress, long timeMillion) {
        send(context, TITLE_LIVE_STREAMING_NOTICE, liveAddress,
                ID_LIVE_STREAMING_NOTICE, new Intent(context, SystemMessageActivity.class));
    }

    private void send(Context context, String title, String content,
                      int id, Intent i) {
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 is used for every intent, so intents to the same activity share one
        // PendingIntent, and FLAG_UPDATE_CURRENT updates it to the newest intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, i,
                PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setSmallIcon(R.drawable.logo);
        builder.setContentTitle(title);
        builder.setContentText(content);
        builder.setAutoCancel(true);
        builder.setContentIntent(pendingIntent);
        NotificationManager manager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(id, builder.build());
    }

}
