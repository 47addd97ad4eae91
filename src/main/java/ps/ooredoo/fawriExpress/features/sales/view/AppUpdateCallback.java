/*
 * Handles the version-check reply. When the server reports a newer version than the one hard-coded
 * here, an update message is shown instead of loading data. Otherwise paging restarts and the
 * first transaction page is fetched with the activity's stored filters. Error replies and network
 * failures are reported to the user and hide loading.
 */
package ps.ooredoo.fawriExpress.features.sales.view;

import android.widget.Toast;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.ValueModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AppUpdateCallback implements Callback<ValueModel> {

    final SalesActivity activity;

    AppUpdateCallback(SalesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ValueModel> call, Response<ValueModel> response) {

        if (response.isSuccessful()) {
            String data = response.body().getValue();

            // if app version is less than the online version, ask the user to update
            if (data != null && Double.valueOf("1.1074") < Double.valueOf(data)) {
                // Example: a server value of "1.2" parses to 1.2, which is above 1.1074, so this
                // branch runs and no transactions are fetched.
                activity.hideLoading();
                activity.presenter.showFailedMessage(activity.getString(R.string.msg_update_available));
            } else {
                // This is the only branch in this class that returns without hiding loading.
                activity.pageIndex = 1;
                // The final true marks a fresh load; PaginationScrollListener passes false for the
                // same argument when it loads later pages.
                activity.fetchTransactions(activity.fromDate, activity.toDate, activity.status, activity.msisdn, activity.serialNo, activity.packageName, activity.packageId, true);
            }
        } else {
            activity.hideLoading();
            if (response.code() == 401) {
                activity.presenter.showInactiveTimeDialog(activity);
            } else {
                // With no error body nothing is shown; otherwise the JSON "message" field of the
                // body is toasted, or the generic text if that field is absent.
                if (response.errorBody() != null) {
                    try {

                        // Any failure reading or parsing the body, such as a reply that is not
                        // JSON, drops to the generic message below.
                        JSONObject details = new JSONObject(response.errorBody().string());
                        Toast.makeText(activity.getApplicationContext(), details.optString("message", activity.getString(R.string.msg_some_error_happens)), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_some_error_happens), Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }

    /**
     * ConnectException is matched on the cause, SocketTimeoutException on t or its cause,
     * UnknownHostException on t itself; any other failure only hides loading.
     */
    @Override
    public void onFailure(Call<ValueModel> call, Throwable t) {
        activity.hideLoading();
        if (t.getCause() instanceof ConnectException) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_connect_app_to_server), Toast.LENGTH_LONG).show();
        } else if (t instanceof SocketTimeoutException || t.getCause() instanceof SocketTimeoutException) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
        } else if (t instanceof UnknownHostException) {
            activity.presenter.showErrorDialog(activity.getString(R.string.error_server_unreacable));
        }
    }
}
