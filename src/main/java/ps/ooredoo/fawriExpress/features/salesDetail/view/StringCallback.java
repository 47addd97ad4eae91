/*
 * Handles replies whose body is a plain string and reacts only to failures. HTTP 401 opens the
 * inactive-time dialog, and other HTTP errors toast the error body's "message" or a generic text.
 * Connect, timeout and unknown-host failures each get their own toast. Unlike the other callbacks,
 * it never dismisses the waiting dialog.
 */
package ps.ooredoo.fawriExpress.features.salesDetail.view;

import android.widget.Toast;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import ps.ooredoo.fawriExpress.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class StringCallback implements Callback<String> {
    final SalesDetailActivity activity;



    StringCallback(SalesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // A successful response needs no handling here
        if (!response.isSuccessful()) {
            if (response.code() == 401) {
                activity.drawerHelper.showInactiveTimeDialog(activity);
            } else {
                if (response.errorBody() != null) {
                    try {
                        // A body that is not JSON, such as an HTML error page, makes the
                        // JSONObject constructor throw, so the catch shows the generic text.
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
    public void onFailure(Call<String> call, Throwable t) {

        // Connect errors are matched on the cause, timeouts on t or its cause, and unknown host on
        // t alone; any other throwable is dropped without a message.
        if (t.getCause() instanceof ConnectException) {

            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_connect_app_to_server),
                    Toast.LENGTH_LONG).show();

        } else if (t instanceof SocketTimeoutException || t.getCause() instanceof SocketTimeoutException) {

            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_check_network_connection),
                    Toast.LENGTH_LONG).show();

        } else if (t instanceof UnknownHostException) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.error_server_unreacable),
                    Toast.LENGTH_LONG).show();
        }

    }
}
