/*
 * Click listener that opens one fixed ad URL through AppSharedMethods.openAdPage on every tap.
 */
package ps.ooredoo.fawriExpress.features.chargeBalance.view;

import android.view.View;

import ps.ooredoo.fawriExpress.utils.AppSharedMethods;

class OpenAdPageListener implements View.OnClickListener {

  final ChargeBalanceActivity activity;
  /**
   * URL fixed at construction, so every click on this listener opens the same page.
   */
  final String         adUrl;


  OpenAdPageListener(ChargeBalanceActivity activity, String adUrl) {
    this.activity = activity;
    this.adUrl = adUrl;
  }

  @Override
  public void onClick(View v) {
    AppSharedMethods.openAdPage(activity, adUrl);
  }
}
