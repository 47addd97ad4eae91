/*
 * Reacts to the login screen's biometric prompt. A successful scan logs in again with the username
 * kept in shared preferences and the password read through PermissionManager. A rejected scan only
 * shows a short toast.
 */
package ps.ooredoo.fawriExpress.features.login.view;

import android.widget.Toast;

import androidx.biometric.BiometricPrompt;

import storage.secure.prefs.PermissionManager;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.utils.AppSharedMethods;

class BiometricAuthCallback extends BiometricPrompt.AuthenticationCallback {

    final LoginActivity activity;

    BiometricAuthCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        super.onAuthenticationError(errorCode, errString);
    }

    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        super.onAuthenticationSucceeded(result);
        // Read Last Saved Username & Password
        String lastUserName = AppSharedMethods.getStringFromSharedPreferences("USER_NAME", activity);
        // A missing password reads as empty through orDefault, which leads to the message below
        // rather than a login attempt.
        String lastPassword = PermissionManager.with(activity).read("PASSWORD").orDefault("").get();

        if (!lastUserName.isEmpty() && !lastPassword.isEmpty()) {
            // This call matches the typed login on the button except for its last argument, which
            // is true here and false there.
            activity.presenter.login(lastUserName, lastPassword, "password", true);
        } else {
            activity.presenter.showFailedMessage(activity.getString(R.string.msg_you_should_login_first_to_enable_biometric), "", "", null);
        }
    }

    @Override
    public void onAuthenticationFailed() {
        super.onAuthenticationFailed();
        Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.text_auth_failed), Toast.LENGTH_SHORT).show();
    }
}
