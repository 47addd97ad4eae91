/*
 * Logout handler: on click it sets the IS_LOGIN preference to false, starts the login screen as
 * the root of a new task and finishes the calling activity.
 */
package ps.ooredoo.fawriExpress.features.simBalance.presenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import ps.ooredoo.fawriExpress.features.login.view.LoginActivity;
import ps.ooredoo.fawriExpress.utils.AppSharedMethods;

class LogoutClickListener implements View.OnClickListener {
    final SimBalanceViewHelper dialogHelper;
    final Activity activity;

    LogoutClickListener(SimBalanceViewHelper dialogHelper, Activity activity) {
        this.dialogHelper = dialogHelper;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppSharedMethods.saveBooleanToSharedPreferences("IS_LOGIN", false, activity);
        Intent intent = LoginActivity.createIntent(activity);
        // NEW_TASK together with CLEAR_TASK empties the existing back stack, so Back cannot return
        // to screens opened before logout.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
