/*
 * Turns incoming push messages into system notifications and tells open screens about them.
 * onMessageReceived reads either the data payload or the notification payload and hands the fields
 * to showNotification. That method picks the activity to open from the stored login flag and a
 * key, broadcasts a NotificationModel inside the process, and builds the notification. If the
 * message names an image, it downloads it to decorate the notification and ignores any download
 * failure.
 */
package ps.ooredoo.fawriExpress.data.service;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;

import org.parceler.Parcels;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.NotificationModel;
import ps.ooredoo.fawriExpress.features.main.view.MainActivity;
import ps.ooredoo.fawriExpress.features.salesDetail.view.SalesDetailActivity;
import ps.ooredoo.fawriExpress.features.splash.view.SplashActivity;
import ps.ooredoo.fawriExpress.utils.OoredooSimApp;

public class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {

    @Override
    public void onNewToken(String s) {

    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // A non-empty data map takes precedence, so a message carrying both payloads is handled
        // only through the data path with fromFcm set to true.
        if (remoteMessage.getData().size() > 0) {
            Map<String, String> remoteData = remoteMessage.getData();
            // Each absent key becomes an empty string rather than null, and showNotification
            // treats an empty key the same as a missing one.
            String title = "";
            if (remoteData.containsKey("title")) {
                title = remoteData.get("title");
            }
            String body = "";
            if (remoteData.containsKey("body")) {
                body = remoteData.get("body");
            }
            String clickAction = "";
            if (remoteData.containsKey("click_action")) {
                clickAction = remoteData.get("click_action");
            }
            String key = "";
            if (remoteData.containsKey("key")) {
                key = remoteData.get("key");
            }
            String recordId = "";
            if (remoteData.containsKey("RecordId")) {
                recordId = remoteData.get("RecordId");
            }
            String image = "";
            if (remoteData.containsKey("image")) {
                image = remoteData.get("image");
            }
            String elapsedTime = "";
            if (remoteData.containsKey("ElapsedTime")) {
                elapsedTime = remoteData.get("ElapsedTime");
            }
            String url = "";
            if (remoteData.containsKey("Url")) {
                url = remoteData.get("Url");
            }
            String id = "";
            if (remoteData.containsKey("Id")) {
                id = remoteData.get("Id");
            }
            showNotification(title, body, true, key, recordId, image, elapsedTime, id, url);
        } else if (remoteMessage.getNotification() != null) {
            String image = "";
            if (remoteMessage.getNotification().getImageUrl() != null) {
                image = remoteMessage.getNotification().getImageUrl().toString();
            }
            // The data-only fields are passed as empty strings, and fromFcm false makes the tap
            // always open the splash screen.
            showNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody(), false, "", "", image, "", "", "");
        }

    }

    /**
     * Builds the tap intent, broadcasts the message locally, then posts a notification. The
     * fromFcm flag decides whether the tap routes by login state and key or always goes to the
     * splash screen.
     */
    private void showNotification(String title, String body, boolean fromFcm, String key, String recordId, String image, String elapsedTime, String id, String url) {
        Intent intent;
        if (fromFcm) {
            // Mode 0 is private. A missing IS_LOGIN flag counts as logged out, which sends the tap
            // to the splash screen.
            SharedPreferences pref = getSharedPreferences("Pref", 0);
            boolean userLoggedIn = pref.getBoolean("IS_LOGIN", false);
            if (userLoggedIn) {
                if (key != null && !key.isEmpty()) {
                    // Key "1" opens sales details. Any other non-empty key reopens the activity
                    // the application object reports as current, for example the screen open when
                    // key "7" arrives, and falls back to MainActivity when none is reported.
                    switch (key) {
                        case "1":
                            intent = new Intent(this, SalesDetailActivity.class);
                            break;
                        default:
                            // This cast relies on the application context being the app's own
                            // Application subclass.
                            Activity activity = ((OoredooSimApp) getApplicationContext()).getCurrentActivity();
                            Class activityClass = MainActivity.class;
                            if (activity != null)
                                activityClass = activity.getClass();
                            intent = new Intent(this, activityClass);
                            break;
                    }
                } else {
                    intent = new Intent(this, MainActivity.class);
                }
            } else {
                intent = new Intent(this, SplashActivity.class);
            }
            // The key and record id are only put on the data path, since the notification path has
            // neither.
            intent.putExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_KEY", key);
            intent.putExtra("ps.ooredoo.fawriExpress.EXTRA_FCM_MESSAGE_RECORD_ID", recordId);
        } else {
            // Clearing the task makes the splash screen start a fresh task instead of sitting on
            // top of existing screens.
            intent = new Intent(this, SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        // These extras go on both paths. The id and url are empty strings on the notification
        // path.
        intent.putExtra("ps.ooredoo.fawriExpress.EXTRA_NOTIFICATION_ID", id);
        intent.putExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_CONTENT", body);
        intent.putExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_IMAGE", image);
        intent.putExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_REDIRECT_URL", url);
        intent.putExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_TITLE", title);
        // The model id is always 0, and the elapsed time fills both the entered date and the
        // elapsed time.
        NotificationModel model = new NotificationModel();
        model.setId(0);
        model.setTitle(title);
        model.setBody(body);
        model.setEventId(key);
        model.setRead(false);
        model.setRecordId(recordId);
        model.setDateEntered(elapsedTime);
        model.setElapsedTime(elapsedTime);
        //notify user of new notification
        Intent localIntent = new Intent();
        // LocalBroadcastManager delivers only to receivers registered in this process.
        // Parcels.wrap turns the model into a Parcelable so it can travel as an extra.
        localIntent.setAction("Broadcast_Credential");
        localIntent.putExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION", 1);
        localIntent.putExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_MODEL", Parcels.wrap(model));
        LocalBroadcastManager.getInstance(FirebaseMessagingService.this).sendBroadcast(localIntent);
        // If the target activity is already on top, it gets the intent through onNewIntent instead
        // of a new instance being created.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // A request code taken from the clock gives each notification its own PendingIntent, so a
        // new notification does not replace the extras held by a previous one.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        // The manager is null-checked before both channel creation and posting.
        NotificationManager notificationManager = (NotificationManager) getSystemService(
                Context.NOTIFICATION_SERVICE);
        // Channels are required from Android O. Creating the channel on every message does no
        // harm, because an existing channel with the same id keeps its importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(
                    getString(R.string.NOTIFICATION_CHANNEL_ID), getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_HIGH);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // The channel id must match the one created above, or the notification is not shown on
        // Android O and later.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this,
                getString(R.string.NOTIFICATION_CHANNEL_ID))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(body)
                .setDefaults(Notification.DEFAULT_SOUND)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);
        // The download runs on the service's message thread before posting. Any IOException,
        // including a malformed URL, leaves the notification without a picture. An undecodable
        // stream gives a null bitmap.
        if (image != null && !image.isEmpty()) {
            URL url_value;
            try {
                url_value = new URL(image);
                URLConnection connection = url_value.openConnection();
                try (InputStream input = connection.getInputStream()) {
                    Bitmap bmp = BitmapFactory.decodeStream(input);
                    notificationBuilder.setLargeIcon(bmp);
                    NotificationCompat.BigPictureStyle bigPicStyle = new NotificationCompat.BigPictureStyle();
                    bigPicStyle.bigPicture(bmp);
                    // A null large icon in the expanded view stops the picture from showing twice
                    // when the notification is expanded.
                    bigPicStyle.bigLargeIcon((Bitmap) null);
                    notificationBuilder.setStyle(bigPicStyle);
                } finally {
                    // Disconnecting in finally releases the HTTP connection even when decoding
                    // fails.
                    if (connection instanceof HttpURLConnection) {
                        ((HttpURLConnection) connection).disconnect();
                    }
                }
            } catch (IOException ignored) {
            }
        }
        // Below Android O, priority decides whether the notification pops up; from O on, the
        // channel importance plays that role.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            notificationBuilder.setPriority(Notification.PRIORITY_HIGH);
        }
        if (notificationManager != null) {
            // An id taken from the clock makes each notification separate instead of replacing the
            // previous one.
            notificationManager.notify((int) System.currentTimeMillis(), notificationBuilder.build());
        }
    }
}
