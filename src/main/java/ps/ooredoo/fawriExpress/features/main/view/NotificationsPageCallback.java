/*
 * Applies one page of notifications from the server to the activity. It replaces notificationList
 * and updates the unread badge, the empty-state text and the paging state. The activity's
 * isLoading, isLastPage and pageNumber fields are shared with the scroll listener, which requests
 * more only while isLoading and isLastPage are false; every outcome here clears isLoading.
 * resetList is passed on to updateNotificationList, and loadNext opens the notification panel
 * after a successful load.
 */
package ps.ooredoo.fawriExpress.features.main.view;

import android.accounts.NetworkErrorException;
import android.widget.Toast;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.json.JSONObject;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.NotificationsResponse;
import ps.ooredoo.fawriExpress.data.gson.PageInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class NotificationsPageCallback implements Callback<NotificationsResponse> {
    final MainActivity activity;
    final boolean resetList;
    final boolean loadNext;

    NotificationsPageCallback(MainActivity activity, boolean resetList, boolean loadNext) {
        this.activity = activity;
        this.resetList = resetList;
        this.loadNext = loadNext;
    }

    @Override
    public void onResponse(Call<NotificationsResponse> call, Response<NotificationsResponse> response) {
        // Cleared first so the next scroll can request another page, even if handling further down
        // throws.
        activity.isLoading = false;
        activity.hideUpdateProgress();
        if (response.isSuccessful()) {
            NotificationsResponse data = response.body();
            activity.notificationList = data.getNotifications();
            activity.mNotificationCounterTextView.setText(String.valueOf(data.getUnRead()));

            // A null list and an empty list both count as "no notifications" on the first page.
            if (activity.notificationList != null && activity.notificationList.size() != 0) {
                activity.hideEmptyNotificationText();
            } else if (resetList || activity.pageNumber == 1) {
                activity.showEmptyNotificationText();
            }

            activity.updateNotificationList(resetList);

            PageInfo pageInfo = data.getPageInfo();
            // This is integer division of the total row count by the rows covered so far. With 45
            // rows and a page size of 20, page 1 gives 45 / 20 = 2, page 2 gives 45 / 40 = 1, and
            // page 3 gives 45 / 60 = 0. A result of zero, or a row count of 0, marks the last page
            // and resets pageNumber to 1. Any other value moves pageNumber on by one.
            int currentPage = pageInfo.getRowsCount() != 0 ? pageInfo.getRowsCount() / (pageInfo.getPageSize() * activity.pageNumber) : 0;
            if (currentPage == 0) {
                activity.pageNumber = 1;
                activity.isLastPage = true;
            } else {
                activity.isLastPage = false;
                activity.pageNumber++;
            }

            if (loadNext) {
                activity.showNotificationPanel();
            }
        } else {
            // Progress and isLoading were already cleared at the top of the method, so a 401
            // leaves no load marked as running.
            if (response.code() == 401) {
                activity.presenter.showInactiveDialog(activity);
            } else {
                activity.hideUpdateProgress();
                activity.isLoading = false;
                if (response.errorBody() != null) {
                    try {
                        JSONObject rootObject = new JSONObject(response.errorBody().string());
                        Toast.makeText(activity.getApplicationContext(), rootObject.optString("message", activity.getString(R.string.msg_some_error_happens)), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_some_error_happens), Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(Call<NotificationsResponse> call, Throwable t) {
        // Unlike an error response, a transport failure also calls decrementPageNumber on the
        // activity.
        activity.decrementPageNumber();
        activity.isLoading = false;
        activity.hideUpdateProgress();
        // Connect errors are matched on the cause, timeouts on the throwable or its cause, an
        // unknown host on the throwable itself.
        if (t.getCause() instanceof ConnectException) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_connect_app_to_server), Toast.LENGTH_LONG).show();
        } else if (t instanceof SocketTimeoutException || t.getCause() instanceof SocketTimeoutException) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
        } else
        if (t instanceof UnknownHostException) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.error_server_unreacable), Toast.LENGTH_LONG).show();
        } else {
            // Only failures that match none of the known network exceptions are reported to
            // Crashlytics, wrapped in a NetworkErrorException that carries the throwable's
            // message.
            FirebaseCrashlytics.getInstance().recordException(new NetworkErrorException("Network Issue: " + t.getMessage()));
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_network_general_error), Toast.LENGTH_LONG).show();
        }
    }
}
