/*
 * Retrofit callback for a request whose result is written into MainActivity's notification
 * counter. Every outcome first dismisses the activity's waiting dialog. A 2xx response sets the
 * counter text to the returned value. A 401 opens the presenter's inactive-session dialog, which
 * leads to logout. Other error responses toast the server's message or a generic one. Transport
 * failures are sorted into connection, timeout, unknown-host and general cases, each with its own
 * toast, and only the general case is also recorded in Crashlytics.
 */
package ps.ooredoo.fawriExpress.features.main.view;

import android.accounts.NetworkErrorException;
import android.widget.Toast;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.ValueModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class NotificationCallback implements Callback<ValueModel> {

    final MainActivity activity;

    NotificationCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ValueModel> call, Response<ValueModel> response) {
        activity.dismissWaitingDialog();
        if (response.isSuccessful()) {
            ValueModel valueModel = response.body();
            activity.mNotificationCounterTextView.setText(valueModel.getValue());
        } else if (response.code() == 401)
            activity.presenter.showInactiveDialog(activity);
        else if (response.errorBody() != null) {
            // Reached for non-2xx codes other than 401 that carry an error body; with no body,
            // nothing is shown beyond the dismissed dialog.
            try {
                // An unparseable error body, or a body without a "message" key, falls back to a
                // generic toast.
                JSONObject errorObject = new JSONObject(response.errorBody().string());
                Toast.makeText(activity.getApplicationContext(), errorObject.optString("message", activity.getString(R.string.msg_some_error_happens)), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_some_error_happens), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onFailure(Call<ValueModel> call, Throwable t) {
        // Example: an IOException whose cause is a SocketTimeoutException does not match the first
        // test, but does match the second, so it gets the network-connection toast.
        activity.dismissWaitingDialog();
        // Connect errors are checked on the cause, timeouts on the throwable or its cause, but an
        // unknown host on the throwable itself. The first match decides the toast.
        if (t.getCause() instanceof ConnectException)
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_connect_app_to_server), Toast.LENGTH_LONG).show();
        else if (t instanceof SocketTimeoutException || t.getCause() instanceof SocketTimeoutException)
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
        else if (t instanceof UnknownHostException)
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.error_server_unreacable), Toast.LENGTH_LONG).show();
        else {
            // Only failures matching none of the three cases are recorded, wrapped in a
            // NetworkErrorException whose message carries the original message.
            FirebaseCrashlytics.getInstance().recordException(new NetworkErrorException("Network Issue: " + t.getMessage()));
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_network_general_error), Toast.LENGTH_LONG).show();
        }
    }
}
