/*
 * Robolectric tests for screens reached from the main drawer. fromDrawer logs in, taps an entry
 * and passes to follow, which checks the started intent and builds that activity. follow clears
 * the application's started-activity queue after reading the intent, so later nextStarted calls
 * see only activities started afterwards. changePassword goes through settings and the
 * change-password screen and ends with a submit tap; callers then check the toast and whether
 * login was started.
 */
package ps.ooredoo.fawriExpress.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ps.ooredoo.fawriExpress.AppTest;
import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.features.aboutApp.view.AboutAppActivity;
import ps.ooredoo.fawriExpress.features.biometricManager.view.BiometricManagerActivity;
import ps.ooredoo.fawriExpress.features.changePassword.view.ChangePasswordActivity;
import ps.ooredoo.fawriExpress.features.login.view.LoginActivity;
import ps.ooredoo.fawriExpress.features.main.view.MainActivity;
import ps.ooredoo.fawriExpress.features.settings.view.SettingActivity;
import storage.secure.prefs.PermissionManager;

/** Settings hub, change password, fingerprint on/off, about the app. */
public class SettingsTest extends AppTest {

    /** Logs in, taps the main screen's drawer entry and returns the screen it starts. */
    private <T extends Activity> T fromDrawer(Class<T> type, int entry) {
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        main.findViewById(entry).performClick();
        return follow(main, type);
    }

    /**
     * The next intent must target the expected class, and the activity is built from that same
     * intent so its extras are kept.
     */
    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = nextStarted(from);
        assertEquals(type.getName(), next.getComponent().getClassName());
        // Clearing the shadow application's queue stops an intent that was already used here from
        // being seen again by a later check on another screen.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /**
     * All three fields are filled before the single submit tap; the success test shows that
     * Agent@2024 is the seeded old password.
     */
    private ChangePasswordActivity changePassword(String old, String password, String confirm) {
        SettingActivity settings = fromDrawer(SettingActivity.class, R.id.linearLayout_change_settings);
        settings.findViewById(R.id.textView_change_password).performClick();
        ChangePasswordActivity screen = follow(settings, ChangePasswordActivity.class);
        ((EditText) screen.findViewById(R.id.editText_old_password)).setText(old);
        ((EditText) screen.findViewById(R.id.editText_new_password)).setText(password);
        ((EditText) screen.findViewById(R.id.editText_confirm_password)).setText(confirm);
        screen.findViewById(R.id.button_submit).performClick();
        return screen;
    }

    @Test
    public void settingsHubShowsTheAgentAndOpensItsEntries() {
        SettingActivity settings = fromDrawer(SettingActivity.class, R.id.linearLayout_change_settings);
        assertEquals("Sami Agent", ((TextView) settings.findViewById(R.id.textView_user_name)).getText().toString());
        assertEquals("0599000111", ((TextView) settings.findViewById(R.id.textView_user_phone)).getText().toString());
        settings.findViewById(R.id.textView_manage_biometric_auth).performClick();
        assertEquals(BiometricManagerActivity.class.getName(), nextStarted(settings).getComponent().getClassName());
        settings.findViewById(R.id.textView_change_password).performClick();
        assertEquals(ChangePasswordActivity.class.getName(), nextStarted(settings).getComponent().getClassName());
    }

    @Test
    public void changingThePasswordEndsTheSession() {
        // A correct old password and matching new ones must show the Success toast and end the
        // session on LoginActivity with IS_LOGIN false.
        ChangePasswordActivity screen = changePassword("Agent@2024", "New@2025", "New@2025");
        await(() -> nextStarted(screen) != null);
        assertEquals("Success", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("Pref", Context.MODE_PRIVATE).getBoolean("IS_LOGIN", true));
    }

    @Test
    public void aWrongOldPasswordIsRefused() {
        ChangePasswordActivity screen = changePassword("Wrong@2024", "New@2025", "New@2025");
        // The refusal text arrives asynchronously, hence the wait, and no screen may be started.
        await(() -> "The old password is incorrect.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStarted(screen));
    }

    @Test
    public void aConfirmationThatDoesNotMatchSendsNothing() {
        // The mismatch is caught before any request is sent, so the toast is checked at once with
        // no wait.
        ChangePasswordActivity screen = changePassword("Agent@2024", "New@2025", "New@2026");
        assertEquals(screen.getString(R.string.error_confirm_new_password_mathcing), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(screen));
    }

    @Test
    public void fingerprintLoginIsTurnedOnAndOffForTheLoginScreen() {
        SettingActivity settings = fromDrawer(SettingActivity.class, R.id.linearLayout_change_settings);
        settings.findViewById(R.id.textView_manage_biometric_auth).performClick();
        BiometricManagerActivity screen = follow(settings, BiometricManagerActivity.class);
        // The first tap turns the switch on and shows the enabling alert; a LoginActivity built
        // afterwards offers fingerprint login, which shows the login screen reads the setting.
        screen.findViewById(R.id.relativeLayout_biometric_manager).performClick();
        assertTrue(((Switch) screen.findViewById(R.id.switch_biometric)).isChecked());
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.msg_enablingBiometric_login_alert),
                ((TextView) alert.findViewById(R.id.textView_failed_message)).getText().toString());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(View.VISIBLE, login.findViewById(R.id.linearLayout_action_biometric_login).getVisibility());

        // A second tap turns the setting off, and the stored flag is read with true as its
        // default, so only an explicit false passes.
        screen.findViewById(R.id.relativeLayout_biometric_manager).performClick();
        assertFalse(PermissionManager.with(screen).read("IS_BIOMETRIC_ENABLED").orDefault(true).get());
    }

    @Test
    public void aboutShowsTheVersionAndItsLogoutEndsTheSession() {
        AboutAppActivity about = fromDrawer(AboutAppActivity.class, R.id.linearLayout_about_app);
        assertEquals("1.1074", ((TextView) about.findViewById(R.id.textView_app_version)).getText().toString());
        // The about screen's own logout entry must end the session just as the drawer's does.
        about.findViewById(R.id.linearLayout_logout).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(about).getComponent().getClassName());
        assertFalse(about.getSharedPreferences("Pref", Context.MODE_PRIVATE).getBoolean("IS_LOGIN", true));
    }
}
