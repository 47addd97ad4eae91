/*
 * Callback through which an adapter passes a chosen DistributorStock to its listener.
 */
package ps.ooredoo.fawriExpress.utils.interfaces;

import ps.ooredoo.fawriExpress.data.gson.DistributorStock;

public interface OnAdapterChooseDistributorClickInterface {
    void OnChooseDistributorClick(DistributorStock model);
}
