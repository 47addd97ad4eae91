/*
 * Callback through which a package selection passes the chosen MinutesPackage to the listener.
 */
package ps.ooredoo.fawriExpress.utils.interfaces;

import ps.ooredoo.fawriExpress.data.gson.MinutesPackage;

public interface OnSelectMinutesPackageClickInterface {
    void onSelectPackageClick(MinutesPackage payload3);
}
