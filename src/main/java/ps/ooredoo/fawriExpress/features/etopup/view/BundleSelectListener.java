/*
 * Handles a bundle tab tap: with a dealer chosen it asks the presenter for that tab's packages,
 * otherwise it shows a choose-dealer error.
 */
package ps.ooredoo.fawriExpress.features.etopup.view;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.Tab;
import ps.ooredoo.fawriExpress.utils.interfaces.OnSelectEtopupBundleClickInterface;

class BundleSelectListener implements OnSelectEtopupBundleClickInterface {
  final EtopupActivity activity;

  BundleSelectListener(EtopupActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSelectPackage(Tab tab) {
    // DistributorClickListener sets this flag true in the same step that stores the dealer's id in
    // dealerName, which the fetch below sends.
    if (activity.isPermissionChecked) {
      activity.presenter.fetchThreeGPackages(tab.getId(), activity.dealerName,
          tab.getIcon(), tab.getMobileColor(), tab.getTabOrder());
    } else {
      activity.presenter.showErrorDialog(activity.getString(R.string.text_please_choose_dealer));
    }
  }
}
