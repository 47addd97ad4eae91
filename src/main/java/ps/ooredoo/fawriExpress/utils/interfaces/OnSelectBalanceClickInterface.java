/*
 * Callback through which a balance selection passes its EmptyResult to the listener.
 */
package ps.ooredoo.fawriExpress.utils.interfaces;

import ps.ooredoo.fawriExpress.data.gson.EmptyResult;

public interface OnSelectBalanceClickInterface {
    void onSelectBalanceClick(EmptyResult balance);
}
