/*
 * Handles the reply to a notification request for the search activity. A successful reply with a
 * body passes the event id, title, body, image and URL to the activity's showNotificationDialog. A
 * 401 shows the presenter's inactive dialog, and other HTTP errors show the server's message as a
 * toast. Both callbacks dismiss the waiting dialog first.
 */
package ps.ooredoo.fawriExpress.features.advanceSearch.view;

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
    final AdvanceSearchActivity activity;

    NotificationResponseCallback(AdvanceSearchActivity activity) {
        this.activity = activity;
    }

    @Override // retrofit2.Callback
    public void onResponse(Call<NotificationModel> call, Response<NotificationModel> response) {
        String message;
        this.activity.dismissWaitingDialog();
        // Both checks are needed. A successful reply with a null body skips the dialog and falls
        // through to the checks below. It matches neither the 401 branch nor the error-body
        // branch, since Retrofit leaves errorBody null on success, so nothing is shown.
        if (response.isSuccessful() && response.body() != null) {
            NotificationModel notificationModel = response.body();
            this.activity.showNotificationDialog(notificationModel.getEventId(), notificationModel.getTitle(), notificationModel.getBody(), notificationModel.getImage(), notificationModel.getUrl());
            return;
        }
        if (response.code() == 401) {
            this.activity.presenter.showInactiveDialog(this.activity);
        } else if (response.errorBody() != null) {
            try {
                JSONObject obj = new JSONObject(response.errorBody().string());
                message = obj.optString("message", this.activity.getString(R.string.msg_some_error_happens));
                Toast.makeText(this.activity.getApplicationContext(), message, Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.msg_some_error_happens), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override // retrofit2.Callback
    public void onFailure(Call<NotificationModel> call, Throwable t) {
        this.activity.dismissWaitingDialog();
        // Only connect, timeout and unknown-host failures show a toast; all others pass silently.
        // Connect is read from the cause, timeout from t or its cause, unknown host from t itself.
        if (t.getCause() instanceof ConnectException) {
            Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.msg_connect_app_to_server), Toast.LENGTH_LONG).show();
        } else if (t instanceof SocketTimeoutException || t.getCause() instanceof SocketTimeoutException) {
            Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
        } else if (t instanceof UnknownHostException) {
            Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.error_server_unreacable), Toast.LENGTH_LONG).show();
        }
    }
}
