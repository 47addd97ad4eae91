/*
 * Click handler that passes the URL captured at construction to AppSharedMethods.openAdPage, with
 * the last-operations activity as context, so each view can carry its own ad link.
 */
package ps.ooredoo.fawriExpress.features.lastOperation.view;

import android.view.View;

import ps.ooredoo.fawriExpress.utils.AppSharedMethods;

class OpenAdPageClickListener implements View.OnClickListener {

    final LastOperationsActivity activity;
    final String url;

    OpenAdPageClickListener(LastOperationsActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        AppSharedMethods.openAdPage(activity, url);
    }
}
