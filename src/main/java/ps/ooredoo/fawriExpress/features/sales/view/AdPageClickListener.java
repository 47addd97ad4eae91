/*
 * Opens the ad page for the url captured at construction through AppSharedMethods.openAdPage on
 * each click; the clicked view is ignored.
 */
package ps.ooredoo.fawriExpress.features.sales.view;

import android.view.View;

import ps.ooredoo.fawriExpress.utils.AppSharedMethods;

class AdPageClickListener implements View.OnClickListener {

    final SalesActivity activity;
    final String url;

    AdPageClickListener(SalesActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        AppSharedMethods.openAdPage(activity, url);
    }
}
