/*
 * Click listener that opens the ad page for the URL captured at construction, using the activity
 * as context for AppSharedMethods.openAdPage.
 */
package ps.ooredoo.fawriExpress.features.minutesChargePackages.view;

import android.view.View;

import ps.ooredoo.fawriExpress.utils.AppSharedMethods;

class OpenAdClickListener implements View.OnClickListener {
    final MinutesChargePackagesActivity activity;
    final String url;

    OpenAdClickListener(MinutesChargePackagesActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        AppSharedMethods.openAdPage(activity, url);
    }
}
