/*
 * Retrofit callback for a request whose reply body is a String, used only for error handling. A
 * successful reply does nothing beyond dismissing the activity's waiting dialog. On HTTP 401 it
 * opens the inactive dialog, on other HTTP errors it toasts the JSON message field or a generic
 * text, and on network failure it toasts a message chosen by exception type.
 */
package ps.ooredoo.fawriExpress.features.simInfo.view;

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
    final SimInfoActivity activity;

    StringResponseCallback(SimInfoActivity simInfoActivity) {
        this.activity = simInfoActivity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        this.activity.dismissWaitingDialog();
        // The body of a successful reply is never read.
        if (!response.isSuccessful()) {
            if (response.code() == 401) {
                this.activity.uiHelper.showInactiveDialog(this.activity);
            } else if (response.errorBody() != null) {
                try {
                    JSONObject jSONObject = new JSONObject(response.errorBody().string());
                    // A JSON body without a message key gives msg_some_error_happens through
                    // optString. A non-JSON body throws into the catch, which shows the same text.
                    Toast.makeText(this.activity.getApplicationContext(), jSONObject.optString("message", this.activity.getString(R.string.msg_some_error_happens)), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.msg_some_error_happens), Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable th) {
        this.activity.dismissWaitingDialog();
        if (th.getCause() instanceof ConnectException) {
            Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.msg_connect_app_to_server), Toast.LENGTH_LONG).show();
        } else if (th instanceof SocketTimeoutException || th.getCause() instanceof SocketTimeoutException) {
            Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
        } else if (th instanceof UnknownHostException) {
            Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.error_server_unreacable), Toast.LENGTH_LONG).show();
        }
    }
}
