/*
 * Callback through which an adapter passes a clicked InventoryListItemResponse to its listener.
 */
package ps.ooredoo.fawriExpress.utils.interfaces;

import ps.ooredoo.fawriExpress.data.gson.InventoryListItemResponse;

public interface OnAdapterBalanceClickInterface {
    void OnAdapterBalanceClick(InventoryListItemResponse model);
}
