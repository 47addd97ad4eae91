/*
 * Click listener that opens the URL it was built with through AppSharedMethods.openAdPage, using
 * the activity as context; the URL is fixed when the listener is constructed.
 */
package ps.ooredoo.fawriExpress.features.simSerialVerification.view;

import android.view.View;

import ps.ooredoo.fawriExpress.utils.AppSharedMethods;

class OpenAdPageListener implements View.OnClickListener {
    final SimSerialVerificationActivity activity;
    final String url;

    OpenAdPageListener(SimSerialVerificationActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        AppSharedMethods.openAdPage(activity, url);
    }
};
