/*
 * Callback through which a main feature click passes its DrawableListItem to the listener.
 */
package ps.ooredoo.fawriExpress.utils.interfaces;

import ps.ooredoo.fawriExpress.data.gson.DrawableListItem;

public interface OnMainFeatureClickInterface {
    void onMainFeatureClick(DrawableListItem id);
}
