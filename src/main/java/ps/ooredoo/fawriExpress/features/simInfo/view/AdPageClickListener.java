/*
 * Click handler that opens an ad page: it keeps the activity and a URL given at construction and
 * passes both to AppSharedMethods.openAdPage on each click.
 */
package ps.ooredoo.fawriExpress.features.simInfo.view;

import android.view.View;

import ps.ooredoo.fawriExpress.utils.AppSharedMethods;

class AdPageClickListener implements View.OnClickListener {
    final SimInfoActivity activity;
    final String url;

    AdPageClickListener(SimInfoActivity simInfoActivity, String str) {
        this.activity = simInfoActivity;
        this.url = str;
    }

    @Override
    public void onClick(View view) {
        AppSharedMethods.openAdPage(this.activity, this.url);
    }
}
