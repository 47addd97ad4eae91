/*
 * Handles a request whose String body is not used. Both outcomes dismiss the activity's waiting
 * dialog. HTTP errors and transport failures are reported the same way as in the other callbacks
 * of this screen: a 401 opens the inactive dialog, and other errors show toasts.
 */
package ps.ooredoo.fawriExpress.features.minutesChargePackages.view;

import android.widget.Toast;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import ps.ooredoo.fawriExpress.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class StringResponseCallback implements Callback<String> {
    final MinutesChargePackagesActivity activity;

    StringResponseCallback(MinutesChargePackagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // dismiss waiting dialog
        activity.dismissWaitingDialog();
        // A successful response does nothing beyond closing the waiting dialog, because the
        // returned string is ignored.
        if (!response.isSuccessful()) {
            if (response.code() == 401) {
                activity.presenter.showInactiveDialog(activity);
            } else {
                if (response.errorBody() != null) {
                    try {
                        // The error body is parsed as JSON. Its "message" field is shown, or the
                        // generic error text when that field is missing.
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        Toast.makeText(activity.getApplicationContext(), jsonObject.optString("message", activity.getString(R.string.msg_some_error_happens)), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        // Unreadable or non-JSON error bodies fall back to the generic error text.
                        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_some_error_happens), Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // dismiss waiting dialog
        activity.dismissWaitingDialog();
        // A connect error is matched on the cause, a timeout on the throwable or its cause, and an
        // unknown host on the throwable itself. Any other failure shows no message.
        if (t.getCause() instanceof ConnectException) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_connect_app_to_server), Toast.LENGTH_LONG).show();
        } else if (t instanceof SocketTimeoutException || t.getCause() instanceof SocketTimeoutException) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
        } else if (t instanceof UnknownHostException) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.error_server_unreacable), Toast.LENGTH_LONG).show();
        }
    }
}
