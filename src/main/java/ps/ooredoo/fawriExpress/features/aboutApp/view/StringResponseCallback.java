package ps.ooredoo.fawriExpress.features.aboutApp.view;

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
 * Handles the reply to the posted notification id. The loader is hidden first on every path, and a
 * successful body is ignored.
 */
class StringResponseCallback implements Callback<String> {

    final AboutAppActivity activity;

    StringResponseCallback(AboutAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.hideLoadingDialog();
        if (!response.isSuccessful()) {
            // 401 goes to showInactiveDialog instead of a toast.
            if (response.code() == 401) {
                activity.navigationHelper.showInactiveDialog(activity);
            } else if (response.errorBody() != null) {
                try {
                    // The error body must be a JSON object; otherwise the generic message is
                    // shown. A missing message key also gives the generic message.
                    JSONObject errorObject = new JSONObject(response.errorBody().string());
                    String msg = errorObject.optString("message", activity.getString(R.string.msg_some_error_happens));
                    Toast.makeText(activity.getApplicationContext(), msg, Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    Toast.makeText(activity.getApplicationContext(),
                            activity.getString(R.string.msg_some_error_happens),
                            Toast.LENGTH_LONG)
                            .show();
                }
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.hideLoadingDialog();
        // Connect errors are checked on the cause, timeouts on the throwable or its cause, and
        // unknown host on the throwable itself. Any other failure shows nothing.
        if (t.getCause() instanceof ConnectException) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_connect_app_to_server), Toast.LENGTH_LONG).show();
        } else if (t instanceof SocketTimeoutException || t.getCause() instanceof SocketTimeoutException) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
        } else if (t instanceof UnknownHostException) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.error_server_unreacable), Toast.LENGTH_LONG).show();
        }
    }
}
