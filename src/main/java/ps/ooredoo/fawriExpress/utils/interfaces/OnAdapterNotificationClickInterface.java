/*
 * Callback that passes each field of a clicked notification as a separate argument.
 */
package ps.ooredoo.fawriExpress.utils.interfaces;

public interface OnAdapterNotificationClickInterface {
    void onNotificationClick(String id, String title, Integer type, String content, String date, String status, String imageUrl,boolean isNew);
}
