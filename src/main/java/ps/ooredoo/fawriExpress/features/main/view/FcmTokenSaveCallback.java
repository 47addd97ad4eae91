/*
 * Handles the server's reply to a request that saves a push-messaging token, and keeps the token
 * locally only once the server accepts it. Rejected responses follow the pattern shared by the
 * other callbacks here. A 401 opens the inactive-account dialog through the activity's presenter,
 * and other codes show a toast built from the error body. Transport failures map the exception
 * type to one of four network messages. The activity reference gives access to strings, the
 * presenter and the application context.
 */
package ps.ooredoo.fawriExpress.features.main.view;

import android.widget.Toast;

import storage.secure.prefs.PermissionManager;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import ps.ooredoo.fawriExpress.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class FcmTokenSaveCallback implements Callback<String> {
    final MainActivity activity;
    final String token;

    FcmTokenSaveCallback(MainActivity activity, String token) {
        this.activity = activity;
        this.token = token;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            // The token is written under the "FCM_ACCESS_TOKEN" key only on a successful response;
            // no error or failure path in this class writes it.
            PermissionManager.Editor spEditor = PermissionManager.with(activity).edit("FCM_ACCESS_TOKEN");
            spEditor.put(token);
            spEditor.apply();
        } else {
            if (response.code() == 401) {
                activity.presenter.showInactiveDialog(activity);
            } else {
                if (response.errorBody() != null) {
                    try {
                        // A JSON body with a "message" field shows that text. JSON without that
                        // field, or a body that fails to read or parse, falls back to the generic
                        // error string. A null body shows no toast at all.
                        JSONObject rootObject = new JSONObject(response.errorBody().string());
                        Toast.makeText(activity.getApplicationContext(), rootObject.optString("message", activity.getString(R.string.msg_some_error_happens)), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_some_error_happens), Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        if (t.getCause() instanceof ConnectException) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_connect_app_to_server), Toast.LENGTH_LONG).show();
        } else if (t instanceof SocketTimeoutException || t.getCause() instanceof SocketTimeoutException) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
        } else if (t instanceof UnknownHostException) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.error_server_unreacable), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_network_general_error), Toast.LENGTH_LONG).show();
        }
    }
}
