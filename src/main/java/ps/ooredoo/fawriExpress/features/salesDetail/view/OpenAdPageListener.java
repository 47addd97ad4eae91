/*
 * Click listener that opens the ad page for the URL captured at construction, handing both the
 * activity and the URL to AppSharedMethods.openAdPage.
 */
package ps.ooredoo.fawriExpress.features.salesDetail.view;

import android.view.View;

import ps.ooredoo.fawriExpress.utils.AppSharedMethods;

class OpenAdPageListener implements View.OnClickListener {
    final SalesDetailActivity activity;
    final String adUrl;



    OpenAdPageListener(SalesDetailActivity activity, String adUrl) {
        this.activity = activity;
        this.adUrl = adUrl;
    }

    @Override
    public void onClick(View v) {

        AppSharedMethods.openAdPage(activity, adUrl);

    }
}
