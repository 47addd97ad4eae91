/*
 * Click listener that opens an ad page through AppSharedMethods.openAdPage with the activity and
 * the URL fixed at construction, so every click targets the same URL.
 */
package ps.ooredoo.fawriExpress.features.threeGPackages.view;

import android.view.View;

import ps.ooredoo.fawriExpress.utils.AppSharedMethods;

class OpenAdClickListener implements View.OnClickListener {

    final String adUrl;
    final ThreeGPackagesActivity activity;

    OpenAdClickListener(ThreeGPackagesActivity activity, String adUrl) {
        this.activity = activity;
        this.adUrl = adUrl;
    }

    @Override
    public void onClick(View v) {
        AppSharedMethods.openAdPage(activity, adUrl);
    }
}
