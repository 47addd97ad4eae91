/*
 * Click listener that opens a fixed URL, given at construction, through
 * AppSharedMethods.openAdPage, with the MainActivity as context.
 */
package ps.ooredoo.fawriExpress.features.main.view;

import android.view.View;

import ps.ooredoo.fawriExpress.utils.AppSharedMethods;

class AdClickListener implements View.OnClickListener {

    final MainActivity activity;
    final String url;

    AdClickListener(MainActivity activity,String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        AppSharedMethods.openAdPage(activity, url);
    }
}
