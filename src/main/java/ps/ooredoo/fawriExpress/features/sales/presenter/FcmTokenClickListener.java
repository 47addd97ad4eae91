/*
 * Reads the stored FCM token, defaulting to a single space, and hands it to
 * SessionPresenter.sendFcmToken when clicked.
 */
package ps.ooredoo.fawriExpress.features.sales.presenter;

import android.app.Activity;
import android.view.View;

import storage.secure.prefs.PermissionManager;

class FcmTokenClickListener implements  View.OnClickListener {
    final SessionPresenter presenter;
    final Activity activity;

    FcmTokenClickListener(SessionPresenter presenter, Activity activity) {
        this.presenter = presenter;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A single space is also what logout writes, so cleared and missing tokens match.
        String accessToken =  PermissionManager.with(activity)
                .read("FCM_ACCESS_TOKEN")
                .orDefault(" ")
                .get();
        presenter.sendFcmToken(accessToken);
    }
}
