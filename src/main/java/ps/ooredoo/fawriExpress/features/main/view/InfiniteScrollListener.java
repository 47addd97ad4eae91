/*
 * Starts loading the next page of notifications when the list is scrolled to its end, using the
 * activity's layout manager and the loading and last-page flags kept on the activity.
 */
package ps.ooredoo.fawriExpress.features.main.view;

import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.utils.AppConstants;
import ps.ooredoo.fawriExpress.utils.AppSharedMethods;

class InfiniteScrollListener extends RecyclerView.OnScrollListener {
    final MainActivity activity;

    InfiniteScrollListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView,
                           int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // The end counts as reached once the first visible position plus the visible count covers
        // the total. With 5 children shown from position 15 of 20 items, 15 + 5 >= 20, so a load
        // starts.
        int visibleItemCount = activity.layoutManager.getChildCount();
        int totalItemCount = activity.layoutManager.getItemCount();
        int pastVisiblesItems = activity.layoutManager.findFirstVisibleItemPosition();

        // Requests start only while no load is running and isLastPage is false.
        if (!activity.isLoading && !activity.isLastPage) {
            if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                // An empty list reports position -1 from findFirstVisibleItemPosition, and this
                // check excludes it.
                if (pastVisiblesItems >= 0) {
                    // A list shorter than one page size is treated as complete, so no further
                    // request is made for it.
                    if (totalItemCount >= AppConstants.NOTIFICATION_PAGE_SIZE) {
                        if (AppSharedMethods.isNetworkConnected(activity)) {
                            activity.loadNotifications(false, false);
                        } else {
                            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        }
    }
}
