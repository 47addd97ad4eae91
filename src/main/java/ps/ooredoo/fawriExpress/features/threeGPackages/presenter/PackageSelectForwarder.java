/*
 * Passes a package tapped in an inner list straight on to the outer adapter's package click
 * listener, so the row adapter does not need that listener itself.
 */
package ps.ooredoo.fawriExpress.features.threeGPackages.presenter;

import ps.ooredoo.fawriExpress.data.gson.ProductModel;
import ps.ooredoo.fawriExpress.utils.interfaces.OnSelectThreeGPackageClickInterface;

class PackageSelectForwarder implements OnSelectThreeGPackageClickInterface {
    final ThreeGMainPackageItemAdapter.ViewHolder viewHolder;

    PackageSelectForwarder(ThreeGMainPackageItemAdapter.ViewHolder vh) {
        this.viewHolder = vh;
    }

    @Override
    public void onSelectPackageClick(ProductModel productModel) {
        // The listener is read from the adapter on every tap, not when this forwarder is built.
        viewHolder.adapter.packageClickListener.onSelectPackageClick(productModel);
    }
}
