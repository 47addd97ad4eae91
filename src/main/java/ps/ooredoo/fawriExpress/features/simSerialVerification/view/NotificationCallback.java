/*
 * Handles the reply to a notification request for SimSerialVerificationActivity, and every reply
 * and failure first dismisses the activity's waiting dialog. A successful reply with a non-null
 * body is passed field by field to showNotificationDialog. Errors become the inactive dialog or a
 * toast. Unlike the serial-check callback, nothing is recorded in Crashlytics.
 */
package ps.ooredoo.fawriExpress.features.simSerialVerification.view;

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
    final SimSerialVerificationActivity activity;

    NotificationCallback(SimSerialVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<NotificationModel> call, Response<NotificationModel> response) {
        activity.dismissWaitingDialog();
        // Both checks are needed, because a 2xx reply can still carry a null body (for example a
        // 204). That case falls to the else branch, where the code is not 401 and the error body
        // is normally null, so nothing is shown.
        if (response.isSuccessful() && response.body() != null) {
            NotificationModel getNotificationOutput = response.body();
            // The five fields are forwarded without checks, so any of them can reach the dialog as
            // null.
            activity.showNotificationDialog(getNotificationOutput.getEventId(), getNotificationOutput.getTitle(), getNotificationOutput.getBody(), getNotificationOutput.getImage(), getNotificationOutput.getUrl());
        } else {
            if (response.code() == 401) {
                // A 401 goes straight to the inactive dialog with no toast; other codes show the
                // server's message.
                activity.navigationHelper.showInactiveDialog(activity);
            } else {
                if (response.errorBody() != null) {
                    try {
                        // The error body can be read only once. Malformed JSON or a read failure
                        // lands in the catch and shows the generic message, and a JSON body
                        // without a message field gets the same default through optString.
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        Toast.makeText(activity.getApplicationContext(), jsonObject.optString("message", activity.getString(R.string.msg_some_error_happens)), Toast.LENGTH_LONG).show();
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
        // Connect is checked on the cause, timeout on the throwable or its cause, unknown host on
        // the throwable; anything else is ignored silently.
        if (t.getCause() instanceof ConnectException) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_connect_app_to_server), Toast.LENGTH_LONG).show();
        } else if (t instanceof SocketTimeoutException || t.getCause() instanceof SocketTimeoutException) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
        } else if (t instanceof UnknownHostException) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.error_server_unreacable), Toast.LENGTH_LONG).show();
        }
    }
};
