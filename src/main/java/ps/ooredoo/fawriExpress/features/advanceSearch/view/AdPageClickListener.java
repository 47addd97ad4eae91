/*
 * Click listener that hands one fixed URL to AppSharedMethods.openAdPage with the search activity
 * as context, so each ad view needs its own listener instance.
 */
package ps.ooredoo.fawriExpress.features.advanceSearch.view;

import android.view.View;

import ps.ooredoo.fawriExpress.utils.AppSharedMethods;

class AdPageClickListener implements View.OnClickListener {
    final AdvanceSearchActivity activity;
    final String url;

    AdPageClickListener(AdvanceSearchActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        AppSharedMethods.openAdPage(this.activity, this.url);
    }
}
