/*
 * Callback through which a package selection passes the chosen ProductModel to the listener.
 */
package ps.ooredoo.fawriExpress.utils.interfaces;

import ps.ooredoo.fawriExpress.data.gson.ProductModel;

public interface OnSelectThreeGPackageClickInterface {
    void onSelectPackageClick(ProductModel product);
}
