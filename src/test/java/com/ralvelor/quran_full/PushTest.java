/*
 * A Robolectric test that the app's start brings up the messaging service, and that a message
 * delivered to that service becomes one notification. The notification is checked for the app's
 * channel, its title and text, and a tap target of StartQuran.
 */
package com.ralvelor.quran_full;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.ralvelor.service.MyFirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void receivedMessageIsShownOnTheAppChannel() {
        Launch.fromLauncher();
        // Starting StartQuran from the launcher is expected to start the messaging service as
        // well.
        Intent started = shadowOf(Launch.start).getNextStartedService();
        assertEquals(MyFirebaseMessagingService.class.getName(), started.getComponent().getClassName());

        // The title and body go in as extras on the start intent, and startCommand delivers that
        // intent to a newly created service.
        started.putExtra("title", "Aya of the day");
        started.putExtra("body", "Read sura Al-Kahf");
        Robolectric.buildService(MyFirebaseMessagingService.class, started).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) Launch.start.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification channel is expected, and its id is the one the service posts
        // on.
        assertEquals(1, manager.getNotificationChannels().size());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(Launch.start.getString(R.string.default_notification_channel_id), shown.getChannelId());
        assertEquals("Aya of the day", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Read sura Al-Kahf", shown.extras.getString(Notification.EXTRA_TEXT));
        // The saved intent behind the content PendingIntent must target StartQuran.
        assertEquals(StartQuran.class.getName(),
                shadowOf(shadowOf(shown.contentIntent).getSavedIntent()).getIntentClass().getName());
    }
}
