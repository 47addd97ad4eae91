/*
 * Contract for a view to show and hide a loading indicator.
 */
package ps.ooredoo.fawriExpress.features.etopup.view;

public interface EtopupActions {

  void showLoading();

  void hideLoading();

}
