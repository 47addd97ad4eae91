/*
 * Robolectric tests of push messages. receive builds a data message, hands it to the app's
 * FirebaseMessagingService and returns the single notification posted to the NotificationManager.
 * The tests then read the intent saved behind its content PendingIntent. When the agent is logged
 * in, that intent targets MainActivity, which is delivered as a new intent, opens the preview and
 * marks seed notification 701 read. When logged out, it targets SplashActivity, which routes to
 * login after its delay.
 */
package ps.ooredoo.fawriExpress.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.NotificationApi;
import ps.ooredoo.fawriExpress.AppTest;
import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.service.FirebaseMessagingService;
import ps.ooredoo.fawriExpress.features.login.view.LoginActivity;
import ps.ooredoo.fawriExpress.features.main.view.MainActivity;
import ps.ooredoo.fawriExpress.features.splash.view.SplashActivity;

/** A pushed message is shown as a system notification whose tap opens the screen its key names. */
public class PushTest extends AppTest {

    /** The host hands the app's messaging service a data message for seed notification 701. */
    public static Notification receive() {
        // Only data fields are set; the title and Id match seed notification 701, so the later tap
        // finds that notification on the backend.
        RemoteMessage message = new RemoteMessage.Builder("100000000000@fcm.googleapis.com")
                .addData("title", "عروض جديدة على الشرائح").addData("body", "خصم 20%")
                .addData("key", "2").addData("Id", "701").build();
        // The service is built through Robolectric and its handler is called directly, with no
        // real delivery.
        Robolectric.buildService(FirebaseMessagingService.class).create().get().onMessageReceived(message);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification must exist; none or a second one fails here, before callers
        // read index 0.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        return shadowOf(manager).getAllNotifications().get(0);
    }

    @Test
    public void messageTapOpensTheScreenWithItsPreview() {
        logIn();
        // The activity is already running when the message arrives, so the tap intent is later
        // handed to this instance with newIntent rather than to a fresh one.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Notification notification = receive();
        assertEquals("عروض جديدة على الشرائح", notification.extras.getString(Notification.EXTRA_TITLE));
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());

        // newIntent drives the activity's onNewIntent path, from which both the preview dialog and
        // the backend read flag follow.
        main.newIntent(tap);
        await(() -> shownDialogWith(R.id.textView_notification_title) != null);
        Dialog preview = shownDialogWith(R.id.textView_notification_title);
        assertEquals("عروض جديدة على الشرائح", ((TextView) preview.findViewById(R.id.textView_notification_title)).getText().toString());
        await(() -> NotificationApi.of(backend).ofUser("agent").get(0).get("isRead").getAsBoolean());
    }

    @Test
    public void loggedOutTapLandsOnLogin() {
        // Without logIn, the tap intent targets SplashActivity instead of MainActivity.
        Intent tap = shadowOf(receive().contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, tap).setup().get();
        // Three seconds of main-looper time lets the splash's delayed routing run, and with no
        // login it must land on LoginActivity despite the tap's extras.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(LoginActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }
}
