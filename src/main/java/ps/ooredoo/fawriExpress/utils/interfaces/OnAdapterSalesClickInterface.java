/*
 * Callback through which an adapter passes a clicked ActivationListTransactionItem to its
 * listener.
 */
package ps.ooredoo.fawriExpress.utils.interfaces;

import ps.ooredoo.fawriExpress.data.gson.ActivationListTransactionItem;

public interface OnAdapterSalesClickInterface {
    void onSalesItemClicked(ActivationListTransactionItem empty);
}
