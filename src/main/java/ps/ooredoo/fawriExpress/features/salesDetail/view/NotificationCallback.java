/*
 * Handles the reply to a notification request on the sales detail page. The waiting dialog is
 * closed first. A successful non-null body is then passed field by field to the activity's
 * notification dialog. HTTP 401 opens the inactive-time dialog, other HTTP errors toast the error
 * body's "message" or a generic text, and connect, timeout and unknown-host failures each get
 * their own toast.
 */
package ps.ooredoo.fawriExpress.features.salesDetail.view;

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
    final SalesDetailActivity activity;

    NotificationCallback(SalesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<NotificationModel> call, Response<NotificationModel> response) {

        activity.dismissWaitingDialog();

        // A successful reply with an empty body lands in the error branch; its code is not 401 and
        // its error body is null, so nothing is shown.
        if (response.isSuccessful() && response.body() != null) {

            NotificationModel notificationModel = response.body();

            // Arguments are passed in the order eventId, title, body, image, url, which must match
            // the parameter order of showNotificationDialog.
            activity.showNotificationDialog
                    (notificationModel.getEventId(), notificationModel.getTitle(),
                            notificationModel.getBody(), notificationModel.getImage(),
                            notificationModel.getUrl());
        } else {
            if (response.code() == 401) {
                activity.drawerHelper.showInactiveTimeDialog(activity);
            } else {
                if (response.errorBody() != null) {
                    try {
                        // A body that is not JSON, or cannot be read, falls to the catch and the
                        // generic message.
                        JSONObject errorObject = new JSONObject(response.errorBody().string());

                        Toast.makeText(activity.getApplicationContext(),
                                errorObject.optString("message", activity.getString(R.string.msg_some_error_happens)),
                                Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Toast.makeText(activity.getApplicationContext(),
                                activity.getString(R.string.msg_some_error_happens),
                                Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(Call<NotificationModel> call, Throwable t) {

        activity.dismissWaitingDialog();

        // Connect errors are matched on the cause, timeouts on t or its cause, but unknown host is
        // matched on t itself. Any other failure shows no message.
        if (t.getCause() instanceof ConnectException) {

            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_connect_app_to_server),
                    Toast.LENGTH_LONG).show();

        } else if (t instanceof SocketTimeoutException || t.getCause() instanceof SocketTimeoutException) {

            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_check_network_connection),
                    Toast.LENGTH_LONG).show();

        } else if (t instanceof UnknownHostException) {

            // Unlike ActivationByIdCallback, unknown host is shown as a toast here, and an
            // unmatched failure is neither shown nor recorded.
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.error_server_unreacable),
                    Toast.LENGTH_LONG).show();
        }
    }
}
