/*
 * Callback through which a card selection passes its MinutesThreeGPackageModel to the listener.
 */
package ps.ooredoo.fawriExpress.utils.interfaces;

import ps.ooredoo.fawriExpress.data.gson.MinutesThreeGPackageModel;

public interface OnSelectTabCardInterface {
    void onSelectTabCard(MinutesThreeGPackageModel pay);
}
