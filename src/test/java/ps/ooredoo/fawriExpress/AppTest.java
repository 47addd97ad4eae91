package ps.ooredoo.fawriExpress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import backend.AppStart;
import com.google.firebase.messaging.FirebaseMessaging;
import backend.StubBackend;
import ps.ooredoo.fawriExpress.features.login.view.LoginActivity;
import ps.ooredoo.fawriExpress.features.main.view.MainActivity;
import ps.ooredoo.fawriExpress.features.splash.view.SplashActivity;
import ps.ooredoo.fawriExpress.utils.AppSharedData;
import ps.ooredoo.fawriExpress.utils.OoredooSimApp;
import storage.secure.prefs.PermissionManager;

/** Runs each test against a fresh backend stand-in, with the app's base URL pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected StubBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = StubBackend.start();
        AppSharedData.BASE_URL_OOREDOO_SERVER_BALANCER_PHASE_03 = backend.url();
        for (String name : new String[]{"retrofit", "apiEndpoints"}) {
            Field field = OoredooSimApp.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        // the store keeps the preferences of the first test's application in a static
        Field store = PermissionManager.class.getDeclaredField("preferences");
        store.setAccessible(true);
        store.set(null, null);
        // Firebase Messaging keeps the previous test's token store in a static
        ReflectionHelpers.setStaticField(FirebaseMessaging.class, "store", null);
        AppStart.playPhone();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Starts the app as the launcher does and returns the splash screen. */
    protected SplashActivity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    /** Starts the app from the launcher, lets the splash route (3 s) and opens the login screen it starts. */
    protected LoginActivity openLogin() {
        SplashActivity splash = launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    /** Logs in as the seed's "agent" on the login screen and waits until it starts the main screen (taken off the queue). */
    protected void logIn() {
        LoginActivity login = openLogin();
        ((EditText) login.findViewById(R.id.editText_user_name)).setText("agent");
        ((EditText) login.findViewById(R.id.editText_password)).setText("Agent@2024");
        login.findViewById(R.id.button_login).performClick();
        await(() -> nextStarted(login) != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    /** Lets the main looper and the network threads run until the condition holds (at most 10 s). */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("condition not met in time", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The intent the activity started last, or null. */
    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).peekNextStartedActivity();
    }

    /** The showing dialog that holds a view with that id, or null. */
    protected static Dialog shownDialogWith(int viewId) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(viewId) != null) {
                return dialog;
            }
        }
        return null;
    }

    /** The rows of the screen's list (0 before it has an adapter). */
    protected static int rows(Activity screen, int listId) {
        RecyclerView list = screen.findViewById(listId);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
