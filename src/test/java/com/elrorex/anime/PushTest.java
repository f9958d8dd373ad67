/*
 * Feeds data messages to MyFirebaseMessagingService and checks the one notification each message
 * posts. push clears earlier notifications first, then asserts there is exactly one, with the
 * message's title and text, and returns the intent its tap would send. A plain message with an
 * image opens MainActivity. A message whose action is url opens its action_destination with
 * ACTION_VIEW.
 */
package com.elrorex.anime;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.elrorex.anime.Activitys.MainActivity;
import com.elrorex.anime.NotificationService.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PushTest extends AppTest {

    // the notification posted when `service` receives `data`, checked for its title and text; its content intent
    private static Intent push(MyFirebaseMessagingService service, Map<String, String> data) {
        NotificationManager nm = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // Without clearing, the first message's notification would remain and the count check
        // would fail on the second call.
        nm.cancelAll();
        service.onMessageReceived(new RemoteMessage(data));
        List<Notification> all = shadowOf(nm).getAllNotifications();
        assertEquals(1, all.size());
        Notification n = all.get(0);
        assertEquals(data.get("title"), n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(data.get("message"), n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // contentIntent is a PendingIntent, and the shadow exposes the intent saved inside it.
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    @Test
    public void messageShowsNotificationAndUrlOpensDestination() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        Map<String, String> data = new HashMap<>();
        data.put("title", "Episode 3 is out");
        data.put("message", "Kimetsu no Yaiba episode 3");
        data.put("image", api.baseUrl() + "images/poster1.png");
        assertEquals(MainActivity.class.getName(), push(service, data).getComponent().getClassName());

        // The image is dropped so the second notification is built without one. Title and message
        // change, and action with action_destination selects the URL branch.
        data.remove("image");
        data.put("title", "Promo");
        data.put("action", "url");
        data.put("action_destination", "https://example.com/promo");
        Intent open = push(service, data);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://example.com/promo", open.getDataString());
    }
}
