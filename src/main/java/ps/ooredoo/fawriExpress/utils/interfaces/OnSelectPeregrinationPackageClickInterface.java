/*
 * Callback through which a package selection passes the chosen EmptyPayload to the listener.
 */
package ps.ooredoo.fawriExpress.utils.interfaces;

import ps.ooredoo.fawriExpress.data.gson.EmptyPayload;

public interface OnSelectPeregrinationPackageClickInterface {
    void onSelectPackageClick(EmptyPayload pack);
}
