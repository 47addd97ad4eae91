/*
 * Callback through which an adapter passes a clicked PackageList to its listener.
 */
package ps.ooredoo.fawriExpress.utils.interfaces;

import ps.ooredoo.fawriExpress.data.gson.PackageList;

public interface OnAdapterPackageClickInterface {
    void onAdapterPackageClick(PackageList packageList);
}
