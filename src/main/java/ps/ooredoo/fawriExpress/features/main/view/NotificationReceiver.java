/*
 * Receiver tied to MainActivity. For intents carrying the received-notification extra, it adds
 * that count to the number in the counter text view. Online, it then reloads notifications from
 * page 1; offline, it only shows a toast.
 */
package ps.ooredoo.fawriExpress.features.main.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.utils.AppSharedMethods;

class NotificationReceiver extends BroadcastReceiver {

    final MainActivity activity;

    NotificationReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent != null) {
            if (intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION")) {
                // getIntExtra gives 1 when the extra is present but not an int. The counter text
                // must hold a plain integer, or Integer.valueOf throws. For example, text "3" and
                // an extra of 2 give "5".
                int currentNotificationCounter = intent.getIntExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION", 1);
                int activeNotificationCounter = Integer.valueOf(activity.mNotificationCounterTextView.getText().toString());
                int totalNotificationCounter = activeNotificationCounter + currentNotificationCounter;
                activity.mNotificationCounterTextView.setText(String.valueOf(totalNotificationCounter));
                if (AppSharedMethods.isNetworkConnected(activity)) {
                    activity.pageNumber = 1;
                    activity.loadNotifications(false, true);
                }
                else Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
            }
        }
    }
}
