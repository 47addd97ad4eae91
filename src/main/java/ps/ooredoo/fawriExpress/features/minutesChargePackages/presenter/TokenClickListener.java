/*
 * Handles a click by reading the stored FCM token, which defaults to a single space, and passing
 * it to the presenter's submitFcmToken to be unregistered before logout.
 */
package ps.ooredoo.fawriExpress.features.minutesChargePackages.presenter;

import android.app.Activity;
import android.view.View;

import storage.secure.prefs.PermissionManager;

class TokenClickListener implements View.OnClickListener{

    final MinutesChargePresenter presenter;
    final Activity activity;

    TokenClickListener(MinutesChargePresenter presenter, Activity activity) {

        this.presenter = presenter;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        String fcmToken = PermissionManager.with(activity).read("FCM_ACCESS_TOKEN").orDefault(" ").get();
        presenter.submitFcmToken(fcmToken);
    }
}
