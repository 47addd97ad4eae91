package ps.ooredoo.fawriExpress.session;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;

import ps.ooredoo.fawriExpress.AppTest;
import ps.ooredoo.fawriExpress.features.main.view.MainActivity;
import ps.ooredoo.fawriExpress.features.splash.view.SplashActivity;

/** Issue 4: the login state the login screen saves is what the splash routes on at the next start. */
public class SessionStoreTest extends AppTest {

    @Test
    public void loggedInRelaunchLandsOnMain() {
        logIn();
        SplashActivity splash = launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }
}
