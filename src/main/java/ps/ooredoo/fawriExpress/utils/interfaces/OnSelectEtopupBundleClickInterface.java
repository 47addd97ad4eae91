/*
 * Callback through which a bundle selection passes the chosen Tab to the listener.
 */
package ps.ooredoo.fawriExpress.utils.interfaces;

import ps.ooredoo.fawriExpress.data.gson.Tab;

public interface OnSelectEtopupBundleClickInterface {
    void onSelectPackage(Tab payload);
}
