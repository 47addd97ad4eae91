/*
 * Passes a package selection from a nested detail list up to the listener of the
 * PeregrinationMainPackageItemAdapter that owns the given view holder.
 */
package ps.ooredoo.fawriExpress.features.peregrinationPackages.presenter;

import ps.ooredoo.fawriExpress.data.gson.ProductModel;
import ps.ooredoo.fawriExpress.utils.interfaces.OnSelectThreeGPackageClickInterface;

class PackageSelectDelegate implements OnSelectThreeGPackageClickInterface {
    /**
     * The listener is looked up through the holder's owning adapter at click time, not captured
     * when the delegate is created.
     */
    final PeregrinationMainPackageItemAdapter.ViewHolder holder;

    PackageSelectDelegate(PeregrinationMainPackageItemAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSelectPackageClick(ProductModel item) {
        // delegate callback to top listener
        holder.getOwnerAdapter().listener.onSelectPackageClick(item);
    }
}
