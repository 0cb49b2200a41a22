/*
 * Turns each incoming Firebase data message into a system notification that opens MainActivity.
 * onMessageReceived takes the "title" and "message" entries of the data map and passes them to
 * sendNotification. sendNotification builds the tap intent and posts the notification.
 */
package com.lanvedor.status.notification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.lanvedor.status.activity.MainActivity;

import status.saver.whatsapp.status.video.download.status_downloader.R;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());
        Log.d(TAG, "Notification Message Body: " + remoteMessage.getData());
        // A key missing from the data map gives null, which is passed on unchanged.
        sendNotification(remoteMessage.getData().get("title"), remoteMessage.getData().get("message"));
    }



    private void sendNotification(String title, String message) {
        Intent intent = new Intent(this, MainActivity.class);
        // The title value travels as the "url" extra. isPush lets the activity tell a notification
        // launch from a normal start.
        intent.putExtra("url",title);
        intent.putExtra("isPush",true);
        // NEW_TASK together with CLEAR_TASK starts MainActivity in a fresh task and drops any
        // activities already in that task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // FLAG_ONE_SHOT lets this pending intent fire only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.app_icon)
                .setContentTitle(message)
                .setContentText(title)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // With the fixed ID 0, each new push replaces the notification still on screen.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }
}
