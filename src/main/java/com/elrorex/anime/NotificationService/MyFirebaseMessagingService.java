/*
 * Turns each incoming push into a NotificationVO by copying five keys from the message's data map.
 * It then has NotificationUtils display the notification, with an intent that opens MainActivity,
 * and play a sound.
 */
package com.elrorex.anime.NotificationService;

import android.content.Intent;

import com.elrorex.anime.Activitys.MainActivity;
import com.elrorex.anime.NotificationService.utils.NotificationUtils;
import com.elrorex.anime.NotificationService.vo.NotificationVO;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

// receives the pushes of the topic "global" and hands them to NotificationUtils
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Only the data payload is read. A key missing from it gives null in the matching field.
        Map<String, String> data = remoteMessage.getData();

        NotificationVO notificationVO = new NotificationVO();
        notificationVO.setTitle(data.get("title"));
        notificationVO.setMessage(data.get("message"));
        notificationVO.setIconUrl(data.get("image"));
        notificationVO.setAction(data.get("action"));
        notificationVO.setActionDestination(data.get("action_destination"));

        // The display comes before the sound, and both use the same NotificationUtils, which is
        // built on the application context.
        NotificationUtils notificationUtils = new NotificationUtils(getApplicationContext());
        notificationUtils.displayNotification(notificationVO, new Intent(getApplicationContext(), MainActivity.class));
        notificationUtils.playNotificationSound();
    }
}
