package ps.ooredoo.fawriExpress.features.retrieveBalance.view;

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
 * Handles a balance request. Every outcome first hides the waiting dialog, so the dialog never
 * stays open after a response or failure.
 */
class BalanceCallback implements Callback<String> {
    final RetrieveBalanceActivity activity;

    BalanceCallback(RetrieveBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.hideWaitingDialog();

        if (response.isSuccessful()) {

        } else {
            // A 401 goes to the presenter's unauthorized handling instead of showing a server
            // message.
            if (response.code() == 401) {
                activity.presenter.showInactiveDialog(activity);
            } else {

                if (response.errorBody() != null) {
                    try {
                        // The error body is read as JSON with a "message" field. A non-JSON or
                        // unreadable body falls back to the generic error toast, as does a missing
                        // field.
                        JSONObject jsonError = new JSONObject(response.errorBody().string());
                        Toast.makeText(activity.getApplicationContext(), jsonError.optString("message", activity.getString(R.string.msg_some_error_happens)), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_some_error_happens), Toast.LENGTH_LONG).show();
                    }
                }

            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable e) {
        activity.hideWaitingDialog();
        // ConnectException is matched on the cause, SocketTimeoutException on the throwable or its
        // cause, but UnknownHostException on the throwable itself. Any other failure only hides
        // the dialog.
        if (e.getCause() instanceof ConnectException)
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_connect_app_to_server), Toast.LENGTH_LONG).show();
        else if (e instanceof SocketTimeoutException || e.getCause() instanceof SocketTimeoutException)
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();

        else if (e instanceof UnknownHostException)
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.error_server_unreacable), Toast.LENGTH_LONG).show();
    }
}
