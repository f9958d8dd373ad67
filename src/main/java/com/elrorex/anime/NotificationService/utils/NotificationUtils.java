/*
 * Builds and posts a system notification from a NotificationVO, and plays a bundled sound.
 * displayNotification downloads the optional icon image and picks the tap action: open a URL, open
 * a mapped activity, or reuse the caller's intent. It then picks a layout by whether an image
 * arrived, creates the channel on Android O and later, and posts with a time-based id. The Context
 * given to the constructor is used for every intent, resource and system service lookup.
 */
package com.elrorex.anime.NotificationService.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.elrorex.anime.Activitys.MainActivity;
import com.elrorex.anime.NotificationService.vo.NotificationVO;
import com.elrorex.anime.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class NotificationUtils {

    /**
     * Maps the destination names a payload may carry to activity classes. Only keys registered in
     * the constructor can be launched by the "activity" action; any other name falls through to
     * the caller's intent.
     */
    Map<String,Class> activityMap;

    private Context mContext;
    private static final String PUSH_NOTIFICATION ="pushNotification";
    /**
     * The channel the builder targets. On Android O and later, a notification posted to a channel
     * that does not exist is not shown, so displayNotification creates the channel before
     * notifying.
     */
    private static final String CHANNEL_ID ="myChannel";
    private static final String CHANNEL_NAME ="myChannelName";
    /**
     * Action values compared against NotificationVO.getAction(). The comparison is case-sensitive,
     * and a null action simply fails to match because the constant is the receiver.
     */
    private static final String URL ="url";
    private static final String ACTIVITY ="activity";
    private static final int NOTIFICATION_ID = 200;


    public NotificationUtils(Context mContext){
        this.mContext = mContext;
        activityMap =new HashMap<>();
        activityMap.put("MainActivity", MainActivity.class);
    }

    /**
     * The image download runs synchronously on the calling thread, and Android rejects network
     * access on the main thread, so a payload with an icon URL needs a background caller.
     * intentParams has its flags overwritten when neither the URL action nor a known activity
     * action applies.
     */
    public void displayNotification(final NotificationVO notificationVO, Intent intentParams){
        String message = notificationVO.getMessage();
        String title = notificationVO.getTitle();
        String imageUrl = notificationVO.getIconUrl();
        String action = notificationVO.getAction();
        String destination = notificationVO.getActionDestination();

        Bitmap bitmap = null;
        // A null URL skips the download. A failed or undecodable download also leaves bitmap null,
        // and both cases lead to the text-only layout below.
        if( imageUrl != null){
            bitmap = getBitmapFromURL(imageUrl);
        }
        PendingIntent pendingIntent = null;
        // Example: action "url" with a web address opens that address in a viewer. Action
        // "activity" with destination "MainActivity" launches MainActivity. Action "activity" with
        // an unregistered name uses intentParams instead.
        if(URL.equals(action)){
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(destination));
            pendingIntent = PendingIntent.getActivity(mContext,0,intent, 0);
        }else if(ACTIVITY.equals(action) && activityMap.containsKey(destination)){
            Intent intent = new Intent(mContext, activityMap.get(destination));
            pendingIntent = PendingIntent.getActivity(mContext,0,intent, Intent.FLAG_ACTIVITY_NEW_TASK);
        }else{
            /*
             * Define the pending intent
             * */
            intentParams.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // The CLEAR_TOP plus SINGLE_TOP flags set just above bring an existing instance of the
            // target activity forward and deliver the intent to it, instead of stacking a new
            // copy.
            pendingIntent = PendingIntent.getActivity(mContext, 0, intentParams,  Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        /*
         * Build the notification
         * */
        Notification notification = null;
        // One builder serves both branches, and which branch runs depends only on whether a bitmap
        // was obtained.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(mContext, CHANNEL_ID);
        if(bitmap ==null){
            // The custom collapsed view shows the title and message. Because bitmap is null in
            // this branch, the image slot receives no picture.
            RemoteViews expandedView = new RemoteViews("com.elrorex.anime",R.layout.notification_collapsed);
            expandedView.setTextViewText(R.id.notification_titel_collapeed,title);
            expandedView.setTextViewText(R.id.notification_message_collapeed, message);
            expandedView.setImageViewBitmap(R.id.notification_image_collapeed,bitmap);
            NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
            inboxStyle.addLine(message);

            // Only the last setStyle and setSmallIcon calls take effect. This notification
            // therefore uses the decorated custom-view style and the icone_notification small
            // icon, and the inbox style set earlier is replaced.
            notification= notificationBuilder.setSmallIcon(R.mipmap.ic_launcher)
                    .setCustomContentView(expandedView)
                    .setTicker(title)
                    .setWhen(0)
                    .setAutoCancel(true)
                    .setContentTitle(title)
                    .setContentIntent(pendingIntent)
                    .setStyle(inboxStyle)
                    .setSmallIcon(R.drawable.icone_notification)
                    .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(),R.mipmap.ic_launcher))
                    .setContentText(message)
                    .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                    .build();
        }else{
            // With an image, the same collapsed view also displays the downloaded bitmap.
            RemoteViews expandedView = new RemoteViews("com.elrorex.anime",R.layout.notification_collapsed);
                //big picture
                NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
                bigPictureStyle.setBigContentTitle(title);
                // Html.fromHtml strips markup, so the summary under the big picture shows plain
                // text, while the custom view receives the message unchanged.
                String summaryText = Html.fromHtml(message).toString();
                bigPictureStyle.setSummaryText(summaryText);
                bigPictureStyle.bigPicture(bitmap);

            expandedView.setTextViewText(R.id.notification_titel_collapeed,title);
            expandedView.setTextViewText(R.id.notification_message_collapeed, message);
            expandedView.setImageViewBitmap(R.id.notification_image_collapeed,bitmap);

            // Here setStyle(bigPictureStyle) comes last, so the expanded form shows the picture
            // with the title and summary set above.
            notification= notificationBuilder.setSmallIcon(R.mipmap.ic_launcher)
                    .setCustomContentView(expandedView)
                    .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                    .setTicker(title)
                    .setWhen(0)
                    .setAutoCancel(true)
                    .setContentTitle(title)
                    .setContentIntent(pendingIntent)
                    .setStyle(bigPictureStyle)
                    .setSmallIcon(R.drawable.icone_notification)
                    .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(),R.mipmap.ic_launcher))
                    .setContentText(message)
                    .build();
        }

        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        //Since android Oreo notification channel is needed.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            // Creating a channel whose id already exists does not add a duplicate, so repeating
            // this call before every notification keeps a single channel.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,CHANNEL_NAME,NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // Converts the current time to seconds and reduces it modulo Integer.MAX_VALUE so it fits
        // an int; for example, 1,000,000,000,000 ms becomes 1,000,000,000. Notifications posted in
        // different seconds get different ids and stack, while two posted in the same second share
        // an id and the later one replaces the earlier.
        int notificationId = (int) (new Date().getTime()/1000 % Integer.MAX_VALUE);
        notificationManager.notify(notificationId,notification);
    }

    /*
     * getBitmapFromURL
     * @return Bitmap downloaded
     * @param imageUrl the url of the image to download
     * */
    private Bitmap getBitmapFromURL(String imageUrl) {
        // Any IOException is printed and turned into null; this covers a malformed URL, a
        // connection failure, or an HTTP error status raised by getInputStream. decodeStream
        // itself returns null when the bytes are not an image.
        try {
            URL url = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap myBitmap = BitmapFactory.decodeStream(input);
            // decodeStream has read the whole stream before it is closed here.
            input.close();
            connection.disconnect();
            return myBitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Plays the raw resource named notification from this app's package through the ringtone
     * service. Any failure is caught and printed, including a null Ringtone when the URI cannot be
     * resolved.
     */
    public void playNotificationSound(){
        try
        {
            Uri alarmSound = Uri.parse("android.resource://" + mContext.getPackageName() + "/raw/notification" );
            Ringtone r = RingtoneManager.getRingtone(mContext, alarmSound);
            r.play();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

}
