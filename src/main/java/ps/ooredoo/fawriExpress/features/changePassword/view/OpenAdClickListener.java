/*
 * Click listener for the notification dialog's redirect button; it passes the url it was given to
 * AppSharedMethods.openAdPage with the activity.
 */
package ps.ooredoo.fawriExpress.features.changePassword.view;

import android.view.View;

import ps.ooredoo.fawriExpress.utils.AppSharedMethods;

class OpenAdClickListener implements View.OnClickListener {
    final ChangePasswordActivity activity;
    final String url;

    OpenAdClickListener(ChangePasswordActivity activity, String url){
        this.activity = activity;
        this.url = url;
    }
    @Override
    public void onClick(View view) {
        AppSharedMethods.openAdPage(activity, url);
    }
}
