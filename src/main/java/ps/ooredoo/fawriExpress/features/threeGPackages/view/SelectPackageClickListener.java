/*
 * Turns an adapter package selection into the presenter's select-package dialog. It passes the
 * product's description and id plus the activity's bundleDistributor, which is read at click time
 * rather than captured when the listener is built.
 */
package ps.ooredoo.fawriExpress.features.threeGPackages.view;

import ps.ooredoo.fawriExpress.data.gson.ProductModel;
import ps.ooredoo.fawriExpress.utils.interfaces.OnSelectThreeGPackageClickInterface;

class SelectPackageClickListener implements OnSelectThreeGPackageClickInterface {

    final ThreeGPackagesActivity activity;

    SelectPackageClickListener(ThreeGPackagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectPackageClick(ProductModel productModel) {
        activity.presenter.showSelectPackageDialog(productModel.getDescription(), productModel.getId(), activity.bundleDistributor);
    }
}
