/*
 * Reads the stored FCM token and hands it to the presenter's sendFcmToken, which unregisters it
 * and then logs out.
 */
package ps.ooredoo.fawriExpress.features.threeGPackages.presenter;

import android.app.Activity;
import android.view.View;

import storage.secure.prefs.PermissionManager;

class FcmTokenClickListener implements View.OnClickListener {

    final ThreeGPackagesPresenter presenter;
    final Activity activity;

    FcmTokenClickListener(ThreeGPackagesPresenter presenter, Activity activity) {
        this.presenter = presenter;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        final String fcmToken = PermissionManager.with(activity)
                .read("FCM_ACCESS_TOKEN")
                .orDefault(" ")
                .get();

        presenter.sendFcmToken(fcmToken);
    }
}
