/*
 * Turns a tapped package into one of two presenter dialogs for ChargeBalanceActivity, and both
 * receive the activity's bundleDistributor.
 */
package ps.ooredoo.fawriExpress.features.chargeBalance.view;

import android.text.TextUtils;

import ps.ooredoo.fawriExpress.data.gson.ProductModel;
import ps.ooredoo.fawriExpress.utils.interfaces.OnSelectThreeGPackageClickInterface;

/****************************************************************************************
 *                                                                                      *
 *                        Three GPackage Click Listener                                 *
 *                                                                                      *
 ****************************************************************************************/

/**
 * This class is responsible for all clicks listeners related to charge balance
 * on charge balance page
 */


class ThreeGPackageClickListener implements OnSelectThreeGPackageClickInterface {

  final ChargeBalanceActivity activity;

  ThreeGPackageClickListener(ChargeBalanceActivity activity) {this.activity = activity;}


  @Override
  public void onSelectPackageClick(ProductModel mProductModel) {
    // The id "-1" selects the custom balance dialog, titled with label1. getId must not return
    // null here, since equals is called on it.
    if (mProductModel.getId().equals("-1")) {
      activity.presenter.showCustomBalanceDialog(mProductModel.getLabel1(), activity.bundleDistributor);
    } else {
      // The title is a fixed Arabic prefix, a space, the bundle order, a space and label1. For
      // example, order "10" and label1 "A" give the prefix followed by " 10 A". The price is
      // passed as a separate argument.
      activity.presenter.showPackageDialog(TextUtils.concat("رصيد بقيمة", " "
                                                                , mProductModel.getBundleOrder()
                                                                , " "
                                                                , mProductModel.getLabel1())
                                                         .toString(), activity.bundleDistributor
                                                , mProductModel.getPrice());
    }

  }
}
