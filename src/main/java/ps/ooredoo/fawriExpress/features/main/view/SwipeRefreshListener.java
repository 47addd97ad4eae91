/*
 * Pull-to-refresh handler for the notification list. Online, it resets MainActivity.pageNumber to
 * 1 and reloads notifications. Offline, it shows a toast and turns off the refresh indicator
 * itself, as no load is started.
 */
package ps.ooredoo.fawriExpress.features.main.view;

import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.utils.AppSharedMethods;

class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final MainActivity activity;

    SwipeRefreshListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        if (AppSharedMethods.isNetworkConnected(activity)) {
            activity.pageNumber = 1;
            activity.loadNotifications(false, true);
        }else{
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
            activity.mNotificationSwipeRefreshLayout.setRefreshing(false);
        }
    }
}
