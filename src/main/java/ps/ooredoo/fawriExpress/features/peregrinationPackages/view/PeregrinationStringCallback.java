/*
 * Handles a request whose successful body is not used. It always dismisses the activity's waiting
 * dialog and then reacts only to errors. A 401 goes to the presenter's unauthorized handling.
 * Other HTTP errors show the "message" from a JSON error body, or a generic message. A network
 * failure maps to one of three toasts by exception type.
 */
package ps.ooredoo.fawriExpress.features.peregrinationPackages.view;

import android.widget.Toast;

import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import ps.ooredoo.fawriExpress.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for a request that returns a string response; only errors are shown.
 */

class PeregrinationStringCallback implements Callback<String> {

    final PeregrinationPackagesActivity activity;

    /*package*/
    PeregrinationStringCallback(PeregrinationPackagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {

        activity.dismissWaitingDialog();
        // A successful response ends here with no further change to the UI.
        if (!response.isSuccessful()) {
            if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                activity.presenter.handleUnauthorized(activity);
            } else if (response.errorBody() != null) {

                try {
                    // A read or JSON parse failure falls to the catch and shows the generic text;
                    // a JSON body without "message" shows the same text through optString.
                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                    Toast.makeText(activity.getApplicationContext(), jObjError.optString
                            ("message", activity.getString(R.string.msg_some_error_happens)), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    Toast.makeText(activity.getApplicationContext(), activity.getString(R.string
                            .msg_some_error_happens), Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {

        activity.dismissWaitingDialog();
        // ConnectException is checked only on the cause, timeouts on t or its cause, and unknown
        // host only on t; any other failure shows nothing.
        if (t.getCause() instanceof ConnectException) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string
                    .msg_connect_app_to_server), Toast.LENGTH_LONG).show();

        } else if (t instanceof SocketTimeoutException || t.getCause() instanceof SocketTimeoutException) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string
                    .msg_check_network_connection), Toast.LENGTH_LONG).show();
        } else if (t instanceof UnknownHostException) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string
                    .error_server_unreacable), Toast.LENGTH_LONG).show();
        }
    }
}
