/*
 * Handles the reply to the notification fetch. A 2xx reply with a body passes the event id, title,
 * body, image and url to the activity's showNotificationDialog. A 401 opens the inactive-session
 * dialog, another error shows the body's "message" text or the generic message, and a transport
 * failure is mapped to one of three toasts.
 */
package ps.ooredoo.fawriExpress.features.changePassword.view;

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

class NotificationCallback implements Callback<NotificationModel> {
    final ChangePasswordActivity activity;

    NotificationCallback(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<NotificationModel> call, Response<NotificationModel> response) {
        activity.dismissWaitingDialog();
        // Both a success code and a body are required; a 2xx reply with no body goes to the else
        // branch, where the code is not 401 and Retrofit's errorBody is null for successes, so
        // nothing is shown.
        if (response.isSuccessful() && response.body() != null) {
            NotificationModel notificationModel = response.body();
            String eventID = notificationModel.getEventId();
            String title = notificationModel.getTitle();
            String body = notificationModel.getBody();
            String image = notificationModel.getImage();
            String url = notificationModel.getUrl();
            // Any of these fields may be null, and showNotificationDialog hides the matching view
            // or shows the plain close label in that case.
            activity.showNotificationDialog(eventID, title, body, image, url);
        } else {
            if (response.code() == 401) {
                //Invalid Sign In Credentials
                activity.sessionManager.showInactiveDialog(activity);
            } else if (response.errorBody() != null) {
                try {
                    JSONObject jsonBody = new JSONObject(response.errorBody().string());
                    // optString falls back to the generic message only when "message" is absent;
                    // for example {"message":"x"} shows "x".
                    String errorMessage = jsonBody.optString("message", activity.getString(R.string.msg_some_error_happens));
                    Toast.makeText(activity.getApplicationContext(), errorMessage, Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_some_error_happens), Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    public void onFailure(Call<NotificationModel> call, Throwable t) {
        activity.dismissWaitingDialog();
        // Connect errors are matched on the cause, timeouts on the throwable or its cause, and an
        // unknown host on the throwable itself. Any other failure only closes the waiting dialog.
        if (t.getCause() instanceof ConnectException) {
            //Issue While Connecting to Server
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_connect_app_to_server), Toast.LENGTH_LONG).show();
        } else if (t instanceof SocketTimeoutException || t.getCause() instanceof SocketTimeoutException) {
            //Network is Slow
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
        } else if (t instanceof UnknownHostException) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.error_server_unreacable), Toast.LENGTH_LONG).show();
        }
    }
}
