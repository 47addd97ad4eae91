/*
 * Handles replies with a plain-text body for SimSerialVerificationActivity, where only the outcome
 * matters. Each reply and failure dismisses the waiting dialog first. A successful reply does
 * nothing more, and its body is never read. Error replies and failures are reported the same way
 * as in NotificationCallback.
 */
package ps.ooredoo.fawriExpress.features.simSerialVerification.view;

import android.widget.Toast;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import ps.ooredoo.fawriExpress.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PlainTextCallback implements Callback<String> {
    final SimSerialVerificationActivity activity;

    PlainTextCallback(SimSerialVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.dismissWaitingDialog();
        // A 401 opens the inactive dialog. Other codes parse the error body as JSON and toast its
        // message field, falling back to the generic string when the field is missing, the JSON is
        // invalid or the read fails; a null error body shows nothing.
        if (!response.isSuccessful()) {
            if (response.code() == 401) {
                activity.navigationHelper.showInactiveDialog(activity);
            } else {
                if (response.errorBody() != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        Toast.makeText(activity.getApplicationContext(), jsonObject.optString("message", activity.getString(R.string.msg_some_error_happens)), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_some_error_happens), Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.dismissWaitingDialog();
        // Connect errors are matched on the cause, timeouts on the throwable or its cause, unknown
        // host on the throwable itself; other failures show no toast.
        if (t.getCause() instanceof ConnectException) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_connect_app_to_server), Toast.LENGTH_LONG).show();
        } else if (t instanceof SocketTimeoutException || t.getCause() instanceof SocketTimeoutException) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
        } else if (t instanceof UnknownHostException) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.error_server_unreacable), Toast.LENGTH_LONG).show();
        }
    }
};
