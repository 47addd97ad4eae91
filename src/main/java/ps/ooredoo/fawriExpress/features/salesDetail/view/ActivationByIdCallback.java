/*
 * Handles the reply to a request for one activation transaction on the sales detail page. Every
 * reply first closes the waiting dialog on the activity. A successful body with status code 1
 * reveals the detail view and binds the returned transaction, and any other status shows the
 * server's error text through the drawer helper. HTTP 401 opens the inactive-time dialog, and
 * other HTTP errors toast the error body's "message" field. Transport failures are sorted by
 * exception type into toasts, a failure message, or a Crashlytics report.
 */
package ps.ooredoo.fawriExpress.features.salesDetail.view;

import android.accounts.NetworkErrorException;
import android.widget.Toast;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.ErrorInformation;
import ps.ooredoo.fawriExpress.data.gson.GetActivationByIdResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ActivationByIdCallback implements Callback<GetActivationByIdResponse> {
    final SalesDetailActivity activity;

    ActivationByIdCallback(SalesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<GetActivationByIdResponse> call, Response<GetActivationByIdResponse> response) {

        // Closed before any branch, so the spinner goes away even when the body is null or the
        // status is not 1.
        activity.dismissWaitingDialog();

        if (response.isSuccessful()) {
            GetActivationByIdResponse activationByIdResponse = response.body();
            if (activationByIdResponse != null) {

                // Only status code 1 counts as success; any other code takes the error branch.
                if (activationByIdResponse.getStatusInformation().getStatusCode() == 1) {
                    activity.showSalesDetail();

                    // The transaction is stored on the activity before bindTransaction, so later
                    // actions on the page use the same object that is shown.
                    activity.transaction = activationByIdResponse
                            .getActivationByIdItemTransaction();
                    activity.bindTransaction(activity.transaction);

                } else {
                    ErrorInformation errorInformation = activationByIdResponse.getErrorInformation();
                    // With no error information the reply is dropped without a message, and the
                    // page stays as it was.
                    if (errorInformation != null) {
                        activity.drawerHelper.showFailedMessage(errorInformation.getError());
                    }
                }
            }
        } else {
            // A 401 is handled as an expired session, not as a plain error toast.
            if (response.code() == 401) {
                activity.drawerHelper.showInactiveTimeDialog(activity);
            } else {
                // A null error body shows nothing at all.
                if (response.errorBody() != null) {
                    try {
                        // The body is read as a string and parsed as JSON; if it is not JSON, or
                        // reading fails, the catch shows the generic text. A JSON body without
                        // "message", e.g. {"code":5}, falls back to the same generic text through
                        // optString.
                        JSONObject errorObject = new JSONObject(response.errorBody().string());

                        Toast.makeText(activity.getApplicationContext(),
                                errorObject.optString("message", activity.getString(R.string.msg_some_error_happens)),
                                Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Toast.makeText(activity.getApplicationContext(),
                                activity.getString(R.string.msg_some_error_happens),
                                Toast.LENGTH_LONG).show();
                    }
                }
            }
        }

    }

    @Override
    public void onFailure(Call<GetActivationByIdResponse> call, Throwable t) {

        activity.dismissWaitingDialog();

        // Connect errors are matched on the cause, timeouts on t or its cause, but unknown host is
        // matched on t itself. Any other failure is recorded in Crashlytics with its message and
        // shown as a general network error.
        if (t.getCause() instanceof ConnectException) {

            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_connect_app_to_server),
                    Toast.LENGTH_LONG).show();

        } else if (t instanceof SocketTimeoutException || t.getCause() instanceof SocketTimeoutException) {

            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_check_network_connection),
                    Toast.LENGTH_LONG).show();

        } else if (t instanceof UnknownHostException) {

            // Unlike the other branches, this one uses the drawer helper's failure message instead
            // of a toast.
            activity.drawerHelper.showFailedMessage(activity.getString(R.string.error_server_unreacable));

        } else {

            // Only this fallback reports to Crashlytics, and only the throwable's message is
            // carried, inside a new NetworkErrorException rather than t itself.
            FirebaseCrashlytics.getInstance().recordException(new NetworkErrorException("Network Issue: " + t.getMessage()));
            Toast.makeText(activity.getApplicationContext(),
                    activity.getString(R.string.msg_network_general_error),
                    Toast.LENGTH_LONG).show();
        }
    }
}
