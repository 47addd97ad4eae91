/*
 * Click listener that opens the ad page for the url it was created with, passing the activity to
 * AppSharedMethods.openAdPage.
 */
package ps.ooredoo.fawriExpress.features.etopup.view;

import android.view.View;

import ps.ooredoo.fawriExpress.utils.AppSharedMethods;

class OpenAdClickListener implements View.OnClickListener {
  final EtopupActivity activity;
  final String url;

  OpenAdClickListener(EtopupActivity activity,
                      String url) {
    this.activity = activity;
    this.url = url;
  }

  @Override
  public void onClick(View v) {
    AppSharedMethods.openAdPage(activity, url);
  }
}
