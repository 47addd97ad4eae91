/*
 * Shows a server-sent notification in a dialog built from its event id, title, body, image and
 * url. Loading is hidden first on every reply and every failure. HTTP 401 opens the inactivity
 * dialog, other error replies toast the server's message or a generic one, and network failures
 * are toasted by exception type.
 */
package ps.ooredoo.fawriExpress.features.sales.view;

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

    final SalesActivity activity;

    NotificationCallback(SalesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<NotificationModel> call, Response<NotificationModel> response) {
        activity.hideLoading();
        // Both conditions are needed: a 2xx reply with an empty body skips the dialog and falls
        // into the else branch.
        if (response.isSuccessful() && response.body() != null) {
            NotificationModel notificationModel = response.body();
            //show the received notification to the user
            activity.showNotificationDialog(notificationModel.getEventId(), notificationModel.getTitle(), notificationModel.getBody(), notificationModel.getImage(), notificationModel.getUrl());

        } else {
            // For a successful reply with no body the code is 2xx and Retrofit gives no error
            // body, so that case shows nothing.
            if (response.code() == 401) {
                activity.presenter.showInactiveTimeDialog(activity);
            } else {
                if (response.errorBody() != null) {
                    try {
                        //if service is not working and response body is null make try catch to use optString to handle the issue
                        JSONObject details = new JSONObject(response.errorBody().string());
                        // optString returns the generic text when the JSON has no "message" key;
                        // malformed JSON or a read failure is caught below and gives the same
                        // text.
                        Toast.makeText(activity.getApplicationContext(), details.optString("message", activity.getString(R.string.msg_some_error_happens)), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_some_error_happens), Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }

    /**
     * ConnectException is matched on the cause, SocketTimeoutException on t or its cause,
     * UnknownHostException on t itself; any other failure only hides loading.
     */
    @Override
    public void onFailure(Call<NotificationModel> call, Throwable t) {
        activity.hideLoading();
        if (t.getCause() instanceof ConnectException) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_connect_app_to_server), Toast.LENGTH_LONG).show();
        } else if (t instanceof SocketTimeoutException || t.getCause() instanceof SocketTimeoutException) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
        } else if (t instanceof UnknownHostException) {
            // Unlike AppUpdateCallback, an unknown host is reported with a toast rather than an
            // error dialog.
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.error_server_unreacable), Toast.LENGTH_LONG).show();
        }
    }
}
