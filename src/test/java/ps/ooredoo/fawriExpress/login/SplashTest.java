/*
 * Both tests start at the launcher and run the main looper for the splash's 3 second delay. A
 * normal build ends on the login screen with its fields shown, while a build tagged test-keys ends
 * on a dialog with a close button, and nothing further is started.
 */
package ps.ooredoo.fawriExpress.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import ps.ooredoo.fawriExpress.AppTest;
import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.features.login.view.LoginActivity;
import ps.ooredoo.fawriExpress.features.splash.view.SplashActivity;

/** The launcher's splash routes a logged-out agent to the login screen; a rooted device is stopped. */
public class SplashTest extends AppTest {

    @Test
    public void loggedOutLaunchLandsOnLogin() {
        LoginActivity login = openLogin();
        assertEquals(View.VISIBLE, login.findViewById(R.id.editText_user_name).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.editText_password).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.button_login).getVisibility());
    }

    @Test
    public void rootedDeviceGetsBlockingDialog() {
        // The test-keys tag in the build tags is what makes the splash treat the device as rooted.
        ShadowBuild.setTags("release-keys,test-keys");
        SplashActivity splash = launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog.findViewById(R.id.button_close));
        // Nothing was started, so the blocking dialog is where the app stops.
        assertNull(nextStarted(splash));
    }
}
