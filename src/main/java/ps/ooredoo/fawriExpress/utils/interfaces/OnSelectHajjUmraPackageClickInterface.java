/*
 * Callback through which a package selection passes the chosen HajjUmraPackage to the listener.
 */
package ps.ooredoo.fawriExpress.utils.interfaces;

import ps.ooredoo.fawriExpress.data.gson.HajjUmraPackage;

public interface OnSelectHajjUmraPackageClickInterface {
    void onSelectPackageClick(HajjUmraPackage payload2);
}
