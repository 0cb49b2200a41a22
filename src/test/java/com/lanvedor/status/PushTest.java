/*
 * Checks that a data push handled by the messaging service posts a notification, and that tapping
 * it opens the main screen.
 */
package com.lanvedor.status;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.lanvedor.status.activity.MainActivity;
import com.lanvedor.status.notification.MyFirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void aPushMessagePostsANotificationThatOpensTheApp() throws Exception {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // Sends only data fields, a title and a message, with no notification payload.
        service.onMessageReceived(new RemoteMessage.Builder("app@push").addData("title", "New statuses").addData("message", "Have a look").build());

        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // The notification's title holds the data's message value, and its text holds the title
        // value.
        assertEquals("Have a look", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("New statuses", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // Fires the content intent as a tap would; the next started activity must be MainActivity.
        notification.contentIntent.send();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        // Building and setting up MainActivity from that intent checks that it starts without
        // throwing.
        Robolectric.buildActivity(MainActivity.class, opened).setup();
    }
}
