/*
 * Routes a tap on a notification row. An already-read notification opens at once, while an unread
 * one is first marked read on the server, which needs a network connection.
 */
package ps.ooredoo.fawriExpress.features.main.view;

import android.widget.Toast;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.utils.AppSharedMethods;
import ps.ooredoo.fawriExpress.utils.interfaces.OnAdapterNotificationClickInterface;

class NotificationClickHandler implements OnAdapterNotificationClickInterface {
    final MainActivity activity;

    NotificationClickHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNotificationClick(String title, String body, final Integer id, String image, String url, String category, final String data, final boolean isMarkAsRead) {
        if (isMarkAsRead) {
            activity.handleNotificationTap(String.valueOf(id), title, body, image, url, category, data);
        } else {
            if (AppSharedMethods.isNetworkConnected(activity)) {
                // The id and all display fields are passed along with true, so the notification
                // can still be opened after the mark-as-read call. Offline, only a toast appears
                // and nothing opens.
                activity.markNotificationAsRead(id, title, body, image, url, category, data, true);
            } else {
                Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
            }
        }
    }
}
