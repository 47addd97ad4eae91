/*
 * Retrofit callback for a notification request that dismisses the activity's waiting dialog first
 * on every path, then branches on the outcome. A successful response with a body opens the
 * activity's notification dialog with five of its fields. A 401 hands off to the presenter's
 * inactivity dialog, and other HTTP errors show a toast. Transport failures map the exception type
 * to one of three toast messages.
 */
package ps.ooredoo.fawriExpress.features.threeGPackages.view;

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

    final ThreeGPackagesActivity activity;

    NotificationResponseCallback(ThreeGPackagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<NotificationModel> call, Response<NotificationModel> response) {
        activity.dismissWaitingDialog();
        // A 2xx with no body, such as 204, falls into the else branch. Its code is not 401 and
        // Retrofit gives successful responses no errorBody, so the user sees only the waiting
        // dialog close.
        if (response.isSuccessful() && response.body() != null) {
            NotificationModel notification = response.body();
            activity.showNotificationDialog(notification.getEventId(), notification.getTitle(), notification.getBody(),
                    notification.getImage(), notification.getUrl());
        } else {
            // A 401 goes to showInactiveTimeDialog and shows no other dialog or toast.
            if (response.code() == 401) {
                activity.presenter.showInactiveTimeDialog(activity);
            } else {
                if (response.errorBody() != null) {
                    try {
                        // string() reads the whole error body, and a non-JSON body throws here so
                        // the catch shows the generic message. For example, {"message":"Limit
                        // reached"} toasts Limit reached, while {"error":"x"} parses but has no
                        // message key, so optString returns the generic text.
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        Toast.makeText(activity.getApplicationContext(), jsonObject.optString("message", activity.getString(R.string.msg_some_error_happens)), Toast.LENGTH_LONG).show();
                    } catch (Exception exception) {
                        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_some_error_happens), Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(Call<NotificationModel> call, Throwable t) {
        activity.dismissWaitingDialog();

        // Connect errors are checked on the cause, timeouts on the throwable or its cause, unknown
        // host on the throwable itself; any other failure shows no toast.
        if (t.getCause() instanceof ConnectException) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_connect_app_to_server), Toast.LENGTH_LONG).show();
        } else if (t instanceof SocketTimeoutException || t.getCause() instanceof SocketTimeoutException) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
        } else if (t instanceof UnknownHostException) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.error_server_unreacable), Toast.LENGTH_LONG).show();
        }
    }
}
