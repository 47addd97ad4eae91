/*
 * Callback through which an adapter passes a clicked KeyValuePair status to its listener.
 */
package ps.ooredoo.fawriExpress.utils.interfaces;

import ps.ooredoo.fawriExpress.data.gson.KeyValuePair;

public interface OnAdapterStatusClickInterface {
    void onStatusClicked(KeyValuePair statusObj);
}
