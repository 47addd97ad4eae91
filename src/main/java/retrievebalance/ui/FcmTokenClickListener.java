/*
 * On click, reads the stored FCM token from PermissionManager and asks the presenter to unregister
 * it with the server; a missing token falls back to a single space, so the request is still sent.
 */
package retrievebalance.ui;

import android.app.Activity;
import android.view.View;

import storage.secure.prefs.PermissionManager;

class FcmTokenClickListener implements View.OnClickListener {
    final RetrieveBalancePresenter presenter;
    final Activity activity;

    FcmTokenClickListener(RetrieveBalancePresenter presenter, Activity activity) {
        this.presenter = presenter;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.presenter.requestLogout(PermissionManager.with(this.activity).read("FCM_ACCESS_TOKEN").orDefault(" ").get());
    }
}
