/*
 * Handles the reply to the fetch-by-id request made by markNotificationSeen, and every outcome
 * first hides the activity's waiting dialog. A successful reply with a body is passed field by
 * field to showNotificationDialog. A 401 reply calls the presenter's showInactiveDialog, and other
 * error replies show the server's message or a generic one. Transport failures show a toast chosen
 * by exception type.
 */
package ps.ooredoo.fawriExpress.features.aboutApp.view;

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

class NotificationResponseCallback implements Callback<NotificationModel> {

    final AboutAppActivity activity;

    NotificationResponseCallback(AboutAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<NotificationModel> call, Response<NotificationModel> response) {
        activity.hideLoadingDialog();
        // A successful reply with no body falls through to the error branch, where the error body
        // is null, so nothing at all is shown.
        if (response.isSuccessful() && response.body() != null) {
            NotificationModel notification = response.body();
            activity.showNotificationDialog(notification.getEventId(), notification.getTitle(), notification.getBody(), notification.getImage(), notification.getUrl());
        } else {
            // 401 is checked before the error body, so the body of a 401 reply is never read.
            if (response.code() == 401) {
                activity.navigationHelper.showInactiveDialog(activity);
            } else if (response.errorBody() != null) {
                try {
                    // Non-JSON error bodies and a missing message key give the generic message.
                    JSONObject errorObject = new JSONObject(response.errorBody().string());
                    String msg = errorObject.optString("message", activity.getString(R.string.msg_some_error_happens));
                    Toast.makeText(activity.getApplicationContext(), msg, Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_some_error_happens), Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    public void onFailure(Call<NotificationModel> call, Throwable t) {
        activity.hideLoadingDialog();
        // The cause is checked for connect errors, the throwable or its cause for timeouts, and
        // the throwable itself for unknown host. Other failures show no toast.
        if (t.getCause() instanceof ConnectException) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_connect_app_to_server), Toast.LENGTH_LONG).show();
        } else if (t instanceof SocketTimeoutException || t.getCause() instanceof SocketTimeoutException) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
        } else if (t instanceof UnknownHostException) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.error_server_unreacable), Toast.LENGTH_LONG).show();
        }
    }
}
