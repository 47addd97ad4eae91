/*
 * Handles the confirm click of the session inactivity dialog. It reads the stored push token, or a
 * single space when none is stored, and passes it to sendToken, which unregisters it and then logs
 * out.
 */
package app.session.dialog;

import android.app.Activity;
import android.view.View;

import storage.secure.prefs.PermissionManager;

class TokenClickListener implements View.OnClickListener {

    final SessionDialogHelper helper;

    final Activity activity;

    TokenClickListener(SessionDialogHelper helper, Activity activity) {
        this.helper = helper;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String fcmAccessToken = PermissionManager.with(activity)
                .read("FCM_ACCESS_TOKEN")
                .withDefault(" ").get();
        helper.sendToken(fcmAccessToken);
    }
}
