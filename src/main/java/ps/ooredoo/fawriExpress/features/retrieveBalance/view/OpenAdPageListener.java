/*
 * Click listener that passes the activity and the url fixed at construction to
 * AppSharedMethods.openAdPage on each click.
 */
package ps.ooredoo.fawriExpress.features.retrieveBalance.view;

import android.view.View;

import ps.ooredoo.fawriExpress.utils.AppSharedMethods;

class OpenAdPageListener implements View.OnClickListener {
    final RetrieveBalanceActivity activity;
    final String url;

    OpenAdPageListener(RetrieveBalanceActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View view) {

        AppSharedMethods.openAdPage(activity, url);
    }
}
