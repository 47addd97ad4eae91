package ps.ooredoo.fawriExpress.features.changePassword.view;

import android.widget.Toast;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import ps.ooredoo.fawriExpress.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the mark-as-read response. On success, it only dismisses the waiting dialog.
 */
class ChangePasswordCallback implements Callback<String> {
    final ChangePasswordActivity activity;

    ChangePasswordCallback(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.dismissWaitingDialog();
        if (response.isSuccessful()) {
            // Nothing Required to Extract
        } else {
            // A 401 goes to the sessionManager with no toast.
            if (response.code() == 401) {
                //Invalid Sign In Credentials
                activity.sessionManager.showInactiveDialog(activity);
            } else if (response.errorBody() != null) {
                try {
                    // An error body that is not JSON, or JSON without "message", gives the generic
                    // message.
                    JSONObject jsonBody = new JSONObject(response.errorBody().string());
                    String errorMessage = jsonBody.optString("message", activity.getString(R.string.msg_some_error_happens));
                    Toast.makeText(activity.getApplicationContext(), errorMessage, Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_some_error_happens), Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.dismissWaitingDialog();
        // Connect errors are matched on the cause, timeouts on the throwable or its cause, and an
        // unknown host on the throwable itself. Any other failure shows nothing.
        if (t.getCause() instanceof ConnectException) {
            //Issue While Connecting to Server
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_connect_app_to_server), Toast.LENGTH_LONG).show();
        } else if (t instanceof SocketTimeoutException || t.getCause() instanceof SocketTimeoutException) {
            //Network is Slow
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
        } else if (t instanceof UnknownHostException) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.error_server_unreacable), Toast.LENGTH_LONG).show();
        }
    }
}
