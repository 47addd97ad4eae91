/*
 * Click listener that passes the stored ad URL and the activity to AppSharedMethods.openAdPage on
 * each click.
 */
package ps.ooredoo.fawriExpress.features.simIdVerification.view;

import android.view.View;

import ps.ooredoo.fawriExpress.utils.AppSharedMethods;

class OpenAdPageListener implements View.OnClickListener {
    final SimIdVerificationActivity activity;
    final String adUrl;

    OpenAdPageListener(SimIdVerificationActivity activity, String adUrl) {
        this.activity = activity;
        this.adUrl = adUrl;
    }

    @Override
    public void onClick(View v) {
        AppSharedMethods.openAdPage(activity, adUrl);
    }
}
