/*
 * Callback through which an adapter passes a clicked SearchResult to its listener.
 */
package ps.ooredoo.fawriExpress.utils.interfaces;

import ps.ooredoo.fawriExpress.data.gson.SearchResult;

public interface OnAdapterMsisdnClickInterface {
    void onAdapterMsisdnClick(SearchResult payload);
}
