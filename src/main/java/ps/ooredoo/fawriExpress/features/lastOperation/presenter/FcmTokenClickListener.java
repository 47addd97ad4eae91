/*
 * Handles a click by reading the stored FCM token and passing it to the presenter, whose
 * sendFcmToken request ends in logout on both success and failure.
 */
package ps.ooredoo.fawriExpress.features.lastOperation.presenter;

import android.app.Activity;
import android.view.View;

import storage.secure.prefs.PermissionManager;

class FcmTokenClickListener implements View.OnClickListener {
    final LastOperationPresenter presenter;
    final Activity activity;

    FcmTokenClickListener(LastOperationPresenter presenter, Activity activity) {
        this.presenter = presenter;
        this.activity = activity;
    }

    /**
     * A missing token falls back to a single space, the same value logout writes to clear it.
     */
    @Override
    public void onClick(View v) {
        /**
         * Get the stored fcm access token
         */
        String fcmAccessToken = PermissionManager.with(activity).read(
                "FCM_ACCESS_TOKEN").orDefault(" ").get();

        /**
         * Send the token to the server and log out
         */
        presenter.sendFcmToken(fcmAccessToken);
    }
}
