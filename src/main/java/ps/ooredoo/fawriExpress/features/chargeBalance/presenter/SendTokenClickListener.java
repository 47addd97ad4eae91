package ps.ooredoo.fawriExpress.features.chargeBalance.presenter;

import android.app.Activity;
import android.view.View;

import c.b.a.a_2;

/**
 * Confirm button of the inactive-time dialog. Sending the token always leads to logout through
 * TokenCallback.
 */
class SendTokenClickListener implements View.OnClickListener {
    final Activity activity;
    final ChargeBalancePresenter presenter;

    SendTokenClickListener(ChargeBalancePresenter presenter, Activity activity) {
        this.presenter = presenter;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String fcmToken = a_2.a(activity).a("FCM_ACCESS_TOKEN").a(" ").a();
        // The value stored under "FCM_ACCESS_TOKEN" is sent unchanged.
        presenter.sendFcmToken(fcmToken);
    }
}
