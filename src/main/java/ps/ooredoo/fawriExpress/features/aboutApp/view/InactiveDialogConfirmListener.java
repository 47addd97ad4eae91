/*
 * Click handler for the inactivity dialog's confirm button: it reads the stored device token,
 * falling back to a single space, and hands it to the presenter's registerDeviceToken, whose
 * callback then logs out.
 */
package ps.ooredoo.fawriExpress.features.aboutApp.view;

import android.app.Activity;
import android.view.View;

import storage.secure.prefs.PermissionManager;

class InactiveDialogConfirmListener implements View.OnClickListener {
    final AboutAppPresenter owner;
    final Activity activity;

    InactiveDialogConfirmListener(AboutAppPresenter aboutAppPresenter, Activity activity) {
        this.owner = aboutAppPresenter;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.owner.registerDeviceToken(PermissionManager.with(this.activity).get("FCM_ACCESS_TOKEN").orDefault(" ").value());
    }
}
