/*
 * Turns incoming push data messages into a system notification. onMessageReceived reads string
 * fields from the data map and fetches the picture named by the "image" URL through
 * downloadBitmap. When the two flag fields mark the message as belonging to this channel,
 * showNotification builds a big-picture notification whose tap opens HomeActivity with those
 * fields as extras. The downloaded bitmap is held in a field between the download and the display.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class MyFirebaseMessagingService extends FirebaseMessagingService
{

    /**
     * Last downloaded image. It is null when the URL was missing or the download or decode failed,
     * and null is then passed on as both the large icon and the big picture.
     */
    Bitmap notificationBitmap;

    /**
     * title is shown as the notification title and imageUrl is only forwarded as an extra. The
     * remaining strings are copied into the launch intent under fixed keys.
     */
    private void showNotification(String message, Bitmap bitmap,String anotherActivity, String imageUrl, String packagename, String title,String isWeb,String url)
    {

        Intent intent;

        intent = new Intent(this, HomeActivity.class);
        // CLEAR_TOP finishes any activities sitting above an existing HomeActivity in the task, so
        // the tap does not stack a second copy on top of them.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("AnotherActivity", anotherActivity);
        intent.putExtra("image", imageUrl);
        intent.putExtra("message", message);
        intent.putExtra("package_name", packagename);
        intent.putExtra("isWeb", isWeb);
        intent.putExtra("url", url);

        // FLAG_ONE_SHOT lets this tap intent be sent only once; FLAG_UPDATE_CURRENT makes it carry
        // the newest message's extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this).setLargeIcon(bitmap).setSmallIcon(R.drawable.icn).setContentText(message).setContentTitle(title)
                .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap)).setAutoCancel(true).setSound(defaultSoundUri).setContentIntent(pendingIntent);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 0 means each new message replaces the notification already on screen rather
        // than adding another.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage)
    {
        Log.d("FirebaseMessageService", "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0)
        {
            Log.d("FirebaseMessageService", "Message data payload: " + remoteMessage.getData());

        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null)
        {
            Log.d("FirebaseMessageService", "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }

        // All fields come from the data payload, not the notification payload, and a missing key
        // gives null. The web URL is read from the "Url" key but passed on as the "url" extra.
        String message = remoteMessage.getData().get("message");
        String imageUrl = remoteMessage.getData().get("image");

        String anotherActivity = remoteMessage.getData().get("AnotherActivity");
        String isFireBase = remoteMessage.getData().get("isFireBase");
        String isOneSignal = remoteMessage.getData().get("isOneSignal");
        String packageName = remoteMessage.getData().get("package_name");
        String isWeb = remoteMessage.getData().get("isWeb");
        String webUrl = remoteMessage.getData().get("Url");

        String title = remoteMessage.getData().get("title");



        // The download runs before the flag check, so the image is fetched even for messages that
        // are then not shown. A null or bad URL yields null rather than an exception.
        notificationBitmap = downloadBitmap(imageUrl);

        try
        {

            // Shown only when isFireBase is exactly "True" and isOneSignal is exactly "False"
            // (case-sensitive). If either key is missing, equals throws on null and the empty
            // catch drops the message with no notification.
            if (isFireBase.equals("True") && isOneSignal.equals("False"))
            {
                showNotification(message, notificationBitmap, anotherActivity, imageUrl, packageName,title,isWeb,webUrl);
            }

        }
        catch (Exception e)
        {

        }

    }

    /**
     * Opens an HTTP connection to url and decodes the response body into a Bitmap. Any exception,
     * such as a malformed URL or a network error, is printed and null is returned; decodeStream
     * also returns null for data it cannot decode. The connection is released either way.
     */
    public Bitmap downloadBitmap(String url)
    {
        Bitmap bitmap = null;
        HttpURLConnection conn = null;
        try
        {
            URL aURL = new URL(url);
            conn = (HttpURLConnection) aURL.openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (conn != null)
            {
                conn.disconnect();
            }
        }
        return bitmap;
    }
}
