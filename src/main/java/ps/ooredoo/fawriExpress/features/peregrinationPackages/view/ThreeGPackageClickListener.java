/*
 * Forwards a selected product to the presenter as a display name, its id and the activity's
 * bundleDistributor.
 */
package ps.ooredoo.fawriExpress.features.peregrinationPackages.view;

import android.text.TextUtils;

import ps.ooredoo.fawriExpress.data.gson.ProductModel;
import ps.ooredoo.fawriExpress.utils.interfaces.OnSelectThreeGPackageClickInterface;

/**
 * Three G package click listener.
 */

class ThreeGPackageClickListener implements OnSelectThreeGPackageClickInterface {

    final PeregrinationPackagesActivity activity;

    /*package*/
    ThreeGPackageClickListener(PeregrinationPackagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectPackageClick(ProductModel productModel) {

        // The name joins label1 and label2 with one space; for example, "3G" and "1GB" give "3G
        // 1GB".
        activity.presenter.onPackageSelected(TextUtils.concat(productModel
                .getLabel1(), " ", productModel.getLabel2())
                .toString(), productModel.getId(), activity.bundleDistributor);
    }
}
