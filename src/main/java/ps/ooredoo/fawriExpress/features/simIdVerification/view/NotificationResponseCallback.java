/*
 * Shows a notification fetched from the server in the activity's notification dialog, passing its
 * event id, title, body, image and URL. A failed HTTP response goes to the inactive dialog on 401
 * or toasts the error body's "message". A transport failure toasts a message for a connect,
 * timeout or unknown-host error and shows nothing otherwise. Both callbacks first dismiss the
 * waiting dialog.
 */
package ps.ooredoo.fawriExpress.features.simIdVerification.view;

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
    final SimIdVerificationActivity activity;

    NotificationResponseCallback(SimIdVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<NotificationModel> call, Response<NotificationModel> response) {
        activity.dismissWaitingDialog();
        // Needs both a success status and a body. A successful response with an empty body drops
        // into the error branch, where its code is not 401 and Retrofit gives it no error body, so
        // nothing is shown.
        if (response.isSuccessful() && response.body() != null) {
            NotificationModel notificationModel = response.body();
            activity.showNotificationDialog(notificationModel.getEventId(), notificationModel.getTitle(), notificationModel.getBody(),
                    notificationModel.getImage(), notificationModel.getUrl());
        } else {

            // A 401 goes to the inactive dialog with no toast, and the error body is never read.
            if (response.code() == 401) {
                activity.mImagePicker.showInactiveDialog(activity);
                return;
            }

            if (response.errorBody() != null) {
                try {
                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                    // Falls back to the generic message when the JSON has no "message" key.
                    String error = jObjError.optString("message", activity.getString(R.string.msg_some_error_happens));
                    Toast.makeText(activity.getApplicationContext(), error, Toast.LENGTH_LONG).show();
                } catch (Exception ignored) {
                    // A non-JSON or unreadable error body also shows the generic message.
                    Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_some_error_happens), Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    public void onFailure(Call<NotificationModel> call, Throwable t) {
        activity.dismissWaitingDialog();
        if (t.getCause() instanceof ConnectException) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_connect_app_to_server), Toast.LENGTH_LONG).show();
        } else if (t instanceof SocketTimeoutException || t.getCause() instanceof SocketTimeoutException) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
        } else if (t instanceof UnknownHostException) {
            // Unlike the identity check, an unknown host here shows a toast rather than a dialog,
            // and an unmatched failure shows nothing.
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.error_server_unreacable), Toast.LENGTH_LONG).show();
        }
    }
}
