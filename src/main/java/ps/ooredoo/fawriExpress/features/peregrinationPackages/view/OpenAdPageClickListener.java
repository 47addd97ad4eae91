package ps.ooredoo.fawriExpress.features.peregrinationPackages.view;

import android.view.View;

import ps.ooredoo.fawriExpress.utils.AppSharedMethods;

/**
 * Click listener that opens the ad page for the given url.
 */

class OpenAdPageClickListener implements View.OnClickListener {

    final String url;
    final PeregrinationPackagesActivity activity;

    /*package*/
    OpenAdPageClickListener(PeregrinationPackagesActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        // The url is fixed at construction and the clicked view is ignored, so each url needs its
        // own listener.
        AppSharedMethods.openAdPage(activity, url);
    }
}
