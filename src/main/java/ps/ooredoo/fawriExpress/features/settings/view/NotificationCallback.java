/*
 * Handles the reply to the notification-by-id request and hides the activity's waiting dialog on
 * every path. A successful reply with a body is handed to the activity's showNotificationDialog. A
 * 401 opens the inactive-time dialog, and other error replies toast the server's "message" text.
 * Transport failures toast a message chosen from the exception type.
 */
package ps.ooredoo.fawriExpress.features.settings.view;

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

    /**
     * Package-private so the activity can pass itself in; every branch calls back into it.
     */
    final SettingActivity activity;

    NotificationCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<NotificationModel> call, Response<NotificationModel> response) {
        activity.hideWaitingDialog();
        // A 2xx reply with a null body fails this test. Retrofit gives a successful reply no error
        // body, so it is not a 401 and has no error body either, and nothing is shown.
        if (response.isSuccessful() && response.body() != null) {

            // The event id goes in the category slot of showNotificationDialog, so it picks the
            // bottom button's label and where that button leads.
            NotificationModel notificationModel = response.body();
            activity.showNotificationDialog(notificationModel.getEventId(), notificationModel.getTitle(), notificationModel.getBody(), notificationModel.getImage(), notificationModel.getUrl());

        } else if (response.code() == 401) {

            activity.navigationHelper.showInactiveTimeDialog(activity);

        } else if (response.errorBody() != null) {

            try {
                // A missing "message" key, or text that is not a JSON object, falls back to the
                // generic error.
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                // optString returns the fallback string when the key is absent. A body such as
                // {"code":5} therefore shows the generic error.
                Toast.makeText(activity.getApplicationContext(), jObjError.optString("message", activity.getString(R.string.msg_some_error_happens)), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_some_error_happens), Toast.LENGTH_LONG).show();
            }

        }
    }

    @Override
    public void onFailure(Call<NotificationModel> call, Throwable t) {

        activity.hideWaitingDialog();
        // The three tests run in order. A timeout wrapped as the cause of another throwable still
        // matches the second test. An unknown-host error only matches when it is the throwable
        // itself.
        if (t.getCause() instanceof ConnectException) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_connect_app_to_server), Toast.LENGTH_LONG).show();
        } else if (t instanceof SocketTimeoutException || t.getCause() instanceof SocketTimeoutException) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
        } else if (t instanceof UnknownHostException) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.error_server_unreacable), Toast.LENGTH_LONG).show();
        }

    }
}
