/*
 * Handles the reply to the mark-read request, whose String body is never read. Every reply or
 * failure first hides the activity's waiting dialog. A successful reply does nothing more. A 401
 * opens the alert helper's inactive-session dialog, and other error replies show a toast with the
 * server's "message" or a generic text, though a null error body shows nothing. Failures are
 * sorted by exception type into one of three toasts, or nothing.
 */
package ps.ooredoo.fawriExpress.features.biometricManager.view;

import android.widget.Toast;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import ps.ooredoo.fawriExpress.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class StringResponseCallback implements Callback<String>{
        final BiometricManagerActivity activity;
        StringResponseCallback(BiometricManagerActivity activity){
            this.activity=activity;
        }
        @Override
        public void onResponse(Call<String> call, Response<String> response) {

            // Hidden first, so the dialog closes on every outcome.
            activity.hideWaitingDialog();

            // A successful reply only hides the dialog and shows nothing.
            if (!response.isSuccessful()) {
                if (response.code() == 401) {
                    activity.alertHelper.showInactiveTimeDialog(activity);
                } else {
                    // With a null error body nothing is shown.
                    if (response.errorBody() != null) {
                        try {
                            // The error body is parsed as JSON. A missing "message" key, a non-JSON
                            // body or a read failure gives the generic error.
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

            // Hidden first, so the dialog closes even when no message follows.
            activity.hideWaitingDialog();

            // Connect errors are matched on the cause, timeouts on the throwable or its cause,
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
