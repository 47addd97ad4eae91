/*
 * Handles the result of a notification request for MinutesChargePackagesActivity. Both outcomes
 * first dismiss the activity's waiting dialog. A successful response with a body is passed field
 * by field to showNotificationDialog. A 401 opens the presenter's inactive dialog. Other HTTP
 * errors show a toast with the server's message. Transport failures are mapped to toast messages
 * by exception type.
 */
package ps.ooredoo.fawriExpress.features.minutesChargePackages.view;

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
    final MinutesChargePackagesActivity activity;

    NotificationResponseCallback(MinutesChargePackagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<NotificationModel> call, Response<NotificationModel> response) {
        // dismiss waiting dialog
        activity.dismissWaitingDialog();
        // A successful status with a null body falls into the error branch, but its code is not
        // 401 and Retrofit gives no errorBody on success, so nothing is shown.
        if (response.isSuccessful() && response.body() != null) {
            NotificationModel mNotificationModel = response.body();
            activity.showNotificationDialog(mNotificationModel.getEventId(), mNotificationModel.getTitle(), mNotificationModel.getBody(), mNotificationModel.getImage(), mNotificationModel.getUrl());
        } else {
            // A 401 status goes to the presenter's inactive dialog instead of a toast.
            if (response.code() == 401) {
                activity.presenter.showInactiveDialog(activity);
            } else {
                if (response.errorBody() != null) {
                    try {
                        // The error body is read once as a string and parsed as JSON. The toast
                        // shows its "message" field, or the generic error text when that field is
                        // absent.
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        Toast.makeText(activity.getApplicationContext(), jsonObject.optString("message", activity.getString(R.string.msg_some_error_happens)), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        // A failure to read or parse the body, such as a non-JSON error page,
                        // falls back to the generic error text.
                        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_some_error_happens), Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(Call<NotificationModel> call, Throwable t) {
        // dismiss waiting dialog
        activity.dismissWaitingDialog();
        // Connect errors are matched on the cause, timeouts on the throwable or its cause, and an
        // unknown host on the throwable itself. Any other failure shows no message.
        if (t.getCause() instanceof ConnectException) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_connect_app_to_server), Toast.LENGTH_LONG).show();
        } else if (t instanceof SocketTimeoutException || t.getCause() instanceof SocketTimeoutException) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
        } else if (t instanceof UnknownHostException) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.error_server_unreacable), Toast.LENGTH_LONG).show();
        }
    }
}
