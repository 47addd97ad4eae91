/*
 * Scroll listener that asks the last-operations activity for the next page of operations once the
 * list is scrolled to its end. It reads the activity's layout manager and its isLoading and
 * isLoadedOnce flags.
 */
package ps.ooredoo.fawriExpress.features.lastOperation.view;

import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.utils.AppConstants;
import ps.ooredoo.fawriExpress.utils.AppSharedMethods;

class PaginationScrollListener extends RecyclerView.OnScrollListener {

    final LastOperationsActivity activity;

    PaginationScrollListener(LastOperationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int visibleItemCount = activity.layoutManager.getChildCount();
        int totalItemCount = activity.layoutManager.getItemCount();
        // An empty list gives -1 here, which the condition below rules out. Example: 6 rows
        // visible from position 14 with 20 items loaded gives 6 + 14 = 20, the end of the list.
        // The fetch then runs only if no load is in progress, isLoadedOnce is false and 20 is at
        // least DEFAULT_PAGE_SIZE, so a first list shorter than one page never pages.
        int firstVisibleItemPosition = activity.layoutManager.findFirstVisibleItemPosition();
        // Load the next page once the end of a full page has been reached
        if (!activity.isLoading && !activity.isLoadedOnce && (visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0 && totalItemCount >= AppConstants.DEFAULT_PAGE_SIZE) {
            if (AppSharedMethods.isNetworkConnected(activity)) {
                activity.fetchLastOperations(false);
            } else {
                // Without a network the user only gets a toast, and the next scroll event checks
                // again.
                Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
            }
        }
    }
}
