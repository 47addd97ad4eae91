/*
 * Logs the user out from the inactivity dialog without any network call. It clears the login flag
 * in shared preferences, starts the login screen as a new task that replaces the existing one, and
 * finishes the current activity.
 */
package ps.ooredoo.fawriExpress.features.advanceSearch.presenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import ps.ooredoo.fawriExpress.features.login.view.LoginActivity;
import ps.ooredoo.fawriExpress.utils.AppSharedMethods;

class LogoutClickListener implements View.OnClickListener {
    final DialogHelper owner;
    final Activity activity;

    LogoutClickListener(DialogHelper dialogHelper, Activity activity) {
        this.owner = dialogHelper;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppSharedMethods.saveBooleanToSharedPreferences("IS_LOGIN", false, this.activity);
        Intent intent = LoginActivity.createIntent(this.activity);
        // new task, clear task
        intent.addFlags(268468224);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
