/*
 * Handles the reply to a transaction-history request on the last-operations screen. Every outcome
 * first clears the activity's isLoading flag and hides the loader. A non-empty list then goes to
 * showOperations, together with the list background colour and the refresh flag given at
 * construction. A 401 opens the inactive dialog, and other errors show a toast chosen from the
 * error body or from the kind of network failure.
 */
package ps.ooredoo.fawriExpress.features.lastOperation.view;

import android.accounts.NetworkErrorException;
import android.widget.Toast;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import org.json.JSONObject;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.TransactionHistoryResponse;
import ps.ooredoo.fawriExpress.data.gson.TransactionItem;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LastOperationsCallback implements Callback<TransactionHistoryResponse> {

    final LastOperationsActivity activity;
    final boolean refresh;

    LastOperationsCallback(LastOperationsActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onResponse(Call<TransactionHistoryResponse> call, Response<TransactionHistoryResponse> response) {
        // isLoading is cleared before anything else, so the pagination listener can ask for
        // another page however the branches below end.
        activity.isLoading = false;
        activity.hideLoading();
        if (response.isSuccessful()) {
            TransactionHistoryResponse mTransactionHistoryResponse = response.body();
            if (mTransactionHistoryResponse != null) {
                List<TransactionItem> mList = mTransactionHistoryResponse.getTransactions();
                // A null or empty list shows the no-result toast instead of a list. A successful
                // reply with a null body shows nothing.
                if (mList != null && mList.size() > 0) {
                    activity.showOperations(mList, activity.getResources().getColor(R.color.colorLast10OperationRecyclerViewBackground), refresh);
                } else {
                    Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_no_result_found), Toast.LENGTH_LONG).show();
                }
            }
        } else if (response.code() == 401) {
            activity.presenter.showInactiveDialog(activity);
        } else if (response.errorBody() != null) {
            try {
                // The error body is read as a JSON object and its message field is shown. If the
                // field is missing, the generic error text is shown instead, and a body that
                // cannot be read or parsed falls into the catch with the same text.
                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                Toast.makeText(activity.getApplicationContext(), jsonObject.optString("message", activity.getString(R.string.msg_some_error_happens)), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_some_error_happens), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onFailure(Call<TransactionHistoryResponse> call, Throwable t) {
        activity.isLoading = false;
        activity.hideLoading();
        // The checks run in order. A ConnectException matches only as the cause, a timeout matches
        // either directly or as the cause, and an UnknownHostException matches only directly.
        if (t.getCause() instanceof ConnectException) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_connect_app_to_server), Toast.LENGTH_LONG).show();
        } else if (t instanceof SocketTimeoutException || t.getCause() instanceof SocketTimeoutException) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
        } else if (t instanceof UnknownHostException) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.error_server_unreacable), Toast.LENGTH_LONG).show();
        } else {
            // Any other failure is recorded in Crashlytics as a NetworkErrorException carrying the
            // original message, and then the general network toast is shown.
            FirebaseCrashlytics.getInstance().recordException(new NetworkErrorException("Network Issue: " + t.getMessage()));
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_network_general_error), Toast.LENGTH_LONG).show();
        }
    }
}
