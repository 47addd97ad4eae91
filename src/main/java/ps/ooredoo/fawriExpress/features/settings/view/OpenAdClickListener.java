/*
 * Click listener that passes its stored activity and ad page value to AppSharedMethods.openAdPage
 * each time the attached view is tapped.
 */
package ps.ooredoo.fawriExpress.features.settings.view;

import android.view.View;

import ps.ooredoo.fawriExpress.utils.AppSharedMethods;

class OpenAdClickListener implements View.OnClickListener {
    final SettingActivity activity;
    final String adPage;

    OpenAdClickListener(SettingActivity activity, String adPage) {
        this.activity = activity;
        this.adPage = adPage;

    }

    @Override
    public void onClick(View view) {
        AppSharedMethods.openAdPage(activity, adPage);
    }
}
