/*
 * Contract through which a view is told to show or hide its loading indicator.
 */
package ps.ooredoo.fawriExpress.features.chargeBalance.view;

public interface ChargeBalanceActions {

  void showLoading();

  void hideLoading();

}
