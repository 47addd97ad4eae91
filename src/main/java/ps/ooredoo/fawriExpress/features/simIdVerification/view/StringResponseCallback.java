/*
 * Handles a call whose string reply the screen does not use: a successful response only dismisses
 * the waiting dialog. A failed response reaches the inactive dialog on 401 or a toast built from
 * the error body. A transport failure maps to one of three toasts.
 */
package ps.ooredoo.fawriExpress.features.simIdVerification.view;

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
    /**
     * The activity whose waiting dialog is dismissed, whose image picker shows the inactive dialog
     * and whose application context carries the toasts.
     */
    final SimIdVerificationActivity activity;

    StringResponseCallback(SimIdVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.dismissWaitingDialog();
        // The body of a successful response is never read.
        if (!response.isSuccessful()) {
            // A 401 is handed to the inactive dialog and shows no toast.
            if (response.code() == 401) {
                activity.mImagePicker.showInactiveDialog(activity);
                return;
            }
            // A failed response with no error body ends with only the dialog dismissed.
            if (response.errorBody() != null) {
                try {
                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                    // {"message":"Expired"} toasts "Expired"; a missing key gives the generic
                    // message.
                    String error = jObjError.optString("message", activity.getString(R.string.msg_some_error_happens));
                    Toast.makeText(activity.getApplicationContext(), error, Toast.LENGTH_LONG).show();

                } catch (Exception e) {
                    // A read or parse failure shows the generic message instead.
                    Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_some_error_happens), Toast.LENGTH_LONG).show();

                }
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.dismissWaitingDialog();
        // Connect errors are matched on the cause, timeouts on the throwable or its cause, but an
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
