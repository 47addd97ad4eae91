package ps.ooredoo.fawriExpress.features.minutesChargePackages.presenter;

import android.app.Activity;
import android.view.View;

import c.b.a.a_2;

/**
 * Confirm handler of the inactive dialog. It passes the stored FCM token to the presenter, which
 * posts it and then logs out.
 */
class TokenClickListener implements View.OnClickListener{

    final MinutesChargePresenter presenter;
    final Activity activity;

    TokenClickListener(MinutesChargePresenter presenter, Activity activity) {

        this.presenter = presenter;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        String fcmToken = a_2.a(activity).a("FCM_ACCESS_TOKEN").a(" ").a();
        presenter.submitFcmToken(fcmToken);
    }
}
