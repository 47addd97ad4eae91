package ps.ooredoo.fawriExpress.features.sales.view;

import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.utils.AppConstants;
import ps.ooredoo.fawriExpress.utils.AppSharedMethods;

/**
 * Requests the next page once the list is scrolled to its end.
 */
class PaginationScrollListener extends RecyclerView.OnScrollListener {

    final SalesActivity activity;

    PaginationScrollListener(SalesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int visibleItemCount = activity.layoutManager.getChildCount(); //get the number of items on screen
        int totalItemCount = activity.layoutManager.getItemCount(); //get the total number of items
        // firstVisibleItem is -1 when nothing is laid out, which the check below excludes.
        // Example: 20 items loaded, 8 on screen from position 12 gives 12+8=20, which reaches 20
        // and triggers a fetch. Lists shorter than DEFAULT_PAGE_SIZE never page.
        int firstVisibleItem = activity.layoutManager.findFirstVisibleItemPosition(); //get the first visible item

        //check if the current is not loading and is not last page and is end of the screen and at least one full page is loaded
        if (!activity.isLoading && !activity.isLastPage && ((visibleItemCount + firstVisibleItem >= totalItemCount)) && firstVisibleItem >= 0 && totalItemCount >= AppConstants.DEFAULT_PAGE_SIZE) {

            //check if network is connected
            if (AppSharedMethods.isNetworkConnected(activity))
                activity.fetchTransactions(activity.fromDate, activity.toDate, activity.status, activity.msisdn, activity.serialNo, activity.packageName, activity.packageId, false);
            else
                Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
        }
    }
}
