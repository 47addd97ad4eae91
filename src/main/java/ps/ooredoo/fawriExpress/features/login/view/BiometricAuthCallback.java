package ps.ooredoo.fawriExpress.features.login.view;

import android.widget.Toast;

import androidx.biometric.BiometricPrompt;

import c.b.a.a_2;

import ps.ooredoo.fawriExpress.R;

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
        String lastUserName = a_2.a(activity).a("USER_NAME").a("").a();
        String lastPassword = a_2.a(activity).a("PASSWORD").a("").a();

        if (!lastUserName.isEmpty() && !lastPassword.isEmpty()) {
            activity.presenter.login(lastUserName, lastPassword, "password", true);
        } else {
            activity.presenter.showMessage(activity.getString(R.string.msg_you_should_login_first_to_enable_biometric), "", "", null);
        }
    }

    @Override
    public void onAuthenticationFailed() {
        super.onAuthenticationFailed();
        Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.text_auth_failed), Toast.LENGTH_SHORT).show();
    }
}
