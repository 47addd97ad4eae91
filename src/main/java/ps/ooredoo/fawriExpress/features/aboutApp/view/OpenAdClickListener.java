/*
 * Click listener for the notification dialog's redirect button. Each click passes the activity and
 * the stored message, which showNotificationDialog sets to the notification url, to
 * AppSharedMethods.openAdPage.
 */
package ps.ooredoo.fawriExpress.features.aboutApp.view;

import android.view.View;

import ps.ooredoo.fawriExpress.utils.AppSharedMethods;

class OpenAdClickListener implements View.OnClickListener {
    final String message;
    final AboutAppActivity activity;

    OpenAdClickListener(AboutAppActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        AppSharedMethods.openAdPage(activity, message);
    }
}
