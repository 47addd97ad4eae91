/*
 * Clicking it marks the user as logged out in shared preferences, then opens the login screen in a
 * new task with the old task cleared, and finishes the current activity so the back key cannot
 * return to it.
 */
package app.login.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import ps.ooredoo.fawriExpress.features.login.view.LoginActivity;
import ps.ooredoo.fawriExpress.utils.AppSharedMethods;

class LoginClickListener implements View.OnClickListener {

    final LoginDialogHelper helper;

    final Activity activity;

    LoginClickListener(LoginDialogHelper helper, Activity activity) {
        this.helper = helper;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppSharedMethods.saveBooleanToSharedPreferences("IS_LOGIN", false, activity);

        Intent intent = LoginActivity.createIntent(activity);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
