/*
 * Receives one notification's details from the server and shows them in a dialog on the activity.
 * Both callbacks dismiss the waiting dialog before doing anything else. A 401 opens the
 * inactive-account dialog, other error codes show a toast from the error body, and transport
 * failures show a message chosen by exception type.
 */
package ps.ooredoo.fawriExpress.features.main.view;

import android.widget.Toast;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.NotificationModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class NotificationDetailCallback implements Callback<NotificationModel> {
    final MainActivity activity;

    NotificationDetailCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<NotificationModel> call, Response<NotificationModel> response) {
        activity.dismissWaitingDialog();
        // A successful status with no body skips the dialog and falls into the error branch.
        // Retrofit gives no error body for a successful status, so no toast appears either.
        if (response.isSuccessful() && response.body() != null) {
            NotificationModel data = response.body();
            // Only the event id, title, body, image and url reach the dialog; no other model field
            // is read here.
            activity.showNotificationDialog(data.getEventId(), data.getTitle(), data.getBody(), data.getImage(), data.getUrl());
        } else {
            if (response.code() == 401) {
                activity.presenter.showInactiveDialog(activity);
            } else {
                // A null error body shows nothing. A body that is not JSON shows the generic
                // message, as does JSON without "message".
                if (response.errorBody() != null) {
                    try {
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
    public void onFailure(Call<NotificationModel> call, Throwable t) {
        activity.dismissWaitingDialog();
        // Only connection, timeout and unknown-host failures show a message; any other throwable
        // ends with just the waiting dialog dismissed.
        if (t.getCause() instanceof ConnectException) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_connect_app_to_server), Toast.LENGTH_LONG).show();
        } else if (t instanceof SocketTimeoutException || t.getCause() instanceof SocketTimeoutException) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
        } else if (t instanceof UnknownHostException) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.error_server_unreacable), Toast.LENGTH_LONG).show();
        }
    }
}
