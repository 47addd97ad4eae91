/*
 * Handles replies to requests whose string body is not used, so a successful reply only dismisses
 * the waiting dialog. A 401 shows the presenter's inactive dialog, other HTTP errors show the
 * server's message as a toast, and connection failures show a toast chosen by their type.
 */
package ps.ooredoo.fawriExpress.features.advanceSearch.view;

import android.widget.Toast;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import ps.ooredoo.fawriExpress.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SimpleResponseCallback implements Callback<String> {
    final AdvanceSearchActivity activity;

    SimpleResponseCallback(AdvanceSearchActivity activity) {
        this.activity = activity;
    }

    @Override // retrofit2.Callback
    public void onResponse(Call<String> call, Response<String> response) {
        String message;
        this.activity.dismissWaitingDialog();
        // The body of a successful reply is ignored.
        if (response.isSuccessful()) {
            return;
        }
        if (response.code() == 401) {
            this.activity.presenter.showInactiveDialog(this.activity);
        } else if (response.errorBody() != null) {
            try {
                JSONObject obj = new JSONObject(response.errorBody().string());
                // optString yields the generic text when the field is absent.
                message = obj.optString("message", this.activity.getString(R.string.msg_some_error_happens));
                Toast.makeText(this.activity.getApplicationContext(), message, Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.msg_some_error_happens), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override // retrofit2.Callback
    public void onFailure(Call<String> call, Throwable t) {
        this.activity.dismissWaitingDialog();
        // Connect errors are matched on the cause, timeouts on the throwable or its cause, and unknown
        // host on the throwable itself. Any other failure shows nothing.
        if (t.getCause() instanceof ConnectException) {
            Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.msg_connect_app_to_server), Toast.LENGTH_LONG).show();
        } else if (t instanceof SocketTimeoutException || t.getCause() instanceof SocketTimeoutException) {
            Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
        } else if (t instanceof UnknownHostException) {
            Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.error_server_unreacable), Toast.LENGTH_LONG).show();
        }
    }
}
