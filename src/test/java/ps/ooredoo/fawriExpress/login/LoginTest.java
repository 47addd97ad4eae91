/*
 * Each test reaches login through the splash route and types into the real fields. Results are
 * checked in three places: the plain "Pref" preferences for session fields, PermissionManager for
 * the password and access token, and backend.tokens for the tokens the backend issued. Logging out
 * only clears IS_LOGIN, so the secure store keeps the previous password and token for the
 * fingerprint and pending-logout tests.
 */
package ps.ooredoo.fawriExpress.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.biometrics.BiometricManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ps.ooredoo.fawriExpress.AppTest;
import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.features.login.view.LoginActivity;
import ps.ooredoo.fawriExpress.features.main.view.MainActivity;
import storage.secure.prefs.PermissionManager;

/** Logging in on the login screen reached from the launcher, against the backend stand-in. */
public class LoginTest extends AppTest {

    private static void type(LoginActivity login, String user, String password) {
        ((EditText) login.findViewById(R.id.editText_user_name)).setText(user);
        ((EditText) login.findViewById(R.id.editText_password)).setText(password);
        // Typing and tapping login are one step, so every call submits the form.
        login.findViewById(R.id.button_login).performClick();
    }

    private static void awaitMain(LoginActivity login) {
        await(() -> nextStarted(login) != null);
        // The intent is peeked, not taken, so it stays queued after the check.
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    private static String secure(Context context, String key) {
        // A key that was never written reads as an empty string.
        return PermissionManager.with(context).read(key).orDefault("").get();
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Pref", Context.MODE_PRIVATE);
    }

    /** Logs out locally, as the drawer's logout does, and opens the login screen from the launcher. */
    private LoginActivity logOutAndOpenLogin() {
        // Only the session flag is cleared; the secure store is left as logIn wrote it.
        prefs().edit().putBoolean("IS_LOGIN", false).apply();
        return openLogin();
    }

    @Test
    public void passwordLoginSavesSessionAndOpensMain() {
        logIn();
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(prefs().getBoolean("IS_LOGIN", false));
        assertEquals("agent", prefs().getString("USER_NAME", ""));
        assertEquals("Sami Agent", prefs().getString("CUSTOMER_NAME", ""));
        // The expiry is stored as a string, not a number.
        assertEquals("86400", prefs().getString("EXPIRY_IN_SEC", ""));
        assertEquals("Agent@2024", secure(app, "PASSWORD"));
        // The saved token must be one the backend issued.
        assertTrue(backend.tokens.containsKey(secure(app, "ACCESS_TOKEN")));
    }

    @Test
    public void emptyFieldsAreToasted() {
        LoginActivity login = openLogin();
        type(login, "", "");
        assertEquals(login.getString(R.string.msg_user_name_empty), ShadowToast.getTextOfLatestToast());
        type(login, "agent", "");
        // The user name is checked first; with a name given, the empty password is what gets
        // toasted.
        assertEquals(login.getString(R.string.msg_password_empty), ShadowToast.getTextOfLatestToast());
        // No token issued shows both checks stop the login before any request.
        assertTrue(backend.tokens.isEmpty());
    }

    @Test
    public void wrongPasswordShowsServerError() {
        LoginActivity login = openLogin();
        type(login, "agent", "wrong");
        await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.textView_failed_message) != null);
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.textView_failed_message);
        assertEquals("The user name or password is incorrect.", message.getText().toString());
        // A refused login leaves the session flag unset.
        assertFalse(prefs().getBoolean("IS_LOGIN", false));
    }

    @Test
    public void forcedResetChangesPasswordBeforeMain() {
        LoginActivity login = openLogin();
        // This seed account forces a password change; the change dialog comes up prefilled with
        // the password just typed.
        type(login, "newagent", "First@2024");
        await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.button_change_password) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("First@2024", ((EditText) dialog.findViewById(R.id.editText_old_password)).getText().toString());
        ((EditText) dialog.findViewById(R.id.editText_new_password)).setText("Second@2024");
        ((EditText) dialog.findViewById(R.id.editText_confirm_password)).setText("Second@2024");
        dialog.findViewById(R.id.button_change_password).performClick();
        awaitMain(login);
        // The secure store holds the new password once the change succeeds.
        assertEquals("Second@2024", secure(login, "PASSWORD"));
    }

    @Test
    public void fingerprintLogsInWithStoredCredentials() {
        logIn();
        // The biometric flag is set before logging out, so the login screen offers the fingerprint
        // entry.
        PermissionManager.with(RuntimeEnvironment.getApplication()).edit("IS_BIOMETRIC_ENABLED").put(true).apply();
        LoginActivity login = logOutAndOpenLogin();
        ((ShadowBiometricManager) Shadow.extract(login.getSystemService(BiometricManager.class))).setCanAuthenticate(true);
        View fingerprint = login.findViewById(R.id.linearLayout_action_biometric_login);
        assertEquals(View.VISIBLE, fingerprint.getVisibility());
        fingerprint.performClick();
        await(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        // A successful prompt logs in with the stored credentials, with nothing typed.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        awaitMain(login);
        assertTrue(prefs().getBoolean("IS_LOGIN", false));
    }

    @Test
    public void pendingLogoutIsSentBeforeLogin() {
        logIn();
        LoginActivity login = logOutAndOpenLogin();
        // The old token is read before the new login replaces it.
        String oldToken = secure(login, "ACCESS_TOKEN");
        // This flag makes login first send a logout for the stored token.
        prefs().edit().putBoolean("LOGOUT_ACCESS_TOKEN", true).apply();
        type(login, "agent", "Agent@2024");
        awaitMain(login);
        // The backend dropped the old token, issued a new one, and the flag is cleared afterwards.
        assertFalse(backend.tokens.containsKey(oldToken));
        assertTrue(backend.tokens.containsKey(secure(login, "ACCESS_TOKEN")));
        assertFalse(prefs().getBoolean("LOGOUT_ACCESS_TOKEN", true));
    }
}
