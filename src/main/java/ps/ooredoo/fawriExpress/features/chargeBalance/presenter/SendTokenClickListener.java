/*
 * Reads the stored FCM token, using a single space when none is stored, and passes it to
 * sendFcmToken. It runs after the inactive-time dialog is dismissed, and that call always ends in
 * logout.
 */
package ps.ooredoo.fawriExpress.features.chargeBalance.presenter;

import android.app.Activity;
import android.view.View;

import storage.secure.prefs.PermissionManager;

class SendTokenClickListener implements View.OnClickListener {
    final Activity activity;
    final ChargeBalancePresenter presenter;

    SendTokenClickListener(ChargeBalancePresenter presenter, Activity activity) {
        this.presenter = presenter;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String fcmToken = PermissionManager.with(activity).read("FCM_ACCESS_TOKEN").orDefault(" ").get();
        presenter.sendFcmToken(fcmToken);
    }
}
